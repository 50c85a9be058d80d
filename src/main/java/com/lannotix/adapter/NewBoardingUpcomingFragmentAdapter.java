/*
 * Lists upcoming boarding passes, one row per booking, with an optional leading refresh row.
 * getItemViewType returns the position itself, so onCreateViewHolder builds each row completely
 * for its position. That row is either the header or empty-state row, or a booking row with one
 * child view per flight segment across all of its journeys. onBindViewHolder only logs, so rows
 * are not refilled when rebound. Tapping a segment passes the booking and the segment's running
 * index to MainActivity.instance.selectPass.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.JourneyBoardingPassDetailsModel;
import com.lannotix.model.newboardingpass.JourneyBoardingPassModel;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class NewBoardingUpcomingFragmentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * When true, position 0 is the refresh row and booking i sits at position i + 1.
     */
    boolean showHeader = true;
    /**
     * The constructor replaces this with the caller's list object itself, so later changes to that
     * list are seen by this adapter.
     */
    List<NewBoardingPassDetailsListModel> passes = new ArrayList<NewBoardingPassDetailsListModel>();

    public NewBoardingUpcomingFragmentAdapter(Context context, boolean showHeader, List<NewBoardingPassDetailsListModel> passes) {
        this.context = context;
        this.showHeader = showHeader;
        this.passes = passes;
    }

    @Override
    public int getItemCount() {
        // Example: with the header, 2 bookings give 3 rows; without it, 2 bookings give 2 rows,
        // and an empty list still gives 1 row for the expired message.
        if (showHeader) {
            return passes.size() + 1;
        }

        if (!passes.isEmpty()) {
            return passes.size();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All content is set in onCreateViewHolder, so binding has nothing to fill.
        LogHelper.logInfo("onBindViewHolder "+position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int tabPosition) {
        // tabPosition is the view type, which equals the adapter position. This single-text row
        // covers two cases: the refresh prompt at position 0 with the header, or the
        // expired-booking message as the only row with no header and no passes.
        if ((showHeader && tabPosition == 0) || (!showHeader && passes.isEmpty())) {
            LinearLayout rowView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_boardingpass_refresh_header, parent, false);
            TextView refreshListBtn = rowView.findViewById(R.id.txtRefreshList);
            if (showHeader) {
                refreshListBtn.setText(context.getString(R.string.refreshpasseslist));
            } else {
                refreshListBtn.setText(context.getString(R.string.trd_bookingexpired));
            }
            return new ViewHolder(rowView);
        } else {
            NewBoardingPassDetailsListModel pass;
            if (showHeader) {
                // Shifts by one to skip the header row.
                pass = passes.get(tabPosition - 1);
            } else {
                pass = passes.get(tabPosition);
            }

            LinearLayout rowView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_boardingpass, parent, false);
            FontableTextView pnrHeader = rowView.findViewById(R.id.boarding_list_top_booking_no);
            // The layout's text holds a $VALUE$ placeholder, which is replaced with the value from
            // getPnr.
            String header = pnrHeader.getText().toString();
            String pnr = pass.getPnr();
            header = header.replace("$VALUE$", pnr);
            pnrHeader.setText(header);
            pnrHeader.setVisibility(View.VISIBLE);
            // j counts segments across all journeys of the booking, so journeys of 2 and 1
            // segments give indices 0, 1 and 2; this index is what selectPass receives.
            int j = 0;
            for (JourneyBoardingPassModel journeyBoardingPassModel : pass.getBoardingPassData().getJourneyBoardingPassModelList()) {
                for (JourneyBoardingPassDetailsModel boardingPassDetails : journeyBoardingPassModel.getSegmentBoardingPassModelList()) {
                    // Inflated against the parent but not attached; it is added to rowView at the
                    // end of this iteration.
                    View childRowview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_boardingpass_details, parent, false);
                    ImageView iconView = childRowview.findViewById(R.id.boarding_details_icon);
                    TextView flightNumberText = (FontableTextView) childRowview.findViewById(R.id.boarding_details_flight_no);
                    TextView departureText = (FontableTextView) childRowview.findViewById(R.id.boarding_details_departure);
                    TextView arrivalText = (FontableTextView) childRowview.findViewById(R.id.boarding_details_arrival);
                    TextView passengerText = (FontableTextView) childRowview.findViewById(R.id.boarding_details_passenger);
                    TextView flightDateText = (FontableTextView) childRowview.findViewById(R.id.boarding_details_flight_date);
                    int imageId = R.drawable.ico_boardingpass_plane_seatingplan_green;
                    // A segment whose type is "1" or that lists no passengers gets the grey icon;
                    // all others keep the green one.
                    if (boardingPassDetails.getBordingPassType().equals("1") || (boardingPassDetails.getPassengerName().size() == 0)) {
                        imageId = R.drawable.ico_boardingpass_plane_seatingplan_grey;
                    }
                    iconView.setImageResource(imageId);
                    flightNumberText.setText(boardingPassDetails.getCarrierCode() + " " + boardingPassDetails.getFlightNumber());
                    departureText.setText(boardingPassDetails.getDepartureStation());
                    arrivalText.setText(boardingPassDetails.getArrivalStation());
                    flightDateText.setText(AppUtils.formatTime(boardingPassDetails.getStd()));
                    // Passengers come from getPassengerNameList when getPassengerName has entries;
                    // otherwise the not-applicable string is shown.
                    passengerText.setText(boardingPassDetails.getPassengerName() != null && boardingPassDetails.getPassengerName().size() > 0 ? boardingPassDetails.getPassengerNameList() : (context.getResources().getString(R.string.trd_notapplicable)));

                    // Copied into finals so the anonymous listener can capture them; at click time
                    // the pass is looked up again with the same header offset.
                    final int position = tabPosition;
                    final int tabSelectPosition = j;
                    childRowview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashlyticsHolder.setStringKey("Button Name", "Passes List Button");
                            CrashlyticsHolder.logMessage("BoardingUpcomingFragmentAdapter. list position: " + tabSelectPosition);
                            NewBoardingPassDetailsListModel instance;
                            if (showHeader) {
                                instance = passes.get(position - 1);
                            } else {
                                instance = passes.get(position);
                            }
                            LogHelper.logDebug("tabSelectPosition : " + tabSelectPosition);
                            MainActivity.instance.selectPass(instance, tabSelectPosition);
                        }
                    });
                    j++;
                    rowView.addView(childRowview);
                }
            }
            return new ViewHolder(rowView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
