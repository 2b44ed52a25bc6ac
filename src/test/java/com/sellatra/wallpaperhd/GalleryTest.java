/*
 * Checks the first screen. A launch stores the settings and the default config, fills the gallery
 * with one thumbnail per entry of R.array.insists, and shows the selected wallpaper in the
 * preview. The preview is compared with the bundled resource by centre pixel.
 */
package com.sellatra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class GalleryTest extends AppTest {

    /** The start loads the settings and the default config, fills the gallery and the preview. */
    @Test
    public void startShowsGalleryAndPreview() throws Exception {
        wonderland activity = launch().get();

        // The first start writes these four keys, and the other tests parse them.
        assertTrue(prefs().getAll().keySet().containsAll(java.util.Arrays.asList("memphis", "decade", "missouri", "indukanta")));
        convince config = new com.google.gson.Gson().fromJson(setting("systems"), convince.class);
        assertEquals(setting("solicitors"), config.presidents);
        // The stored default copy is tagged with the memphis version.
        assertEquals(Long.parseLong(setting("memphis")), prefs().getLong("karen", 0));

        Gallery gallery = activity.findViewById(R.id.institute);
        ImageView preview = activity.findViewById(R.id.ahijit);
        assertEquals(context().getResources().getStringArray(R.array.insists).length, gallery.getAdapter().getCount());
        int pixel = centrePixel(preview);
        // Prints what the screen shows to the test output; no assertion depends on it.
        System.out.println("wonderland shows: " + gallery.getAdapter().getCount() + " thumbnails, preview of position "
                + gallery.getSelectedItemPosition() + " (colour #" + Integer.toHexString(pixel) + ")");
        assertEquals(wallpaperPixel(gallery.getSelectedItemPosition()), pixel);
    }

    /** Selecting another position shows that wallpaper. */
    @Test
    public void selectingShowsThatWallpaper() throws Exception {
        wonderland activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.institute);
        int before = centrePixel(activity.findViewById(R.id.ahijit));

        gallery.setSelection(2);
        // settle() lets the background decode for the new selection finish and reach the preview.
        settle();

        assertEquals(wallpaperPixel(2), centrePixel(activity.findViewById(R.id.ahijit)));
        // Guards against a trivial pass: the wallpaper at position 2 must look different from the
        // one shown first.
        assertNotEquals(before, wallpaperPixel(2));
    }
}
