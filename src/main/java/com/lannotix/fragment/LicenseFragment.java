/*
 * Shows a fixed layout that has no state, data loading or callbacks, inflated without being
 * attached to the container.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LicenseFragment extends Fragment
{
    public LicenseFragment()
    {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131558600, container, false);

        return view;
    }
}
