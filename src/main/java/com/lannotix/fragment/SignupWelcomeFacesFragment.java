/*
 * Shows page two of a three-page signup flow that leads into a camera capture step. It has two
 * styles: one when the source page argument is "My Account" and another for any other source. The
 * register button checks the camera permission. If it is missing, the button requests camera and
 * storage together under code 6, and onRequestPermissionsResult re-enters launchCamera once
 * everything is granted. launchCamera starts CameraActivity for result 7002 from "My Account" or
 * 7001 otherwise. onActivityResult turns a successful 7001 result into a SignupDetailFragment
 * carrying the face image and data, and pops the back stack for 7002. Skip also moves to
 * SignupDetailFragment, marked as skipped.
 */
package com.lannotix.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.UiUtil;
import com.lannotix.mobile.CameraActivity;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.WebViewActivity;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ViewUtils;

import java.util.Objects;

/**
 * Acts as the click listener for every view wired in onCreateView, so each of those view ids needs
 * a case in onClick or its taps do nothing.
 */
public class SignupWelcomeFacesFragment extends Fragment implements View.OnClickListener {
    TextView skipText;
    TextView registerText;
    TextView privacyText;
    TextView pageNumberText;
    TextView toolbarTitle;
    SharedPreferences prefs;
    /**
     * Arguments kept from onCreateView. Skip, launchCamera, startCameraActivity and
     * onActivityResult read the source page and social_platform from here, so onCreateView must
     * have run before any of them.
     */
    Bundle args;
    /**
     * Stays 0 unless the arguments carry COMING_FROM. The back handler gives 6 and 2 their own
     * routes, and every other value, 0 included, shows screen 13.
     */
    int comingFrom;
    ImageButton infoButton;
    ImageButton backButton;
    CardView cardView;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_faces_welcome, container,false);

        view.findViewById(R.id.button_register_faces).setOnClickListener(this);

        prefs = getActivity().getSharedPreferences("AIRASIAAPP",Context.MODE_PRIVATE);
        GTMHolder.trackScreen(GlobalApplication.getAppContext(), "FACES_Intro");
        args = getArguments();
        pageNumberText = (TextView) view.findViewById(R.id.text_page_number);
        skipText = (TextView) view.findViewById(R.id.text_skip);
        privacyText = (TextView)view.findViewById(R.id.text_faces_text_privacy);
        registerText = (TextView)view.findViewById(R.id.text_faces_text_register);

        backButton = (ImageButton) view.findViewById(R.id.btn_back);
        infoButton = (ImageButton) view.findViewById(R.id.btn_info);
        cardView = (CardView) view.findViewById(R.id.card_view_page_holder);

        toolbarTitle = view.findViewById(R.id.faces_welcom_toolbar_title);
        toolbar = view.findViewById(R.id.toolbar);

        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        skipText.setOnClickListener(this);

        // Only the first character is coloured: the span from 0 to 1 of "2/3" covers the "2", so
        // the current page shows in white while "/3" keeps the view's own colour.
        Spannable numberOfPages = new SpannableString("2/3");
        numberOfPages.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageNumberText.setText(numberOfPages);

        // getArguments() must not be null here. Without the key, comingFrom keeps its default of
        // 0.
        if (getArguments().containsKey("COMING_FROM")){
            comingFrom  = getArguments().getInt("COMING_FROM");
        }

        // The source page string must be present, since equalsIgnoreCase is called on it. "My
        // Account" gets a white toolbar with a dark title, shows the info button and hides skip.
        // Any other source gets a red toolbar, hides info and shows skip.
        if (args.getString(ConstantHolder.kSourcePage).equalsIgnoreCase("My Account")) {
            if (getActivity() != null) {
                UiUtil.setStatusBarColor(getActivity(), android.R.color.white);
            }
            backButton.setBackgroundResource(R.drawable.ic_back_button_white_large);
            infoButton.setBackgroundResource(R.drawable.ic_info);
            toolbar.setBackgroundColor(Color.WHITE);

            toolbarTitle.setText(getString(R.string.signup_with_big));
            toolbarTitle.setTextColor(0xFF1D1D1D);

            ViewUtils.setInvisible(cardView);
            ViewUtils.setVisible(registerText,toolbarTitle,infoButton);
            ViewUtils.setGone(skipText);
        } else {

            if (getActivity() != null) {
                UiUtil.setStatusBarColor(getActivity(), com.lannotix.sso.R.color.dark_red);
            }
            backButton.setBackgroundResource(R.drawable.ic_back_button_white_large_sign_in);
            infoButton.setBackgroundResource(R.drawable.ic_info_signin);
            toolbar.setBackgroundColor(0xFFEC2627);

            ViewUtils.setGone(infoButton);
            ViewUtils.setVisible(toolbarTitle);
            ViewUtils.setVisible(skipText);
        }
        AppUtils.setClickableLink(getString(R.string.faces_signup_privacy_policy_text_privacy), privacyText, "Web View", getString(R.string.signup_welcome_web),0,getActivity());

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_skip:
                // Clears the stored faces state first. It then forwards the source page and
                // social_platform unchanged, sets isFacesSkipped to true, and replaces whatever is
                // in frame_content_layout with the new fragment.
                GTMHolder.trackEvent(GlobalApplication.getAppContext(), null, "FACES_Intro", "faces", "tap", "skip");
                AppUtils.clearFacesState();
                Bundle bundle = new Bundle();
                bundle.putString(ConstantHolder.kSourcePage, args.getString(ConstantHolder.kSourcePage));
                bundle.putBoolean("isFacesSkipped",true);
                bundle.putParcelable("social_platform", args.getParcelable("social_platform"));
                Fragment wFragment = new SignupDetailFragment();
                wFragment.setArguments(bundle);
                AppUtils.replaceFragment(R.id.frame_content_layout, getFragmentManager(), wFragment);
                break;
            case R.id.btn_back:
                // COMING_FROM 6 resets the status bar to the red of the non-account style, then
                // asks MainActivity for screen 6. COMING_FROM 2 defers to the activity's back
                // handling. Anything else shows screen 13. The break sits after the whole if/else
                // chain, so no branch falls into the register case.
                if(comingFrom == 6)
                {
                    if (getActivity() != null) {
                        UiUtil.setStatusBarColor(getActivity(), com.lannotix.sso.R.color.dark_red);
                    }
                    MainActivity.instance.selectScreen(6);
                }
                else if (comingFrom == 2)
                {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                else
                    MainActivity.instance.selectScreen(13);
                    break;
            case R.id.button_register_faces:
                GTMHolder.trackEvent(GlobalApplication.getAppContext(), null, "FACES_Intro", "faces", "tap", "Register FACES");
                    // Below API 23 there are no runtime permissions, so the camera path starts at
                    // once. Otherwise only the camera grant is checked, but a missing grant
                    // requests camera and write-storage together under code 6, and the answer
                    // arrives in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            String[] permission;
                            permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(permission, 6);
                        }else {
                            launchCamera();
                        }
                    }else {
                        launchCamera();
                    }
                    break;
            case R.id.btn_info:
                // Opens the faces info page in WebViewActivity with an empty title, viewOnly true
                // and isHTML false.
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "").putExtra
                        ("url", ConstantHolder.getFacesInfoUrl()).putExtra("viewOnly",true).
                        putExtra("isHTML", false));
                break;

        }
    }
    /**
     * Builds the CameraActivity intent with the source page, then checks the camera grant itself
     * as well. While the grant is still missing it issues the same code 6 request instead of
     * starting the camera, and waits for the next permission result.
     */
    private void launchCamera(){
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra(ConstantHolder.kSourcePage, args.getString(ConstantHolder.kSourcePage));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()),
                    android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
            ) {

                LogHelper.log("launchVideoScreen 1");
                String[] permission;
                permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permission, 6);

            } else {
                startCameraActivity(intent);
            }
        } else {
            startCameraActivity(intent);

        }




    }

    /**
     * Picks the request code that onActivityResult branches on: 7002 for a "My Account" source,
     * 7001 otherwise. The constant is the receiver of equalsIgnoreCase, so a missing source page
     * lands on 7001 instead of throwing.
     */
    private void startCameraActivity(Intent intent) {
        if ("My Account".equalsIgnoreCase(args.getString(ConstantHolder.kSourcePage))) {
            startActivityForResult(intent, 7002);
        } else {
            startActivityForResult(intent, 7001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.log("onRequestPermissionsResult 1");
        if (permissions.length == 0) {
            // If request is cancelled, the result arrays are empty.
            return;
        }
        // Starts as true, so an empty grantResults next to non-empty permissions counts as
        // granted. Any one non-granted entry flips it and ends the scan; for example, results
        // {GRANTED, DENIED} give false at the second entry.
        boolean permissionGranted = true;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                    break;
                }
            }
        }

        if (!permissionGranted) {
            boolean showRationale = false;
            // Should we show an explanation?
            for (String permission : permissions) {
                // Each permission falls into one of three cases. If a rationale may be shown, it
                // is only logged as denied. If it is already granted, it is logged as allowed.
                // Otherwise the log treats it as never-ask-again and sets showRationale. So a
                // plain denial with a rationale available opens no dialog and does not retry.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    LogHelper.log("denied" + permission);
                } else if (ActivityCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    LogHelper.log("allowed" + permission);
                } else {
                    showRationale = true;
                    LogHelper.log("set to never ask again" + permission);
                }
            }

            // setCancelable(false) keeps the dialog from closing on back or an outside tap.
            // Settings opens this app's details page in a new, cleared task, and Cancel only
            // closes the dialog.
            if (showRationale)
                //To show the settings dialog
                new AlertDialog.Builder(getContext())
                        .setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions "
                                + "(Camera and Storage)" + "for this action. Please open settings, go to permissions"
                                + " and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
        }
        else {
            // Codes 3 and 6 both continue into launchCamera, which checks the grant again before
            // starting CameraActivity. Any other code is ignored.
            switch (requestCode) {
                case 3:
                    LogHelper.log("onRequestPermissionsResult 3");
                    launchCamera();
                    break;

                case 6:
                    LogHelper.log("onRequestPermissionsResult 2");
                    launchCamera();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 7001 result goes on only with non-null data and RESULT_OK. It then passes the face
        // image, face data, source page and social_platform to a new SignupDetailFragment in
        // frame_content_layout. A 7001 result with null data does nothing, because it also fails
        // the 7002 test.
        if (data != null && requestCode == 7001) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantHolder.kFaceImage, data.getStringExtra(ConstantHolder.kFaceImage));
                bundle.putString(ConstantHolder.kFaceData, data.getStringExtra(ConstantHolder.kFaceData));
                bundle.putString(ConstantHolder.kSourcePage, args.getString(ConstantHolder.kSourcePage));
                bundle.putParcelable("social_platform", args.getParcelable("social_platform"));
                Fragment wFragment = new SignupDetailFragment();
                wFragment.setArguments(bundle);
                if (getActivity() != null) {
                    AppUtils.replaceFragment(R.id.frame_content_layout, getActivity().getSupportFragmentManager(), wFragment);
                }
            }
        } else if (requestCode == 7002) {
            // A 7002 result pops the back stack whatever its result code or data. If popping
            // throws, a new ProfileFragment replaces the contents of main_content instead.
            if (getFragmentManager() != null) {
                try {
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    ProfileFragment profileFragment = new ProfileFragment();
                    AppUtils.replaceFragment(R.id.main_content, getFragmentManager(), profileFragment);
                }
            }
        }
    }
}
