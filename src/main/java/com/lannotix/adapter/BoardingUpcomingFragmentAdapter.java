/*
 * Shows upcoming boarding passes as a RecyclerView list, one card per pass, each card holding up
 * to two journey rows (departure and return). The constructor sorts the passes and stores them
 * under list positions. getItemViewType returns the position as the view type, so buildViewHolder
 * can fill each card when it is created instead of in onBindViewHolder. A tap on a journey row
 * opens that pass through MainActivity.instance. A position with no stored pass gets a marketing
 * row instead.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.JourneyDetailsModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter used for upcoming boarding pass listings
 */
public class BoardingUpcomingFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Keys run from 0 to n-1 in sorted order, so a list position or view type can be used directly
     * as the lookup key.
     */
    Map<Integer, BoardingPassModel> passModels = new HashMap<>();
    /**
     * Combined with each pass's availability flags to pick which journey rows a card shows, and
     * passed through to showBoardingPass on tap.
     */
    boolean isDeparture=true;
    Context context;
    Long createdAt;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because buildViewHolder returns this adapter's ViewHolder. Binding only
        // logs, because all content is set when the holder is built.
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType equals the adapter position (see getItemViewType), so the holder is built for
        // that one pass.
        return buildViewHolder(viewGroup, viewType);
    }

    /**
     * A null passes map leaves passModels empty, so getItemCount is 0.
     */
    public BoardingUpcomingFragmentAdapter(Context context, boolean isDeparture, Map<Long, BoardingPassModel> passes){
        this.context=context;
        this.isDeparture=isDeparture;
        createdAt=System.currentTimeMillis();
        if(passes!=null){
            // Row order follows whatever order sortMap yields. The original Long keys are then
            // dropped.
            Map<Long, BoardingPassModel> sortedMap = ConstantHelper.sortMap(passes);
            int count = 0;
            for (BoardingPassModel value : sortedMap.values()) {
                // Example: three sorted passes A, B, C are stored under keys 0, 1 and 2.
                passModels.put(count, value);
                count++;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own type stops RecyclerView from reusing a card built for one
        // pass at another position. buildViewHolder depends on this to read the pass from
        // viewType.
        return position;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        layout = (LinearLayout) inflater.inflate(R.layout.boarding_pass_list_item, parent, false);
        // A view type with no stored pass falls through to the else branch, which appends the
        // marketing row.
        if(passModels!=null && passModels.containsKey(viewType)) {
            final int position = viewType;
            final BoardingPassModel passModel = passModels.get(viewType);

            FontableTextView titleView = layout.findViewById(R.id.boardingListTextView);
            String passValue = passModel.getHeaderValue();
            // The layout's title text carries a $VALUE$ placeholder, which is replaced with the
            // pass's header value.
            String finalValue = titleView.getText().toString().replace("$VALUE$", passValue);
            titleView.setText(finalValue);
            final FontableTextView dateView = layout.findViewById(R.id.boardingListDate);

            boolean dateSet=false;

            Map<Integer, JourneyDetailsModel> departJourneys = passModel.getDepartJourneys();
            // The departure row appears when isDeparture matches departureAvailable. For example,
            // isDeparture=false with departureAvailable=false still shows it, while
            // isDeparture=false with departureAvailable=true hides it.
            if((isDeparture && passModel.departureAvailable) || (!isDeparture && !passModel.departureAvailable)) {
                Integer key = null;
                if (departJourneys.keySet().toArray()!=null && departJourneys.keySet().toArray().length>0) {
                    // The date comes from the first key in the map's iteration order.
                    key = (Integer) departJourneys.keySet().toArray()[0];
                }
                if (key!= null && departJourneys.containsKey(key)) {
                    JourneyDetailsModel journeyModel=departJourneys.get(key);
                    String depDate = journeyModel.getStd(ConstantHelper.getDateFormat(context, ConstantHolder.GET_DATE_TYPE.BOARDING_LIST_DATE));
                    dateView.setText(depDate);
                    // Marks the date as filled so the return section below does not overwrite it.
                    dateSet=true;
                }

                // add the departure row only when there are departure journeys
                if (departJourneys.size() > 0) {

                    View row = createJourneyView(parent,
                            passModel.getDepartJourneys(),
                            passModel.getDepartText(),
                            passModel.getDepartDetail());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The pass is looked up at tap time by the captured position, not
                            // taken from the build-time variable.
                            BoardingPassModel tappedPass = passModels.get(position);
                            // The first argument, true, marks the departure leg.
                            MainActivity.instance.showBoardingPass(true, isDeparture, tappedPass);
                        }
                    });
                    layout.addView(row);
                }
            }

            // Uses the same matching rule as the departure section, applied to returnAvailable.
            if((isDeparture && passModel.returnAvailable) || (!isDeparture && !passModel.returnAvailable) ) {
                Map<Integer, JourneyDetailsModel> returnJourneys = passModel.getReturnJourneys();
                // The return date is used only when no departure date was set, e.g. for a pass
                // with only return journeys.
                if(!dateSet && returnJourneys.keySet().toArray()!=null && returnJourneys.keySet().toArray().length>0) {
                    Integer key = (Integer) returnJourneys.keySet().toArray()[0];
                    if (key!= null && returnJourneys.containsKey(key)) {
                        JourneyDetailsModel journeyModel=returnJourneys.get(key);
                        String retDate = journeyModel.getStd(ConstantHelper.getDateFormat(context, ConstantHolder.GET_DATE_TYPE.BOARDING_LIST_DATE));
                        dateView.setText(retDate);
                    }
                }

                if (!returnJourneys.isEmpty()) {
                    View returnRow = createJourneyView(parent,
                            passModel.getReturnJourneys(),
                            passModel.getReturnText(),
                            passModel.getReturnDetail());
                    returnRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BoardingPassModel tappedPass = passModels.get(position);
                            // The first argument, false, marks the return leg.
                            MainActivity.instance.showBoardingPass(false,isDeparture,tappedPass);
                        }
                    });
                    layout.addView(returnRow);
                }
            }
        }
        else{
            //if passmodel is empty or has no passes
            layout.addView(inflater.inflate(R.layout.row_marketing_content, parent, false));
        }
        return new ViewHolder(layout);
    }

    /**
     * Builds one journey row. pax and flightCode come from the pass's depart or return text and
     * detail.
     */
    private View createJourneyView(ViewGroup parent,Map<Integer, JourneyDetailsModel> map, String pax,String flightCode){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.boarding_pass_list_journey_item, parent, false);
        ImageView plane = layout.findViewById(R.id.boardingListViewIcon);
        FontableTextView origin = layout.findViewById(R.id.boardingListOriginText);
        FontableTextView paxText = layout.findViewById(R.id.boardingListPaxText);
        paxText.setText(pax);
        FontableTextView flightText = layout.findViewById(R.id.boardingListFlightText);
        flightText.setText(flightCode);
        FontableTextView destination = layout.findViewById(R.id.boardingListDestinationText);
        for (JourneyDetailsModel journeyModel: map.values()) {
            // The plane icon is active only when the boarding pass type is not 1 and departure has
            // not passed. Otherwise the disabled icon is shown.
            plane.setImageResource((journeyModel.getBoardingPassType() != 1 && !journeyModel.isPastDeparture(context, journeyModel.stationGMT)) ? R.drawable.pass_plane: R.drawable.pass_plane_disabled);
            origin.setText(journeyModel.getDepartureStation());
            destination.setText(journeyModel.getArrivalStation());
            // Only the first journey in the map's iteration order fills the row.
            break;
        }
        return layout;
    }

    public void bindViewHolder(ViewHolder viewHolder, final int i) {
        LogHelper.log("onBindViewHolder "+i);
    }

    @Override
    public int getItemCount() {
        // Equals the number of stored passes, so an empty or null input shows no rows at all, not
        // even the marketing row.
        return passModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
