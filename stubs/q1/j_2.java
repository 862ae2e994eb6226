// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here.
// Hears the answer to a launched purchase.
package q1;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface j_2 {

    void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases);
}
