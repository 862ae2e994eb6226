// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here.
// The owned purchases query: a product type.
package q1;

public class k_2 {

    public final String productType;

    private k_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public k_2 a() {
            // A product type that was never set gives a null field here, unlike Play Billing,
            // whose build throws.
            return new k_2(productType);
        }
    }
}
