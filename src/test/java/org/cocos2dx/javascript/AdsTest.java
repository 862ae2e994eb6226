/*
 * Launches AppActivity through GameTest and checks the ad flow as the script sees it. Consent is
 * gathered after the notification question, an interstitial loads, and each show emits the success
 * event and reloads, so a second show works too. Further cases cover a permission denied earlier,
 * a redundant load, ads removed through the saved flag, a rewarded ad that is not ready on the
 * first try, and ads starting only once the network returns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends GameTest {

    /**
     * The exact script call AppActivity makes when an interstitial is shown.
     */
    private static final String SHOWN = emit("CONSTANT_INTERSTITIALSUCCESSCALLBACK");

    private void launchUntilInterstitialLoads() throws InterruptedException {
        launch(new Intent());
        answerPermission(true);
        // waitFor keeps idling the main looper until the load appears in the log.
        waitFor(() -> logged("AppActivity.me.interstitialAd load Call"));
    }

    @Test
    public void launchEndsWithConsentAndAnInterstitialThatReloadsAfterShowing() throws InterruptedException {
        launchUntilInterstitialLoads();
        assertTrue(logged("gatherConsent Successfully"));
        AppActivity.showInterstitial();
        idle();
        assertEquals(Collections.singletonList(SHOWN), scripts());
        // This second event appears only if the ad was reloaded after the first show.
        AppActivity.showInterstitial();
        idle();
        assertEquals(Arrays.asList(SHOWN, SHOWN), scripts());
    }

    @Test
    public void adsStartWhenThePermissionWasDeniedBefore() throws InterruptedException {
        // Marks the permission as refused before, and the test never answers a request; after the
        // one-second delay, consent and loading must still happen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        launch(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> logged("AppActivity.me.interstitialAd load Call"));
        assertTrue(logged("gatherConsent Successfully"));
    }

    @Test
    public void interstitialStillReloadsAfterARedundantLoad() throws InterruptedException {
        launchUntilInterstitialLoads();
        // The extra load before the first show must not block the reload that follows it.
        AppActivity.loadInterstitialAdNew();
        AppActivity.showInterstitial();
        idle();
        AppActivity.showInterstitial();
        idle();
        assertEquals(Arrays.asList(SHOWN, SHOWN), scripts());
    }

    @Test
    public void noInterstitialWhenAdsAreRemoved() throws InterruptedException {
        // Writes the ads-removed flag into the activity's preferences before launch; after that,
        // neither loading nor showing may emit anything.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefInApporg.cocos2dx.javascript", Context.MODE_PRIVATE)
                .edit().putBoolean("AppActivity.me.isAdRemovedSuccess", true).commit();
        launch(new Intent());
        answerPermission(false);
        waitFor(() -> logged("gatherConsent Successfully"));
        AppActivity.loadInterstitialAdNew();
        idle();
        AppActivity.showInterstitial();
        idle();
        assertEquals(Collections.emptyList(), scripts());
    }

    @Test
    public void rewardedAd() {
        launch(new Intent());
        // No rewarded ad is ready yet, so only a toast appears and nothing reaches the script; the
        // idle lets the load finish.
        AppActivity.ShowReward("KEY");
        assertEquals("Video Ad Not Available, Try After Sometime!", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), scripts());
        idle();

        AppActivity.ShowReward("KEY");
        idle();
        // With an ad ready, the order is pause music, then the reward callback, then the key
        // passed in.
        assertEquals(Arrays.asList(emit("CONSTANT_COMMONGAMEPAUSEMUSIC"), emit("CONSTANT_COMMONADREWARDCALLBACK"), emit("KEY")), scripts());
    }

    @Test
    public void adsStartWhenTheNetworkComesBack() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at launch, so consent is never gathered.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch(new Intent());
        answerPermission(true);
        assertFalse(logged("gatherConsent Successfully"));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Fires every registered callback by hand, as the system would when a network appears;
        // this must start consent and the interstitial load.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        waitFor(() -> logged("AppActivity.me.interstitialAd load Call"));
        AppActivity.showInterstitial();
        idle();
        assertEquals(Collections.singletonList(SHOWN), scripts());
    }
}
