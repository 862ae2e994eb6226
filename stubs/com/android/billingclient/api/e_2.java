// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
// A product's details: id, title and its one-time offer's formatted price.
package com.android.billingclient.api;

public class e_2 {

    private final String productId;
    private final String title;
    private final Offer offer;

    public e_2(String productId, String title, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.offer = new Offer(formattedPrice);
    }

    public String c() {
        return productId;
    }

    public String a() {
        return title;
    }

    /**
     * Never null here, even for a product with no one-time offer; Play Billing gives null then.
     */
    public Offer b() {
        return offer;
    }

    public static class Offer {

        private final String formattedPrice;

        Offer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }
    }
}
