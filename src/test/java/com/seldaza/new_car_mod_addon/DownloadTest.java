/*
 * Robolectric tests of the download flow on the screen for catalog row 10, which
 * MainActivityTest.openMod opens before each test. The helpers build on each other. download()
 * taps the button and reads back the request id. complete() sets that request's status on the
 * shadow DownloadManager and sends the completion broadcast. downloadDone() chains both and
 * returns the DownloadDoneDialog, and openLauncher() presses its launcher button and returns the
 * intent that was started. Call shown() before reading fragments, because a dialog fragment
 * appears or disappears only once the main looper runs.
 */
package com.seldaza.new_car_mod_addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldaza.new_car_mod_addon.dialogs.DownloadDoneDialog;
import com.seldaza.new_car_mod_addon.dialogs.EmptySuccessfullyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * This is the package the open-launcher button targets, either directly or through the store
     * detail URIs.
     */
    private static final String LAUNCHER = "net.zhuoweizhang.mcpelauncher";
    /**
     * This is the expected URL of row 10's data file; its encoded space decodes to the file name
     * Patriot Addon.mcaddon.
     */
    private static final String URL =
            "https://files.carmods.example/modpe-v2/car/Patriot%20Addon.mcaddon";

    private ModActivity mod;
    private DownloadManager downloadManager;

    @Before
    public void openPatriot() {
        mod = MainActivityTest.openMod(10);
        downloadManager = (DownloadManager) mod.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Taps Download and gives the id of the download it enqueued, the newest. */
    private long download() {
        mod.findViewById(R.id.mod_download).performClick();
        // The query lists every request made so far; the id of the last row is kept, and at least
        // one row must exist.
        long id = -1;
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            }
        }
        assertTrue(id >= 0);
        return id;
    }

    private void complete(long id, int status) {
        // The status is set before the broadcast because the receiver reads it back from the
        // DownloadManager.
        shadowOf(shadowOf(downloadManager).getRequest(id)).setStatus(status);
        mod.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    private List<Fragment> shown() {
        // Pending fragment transactions, such as a dialog's show or dismiss, commit only when the
        // main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        return mod.getSupportFragmentManager().getFragments();
    }

    private Dialog downloadDone() {
        complete(download(), DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(1, shown().size());
        return ((DownloadDoneDialog) shown().get(0)).getDialog();
    }

    private Intent openLauncher() {
        downloadDone().findViewById(R.id.dialogButtonOpenLauncher).performClick();
        // Pressing the button also dismisses the dialog.
        assertTrue(shown().isEmpty());
        return shadowOf(mod).getNextStartedActivity();
    }

    /** Installs an activity of {@code pkg} that views {@code uri}. */
    private void canView(String uri, String pkg) {
        ResolveInfo info = new ResolveInfo();
        // Adding the activity and mapping the view intent to it lets the package manager resolve
        // that intent.
        info.activityInfo = shadowOf(mod.getPackageManager())
                .addActivityIfNotPresent(new ComponentName(pkg, pkg + ".View"));
        shadowOf(mod.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void downloadEnqueuesTheModFileIntoDownloads() {
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(downloadManager).getRequest(download()));
        // The title and destination come from the mod name and from the decoded last segment of
        // the URL.
        assertEquals(Uri.parse(URL), request.getUri());
        assertEquals("Patriot Addon", request.getTitle().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Patriot Addon.mcaddon").getPath(),
                request.getDestination().getPath());
    }

    @Test
    public void successfulCompletionShowsDownloadDoneWithItsRedSpan() {
        Dialog dialog = downloadDone();
        Spanned info = (Spanned) ((TextView) dialog.findViewById(R.id.mode_info)).getText();
        ForegroundColorSpan[] spans = info.getSpans(0, info.length(), ForegroundColorSpan.class);
        // Exactly one foreground color span must cover exactly the text of
        // dialog_finished_mode_info_red.
        assertEquals(1, spans.length);
        assertEquals(mod.getString(R.string.dialog_finished_mode_info_red), info.subSequence(
                info.getSpanStart(spans[0]), info.getSpanEnd(spans[0])).toString());

        dialog.findViewById(R.id.dialogButtonOk).performClick();
        assertTrue(shown().isEmpty());
    }

    @Test
    public void otherIdOrFailedDownloadShowsNothing() {
        long id = download();
        shadowOf(shadowOf(downloadManager).getRequest(id))
                .setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // id + 1 was never enqueued, so the receiver drops this broadcast even though the real
        // request already succeeded.
        mod.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        assertTrue(shown().isEmpty());

        // The right id with a failed status shows nothing either.
        complete(id, DownloadManager.STATUS_FAILED);
        assertTrue(shown().isEmpty());
    }

    @Test
    public void openLauncherStartsTheLauncherElseItsStorePage() {
        // With activity checking on, starting an intent that nothing resolves throws, so each step
        // passes only if the expected target is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        canView("market://details?id=" + LAUNCHER, "market");
        canView("https://play.google.com/store/apps/details?id=" + LAUNCHER, "browser");

        // With only the two store handlers present, the market URI is preferred over the web page.
        assertEquals("market://details?id=" + LAUNCHER, openLauncher().getDataString());

        // Without a market handler, the button falls back to the web store page.
        shadowOf(mod.getPackageManager()).removeResolveInfosForIntent(new Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=" + LAUNCHER)), "market");
        assertEquals("https://play.google.com/store/apps/details?id=" + LAUNCHER,
                openLauncher().getDataString());

        // Once the launcher package has a MAIN/LAUNCHER activity, the button starts that activity
        // directly instead of any store page.
        ComponentName launcher = new ComponentName(LAUNCHER, LAUNCHER + ".Launcher");
        shadowOf(mod.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(mod.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        assertEquals(launcher, openLauncher().getComponent());
    }

    @Test
    public void savedFileShowsEmptySuccessfullyWhichOnlyOkCloses() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        assertTrue(downloads.mkdirs() || downloads.isDirectory());
        // A file already in Downloads makes the tap skip the download.
        assertTrue(new File(downloads, "Patriot Addon.mcaddon").createNewFile());

        mod.findViewById(R.id.mod_download).performClick();
        assertEquals(0, shadowOf(downloadManager).getRequestCount());
        Dialog dialog = ((EmptySuccessfullyDialog) shown().get(0)).getDialog();
        // Back does not cancel this dialog: both the fragment and its window stay.
        dialog.onBackPressed();
        assertFalse(shown().isEmpty());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(shown().isEmpty());
    }
}
