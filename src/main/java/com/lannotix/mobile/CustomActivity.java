package com.lannotix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.lannotix.core.ui.BaseActivity;
import com.lannotix.core.ui.CustomProgressDialog;
import com.lannotix.util.LogHelper;

/**
 * Custom Activity is the pre-defined Activity class that extends from Base Activity.
 * It holds a shared progress dialog and provides loader and keyboard helpers.
 */
public class CustomActivity extends BaseActivity {

    /**
     * Stays null until onCreate runs, so the show helpers below expect onCreate to have run first.
     */
    public CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new CustomProgressDialog(this);
    }


    /**
     * The View parameter fits the android:onClick handler form; like closeActivity, it only
     * finishes the activity.
     */
    public void backPressed(View view){
        finish();
    }

    public void closeActivity(View view){
        finish();
    }

    public void showProgress(){
        if (progressDialog != null) {
            // Dismissing first means a repeat call replaces the current loader instead of stacking
            // a second one.
            hideProgress();
        }
        // Nothing is shown while the activity is finishing, since its window may already be going
        // away.
        if (!isFinishing()) {
            progressDialog.showProgress(false, null);
        }
    }

    public void showProgress(String labelTx){
        if (progressDialog != null) {
            hideProgress();
        }
        if (!isFinishing()) {
            progressDialog.showProgress(false, labelTx);
        }
    }

    /**
     * Can be called when no loader is visible; the debug line is logged either way.
     */
    public void hideProgress(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        LogHelper.debug("Close Loading Bar");
    }

    public void closeKeyboard() {
        try {
            // getCurrentFocus() is null when no view has focus, and then there is no keyboard
            // window to hide.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            LogHelper.error("CustomActivity, closeKeyboard(), Exception: " + e.getMessage());
        }
    }

    public void showBlockLoader() {
        if (progressDialog != null) {
            hideProgress();
        }
        if (!isFinishing()) {
            // Same steps as showProgress(), except the first argument is true.
            progressDialog.showProgress(true, null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogHelper.debug("Current locale = " + getResources().getConfiguration().locale);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls return this intent instead of the one that first started the
        // activity.
        setIntent(intent);
    }

    public void showErrorAlert(String message) {
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void enableBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setHeaderButtonVisible(int viewId, boolean visible) {
        View button = findViewById(viewId);
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The legacy screens call this after setContentView, before their own views are read; the base has no views of
     * its own to set up.
     */
    public void setupViews() {
    }

    /** The action bar shows the title that setTitle sets. */
    public void initHeader() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /** The close view asks to confirm with the given message before the activity finishes. */
    public void setupCloseButton(int viewId, final String confirmMessage) {
        View button = findViewById(viewId);
        if (button != null) {
            button.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(confirmMessage)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .setNegativeButton(android.R.string.cancel, null).show());
        }
    }

    /** The window resizes for the keyboard, as the legacy form screens set it, so a form's fields stay in view. */
    public void setupWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The header is the action bar, as initHeader sets it. */
    public void setupHeader() {
        initHeader();
    }

    /** The legacy screens' back/next buttons are in their own layouts; the base has no bottom bar to set up. */
    public void setupBottomBar() {
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showErrorDialog(String message) {
        showErrorAlert(message);
    }
}
