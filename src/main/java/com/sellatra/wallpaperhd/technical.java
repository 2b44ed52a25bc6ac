/*
 * Drives interstitial ads from AdMob, Facebook Audience Network or Unity Ads, choosing between
 * them by comparing the lowercased network with three names read from the "numerical"
 * SharedPreferences file. Callers run loadSettings and setNetwork first. They then either call
 * loadAndShow, which shows the ad once it has loaded, or call preload and later check isPreloaded
 * before calling showPreloaded. showLoaded and showPreloaded add to today's show counters and
 * either call showAd directly or start the dwarakadaas screen, whose RESULT_OK comes back through
 * onActivityResult to showAd. Click and Unity finish events add to per-day "thereto" counters, and
 * shouldShow gates calls with a stored per-type counter. All state is static and shared by every
 * caller.
 */
package com.sellatra.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that drives one of three interstitial networks. The "loadAndShow" path (admobAd,
 * facebookAd, unityGameId, unityPlacement) shows as soon as it loads. The "preload" path
 * (preloadedAdmobAd, preloadedFacebookAd, preloadedGameId, preloadedPlacement) is preloaded and
 * shown later by showPreloaded. Both paths share this static state, so a second load replaces the
 * first.
 */
public class technical {

    /**
     * release calls destroy on both of these Facebook ads but leaves the fields set.
     */
    private static com.facebook.ads.InterstitialAd preloadedFacebookAd = null, facebookAd = null;
    /**
     * Each pair holds the two halves of a Unity "gameId#placementId" id, one pair for each path.
     * shownType records the type passed to the last show call.
     */
    public static String shownType, preloadedGameId = "", unityGameId = "", unityPlacement = "", preloadedPlacement = "", preloadedType, loadedType;
    /**
     * adActivity is the activity of the latest load on either path, and Unity shows and the
     * showLoaded delay screen start from it. showActivity is the activity last passed to
     * showPreloaded.
     */
    private static Activity adActivity = null, showActivity = null;
    /**
     * Only showPreloaded assigns appContext, so the toasts in isPreloaded and showAd use whatever
     * it last held.
     */
    private static Context adContext  = null, appContext = null;
    /**
     * Filled once by loadSettings from stored preferences. facebookName being non-null is the sign
     * that loadSettings has already run.
     */
    private static String unityName = null, admobName = null, facebookName = null, obsolete = null, dash = null, network = null, empty = null, numberDefault = null, errorSuffix = null;
    /**
     * Read by showAd: true picks the loadAndShow ads and false picks the preloaded ones. It is set
     * by the last showLoaded or showPreloaded call.
     */
    private static boolean immediate = false;
    private static AdRequest request;
    private static InterstitialAd admobAd = null;
    /**
     * loadCount counts load requests from both paths since loadSettings reset it. requestCode is
     * the request code used to start the delay screen.
     */
    private static int loadCount = 0, requestCode = 0;
    public static InterstitialAd preloadedAdmobAd = null;
    public static String adType;
    /**
     * Nearly every method and listener reassigns this field, so a listener reads whichever
     * preferences object was stored last; all of them open the same "numerical" file.
     */
    private static SharedPreferences prefs;

    /**
     * Selects the network. The lowercased value is compared for equality with facebookName,
     * admobName and unityName, so those stored values must be lowercase to match.
     */
    public static void setNetwork(String name) {
        network = name;
        // A null name throws NullPointerException here, and network stays null.
        network = network.toLowerCase();
    }

    /**
     * Runs its body only while facebookName is null, so later calls, even from another activity,
     * change nothing.
     */
    public static void loadSettings(Activity activity) {

        if (facebookName == null) {
            prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("asbestos",empty);
            numberDefault = prefs.getString("vision",empty);

            facebookName = prefs.getString("mahmud",empty);
            admobName = prefs.getString("missouri",empty);
            unityName = prefs.getString("completes",empty);
            // Falls back to the "vision" string when "exim" is absent. If neither holds an
            // integer, parseInt throws out of this method, and because facebookName is already
            // set, later calls skip the whole block.
            requestCode = Integer.parseInt(prefs.getString("exim",numberDefault));
            // Used to strip the dashes from java.sql.Date text (yyyy-mm-dd becomes yyyymmdd) in
            // per-day keys. showsToday, clicksToday and the counters need loadSettings to have run
            // first.
            dash = "-";
        }
    }

    /**
     * Returns today's count of shows recorded by showPreloaded and showLoaded under "celeron" +
     * yyyymmdd + type. A new local day starts again from 0.
     */
    public static long showsToday(Activity activity,String type) {

        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone, so removing dashes
        // gives eight digits that change at local midnight.
        String key = "celeron"+new Date(System.currentTimeMillis()).toString().replace(dash,empty)+type;
        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    /**
     * Reads the per-day counter that the click, leave-application and Unity finish listeners add
     * to for the same type; it uses the same key format as showsToday with the "thereto" prefix.
     */
    public static long clicksToday(Activity activity,String type) {

        String key = "thereto"+new Date(System.currentTimeMillis()).toString().replace(dash,empty)+type;
        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    /**
     * Every call first adds one to the stored "pulse"+type counter, so asking counts as a call
     * even when the answer is false. A freq of 0, as left by the fallback branches of priorities,
     * makes the % throw ArithmeticException, and a null argument throws NullPointerException when
     * unboxed.
     */
    public static Boolean shouldShow(Activity activity, String type, Long level, Long freq, Long days) {

        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "pulse"+type;
        Long calls = prefs.getLong(key,0);
        calls = calls + 1;
        editor.putLong(key, calls);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // next read already sees the new count.
        editor.apply();

        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        // draw is compared against days, so days of 0 blocks every show whatever the call count.
        Long draw = prefs.getLong("noble"+type,0);
        // Example: level 2, freq 3 gives true at counts 3, 6, 9 (sinceLevel 0, 3, 6) and false at
        // 4, 5, 7, 8.
        Long sinceLevel = calls-level-1;

        if (calls > level && (sinceLevel % freq == 0) && draw < days) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Loads an interstitial that shows itself once ready. level is passed on as the delay to
     * showLoaded. Any exception only logs, and shows a toast when "khazana" is true.
     */
    public static void loadAndShow(String adId, Activity activity, Long level, String type) {

        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            adContext = activity;
            // The listeners read adType only when a click happens, so a later loadAndShow changes
            // the type under which a click on an earlier ad is counted.
            adType = type;
            loadedType = type;

            // Counts load requests. isPreloaded reports false while this is still 0.
            loadCount = loadCount + 1;

            // The network is checked against AdMob, Facebook and Unity in that order; a network
            // that matches none loads nothing and, unlike preload, shows no message.
            if (network.equals(admobName)) {

                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(adId);
                request = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded(){
                        // Checks the static field, which a later loadAndShow may already have
                        // replaced with a newer ad.
                        if (admobAd != null) {
                            // An AdMob load goes straight into showLoaded, which counts the show
                            // and displays it, either after the delay screen or at once.
                            showLoaded(adActivity,level,type);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int error){
                        System.out.println(error+errorSuffix);
                        if (prefs.getBoolean("khazana",false)) {
                            Toast.makeText(adContext, error+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLeftApplication(){
                        // Leaving the app counts as a click: two of today's "thereto" counters go
                        // up, one under adType and one under the stored "photon" value. Both
                        // counts are read from prefs, not from the editor, so when "photon" equals
                        // adType the key is written twice with the same count plus one and goes up
                        // only once.
                        SharedPreferences.Editor editor = prefs.edit();

                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "thereto" + date.replace(dash, empty) + adType;
                        Long count = prefs.getLong(key, 0);
                        editor.putLong(key, count + 1);
                        date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                        count = prefs.getLong(date, 0);
                        editor.putLong(date, count + 1);
                        editor.apply();

                        // Points the shared prefs field at adActivity's handle on the same
                        // "numerical" file.
                        prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed(){
                        // called when the ad is closed
                    }
                    @Override
                    public void onAdOpened(){

                    }
                });
                admobAd.loadAd(request);

            }else if (network.equals(facebookName)) {

                // The Facebook constructor takes the placement id directly, with no separate
                // request object.
                facebookAd = new com.facebook.ads.InterstitialAd(activity,adId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("khazana",false)) {
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook is shown directly on load, bypassing showLoaded, so no "celeron"
                        // show count is recorded for it.
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "thereto" + date.replace(dash, empty) + adType;
                        Long count = prefs.getLong(key, 0);
                        editor.putLong(key, count + 1);
                        date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                        count = prefs.getLong(date, 0);
                        editor.putLong(date, count + 1);
                        editor.apply();

                        prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAd.loadAd();

            } else if (network.equals(unityName)) {

                // Unity ad id is given as "gameId#placementId"
                String[] ids = adId.split("#");
                unityGameId = "";
                unityPlacement = "";
                // An id that does not split into exactly two parts loads nothing, and the
                // "theories" message is shown only when "khazana" is true.
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacement = ids[1];
                    // A placement that is already ready is shown at once, without initialising
                    // again.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // onUnityAdsReady can fire for any placement of the game, so the equality
                        // check limits the show to the requested one. The khazana flag is also
                        // passed as the boolean initialize argument.
                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String ad) {
                                if (ad.equals(unityPlacement)) {
                                    UnityAds.show(adActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the same two click counters,
                                // while SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "thereto" + date.replace(dash, empty) + adType;
                                    Long count = prefs.getLong(key, 0);
                                    editor.putLong(key, count + 1);
                                    date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                                    count = prefs.getLong(date, 0);
                                    editor.putLong(date, count + 1);
                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "thereto" + date.replace(dash, empty) + adType;
                                    Long count = prefs.getLong(key, 0);
                                    editor.putLong(key, count + 1);
                                    date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                                    count = prefs.getLong(date, 0);
                                    editor.putLong(date, count + 1);
                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("khazana",false)) {
                                    Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("khazana",false));
                    } else {
                        UnityAds.show(adActivity, unityPlacement);
                    }
                }else {
                    if (prefs.getBoolean("khazana",false)) {
                        Toast.makeText(adContext, prefs.getString("theories",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            // A null network (setNetwork never called) fails its equals calls and lands here.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Preloads the interstitial that showPreloaded shows later. Nothing is displayed on load.
     */
    public static void preload(String adId,Activity activity,String type) {

        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            adContext = activity;
            // The preload listeners read preloadedType when a click happens, so a later preload
            // changes the type under which clicks are counted.
            preloadedType = type;
            loadedType = type;
            // Shares the counter with loadAndShow, so a load on either path is enough for
            // isPreloaded to get past its zero check.
            loadCount = loadCount + 1;
            if (network.equals(admobName)) {
                preloadedAdmobAd = new InterstitialAd(activity);
                preloadedAdmobAd.setAdUnitId(adId);
                request = new AdRequest.Builder().build();
                preloadedAdmobAd.setAdListener(new AdListener(){
                    // Left empty on purpose: readiness is polled through isPreloaded instead.
                    @Override
                    public void onAdLoaded(){
                    }

                    @Override
                    public void onAdFailedToLoad(int error){
                        // Failures are logged under the "bomb" tag with errorSuffix appended.
                        Log.e("bomb",error+errorSuffix);
                        if (prefs.getBoolean("khazana",false)) {
                            Toast.makeText(adContext, error+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLeftApplication(){

                        SharedPreferences.Editor editor = prefs.edit();

                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "thereto" + date.replace(dash, empty) + preloadedType;
                        Long count = prefs.getLong(key, 0);
                        editor.putLong(key, count + 1);
                        date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                        count = prefs.getLong(date, 0);
                        editor.putLong(date, count + 1);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed(){
                        // called when the ad is closed
                    }
                    @Override
                    public void onAdOpened(){

                    }
                });
                preloadedAdmobAd.loadAd(request);
            }else if (network.equals(facebookName)) {

                preloadedFacebookAd = new com.facebook.ads.InterstitialAd(activity,adId);
                preloadedFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("bomb",adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("khazana",false)) {
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                    }
                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();

                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "thereto" + date.replace(dash, empty) + preloadedType;
                        Long count = prefs.getLong(key, 0);
                        editor.putLong(key, count + 1);
                        date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                        count = prefs.getLong(date, 0);
                        editor.putLong(date, count + 1);
                        editor.apply();

                        prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                preloadedFacebookAd.loadAd();
            }else if (network.equals(unityName)) {

                // Uses the same "gameId#placementId" format as loadAndShow, but a malformed id
                // here leaves both ids empty and gives no message.
                String[] ids = adId.split("#");
                preloadedGameId = "";
                preloadedPlacement = "";
                if (ids.length == 2) {
                    preloadedGameId = ids[0];
                    preloadedPlacement = ids[1];
                    // When the placement is already ready nothing else is done, and isPreloaded
                    // reports true at once.
                    if (!UnityAds.isReady(preloadedPlacement)) {
                        UnityAds.initialize(adActivity, preloadedGameId, new IUnityAdsListener() {
                            // Readiness is ignored here; the placement is shown later by showAd via
                            // preloadedPlacement.
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "thereto" + date.replace(dash, empty) + preloadedType;
                                    Long count = prefs.getLong(key, 0);
                                    editor.putLong(key, count + 1);
                                    date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                                    count = prefs.getLong(date, 0);
                                    editor.putLong(date, count + 1);
                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "thereto" + date.replace(dash, empty) + preloadedType;
                                    Long count = prefs.getLong(key, 0);
                                    editor.putLong(key, count + 1);
                                    date = "thereto" + date.replace(dash, empty) + prefs.getString("photon",empty);
                                    count = prefs.getLong(date, 0);
                                    editor.putLong(date, count + 1);
                                    editor.apply();

                                    prefs = adActivity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("khazana",false)) {
                                    Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("khazana",false));
                    }
                }
            }else {
                // Reached when the network matches none of the three stored names; this path reads
                // "theories" through adContext's preferences.
                if (prefs.getBoolean("khazana",false)) {
                    Toast.makeText(adContext, adContext.getSharedPreferences("numerical", Context.MODE_PRIVATE).getString("theories",empty), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            System.out.println(e.getMessage());
            Log.e("bomb",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Reports whether the preloaded ad can be shown now. It needs a prior load, and the caller must
     * be the same activity class that loaded it.
     */
    public static boolean isPreloaded(Activity activity) {

        if (adActivity == null) {
            return false;
        }else if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);

        // Compares class names only, so a new instance of the same activity class, such as one
        // created again after a rotation, still counts as the loader.
        if (adActivity.getLocalClassName().equals(activity.getLocalClassName()) == false) {
            return false;
        }
        try {
            // Zero means no load on either path since loadSettings ran.
            if (loadCount == 0) {
                return false;
            }
            if (network.equals(admobName)) {
                if (preloadedAdmobAd == null) {
                    return false;
                }else {
                    // isLoaded stays false while the request is pending and after it fails.
                    return preloadedAdmobAd.isLoaded();
                }
            }else if (network.equals(facebookName)) {
                if (preloadedFacebookAd == null) {
                    return false;
                }else {
                    return preloadedFacebookAd.isAdLoaded();
                }
            }else if (network.equals(unityName)) {
                // As a side effect, this clears the loadAndShow path's Unity ids, so a later
                // immediate showAd call passes an empty placement.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(preloadedPlacement);
            } else {
                if (prefs.getBoolean("khazana",false)) {
                    Toast.makeText(appContext, prefs.getString("theories",empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad. immediate is set false so showAd picks preloadedAdmobAd,
     * preloadedFacebookAd or preloadedPlacement. A null adActivity fails in the catch.
     */
    public static void showPreloaded(Activity activity,long delay,String type) {

        prefs = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);
        // Set before the try, so even the early return below leaves showAd choosing the preloaded
        // ads.
        immediate = false;

        try {
            showActivity = activity;

            appContext = activity.getApplicationContext();
            // A call from a different activity class shows the "deductions" message and returns
            // before anything is counted or shown. A null adActivity throws here and ends in the
            // catch.
            if (adActivity.getLocalClassName().equals(showActivity.getLocalClassName()) == false) {
                if (prefs.getBoolean("khazana",false)) {
                    Toast.makeText(appContext, prefs.getString("deductions",empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownType = type;

            // The show is counted before display, so it counts even when showAd later finds no ad
            // to show. The two keys follow the same "photon" pattern as the click counters.
            SharedPreferences.Editor editor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String key = "celeron"+date.replace(dash,empty)+type;
            Long count = prefs.getLong(key,0);
            editor.putLong(key,count+1);
            date = "celeron"+date.replace(dash,empty)+prefs.getString("photon",empty);
            count = prefs.getLong(date,0);
            editor.putLong(date,count+1);
            editor.apply();

            prefs = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);

            // A nonzero delay shows the dwarakadaas screen first. The ad then waits for
            // onActivityResult to receive request code requestCode with RESULT_OK.
            if (delay != 0) {
                // The delay goes in the "anarghya" extra and the stored "annex" string goes along
                // with it.
                Intent intent = new Intent(appContext,dwarakadaas.class);
                intent.putExtra("anarghya",delay);
                intent.putExtra("annex",prefs.getString("annex",empty));
                // The result returns to showActivity, which has to pass it to
                // technical.onActivityResult for the ad to appear.
                showActivity.startActivityForResult(intent,requestCode);
            }else {
                showAd();
            }

        }catch(Exception e){
            Log.e("bomb",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of showPreloaded for the loadAndShow ad. immediate is set true so showAd picks
     * admobAd, facebookAd or unityPlacement. The screen is started from adActivity and adContext as
     * set by loadAndShow, not from activity.
     */
    public static void showLoaded(Activity activity,long delay,String type) {

        // Unlike showPreloaded, this never checks the activity class, and it keeps adActivity from
        // the last load.
        prefs = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);
        immediate = true;
        try {

            shownType = type;

            SharedPreferences.Editor editor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String key = "celeron"+date.replace(dash,empty)+type;
            Long count = prefs.getLong(key,0);
            editor.putLong(key,count+1);
            date = "celeron"+date.replace(dash,empty)+prefs.getString("photon",empty);
            count = prefs.getLong(date,0);
            editor.putLong(date,count+1);
            editor.apply();

            prefs = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);

            if (delay != 0) {

                // Only this delay path writes "partially" into "ekanath"; showAd later overwrites
                // it with "enthusiasm" before showing.
                prefs.edit().putString("ekanath",prefs.getString("partially",empty)).apply();

                Intent intent = new Intent(adContext,dwarakadaas.class);
                intent.putExtra("anarghya",delay);
                intent.putExtra("annex",prefs.getString("annex",empty));
                // Started from adActivity, the activity that called loadAndShow or preload most
                // recently.
                adActivity.startActivityForResult(intent,requestCode);
            }else {
                showAd();
            }

        }catch(Exception e){
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The activity is used only for toasts. A null network skips everything, and Unity needs no
     * cleanup here.
     */
    public static void release(Activity activity) {

        try {
            if (network != null) {

                // AdMob ads are released only by dropping the references, while the Facebook
                // branch destroys its ads and keeps the fields.
                if (network.equals(admobName)) {

                    if (preloadedAdmobAd != null) {
                        preloadedAdmobAd = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (network.equals(facebookName)) {
                    if (preloadedFacebookAd != null) {
                        preloadedFacebookAd.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }

                } else if (network.equals(unityName)) {

                }else {
                    if (prefs.getBoolean("khazana",false)) {
                        Toast.makeText(activity, prefs.getString("theories",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage());
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A RESULT_OK result calls showAd, which shows the ad chosen by network and by immediate as
     * left by the last show call; other results leave the ad unshown.
     */
    static void onActivityResult(int requestCode,int resultCode, Intent data) {

        if (requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    // Shows the prepared interstitial of the active ad network
    static void showAd() {
        try {

            // The "enthusiasm" value is copied to "ekanath" just before each show, replacing what
            // the showLoaded delay path stored there.
            String mark = prefs.getString("enthusiasm",empty);

            if (network.equals(admobName)) {
                // immediate was set by the last showPreloaded or showLoaded call and selects which
                // of the two loaded ads is shown.
                if (immediate) {

                    // When the chosen AdMob or Facebook ad is null, nothing is shown and "ekanath"
                    // keeps its old value.
                    if (admobAd != null) {
                        prefs.edit().putString("ekanath",mark).apply();
                        admobAd.show();
                    }
                } else {

                    if (preloadedAdmobAd != null) {
                        prefs.edit().putString("ekanath",mark).apply();
                        preloadedAdmobAd.show();
                    }
                }
            }else if (network.equals(facebookName)) {
                if (immediate) {
                    if (facebookAd != null) {
                        prefs.edit().putString("ekanath",mark).apply();
                        facebookAd.show();
                    }
                }
                else {
                    if (preloadedFacebookAd != null) {
                        prefs.edit().putString("ekanath",mark).apply();
                        preloadedFacebookAd.show();
                    }
                }
            } else if (network.equals(unityName)) {
                // Unity always writes "ekanath" and shows from adActivity, using the placement of
                // whichever path immediate selects.
                if (immediate) {
                    prefs.edit().putString("ekanath",mark).apply();
                    UnityAds.show(adActivity,unityPlacement);
                } else {
                    prefs.edit().putString("ekanath",mark).apply();
                    UnityAds.show(adActivity,preloadedPlacement);
                }
            }else {
                if (prefs.getBoolean("khazana",false)) {
                    Toast.makeText(appContext, prefs.getString("theories",empty), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage());
            if (prefs.getBoolean("khazana",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
