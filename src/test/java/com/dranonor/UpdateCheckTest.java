/*
 * Checks the version check that runs as LoginActivity is set up. Against the default server
 * nothing starts within 2 s, and against a server started with a newer version UpdateActivity
 * opens with that server's title and description. Its update button enqueues a DownloadManager
 * request for the server's app.apk. A completion broadcast starts the package installer only when
 * it carries the id of that download.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dranonor.activity.LoginActivity;
import com.dranonor.update.UpdateActivity;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A newer version on the server opens UpdateActivity, whose download ends in the installer. */
public class UpdateCheckTest extends AppTestCase {
    @Test
    public void newerVersionOpensUpdateAndCompletedDownloadStartsInstaller() throws Exception {
        // The default server's latest version is the app's own 1.0.0: nothing opens.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(nextStartedActivity(2000));

        // The new server's flags set the version to 2.0.0 and give the title and description the
        // update screen must show.
        Server server = useServer("--port", "0", "--latest", "2.0.0", "--title", "Version 2.0", "--description", "Faster start");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent next = nextStartedActivity(5000);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        UpdateActivity update = open(next);
        assertEquals("Version 2.0", ((TextView) update.findViewById(R.id.title)).getText().toString());
        assertEquals("Faster start", ((TextView) update.findViewById(R.id.description)).getText().toString());

        // On resume it asks for the storage the download writes to.
        assertTrue(Arrays.asList(shadowOf(update).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Empties the started-activity queue so the installer check below sees only what the
        // broadcast starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        update.findViewById(R.id.click_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued on the shadow DownloadManager; its URI must point at the new
        // server's port.
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://localhost:" + server.port + "/app.apk", shadowOf(request).getUri().toString());

        // Another download's completion is not ours: no installer.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Marks the request successful and broadcasts id 0, the same index getRequest(0) used
        // above.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is started as an ACTION_VIEW with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
