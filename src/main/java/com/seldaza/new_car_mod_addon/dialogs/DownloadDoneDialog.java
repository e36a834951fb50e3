/*
 * Shows a finished-download dialog with one phrase of its text colored red and two buttons. One
 * button just closes the dialog. The other starts a specific external launcher app, or sends the
 * user to that app's store page when it cannot be started. The content view is inflated in
 * onCreate and then handed to the AlertDialog built in onCreateDialog, which the fragment
 * framework calls after onCreate.
 */
package com.seldaza.new_car_mod_addon.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seldaza.new_car_mod_addon.R;

public class DownloadDoneDialog extends DialogFragment {

    /**
     * Package name used both to ask for the app's launch intent and to build the store page
     * addresses.
     */
    private static final String BLOCK_LAUNCHER_PACKAGE = "net.zhuoweizhang.mcpelauncher";

    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.dialog_download_done, null);

        final TextView infoTxt = view.findViewById(R.id.mode_info);
        String fullText = getString(R.string.dialog_finished_mode_info);
        String redText = getString(R.string.dialog_finished_mode_info_red);
        // indexOf gives -1 when the red phrase does not occur in the full text, for instance if a
        // translation words it differently, and then the text is shown uncolored. Example: a
        // phrase of length 10 found at index 12 gets a span from 12 up to 22, exclusive.
        int indexRedText = fullText.indexOf(redText);

        Spannable spannable = new SpannableString(fullText);
        if (indexRedText != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    indexRedText,
                    indexRedText + redText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        infoTxt.setText(spannable, TextView.BufferType.SPANNABLE);

        view.findViewById(R.id.dialogButtonOk).setOnClickListener(v -> {
            dismiss();
        });
        // The dialog is dismissed after the launch attempt, whether the app started or the store
        // fallback ran.
        view.findViewById(R.id.dialogButtonOpenLauncher).setOnClickListener(v -> {
            openBlockLauncher();
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Without a context, it falls back to the default dialog, which does not show the inflated
        // view.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(view)
                .create();
    }

    private void openBlockLauncher() {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }

            final PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(BLOCK_LAUNCHER_PACKAGE);
            // A null launch intent means the package is missing or has no launcher activity.
            // Throwing here sends control to the store fallback below.
            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        } catch (Exception e) {
            // Launcher not installed: open its store page, in the browser if there is no market app
            try {
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=" + BLOCK_LAUNCHER_PACKAGE)));
            } catch (ActivityNotFoundException anfe) {
                // The web page is the last resort. If nothing handles it either, that exception is
                // not caught here.
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + BLOCK_LAUNCHER_PACKAGE)));
            }
        }
    }
}
