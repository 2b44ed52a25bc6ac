/*
 * Base class for the Robolectric tests. It launches the app through the manifest's launcher entry
 * and gives helpers over the "numerical" preferences the app writes. Tests read settings with
 * setting(), rewrite the stored config with storeConfig(), build config lines with line() and read
 * per-day counters with today(). settle() waits for posted and background work, and the pixel
 * helpers compare shown images with the bundled wallpapers.
 */
package com.sellatra.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches the app as its host does: through the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    Context context() {
        return RuntimeEnvironment.getApplication();
    }

    SharedPreferences prefs() {
        // This is the same file and mode that the app's screens read, so tests see and change the
        // app's own values.
        return context().getSharedPreferences("numerical", Context.MODE_PRIVATE);
    }

    String setting(String key) {
        // A missing key gives "", so parsing a setting as a number before a first launch throws.
        return prefs().getString(key, "");
    }

    @SuppressWarnings("unchecked")
    ActivityController<wonderland> launch() throws Exception {
        // The class is resolved from the manifest's launcher entry, and the controller is cast on
        // the assumption that this class is wonderland.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<wonderland> controller = (ActivityController<wonderland>) Robolectric.buildActivity(launcher, intent).setup();
        // setup() drives the activity through create, start and resume. settle() then lets work
        // posted during the start finish.
        settle();
        return controller;
    }

    /** Stores a local config (as storeDefaultConfig() would) with the given lines, tagged with version karen. */
    void storeConfig(String presidents, String ayyapan21, String ayyapan22, long karen) {
        // Starts from the stored config, so a first launch must have saved "systems". Gson returns
        // null for empty input, and the next line would then throw.
        convince config = new Gson().fromJson(setting("systems"), convince.class);
        config.presidents = presidents;
        config.ayyapan21 = ayyapan21;
        config.ayyapan22 = ayyapan22;
        prefs().edit().putString("systems", new Gson().toJson(config)).putLong("karen", karen).commit();
    }

    /** A config line that passes every cap and shows on the first draw. */
    String line(long delay, String network, String id) {
        // The fields are show cap 5, the delay, click cap 5, level 0, frequency 1, days memphis +
        // 1, then network and id. For example, memphis 10, delay 0, network n and id x give
        // "5,0,5,0,1,11,n,x".
        return "5," + delay + ",5,0,1," + (Long.parseLong(setting("memphis")) + 1) + "," + network + "," + id;
    }

    /** The per-day key that technical counts shows ("celeron") and clicks ("thereto") under. */
    static String todayKey(String counter, String type) {
        // java.sql.Date prints yyyy-mm-dd in the JVM's time zone. Dropping the dashes leaves eight
        // digits between counter and type, so the keys change at local midnight.
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + type;
    }

    long today(String counter, String type) {
        return prefs().getLong(todayKey(counter, type), 0);
    }

    /** Runs posted work and lets background decodes finish. */
    void settle() throws InterruptedException {
        // Twenty rounds of idling the main looper, each followed by a 10 ms sleep, give background
        // threads about 200 ms to post results. The final idle runs whatever they posted last.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int centrePixel(ImageView view) {
        // Throws ClassCastException unless the view holds a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    int wallpaperId(int position) {
        String name = context().getResources().getStringArray(R.array.built)[position];
        // The name is looked up as a resource of the type stored in "decade". getIdentifier
        // returns 0 when nothing matches.
        return context().getResources().getIdentifier(name, setting("decade"), context().getPackageName());
    }

    int wallpaperPixel(int position) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(context().getResources(), wallpaperId(position));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
