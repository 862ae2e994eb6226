// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here.
// Hears whether the billing client connected.
package q1;

public interface d_2 {

    void a(com.android.billingclient.api.d_2 billingResult);

    void b();
}
