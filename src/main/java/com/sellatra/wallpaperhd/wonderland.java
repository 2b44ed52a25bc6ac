/*
 * Shows a gallery of bundled wallpaper images, decodes the selected one into a large preview, and
 * lets the user set it as the wallpaper, save it to the public Downloads folder or share it
 * through a content URI. onCreate first copies key/value settings from a raw resource into the
 * "numerical" preferences, reads almost every string and number setting back from there, then
 * builds the gallery. It then settles on a config object, stored as JSON under "systems" with its
 * version under "karen". It either keeps the local copy or replaces it from a Firebase Realtime
 * Database node whose version differs, and then runs applyConfig. applyConfig, showGalleryAd,
 * onResume and the adapter's getView read that config to decide when the technical helper loads or
 * shows content. These decisions are gated by per-day show and click limits, the "kashyap" and
 * "davies" preference values, and gallery view counts.
 */
package com.sellatra.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class wonderland extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Raw full-size images, indexed by gallery position. loadIds drops names it cannot resolve, so
     * rawIds and thumbIds line up by position only while every name in both arrays resolves.
     */
    private ArrayList<Integer> rawIds;
    private ArrayList<Integer> thumbIds;

    private Gallery gallery;
    private ImageView preview;
    /**
     * Bitmap now shown in the preview. splendid recycles it when a newer decode replaces it.
     */
    private Bitmap previewBitmap;
    /**
     * Version of the locally stored config, read from "karen", or defaultVersion when no copy was
     * stored.
     */
    Long localVersion;

    boolean potassium;
    /**
     * Counts onResume calls since this activity was created. Only the second and later calls act.
     */
    long resumeCount;
    /**
     * Counts how often getView has triggered showGalleryAd. It picks which threshold, johnston or
     * taral, applies.
     */
    long galleryAdTriggers;
    /**
     * Decode task for the current selection. It is null when none is running or after a result was
     * shown.
     */
    private splendid loadTask;
    DatabaseReference versionReference;
    Long serverVersion;
    FirebaseDatabase database;
    boolean answered;
    int drawRange;
    SharedPreferences prefs;
    convince mLocalConfig;
    convince config;
    coding storedConfig;
    /**
     * This launch's random number in 1..drawRange. applyConfig compares it with config.banana.
     */
    long draw;
    SharedPreferences.Editor editor;
    coding serverConfig;
    convince newConfig;
    long defaultVersion;
    /**
     * Action to resume after the storage permission prompt: 1 for download, 2 for share.
     */
    int pendingAction;
    /**
     * While true, selecting an item starts no new preview decode.
     */
    boolean arnesh;
    int permissionRequestCode;
    long gypsy;
    String defaultPresidents;
    String shareExtension;
    String separator;
    String imageType;
    String downloadExtension;
    String downloadName;
    String dot;
    String nameSeparator;
    String challenge;
    String asshole;
    String serverNode;  // Server String Key Child
    String showMark;
    String delayMark;
    String imagesFolder; //Images Folder Name
    String empty; // none
    String debugPresidents;
    String dataColumn;
    String mimeTypeColumn;
    String dateColumn;
    String numberDefault;
    String tread;
    String resumeMark;
    String wacky;
    String stew;
    String resourceType;
    String startMark;
    String startAdType;
    String galleryAdType;
    String franklin;
    String casserole;
    String rope;
    String seasoned;
    String estimating;
    String errorSuffix;
    String shareTitle; //Share Text Info
    String watches;
    /**
     * Counts getView calls since the last threshold trigger. setUpGallery and each trigger reset
     * it to 0.
     */
    int viewCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        galleryAdTriggers = 0;
        // All persistent state lives in the "numerical" preferences. Each write in this class
        // applies the editor and then reloads prefs, so later reads see the new values.
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        editor = prefs.edit();

        // remote() must run before the reads below, because they all read keys it writes. A
        // missing key yields the empty string.
        remote();

        empty = "";
        numberDefault = prefs.getString("vision", empty);
        tread = prefs.getString("region", empty);
        resumeMark = prefs.getString("dolce", empty);
        wacky = prefs.getString("swapnil", empty);
        stew = prefs.getString("scottsdale", empty);
        startMark = prefs.getString("serbia", empty);
        startAdType = prefs.getString("rumsfeld", empty);
        galleryAdType = prefs.getString("study", empty);
        franklin = prefs.getString("enable", empty);
        casserole = prefs.getString("naresh", empty);
        rope = prefs.getString("integrates", empty);
        seasoned = prefs.getString("hottest", empty);
        challenge = prefs.getString("yuan", empty);
        asshole = prefs.getString("monastery", empty);
        serverNode = prefs.getString("indukanta", empty);
        showMark = prefs.getString("enthusiasm", empty);
        delayMark = prefs.getString("partially", empty);
        debugPresidents = prefs.getString("despite", empty);
        defaultPresidents = prefs.getString("solicitors", empty);
        errorSuffix = prefs.getString("asbestos", empty);
        imageType = prefs.getString("vlan", empty);
        imagesFolder = prefs.getString("footage", empty);
        dot = prefs.getString("litres", empty);
        nameSeparator = prefs.getString("searching", empty);
        estimating = prefs.getString("niue", empty);
        separator = prefs.getString("superb", empty);
        shareExtension = prefs.getString("shashanka", empty);
        downloadExtension = prefs.getString("jyotiranjan", empty);
        dataColumn = prefs.getString("asian", empty);
        dateColumn = prefs.getString("godfather", empty);
        mimeTypeColumn = prefs.getString("cloudy", empty);
        tread = prefs.getString("region", empty);
        watches = prefs.getString("crush", empty);
        resourceType = prefs.getString("decade", empty);
        shareTitle = prefs.getString("audience", empty);

        // These stored strings must parse as numbers. When the key is absent, the default is
        // numberDefault, which must then be numeric too.
        defaultVersion = Long.parseLong(prefs.getString("memphis", numberDefault));
        gypsy = Long.parseLong(prefs.getString("blogroll", numberDefault));
        // Reads the same "memphis" key as defaultVersion, so the draw range and the default
        // version are one number.
        drawRange = Integer.parseInt(prefs.getString("memphis", numberDefault));
        drawRange = Integer.parseInt(prefs.getString("memphis", numberDefault));

        try {
            // The package info result is discarded. Only a NameNotFoundException is logged.
            PackageManager manager = getPackageManager();
            manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;
        technical.loadSettings(this);
        // drawRange must be positive, or nextInt throws. The result is 1..drawRange; for example,
        // drawRange 10 gives 1 to 10.
        draw = new Random().nextInt(drawRange) + 1;
        editor = prefs.edit();
        // onResume later reads "ekanath" and compares it with the stored marks.
        editor.putString("ekanath", startMark);
        // "residency" counts launches across runs. "hotline", "musician" and "florists" restart at
        // 0 here, so the increments in showSetResult and showDownloadResult count per launch.
        editor.putLong("residency", prefs.getLong("residency", 0) + 1);
        editor.putLong("hotline", 0);
        editor.putLong("musician", 0);
        editor.putLong("florists", 0);
        // Each "noble" key gets its own draw in 1..drawRange, written again on every launch.
        editor.putLong("noble" + wacky, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + stew, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + startAdType, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + galleryAdType, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + casserole, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + rope, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + challenge, new Random().nextInt(drawRange) + 1);
        editor.putLong("noble" + asshole, new Random().nextInt(drawRange) + 1);
        // davies is reset to true on every launch. applyConfig may clear it, and every later gate
        // treats false as "skip".
        editor.putBoolean("davies", true);
        // khazana starts false each launch. Only applyConfig sets it, and it gates the error
        // toasts below.
        editor.putBoolean("khazana", false);
        editor.putString("annex", prefs.getString("ivory", empty));
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);

        // The gallery is built before any config is known, so the first getView calls may find no
        // config and skip the view-count thresholds.
        setUpGallery();
        Gson gson = new Gson();
        // When "systems" is absent the empty default is returned, storedConfig stays bare, and
        // localVersion stays 0.
        String json = prefs.getString("systems", empty);
        storedConfig = new coding();
        localVersion = 0L;
        if (!json.equals(empty)) {
            storedConfig.intrusion = gson.fromJson(json, convince.class);
            localVersion = prefs.getLong("karen", 0);
            storedConfig.exploring = localVersion;
        }


        // A version of 0 means no local copy. storeDefaultConfig stores a default one tagged with
        // version defaultVersion.
        if (localVersion != 0) {
        } else {
            localVersion = defaultVersion;
            storeDefaultConfig();
        }

        // Without a network, or without Play services, or on any exception, the local copy is used
        // only if its version is at least defaultVersion.
        if (isOnline()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    // Reset before the asynchronous read, so a value left from an earlier launch
                    // cannot be compared.
                    serverVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The node path is serverNode plus the stored "nonprofit" suffix. Its
                    // "exploring" child holds the version number.
                    versionReference = database.getReference(serverNode + prefs.getString("nonprofit", empty)).child("exploring");

                    answered = false;
                    // The callback runs after onCreate has returned. applyConfig may therefore run
                    // well after the gallery is on screen.
                    ValueEventListener eventListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            answered = true;
                            serverVersion = dataSnapshot.getValue(Long.class);
                            // No version node on the server: uploadDefaultConfig writes the default
                            // tree, and the local copy is then compared against defaultVersion.
                            if (serverVersion == null) {
                                uploadDefaultConfig();
                                // After a default upload, the local copy is judged against
                                // defaultVersion. After storeDefaultConfig, localVersion equals
                                // defaultVersion, so the first branch below applies it.
                                serverVersion = defaultVersion;
                            }
                            // The local copy is used when its version equals the server's. A server
                            // version of 999 is also accepted when the local version is at least
                            // defaultVersion. Any other mismatch (for example server 5, local 3)
                            // refetches the whole node in fetchConfig.
                            if (serverVersion.equals(localVersion)) {
                                applyConfig();
                            } else if (serverVersion == 999 && localVersion >= defaultVersion) {
                                applyConfig();
                            } else {
                                fetchConfig();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On a failed read the local copy is applied only if its version is at
                            // least defaultVersion. Otherwise nothing is applied this launch.
                            answered = true;
                            // Error toasts appear only when khazana was set by a matching
                            // presidents value in applyConfig.
                            if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                                Toast.makeText(wonderland.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (localVersion >= defaultVersion) {
                                applyConfig();


                            }
                        }
                    };

                    // A single-value listener fires once, with the current value or an error.
                    // Later server changes are not seen during this launch.
                    database.getReference(serverNode + prefs.getString("nonprofit", empty)).child("exploring").addListenerForSingleValueEvent(eventListener);
                } else {
                    // Play services are missing, so the server is not consulted. The local copy is
                    // used only under the same version rule.
                    if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                        Toast.makeText(this, "multi", Toast.LENGTH_LONG).show();
                    }
                    if (localVersion >= defaultVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localVersion >= defaultVersion) {
                    applyConfig();
                }
            }
        } else {
            if (localVersion >= defaultVersion) {
                applyConfig();
            }
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(wonderland.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Builds the same default config as storeDefaultConfig from preference strings. "refuge",
     * "seite", "shortages" and "currency" must hold numeric strings, or parseLong throws on the
     * empty default.
     */
    private void uploadDefaultConfig() {
        newConfig = new convince();
        newConfig.banana = Long.parseLong(prefs.getString("refuge", empty));
        newConfig.airways = 0L;
        newConfig.johnston = Long.parseLong(prefs.getString("seite", empty));
        newConfig.taral = Long.parseLong(prefs.getString("shortages", empty));
        newConfig.fuzzy = Long.parseLong(prefs.getString("currency", empty));
        newConfig.corporate = prefs.getString("developed", empty);
        newConfig.bulbs = prefs.getString("inbanathan", empty);
        newConfig.fucked = prefs.getString("department", empty);
        newConfig.presidents = defaultPresidents;
        newConfig.ayyapan11 = empty;
        newConfig.ayyapan12 = empty;
        newConfig.ayyapan21 = empty;
        newConfig.ayyapan22 = empty;
        newConfig.ayyapan31 = empty;
        newConfig.ayyapan32 = empty;
        newConfig.ayyapan41 = empty;
        newConfig.ayyapan42 = empty;


        // Same default as storeDefaultConfig, but sent to the server wrapped with version
        // defaultVersion instead of being stored locally.
        coding pKeys = new coding();
        pKeys.exploring = defaultVersion;
        pKeys.intrusion = newConfig;
        // setValue replaces the whole node, so its "exploring" child becomes defaultVersion and a
        // later launch compares against that.
        database.getReference(serverNode + prefs.getString("nonprofit", empty)).setValue(pKeys);
    }

    /**
     * Runs only when no local copy exists. It has the same numeric preconditions on "refuge",
     * "seite", "shortages" and "currency" as uploadDefaultConfig.
     */
    private void storeDefaultConfig() {
        newConfig = new convince();
        newConfig.banana = Long.parseLong(prefs.getString("refuge", empty));
        newConfig.airways = 0L;
        newConfig.johnston = Long.parseLong(prefs.getString("seite", empty));
        newConfig.taral = Long.parseLong(prefs.getString("shortages", empty));
        newConfig.fuzzy = Long.parseLong(prefs.getString("currency", empty));
        newConfig.corporate = prefs.getString("developed", empty);
        newConfig.bulbs = prefs.getString("inbanathan", empty);
        newConfig.fucked = prefs.getString("department", empty);
        newConfig.presidents = defaultPresidents;
        newConfig.ayyapan11 = empty;
        newConfig.ayyapan12 = empty;
        newConfig.ayyapan21 = empty;
        newConfig.ayyapan22 = empty;
        newConfig.ayyapan31 = empty;
        newConfig.ayyapan32 = empty;
        newConfig.ayyapan41 = empty;
        newConfig.ayyapan42 = empty;


        Gson gson = new Gson();
        String json = gson.toJson(newConfig);
        // The local default is tagged with defaultVersion, so a later server version of
        // defaultVersion matches it without a refetch.
        editor.putLong("karen", defaultVersion);
        editor.putString("systems", json);
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
    }


    /**
     * Reads the whole server node as a coding, with the version in exploring and the config in
     * intrusion. It stores both in the same layout as storeDefaultConfig, then applies them.
     */
    private void fetchConfig() {
        DatabaseReference reference = database.getReference(serverNode + prefs.getString("nonprofit", empty));
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                serverConfig = null;
                serverConfig = dataSnapshot.getValue(coding.class);
                // A missing server node leaves the local copy untouched, and applyConfig is not
                // called.
                if (serverConfig != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    // Only the inner config goes into "systems" and the version into "karen". The
                    // next launch's comparison then uses the fetched version, and matching
                    // versions skip the refetch.
                    String type = gson.toJson(serverConfig.intrusion);
                    editor.putString("systems", type);
                    editor.putLong("karen", serverConfig.exploring);
                    editor.apply();
                    prefs = getSharedPreferences("numerical", MODE_PRIVATE);
                    applyConfig();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the failure paths in onCreate, this always shows a toast and never calls
                // applyConfig, so no config takes effect this launch.
                Toast.makeText(wonderland.this, "fats", Toast.LENGTH_LONG).show();
            }
        };
        reference.addListenerForSingleValueEvent(eventListener);
    }

    /**
     * Reads the stored config and settles the launch's flags. It then runs the start gate, which
     * may load and show at once, and the gallery gate, which only preloads. "systems" must hold
     * valid JSON, or config is null and config.banana throws.
     */
    private void applyConfig() {

        config = new Gson().fromJson(prefs.getString("systems", empty), convince.class);

        // draw is made once per onCreate, so davies stays true for this launch with chance
        // banana/drawRange. For example, banana 3 and drawRange 10 gives 3 in 10.
        if (draw <= config.banana) {

        } else {
            // The false value lasts only for this launch, because onCreate writes true again on
            // the next one.
            editor.putBoolean("davies", false);
            editor.apply();
            prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        }

        // A presidents value equal to debugPresidents only sets khazana and skips both gate blocks
        // below.
        if (config.presidents.equals(debugPresidents)) {
            editor.putBoolean("khazana", true);
            editor.apply();
            prefs = getSharedPreferences("numerical", MODE_PRIVATE);

        } else {


            if (config.ayyapan21 == null) {
                config.ayyapan21 = empty;
            }
            // Each gate builds a priorities object from one config string, with null replaced by
            // empty first. Its limits, level, frequency, days, network, adId and delay drive the
            // checks below.
            priorities startLine = new priorities(config.ayyapan21);
            // The checks run in order, and any one stops the chain: a limit reached for this key,
            // "kashyap" at 1 or more, or davies false. Only when all three pass does shouldShow
            // decide.
            if (technical.showsToday(this, startAdType) >= startLine.showLimit || technical.clicksToday(this, startAdType) >= startLine.clickLimit) {

            } else if (prefs.getLong("kashyap", 0) >= 1) {

            } else if (prefs.getBoolean("davies", false) == false) {

            } else if (technical.shouldShow(this, startAdType, startLine.level, startLine.frequency, startLine.days)) {
                // The network is set before each load. The gallery block and onResume do the same
                // before preload.
                technical.setNetwork(startLine.network);
                technical.loadAndShow(startLine.adId, this, startLine.delay, startAdType);
            }


            if (config.ayyapan22 == null) {
                config.ayyapan22 = empty;
            }
            priorities galleryLine = new priorities(config.ayyapan22);
            // Same gate as above, keyed by galleryAdType instead of startAdType, and without the
            // shouldShow check.
            if (technical.showsToday(this, galleryAdType) >= galleryLine.showLimit || technical.clicksToday(this, galleryAdType) >= galleryLine.clickLimit) {

            } else if (prefs.getLong("kashyap", 0) >= 1) {

            } else if (prefs.getBoolean("davies", false) == false) {

            } else {

                technical.setNetwork(galleryLine.network);
                // The gallery content is only preloaded here. showGalleryAd shows it later if
                // technical still reports it as preloaded.
                technical.preload(galleryLine.adId, this, galleryAdType);

            }
        }


    }


    /**
     * Checks only WRITE_EXTERNAL_STORAGE. onRequestPermissionsResult likewise looks only at the
     * first result.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                wonderland.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setter that lets the inner decode task replace the activity's preview bitmap.
     */
    static void setPreviewBitmap(wonderland activity,
                         Bitmap previewBitmap) {
        activity.previewBitmap = previewBitmap;
    }

    static void setLoadTask(wonderland activity,
                       splendid loadTask) {
        activity.loadTask = loadTask;
    }

    /**
     * index is the gallery position and must be valid in rawIds. setWallpaper is given the raw
     * resource stream directly, with no decode.
     */
    private void setAsWallpaper(int index) {
        // On success the result is RESULT_OK and showSetResult() runs; an IOException only logs.
        try {
            InputStream raw = getResources().openRawResource(
                    rawIds.get(index));
            setWallpaper(raw);
            raw.close();
            setResult(RESULT_OK);
            showSetResult();
        } catch (final IOException e) {
            Log.e("broadly", e.getMessage());
        }
    }

    /**
     * Called from getView when a view-count threshold is crossed. It reruns the gallery gate with
     * the extra shouldShow check and shows only content already preloaded; if nothing is
     * preloaded, nothing happens.
     */
    private void showGalleryAd() {
        config = new Gson().fromJson(prefs.getString("systems", empty), convince.class);
        if (config.ayyapan22 == null) {
            config.ayyapan22 = empty;
        }
        priorities galleryLine = new priorities(config.ayyapan22);
        if (technical.showsToday(this, galleryAdType) >= galleryLine.showLimit || technical.clicksToday(this, galleryAdType) >= galleryLine.clickLimit) {

        } else if (prefs.getLong("kashyap", 0) >= 1) {

        } else if (prefs.getBoolean("davies", false) == false) {

        } else if (technical.shouldShow(this, galleryAdType, galleryLine.level, galleryLine.frequency, galleryLine.days)) {
            if (technical.isPreloaded(this)) {
                technical.showPreloaded(this, galleryLine.delay, galleryAdType);
            }

        }
    }

    /**
     * Turns each name in two string arrays into a resource id of type resourceType. getIdentifier
     * returns 0 for an unknown name, and such names are skipped.
     */
    private void loadIds(final Resources resources, final String packageName, int intRawResId,
                       int intThumbnailResId) {

        String[] rawIdsArray = resources.getStringArray(intRawResId);
        for (String rawIdName : rawIdsArray) {
            int rawId = resources.getIdentifier(rawIdName, resourceType, packageName);
            if (rawId != 0) {
                rawIds.add(rawId);
            }
        }

        String[] thumbIdsArray = resources.getStringArray(intThumbnailResId);
        for (String thumbIdName : thumbIdsArray) {
            int thumbId = resources.getIdentifier(thumbIdName, resourceType, packageName);
            if (thumbId != 0) {
                thumbIds.add(thumbId);
            }
        }
    }

    private void loadWallpaperIds() {
        thumbIds = new ArrayList<>(24);
        rawIds = new ArrayList<>(24);
        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();
        // "built" lists the raw image names. download indexes the same array by gallery position
        // to name the saved file.
        int intRawResId = R.array.built;
        int intThumbnailResId = R.array.insists;
        loadIds(resources, packageName, intRawResId, intThumbnailResId);
    }

    /**
     * Records a "showcase" string and bumps counters, then opens creations. "hotline" counts per
     * launch, while "slideshow" is not reset by onCreate.
     */
    public void showSetResult() {
        editor = prefs.edit();
        editor.putString("showcase", prefs.getString("detached", empty));
        editor.putLong("hotline", prefs.getLong("hotline", 0) + 1);
        editor.putLong("slideshow", prefs.getLong("slideshow", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        Intent intent = new Intent(wonderland.this, creations.class);
        startActivity(intent);
    }

    public void showDownloadResult() {
        editor = prefs.edit();
        // downloadName was set by the download call just before, so the text ends with the same
        // file name written to Downloads, for example name "a", dot "." and extension "jpg" give
        // "a.jpg".
        editor.putString("showcase", prefs.getString("came", empty) + prefs.getString("opus", empty) + nameSeparator + downloadName + dot + downloadExtension);
        editor.putLong("musician", prefs.getLong("musician", 0) + 1);
        editor.putLong("garbage", prefs.getLong("garbage", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        Intent intent = new Intent(wonderland.this, creations.class);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discovery:
                // From Marshmallow on, storage access needs a runtime grant. pendingAction records
                // which action to resume once the user answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Granted: act at once. Otherwise the action waits for
                    // onRequestPermissionsResult.
                    if (hasStoragePermission()) {
                        download(gallery.getSelectedItemPosition());
                        showDownloadResult();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    download(gallery.getSelectedItemPosition());
                    showDownloadResult();
                }
                break;

            case R.id.viet:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;

            case R.id.raghunandan:
                // Setting the wallpaper writes no files, so it needs no storage grant.
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
        }
    }

    /**
     * Decodes the full image into memory, writes it as PNG into a cache subfolder, then shares
     * that file. On an IOException the method returns before any chooser is shown.
     */
    private void share(int index) {
        InputStream raw = getResources().openRawResource(rawIds.get(index));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(getCacheDir(), imagesFolder);
            cachePath.mkdirs();
            // The file is written at cachePath + separator + name but read back as a child of
            // imagePath. Both refer to one file only when separator is File.separator.
            FileOutputStream stream = new FileOutputStream(cachePath + separator + imageType + dot + shareExtension);
            // PNG is lossless, so the quality argument (drawRange) does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(this.getCacheDir(), imagesFolder);
        File newFile = new File(imagePath, imageType + dot + shareExtension);
        // FileProvider resolves this only when the authority matches a provider declared for the
        // app and the file lies under a path it exposes.
        Uri contentUri = FileProvider.getUriForFile(this, "com.sellatra.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser is titled with shareTitle, and the read grant flag lets the chosen app
            // open the URI.
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }

    @Override
    protected void onDestroy() {
        technical.release(this);
        super.onDestroy();
        // An unfinished decode is cancelled so it cannot touch the preview after the activity is
        // gone.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Cancels the previous decode so a slower, older result cannot overwrite the newly
        // selected image.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!arnesh) {
            loadTask = new splendid(this);
            loadTask.execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The first resume after onCreate only counts. From the second on, resume ends true whatever
     * "ekanath" holds, so the gallery gate is rerun and content preloaded when it passes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        String val;

        boolean resume = false;
        resumeCount++;
        // "ekanath" was set to startMark in onCreate and is compared with stored strings here.
        val = prefs.getString("ekanath", empty);
        if (val.equals(resumeMark))
            resume = true;
        else
            resume = false;

        if (resumeCount > 1) {
            if (resumeCount == 2) {
                if (prefs.getString("ekanath", empty).equals(delayMark)) {
                    resume = true;
                } else if (prefs.getString("ekanath", empty).equals(delayMark)) {
                    resume = false;
                } else {
                    resume = true;
                }
            }

            if (resumeCount > 2) {
                resume = true;
            }

            if (resume) {

                // config must already have been loaded by applyConfig or the adapter before the
                // second resume, or this dereference throws.
                if (config.ayyapan22 == null) {
                    config.ayyapan22 = empty;
                }
                priorities galleryLine = new priorities(config.ayyapan22);
                if (technical.showsToday(this, galleryAdType) >= galleryLine.showLimit || technical.clicksToday(this, galleryAdType) >= galleryLine.clickLimit) {

                } else if (prefs.getLong("kashyap", 0) >= 1) {

                } else if (prefs.getBoolean("davies", false) == false) {

                } else {

                    if (technical.isPreloaded(this)) {
                        // Matching preloaded content is kept. Content of any other type is
                        // released before the gallery type is preloaded.
                        if (technical.preloadedType.equals(galleryAdType)) {

                        } else {
                            technical.release(this);
                            technical.setNetwork(galleryLine.network);
                            technical.preload(galleryLine.adId, this, galleryAdType);
                        }
                    } else {
                        technical.setNetwork(galleryLine.network);
                        technical.preload(galleryLine.adId, this, galleryAdType);
                    }


                }
            }

            if (resume) {

            } else {
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any grant resumes the pending action. A denial does
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                download(gallery.getSelectedItemPosition());
                showDownloadResult();
            }

            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the technical helper, which handles them.
        technical.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The file name comes from the "built" array at the gallery position. The bytes are copied
     * unchanged from the raw resource found again by that name.
     */
    private void download(int index) {
        InputStream raw = getResources().openRawResource(rawIds.get(index));
        BitmapFactory.decodeStream(raw);
        downloadName = getResources().getStringArray(R.array.built)[index];
        // The path is the Downloads directory plus separator, the "opus" string, nameSeparator,
        // the name, dot and downloadExtension.
        String url = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("opus", empty) + nameSeparator + downloadName + dot + downloadExtension;
        File myDir = new File(url);
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(downloadName, resourceType, getPackageName()));
        try {
            raw.close();
            save(inputStream, myDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks, creating parent directories first. Both streams are
     * closed even when a read or write fails, and the file is registered only after a full copy.
     */
    public void save(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        // An existing file is overwritten.
        FileOutputStream fos = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = in.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            in.close();
            fos.close();
        }
        addToMediaStore(dst);
    }

    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(nameSeparator + dataColumn, file.getAbsolutePath());
        values.put(mimeTypeColumn, imageType + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean makeDirectory(String path) {
        // Returns false only when the directory is missing and cannot be created. An existing
        // directory gives true.
        File directory = new File(path);
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("happiness" + " :: ", "adjustable");
            return false;
        }
        return true;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS counts as unavailable, including services that are present
        // but need an update.
        return isAvailable == ConnectionResult.SUCCESS;
    }

    // Loads the encoded key/value lines of the raw config into the preferences
    private String remote() {
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            String st;

            inputStream = getResources().openRawResource(R.raw.issuing);

            reader = new BufferedReader(
                    new InputStreamReader(inputStream));

            while (true) {
                // The buffer is sized by available() and filled by one read call. The loop always
                // exits after its first pass.
                int numChars = inputStream.available();
                char[] buffer = new char[numChars];
                int read = reader.read(buffer);
                if (read != -1) {
                    st = new String(buffer);
                    String keyForRep = "dhrepapllaw.repapllawxofrepapllaw.moc";
                    // The decoding key is itself produced by encode from two literals, so decode
                    // receives hex-derived key characters.
                    st = decode(st, encode("com.sellatra.wallpaperhdgoogle", keyForRep));
                    editor = prefs.edit();
                    String[] lines = st.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String temp = lines[i];
                        // A line such as "a" : "b" splits on double quotes into four pieces, with
                        // the key at index 1 and the value at index 3. Lines with fewer pieces are
                        // skipped.
                        String[] data = temp.split("\"");
                        if (data.length > 3) {
                            String key = data[1];
                            String value = data[3];
                            editor.putString(key, value);
                        }
                    }
                    editor.apply();
                    prefs = getSharedPreferences("numerical", MODE_PRIVATE);
                    break;
                } else {
                    break;
                }
            }


        } catch (IOException e) {
            Log.e(ContentValues.TAG, e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(ContentValues.TAG, e.getMessage());
                }
            }
        }
        // The return value is always empty, and onCreate ignores it.
        return "";
    }

    private void setUpGallery() {
        viewCount = 0;
        setContentView(R.layout.mihir);
        loadWallpaperIds();
        setContentView(R.layout.mihir);
        gallery = findViewById(R.id.institute);
        // The adapter's count is the size of thumbIds, so positions reach the same range in rawIds
        // only when both lists match.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(wonderland.this);
        // With fling callbacks off, onItemSelected fires once the gallery settles, not for every
        // item passed during a fling.
        gallery.setCallbackDuringFling(false);
        final View raghunandanButton = findViewById(R.id.raghunandan);
        raghunandanButton.setOnClickListener(wonderland.this);
        final View discoveryButton = findViewById(R.id.discovery);
        discoveryButton.setOnClickListener(wonderland.this);
        final View vietButton = findViewById(R.id.viet);
        vietButton.setOnClickListener(wonderland.this);
        preview = findViewById(R.id.ahijit);
    }

    /**
     * Decodes the full-size raw image for one gallery position off the main thread and puts it in
     * the preview. A null result, from cancellation or running out of memory, leaves the preview
     * unchanged.
     */
    class splendid extends AsyncTask<Integer, Void, Bitmap> {
        wonderland activity;
        BitmapFactory.Options options;

        splendid(wonderland wp) {
            activity = wp;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full colour at four bytes per pixel, and no dithering is applied
            // while decoding.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode aborts a decode in progress, so decodeResource returns null and
            // onPostExecute ignores it.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... integers) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        rawIds.get(integers[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }
            // A bitmap decoded after cancellation is recycled instead of being shown, so only the
            // latest selection reaches the preview.
            if (!isCancelled() && !options.mCancel) {
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }
                ImageView view = activity.preview;
                view.setImageBitmap(b);
                setPreviewBitmap(activity, b);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clears the task so onItemSelected and onDestroy see nothing running.
                setLoadTask(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        wonderland activity;
        private LayoutInflater inflater;

        ImageAdapter(wonderland context) {
            activity = context;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView photoView;
            // Every getView call counts, recycled views included, so scrolling back and forth also
            // advances the count.
            viewCount = (viewCount + 1);
            // The config is parsed again on every getView call, so it follows any update
            // fetchConfig stored. It stays null until "systems" has been written.
            config = new Gson().fromJson(getSharedPreferences("numerical", MODE_PRIVATE).getString("systems", empty), convince.class);
            if (config != null) {
                if (galleryAdTriggers == 0) {
                    // The first trigger needs viewCount above johnston plus 5, for example
                    // johnston 10 triggers on the 16th call. Later triggers need it above taral,
                    // for example taral 8 triggers on the 9th call after a reset.
                    if ((activity.viewCount - 5) > config.johnston) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        // galleryAdTriggers counts triggers; after the first one the taral
                        // threshold applies.
                        galleryAdTriggers += 1;
                    }
                } else {
                    if (activity.viewCount > config.taral) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdTriggers += 1;
                    }
                }

            }
            if (convertView == null) {
                // Views are reused when the gallery supplies one, and a new one is inflated only
                // otherwise.
                photoView = (ImageView) inflater.inflate(R.layout.labour, container, false);
            } else {
                photoView = (ImageView) convertView;
            }
            int thumbId = activity.thumbIds.get(position);
            photoView.setImageResource(thumbId);
            Drawable drawable = photoView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                String msg = String.format("underoath", thumbId, position);
                Log.e("wrap", msg);
            }
            return photoView;
        }

    }

    // Decodes a hex string by XOR with the repeated key
    private static String decode(String input, String key) {

        StringBuilder output = new StringBuilder();
        // Two hex digits make one output character, so the key is doubled until it covers half the
        // input length. For example, a four-digit input needs two key characters, and a
        // one-character key doubles once. The input must have an even length of valid hex digits,
        // or substring or parseInt throws.
        while (key.length() < input.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < input.length(); i += 2) {
            String hex = input.substring(i, (i + 2));
            int oneByte = Integer.parseInt(hex, 16);
            String outputStr = Character.toString((char) (oneByte ^ key.charAt(i / 2)));
            output.append(outputStr);
        }
        return output.toString();
    }

    // XORs the input with the repeated key and returns the result as hex
    private static String encode(String input, String key) {
        String output = "";
        while (key.length() < input.length()) {
            key = key + key;
        }
        // Each character is XORed with the key character at the same index. A single-digit result
        // is padded, for example 10 gives "a" and then "0a". Values above 0xff keep all their
        // digits.
        for (int i = 0; i < input.length(); i++) {
            int oneChar = Integer.valueOf(input.charAt(i));
            int a = oneChar ^ Integer.valueOf(key.charAt(i));
            String hex = Integer.toHexString(a);
            int len = hex.length();
            if (len < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                output = hex;
            } else {
                output = output + hex;
            }
        }
        return output;
    }

    /**
     * No active network, or one that is not connected, counts as offline, so the server config
     * read is skipped.
     */
    private boolean isOnline() {
        final ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        final NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

}
