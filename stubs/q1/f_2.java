// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here.
// Hears the answer to a consume, with the purchase token.
package q1;

import com.android.billingclient.api.d_2;

public interface f_2 {

    void a(d_2 billingResult, String purchaseToken);
}
