// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
// An owned purchase (state 1, purchased) of one product, under a token of its own.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Purchase {

    private final String productId;
    /**
     * A new random UUID for each object, where Play Billing's purchase token comes from the store.
     */
    private final String purchaseToken = UUID.randomUUID().toString();

    public Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public int c() {
        return 1;
    }

    public String d() {
        return purchaseToken;
    }
}
