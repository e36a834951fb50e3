/*
 * Shows a confirmation dialog that cannot be cancelled, so its OK button, which dismisses it, is
 * the only way out. The view inflated in onCreate is placed into the AlertDialog built in
 * onCreateDialog.
 */
package com.seldaza.new_car_mod_addon.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.seldaza.new_car_mod_addon.R;

public class EmptySuccessfullyDialog extends DialogFragment {

    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment sets its own cancelable flag on the dialog, over the builder's.
        setCancelable(false);
        view = getLayoutInflater().inflate(R.layout.dialog_empty_success_saved, null);
        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Without a context, the default dialog is returned, without this layout or its OK button.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(view)
                .create();
    }
}
