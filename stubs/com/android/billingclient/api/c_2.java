// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
// The purchase flow's parameters: the product to buy.
package com.android.billingclient.api;

import java.util.List;

public class c_2 {

    final List<b_2> productDetailsParamsList;

    private c_2(List<b_2> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        private List<b_2> productDetailsParamsList;

        public Builder b(List<b_2> productDetailsParamsList) {
            this.productDetailsParamsList = productDetailsParamsList;
            return this;
        }

        /**
         * Keeps the list as given with no checks, where Play Billing's builder rejects an empty
         * list; here an empty list only fails when a_2.d reads its first entry.
         */
        public c_2 a() {
            return new c_2(productDetailsParamsList);
        }
    }

    public static class b_2 {

        final e_2 productDetails;

        private b_2(e_2 productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {

            private e_2 productDetails;

            public Builder b(e_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public b_2 a() {
                return new b_2(productDetails);
            }
        }
    }
}
