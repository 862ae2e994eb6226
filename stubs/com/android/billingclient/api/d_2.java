// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
// The billing result: 0 ok, 1 user cancelled, 8 item not owned.
package com.android.billingclient.api;

public class d_2 {

    private final int responseCode;

    public d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
