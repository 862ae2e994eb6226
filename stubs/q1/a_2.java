// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here.
// The acknowledge parameters: a purchase token; b() starts them, b(token) sets it, a() ends them.
package q1;

public class a_2 {

    public String purchaseToken;

    public static a_2 b() {
        return new a_2();
    }

    public a_2 b(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public a_2 a() {
        // No check that a token was set, unlike Play Billing, whose build throws when it is
        // missing.
        return this;
    }
}
