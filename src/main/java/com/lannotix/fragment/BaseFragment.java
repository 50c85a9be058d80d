/*
 * Base fragment that keeps its host activity when the host is an AppCompatActivity, so subclasses
 * can set the custom action-bar title and show or hide the action bar. The activity is captured in
 * onAttach, so the helpers below work only after attach to such a host.
 */
package com.lannotix.fragment;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lannotix.mobile.R;
import com.androidquery.AQuery;

public class BaseFragment extends Fragment {

    private AppCompatActivity activity;
    AlertDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host the field stays null, and every helper below would then throw.
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public final void setActionBarTitle(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        // This assumes the action bar exists and has a custom view containing app_title.
        AQuery aQuery = new AQuery(actionBar.getCustomView());
        // A null or empty title makes the title invisible, so it keeps its space; any other text
        // is set and made visible.
        if (title != null && title.length() > 0) {
            aQuery.id(R.id.app_title).getTextView().setText(title);
            aQuery.id(R.id.app_title).visible();
        } else {
            aQuery.id(R.id.app_title).invisible();
        }
    }

    public final void hideActionBar() {
        // The action bar is hidden only when it exists and is currently showing.
        if (activity.getSupportActionBar() != null && activity.getSupportActionBar().isShowing()) {
            activity.getSupportActionBar().hide();
        }
    }

    public final void showActionBar() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }
}
