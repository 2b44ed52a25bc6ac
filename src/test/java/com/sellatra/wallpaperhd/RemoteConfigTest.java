/*
 * Checks how a start picks its config once Play services are present. It either uses the server
 * node, filling the node with the default when it is empty, or uses the local copy in "systems"
 * tagged with "karen". Each test launches once to store the settings, sets up the local copy and
 * the node with prepare(), then launches again and checks what was stored and applied. A config
 * counts as applied when its presidents value is the "despite" setting, which turns "khazana" on.
 */
package com.sellatra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

/** The remote config. A config is seen to be applied when its presidents turns debug ("khazana") on. */
public class RemoteConfigTest extends AppTest {

    private long memphis;

    /** After a first start without Play services: a local copy, Play services present and the node as given. */
    private DatabaseReference prepare(Long serverVersion, String serverPresidents, String localPresidents) throws Exception {
        // This is read after the test's first launch, which stores it.
        memphis = Long.parseLong(setting("memphis"));
        storeConfig(localPresidents, "", "", memphis);
        // Installing a package named com.google.android.gms in the shadow package manager makes
        // Play services look present to the next start.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(context().getPackageManager()).installPackage(services);
        // The node path joins the "indukanta" and "nonprofit" settings.
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(setting("indukanta") + setting("nonprofit"));
        coding remote = null;
        if (serverVersion != null) {
            remote = new coding();
            remote.exploring = serverVersion;
            remote.intrusion = new Gson().fromJson(setting("systems"), convince.class);
            remote.intrusion.presidents = serverPresidents;
        }
        // Writing null clears the node for the no-node case. Otherwise the server copy is the
        // local config with only the version and presidents changed.
        node.setValue(remote);
        return node;
    }

    private coding read(DatabaseReference node) throws Exception {
        // A one-slot array lets the anonymous listener hand its value back. The slot stays null if
        // the read is cancelled or the callback has not run.
        final coding[] value = new coding[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(coding.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // settle() gives the listener time to run before the slot is read.
        settle();
        return value[0];
    }

    @Test
    public void noNodeWritesDefaultTreeAndAppliesLocalCopy() throws Exception {
        launch();
        DatabaseReference node = prepare(null, null, setting("despite"));
        launch();

        coding written = read(node);
        // The start wrote the default tree, with version memphis and the default "solicitors"
        // presidents, yet still applied the local "despite" copy.
        assertEquals(memphis, written.exploring);
        assertEquals(setting("solicitors"), written.intrusion.presidents);
        assertTrue(prefs().getBoolean("khazana", false));
    }

    @Test
    public void otherServerVersionIsFetchedStoredAndApplied() throws Exception {
        launch();
        // The server version memphis + 1 differs from the local memphis, so the server copy is
        // fetched and stored. For example, memphis 10 leaves "karen" at 11.
        prepare(Long.parseLong(setting("memphis")) + 1, setting("despite"), setting("solicitors"));
        launch();

        assertEquals(memphis + 1, prefs().getLong("karen", 0));
        assertEquals(setting("despite"), new Gson().fromJson(setting("systems"), convince.class).presidents);
        assertTrue(prefs().getBoolean("khazana", false));
    }

    @Test
    public void sameServerVersionAppliesLocalCopy() throws Exception {
        launch();
        // With equal versions the local copy wins: the server's "solicitors" is ignored, and the
        // local "despite" stays and is applied.
        prepare(Long.parseLong(setting("memphis")), setting("solicitors"), setting("despite"));
        launch();

        assertEquals(setting("despite"), new Gson().fromJson(setting("systems"), convince.class).presidents);
        assertTrue(prefs().getBoolean("khazana", false));
    }

    @Test
    public void withoutPlayServicesOnlyACurrentLocalCopyIsApplied() throws Exception {
        launch();
        // Play services are absent here. A local copy tagged memphis - 1 is not applied, while one
        // tagged memphis is.
        storeConfig(setting("despite"), "", "", Long.parseLong(setting("memphis")) - 1);
        launch();
        assertFalse(prefs().getBoolean("khazana", false));

        storeConfig(setting("despite"), "", "", Long.parseLong(setting("memphis")));
        launch();
        assertTrue(prefs().getBoolean("khazana", false));
    }
}
