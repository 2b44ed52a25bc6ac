/*
 * Exercises the gallery's three buttons: set as wallpaper, download and share. Each test selects a
 * wallpaper through selected(), clicks a button and, where a storage permission request is made,
 * answers it with answer(). It then checks the system wallpaper, the files written, the preference
 * counters and the next started intent. Result screens are checked by building creations from the
 * started intent and reading the text it shows.
 */
package com.sellatra.wallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class ButtonsTest extends AppTest {

    /**
     * Launches, selects the position and settles, so the preview's decode has finished before any
     * button is clicked.
     */
    private wonderland selected(int position) throws Exception {
        wonderland activity = launch().get();
        ((Gallery) activity.findViewById(R.id.institute)).setSelection(position);
        settle();
        return activity;
    }

    /** The result screen that the intent opens, and the text it shows. */
    private String resultText(Intent intent) {
        // Fails unless the intent targets creations. The built screen shows the "showcase" text as
        // stored at that moment, so this must run after the action.
        assertEquals(creations.class.getName(), intent.getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(creations.class, intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private void answer(wonderland activity, int grant) {
        // Robolectric records the request instead of showing a dialog. The test answers it by
        // calling onRequestPermissionsResult with the same code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Discards the next started intent, if any, so that later reads see only what the answer
        // itself starts.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
    }

    /** The selected image becomes the wallpaper, is counted, and the result screen says so. */
    @Test
    public void setWallpaper() throws Exception {
        wonderland activity = selected(1);
        // Taken before the click, so the check is for an increase of one whatever the count held.
        long slideshow = prefs().getLong("slideshow", 0);

        activity.findViewById(R.id.raghunandan).performClick();

        // ShadowWallpaperManager keeps the bitmap set for the system flag, so the test can read it
        // back.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaperPixel(1), wallpaper.getPixel(0, 0));
        assertEquals(1, prefs().getLong("hotline", 0));
        assertEquals(slideshow + 1, prefs().getLong("slideshow", 0));
        assertEquals(setting("detached"), resultText(shadowOf(activity).getNextStartedActivity()));
    }

    /** A refused permission does nothing; a grant copies the image to Downloads and records it; saving again replaces it. */
    @Test
    public void downloadAfterGrant() throws Exception {
        wonderland activity = selected(2);
        // The expected file name joins the "opus" and "searching" settings, the wallpaper's entry
        // in R.array.built, then "litres" and "jyotiranjan".
        String name = setting("opus") + setting("searching") + context().getResources().getStringArray(R.array.built)[2]
                + setting("litres") + setting("jyotiranjan");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);

        activity.findViewById(R.id.discovery).performClick();
        // A refusal writes no file and starts no result screen.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertFalse(file.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        long garbage = prefs().getLong("garbage", 0);
        // Collects the values the app inserts into the media store, so they can be checked after
        // the grant.
        final java.util.List<ContentValues> inserted = new java.util.ArrayList<>();
        // Robolectric's own media provider refuses the wildcard type; this one only records the insert.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { inserted.add(v); return u; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The second click asks for the permission again, and this time it is answered with a
        // grant.
        activity.findViewById(R.id.discovery).performClick();
        answer(activity, PackageManager.PERMISSION_GRANTED);

        byte[] image;
        // The test reads the raw resource bytes rather than a decoded bitmap, so the comparison
        // proves the file is a byte-for-byte copy.
        try (InputStream raw = context().getResources().openRawResource(wallpaperId(2))) {
            image = raw.readAllBytes();
        }
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        ContentValues values = inserted.get(0);
        assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // DATE_TAKEN is in milliseconds and must lie within one minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - values.getAsLong(MediaStore.Images.ImageColumns.DATE_TAKEN)) < 60_000);
        assertEquals(1, prefs().getLong("musician", 0));
        assertEquals(garbage + 1, prefs().getLong("garbage", 0));
        // The result text is the "came" setting followed by the saved file name.
        assertEquals(setting("came") + name, resultText(shadowOf(activity).getNextStartedActivity()));

        // A second download with the file already present must still leave the same bytes in
        // place.
        activity.findViewById(R.id.discovery).performClick();
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
    }

    /** After the permission is granted, the image is cached as PNG and shared through the FileProvider. */
    @Test
    public void shareAfterGrant() throws Exception {
        wonderland activity = selected(1);

        activity.findViewById(R.id.viet).performClick();
        answer(activity, PackageManager.PERMISSION_GRANTED);

        // The image is cached in the cache dir's "footage" folder, under a name built from the
        // "vlan", "litres" and "shashanka" settings.
        File cached = new File(new File(activity.getCacheDir(), setting("footage")), setting("vlan") + setting("litres") + setting("shashanka"));
        byte[] png = Files.readAllBytes(cached.toPath());
        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        assertEquals(wallpaperPixel(1), BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));

        // The share is wrapped in a chooser whose title is the "audience" setting.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("audience"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI whose authority is the package name, with read permission granted on the
        // send intent, lets the receiving app open the cached file.
        assertEquals("content", uri.getScheme());
        assertEquals("com.sellatra.wallpaperhd", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
