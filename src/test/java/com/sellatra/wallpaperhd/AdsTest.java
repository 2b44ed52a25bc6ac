/*
 * Drives the ad jobs end to end through the launched gallery screen. Each test first calls
 * launch() so that the settings and the default config exist in "numerical". It then calls
 * launchWith(), which rewrites the stored config's presidents, start line and gallery line and
 * starts again, so the second start reads them. Results are read back from preferences: per-day
 * counters through today(), the "ekanath" setting compared with other settings, and debug under
 * "khazana". Facebook shows are read from the log, and the static technical.preloadedAdmobAd is
 * checked directly.
 */
package com.sellatra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

public class AdsTest extends AppTest {

    /**
     * setting() gives "" for a missing key, so this throws NumberFormatException until a first
     * launch has stored "memphis".
     */
    private long memphis() {
        return Long.parseLong(setting("memphis"));
    }

    /** After a first start has loaded the settings: stores a config with these lines and starts on it. */
    private ActivityController<wonderland> launchWith(String presidents, String startLine, String galleryLine) throws Exception {
        // The copy is tagged with memphis, the version a first start stores under "karen". Without
        // Play services, a copy tagged below memphis is not applied, as RemoteConfigTest shows.
        storeConfig(presidents, startLine, galleryLine, memphis());
        return launch();
    }

    /**
     * True when anything was logged under the tag. The Facebook interstitial logs under "Facebook"
     * only when a loaded ad is shown, so an entry proves a show.
     */
    private boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** An AdMob start ad is loaded, counted and shown at once. */
    @Test
    public void admobStartAdIsCountedAndShown() throws Exception {
        // The first launch stores the settings that setting() reads below. memphis() and line()
        // both need them before launchWith can build the config.
        launch();
        launchWith(setting("solicitors"), line(0, setting("missouri"), "admob-start"), "");

        // A single start with a show cap of 5 counts exactly one show, under both the "rumsfeld"
        // and the "photon" type.
        assertEquals(1, today("celeron", setting("rumsfeld")));
        assertEquals(1, today("celeron", setting("photon")));
        assertEquals(setting("enthusiasm"), setting("ekanath"));
    }

    /** Facebook shows on load; Unity shows when ready, or at once when already ready, and counts the finished show; failures and unknown networks show nothing. */
    @Test
    public void otherNetworksAndFailedLoads() throws Exception {
        launch();
        launchWith(setting("solicitors"), line(0, setting("mahmud"), "facebook-start"), "");
        assertTrue(logged("Facebook"));

        // The first Unity start counts one finished show under "thereto". The second start meets
        // an ad that is already ready and shows it at once, so the count goes from 1 to 2.
        launchWith(setting("solicitors"), line(0, setting("completes"), "game#start-placement"), "");
        assertEquals(1, today("thereto", setting("rumsfeld")));
        launchWith(setting("solicitors"), line(0, setting("completes"), "game#start-placement"), "");
        assertEquals(2, today("thereto", setting("rumsfeld")));

        // A blank id and an unknown network name each show nothing. The show counter stays at 0
        // and "ekanath" keeps its "serbia" value.
        launchWith(setting("solicitors"), line(0, setting("missouri"), " "), "");
        launchWith(setting("solicitors"), line(0, "elsewhere", "some-id"), "");
        assertEquals(0, today("celeron", setting("rumsfeld")));
        assertEquals(setting("serbia"), setting("ekanath"));
    }

    /** Today's shows at the first field, or clicks at the third, stop the start ad. */
    @Test
    public void dailyCapsStopTheAd() throws Exception {
        launch();
        // line() puts 5 in the show cap, so 5 shows already counted today meet it. The start ad is
        // skipped and the count stays at 5.
        prefs().edit().putLong(todayKey("celeron", setting("rumsfeld")), 5).commit();
        launchWith(setting("solicitors"), line(0, setting("missouri"), "admob-capped"), "");
        assertEquals(5, today("celeron", setting("rumsfeld")));

        // Shows are reset to 0 and clicks set to 5, which meets the click cap of 5 from line().
        // The show counter therefore stays at 0.
        prefs().edit().putLong(todayKey("celeron", setting("rumsfeld")), 0).putLong(todayKey("thereto", setting("rumsfeld")), 5).commit();
        launchWith(setting("solicitors"), line(0, setting("missouri"), "admob-capped"), "");
        assertEquals(0, today("celeron", setting("rumsfeld")));
        assertEquals(setting("serbia"), setting("ekanath"));
    }

    /** The gallery ad is preloaded, shown after johnston + 5 thumbnail views, and preloaded again on return. */
    @Test
    public void galleryAdAfterThumbnailViews() throws Exception {
        launch();
        ActivityController<wonderland> controller = launchWith(setting("solicitors"), "", line(0, setting("missouri"), "admob-gallery"));
        wonderland activity = controller.get();
        Gallery gallery = activity.findViewById(R.id.institute);
        // "seite" holds the stored config's johnston value. For example, with seite 3 the first 8
        // views show nothing and the 9th shows the ad.
        long johnston = Long.parseLong(setting("seite"));
        assertTrue(technical.preloadedAdmobAd.isLoaded());

        // viewCount is reset so that views made while the gallery was filled do not count toward
        // the threshold.
        activity.viewCount = 0;
        for (int i = 0; i < johnston + 5; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, today("celeron", setting("study")));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, today("celeron", setting("study")));
        assertEquals(setting("enthusiasm"), setting("ekanath"));

        // pause().resume() must build a new ad object rather than reuse the shown one.
        // assertNotSame checks identity, and isLoaded checks that the new object has filled.
        InterstitialAd shown = technical.preloadedAdmobAd;
        controller.pause().resume();
        settle();
        assertNotSame(shown, technical.preloadedAdmobAd);
        assertTrue(technical.preloadedAdmobAd.isLoaded());
    }

    /** A finished Unity gallery ad is counted under the gallery ad's type. */
    @Test
    public void unityGalleryAdFinishIsCountedForTheGallery() throws Exception {
        launch();
        wonderland activity = launchWith(setting("solicitors"), "", line(0, setting("completes"), "game#gallery-placement")).get();
        Gallery gallery = activity.findViewById(R.id.institute);

        activity.viewCount = 0;
        // Using i <= seite + 5 makes seite + 6 views, one past the threshold, so the ad is shown
        // exactly once.
        for (int i = 0; i <= Long.parseLong(setting("seite")) + 5; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }

        assertEquals(1, today("celeron", setting("study")));
        // The finished Unity show is counted under "thereto" with the gallery's type "study", not
        // with the start type.
        assertEquals(1, today("thereto", setting("study")));
    }

    /** With a delay, the delay screen shows "annex", returns RESULT_OK after it, and the gallery then shows the ad. */
    @Test
    public void delayScreenThenAd() throws Exception {
        // The 1500 ms goes into the line's delay field and reaches the delay screen as its wait
        // before RESULT_OK.
        long delay = 1500;
        launch();
        wonderland activity = launchWith(setting("solicitors"), line(delay, setting("missouri"), "admob-delayed"), "").get();
        // While the delay screen is open and before any show, "ekanath" already holds the
        // "partially" value.
        assertEquals(setting("partially"), setting("ekanath"));

        // Robolectric records startActivityForResult instead of running it, so the test builds the
        // delay screen itself from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(dwarakadaas.class.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(dwarakadaas.class, request.intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(setting("ivory"), ((TextView) content.getChildAt(0)).getText().toString());

        // Idling 1400 ms leaves the screen open. The next 200 ms pass the 1500 ms mark, so the
        // posted Runnable sets RESULT_OK and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - 100));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Handing RESULT_OK back to the gallery is what makes it show the ad, which turns
        // "ekanath" to "enthusiasm".
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(setting("enthusiasm"), setting("ekanath"));
    }

    /** A presidents value equal to "despite" turns debug on and runs neither ad block. */
    @Test
    public void debugConfigRunsNoAds() throws Exception {
        launch();
        // Either line would show an ad on its own, so zero counts prove that the "despite" value
        // skips both blocks.
        launchWith(setting("despite"), line(0, setting("missouri"), "admob-debug"), line(0, setting("missouri"), "admob-debug-gallery"));

        assertTrue(prefs().getBoolean("khazana", false));
        assertEquals(0, today("celeron", setting("rumsfeld")));
        assertEquals(setting("serbia"), setting("ekanath"));
    }

    /** Destroying the gallery releases the ads and cancels a running decode. */
    @Test
    public void closeReleasesAdsAndCancelsDecode() throws Exception {
        launch();
        ActivityController<wonderland> controller = launchWith(setting("solicitors"), "", line(0, setting("missouri"), "admob-close"));
        wonderland activity = controller.get();
        // The gallery line preloads an ad at start, so the field is set before the screen is
        // destroyed.
        assertTrue(technical.preloadedAdmobAd != null);
        int shown = centrePixel(activity.findViewById(R.id.ahijit));

        // AsyncTask.SERIAL_EXECUTOR runs one task at a time in the order submitted. This blocking
        // task therefore holds back any task queued after it until hold counts down.
        final CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await() clears when it throws.
                Thread.currentThread().interrupt();
            }
        });
        ((Gallery) activity.findViewById(R.id.institute)).setSelection(2);
        // Lets the selection's posted work run, so that work queued on the serial executor waits
        // behind the blocked task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The screen is destroyed while queued work still waits. Only then is hold released, and
        // settle() lets that work run.
        controller.pause().stop().destroy();
        hold.countDown();
        settle();

        assertNull(technical.preloadedAdmobAd);
        // The preview keeps its pixel from before the selection, so the decode for position 2
        // never reached it.
        assertEquals(shown, centrePixel((ImageView) activity.findViewById(R.id.ahijit)));
    }
}
