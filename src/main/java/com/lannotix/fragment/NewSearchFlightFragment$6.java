/*
 * Info window adapter for origin markers. It builds a white vertical box with a single black text
 * line holding the marker title, and returns it as the whole window.
 */
package com.lannotix.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class NewSearchFlightFragment$6 implements GoogleMap.InfoWindowAdapter {
    final NewSearchFlightFragment fragment;
    final float textSize;
    final int padding;

    NewSearchFlightFragment$6(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
        // 12 is in scaled pixels, the unit TextView.setTextSize(float) uses.
        this.textSize = 12;
        this.padding = 10;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        LinearLayout info = new LinearLayout(fragment.getActivity());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setBackgroundColor(Color.WHITE);

        TextView fileNameText = new TextView(fragment.getActivity());
        fileNameText.setTextColor(Color.BLACK);
        fileNameText.setTextSize(this.textSize);
        // Vertical padding is half the horizontal padding: 10 px left and right, 5 px top and
        // bottom.
        fileNameText.setPadding(this.padding, this.padding / 2, this.padding, this.padding / 2);
        fileNameText.setText(marker.getTitle());
        info.addView(fileNameText);

        return info;
    }


    @Override
    public View getInfoContents(Marker marker) {
        // The map only asks for contents when getInfoWindow returns null, and getInfoWindow here
        // always returns a view.
        return null;
    }
}
