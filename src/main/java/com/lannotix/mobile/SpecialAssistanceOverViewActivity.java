/*
 * Shows the booking's passengers in a list with their wheelchair details and lets the user add or
 * replace rows using passengers not yet listed, then hands the booking back to the calling screen.
 * onCreate reads the booking from the intent extras, adds a header and footer to the list, fills
 * it in setupPassengerList and shows the gateway-code remarks in setupRemarks. The footer button
 * and the onWheelChairSelected callback both lead to pickUnassignedPassenger. It gathers the
 * passengers whose guest index is missing from the adapter and opens showPassengerDialog. Picking
 * one there sets or appends a row and re-checks allAssigned. donePressed returns the booking under
 * "resultBooking".
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.lannotix.adapter.PopUpPassangerList;
import com.lannotix.adapter.WheelGuestListing;
import com.lannotix.callback.WheelChairCallBack;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WheelChairCallBack because setupPassengerList passes this activity to
 * WheelGuestListing, which can then report a tapped row through onWheelChairSelected.
 */
public class SpecialAssistanceOverViewActivity extends CustomActivity implements WheelChairCallBack {

    final String[] wheelchairReasons = new String[]{"Unable to walk long distance", "No Wheelchair add", "paraplegic"};
    View headerView;
    AQuery aQuery;
    View footerView;
    /**
     * Holds the most recently built picker dialog so the item click listener can dismiss it after
     * a choice.
     */
    AlertDialog dialog;
    /**
     * Set from the "booking" extra; setupPassengerList, setupRemarks and the picker read it
     * without a null check, so callers must supply it.
     */
    BookingInfoModel bookingInfo;
    String title = "";

    /**
     * returns the booking to the caller
     *
     * @param v
     */
    public void donePressed(View v) {
        // Wraps the same bookingInfo object this screen received into the result with RESULT_OK,
        // then closes the screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultBooking", bookingInfo);
        Intent res = new Intent();
        res.putExtras(bundle);
        this.setResult(RESULT_OK, res);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_assistance_over_view_screen);
        // Must run before anything else here, since it creates aQuery, which every later view
        // lookup goes through.
        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.bookingInfo = (BookingInfoModel) bundle.getSerializable("booking");
            bundle.getString("title", "");
        }
        // adding header and footer in list
        headerView = getLayoutInflater().inflate(R.layout.wheelchair_available_list_header_layout, null);
        footerView = getLayoutInflater().inflate(R.layout.select_wheelchair_list_footer_layout, null);
        // Header and footer are added before setupPassengerList calls setAdapter, so ListView
        // wraps the adapter in a HeaderViewListAdapter; the casts in pickUnassignedPassenger,
        // allAssigned and the dialog listener rely on that wrapper.
        if (headerView != null)
            aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().addHeaderView(headerView);
        if (footerView != null)
            aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().addFooterView(footerView);
        // screen title
        setHeaderTitle(getString(R.string.aa_special_passenger_info));

        // Must come before the click listener can fire and before allAssigned runs, because both
        // read the adapter this call installs.
        setupPassengerList();
        setupRemarks();
        aQuery.id(R.id.available_wheelMode_btn).getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 tells the dialog to append a new row instead of replacing an
                // existing one.
                pickUnassignedPassenger(-1);
            }
        });
    }

    /**
     * get unassigned passenger
     * According to the position, shows the passenger in the list or
     * create a new entry at the end of the list.
     *
     * @param position
     */
    private void pickUnassignedPassenger(int position) {
        // Unwraps the header/footer wrapper to reach the WheelGuestListing holding the listed
        // members.
        WheelGuestListing wadapter = (WheelGuestListing) ((HeaderViewListAdapter) aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().getAdapter()).getWrappedAdapter();
        List<MemberInfoModel> unassignedPassengers = new ArrayList<MemberInfoModel>();
        /************** Pick up the unassigned passengers and show in the list ****************/
        // Process each passenger.
        List<MemberInfoModel> travelingPassengersList = this.bookingInfo.getPaxWithSsr();
        // Compares every passenger against every listed row by guest index. For example,
        // passengers with indices 1, 2 and 3 against rows holding 1 and 3 yield [2].
        for (int idxTravelingPassenger = 0; idxTravelingPassenger < travelingPassengersList.size(); idxTravelingPassenger++) {
            boolean add = true;
            MemberInfoModel travelingPassenger = travelingPassengersList.get(idxTravelingPassenger);
            // Check if the passenger is already assigned to a wheel chair
            for (int i = 0; i < wadapter.getCount(); i++) {
                MemberInfoModel assignedPassenger = (MemberInfoModel) wadapter.getItem(i);
                if (travelingPassenger.getGuestIndex() == assignedPassenger.getGuestIndex()) {
                    add = false;
                }
            }
            if (add) {
                unassignedPassengers.add(travelingPassenger);
            }
        }
        // The position is passed through unchanged so the dialog listener can decide between
        // replacing and appending. An empty list still opens a dialog with no entries.
        showPassengerDialog(unassignedPassengers, position);

    }

    /**
     * initialize objects
     */
    private void initViews() {
        setupHeader();
        setupBottomBar();
        setHeaderButtonVisible(R.id.btBack, false);    // no back button
        // Binds the query helper to this activity so id lookups search its content view.
        aQuery = new AQuery(this);

    }

    /**
     * set up the remarks
     */
    public void setupRemarks() {
        // The panel appears only when the gateway code is longer than five characters. A code such
        // as "ABC" hides it. The text is rendered as HTML.
        if (bookingInfo.getGatewayCode() != null && bookingInfo.getGatewayCode().length() > 5) {
            aQuery.id(R.id.wheelchair_availiable_info_relativelayout).visible();
            // make links in the remarks clickable
            aQuery.id(R.id.anotherContent).getTextView().setMovementMethod(LinkMovementMethod.getInstance());

            aQuery.id(R.id.anotherContent).text(Html.fromHtml(bookingInfo.getGatewayCode()));
            // Tapping imageView1 hides the remarks panel for the rest of this screen's life.
            aQuery.id(R.id.imageView1).getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    aQuery.id(R.id.wheelchair_availiable_info_relativelayout).gone();
                }
            });

        } else {
            aQuery.id(R.id.wheelchair_availiable_info_relativelayout).gone();
        }
    }

    /**
     * show the passenger list to aquery
     */
    public void setupPassengerList() {
        // fetch out passenger list
        List<MemberInfoModel> refinedPassengerList = new ArrayList<MemberInfoModel>();
        List<MemberInfoModel> travelingPassengersList = this.bookingInfo.getPaxWithSsr();
        // Keeps only passengers with a non-empty depart or return wheel map. A passenger whose
        // maps are both null or empty is left out.
        for (int idxTravelingPassenger = 0; idxTravelingPassenger < travelingPassengersList.size(); idxTravelingPassenger++) {
            if (((travelingPassengersList.get(idxTravelingPassenger)).getDepartWheelMap() != null && (travelingPassengersList.get(idxTravelingPassenger)).getDepartWheelMap().size() > 0)
                    ||
                    ((travelingPassengersList.get(idxTravelingPassenger)).getReturnWheelMap() != null && (travelingPassengersList.get(idxTravelingPassenger)).getReturnWheelMap().size() > 0)) {
                refinedPassengerList.add(travelingPassengersList.get(idxTravelingPassenger));
            }
        }
        WheelGuestListing adapter = new WheelGuestListing(aQuery.id(R.id.wheelchair_paxAvailable_lv).getView(), this, refinedPassengerList, this.bookingInfo, this);

        // found is never changed, so the check below depends only on the adapter's members and the
        // passenger list.
        boolean found = false;

        // With no passenger listed yet, start with the first one.
        List<MemberInfoModel> addresses = adapter.getMembers();
        if ((addresses == null || addresses.size() == 0) && !found && !travelingPassengersList.isEmpty()) {
            // If no passenger has pax types or a return wheel map, the list starts with the first
            // passenger anyway, provided getPaxWithSsr is non-empty.
            MemberInfoModel travelingPassenger = travelingPassengersList.get(0);

            if (travelingPassenger != null) {
                adapter.addMember(travelingPassenger);
            }
        }


        // When every passenger already has a wheel map, nobody can be added, so the footer is
        // hidden. For example, two passengers that both have maps give sizes 2 and 2.
        if (travelingPassengersList.size() == refinedPassengerList.size())
            footerView.setVisibility(View.GONE);
        // Set after the header and footer exist so the list gets the wrapped adapter the casts
        // elsewhere expect.
        aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().setAdapter(adapter);
        // check there is at least one to assign
        if (allAssigned() == false)
            aQuery.id(R.id.available_wheelMode_btn).text(R.string.aa_pre_checkin_add);
        else
            footerView.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no booking
        // back.
        finish();
    }

    /**
     * check if all passenger are assigned
     *
     * @return
     */
    public boolean allAssigned() {
        // Runs the same scan as pickUnassignedPassenger but keeps only whether anyone is left
        // over. It also returns true when getPaxWithSsr is empty.
        WheelGuestListing wadapter = (WheelGuestListing) ((HeaderViewListAdapter) aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().getAdapter()).getWrappedAdapter();
        List<MemberInfoModel> unassignedPassengers = new ArrayList<MemberInfoModel>();
        /************** Pick up the unassigned passengers and show in the list ****************/
        // Process each passenger.
        List<MemberInfoModel> travelingPassengersList = this.bookingInfo.getPaxWithSsr();
        for (int idxTravelingPassenger = 0; idxTravelingPassenger < travelingPassengersList.size(); idxTravelingPassenger++) {
            boolean add = true;
            MemberInfoModel travelingPassenger = travelingPassengersList.get(idxTravelingPassenger);
            // Check if the passenger is already assigned to a wheel chair
            for (int i = 0; i < wadapter.getCount(); i++) {
                MemberInfoModel assignedPassenger = (MemberInfoModel) wadapter.getItem(i);
                if (travelingPassenger.getGuestIndex() == assignedPassenger.getGuestIndex()) {
                    add = false;
                }
            }
            if (add) {
                unassignedPassengers.add(travelingPassenger);
            }
        }
        if (unassignedPassengers == null || unassignedPassengers.size() <= 0)
            return true;
        else
            return false;
    }

    /**
     * show a dialog to pick a passenger for the given list position
     *
     * @param unassignedPassengers
     * @param position
     */
    public void showPassengerDialog(List<MemberInfoModel> unassignedPassengers, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set up the select option
        final ListView modeList = new ListView(this);
        // The popup lists only the candidates passed in, in the order the scan found them.
        modeList.setAdapter(new PopUpPassangerList(modeList, this, unassignedPassengers));

        // Set up the action for selection.
        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // This dialog list has no header, so the clicked index maps straight to the popup
                // adapter's item.
                MemberInfoModel untravelingPassenger = (MemberInfoModel) ((PopUpPassangerList) parent.getAdapter()).getItem(index);
                // Assign the passenger.
                WheelGuestListing wadapter = (WheelGuestListing) ((HeaderViewListAdapter) aQuery.id(R.id.wheelchair_paxAvailable_lv).getListView().getAdapter()).getWrappedAdapter();

                // click on wheelchair cell
                if (position >= 0 && wadapter != null && position < wadapter.getCount()) {
                    wadapter.getMembers().set(position, untravelingPassenger);
                    wadapter.notifyDataSetChanged();
                } else {
                    wadapter.addMember(untravelingPassenger);
                }

                // Once the last unassigned passenger is placed, the footer with the add button is
                // hidden. Otherwise its label is refreshed.
                if (allAssigned() == false)
                    aQuery.id(R.id.available_wheelMode_btn).text(R.string.aa_pre_checkin_add);
                else
                    footerView.setVisibility(View.GONE);
                if (dialog.isShowing() && dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        modeList.setItemsCanFocus(true);

        builder.setView(modeList);
        // Stored in the field before showing so the item click listener can close this dialog.
        dialog = builder.create();

        dialog.show();
    }

    @Override
    public void onWheelChairSelected(int position) {
        // A tapped row opens the picker only when someone is still unlisted. Otherwise the tap
        // does nothing.
        if (allAssigned() == false)
            pickUnassignedPassenger(position);

    }


}
