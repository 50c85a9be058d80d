/*
 * Info window adapter for the selected destination marker. It builds a black vertical box with the
 * marker title in white and the marker snippet in a fixed colour below it. For destination markers
 * the snippet is the duration text that updateDurationText stores on the station.
 */
package com.lannotix.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class NewSearchFlightFragment$7 implements GoogleMap.InfoWindowAdapter {
    final NewSearchFlightFragment fragment;
    final float textSize;
    final int padding;

    NewSearchFlightFragment$7(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
        this.textSize = 12;
        this.padding = 10;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        LinearLayout info = new LinearLayout(fragment.getActivity());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setBackgroundColor(Color.BLACK);

        TextView fileNameText = new TextView(fragment.getActivity());
        fileNameText.setTextColor(Color.WHITE);
        fileNameText.setTextSize(this.textSize);
        // The title gets 10 px of padding on every side. The snippet line below uses 10 px
        // horizontally and 5 px vertically.
        fileNameText.setPadding(this.padding, this.padding, this.padding, this.padding);
        fileNameText.setText(marker.getTitle());
        info.addView(fileNameText);

        TextView fileSizeText = new TextView(fragment.getActivity());
        fileSizeText.setPadding(this.padding, this.padding / 2, this.padding, this.padding / 2);
        Resources resources = fragment.resources;
        fileSizeText.setTextColor(-8224126);
        fileSizeText.setTextSize(this.textSize);
        // For example, a route of 125 minutes shows "2h 5m" here.
        fileSizeText.setText(marker.getSnippet());
        info.addView(fileSizeText);

        return info;
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Never consulted, because getInfoWindow always returns a view.
        return null;
    }
}
