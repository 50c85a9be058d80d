package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Stand-in for the Crystal Range Seekbar library's two-thumb seek bar, which no served dependency holds.
 * It keeps the range and the selection under the field names the app's shrunk build gave them (StationsFilterDialog
 * sets them in pairs): ǃ/ι the lowest value, і/Ι the highest, І/ı the selected minimum, Ӏ/ɩ the selected maximum;
 * ɩ() applies them (the selection kept inside the range) and tells the listener. It draws nothing.
 */
public class CrystalRangeSeekbar extends View {

    public float ǃ, ι, і = 100, Ι = 100, І, ı, Ӏ = 100, ɩ = 100;

    private float selectedMin, selectedMax = 100;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void ɩ() {
        selectedMin = Math.max(ι, Math.min(ı, Ι));
        selectedMax = Math.max(selectedMin, Math.min(ɩ, Ι));
        if (listener != null) {
            listener.Ι(selectedMin, selectedMax);
        }
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.Ι(selectedMin, selectedMax);
        }
    }
}
