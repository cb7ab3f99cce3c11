/*
 * A started service that removes imported contacts. On each start it spawns a thread that reads
 * every contact display name and keeps the distinct ones containing MARK. For each of these it
 * deletes the data rows and raw contacts carrying that name through the ContentResolver. When the
 * loop ends it posts to the main looper and calls the static callback, if one is set. Each
 * onStartCommand starts a fresh thread, and the service never stops itself.
 */
package com.zaldalia.android.server;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zaldalia.android.callback.PhoneDeleteCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * When started, deletes every phone contact the app imported (name contains "@嗅客") on a worker
 * thread, then tells the PhoneDeleteCallback on the main thread. The caller stops the service.
 */
public class PhoneDeleteService extends Service {
    /**
     * Matched with contains, so the mark can sit anywhere in the name.
     */
    private static final String MARK = "@嗅客";
    private static PhoneDeleteCallback callback;

    public static void setCallback(PhoneDeleteCallback phoneDeleteCallback) {
        callback = phoneDeleteCallback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The callback goes through this handler so it runs on the main thread, not the worker
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String name : findMarkedNames()) {
                    deleteContact(name);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback set, the deletion still happens and nobody is told.
                        if (callback != null) {
                            callback.onItemDeletePhone();
                        }
                    }
                });
            }
        }).start();
        // START_NOT_STICKY: if the process is killed mid-run, the system does not restart the
        // service, and the deletion is not resumed.
        return START_NOT_STICKY;
    }

    private List<String> findMarkedNames() {
        List<String> names = new ArrayList<>();
        Cursor cursor = getContentResolver().query(Uri.parse("content://com.android.contacts/contacts"),
                new String[]{"display_name"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Names are deduplicated because deleteContact already removes every raw contact
                // with a given name in one pass. Two contacts shown with the same marked name
                // therefore yield one entry.
                if (name != null && name.contains(MARK) && !names.contains(name)) {
                    names.add(name);
                }
            }
            cursor.close();
        }
        return names;
    }

    /** Deletes the raw contacts with this display name and their data rows. */
    private void deleteContact(String name) {
        Uri rawUri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri dataUri = Uri.parse("content://com.android.contacts/data");
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(rawUri, new String[]{"_id"}, "display_name=?", new String[]{name}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Data rows are deleted first, by each raw contact's _id, before the raw contacts
                // themselves go.
                resolver.delete(dataUri, "raw_contact_id=?", new String[]{cursor.getString(0)});
            }
            cursor.close();
        }
        // Removes the raw contacts by the same display_name filter, after their data rows are
        // gone.
        resolver.delete(rawUri, "display_name=?", new String[]{name});
    }
}
