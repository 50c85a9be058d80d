/*
 * Shows guest details for the selected flight and keeps the bottom bar out of the soft keyboard's
 * way. newInstance stores the flight and the shared details holder in fields. onCreateView
 * inflates the layout and schedules initList on the handler 100 ms later, which asks the holder to
 * redraw every guest entry. It also registers a layout listener on the scroll view that hides the
 * bar while the keyboard is open. onDestroyView removes that same listener before the view goes
 * away.
 */
package com.lannotix.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.lannotix.R;
import com.lannotix.model.GuestDetailsHolderModel;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class GuestDetailsFragment extends Fragment {

    SelectedFlightModel selectedFlight;
    GuestDetailsHolderModel detailsHolder;
    AQuery query;

    Handler handler = new Handler();
    private boolean isPending=true;
    private int counter = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The values are kept only in fields, not in the argument bundle, so a fragment created any
     * other way has a null holder and initList draws nothing.
     */
    public static GuestDetailsFragment newInstance(SelectedFlightModel selectedFlight, GuestDetailsHolderModel detailsHolder){

        GuestDetailsFragment fragment = new GuestDetailsFragment();
        fragment.selectedFlight = selectedFlight;
        fragment.detailsHolder = detailsHolder;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_details,null);


        // ADJUST_RESIZE shrinks the window when the keyboard opens, and that shrinking is what the
        // visible-frame check in the layout listener measures.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        query = new AQuery(v);

        ((AQuery)query.id(R.id.fg_top)).background(R.drawable.bg_header);


        if (handler==null){
            handler = new Handler();
        }

        // The redraw is posted rather than called directly, so it runs on a later pass of the
        // message loop, after onCreateView has returned the view.
        handler.postDelayed(initListTask,100);


        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() { @Override public void onGlobalLayout() {
            View rootView = query.id(R.id.scrollView).getView();

            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            int screenHeight = rootView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // Example: with a root view 1920 px tall and r.bottom 1100 with the keyboard up,
            // keypadHeight is 820, which is above 288 (15%), so the bar is hidden. A navigation
            // bar alone leaves r.bottom at 1776, giving 144, so the bar stays visible.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                ((AQuery)query.id(R.id.fg_bar)).gone();
            }
            else {
                // keyboard is closed
                ((AQuery)query.id(R.id.fg_bar)).visible();
            }
        }};
        // The listener is kept in a field so that onDestroyView can remove this exact instance.
        query.id(R.id.scrollView).getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        return v;
    }




    @Override
    public void onDestroyView() {
        if (layoutListener != null) {
            // This runs before super.onDestroyView while query still wraps the inflated view, so
            // the scroll view can still be found.
            query.id(R.id.scrollView).getView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    Runnable initListTask = new Runnable() {
        @Override
        public void run() {
            initList();
        }
    };

    public void initList(){

        if (detailsHolder!=null) {

            LogHelper.debug("Init list Size " + detailsHolder.getGuestDetails().size());
            detailsHolder.redrawAll();
        }

    }



}
