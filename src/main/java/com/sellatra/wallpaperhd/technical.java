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
 * Static helper that drives one of three interstitial networks. The "tribe" path (crew, erotik,
 * prahlad, coli) shows as soon as it loads. The "military" path (dragging, poetry, spain, clothes)
 * is preloaded and shown later by lund. Both paths share this static state, so a second load
 * replaces the first.
 */
public class technical {

    private static com.facebook.ads.InterstitialAd poetry = null, erotik = null;
    public static String girlfriend, spain = "", prahlad = "", coli = "", clothes = "", stokes, sampling;
    private static Activity tried = null, intranet = null;
    private static Context citrus  = null, includes = null;
    private static String executable = null, pankaj = null, eclipse = null, obsolete = null, tigers = null, leukemia = null, patience = null, prelude = null, rolex = null;
    private static boolean headed = false;
    private static AdRequest monica;
    private static InterstitialAd crew = null;
    private static int travesti = 0, rico = 0;
    public static InterstitialAd dragging = null;
    public static String hara;
    private static SharedPreferences indy;

    /**
     * Selects the network. The lowercased value is compared for equality with eclipse, pankaj and
     * executable, so those stored values must be lowercase to match.
     */
    public static void debugger(String s) {
        leukemia = s;
        leukemia = leukemia.toLowerCase();
    }

    /**
     * Loads the network keys and settings from the "numerical" preferences once. Missing keys
     * become "", which is non-null, so later calls skip this block.
     */
    public static void havoc(Activity activity) {

        if (eclipse == null) {
            indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
            travesti = 0;
            patience = "";
            rolex = indy.getString("asbestos",patience);
            prelude = indy.getString("vision",patience);

            eclipse = indy.getString("mahmud",patience);
            pankaj = indy.getString("missouri",patience);
            executable = indy.getString("completes",patience);
            // Read from "exim", falling back to the "vision" value. Whichever is used must hold an
            // integer string, or parseInt throws here outside any catch.
            rico = Integer.parseInt(indy.getString("exim",prelude));
            // Used to strip the dashes from java.sql.Date text (yyyy-mm-dd becomes yyyymmdd) in
            // per-day keys. presenters, sheets and the counters need havoc to have run first.
            tigers = "-";
        }
    }

    /**
     * Returns today's count of shows recorded by lund and algebra under "celeron" + yyyymmdd +
     * want. A new local day starts again from 0.
     */
    public static long presenters(Activity activity,String want) {

        String thurs = "celeron"+new Date(System.currentTimeMillis()).toString().replace(tigers,patience)+want;
        indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        return indy.getLong(thurs,0);
    }

    /**
     * Returns today's count stored under "thereto" keys, which the click, left-application and
     * Unity finish handlers increment.
     */
    public static long sheets(Activity activity,String want) {

        String thurs = "thereto"+new Date(System.currentTimeMillis()).toString().replace(tigers,patience)+want;
        indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        return indy.getLong(thurs,0);
    }

    /**
     * Decides whether this call should show an ad. The persisted "pulse" counter rises on every
     * call, whether or not the answer is true. It is true once the counter passes level, then
     * every freq-th call, while "noble"+type stays below days. freq must be nonzero; zero throws
     * ArithmeticException.
     */
    public static Boolean occult(Activity tried, String type, Long level, Long freq, Long days) {

        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = indy.edit();
        String s = "pulse"+type;
        Long abc = indy.getLong(s,0);
        abc = abc + 1;
        editor.putLong(s, abc);
        editor.apply();

        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        Long xyz = indy.getLong("noble"+type,0);
        // Example: level 2, freq 3 gives true at counts 3, 6, 9 (mno 0, 3, 6) and false at 4, 5,
        // 7, 8.
        Long mno = abc-level-1;

        if (abc > level && (mno % freq == 0) && xyz < days) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Loads an interstitial that shows itself once ready. level is passed on as the delay to
     * algebra. Any exception only logs, and shows a toast when "khazana" is true.
     */
    public static void tribe(String s, Activity activity, Long level, String type) {

        indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        try {
            tried = activity;
            citrus = activity;
            hara = type;
            sampling = type;
            obsolete = obsolete;

            // Counts load requests. userpic reports false while this is still 0.
            travesti = travesti + 1;

            if (leukemia.equals(pankaj)) {

                crew = new InterstitialAd(activity);
                crew.setAdUnitId(s);
                monica = new AdRequest.Builder().build();
                crew.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded(){
                        if (crew != null) {
                            // An AdMob load goes straight into algebra, which counts the show and
                            // displays it, either after the delay screen or at once.
                            algebra(tried,level,type);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int error){
                        System.out.println(error+rolex);
                        if (indy.getBoolean("khazana",false)) {
                            Toast.makeText(citrus, error+rolex, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLeftApplication(){
                        SharedPreferences.Editor editor = indy.edit();

                        // Each click adds 1 both to today's per-type key and to today's key for
                        // the "photon" value, so two counters move per event.
                        String gurjarati = new Date(System.currentTimeMillis()).toString();
                        String kashi = "thereto" + gurjarati.replace(tigers, patience) + hara;
                        Long rq = indy.getLong(kashi, 0);
                        editor.putLong(kashi, rq + 1);
                        gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                        rq = indy.getLong(gurjarati, 0);
                        editor.putLong(gurjarati, rq + 1);
                        editor.apply();

                        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed(){
                        // called when the ad is closed
                    }
                    @Override
                    public void onAdOpened(){

                    }
                });
                crew.loadAd(monica);

            }else if (leukemia.equals(eclipse)) {

                erotik = new com.facebook.ads.InterstitialAd(activity,s);
                erotik.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (indy.getBoolean("khazana",false)) {
                            Toast.makeText(citrus, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook is shown directly on load, bypassing algebra, so no "celeron"
                        // show count is recorded for it.
                        if (erotik != null) {
                            erotik.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = indy.edit();

                        String gurjarati = new Date(System.currentTimeMillis()).toString();
                        String kashi = "thereto" + gurjarati.replace(tigers, patience) + hara;
                        Long rq = indy.getLong(kashi, 0);
                        editor.putLong(kashi, rq + 1);
                        gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                        rq = indy.getLong(gurjarati, 0);
                        editor.putLong(gurjarati, rq + 1);
                        editor.apply();

                        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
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

                erotik.loadAd();

            } else if (leukemia.equals(executable)) {

                // Unity ad id is given as "gameId#placementId"
                String[] as = s.split("#");
                // Cleared first so a malformed id leaves no stale game or placement id behind.
                prahlad = "";
                coli = "";
                if (as.length == 2) {
                    prahlad = as[0];
                    coli = as[1];
                    // A placement that is already ready is shown at once, without initialising again.
                    if (!UnityAds.isReady(coli)) {
                        UnityAds.initialize(tried, prahlad, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String ad) {
                                // Only the requested placement is shown; readiness of other
                                // placements is ignored.
                                if (ad.equals(coli)) {
                                    UnityAds.show(tried, coli);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both count as a "thereto" event; SKIPPED
                                // records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = indy.edit();

                                    String gurjarati = new Date(System.currentTimeMillis()).toString();
                                    String kashi = "thereto" + gurjarati.replace(tigers, patience) + hara;
                                    Long rq = indy.getLong(kashi, 0);
                                    editor.putLong(kashi, rq + 1);
                                    gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                                    rq = indy.getLong(gurjarati, 0);
                                    editor.putLong(gurjarati, rq + 1);
                                    editor.apply();

                                    indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = indy.edit();

                                    String gurjarati = new Date(System.currentTimeMillis()).toString();
                                    String kashi = "thereto" + gurjarati.replace(tigers, patience) + hara;
                                    Long rq = indy.getLong(kashi, 0);
                                    editor.putLong(kashi, rq + 1);
                                    gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                                    rq = indy.getLong(gurjarati, 0);
                                    editor.putLong(gurjarati, rq + 1);
                                    editor.apply();

                                    indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (indy.getBoolean("khazana",false)) {
                                    Toast.makeText(citrus, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, indy.getBoolean("khazana",false));
                    } else {
                        UnityAds.show(tried, coli);
                    }
                }else {
                    // Reached when the Unity id does not split into exactly two parts on "#".
                    if (indy.getBoolean("khazana",false)) {
                        Toast.makeText(citrus, indy.getString("theories",patience), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            // A null leukemia (debugger never called) fails its equals calls and lands here.
            System.out.println(e.getMessage());
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(citrus, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Preloads the interstitial that lund shows later. Nothing is displayed on load.
     */
    public static void military(String s,Activity activity,String type) {

        indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);
        try {
            tried = activity;
            citrus = activity;
            obsolete = obsolete;
            stokes = type;
            sampling = type;
            travesti = travesti + 1;
            if (leukemia.equals(pankaj)) {
                dragging = new InterstitialAd(activity);
                dragging.setAdUnitId(s);
                monica = new AdRequest.Builder().build();
                dragging.setAdListener(new AdListener(){
                    // Left empty on purpose: readiness is polled through userpic instead.
                    @Override
                    public void onAdLoaded(){
                    }

                    @Override
                    public void onAdFailedToLoad(int error){
                        Log.e("bomb",error+rolex);
                        if (indy.getBoolean("khazana",false)) {
                            Toast.makeText(citrus, error+rolex, Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLeftApplication(){

                        SharedPreferences.Editor editor = indy.edit();

                        String gurjarati = new Date(System.currentTimeMillis()).toString();
                        String kashi = "thereto" + gurjarati.replace(tigers, patience) + stokes;
                        Long rq = indy.getLong(kashi, 0);
                        editor.putLong(kashi, rq + 1);
                        gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                        rq = indy.getLong(gurjarati, 0);
                        editor.putLong(gurjarati, rq + 1);
                        editor.apply();
                        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed(){
                        // called when the ad is closed
                    }
                    @Override
                    public void onAdOpened(){

                    }
                });
                dragging.loadAd(monica);
            }else if (leukemia.equals(eclipse)) {

                poetry = new com.facebook.ads.InterstitialAd(activity,s);
                poetry.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("bomb",adError.getErrorMessage()+rolex);
                        if (indy.getBoolean("khazana",false)) {
                            Toast.makeText(citrus, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                    }
                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = indy.edit();

                        String gurjarati = new Date(System.currentTimeMillis()).toString();
                        String kashi = "thereto" + gurjarati.replace(tigers, patience) + stokes;
                        Long rq = indy.getLong(kashi, 0);
                        editor.putLong(kashi, rq + 1);
                        gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                        rq = indy.getLong(gurjarati, 0);
                        editor.putLong(gurjarati, rq + 1);
                        editor.apply();

                        indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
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
                poetry.loadAd();
            }else if (leukemia.equals(executable)) {

                String[] as = s.split("#");
                spain = "";
                clothes = "";
                if (as.length == 2) {
                    spain = as[0];
                    clothes = as[1];
                    if (!UnityAds.isReady(clothes)) {
                        UnityAds.initialize(tried, spain, new IUnityAdsListener() {
                            // Readiness is ignored here; the placement is shown later by pools via
                            // clothes.
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = indy.edit();

                                    String gurjarati = new Date(System.currentTimeMillis()).toString();
                                    String kashi = "thereto" + gurjarati.replace(tigers, patience) + stokes;
                                    Long rq = indy.getLong(kashi, 0);
                                    editor.putLong(kashi, rq + 1);
                                    gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                                    rq = indy.getLong(gurjarati, 0);
                                    editor.putLong(gurjarati, rq + 1);
                                    editor.apply();

                                    indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = indy.edit();

                                    String gurjarati = new Date(System.currentTimeMillis()).toString();
                                    String kashi = "thereto" + gurjarati.replace(tigers, patience) + stokes;
                                    Long rq = indy.getLong(kashi, 0);
                                    editor.putLong(kashi, rq + 1);
                                    gurjarati = "thereto" + gurjarati.replace(tigers, patience) + indy.getString("photon",patience);
                                    rq = indy.getLong(gurjarati, 0);
                                    editor.putLong(gurjarati, rq + 1);
                                    editor.apply();

                                    indy = tried.getSharedPreferences("numerical", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (indy.getBoolean("khazana",false)) {
                                    Toast.makeText(citrus, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, indy.getBoolean("khazana",false));
                    }
                }
            }else {
                // An unknown network value only produces the "theories" toast, and only when
                // "khazana" is true.
                if (indy.getBoolean("khazana",false)) {
                    Toast.makeText(citrus, citrus.getSharedPreferences("numerical", Context.MODE_PRIVATE).getString("theories",patience), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            System.out.println(e.getMessage());
            Log.e("bomb",e.getMessage()+rolex);
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(citrus, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Reports whether the military ad can be shown now. It needs a prior load, and the caller must
     * be the same activity class that loaded it.
     */
    public static boolean userpic(Activity activity) {

        if (tried == null) {
            return false;
        }else if (activity == null) {
            return false;
        }
        indy = activity.getSharedPreferences("numerical", Context.MODE_PRIVATE);

        // The comparison uses class names, so a different instance of the same activity class
        // still passes.
        if (tried.getLocalClassName().equals(activity.getLocalClassName()) == false) {
            return false;
        }
        try {
            if (travesti == 0) {
                return false;
            }
            if (leukemia.equals(pankaj)) {
                if (dragging == null) {
                    return false;
                }else {
                    return dragging.isLoaded();
                }
            }else if (leukemia.equals(eclipse)) {
                if (poetry == null) {
                    return false;
                }else {
                    return poetry.isAdLoaded();
                }
            }else if (leukemia.equals(executable)) {
                // As a side effect, this clears the tribe path's Unity ids, so a later headed
                // pools call passes an empty placement.
                prahlad = "";
                coli = "";
                return UnityAds.isReady(clothes);
            } else {
                if (indy.getBoolean("khazana",false)) {
                    Toast.makeText(includes, indy.getString("theories",patience), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage()+rolex);
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(includes, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded military ad. headed is set false so pools picks dragging, poetry or
     * clothes. A null tried fails in the catch.
     */
    public static void lund(Activity activity,long delay,String type) {

        indy = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);
        headed = false;

        try {
            intranet = activity;

            includes = activity.getApplicationContext();
            // Refuses to show from an activity class other than the one that loaded the ad,
            // showing the "deductions" toast instead.
            if (tried.getLocalClassName().equals(intranet.getLocalClassName()) == false) {
                if (indy.getBoolean("khazana",false)) {
                    Toast.makeText(includes, indy.getString("deductions",patience), Toast.LENGTH_LONG).show();
                }
                return;
            }

            girlfriend = type;

            SharedPreferences.Editor editor = indy.edit();

            // The show is counted before it happens, so a later failing show still counts for
            // today.
            String gurjarati = new Date(System.currentTimeMillis()).toString();
            String kashi = "celeron"+gurjarati.replace(tigers,patience)+type;
            Long rq = indy.getLong(kashi,0);
            editor.putLong(kashi,rq+1);
            gurjarati = "celeron"+gurjarati.replace(tigers,patience)+indy.getString("photon",patience);
            rq = indy.getLong(gurjarati,0);
            editor.putLong(gurjarati,rq+1);
            editor.apply();

            indy = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);

            // A nonzero delay shows the dwarakadaas screen first. The ad then waits for lesbos to
            // receive request code rico with RESULT_OK.
            if (delay != 0) {
                Intent intent = new Intent(includes,dwarakadaas.class);
                intent.putExtra("anarghya",delay);
                intent.putExtra("annex",indy.getString("annex",patience));
                intranet.startActivityForResult(intent,rico);
            }else {
                pools();
            }

        }catch(Exception e){
            Log.e("bomb",e.getMessage()+rolex);
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(includes, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counterpart of lund for the tribe ad. headed is set true so pools picks crew, erotik or
     * coli. The screen is started from tried and citrus as set by tribe, not from activity.
     */
    public static void algebra(Activity activity,long delay,String type) {

        indy = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);
        headed = true;
        try {

            girlfriend = type;

            SharedPreferences.Editor editor = indy.edit();

            String gurjarati = new Date(System.currentTimeMillis()).toString();
            String kashi = "celeron"+gurjarati.replace(tigers,patience)+type;
            Long rq = indy.getLong(kashi,0);
            editor.putLong(kashi,rq+1);
            gurjarati = "celeron"+gurjarati.replace(tigers,patience)+indy.getString("photon",patience);
            rq = indy.getLong(gurjarati,0);
            editor.putLong(gurjarati,rq+1);
            editor.apply();

            indy = activity.getSharedPreferences("numerical",Context.MODE_PRIVATE);

            if (delay != 0) {

                // Only this delay path writes "partially" into "ekanath"; pools later overwrites
                // it with "enthusiasm" before showing.
                indy.edit().putString("ekanath",indy.getString("partially",patience)).apply();

                Intent intent = new Intent(citrus,dwarakadaas.class);
                intent.putExtra("anarghya",delay);
                intent.putExtra("annex",indy.getString("annex",patience));
                tried.startActivityForResult(intent,rico);
            }else {
                pools();
            }

        }catch(Exception e){
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(citrus, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the ads of the current network. AdMob references are only dropped, Facebook ones
     * are destroyed but kept referenced, and Unity needs nothing.
     */
    public static void muze(Activity activity) {

        try {
            if (leukemia != null) {

                if (leukemia.equals(pankaj)) {

                    if (dragging != null) {
                        dragging = null;
                    }
                    if (crew != null) {
                        crew = null;
                    }
                } else if (leukemia.equals(eclipse)) {
                    if (poetry != null) {
                        poetry.destroy();
                    }
                    if (erotik != null) {
                        erotik.destroy();
                    }

                } else if (leukemia.equals(executable)) {

                }else {
                    if (indy.getBoolean("khazana",false)) {
                        Toast.makeText(activity, indy.getString("theories",patience), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage());
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be forwarded from the activity's onActivityResult. Any other request code, or a result
     * other than RESULT_OK, shows no ad.
     */
    static void lesbos(int requestCode,int resultCode, Intent data) {

        if (requestCode == rico) {
            if (resultCode == Activity.RESULT_OK) {
                pools();
            }
        }
    }

    // Shows the prepared interstitial of the active ad network
    static void pools() {
        try {

            // Written to "ekanath" just before each show, and only when a show is attempted.
            String ab = indy.getString("enthusiasm",patience);

            if (leukemia.equals(pankaj)) {
                // headed was set by the last lund or algebra call and selects which of the two
                // loaded ads is shown.
                if (headed) {

                    if (crew != null) {
                        indy.edit().putString("ekanath",ab).apply();
                        crew.show();
                    }
                } else {

                    if (dragging != null) {
                        indy.edit().putString("ekanath",ab).apply();
                        dragging.show();
                    }
                }
            }else if (leukemia.equals(eclipse)) {
                if (headed) {
                    if (erotik != null) {
                        indy.edit().putString("ekanath",ab).apply();
                        erotik.show();
                    }
                }
                else {
                    if (poetry != null) {
                        indy.edit().putString("ekanath",ab).apply();
                        poetry.show();
                    }
                }
            } else if (leukemia.equals(executable)) {
                if (headed) {
                    indy.edit().putString("ekanath",ab).apply();
                    // Unity placements are shown without a readiness check here, unlike the AdMob
                    // and Facebook null checks.
                    UnityAds.show(tried,coli);
                } else {
                    indy.edit().putString("ekanath",ab).apply();
                    UnityAds.show(tried,clothes);
                }
            }else {
                if (indy.getBoolean("khazana",false)) {
                    Toast.makeText(includes, indy.getString("theories",patience), Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            Log.e("bomb",e.getMessage());
            if (indy.getBoolean("khazana",false)) {
                Toast.makeText(includes, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
