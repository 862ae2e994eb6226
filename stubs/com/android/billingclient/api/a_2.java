// Stand-in for Google Play Billing (com.android.billingclient.api, q1): no store here. It answers unpaid;
// only a test's own call (a_2.pays) makes it pay. Its products are only those a run or a test puts in a_2.products.
// The billing client: answers on the main thread and keeps owned purchases until they are consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q1.j_2;

public class a_2 {

    public static final Map<String, e_2> products = new LinkedHashMap<>();
    public static final List<Purchase> owned = new ArrayList<>();
    public static boolean pays = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final j_2 purchasesUpdatedListener;
    private boolean ready = false;

    private a_2(j_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder e(Context context) {
        return new Builder();
    }

    public static class Builder {

        private j_2 listener;

        public Builder c(j_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }

    /**
     * Always succeeds with code 0 on the next main-loop turn, since no service connection is made;
     * Play Billing can fail to connect or disconnect later.
     */
    public void h(q1.d_2 listener) {
        handler.post(() -> {
            ready = true;
            listener.a(new d_2(0));
        });
    }

    public boolean c() {
        return ready;
    }

    public void f(f_2 params, ProductDetailsResponseListener listener) {
        handler.post(() -> {
            List<e_2> found = new ArrayList<>();
            for (f_2.b_2 product : params.products) {
                if (products.containsKey(product.productId)) {
                    found.add(products.get(product.productId));
                }
            }
            listener.a(new d_2(0), found);
        });
    }

    public void g(q1.k_2 params, PurchasesResponseListener listener) {
        handler.post(() -> listener.a(new d_2(0), new ArrayList<>(owned)));
    }

    /**
     * Returns 0 at once and shows no purchase screen, unlike Play Billing. The outcome comes later
     * through the update listener: code 1 with a null list while pays is false, otherwise a new
     * owned purchase.
     */
    public d_2 d(Activity activity, c_2 params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.c();
        handler.post(() -> {
            if (!pays) {
                purchasesUpdatedListener.onPurchasesUpdated(new d_2(1), null);
                return;
            }
            Purchase purchase = new Purchase(productId);
            owned.add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(new d_2(0), Collections.singletonList(purchase));
        });
        return new d_2(0);
    }

    public void b(q1.e_2 params, q1.f_2 listener) {
        handler.post(() -> {
            boolean consumed = owned.removeIf(purchase -> purchase.d().equals(params.purchaseToken));
            Log.i("BillingClient", "consume " + params.purchaseToken + " - " + consumed);
            listener.a(new d_2(consumed ? 0 : 8), params.purchaseToken);
        });
    }

    public void a(q1.a_2 params, q1.b_2 listener) {
        handler.post(() -> {
            boolean found = owned.stream().anyMatch(purchase -> purchase.d().equals(params.purchaseToken));
            Log.i("BillingClient", "acknowledge " + params.purchaseToken + " - " + found);
            listener.a(new d_2(found ? 0 : 8));
        });
    }
}
