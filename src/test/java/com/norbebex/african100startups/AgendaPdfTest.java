package com.norbebex.african100startups;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import standin.server.Server;

/**
 * The agenda PDF downloads through WorkManager and the worker once the user allows storage, with a
 * progress notification and then a completion one that opens the file through the FileProvider.
 */
public class AgendaPdfTest extends AppTest {

    @Test
    public void agendaPdfDownloadsAndOpensFromTheNotification() throws Exception {
        // Location was allowed before, so the home screen asks for nothing and the download's request is the only one.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = logIn("kofi@example.com", "participant123");
        AgendaTest.openAgenda(main);
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Africa2018_Agenda.pdf");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // The download asks for the storage permission; the user allows it.
        click(main, R.id.download_fab);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // While the server holds its data the file can't be served: the worker shows its progress meanwhile.
        synchronized (server.store()) {
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            idleUntil("the progress notification", () -> shadowOf(notifications).size() == 1);
            Notification progress = shadowOf(notifications).getNotification(0);
            assertEquals("Downloading Agenda PDF", shadowOf(progress).getContentText());
            assertTrue(shadowOf(progress).isOngoing());
            assertTrue(shadowOf(progress).isIndeterminate());
        }

        // (the worker cancels the progress notification just before it shows the completion one)
        idleUntil("the completion notification", () -> {
            Notification shown = shadowOf(notifications).getNotification(0);
            return shown != null && "Agenda PDF Downloaded".equals(shadowOf(shown).getContentText());
        });
        byte[] served = bytes(Server.class.getResourceAsStream("/standin/server/data/files/agenda_pdf.pdf"));
        assertArrayEquals(served, bytes(new FileInputStream(pdf)));

        // Tapping it opens the PDF through the FileProvider.
        Notification done = shadowOf(notifications).getNotification(0);
        assertFalse(shadowOf(done).isOngoing());
        done.contentIntent.send();
        Intent open = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        Uri uri = open.getData();
        assertEquals("content://" + app().getPackageName() + ".my.package.name.provider/downloads/Africa2018_Agenda.pdf", uri.toString());
        try (Cursor file = app().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("Africa2018_Agenda.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void anInterruptedRequestDownloadsNothing() throws Exception {
        // The home screen's location request is still open when the download asks, so Android answers the
        // download's request at once with empty arrays: a cancellation, not a grant.
        MainActivity main = logIn("kofi@example.com", "participant123");
        AgendaTest.openAgenda(main);
        click(main, R.id.download_fab);
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    private static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
