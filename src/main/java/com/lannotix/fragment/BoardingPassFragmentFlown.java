/*
 * Displays the flown boarding-pass layout with no data bound, inflated for container without
 * attaching to it.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannotix.mobile.R;

public class BoardingPassFragmentFlown extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_boarding_pass_flown, container, false);
        return view;
    }
}
