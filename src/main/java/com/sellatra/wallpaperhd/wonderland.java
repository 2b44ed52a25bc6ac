package com.sellatra.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

    private ArrayList<Integer> rawIds;
    private ArrayList<Integer> thumbIds;

    private Gallery gallery;
    private ImageView preview;
    private Bitmap previewBitmap;
    Long acoustics;

    boolean potassium;
    long conduit;
    long deskjet;
    private splendid loadTask;
    DatabaseReference countdown;
    Long polymerase;
    FirebaseDatabase earthquake;
    boolean barid;
    int charities;
    SharedPreferences prefs;
    convince mLocalConfig;
    convince config;
    coding noted;
    long printable;
    SharedPreferences.Editor editor;
    coding coral;
    convince newConfig;
    long drills;
    int danish;
    boolean arnesh;
    int jedi;
    long gypsy;
    String sudhakar;
    String marine;
    String merged;
    String naabhi;
    String stephens;
    String interact;
    String rebounds;
    String purdue;
    String challenge;
    String asshole;
    String exercises;  // Server String Key Child
    String warrior;
    String typedef;
    String takes; //Images Folder Name
    String empty; // none
    String mannan;
    String enclosed;
    String lexicon;
    String families;
    String numberDefault;
    String tread;
    String adequately;
    String wacky;
    String stew;
    String vilok;
    String converter;
    String carlisle;
    String nabhomani;
    String franklin;
    String casserole;
    String rope;
    String seasoned;
    String estimating;
    String errorSuffix;
    String netscape; //Share Text Info
    String watches;
    int viewCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        conduit = 0;
        deskjet = 0;
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        editor = prefs.edit();

        // This must run before the reads below, because every prefs string in onCreate comes from
        // the raw resource it loads.
        remote();

        empty = "";
        numberDefault = prefs.getString("vision", empty);
        tread = prefs.getString("region", empty);
        adequately = prefs.getString("dolce", empty);
        wacky = prefs.getString("swapnil", empty);
        stew = prefs.getString("scottsdale", empty);
        converter = prefs.getString("serbia", empty);
        carlisle = prefs.getString("rumsfeld", empty);
        nabhomani = prefs.getString("study", empty);
        franklin = prefs.getString("enable", empty);
        casserole = prefs.getString("naresh", empty);
        rope = prefs.getString("integrates", empty);
        seasoned = prefs.getString("hottest", empty);
        challenge = prefs.getString("yuan", empty);
        asshole = prefs.getString("monastery", empty);
        exercises = prefs.getString("indukanta", empty);
        warrior = prefs.getString("enthusiasm", empty);
        typedef = prefs.getString("partially", empty);
        mannan = prefs.getString("despite", empty);
        sudhakar = prefs.getString("solicitors", empty);
        errorSuffix = prefs.getString("asbestos", empty);
        naabhi = prefs.getString("vlan", empty);
        takes = prefs.getString("footage", empty);
        rebounds = prefs.getString("litres", empty);
        purdue = prefs.getString("searching", empty);
        estimating = prefs.getString("niue", empty);
        merged = prefs.getString("superb", empty);
        marine = prefs.getString("shashanka", empty);
        stephens = prefs.getString("jyotiranjan", empty);
        enclosed = prefs.getString("asian", empty);
        families = prefs.getString("godfather", empty);
        lexicon = prefs.getString("cloudy", empty);
        tread = prefs.getString("region", empty);
        watches = prefs.getString("crush", empty);
        vilok = prefs.getString("decade", empty);
        netscape = prefs.getString("audience", empty);

        // These stored strings must parse as numbers. When the key is absent, the default is
        // numberDefault, which must then be numeric too.
        drills = Long.parseLong(prefs.getString("memphis", numberDefault));
        gypsy = Long.parseLong(prefs.getString("blogroll", numberDefault));
        charities = Integer.parseInt(prefs.getString("memphis", numberDefault));
        charities = Integer.parseInt(prefs.getString("memphis", numberDefault));

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;
        technical.loadSettings(this);
        // charities must be positive, or nextInt throws. The result is 1..charities; for example,
        // charities 10 gives 1 to 10.
        printable = new Random().nextInt(charities) + 1;
        editor = prefs.edit();
        editor.putString("ekanath", converter);
        // "residency" counts launches and is never reset here.
        editor.putLong("residency", prefs.getLong("residency", 0) + 1);
        editor.putLong("hotline", 0);
        editor.putLong("musician", 0);
        editor.putLong("florists", 0);
        // Each "noble" key gets its own draw in 1..charities, written again on every launch.
        editor.putLong("noble" + wacky, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + stew, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + carlisle, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + nabhomani, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + casserole, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + rope, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + challenge, new Random().nextInt(charities) + 1);
        editor.putLong("noble" + asshole, new Random().nextInt(charities) + 1);
        // davies is reset to true on every launch. confess may clear it, and every later gate
        // treats false as "skip".
        editor.putBoolean("davies", true);
        editor.putBoolean("khazana", false);
        editor.putString("annex", prefs.getString("ivory", empty));
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);

        copies();
        Gson gson = new Gson();
        String json = prefs.getString("systems", empty);
        noted = new coding();
        acoustics = (long) 0;
        // A non-empty "systems" means a local copy of the config exists. "karen" holds the version
        // it came with.
        if (!json.equals(empty)) {
            noted.intrusion = gson.fromJson(json, convince.class);
            acoustics = prefs.getLong("karen", 0);
            noted.exploring = acoustics;
        }


        // A version of 0 means no local copy. igor stores a default one tagged with version
        // drills.
        if (acoustics != 0) {
        } else {
            acoustics = drills;
            igor();
        }

        // Without a network, or without Play services, or on any exception, the local copy is used
        // only if its version is at least drills.
        if (every()) {
            try {
                // Firebase is only touched when Play services report SUCCESS.
                if (pity(this)) {
                    polymerase = null;
                    earthquake = FirebaseDatabase.getInstance();
                    // The node path is exercises plus the stored "nonprofit" suffix. Its
                    // "exploring" child holds the version number.
                    countdown = earthquake.getReference(exercises + prefs.getString("nonprofit", empty)).child("exploring");

                    barid = false;
                    ValueEventListener eventListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            barid = true;
                            polymerase = dataSnapshot.getValue(Long.class);
                            // No version node on the server: sarwar writes the default tree, and
                            // the local copy is then compared against drills.
                            if (polymerase == null) {
                                sarwar();
                                polymerase = drills;
                            }
                            // The local copy is used when its version equals the server's. A
                            // server version of 999 is also accepted when the local version is at
                            // least drills. Any other mismatch (for example server 5, local 3)
                            // refetches the whole node in pollutant.
                            if (polymerase.equals(acoustics)) {
                                confess();
                            } else if (polymerase == 999 && acoustics >= drills) {
                                confess();
                            } else {
                                pollutant();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            barid = true;
                            // Error toasts appear only when khazana was set by a matching
                            // presidents value in confess.
                            if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                                Toast.makeText(wonderland.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (acoustics >= drills) {
                                confess();


                            }
                        }
                    };

                    earthquake.getReference(exercises + prefs.getString("nonprofit", empty)).child("exploring").addListenerForSingleValueEvent(eventListener);
                } else {
                    if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                        Toast.makeText(this, "multi", Toast.LENGTH_LONG).show();
                    }
                    if (acoustics >= drills) {
                        confess();
                    }
                }
            } catch (Exception e) {
                if (getSharedPreferences("numerical", MODE_PRIVATE).getBoolean("khazana", false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (acoustics >= drills) {
                    confess();
                }
            }
        } else {
            if (acoustics >= drills) {
                confess();
            }
        }
    }

    private void leverage() {
        ActivityCompat.requestPermissions(wonderland.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, jedi);
    }

    private void sarwar() {
        newConfig = new convince();
        newConfig.banana = Long.parseLong(prefs.getString("refuge", empty));
        newConfig.airways = 0L;
        newConfig.johnston = Long.parseLong(prefs.getString("seite", empty));
        newConfig.taral = Long.parseLong(prefs.getString("shortages", empty));
        newConfig.fuzzy = Long.parseLong(prefs.getString("currency", empty));
        newConfig.corporate = prefs.getString("developed", empty);
        newConfig.bulbs = prefs.getString("inbanathan", empty);
        newConfig.fucked = prefs.getString("department", empty);
        newConfig.presidents = sudhakar;
        newConfig.ayyapan11 = empty;
        newConfig.ayyapan12 = empty;
        newConfig.ayyapan21 = empty;
        newConfig.ayyapan22 = empty;
        newConfig.ayyapan31 = empty;
        newConfig.ayyapan32 = empty;
        newConfig.ayyapan41 = empty;
        newConfig.ayyapan42 = empty;


        // Same default as igor, but sent to the server wrapped with version drills instead of
        // being stored locally.
        coding pKeys = new coding();
        pKeys.exploring = drills;
        pKeys.intrusion = newConfig;
        earthquake.getReference(exercises + prefs.getString("nonprofit", empty)).setValue(pKeys);
    }

    private void igor() {
        newConfig = new convince();
        newConfig.banana = Long.parseLong(prefs.getString("refuge", empty));
        newConfig.airways = 0L;
        newConfig.johnston = Long.parseLong(prefs.getString("seite", empty));
        newConfig.taral = Long.parseLong(prefs.getString("shortages", empty));
        newConfig.fuzzy = Long.parseLong(prefs.getString("currency", empty));
        newConfig.corporate = prefs.getString("developed", empty);
        newConfig.bulbs = prefs.getString("inbanathan", empty);
        newConfig.fucked = prefs.getString("department", empty);
        newConfig.presidents = sudhakar;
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
        // The local default is tagged with drills, so a later server version of drills matches it
        // without a refetch.
        editor.putLong("karen", drills);
        editor.putString("systems", json);
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
    }


    private void pollutant() {
        DatabaseReference reference = earthquake.getReference(exercises + prefs.getString("nonprofit", empty));
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                coral = null;
                coral = dataSnapshot.getValue(coding.class);
                // A missing server node leaves the local copy untouched, and confess is not
                // called.
                if (coral != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String type = gson.toJson(coral.intrusion);
                    editor.putString("systems", type);
                    // "systems" and "karen" are replaced together, so the stored config and its
                    // version always come from the same snapshot.
                    editor.putLong("karen", coral.exploring);
                    editor.apply();
                    prefs = getSharedPreferences("numerical", MODE_PRIVATE);
                    confess();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(wonderland.this, "fats", Toast.LENGTH_LONG).show();
            }
        };
        reference.addListenerForSingleValueEvent(eventListener);
    }

    private void confess() {
        String json = prefs.getString("systems", empty);

        config = new Gson().fromJson(prefs.getString("systems", empty), convince.class);

        // printable is drawn once per onCreate, so davies stays true for this launch with chance
        // banana/charities. For example, banana 3 and charities 10 gives 3 in 10.
        if (printable <= config.banana) {

        } else {
            editor.putBoolean("davies", false);
            editor.apply();
            prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        }

        // A presidents value equal to mannan only sets khazana and skips both gate blocks below.
        if (config.presidents.equals(mannan)) {
            editor.putBoolean("khazana", true);
            editor.apply();
            prefs = getSharedPreferences("numerical", MODE_PRIVATE);

        } else {


            // A null string is replaced with empty before parsing, so priorities always receives a
            // non-null input.
            if (config.ayyapan21 == null) {
                config.ayyapan21 = empty;
            }
            priorities priorities = new priorities(config.ayyapan21);
            // The checks run in order, and any one stops the chain: a limit reached for this key,
            // "kashyap" at 1 or more, or davies false. Only when all three pass does shouldShow
            // decide.
            if (technical.showsToday(this, carlisle) >= priorities.showLimit || technical.clicksToday(this, carlisle) >= priorities.clickLimit) {

            } else if (prefs.getLong("kashyap", 0) >= 1) {

            } else if (prefs.getBoolean("davies", false) == false) {

            } else if (technical.shouldShow(this, carlisle, priorities.level, priorities.frequency, priorities.days)) {
                technical.setNetwork(priorities.network);
                technical.loadAndShow(priorities.adId, this, priorities.delay, carlisle);
            }


            if (config.ayyapan22 == null) {
                config.ayyapan22 = empty;
            }
            priorities priorities2 = new priorities(config.ayyapan22);
            // Same gate as above, keyed by nabhomani instead of carlisle, and without the
            // shouldShow check.
            if (technical.showsToday(this, nabhomani) >= priorities2.showLimit || technical.clicksToday(this, nabhomani) >= priorities2.clickLimit) {

            } else if (prefs.getLong("kashyap", 0) >= 1) {

            } else if (prefs.getBoolean("davies", false) == false) {

            } else {

                technical.setNetwork(priorities2.network);
                technical.preload(priorities2.adId, this, nabhomani);

            }
        }


    }


    public boolean pedals() {
        return ContextCompat.checkSelfPermission(
                wonderland.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    static void manonith(wonderland lm,
                         Bitmap previewBitmap) {
        lm.previewBitmap = previewBitmap;
    }

    static void filthy(wonderland lm,
                       splendid loadTask) {
        lm.loadTask = loadTask;
    }

    private void usda(int index) {
        // On success the result is RESULT_OK and books() runs; an IOException only logs.
        try {
            InputStream raw = getResources().openRawResource(
                    rawIds.get(index));
            setWallpaper(raw);
            raw.close();
            setResult(RESULT_OK);
            books();
        } catch (final IOException e) {
            Log.e("broadly", e.getMessage());
        }
    }

    private void beetle() {
        config = new Gson().fromJson(prefs.getString("systems", empty), convince.class);
        if (config.ayyapan22 == null) {
            config.ayyapan22 = empty;
        }
        priorities priorities2 = new priorities(config.ayyapan22);
        if (technical.showsToday(this, nabhomani) >= priorities2.showLimit || technical.clicksToday(this, nabhomani) >= priorities2.clickLimit) {

        } else if (prefs.getLong("kashyap", 0) >= 1) {

        } else if (prefs.getBoolean("davies", false) == false) {

        } else if (technical.shouldShow(this, nabhomani, priorities2.level, priorities2.frequency, priorities2.days)) {
            if (technical.isPreloaded(this)) {
                technical.showPreloaded(this, priorities2.delay, nabhomani);
            }

        }
    }

    private void night(final Resources resources, final String packageName, int intParileResId,
                       int intThumbnailResId) {

        String[] rawIdsArray = resources.getStringArray(intParileResId);
        for (String rawIdName : rawIdsArray) {
            int rawId = resources.getIdentifier(rawIdName, vilok, packageName);
            // Names that do not resolve (id 0) are dropped. Gallery positions index thumbIds but
            // load from rawIds, so both arrays must resolve the same entries in the same order.
            if (rawId != 0) {
                rawIds.add(rawId);
            }
        }

        String[] thumbIdsArray = resources.getStringArray(intThumbnailResId);
        for (String thumbIdName : thumbIdsArray) {
            int thumbId = resources.getIdentifier(thumbIdName, vilok, packageName);
            if (thumbId != 0) {
                thumbIds.add(thumbId);
            }
        }
    }

    private void thangam() {
        thumbIds = new ArrayList<>(24);
        rawIds = new ArrayList<>(24);
        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();
        int intParileResId = R.array.built;
        int intThumbnailResId = R.array.insists;
        night(resources, packageName, intParileResId, intThumbnailResId);
    }

    public void books() {
        editor = prefs.edit();
        editor.putString("showcase", prefs.getString("detached", empty));
        // Both counters grow by one on each wallpaper set; "hotline" is reset to 0 on every
        // launch.
        editor.putLong("hotline", prefs.getLong("hotline", 0) + 1);
        editor.putLong("slideshow", prefs.getLong("slideshow", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        Intent intent = new Intent(wonderland.this, creations.class);
        startActivity(intent);
    }

    public void entirety() {
        editor = prefs.edit();
        editor.putString("showcase", prefs.getString("came", empty) + prefs.getString("opus", empty) + purdue + interact + rebounds + stephens);
        // "musician" is reset each launch; "garbage" keeps growing across launches.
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
                // From Marshmallow on, storage access needs a runtime grant. danish records which
                // action to resume once the user answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pedals()) {
                        tori(gallery.getSelectedItemPosition());
                        entirety();
                    } else {
                        danish = 1;
                        leverage();
                    }
                } else {
                    tori(gallery.getSelectedItemPosition());
                    entirety();
                }
                break;

            case R.id.viet:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pedals()) {
                        freelance(gallery.getSelectedItemPosition());
                    } else {
                        danish = 2;
                        leverage();
                    }
                } else {
                    freelance(gallery.getSelectedItemPosition());
                }
                break;

            case R.id.raghunandan:
                usda(gallery.getSelectedItemPosition());
                break;
        }
    }

    private void freelance(int index) {
        InputStream raw = getResources().openRawResource(rawIds.get(index));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(getCacheDir(), takes);
            cachePath.mkdirs();
            // The file is written at cachePath + merged + name but read back as a child of
            // imagePath. Both refer to one file only when merged is the path separator.
            FileOutputStream stream = new FileOutputStream(cachePath + merged + naabhi + rebounds + marine);
            // PNG is lossless, so the quality argument (charities) does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, charities, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(this.getCacheDir(), takes);
        File newFile = new File(imagePath, naabhi + rebounds + marine);
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.sellatra.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The receiving app can read the cached file only through this grant.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, netscape));
        }
    }

    @Override
    protected void onDestroy() {
        technical.release(this);
        super.onDestroy();
        // A still-running decode is cancelled so it does not post into a destroyed activity.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // The unfinished decode for the previous selection is aborted before a new one starts.
            loadTask.bryce();
        }
        if (!arnesh) {
            // arnesh is never set in this class, so every selection starts a new decode.
            loadTask = (splendid) new splendid(this);
            loadTask.execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("numerical", MODE_PRIVATE);
        String val;

        boolean resume = false;
        conduit++;
        // "ekanath" was set to converter in onCreate and is compared with stored strings here.
        val = prefs.getString("ekanath", empty);
        if (val.equals(adequately))
            resume = true;
        else
            resume = false;

        // The first resume comes right after onCreate and is ignored. From the third resume on,
        // resume is always true.
        if (conduit > 1) {
            if (conduit == 2) {
                if (prefs.getString("ekanath", empty).equals(typedef)) {
                    resume = true;
                } else if (prefs.getString("ekanath", empty).equals(typedef)) {
                    resume = false;
                } else {
                    resume = true;
                }
            }

            if (conduit > 2) {
                resume = true;
            }

            if (resume) {

                // config must already have been loaded by confess or the adapter before the second
                // resume, or this dereference throws.
                if (config.ayyapan22 == null) {
                    config.ayyapan22 = empty;
                }
                priorities priorities2 = new priorities(config.ayyapan22);
                if (technical.showsToday(this, nabhomani) >= priorities2.showLimit || technical.clicksToday(this, nabhomani) >= priorities2.clickLimit) {

                } else if (prefs.getLong("kashyap", 0) >= 1) {

                } else if (prefs.getBoolean("davies", false) == false) {

                } else {

                    if (technical.isPreloaded(this)) {
                        if (technical.preloadedType.equals(nabhomani)) {

                        } else {
                            technical.release(this);
                            technical.setNetwork(priorities2.network);
                            technical.preload(priorities2.adId, this, nabhomani);
                        }
                    } else {
                        technical.setNetwork(priorities2.network);
                        technical.preload(priorities2.adId, this, nabhomani);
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
        // Only the first permission's result is checked before resuming the pending action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (danish == 1) {
                tori(gallery.getSelectedItemPosition());
                entirety();
            }

            if (danish == 2) {
                freelance(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        technical.onActivityResult(requestCode, resultCode, data);
    }

    private void tori(int index) {
        InputStream raw = getResources().openRawResource(rawIds.get(index));
        BitmapFactory.decodeStream(raw);
        // The name comes from the same "built" array by position, so that array must line up with
        // gallery positions.
        interact = getResources().getStringArray(R.array.built)[index];
        String url = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + merged + prefs.getString("opus", empty) + purdue + interact + rebounds + stephens;
        File myDir = new File(url);
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(interact, vilok, getPackageName()));
        try {
            raw.close();
            protection(inputStream, myDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void protection(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        // An existing file is overwritten.
        FileOutputStream fos = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        try {
            // A read of 0 or -1 ends the copy.
            while ((len = in.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
        } finally {
            in.close();
            fos.close();
        }
        tehran(dst);
    }

    private void tehran(File file) {
        ContentValues values = new ContentValues();
        // Column names are built from stored strings, so the insert only matches MediaStore
        // columns if those strings do.
        values.put(purdue + enclosed, file.getAbsolutePath());
        values.put(lexicon, naabhi + "/*");
        values.put(families, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean fuels(String path) {
        File directory = new File(path);
        // True when the directory already exists or was just created.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("happiness" + " :: ", "adjustable");
            return false;
        }
        return true;
    }

    public boolean pity(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(context);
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
                // available() is used as the buffer size and only one read is made, so the decoder
                // sees whatever that single read returned.
                int numChars = inputStream.available();
                char[] buffer = new char[numChars];
                int read = reader.read(buffer);
                if (read != -1) {
                    st = new String(buffer);
                    String keyForRep = "dhrepapllaw.repapllawxofrepapllaw.moc";
                    // The XOR key is built from two fixed strings, so changing the package string
                    // or keyForRep changes the decoded text of every line.
                    st = apps(st, wore("com.sellatra.wallpaperhdgoogle", keyForRep));
                    editor = prefs.edit();
                    // Each decoded line must quote its key and value. For example, "k" : "v"
                    // splits on quotes into "", "k", " : ", "v"; key is field 1, value is field 3,
                    // and lines with fewer than four fields are skipped.
                    String[] lines = st.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        String temp = lines[i];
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
        return "";
    }

    private void copies() {
        viewCount = 0;
        setContentView(R.layout.mihir);
        thangam();
        setContentView(R.layout.mihir);
        gallery = (Gallery) findViewById(R.id.institute);
        gallery.setAdapter(new ImageAdapter(this));
        // With fling callbacks off, a decode starts only when the gallery settles, not for each
        // item passed.
        gallery.setOnItemSelectedListener(wonderland.this);
        gallery.setCallbackDuringFling(false);
        final View raghunandanButton = findViewById(R.id.raghunandan);
        raghunandanButton.setOnClickListener(wonderland.this);
        final View discoveryButton = findViewById(R.id.discovery);
        discoveryButton.setOnClickListener(wonderland.this);
        final View vietButton = findViewById(R.id.viet);
        vietButton.setOnClickListener(wonderland.this);
        preview = (ImageView) findViewById(R.id.ahijit);
    }

    class splendid extends AsyncTask<Integer, Void, Bitmap> {
        wonderland activity;
        BitmapFactory.Options options;

        splendid(wonderland wp) {
            activity = wp;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void bryce() {
            // requestCancelDecode stops a decode already in progress; cancel(true) only flags the
            // task.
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
            // A cancelled result is recycled here because it never reaches the view.
            if (!isCancelled() && !options.mCancel) {
                if (activity.previewBitmap != null) {
                    // The old bitmap is recycled just before the new one replaces it in the view.
                    activity.previewBitmap.recycle();
                }
                ImageView view = activity.preview;
                view.setImageBitmap(b);
                manonith(activity, b);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // The task clears its own reference, so onItemSelected and onDestroy see no
                // running task.
                filthy(activity, null);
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
        public View getView(int postion, View convertView, ViewGroup container) {
            ImageView photoView;
            viewCount = (viewCount + 1);
            // The config is parsed again on every getView call, so it follows any update pollutant
            // stored. It stays null until "systems" has been written.
            config = new Gson().fromJson(getSharedPreferences("numerical", MODE_PRIVATE).getString("systems", empty), convince.class);
            if (config != null) {
                if (deskjet == 0) {
                    // The first trigger waits 5 calls beyond johnston; later ones use taral. For
                    // example, johnston 10 fires on the 16th getView call, and after the reset
                    // taral 20 fires on the 21st.
                    if ((activity.viewCount - 5) > config.johnston) {
                        activity.beetle();
                        activity.viewCount = 0;
                        // deskjet counts triggers; after the first one the taral threshold
                        // applies.
                        deskjet += 1;
                    }
                } else {
                    if (activity.viewCount > config.taral) {
                        activity.beetle();
                        activity.viewCount = 0;
                        deskjet += 1;
                    }
                }

            }
            if (convertView == null) {
                photoView = (ImageView) inflater.inflate(R.layout.labour, container, false);
            } else {
                photoView = (ImageView) convertView;
            }
            int thumbId = activity.thumbIds.get(postion);
            photoView.setImageResource(thumbId);
            Drawable drawable = photoView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                String msg = String.format("underoath", thumbId, postion);
                Log.e("wrap", msg);
            }
            return photoView;
        }

    }

    // Decodes a hex string by XOR with the repeated key
    private static String apps(String input, String key) {

        StringBuilder output = new StringBuilder();
        // Each byte is two hex digits, so the key only needs half the input length. For example, a
        // 40-digit input needs 20 key chars, and a 7-char key doubles to 14 and then 28.
        while (key.length() < input.length() / 2) {
            key = key + key;
        }
        // The input must have an even number of hex digits; an odd tail makes substring throw.
        for (int i = 0; i < input.length(); i += 2) {
            String hex = input.substring(i, (i + 2));
            int oneByte = Integer.parseInt(hex, 16);
            // Byte i/2 pairs with key char i/2. For example, hex "61" (0x61) XOR 'B' (0x42) gives
            // 0x23, '#'.
            String outputStr = Character.toString((char) (oneByte ^ key.charAt(i / 2)));
            output.append(outputStr);
        }
        return output.toString();
    }

    // XORs the input with the repeated key and returns the result as hex
    private static String wore(String input, String key) {
        String output = "";
        while (key.length() < input.length()) {
            key = key + key;
        }
        for (int i = 0; i < input.length(); i++) {
            int oneChar = Integer.valueOf(input.charAt(i));
            // For example, 'a' (0x61) XOR 'b' (0x62) is 0x03, which the padding below turns into
            // "03".
            int a = oneChar ^ Integer.valueOf(key.charAt(i));
            String hex = Integer.toHexString(a);
            int len = hex.length();
            // Only values below 0x10 are padded, so each char gives exactly two digits only while
            // the XOR result stays at or below 0xFF.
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

    private boolean every() {
        final ConnectivityManager valence = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        final NetworkInfo informix = valence.getActiveNetworkInfo();
        return informix != null && informix.isConnected();
    }

}
