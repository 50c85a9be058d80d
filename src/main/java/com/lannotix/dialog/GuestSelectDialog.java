/*
 * Bottom-sheet dialog for picking adult, child and infant counts. The constructor stores the
 * starting counts and builds the view at once. Each plus or minus tap changes one count, then
 * updateControls works out again which buttons are enabled. The confirm button hands the three
 * counts to the listener and then dismisses the dialog. Adults plus children are capped at nine by
 * disabling both add buttons, the remove button never takes adults below one, and infant add is
 * disabled once infants reach the adult count or four.
 */
package com.lannotix.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannotix.callback.OnPassengerDialogConfirmClick;
import com.lannotix.mobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GuestSelectDialog extends BottomSheetDialog implements View.OnClickListener {


    /**
     * Starting values only; the constructor overwrites all three with its arguments.
     */
    private int adultCount = 1;
    private int childrenCount = 0;
    private int infantCount = 0;
    private ImageView adultAdd, adultRemove, childrenAdd, childrenRemove, infantAdd, infantRemove;
    private TextView adultCountText, childrenCountText, infantCountText;
    private OnPassengerDialogConfirmClick confirmListener;

    /**
     * This calls create() itself, so the view exists as soon as the dialog is constructed and the
     * counts passed here are what the first layout shows.
     */
    public GuestSelectDialog(@NonNull Context context, int adultCount, int childrenCount, final int infantCount, final OnPassengerDialogConfirmClick confirmListener) {
        super(context);
        this.adultCount = adultCount;
        this.childrenCount = childrenCount;
        this.infantCount = infantCount;

        this.confirmListener = confirmListener;

        create();
    }

    @Override
    public final void create() {
        // The root is inflated with no parent, which the lint suppression covers.
        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.dialog_bottom_guest_selection, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        setContentView(view);
        adultAdd = findViewById(R.id.adult_add);
        adultRemove = findViewById(R.id.adult_remove);
        adultCountText = findViewById(R.id.text_adults_count);
        childrenAdd = findViewById(R.id.children_add);
        childrenRemove = findViewById(R.id.children_remove);
        childrenCountText = findViewById(R.id.text_children_count);
        infantAdd = findViewById(R.id.infant_add);
        infantRemove = findViewById(R.id.infant_remove);
        infantCountText = findViewById(R.id.text_infant_count);
        Button confirmButton = findViewById(R.id.button_confirm);

        adultCountText.setText(String.valueOf(adultCount));
        childrenCountText.setText(String.valueOf(childrenCount));
        infantCountText.setText(String.valueOf(infantCount));

        // A zero adult start forces children and infants to zero and disables every button except
        // adult add. updateControls right after then overrides these enabled states from the
        // zeroed counts; for example, children add is enabled again because the total is below
        // nine.
        if (adultCount == 0) {
            adultAdd.setEnabled(true); // Adult add --> enabled
            adultRemove.setEnabled(false); // Adult remove --> disabled
            infantRemove.setEnabled(false); // Infant remove --> disabled
            childrenRemove.setEnabled(false); // Children remove --> disabled
            childrenAdd.setEnabled(false); // Children add --> disabled
            infantAdd.setEnabled(false); // Infant add --> disabled
            childrenCount = 0; // Set children count as zero
            this.infantCount = 0; // Set infant count as zero
            childrenCountText.setText(String.valueOf(childrenCount));
            infantCountText.setText(String.valueOf(infantCount));
        }

        // Listeners are attached only after the first enabled states are set, and all seven views
        // route to onClick.
        updateControls();
        adultAdd.setOnClickListener(this);
        adultRemove.setOnClickListener(this);
        childrenAdd.setOnClickListener(this);
        childrenRemove.setOnClickListener(this);
        infantAdd.setOnClickListener(this);
        infantRemove.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Adult add stops at 9 and adult remove stops at 1. Children add and infant add have no
        // guard of their own and rely on updateControls having disabled their buttons.
        switch (v.getId()) {
            case R.id.adult_add:
                if (adultCount < 9) {
                    adultCount++;
                    adultCountText.setText(String.valueOf(adultCount));
                }
                break;
            case R.id.adult_remove:
                if (adultCount > 1) {
                    adultCount--;
                    adultCountText.setText(String.valueOf(adultCount));
                }
                break;
            case R.id.children_add:
                childrenCount++;
                childrenCountText.setText(String.valueOf(childrenCount));
                break;
            case R.id.children_remove:
                if (childrenCount > 0) {
                    childrenCount--;
                    childrenCountText.setText(String.valueOf(childrenCount));
                }
                break;
            case R.id.infant_add:
                infantCount++;
                infantCountText.setText(String.valueOf(infantCount));
                break;
            case R.id.infant_remove:
                if (infantCount > 0) {
                    infantCount--;
                    infantCountText.setText(String.valueOf(infantCount));
                }
                break;
            case R.id.button_confirm:
                // Counts are handed over before dismiss(), and the trailing updateControls call
                // still runs after it.
                confirmListener.onPassengerDialogConfirm(adultCount, childrenCount, infantCount);
                dismiss();
                break;

        }
        // This runs after every click, including clicks that changed nothing, so enabled states
        // track the current counts.
        updateControls();
    }

    private void updateControls() {
        // Infants are not part of the nine-seat cap; only adults and children are. Example: 5
        // adults and 4 children give 9, so both add buttons turn off.
        final int total = adultCount + childrenCount;

        if (total >= 9) {
            adultAdd.setEnabled(false); // Adult add --> disabled
            childrenAdd.setEnabled(false); // Children add --> disabled
            adultRemove.setEnabled(true); // Adult remove --> enabled
        } else {
            adultAdd.setEnabled(true); // Adult add --> enabled
            childrenAdd.setEnabled(true); // Children add --> enabled
            if (adultCount <= 1) { // If Adult count is one or less, adult remove --> disabled
                adultRemove.setEnabled(false); // Adult remove --> disabled
            } else {
                adultRemove.setEnabled(true); // Adult remove --> enabled
            }
        }
        if (childrenCount <= 0) { // If children count is zero or less, children remove --> disabled
            childrenRemove.setEnabled(false); // Children remove --> disabled
        } else {
            childrenRemove.setEnabled(true); // Children remove --> enabled
        }
        // If infants end up above adults, one infant is removed per pass. Example: with 3 adults
        // and 3 infants, removing an adult gives 3 > 2, so infants drop to 2 and infant add stays
        // off.
        if (infantCount >= adultCount || infantCount >= 4) { // If Infants count reaches Adult's count or four, infant add --> disabled
            if (infantCount > adultCount) { // If Infants count is more than Adult's count
                infantCount--; // Decrease infant count
                infantCountText.setText(String.valueOf(infantCount)); // Update infant count
            }
            infantAdd.setEnabled(false); // Infant add --> disabled
        } else {
            infantAdd.setEnabled(true); // Infant add --> enabled
            if (infantCount <= 0) { // If Infants count is zero or less, infant remove --> disabled
                infantRemove.setEnabled(false); // Infant remove --> disabled
                // The early return keeps infant remove disabled; every other path reaches the line
                // below and enables it.
                return;
            }
        }
        infantRemove.setEnabled(true);
    }

}
