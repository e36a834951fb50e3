/*
 * Looks up the mod whose id came in the intent and fills the activity_mod layout with its images,
 * rating, game, category, description and screenshots. Tapping the download button runs
 * download(), which enqueues a DownloadManager request and stores its id in downloadId. The
 * completion receiver is registered in onCreate and unregistered in onDestroy. It compares each
 * broadcast with that field and shows DownloadDoneDialog only when that download succeeded. If the
 * file is already in the public Downloads folder, no request is made and EmptySuccessfullyDialog
 * is shown instead.
 */
package com.seldaza.new_car_mod_addon;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldaza.new_car_mod_addon.data.ModInfo;
import com.seldaza.new_car_mod_addon.data.source.ModsRepository;
import com.seldaza.new_car_mod_addon.dialogs.DownloadDoneDialog;
import com.seldaza.new_car_mod_addon.dialogs.EmptySuccessfullyDialog;

import java.io.File;

/**
 * Shows one mod of the catalog, found by the id in its intent, and downloads its file into the
 * public Downloads folder.
 */
public class ModActivity extends AppCompatActivity {

    public static final String EXTRA_MOD_ID = "mod_id";

    private ModInfo mod;
    private DownloadManager downloadManager;
    /**
     * This is -1 until the first enqueue, and each later enqueue overwrites it, so only the most
     * recent download can raise the dialog.
     */
    private long downloadId = -1;

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A completion for any other download, including an earlier one from this screen, is
            // ignored.
            if (id != downloadId) {
                return;
            }
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            // A finished download may still have failed, so only a row whose status is
            // STATUS_SUCCESSFUL shows the dialog; an empty cursor shows nothing.
            try (Cursor cursor = downloadManager.query(query)) {
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    new DownloadDoneDialog().show(getSupportFragmentManager(), null);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getItemById reads the list that getItems builds.
        ModsRepository.getItems();
        mod = ModsRepository.getItemById(getIntent().getStringExtra(EXTRA_MOD_ID));
        // An id from an earlier process or from before a rebuild matches nothing.
        if (mod == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_mod);
        // The title comes from the name; below, the first entry of images is used as the cover, so
        // that array needs at least one id.
        setTitle(mod.getName());
        ((ImageView) findViewById(R.id.mod_cover)).setImageResource(mod.getImages()[0]);
        ((ImageView) findViewById(R.id.mod_icon)).setImageResource(mod.getIconId());
        ((TextView) findViewById(R.id.mod_rating)).setText(
                getString(R.string.mod_rating, mod.getRating()));
        ((TextView) findViewById(R.id.mod_game)).setText(mod.getGameName());
        ((TextView) findViewById(R.id.mod_category)).setText(mod.getCategory());
        ((TextView) findViewById(R.id.mod_description)).setText(mod.getDescriptionId());

        LinearLayout screenshots = findViewById(R.id.mod_screenshots);
        // Each screenshot gets its own ImageView that fills the strip's height; with
        // adjustViewBounds its width follows the image's aspect ratio.
        for (int screenshotId : mod.getScreenshots()) {
            ImageView screenshot = new ImageView(this);
            screenshot.setImageResource(screenshotId);
            screenshot.setAdjustViewBounds(true);
            screenshots.addView(screenshot, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        findViewById(R.id.mod_download).setOnClickListener(v -> download());
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 registerReceiver takes an export flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onDownloadComplete, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(onDownloadComplete, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Nothing was registered when the mod was not found.
        if (mod != null) {
            unregisterReceiver(onDownloadComplete);
        }
        super.onDestroy();
    }

    private void download() {
        Uri uri = Uri.parse(mod.getPathToData());
        // The decoded last path segment names the saved file: .../car/Patriot%20Addon.mcaddon
        // gives Patriot Addon.mcaddon.
        String fileName = uri.getLastPathSegment();
        File downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // A file of that name already in Downloads counts as done, so nothing is enqueued and
        // downloadId keeps its old value.
        if (new File(downloads, fileName).exists()) {
            new EmptySuccessfullyDialog().show(getSupportFragmentManager(), null);
            return;
        }
        // The notification stays visible after completion, and the returned id is what
        // onDownloadComplete matches against.
        downloadId = downloadManager.enqueue(new DownloadManager.Request(uri)
                .setTitle(mod.getName())
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
    }
}
