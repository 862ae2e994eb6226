/*
 * Drives AppActivity's billing calls against the a_2 store, whose static products, owned purchases
 * and pays flag each test sets. Every test starts from the same two products and a fresh launch.
 * Results are read from the script events, toasts, the log and what a_2 still counts as owned.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class BillingTest extends GameTest {

    private static final String REMOVE_ADS = "com.cookingkingdom.chefsgame.removeads";

    @Before
    public void emptyStore() {
        // These fields are static, so they are reset here; otherwise one test's purchases would
        // leak into the next.
        a_2.products.clear();
        a_2.owned.clear();
        a_2.pays = false;
        a_2.products.put("idA", new e_2("idA", "Pack A", "$0.99"));
        a_2.products.put(REMOVE_ADS, new e_2(REMOVE_ADS, "Remove Ads", "$2.99"));
        launch(new Intent());
    }

    /**
     * Products are named before initBilling, and idle lets the price query's results reach the
     * script.
     */
    private void startBilling(String products) {
        AppActivity.callQueryAvailableProducts(products);
        AppActivity.initBilling();
        idle();
    }

    @Test
    public void shopPrices() {
        startBilling("idA,idB");
        // idB is unknown to the store, so only idA's price is emitted.
        assertEquals(Collections.singletonList(emit("CK_UPATESHOPCURRENCY", "idA", "$0.99")), scripts());
    }

    @Test
    public void unpaidAndUnknownPurchasesGrantNothingThenAPaidOneIsConsumed() {
        AppActivity.PurchaseInApp("idA");
        // Buying before billing has started only shows an error toast.
        assertEquals("Unidentified Error! Please try again later.", ShadowToast.getTextOfLatestToast());
        startBilling("idA");
        AppActivity.PurchaseInApp("nosuch");
        AppActivity.PurchaseInApp("idA");
        idle();
        // The one event is the price update from startBilling: the unknown id and the unpaid
        // purchase granted nothing.
        assertEquals(1, scripts().size());
        assertTrue(a_2.owned.isEmpty());

        a_2.pays = true;
        AppActivity.PurchaseInApp("idA");
        idle();
        assertEquals("Pack A successfully purchased.", ShadowToast.getTextOfLatestToast());
        assertEquals(emit("CK_INAPPCALLBACK", "idA"), scripts().get(1));
        // A paid consumable is reported to the script, then consumed, so nothing stays owned and
        // ads are not removed.
        assertTrue(logged("consume ") && a_2.owned.isEmpty());
        assertFalse(AppActivity.isAdPurchased());
    }

    @Test
    public void removeAdsPurchaseIsAcknowledgedAndKept() {
        a_2.pays = true;
        startBilling(REMOVE_ADS);
        AppActivity.PurchaseInApp(REMOVE_ADS);
        idle();
        assertEquals(emit("CK_INAPPCALLBACK", REMOVE_ADS), scripts().get(1));
        // The remove-ads purchase is acknowledged, not consumed, and its flag is also saved in
        // preferences.
        assertTrue(logged("acknowledge " + a_2.owned.get(0).d() + " - true"));
        assertTrue(AppActivity.isAdPurchased());
        assertTrue(activity.getSharedPreferences("MyPrefInApporg.cocos2dx.javascript", Context.MODE_PRIVATE)
                .getBoolean("AppActivity.me.isAdRemovedSuccess", false));
    }

    @Test
    public void restoreMakesAdFreeAndConsumesOtherItems() {
        startBilling("");
        Purchase removeAds = new Purchase(REMOVE_ADS);
        a_2.owned.add(removeAds);
        a_2.owned.add(new Purchase("idA"));
        assertFalse(AppActivity.isAdPurchased());
        AppActivity.restoreInApp();
        idle();
        assertTrue(AppActivity.isAdPurchased());
        // Restoring keeps only remove-ads owned and consumes the other item.
        assertEquals(Collections.singletonList(removeAds), a_2.owned);
    }
}
