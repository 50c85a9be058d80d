/*
 * Shows seat map tabs for a booking passed in the serialized "flight" extra, one tab page per
 * adapter item, with a fixed indicator colour. A meal info panel is shown until the user taps it
 * once; the tap stores a flag in shared preferences so it stays hidden afterwards. Both the done
 * button and the back key return the booking in "resultBooking" with RESULT_OK.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lannotix.adapter.SeatMapTabViewAdapter;
import com.lannotix.layout.SeatMapSlidingTabLayout;
import com.lannotix.model.BookingInfoModel;
import com.androidquery.AQuery;

public class SeatMapActivity extends ActionBarActivity {
    BookingInfoModel booking;
    SeatMapTabViewAdapter tabAdapter;
    ViewPager viewPager;
    SeatMapSlidingTabLayout tabLayout;
    AQuery query;
    SharedPreferences prefs;
    /**
     * Read from the isMMB extra and handed to the tab adapter. It stays false when there are no
     * extras.
     */
    boolean isManageBooking = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airasia_seat_map);
        configureActionBar();
        prefs = getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        query = new AQuery(this);
        // The panel appears only while the view_meal flag is unset. Tapping it hides it and sets
        // the flag.
        if (!prefs.getBoolean("view_meal", false)) {

            query.id(R.id.pan_meal_preference_info).visible();
            query.id(R.id.pan_meal_preference_info).getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    query.id(R.id.pan_meal_preference_info).gone();


                    // commit writes synchronously, so the flag is stored before the handler
                    // returns.
                    prefs.edit().putBoolean("view_meal", true).commit();

                }
            });
        }
        Bundle b = getIntent().getExtras();
        if (b != null) {
            booking = (BookingInfoModel) b.getSerializable("flight");
            isManageBooking = b.getBoolean("isMMB");
        }
        // Without a booking, no adapter or tabs are set up and the pager stays empty.
        if (booking != null) {
            //show SeatMap tabs
            tabAdapter = new SeatMapTabViewAdapter(getSupportFragmentManager(), booking, isManageBooking);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            viewPager.setAdapter(tabAdapter);
            tabLayout = (SeatMapSlidingTabLayout) findViewById(R.id.sliding_tabs);
            tabLayout.setDistributeEvenly(true);
            tabLayout.setCustomTabColorizer(new SeatMapSlidingTabLayout.TabColorizer() {

                @Override
                public int getIndicatorColor(int position) {
                    // Every tab position gets the same indicator colour.
                    return getResources().getColor(R.color.AsiaBuyFlight);
                }

            });
            tabLayout.setViewPager(viewPager);
        }
    }

    public void rightPressed(View vw) {
        Toast.makeText(this, "Right Button Click", Toast.LENGTH_SHORT).show();

    }

    public void donePressed(View vw) {
        finishWithBooking();
    }

    /**
     * Replaces the title with a custom view: the left icon, booking button and back arrow are
     * hidden, the title reads done, and the right side shows the meal label.
     */
    private void configureActionBar() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.toolbar_airasia_right_title_left_action_right_action, null);
        AQuery q = new AQuery(v);
        q.id(R.id.left_side_icon).gone();
        q.id(R.id.txt_title).text(R.string.left_side_done);
        q.id(R.id.commit_booking).gone();
        q.id(R.id.header_back).gone();
        q.id(R.id.right_title).text(R.string.seatmap_bar_meal);
        q.id(R.id.right_side_view).visible();
        bar.setCustomView(v);
        bar.setDisplayUseLogoEnabled(false);
        bar.setDisplayShowHomeEnabled(false);
        Toolbar parent = (Toolbar) bar.getCustomView().getParent();
        // Zero insets let the custom view span the full toolbar width. The cast assumes the custom
        // view sits directly inside a Toolbar.
        parent.setContentInsetsAbsolute(0, 0);

    }

    @Override
    public void onBackPressed() {
        // Back does not cancel; it returns the booking the same way as the done button.
        finishWithBooking();
    }

    /**
     * booking may be null when the launch extras lacked it, and RESULT_OK is still returned.
     */
    void finishWithBooking() {
        Bundle extras = new Bundle();


        extras.putSerializable("resultBooking", booking);
        Intent result = new Intent();
        result.putExtras(extras);
        setResult(RESULT_OK, result);
        finish();
    }

}
