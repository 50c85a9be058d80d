/*
 * Bottom-sheet filter for a duration range in hours and a stops choice. The constructor sets the
 * seek bar's bounds, restores the earlier selection and stops choice, and wires the listeners.
 * Confirm reports the range as whole hours plus the stops type, then dismisses. Reset returns the
 * bar to the full range and clears the stops choice without closing. The duration label is
 * rewritten from the values the seek bar reports.
 */
package com.lannotix.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannotix.callback.OnStationsFiltersDialogConfirmClick;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.R;
import com.lannotix.core.utils.CrashlyticsHolder;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StationsFilterDialog extends BottomSheetDialog implements View.OnClickListener, OnRangeSeekbarChangeListener {

    private float minHours = 0;
    private float maxHours = 24;
    private TextView durationRangeText;
    private CrystalRangeSeekbar rangeSeekBar;
    private OnStationsFiltersDialogConfirmClick confirmListener;
    private RadioGroup stopsRadioGroup;

    public StationsFilterDialog(@NonNull Context context, float minHours, float maxHours, float selectedMinHour, float selectedMaxHour, final ConstantHolder.STOPS_SELECTION_TYPE stopsSelectionType, final OnStationsFiltersDialogConfirmClick confirmListener) {
        super(context);

        this.minHours = minHours;
        // Example: a maxHours of -1 gives 24. setRangeValues and reset read this field, while the
        // branch below tests the raw argument by the same rule.
        this.maxHours = maxHours > 0 ? maxHours : 24;
        this.confirmListener = confirmListener;

        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.dialog_bottom_filters, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        setContentView(view);
        TextView resetText = findViewById(R.id.text_reset);
        durationRangeText = findViewById(R.id.text_duration_range);
        rangeSeekBar = findViewById(R.id.range_seek_bar);
        // Upper bound of the seek bar: maxHours, or 24 when none is set
        if (maxHours > 0) {
            // The same value is written to two seek bar fields before ɩ() is called; the
            // lower-bound block below repeats this with minHours.
            rangeSeekBar.і = maxHours;
            rangeSeekBar.Ι = maxHours;
            rangeSeekBar.ɩ();
        } else {
            rangeSeekBar.і = 24;
            rangeSeekBar.Ι = 24;
            rangeSeekBar.ɩ();
        }
        // Lower bound of the seek bar
        rangeSeekBar.ǃ = minHours;
        rangeSeekBar.ι = minHours;
        rangeSeekBar.ɩ();
        stopsRadioGroup = findViewById(R.id.radio_group_stops);
        Button confirmButton = findViewById(R.id.button_confirm);

        // The bounds are already in place, so the saved selection is applied within them before
        // the stops radio buttons are restored.
        setRangeValues(selectedMinHour, selectedMaxHour);
        applyStopsSelection(stopsSelectionType);

        if (confirmButton != null) confirmButton.setOnClickListener(this);
        if (resetText != null) resetText.setOnClickListener(this);
        rangeSeekBar.setOnRangeSeekbarChangeListener(this);
    }

    private void setRangeValues(float selectedMinHour, float selectedMaxHour) {
        // Bounds are written again from the fields before the selected values. Because of this,
        // the reset path, which passes minHours and maxHours, selects the full range.
        rangeSeekBar.ι = rangeSeekBar.ǃ = minHours;
        rangeSeekBar.Ι = rangeSeekBar.і = maxHours;
        rangeSeekBar.І = selectedMinHour;
        rangeSeekBar.ı = selectedMinHour;
        rangeSeekBar.Ӏ = selectedMaxHour;
        rangeSeekBar.ɩ = selectedMaxHour;
        rangeSeekBar.ɩ();
    }

    private void applyStopsSelection(final ConstantHolder.STOPS_SELECTION_TYPE stopsSelectionType) {
        // Each selection maps to a fixed child index, 0, 1 or 2, and NO_SELECTION unchecks the
        // whole group. The casts need those children to be RadioButtons.
        switch (stopsSelectionType) {
            case DIRECT_STOP: { // Direct stop
                final RadioButton directStopRadioButton = ((RadioButton) stopsRadioGroup.getChildAt(0));
                directStopRadioButton.setChecked(true);
                break;
            }
            case MAX_ONE_STOP: { // Max one stop
                final RadioButton maxOneStopRadioButton = ((RadioButton) stopsRadioGroup.getChildAt(1));
                maxOneStopRadioButton.setChecked(true);
                break;
            }
            case ANY_STOPS: { // Any stops
                final RadioButton anyStopsRadioButton = ((RadioButton) stopsRadioGroup.getChildAt(2));
                anyStopsRadioButton.setChecked(true);
                break;
            }
            case NO_SELECTION: // No stops filter selection
                stopsRadioGroup.clearCheck();
                break;
        }
    }

    private ConstantHolder.STOPS_SELECTION_TYPE getSelectedStopsType() {
        // This returns values()[i] for the first checked child, so the child order must match the
        // enum's declaration order. With nothing checked it returns NO_SELECTION.
        for (int i = 0; i < stopsRadioGroup.getChildCount(); i++) {
            if (((RadioButton) stopsRadioGroup.getChildAt(i)).isChecked()) {
                return ConstantHolder.STOPS_SELECTION_TYPE.values()[i];
            }
        }
        return ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_confirm:
                try {
                    // intValue truncates, so a selection of 2.8 to 10.5 is reported as 2 and 10.
                    confirmListener.onStationsFilterConfirm(((Number) rangeSeekBar.getSelectedMinValue()).intValue(), ((Number) rangeSeekBar.getSelectedMaxValue()).intValue(), getSelectedStopsType());
                } catch (IllegalStateException e) {
                    // If reading the selected values throws IllegalStateException, the minimum
                    // falls back to minHours and the maximum is read again. The exception is
                    // logged after the listener call.
                    confirmListener.onStationsFilterConfirm(Float.valueOf(minHours).intValue(), ((Number) rangeSeekBar.getSelectedMaxValue()).intValue(), getSelectedStopsType());
                    CrashlyticsHolder.logThrowable(e);
                }
                dismiss();
                break;
            case R.id.text_reset:
                // Reset leaves the dialog open; only confirm dismisses it.
                setRangeValues(minHours, maxHours);
                applyStopsSelection(ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION);
                break;
            default:
                break;
        }
    }

    @Override
    public final void Ι(final Number minValue, final Number maxValue) {
        int min = minValue.intValue(), max = maxValue.intValue();
        durationRangeText.setText(String.format("%s hr - %s hr", min, max));
    }

}
