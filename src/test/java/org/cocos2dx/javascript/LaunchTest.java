/*
 * Checks what a plain launch sets up, and that the activity survives a full lifecycle and a
 * configuration change. It also covers the two-press back exit and rewards carried in the launch
 * intent. Further checks cover analytics events, the store and mail intents, the version event,
 * and ad settings that emit nothing to the script.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class LaunchTest extends GameTest {

    // Also the README's start command: prints the app's log.
    @Test
    public void launch() {
        // Echoes every log line to standard output as well as keeping it for the checks.
        ShadowLog.stream = System.out;
        launch(new Intent());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game's GL view must be the first child of the content frame.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(new File(activity.getFilesDir(), "assets").isDirectory());
        assertTrue(logged("event game_start"));
        assertTrue(logged("user property UserID=NotLoggedIn"));
        // Nothing is asked at launch; the notification request comes after one second of
        // main-looper time.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void lifecycleAndBack() {
        launch(new Intent());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Walks every lifecycle step the activity forwards. The same instance afterwards shows
        // that the configuration change did not recreate the activity.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().restoreInstanceState(new Bundle())
                .resume().newIntent(new Intent()).configurationChange(landscape);
        assertTrue(activity == controller.get());

        activity.onBackPressed();
        // The first press only warns, and the activity keeps running.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // Throws from checkExit so that an exit call cannot end the test JVM, and allows every
        // other check, since an empty checkPermission grants everything. The previous manager is
        // restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void messageRewards() {
        // Cleared before launch so rewards from an earlier test cannot count.
        AppActivity.clearFCMData();
        launch(new Intent().putExtra("coin", "5").putExtra("booster", "2"));
        assertTrue(AppActivity.isFCMAvailable());
        AppActivity.verifyFCMReward();
        // The coin and booster extras fill the first and third slots; the middle slot stays empty.
        assertEquals(Collections.singletonList(emit("addMessageReward", "5", "", "2")), scripts());

        AppActivity.clearFCMData();
        // After clearing, nothing is available and verifying emits nothing new.
        AppActivity.verifyFCMReward();
        assertFalse(AppActivity.isFCMAvailable());
        assertEquals(1, scripts().size());

        AppActivity.addMessageReward("diamond", "3");
        AppActivity.verifyFCMReward();
        // A diamond reward fills the middle slot, which confirms the slot order.
        assertEquals(emit("addMessageReward", "", "3", ""), scripts().get(1));
    }

    @Test
    public void analytics() {
        launch(new Intent());
        AppActivity.logLevelStart("L1");
        AppActivity.logLevelEnd("L1");
        AppActivity.logAdImpression("RewardedAd", "undo");
        assertTrue(logged("event level_start Bundle[{level_name=L1}]"));
        assertTrue(logged("event level_end Bundle[{level_name=L1}]"));
        assertTrue(logged("ad_type=RewardedAd") && logged("placement=undo"));

        // While ad event logging is off, events are dropped; enableAdEventLog turns it back on.
        activity.isEnableAdEventLog = false;
        activity.sendFirebaseEvent("ad_click", "off");
        assertFalse(logged("Msg=off"));
        AppActivity.enableAdEventLog();
        activity.sendFirebaseEvent("ad_click", "on");
        assertTrue(logged("event ad_click Bundle[{Msg=on}]"));
    }

    @Test
    public void storeAndMail() {
        launch(new Intent());
        AppActivity.RateUs();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=org.cocos2dx.javascript", store.getDataString());

        AppActivity.OpenMailComposer("Help");
        String mail = shadowOf(activity).getNextStartedActivity().getDataString();
        // Subject and body are percent-encoded, with spaces as %20, and the body carries debug
        // details.
        assertTrue(mail, mail.startsWith("mailto:support@studio.example?subject=Help%20-%20"));
        assertTrue(mail, mail.contains("&body=Your%20Text%20Here") && mail.contains("Debug-infos"));
    }

    @Test
    public void versionAndAdSettings() {
        launch(new Intent());
        AppActivity.getVersionName();
        assertEquals(Arrays.asList(emit("CK_APPVERSIONNAME", "26")), scripts());

        AppActivity.setAdConfigData("1,2", "3", "4,5", "6");
        AppActivity.setAdCountryConfigData("true", "true", "us,in", "in", "", "fr");
        AppActivity.setIsShowAppOpenAd(0);
        AppActivity.setRewardAdConfig(1, 2, 3);
        AppActivity.showAppOpenAdOnStart();
        AppActivity.loadInterstitial();
        // None of these settings or ad calls reaches the script; the only event is still the
        // version.
        assertEquals(1, scripts().size());
    }
}
