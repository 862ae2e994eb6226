// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void a(d_2 billingResult, List<e_2> productDetailsList);
}
