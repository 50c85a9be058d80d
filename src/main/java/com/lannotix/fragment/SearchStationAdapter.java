/*
 * Feeds a RecyclerView a flat list of route station models in which tag entries and nearby-airport
 * entries act as section headers and the others as station rows. getItemViewType returns 0 for
 * those header entries unless hideHeaders is set, which binds them as ordinary rows instead, and
 * onCreateViewHolder inflates the matching layout. Row binding chooses the station label and a
 * secondary line showing distance or duration and stops, and forwards clicks to the
 * OnRouteClickListener. getBubbleText supplies the fast-scroller label for any position.
 */
package com.lannotix.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.OnRouteClickListener;
import com.lannotix.mobile.R;
import com.lannotix.model.RouteStationDataModel;
import com.lannotix.util.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

public class SearchStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * Owned by the adapter; setStations copies entries in, so later changes to the caller's list
     * don't show.
     */
    private List<RouteStationDataModel> routeStations = new ArrayList<>();
    private final OnRouteClickListener routeClickListener;
    /**
     * When true, tag and nearby entries get view type 1 and bind as plain rows; the change shows
     * only after a rebind.
     */
    boolean hideHeaders;

    public SearchStationAdapter(OnRouteClickListener routeClickListener) {
        this.routeClickListener = routeClickListener;
    }

    /**
     * Replaces the contents in place and does not notify the RecyclerView, so the caller must
     * trigger a refresh; a null stations list throws in addAll.
     */
    public final void setStations(List<RouteStationDataModel> stations) {
        if (routeStations == null) {
            routeStations = new ArrayList<>();
        } else {
            routeStations.clear();
        }
        routeStations.addAll(stations);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 is the header layout; every other type gets the row layout.
        if (viewType == 0) {
            return new HeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558868, viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558854, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.model = routeStations.get(position);
            // The nearby flag wins over the tag, so an entry with both shows "Nearby Airports".
            if (headerHolder.model.isNearByAirport()) {
                headerHolder.tagText.setText("Nearby Airports");
            } else {
                headerHolder.tagText.setText(headerHolder.model.getStationTagValue());
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.model = routeStations.get(position);
            // Reset first because holders are recycled and may still show a previous row's text.
            viewHolder.durationText.setVisibility(View.GONE);
            if (viewHolder.model.getStation() != null && !TextUtils.isEmpty(viewHolder.model.getStation().getStationName())) {
                viewHolder.stationText.setVisibility(View.VISIBLE);
                // Type 0 stations get their code appended: name "Springfield", code "SPF" gives
                // "Springfield (SPF)".
                if (viewHolder.model.getStation().getStationType() == 0) {
                    viewHolder.stationText.setText(String.format("%s (%s)", viewHolder.model.getStation().getStationName(),
                            viewHolder.model.getStation().getStationCode()));
                } else {
                    viewHolder.stationText.setText(viewHolder.model.getStation().getStationName());
                }
            } else {
                viewHolder.stationText.setVisibility(View.GONE);
                viewHolder.stationText.setText("");
            }
            // Distance wins over duration: a named station at distance 12 shows "12KM"; otherwise
            // duration "2h" and stops "1 stop" give "2h, 1 stop", and both must be non-empty.
            if (viewHolder.model.getStation() != null && !TextUtils.isEmpty(viewHolder.model.getStation().getStationName())
                    && viewHolder.model.getAirportDistance() != null && viewHolder.model.getAirportDistance() > 0) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                viewHolder.durationText.setText(String.format("%sKM", viewHolder.model.getAirportDistance()));
            } else if (viewHolder.model.getStation() != null && !TextUtils.isEmpty(viewHolder.model.getStation().getDuration()) && !TextUtils.isEmpty(viewHolder.model.getStation().getStops())) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                viewHolder.durationText.setText(String.format("%s, %s", viewHolder.model.getStation().getDuration(), viewHolder.model.getStation().getStops()));
            } else {
                viewHolder.durationText.setVisibility(View.GONE);
                viewHolder.durationText.setText("");
            }
            // The click reads viewHolder.model when tapped, so a recycled holder reports the model
            // it was last bound to.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (routeClickListener != null) {
                        routeClickListener.onRouteClick(viewHolder.model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return routeStations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tag and nearby entries are headers, type 0, unless hideHeaders forces type 1.
        if (routeStations.get(position).isStationTag() || routeStations.get(position).isNearByAirport()) {
            return hideHeaders ? 1 : 0;
        }
        return 1;
    }

    @Override
    public final String getBubbleText(int position) {
        RouteStationDataModel routeStationDataModel = routeStations.get(position);
        if (routeStationDataModel.isStationTag()) {
            return routeStationDataModel.getStationTagValue();
        }
        if (routeStationDataModel.isNearByAirport()) {
            return "";
        }
        if (routeStationDataModel.getStation() == null || TextUtils.isEmpty(routeStationDataModel.getStation().getStationName())) {
            return "";
        }
        return Character.toString(routeStationDataModel.getStation().getStationName().charAt(0));
    }

    /**
     * Row holder; model is rewritten on each bind and read by the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RouteStationDataModel model;
        public final View rootView;
        public final TextView stationText;
        public final TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            stationText = itemView.findViewById(R.id.text_station);
            durationText = itemView.findViewById(R.id.text_duration_and_stops);
        }
    }

    /**
     * Header holder showing the tag text or the nearby label.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView tagText;
        public RouteStationDataModel model;

        public HeaderHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.text_tag);
        }
    }
}
