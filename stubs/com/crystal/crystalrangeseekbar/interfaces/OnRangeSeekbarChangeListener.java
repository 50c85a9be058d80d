package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the Crystal Range Seekbar library's change listener, which no served dependency holds, under
 * the member name the app's shrunk build gave it (StationsFilterDialog implements it): told the selected minimum and
 * maximum after each change.
 */
public interface OnRangeSeekbarChangeListener {
    void Ι(Number minValue, Number maxValue);
}
