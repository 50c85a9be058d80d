/*
 * Handles a pick from an options list by matching the chosen label against string resources, not
 * against its index. The face information label opens the rescan dialog. The delete label builds a
 * confirmation dialog: $15$1 starts deletion and $15$2 only closes it. Any other label does
 * nothing.
 */
package com.lannotix.mobile;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lannotix.util.LogHelper;

class FacesProgressUpdateActivity$15 implements DialogInterface.OnClickListener {
    final FacesProgressUpdateActivity activity;
    final String[] options;

    FacesProgressUpdateActivity$15(FacesProgressUpdateActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogHelper.log("YOu choose: " + this.options[which]);
        // Labels are matched case-insensitively against localized text, so the order of the
        // options does not matter, but the information branch is checked first.
        if (this.options[which].equalsIgnoreCase(this.activity.getResources().getString(R.string.face_id_information_title))) {
            this.activity.showRescanDialog();
        } else if (this.options[which].equalsIgnoreCase(this.activity.getResources().getString(R.string.delete))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(this.activity.getResources().getString(R.string.delete) + "?");
            builder.setMessage(this.activity.getResources().getString(R.string.delete_face_dialog_text));
            // $15$1 reaches the activity and its prefs through this listener's activity field.
            builder.setPositiveButton(this.activity.getResources().getString(R.string.delete_button), new FacesProgressUpdateActivity$15$1(this));
            builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new FacesProgressUpdateActivity$15$2(this));
            AlertDialog dialog2 = builder.create();
            dialog2.show();
        }

    }
}
