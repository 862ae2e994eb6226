/*
 * Hosts a Cocos2d-x game on Android and connects it to native services: ad loading and display,
 * in-app purchases, Google sign-in through Firebase authentication, Firestore save data, analytics
 * and push-message rewards. Native results reach the game as cc.game.emit calls, which
 * callBackToJS builds and runs on the GL thread. The public static methods reach the live activity
 * through the static me, and onCreate assigns it, so none of them may run before onCreate.
 * onCreate starts a chain: it asks for notification permission, gathers ad consent, initializes
 * the ads SDK and then loads the first interstitial. Billing starts only when initBilling is
 * called.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import q1.b_2;
import q1.j_2;
import q1.k_2;

public class AppActivity extends Cocos2dxActivity implements j_2 {

    private static final String TAG = "AppActivity";
    /**
     * Longest gap in milliseconds between two back presses that still counts as a double tap and
     * exits. Presses 400 ms apart exit the app; presses 700 ms apart only show the toast again.
     */
    private static final long DOUBLE_TAP_TIME_DELTA = 600;
    /**
     * Time of the last back press that did not exit. It starts at zero, so compared with the
     * current clock the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Set while a rewarded load of either kind is in flight. requestRewardAd checks it, so only
     * one rewarded request runs at a time, and both load callbacks clear it.
     */
    private boolean isRewardVideoLoading =false;
    /**
     * Stops requestInterstitial from starting a second load while one is pending; both load
     * callbacks clear it.
     */
    private boolean isInterstitialLoading =false;
    /**
     * Holds a loaded interstitial that has not been shown. While it is non-null, new requests are
     * skipped and showInterstitial can display it; it goes back to null once the ad is dismissed
     * or fails to show.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Rewarded ad waiting for ShowReward. The standard branch of requestRewardAd sets it, and
     * dismissal or a failed show clears it.
     */
    private RewardedAd mRewardedAd;
    private RewardedInterstitialAd mRewardedInterstitialAd = null;
    /**
     * The single live activity that every static method uses. onCreate assigns it only when the
     * activity is the task root.
     */
    public static AppActivity me;
    /**
     * True once the remove-ads product is owned. onCreate loads it from shared preferences,
     * purchaseHistory and onPurchasesUpdated set it again, and it blocks interstitial loads and
     * shows.
     */
    boolean isAdRemoved;
    /**
     * Set once a purchase request has been handed to billingClient. While it is true,
     * PurchaseInApp, interstitial loads and rewarded loads return early; onPurchasesUpdated and
     * handleBillingErrors clear it.
     */
    private boolean isIAPWorking = false;
    private FirebaseAuth mAuth;
    GoogleSignInClient mGoogleSignInClient;
    com.android.billingclient.api.a_2 billingClient;
    /**
     * Product details from the last product query, in the order they were returned. PurchaseInApp
     * and onPurchasesUpdated look products up here, so it stays null until the billing connection
     * and the query have both finished.
     */
    List<com.android.billingclient.api.e_2> myProductList;
    /**
     * Push-message rewards shared across instances. onResume fills them from launch extras, or
     * addMessageReward sets them; a null or empty value counts as absent.
     */
    static String diamondReward;
    static String boosterReward;
    static String coinReward;
    /**
     * Firestore handle created in callAppActivity. The save and read methods return silently while
     * it is null.
     */
    FirebaseFirestore database;
    /**
     * Absolute path of the assets directory under the app's files directory; onCreate creates it
     * and setCachePath reports it.
     */
    public String assetsDirectoryPath;
    /**
     * Player id used as the document name under CKDocument. setUserId sets it, or a successful
     * Firebase sign-in does.
     */
    String UserID=null;
    String UserFirstName=null;
    String UserLastName=null;
    String Email=null;
    /**
     * Product ids queried once billing connects. callAppActivity fills the default list and
     * callQueryAvailableProducts replaces it.
     */
    ArrayList<String> InAppList;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private NetworkManager networkManager;
    /**
     * Network country ISO from the telephony service. setAdCountryConfigData compares it against
     * its country lists; it can be null when there is no telephony service.
     */
    String CountryCode = "";
    boolean isShowAppOpenAd = true;

    /**
     * Makes onResume read reward extras from the launch intent only on the first resume of this
     * instance.
     */
    private boolean checkForFCmOnceOnResume = false;

    /**
     * Last result of isNetworkAvailable. Each check starts it as true, so a missing connectivity
     * service reports a connection.
     */
    boolean isNetworkAvailableFlag = false;
    ConnectivityManager connectivityManager = null;
    NetworkInfo activeNetworkInfo = null;

    /**
     * The rewarded ad's reward listener sets this while the ad is up, and dismissal reads it.
     * ShowReward clears it before each show, so a reward never carries over from an earlier show.
     */
    boolean isVideoRewardGranted = false;
    /**
     * Gates sendFirebaseEvent. It starts true, and enableAdEventLog only sets it true again.
     */
    boolean isEnableAdEventLog = true;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, which
     * the AndroidX result API requires. Whether or not the user grants notifications, the result
     * handler continues the consent and ads chain through getUserConsentDialog.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
               getUserConsentDialog();
            });

    //****************** Callback to JS **************************************************************************************************************//

    private static String escapeJsString(String value) {
        // Escapes a value so it can sit inside a quoted JavaScript literal of either quote style.
        // Backslashes and both quote marks get a preceding backslash, and control characters plus
        // the two Unicode line separators become four-digit unicode escapes. For example, a'b
        // followed by a backslash becomes a, backslash, quote, b and two backslashes.
        // String.valueOf turns null into the text null instead of throwing.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                // Formats with Locale.ROOT so the four hex digits never depend on the device
                // locale; a tab, code 9, becomes an escape ending in 0009.
                sb.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Builds a cc.game.emit call: the event name is double-quoted and each argument is a
     * single-quoted string. The call is queued on the engine's GL thread rather than run on the
     * caller's thread. Only zero to three parameters produce an emit call. paramList must not be
     * null, because its length is read before the try.
     */
    private static void callBackToJS(final String eventName, String[] paramList) {


        int paramCount = paramList.length;
        String js = "";
        String name = escapeJsString(eventName);

        if(paramCount == 0)
        {
            // For example, event X with no params gives cc.game.emit("X"), and with params a and b
            // gives cc.game.emit("X",'a','b').
            js = "cc.game.emit(\""+name + "\")";
        } else if( paramCount == 1)
        {
            js = "cc.game.emit(\""+name + "\",'" + escapeJsString(paramList[0]) + "')";
        } else if( paramCount == 2)
        {
            js = "cc.game.emit(\""+name + "\",'" + escapeJsString(paramList[0]) + "','" +escapeJsString(paramList[1]) + "')";
        } else if( paramCount == 3)
        {
            js = "cc.game.emit(\""+name + "\",'" + escapeJsString(paramList[0]) + "','" +escapeJsString(paramList[1]) + "','" +escapeJsString(paramList[2]) + "')";
        }

        try {

            // A separate local is needed because js is reassigned above, and the anonymous
            // Runnable may only capture effectively final locals.
            String finalJs = js;
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {

                    Cocos2dxJavascriptJavaBridge.evalString(finalJs);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Same as callBackToJS with no parameters, for callers that have no array to pass.
     */
    private static void callBackToJSNoArgs(final String eventName) {

        String js = "cc.game.emit(\""+escapeJsString(eventName) + "\")";

        try {

            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {

                    Cocos2dxJavascriptJavaBridge.evalString(js);
                }
            });
        } catch (Exception e) {

        }
    }

    //****************** Native Sign-In **************************************************************************************************************//

    public static void GoogleSignIn() {
        // Needs initSdk to have built mGoogleSignInClient first; otherwise the null dereference is
        // caught and printed. onActivityResult matches request code 2 to pick up the sign-in
        // result.
        try {
            Intent signInIntent = me.mGoogleSignInClient.getSignInIntent();
            me.startActivityForResult(signInIntent, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void initSdk() {

        Log.d(TAG,"initSdk: ");

          try {
              // Asks for an ID token for the configured web client id, which
              // firebaseAuthWithGoogle later exchanges for a Firebase credential, and asks for the
              // e-mail address.
              GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(me.getString(R.string.default_web_client_id)).requestEmail().build();
              me.mGoogleSignInClient = GoogleSignIn.getClient(me, gso);
              // Firebase is initialized before FirebaseAuth.getInstance. If this block throws,
              // mAuth stays null and firebaseAuthWithGoogle does nothing.
              FirebaseApp.initializeApp(me);
              me.mAuth = FirebaseAuth.getInstance();

          } catch (Exception ex) {
              Log.d(TAG, "Exception onCreate-" + ex);
          }
    }

    public static void clearFCMData(){
        try {
            // Resets all three rewards to empty so that verifyFCMReward and isFCMAvailable treat
            // them as absent.
            coinReward = "";
            diamondReward = "";
            boosterReward = "";
        }catch (Exception e){

        }
    }

    public static void addMessageReward(String key, String value){
        try {

            // Stores value in the matching reward. Keys other than coin, diamond and booster are
            // ignored, and a null key throws and is swallowed.
            if(key.equals("coin")){
                coinReward = value;
            }
            if(key.equals("diamond")){
                diamondReward = value;
            }
            if(key.equals("booster")){
                boosterReward = value;
            }

        }catch (Exception e){

        }
    }

    public static void verifyFCMReward(){
        try {
            // Emits addMessageReward with coin, diamond and booster in that order when at least
            // one of them is non-empty. For example, a coin reward of 50 with the other two never
            // set sends 50, null, null, because escapeJsString turns null into that text. The
            // fields are not cleared here, so a second call emits again unless clearFCMData runs
            // in between.
            boolean isValueAvailable =false;

            if (coinReward!=null && coinReward.length() != 0){
                isValueAvailable =true;
            }
            if(diamondReward!=null && diamondReward.length() != 0){
                isValueAvailable =true;
            }
            if(boosterReward!=null && boosterReward.length() != 0){
                isValueAvailable =true;
            }
            if(!isValueAvailable){
                return;
            }
            callBackToJS("addMessageReward",new String[]{coinReward,diamondReward,boosterReward});
        }catch (Exception e){

        }
    }

    public static boolean isFCMAvailable(){
        try {
            // Same presence test as verifyFCMReward, but it only returns the answer and emits
            // nothing.
            boolean isValueAvailable =false;

            if (coinReward != null && coinReward.length() != 0){
                isValueAvailable =true;
            }
            if(diamondReward != null && diamondReward.length() != 0){
                isValueAvailable =true;
            }
            if(boosterReward != null && boosterReward.length() != 0){
                isValueAvailable =true;
            }

            return isValueAvailable;
        }catch (Exception e){

        }
        return false;
    }

    public static void enableAdEventLog(){
        me.PRINTLOG("enableAdEventLog call");
        me.isEnableAdEventLog = true;
    }

    private void requestInterstitial(String adId){
        // Loads one interstitial, unless the device is offline, ads are removed, a purchase is
        // running, a load is pending or an ad is already held. The load is started on the UI
        // thread and its result lands in interstitialAd.
        if(!isNetworkAvailable(false)){
            me.PRINTLOG("isNetworkAvailable false");
            return;
        }

        if(me.isAdRemoved){
            return;
        }

        if(me.isIAPWorking){
            return;
        }

        if(isInterstitialLoading){
            return;
        }

        try{

            if(me.interstitialAd !=null) {

                return;
            }
            // Set before posting to the UI thread, so a second call that arrives before the load
            // starts is already rejected.
            isInterstitialLoading = true;
            me.runOnUiThread(() -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(me,adId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd _interstitialAd) {

                                isInterstitialLoading=false;

                                me.interstitialAd = _interstitialAd;
                                // Callbacks are attached at load time, so dismissal and show
                                // failure are handled however the ad is later shown.
                                me.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // After dismissal the ad is dropped, a replacement is
                                        // requested, and only then is the script told the
                                        // interstitial finished.
                                        me.interstitialAd = null;
                                        me.PRINTLOG("The ad was dismissed.");
                                        loadInterstitialAdNew();
                                        callBackToJSNoArgs("CONSTANT_INTERSTITIALSUCCESSCALLBACK");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show drops the ad without reloading or
                                        // notifying the script; the next showInterstitial call
                                        // starts a new load.
                                        me.interstitialAd = null;
                                        me.PRINTLOG("The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        me.PRINTLOG("The ad was shown.");
                                        logAdImpression("Interstitial","Between Levels");
                                    }
                                });


                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                me.PRINTLOG(loadAdError.getMessage());
                                me.interstitialAd = null;
                                isInterstitialLoading=false;
                            }
                        });
            });

        }catch (Exception e){
            me.PRINTLOG("Exception loadInterstitial-"+e);
        }

    }

    public static void loadInterstitial() {
    }

    public static void loadInterstitialAdNew() {
        // Reads the interstitial unit id from resources. requestInterstitial repeats these two
        // checks and adds the network, pending-load and held-ad checks.
        if(me.isIAPWorking){
            return;
        }
        if(me.isAdRemoved){
            return;
        }
        me.PRINTLOG("AppActivity.me.interstitialAd load Call");
        me.requestInterstitial(me.getString(R.string.interstitial_ad_unit_id));
    }

    public static void showInterstitial()
    {
        // Shows a loaded interstitial on the UI thread. If none is loaded it starts a load
        // instead, and the script receives no callback for this call.
        if(me.isAdRemoved){
            return;
        }
        me.PRINTLOG("showInterstitial: " + "showInterstitial");
        try {
            me.runOnUiThread(()->{
                if(me.interstitialAd != null){
                    me.interstitialAd.show(me);
                }else{

                    loadInterstitialAdNew();
                }
            });
        } catch (Exception e){
            me.PRINTLOG("Exception showInterstitial-"+e);
        }
    }

    /**
     * isRewardInterstitial is flipped when no rewarded ad is ready and set back to true after a
     * dismissal. shouldPreventAppOpenAd is set when the notification permission dialog is
     * requested.
     */
    static boolean isRewardInterstitial = true;
    /**
     * Event name to emit after a granted reward; when it is empty, only the common reward event is
     * sent.
     */
    private static String rewardKey = "";
    public static boolean shouldPreventAppOpenAd = false;

    public static void ShowReward(final String key){

        // Remembers key as the extra event to emit if the user earns the reward, then shows the
        // held rewarded ad. With no ad ready it shows a toast and requests one.
        rewardKey = key;
        if(me.mRewardedAd !=null){
            me.PRINTLOG("ShowReward: " + "Reward Video");
            try{
                me.mRewardedAd.setFullScreenContentCallback( new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        me.mRewardedAd = null;
                        me.PRINTLOG("onAdDismissedFullScreenContent");

                        // The reward is paid only at dismissal, and only if the reward listener
                        // fired during this show. Closing the ad before earning leaves the flag
                        // false, so neither event is sent.
                        if(me.isVideoRewardGranted) {
                            me.isVideoRewardGranted = false;
                            callBackToJSNoArgs("CONSTANT_COMMONADREWARDCALLBACK");
                            if (rewardKey.length() > 0)
                                callBackToJSNoArgs(rewardKey);
                        }

                        // Whatever the outcome, a new rewarded load starts so the next ShowReward
                        // can find an ad.
                        isRewardInterstitial = true;
                        loadRewardAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        me.PRINTLOG("onAdFailedToShowFullScreenContent");
                        // Set the ad reference to null so you don't show the ad a second time.
                        me.mRewardedAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        me.PRINTLOG("onAdShowedFullScreenContent");
                        logAdImpression("RewardedAd",key);
                    }
                });

                // On the UI thread, the flag is cleared and the game is told to pause music just
                // before show, so the callbacks above start from a fresh state.
                me.runOnUiThread(()->{
                    try{
                        me.isVideoRewardGranted = false;
                        callBackToJSNoArgs("CONSTANT_COMMONGAMEPAUSEMUSIC");
                        me.mRewardedAd.show(AppActivity.me, rewardItem -> {
                            // Handle the reward.
                            me.isVideoRewardGranted = true;
                            me.PRINTLOG("The user earned the reward.");

                        });
                    }catch (Exception e){
                        me.PRINTLOG("Rewardad show exception"+e);
                    }

                });

            }catch (Exception e){

                me.PRINTLOG("Exception ShowReward2-"+e);
            }
        }else {
            // No ad is ready: the toast goes through showToast, and loadRewardAd always requests
            // the standard rewarded kind.
            me.showToast("Video Ad Not Available, Try After Sometime!");
            isRewardInterstitial = !isRewardInterstitial;
            loadRewardAd();
        }
    }

    private void requestRewardAd(boolean isInterstitial, String adId){

        // Requests one rewarded ad of the chosen kind. Because isRewardVideoLoading is shared, an
        // interstitial-rewarded load in progress also blocks a standard one, and the other way
        // round.
        if(!isNetworkAvailable(false)){
            me.PRINTLOG("isNetworkAvailable false");
            return;
        }

        if(me.isIAPWorking) {
            return;
        }
        if(me.isRewardVideoLoading){
            return;
        }

        if(isInterstitial){

            if(me.mRewardedInterstitialAd!=null) {
                return;
            }
            // Set before the UI-thread post so overlapping calls are refused. Both load callbacks
            // reset it, which frees the slot for the next request.
            me.isRewardVideoLoading=true;

            try{

                me.runOnUiThread(()->{
                    AdRequest adRequest = new AdRequest.Builder().build();

                    RewardedInterstitialAd.load(me,adId, adRequest, new RewardedInterstitialAdLoadCallback(){
                        @Override
                        public void onAdLoaded( RewardedInterstitialAd _rewardedInterstitialAd) {

                            me.mRewardedInterstitialAd = _rewardedInterstitialAd;
                            me.isRewardVideoLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad( LoadAdError loadAdError) {

                            me.PRINTLOG("onAdFailedToLoad" + loadAdError);
                            me.mRewardedInterstitialAd=null;
                            me.isRewardVideoLoading = false;
                        }

                    });
                });

            }catch (Exception e){
                me.PRINTLOG("Exception loadRewardAd1-"+e);
            }
        }else{
            if(me.mRewardedAd!=null) {
                return;
            }
            me.isRewardVideoLoading=true;

            try{

                me.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        RewardedAd.load(me,adId, adRequest, new RewardedAdLoadCallback(){
                            @Override
                            public void onAdLoaded( RewardedAd _rewardedAd) {

                                me.mRewardedAd = _rewardedAd;
                                me.isRewardVideoLoading = false;

                            }

                            @Override
                            public void onAdFailedToLoad( LoadAdError loadAdError) {
                                me.PRINTLOG(loadAdError.toString());
                                me.mRewardedAd=null;
                                me.isRewardVideoLoading = false;
                            }

                        });
                    }
                });

            }catch (Exception e){
                me.PRINTLOG("Exception loadRewardAd2-"+e);
            }
        }
    }

    public static void loadRewardAd(){
        // Always asks for the standard rewarded kind, using the unit id from resources.
        if(me.isIAPWorking) {
            return;
        }
        me.requestRewardAd(false, me.getString(R.string.rewarded_ad_unit_id));
    }

    public static void showAppOpenAdOnStart(){

    }

    public static void logAdImpression(String adtype,String adname) {
        // Logs ad_imp_for_placement with the ad type and placement. mFirebaseAnalytics is assigned
        // late in onCreate, so an impression reported before that would throw.
        Bundle params = new Bundle();
        params.putString("ad_type", adtype);
        params.putString("placement", adname);
        mFirebaseAnalytics.logEvent("ad_imp_for_placement", params);
    }

    public static void logLevelStart(String levelName) {
        // level_start and level_end carry only the level name.
        Bundle params = new Bundle();
        params.putString("level_name", levelName);
        mFirebaseAnalytics.logEvent("level_start", params);
    }

    public static void logLevelEnd(String levelName) {
        Bundle params = new Bundle();
        params.putString("level_name", levelName);
        mFirebaseAnalytics.logEvent("level_end", params);
    }

    private void showToast(String message) {
        // Posts the toast to the UI thread, so it can be called from any thread, such as billing
        // or GL callbacks.
        try{
            runOnUiThread(()-> {
                if(me!=null) {
                    Toast.makeText(me, message, Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception ex){}
    }

    //****************** In App Purchase **************************************************************************************************************//

    public static void PurchaseInApp(String id) {

        // Starts a purchase for the given product id only after the product query has filled
        // myProductList and no other purchase is running; an unknown id returns silently.
        try {

            if (!Constants.checkConnection(AppActivity.me)) {
                AppActivity.me.showToast("No internet connection available, please try again later.");
                return;
            }

            if (me.myProductList == null) {
                me.showToast("Unidentified Error! Please try again later.");
                return;
            }

            if (me.isIAPWorking) {
                return;
            }

            int posToSearch = -1;
            // Linear search that compares each product's c() with id; the first match wins.
            for (int i = 0; i < me.myProductList.size(); i++) {

                if (me.myProductList.get(i).c().equals(id)) {

                    posToSearch = i;
                    break;
                }
            }

            if (posToSearch == -1)
                return;


            // Wraps the matched product in a single-item parameter list, builds the object from
            // it, and passes that object and this activity to billingClient.
            ImmutableList<com.android.billingclient.api.c_2.b_2> productDetailsParamsList = ImmutableList.of(com.android.billingclient.api.c_2.b_2.a().b(me.myProductList.get(posToSearch)).a());
            com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a().b(productDetailsParamsList).a();
            me.billingClient.d(me, billingFlowParams);
            // Set after the hand-off, so later purchase and ad requests wait until
            // onPurchasesUpdated or handleBillingErrors clears it.
            me.isIAPWorking = true;

        } catch (Exception ex) {

        }

    }

    public static void RateUs() {
        // Opens the store listing for this package through ACTION_VIEW; if no app handles the
        // intent, the exception is swallowed.
        try {
            String url = "https://play.google.com/store/apps/details?id=" + Cocos2dxHelper.getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            me.startActivity(i);

        } catch (Exception ex) {

        }
    }


    public static void OpenMailComposer(String subject) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Subject and body are URI-encoded into a mailto URI. The subject carries the player
            // id, so before sign-in it reads null, and the body ends with getDeviceSuperInfo.
            intent.setData(Uri.parse("mailto:" + "support@studio.example" + "?subject=" + Uri.encode(subject + " - Cooking Kingdom Android - " + me.UserID) + "&body=" + Uri.encode("Your Text Here \n \n \n " + me.getDeviceSuperInfo())));
            me.startActivity(intent);
        } catch (Exception ex) {

        }
    }


    private void setUpBillingClient() {

        try {
            // Builds billingClient from this activity, which also implements j_2 and is handed to
            // the builder through c, then connects right away.
            billingClient = com.android.billingclient.api.a_2.e(this)
                    .c(this)
                    .b()
                    .a();
            startConnection();

        } catch (Exception ex) {
            Log.d(TAG, "Exception setUpBillingClient-" + ex);
        }
    }

    private void startConnection() {

        try {
            // The listener's a method runs purchaseHistory and then the product query only when
            // the result's b() is 0. Any other result leaves myProductList null, so PurchaseInApp
            // shows its error toast. b only logs.
            billingClient.h(new q1.d_2() {
                @Override
                public void a(com.android.billingclient.api.d_2 billingResult) {
                    if (billingResult.b() == 0) {
                        Log.v(TAG, "Setup Billing Done");

                        purchaseHistory();

                        Log.d(TAG, "onBillingSetupFinished: ");

                        queryAvaliableProducts(InAppList);
                    }
                }

                @Override
                public void b() {
                    Log.v(TAG, "Billing client Disconnected");
                }
            });
        } catch (Exception ex) {
            Log.d(TAG, "Exception startConnection-" + ex);
        }

    }

    private void queryAvaliableProducts(ArrayList<String> InAppList) {
        // Queries every id in the given list as an inapp product and replaces myProductList with
        // the answer. For each product it emits CK_UPATESHOPCURRENCY with that product's c() and
        // b().a() values.
        if (!Constants.checkConnection(me) || billingClient == null) {
            return;
        }

        try {

            ArrayList<com.android.billingclient.api.f_2.b_2> productList = new ArrayList<>();

            for (String id : InAppList) {
                productList.add(
                        com.android.billingclient.api.f_2.b_2.a()
                                .b(id)
                                .c("inapp")
                                .a());
            }

            // copyOf freezes the list at query time, so later changes to InAppList affect only the
            // next query.
            ImmutableList<com.android.billingclient.api.f_2.b_2> params = ImmutableList.copyOf(productList);
            com.android.billingclient.api.f_2 queryProductDetailsParams = com.android.billingclient.api.f_2.a().b(params).a();

            billingClient.f(queryProductDetailsParams, (billingResult, productDetailsList) -> {

                // Replaced even when the result is empty; later lookups then find nothing.
                myProductList = productDetailsList;
                if (myProductList.isEmpty()) {
                    Log.d(TAG, "Product NUll");

                } else {

                    for (int i = 0; i < myProductList.size(); i++) {

                        String[] paramList = {myProductList.get(i).c(), myProductList.get(i).b().a()};
                        callBackToJS("CK_UPATESHOPCURRENCY", paramList);
                    }
                }

            });
        } catch (Exception ex) {
            Log.d(TAG, "Exception queryAvaliableProducts-" + ex);
        }
    }

    private void purchaseHistory() {

        try {
            // Walks the inapp purchases returned through g once billingClient exists and reports
            // ready. Entries whose c() is 1 are handled: the remove-ads product is acknowledged
            // and persisted, and every other product goes to handlePurchase.
            if (!Constants.checkConnection(me) || billingClient == null || !billingClient.c())
                return;

            Log.v(TAG, "purchaseHistory Called");
            billingClient.g(k_2.a()
                    .b("inapp")
                    .a(), (billingResult, purchase_List) -> {

                        if (billingResult.b() == 0) {
                            // The listener parameter is cast to a List of Purchase before
                            // iterating.
                            for (Purchase purchase : (List<Purchase>) purchase_List) {
                                if (purchase.c() == 1) {

                                    Log.v(TAG, "Non Consumed Purchase" + purchase.b().get(0));

                                    if (purchase.b().get(0).equals("com.cookingkingdom.chefsgame.removeads")) {

                                        acknowledgePurchase(purchase);

                                        // Same preference file and key that onCreate reads, so the
                                        // ad-free state survives restarts; the names must stay
                                        // identical in all three places.
                                        SharedPreferences.Editor editor = me.getSharedPreferences("MyPrefInApp" + me.getPackageName(), MODE_PRIVATE).edit();
                                        editor.putBoolean("AppActivity.me.isAdRemovedSuccess", true);
                                        editor.apply();
                                        me.isAdRemoved = true;

                                        Log.v(TAG, "purchaseHistory ad purchased");

                                    } else
                                        handlePurchase(purchase);
                                }
                            }
                        }
            });
        } catch (Exception ex) {
            Log.d(TAG, "Exception purchaseHistory-" + ex);
        }
    }

    public static void initBilling() {
        // Dereferences me, so it must run after onCreate. restoreInApp repeats purchaseHistory and
        // needs billingClient to exist already.
        me.setUpBillingClient();
    }

    public static void restoreInApp() {
        me.purchaseHistory();
    }

    public static void callQueryAvailableProducts(String Param) {
        try{
            // Replaces InAppList with the comma-separated ids: "a,b" gives a and b, and an empty
            // string gives one empty id. It affects only queries made after it, such as one
            // started by a later initBilling.
            String [] Split = Param.split(",");
            me.InAppList.clear();
            me.InAppList.addAll(Arrays.asList(Split));
        }catch (Exception e){

        }
    }

    public static boolean isAdPurchased() {
        return me.isAdRemoved;
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.d_2 billingResult, List<Purchase> list) {

        // Receives purchase results. For each entry whose c() is 1, the remove-ads product goes to
        // acknowledgePurchase and every other product goes to handlePurchase; then UI work runs on
        // the main thread.
        try {
            if (billingResult.b() == 0 && list != null) {

                for (Purchase purchase : list) {
                    if (purchase.c() == 1) {
                        if(purchase.b().get(0).equals("com.cookingkingdom.chefsgame.removeads")){
                            acknowledgePurchase(purchase);
                        } else
                            handlePurchase(purchase);

                        // The UI-thread block persists the ad-free flag for the remove-ads
                        // product. It then shows a toast with the matched product's a() text and
                        // emits CK_INAPPCALLBACK with the product id. It needs myProductList to be
                        // non-null.
                        runOnUiThread(() -> {

                            if( purchase.b().get(0).equals("com.cookingkingdom.chefsgame.removeads")) {
                                SharedPreferences.Editor editor = me.getSharedPreferences("MyPrefInApp" + me.getPackageName(), MODE_PRIVATE).edit();
                                editor.putBoolean("AppActivity.me.isAdRemovedSuccess", true);
                                editor.apply();
                                me.isAdRemoved = true;
                            }

                            for (int i = 0; i < me.myProductList.size(); i++) {

                                if (!me.myProductList.get(i).c().equals(purchase.b().get(0)))
                                    continue;

                                Toast.makeText(me, me.myProductList.get(i).a() + " successfully purchased.", Toast.LENGTH_LONG).show();
                                String productID = me.myProductList.get(i).c();
                                try{

                                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            String js = "cc.game.emit(\"CK_INAPPCALLBACK\",'"+escapeJsString(productID) + "')";
                                            Cocos2dxJavascriptJavaBridge.evalString(js);
                                        }
                                    });
                                } catch (Exception e) {

                                }

                                break;
                            }

                        });

                        // Cleared for each qualifying purchase, and also when the code is not 0 or
                        // the list is null, so the next purchase and ad loads can proceed.
                        me.isIAPWorking= false;
                    }
                }

            } else {
                me.isIAPWorking= false;
            }
        } catch (Exception ex) {
        }

    }

    private void handlePurchase(Purchase purchase) {

        // Builds parameters from the purchase's d() and hands them to billingClient.b, and routes
        // a non-zero result code to handleBillingErrors. The remove-ads product is skipped here
        // because purchase handling sends it to acknowledgePurchase instead.
        try {

            if (purchase.b().get(0).equals("com.cookingkingdom.chefsgame.removeads")) {

                return;
            }

            q1.e_2 consumeParams = q1.e_2.b().b(purchase.d()).a();
            q1.f_2 listener = (consumeResult, s) -> {
                if (consumeResult.b() != 0) {
                    handleBillingErrors(consumeResult.b());
                }
            };

            billingClient.b(consumeParams, listener);
        } catch (Exception ex) {
            Log.d(TAG, "Exception handlePurchase-" + ex);
        }
    }

    private void acknowledgePurchase(Purchase purchase) {

        // Passes parameters built from the purchase's d() to billingClient.a; the listener does
        // nothing with the result.
        try {
            q1.a_2 acknowledgePurchaseParams = q1.a_2.b().b(purchase.d()).a();

            b_2 listenerAck = new b_2() {
                @Override
                public void a(com.android.billingclient.api.d_2 billingResult) {
                }
            };

            billingClient.a(acknowledgePurchaseParams, listenerAck);
        } catch (Exception ex) {

        }
    }

    private void handleBillingErrors(int resultCode) {

        // Clears isIAPWorking for the listed result codes only; any other non-zero code leaves it
        // set.
        switch (resultCode) {
            case -3:
            case -1:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                me.isIAPWorking = false;
                break;
        }
    }

    public static void getVersionName() {

        try {

            // Reports the same fixed 26 that getDeviceSuperInfo prints as its code, as
            // CK_APPVERSIONNAME.
            String[] paramList = {String.valueOf(26)};

            callBackToJS("CK_APPVERSIONNAME", paramList);

        } catch (Exception ex) {

        }
    }

    public static void saveData(final String docName, final String keys, final String values) {

        // Writes docName under CKDocument/UserID/Data with pairs split from keys and values at
        // commas. For example, keys a,b and values 1,2 store a=1 and b=2 as strings. More keys
        // than values throws inside the loop, so the write is skipped; extra values are ignored.
        if (me.database == null)
            return;

        try {
            String[] Key = keys.split(",");
            String[] Value = values.split(",");
            Map<String, Object> fields = new HashMap<>();
            for (int i = 0; i < Key.length; i++) {
                fields.put(Key[i], Value[i]);
                Log.d("Dana", Key[i] + "==" + Value[i]);
            }

            // set without merge replaces the whole document, so fields missing from this call are
            // removed. The outcome is only logged.
            me.database.collection("CKDocument")
                    .document(me.UserID)
                    .collection("Data")
                    .document(docName)
                    .set(fields)
                    .addOnSuccessListener(aVoid -> Log.d(TAG, "DocumentSnapshot successfully written!"))
                    .addOnFailureListener(e -> Log.w(TAG, "Error writing document", e));
        } catch (Exception ex) {
            Log.w(TAG, "Error writing document", ex);
        }
    }

    public static void readAllData() {

        // Reads every document under CKDocument/UserID/Data and emits one readDataCallback per
        // document. It then emits readAllDoneCallback on every path, including failures, so the
        // script can stop waiting.
        if (me.database == null) {
            return;
        }

        try {
            CollectionReference cf = me.database.collection("CKDocument");

            if (cf != null) {

                Query qf = cf.document(me.UserID).collection("Data");
                if (qf != null) {
                    qf.get().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {

                            String[] paramList = {"", "", ""};
                            for (QueryDocumentSnapshot snapshot : task.getResult()) {

                                // Keys and values are copied into String arrays, so every field
                                // value must be a string to be stored there.
                                String[] Key = Arrays.copyOf(
                                        Arrays.copyOf(snapshot.getData().keySet().toArray(), snapshot.getData()
                                                .size()), snapshot.getData().size(), String[].class);

                                String[] Value = Arrays.copyOf(
                                        Arrays.copyOf(snapshot.getData().values().toArray(), snapshot.getData()
                                                .size()), snapshot.getData().size(), String[].class);

                                paramList[0] = snapshot.getId();

                                // Each list ends with a hyphen; keys a and b give a-b-, and values
                                // 1 and 2 give 1-2-.
                                String keyList = "";
                                for (String temp : Key)
                                    keyList += temp + "-";

                                String valueList = "";
                                for (String temp : Value)
                                    valueList += temp + "-";

                                paramList[1] = keyList;
                                paramList[2] = valueList;
                                callBackToJS("readDataCallback", paramList);

                            }

                            // Both branches emit the same done event, queued after all the
                            // readDataCallback events.
                            if (task.getResult().size() == 0) {
                                callBackToJSNoArgs("readAllDoneCallback");
                            } else {
                                callBackToJSNoArgs("readAllDoneCallback");
                            }

                        } else {

                            callBackToJSNoArgs("readAllDoneCallback");
                        }
                    });
                } else {

                    callBackToJSNoArgs("readAllDoneCallback");
                }
            } else
                callBackToJSNoArgs("readAllDoneCallback");
        } catch (NullPointerException e) {
            callBackToJSNoArgs("readAllDoneCallback");
        } catch (Exception ex) {
        }
    }

    public static void readGlobalData() {

        if (me.database == null) {
            return;
        }

        try {

            // Reads only the CKGCC document in the same place and emits readDataCallback when it
            // exists. Unlike readAllData, it emits no done event on success.
            Task<DocumentSnapshot> docRef = me.database.collection("CKDocument")
                    .document(me.UserID).collection("Data")
                    .document("CKGCC")
                    .get();

            docRef.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = task.getResult();
                    // A missing CKGCC document produces no callback at all.
                    if (snapshot.exists()) {
                        String[] Key = Arrays.copyOf(
                                Arrays.copyOf(snapshot.getData().keySet().toArray(), snapshot.getData()
                                        .size()), snapshot.getData().size(), String[].class);

                        String[] Value = Arrays.copyOf(
                                Arrays.copyOf(snapshot.getData().values().toArray(), snapshot.getData()
                                        .size()), snapshot.getData().size(), String[].class);

                        String[] paramList = {"", "", ""};

                        paramList[0] = snapshot.getId();

                        String keyList = "";
                        for (String temp : Key)
                            keyList += temp + "-";

                        String valueList = "";
                        for (String temp : Value)
                            valueList += temp + "-";

                        paramList[1] = keyList;
                        paramList[2] = valueList;
                        callBackToJS("readDataCallback", paramList);
                    }
                }
            });
        } catch (NullPointerException e) {
            callBackToJSNoArgs("readAllDoneCallback");
        } catch (Exception ex) {

        }
    }

    private void callAppActivity() {
        // Creates the Firestore handle, fills the default product list and installs the crash
        // handler; onCreate calls it after me is set.
        try {
            me.database = FirebaseFirestore.getInstance();
        } catch (Exception ex) {
            Log.d(TAG, "Exception onCreate1-" + ex);
        }

                InAppList = new ArrayList<>();
                InAppList.add("com.cookingkingdom.chefsgame.gourmetgoodiesdeal");
                InAppList.add("com.cookingkingdom.chefsgame.chefsspecialoffer");
                InAppList.add("com.cookingkingdom.chefsgame.royalrecipepackage");
                InAppList.add("com.cookingkingdom.chefsgame.culinarymasterminddeal");
                InAppList.add("com.cookingkingdom.chefsgame.cookingkingdomepicbonanza");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack1");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack2");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack3");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack4");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack5");
                InAppList.add("com.cookingkingdom.chefsgame.jewelpack6");
                InAppList.add("com.cookingkingdom.chefsgame.starterbundle");
                InAppList.add("com.cookingkingdom.chefsgame.savvyoffer");
                InAppList.add("com.cookingkingdom.chefsgame.lifepack");
                InAppList.add("com.cookingkingdom.chefsgame.morecustomer");
                InAppList.add("com.cookingkingdom.chefsgame.moretime");
                InAppList.add("com.cookingkingdom.chefsgame.secondchance");
                InAppList.add("com.cookingkingdom.chefsgame.removeads");
                InAppList.add("com.cookingkingdom.chefsgame.starterchefskit");
                InAppList.add("com.cookingkingdom.chefsgame.speedychefsbundle");
                InAppList.add("com.cookingkingdom.chefsgame.masterchefscollection");
                InAppList.add("com.cookingkingdom.chefsgame.luckychefstreasure");
                InAppList.add("com.cookingkingdom.chefsgame.ultimatecookingpack");

                // Swallow finalizer watchdog timeouts, pass every other crash on
                Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The previous default handler is captured first, so every other crash still
                // reaches it.
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        if (!t.getName().equals("FinalizerWatchdogDaemon")
                                || !(e instanceof TimeoutException)) {
                            defaultHandler.uncaughtException(t, e);
                        }
                    }
                });
            }

    private void firebaseAuthWithGoogle(String idToken) {

        // Exchanges the Google ID token for a Firebase credential. On success it stores the user's
        // id, display name and e-mail, tells the script, saves the e-mail to Firestore and tags
        // analytics with the id.
        try {
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

            if (mAuth != null) {
                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new OnCompleteListener() {
                            @Override
                            public void onComplete( Task task) {

                                if (task.isSuccessful()) {

                                    FirebaseUser user = mAuth.getCurrentUser();

                                    // The user is read from mAuth right after the sign-in
                                    // succeeds.
                                    UserID =  user.getUid();
                                    UserFirstName = user.getDisplayName();
                                    UserLastName="";
                                    Email = user.getEmail();

                                    // Saved to MySharedPref under UserID, UserFirstName,
                                    // UserLastName and email; apply writes in the background.
                                    SharedPreferences.Editor editor = me.getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
                                    editor.putString("UserID",UserID);
                                    editor.putString("UserFirstName",UserFirstName);
                                    editor.putString("UserLastName",UserLastName);
                                    editor.putString("email",Email);
                                    editor.apply();

                                    // The four values travel as one hyphen-joined argument; the
                                    // empty last name shows as two adjacent hyphens, as in
                                    // u1-Ann--mail.
                                    callBackToJS("CK_FBLOGINSUCCESSED", new String[] { UserID+"-"+UserFirstName+"-"+UserLastName+"-"+Email});
                                    // Runs only after UserID and Email are set, because saveEmail
                                    // returns early while either is null.
                                    saveEmail();
                                    mFirebaseAnalytics.setUserProperty("UserID",UserID);
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getDeviceSuperInfo() {
        // Builds the multi-line debug text appended to support mail. The version line is fixed
        // text, and any failure yields a single space.
        Log.i(TAG,"getDeviceSuperInfo");
        String deviceSuperInfo = "";
        try {
            deviceSuperInfo = "Debug-infos:";
            deviceSuperInfo += "\n User ID: " + me.UserID;
            deviceSuperInfo += "\n App Version: 1.2.2    Code   26";
            deviceSuperInfo += "\n OS API Level: " + android.os.Build.VERSION.SDK_INT;
            deviceSuperInfo += "\n Device: " + Build.DEVICE;
            deviceSuperInfo += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
            deviceSuperInfo += "\n BRAND: " + Build.BRAND;
            deviceSuperInfo += "\n HARDWARE: " + Build.HARDWARE;
            deviceSuperInfo += "\n MANUFACTURER: " + Build.MANUFACTURER;

            Log.i("TAG | Device Info > ", deviceSuperInfo);
        } catch (Exception ex) {
            Log.d(TAG, "Exception getDeviceSuperInfo-" + ex);
            deviceSuperInfo = " ";
        }

        return deviceSuperInfo;
    }

    public static void setIsShowAppOpenAd(int val){
    }

    public static void setRewardAdConfig(int level, int undo, int retry){
    }

    //****************** Life Cycle Methods **************************************************************************************************************//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the engine sets itself up even when this instance is not
        // the task root. In that case all app setup, including assigning me, is skipped.
        super.onCreate(savedInstanceState);

        if (!isTaskRoot()) {
            return;
        }

        enableFullScreen();
        CountryCode = getCountryCode(AppActivity.this);
        PRINTLOG("Country code - "+CountryCode);

        try {
            SDKWrapper.getInstance().init(this);
            // From here on the static methods can reach this instance.
            me = this;
            SharedPreferences prefs = me.getSharedPreferences("MyPrefInApp" + me.getPackageName(), MODE_PRIVATE);
            // Restores the ad-free flag written by purchase handling before any ad work starts.
            me.isAdRemoved = prefs.getBoolean("AppActivity.me.isAdRemovedSuccess", false);

            if (!me.isAdRemoved) {
                me.loadApopen();
            }

            Log.d("Main", "assetsDirectoryPath - " + assetsDirectoryPath);

            // Initializes the Facebook SDK fully, activates app events, and turns on automatic
            // event and advertiser id collection.
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();

            AppEventsLogger.activateApp(getApplication());

            FacebookSdk.setAutoLogAppEventsEnabled(true);

            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        } catch (Exception ex) {
            Log.d(TAG, "Exception onCreate0-" + ex);
        }

        //******************** SAVE ASSETS FILE PATH **********************************************************************************************************//

        assetsDirectoryPath = getFilesDir().getAbsolutePath() + File.separator + "assets";
        me.PRINTLOG("internalPathForAssets - " + assetsDirectoryPath);

        // Creates the assets directory if it is missing; the result of mkdirs is not checked.
        File internalPathForAssets = new File(assetsDirectoryPath);
        if (!internalPathForAssets.exists()) {
            me.PRINTLOG("internalPathForAssets not exist ");
            internalPathForAssets.mkdirs();
        }

        // The permission request is delayed one second on the main looper; it leads through
        // getUserConsentDialog to ads initialization.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                askNotificationPermission();
            }
        }, 1000);

        callAppActivity();

        // Analytics is assigned here, after callAppActivity. logGameStart must come after this
        // line because it uses the field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Marks the user as not logged in until firebaseAuthWithGoogle overwrites the property
        // with the real id.
        mFirebaseAnalytics.setUserProperty("UserID","NotLoggedIn");
        logGameStart();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

        Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = null;

        try {

            Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
            // Requests 5-6-5 RGB colour, no alpha, a 16-bit depth buffer and an 8-bit stencil
            // buffer.
            glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
            SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

            cocos2dxGLSurfaceView = glSurfaceView;
        } catch (Exception e) {

        }

        // Returns null if building the view throws.
        return cocos2dxGLSurfaceView;
    }

    @Override
    protected void onDestroy() {

        try {
            // Network listening stops before super.onDestroy. SDKWrapper is torn down only for the
            // task root, matching the check in onCreate.
            if (networkManager != null) {
                networkManager.disconnect();
            }

            super.onDestroy();

            if (!isTaskRoot()) {
                return;
            }

            SDKWrapper.getInstance().onDestroy();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onPause() {

        try {
            super.onPause();
            SDKWrapper.getInstance().onPause();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onResume() {

        try {
            super.onResume();

            SDKWrapper.getInstance().onResume();
        } catch (Exception ex) {

        }

        // Reads push-message reward extras from the launching intent once. Non-empty values
        // overwrite the static rewards, which verifyFCMReward later emits.
        if (!checkForFCmOnceOnResume) {

            checkForFCmOnceOnResume = true;

            try {

                Bundle b = getIntent().getExtras();
                //Check if your Bundle have something
                if (b != null) {

                    me.PRINTLOG("bundle has extra");

                    if (b.containsKey("coin")) {
                        // The local names shadow the static fields, which is why the assignments
                        // below are qualified with the class name.
                        String coinReward = b.getString("coin");
                        me.PRINTLOG("bundle.containsKey coins-" + coinReward);

                        if (coinReward != null && coinReward.length() > 0)
                            AppActivity.coinReward = coinReward;
                    }

                    if (b.containsKey("diamond")) {
                        String diamondReward = b.getString("diamond");
                        me.PRINTLOG("bundle.containsKey diamond-" + diamondReward);

                        if (diamondReward != null && diamondReward.length() > 0)
                            AppActivity.diamondReward = diamondReward;
                    }

                    if (b.containsKey("booster")) {
                        String boosterReward = b.getString("booster");
                        me.PRINTLOG("bundle.containsKey booster-" + boosterReward);

                        if (boosterReward != null && boosterReward.length() > 0)
                            AppActivity.boosterReward = boosterReward;
                    }
                }
            } catch (Exception e) {
                me.PRINTLOG("Exception onResume-" + e);
            }
        }
    }

    @Override
    protected void onRestart() {

        try {
            super.onRestart();

            SDKWrapper.getInstance().onRestart();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        try {
            super.onNewIntent(intent);

            SDKWrapper.getInstance().onNewIntent(intent);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStart() {

        try {
            // onStart notifies SDKWrapper before calling super, while most other callbacks call
            // super first.
            SDKWrapper.getInstance().onStart();
            super.onStart();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {

        try {
            super.onStop();

            SDKWrapper.getInstance().onStop();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBackPressed() {

        try {
            SDKWrapper.getInstance().onBackPressed();

            long currentTime = System.currentTimeMillis();
            // Exits only when two presses fall within DOUBLE_TAP_TIME_DELTA; finishAffinity and
            // System.exit end the whole process, not just this activity.
            if (currentTime - lastBackPressTime <= DOUBLE_TAP_TIME_DELTA) {

                super.onBackPressed();
                finishAffinity();
                System.exit(0);

            } else {

                showToast("Press back again to exit");
                lastBackPressTime = currentTime;
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        try {
            SDKWrapper.getInstance().onConfigurationChanged(newConfig);
            super.onConfigurationChanged(newConfig);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        try {
            SDKWrapper.getInstance().onSaveInstanceState(outState);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        try {
            SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);

            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //Google Sign-In Result
        try {
            // Each stage has its own try, so a failure in super or SDKWrapper does not stop the
            // sign-in handling.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {

        }

        try {
            SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {

        }

        // Request code 2 matches GoogleSignIn; the resulting ID token goes on to
        // firebaseAuthWithGoogle.
        if (requestCode == 2) {
            try {
                // The Task returned from this call is always completed, no need to attach a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                    firebaseAuthWithGoogle(account.getIdToken());
                } catch (ApiException e) {
                    Log.d(TAG, "Google sign in failed - " + e);
                }
            } catch (Exception ex) {

            }
        }
    }
    public static void initializeMobileAdsSdk() {
        // Applies the test device list and initializes the ads SDK on a new thread; the completion
        // listener loads the first interstitial. getUserConsentDialog makes sure this runs only
        // once.
        List<String> testDevices = Arrays.asList("CEB8FF561A0824B6E99F30D8B37095A8");

        Thread adThread = new Thread(() -> {
            // Initialize the Google Mobile Ads SDK on a background thread.
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
            MobileAds.setRequestConfiguration(configuration);

            MobileAds.initialize(me, initializationStatus -> {
                // Load the first interstitial once the SDK is ready.
                loadInterstitialAdNew();
            });
        });
        adThread.start();
    }
    private void enableFullScreen(){
        try {
            // Only keeps the screen on through the engine helper.
            Cocos2dxHelper.setKeepScreenOn(true);
        } catch (Exception ex) {

        }
    }

    public boolean isNetworkAvailable(boolean isRequired){

        try {
            // Reports whether the active network is connected. The finally block returns the flag
            // even after an exception, so the result is whatever value the flag held at that
            // point.
            isNetworkAvailableFlag = true;

            if(connectivityManager == null){
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            }

            if(connectivityManager != null) {

                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                isNetworkAvailableFlag = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }

            me.PRINTLOG("isNetworkAvailableFlag - "+isNetworkAvailableFlag);
            return isNetworkAvailableFlag;

        } catch (Exception ex) {
            me.PRINTLOG("" + ex);
        }
        finally {

            return isNetworkAvailableFlag;
        }
    }

    //****************** Bundle **************************************************************************************************************//

    public static void downloadBundle(String bundleName) {

        // Checks the connection before starting ImportNewLevelTask with the bundle name. This
        // toast is created directly, not through showToast, so the calling thread needs a looper.
        if (!Constants.checkConnection(me)) {

            Toast.makeText(me, "No internet connection available, please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

        new ImportNewLevelTask(me).execute(bundleName);
    }

    public void bundleDownloaded(String bundleName) {

        // Relays the bundle name to the script as DOWNLOAD_Success; bundleDownloadFail does the
        // same with DOWNLOAD_Fail.
        String[] paramList = {bundleName};
        callBackToJS("DOWNLOAD_Success", paramList);
    }

    public void bundleDownloadFail(String bundleName) {

        String[] paramList = {bundleName};
        callBackToJS("DOWNLOAD_Fail", paramList);
    }

    public static void setUserId(String userId) {

        // Lets the script set the id used by the Firestore paths without signing in.
        me.UserID = userId;
    }

    public static void saveEmail() {

        // Updates one field, the player id mapped to the e-mail, in CKAllEmail/data. Firestore's
        // update only changes an existing document, so if that document is missing the write fails
        // and is logged.
        if (me.UserID == null || me.Email == null)
            return;

        if (me.database == null)
            return;

        try {

            Map<String, Object> fields = new HashMap<>();


            fields.put(me.UserID, me.Email);
            DocumentReference cs = me.database.collection("CKAllEmail").document("data");
            if (cs == null) {
                Log.d(TAG, "saveData: main");
            }
            cs.update(fields)
                    .addOnSuccessListener(aVoid -> Log.d(TAG, "DocumentSnapshot successfully written!"))
                    .addOnFailureListener(e -> Log.w(TAG, "Error writing document", e));
        } catch (Exception ex) {

        }
    }

    public String getCountryCode(Context context) {

        // Returns the ISO country code of the registered network, or null when there is no
        // telephony service.
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkCountryIso() : null;
    }

    public void loadApopen()
    {
    }

    public void sendFirebaseEvent(String eventName, String adInfo) {

        // Logs eventName with adInfo under Msg unless isEnableAdEventLog is false; analytics
        // errors are swallowed.
        if(!isEnableAdEventLog){
            me.PRINTLOG("isEnableAdEventLog False");
            return;
        }

        try {
            Bundle params = new Bundle();
            params.putString("Msg", adInfo);
            mFirebaseAnalytics.logEvent(eventName,params);
        }catch (Exception e) {
        }
    }

    public void PRINTLOG(String logstr) {
        Log.d(TAG, logstr);
    }

    public static void setAdConfigData(String isEnableFAdAtLevelEnd, String isEnableFAdAtLevelStart, String isEnableFAdAfterBPassed, String isEnableRAdAfterBPassed) {

        me.PRINTLOG("setAdConfigData Call ");

        // Splits each comma-separated setting inside the try, so a null argument only logs.
        try {
            String[] fAdEnable = isEnableFAdAtLevelEnd.split(",");
            String[] fAdEnableAfterBPassed = isEnableFAdAfterBPassed.split(",");
            String[] RAdEnableAfterBPassed = isEnableRAdAfterBPassed.split(",");
            String[] ApopenAdEnableAfterLevelStart = isEnableFAdAtLevelStart.split(",");

        }catch (Exception e){
            me.PRINTLOG("setAdConfigData Exception - "+e);
        }
    }

    public static void setAdCountryConfigData(String isEnableFAd, String isEnableRAd, String NoFAdForCountry , String NoRAdForCountry, String NoApAdForCountry,String NoBApAdForCountry) {

        me.PRINTLOG("setAdCountryConfigData Call ");

        // Compares CountryCode case-insensitively with each entry of the comma-separated country
        // lists: the first two lists when isEnableFAd is "true", the last two when isEnableRAd is
        // "true". A null argument or a null CountryCode throws and is logged.
        try {

            String[] noFAdCountry = NoFAdForCountry.split(",");
            String[] noRAdCountry = NoRAdForCountry.split(",");
            String[] noApAdCountry = NoApAdForCountry.split(",");
            String[] noBApAdCountry = NoBApAdForCountry.split(",");

            if(isEnableFAd.equalsIgnoreCase("true")){

                for(int i = 0 ;i< noFAdCountry.length;i++){
                    if(me.CountryCode.equalsIgnoreCase(noFAdCountry[i])){
                        break;
                    }
                }

                for(int i = 0 ;i< noRAdCountry.length;i++){
                    if(me.CountryCode.equalsIgnoreCase(noRAdCountry[i])){
                        break;
                    }
                }

            }

            if(isEnableRAd.equalsIgnoreCase("true")){

                for(int i = 0 ;i< noApAdCountry.length;i++){
                    if(me.CountryCode.equalsIgnoreCase(noApAdCountry[i])){
                        break;
                    }
                }

                for(int i = 0 ;i< noBApAdCountry.length;i++){
                    if(me.CountryCode.equalsIgnoreCase(noBApAdCountry[i])){
                        break;
                    }
                }

            }
        }catch (Exception e){
            me.PRINTLOG("setAdCountryConfigData Exception - "+e);
        }
    }

    public static void setCachePath() {
        // Sends the path that onCreate created to the script as CK_androidCachePathCallback.
        String[] paramList = {me.assetsDirectoryPath};
        callBackToJS("CK_androidCachePathCallback", paramList);
    }

    public void logGameStart(){
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("game_start", bundle);
    }

    private void askNotificationPermission() {

        Log.v("FCM Permission","FCM Permission");
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                getUserConsentDialog();
            }else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                getUserConsentDialog();
            } else {
                // Directly ask for the permission.
                if (requestPermissionLauncher != null) {
                    shouldPreventAppOpenAd = true;
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }else {
            getUserConsentDialog();
        }
    }

    /**
     * Set before consent is gathered, so repeated network callbacks start consent and ads
     * initialization only once.
     */
    private boolean isMobileAdsInitialized = false;

    private void getUserConsentDialog() {

        // Creates NetworkManager once, with a listener that calls back into this method whenever
        // the network returns, so an offline start retries when connectivity comes back.
        if (networkManager == null) {
            networkManager = new NetworkManager(AppActivity.me);
            networkManager.listenNetworkChange(new NetworkManager.OnNetworkChangeListener() {
                @Override
                public void onNetworkChange(boolean isNetworkAvailable) {
                    if (isNetworkAvailable) {
                        getUserConsentDialog();
                    }
                }
            });
        }
        if (networkManager.isInternetAvailable()) {
            if (!isMobileAdsInitialized) {
                isMobileAdsInitialized = true;
                SharedPreferences prefs = getSharedPreferences("MyPrefInApp" + getPackageName(), MODE_PRIVATE);
                // After the first consent round, this flag skips the consent form and initializes
                // ads directly.
                boolean isConsentAlreadyGiven = prefs.getBoolean("isConsentAlreadyGiven", false);
                if (!isConsentAlreadyGiven) {
                    // Ads are initialized even when consent gathering reports an error; the error
                    // is only logged and the flag is still saved.
                    GoogleMobileAdsConsentManager.getInstance(this).gatherConsent(this, error -> {
                        if (error != null) {
                            Log.e(TAG, "gatherConsent() called with: errorMessage = [" + error.getMessage() + "], errorCode = [" + error.getErrorCode() + "]");
                        }
                        Log.v(TAG, "gatherConsent Successfully");
                        initializeMobileAdsSdk();
                        prefs.edit().putBoolean("isConsentAlreadyGiven", true).apply();
                    });
                } else {
                    initializeMobileAdsSdk();
                }
            }
        }
    }

}
