/*
 * Drives an expandable list with exactly one group and no children. The upgrade's features are
 * drawn as rows inside the group header's dateLayout. isSelected is true when the fare type for
 * the chosen direction is non-null: departure when outbound, otherwise return. When not selected,
 * the header hides the price, lists the features and expands the group. On that first unselected
 * bind, autoExpanded becomes true and the list is refreshed. From then on the features stay listed
 * and the expand icon stays deactivated, whatever the selection.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.FareClassUpgrade;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class UpgradeFlightAdapter extends BaseExpandableListAdapter {

    FareClassUpgrade upgrade;

    Activity activity;
    LayoutInflater inflater;
    AQuery aQuery;

    ViewHolder.BookingHeaderHolder headerHolder;

    boolean outbound = true;

    String price;
    String currency;

    SelectedFlightModel selectedFlight;

    /**
     * Public, stays true once set, and changes how every later bind draws the header.
     */
    public boolean autoExpanded = false;

    public UpgradeFlightAdapter(Activity activity, View fragment, FareClassUpgrade upgrade, String price, String currency, SelectedFlightModel selectedFlight, boolean outbound) {
        this.upgrade = upgrade;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.aQuery = new AQuery(fragment);
        this.price = price;
        this.currency = currency;
        this.selectedFlight = selectedFlight;
        this.outbound = outbound;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes features by childPosition alone; getChildrenCount returns 0, so the list has no
        // child rows to request.
        return upgrade.getFeatures().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Children are blank placeholder views because the features appear in the header instead.
        if (view == null)
            view = new View(activity);

        return view;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Logs the feature count but reports zero children.
        LogHelper.log("Count Child " + upgrade.getFeatures().size());
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Always a single group, so groupPosition is always 0 here.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.row_booking_header, null);

            headerHolder = new ViewHolder.BookingHeaderHolder();
            headerHolder.flightNumberText = view.findViewById(R.id.flightNumber);
            headerHolder.originText = view.findViewById(R.id.origin);

            headerHolder.expandIcon = view.findViewById(R.id.locationArrow);
            headerHolder.dateLayout = view.findViewById(R.id.dateLayout);

            view.setTag(headerHolder);

        } else {
            headerHolder = (ViewHolder.BookingHeaderHolder) view.getTag();
        }

        AQuery eachAQuery = aQuery.recycle(view);

        eachAQuery.id(headerHolder.flightNumberText).text(upgrade.getTitle());

        boolean isSelected = false;

        // Outbound reads the departure fare type, otherwise the return fare type; any non-null
        // value counts as selected.
        if (outbound) {
            if (selectedFlight.getDepartureFareType() != null) {
                isSelected = true;
            }
        } else {
            if (selectedFlight.getReturnFareType() != null) {
                isSelected = true;
            }
        }

        // The icon is activated only while selected and not yet auto-expanded.
        if (!autoExpanded && isSelected) {
            eachAQuery.id(headerHolder.expandIcon).getView().setActivated(true);
        } else {
            eachAQuery.id(headerHolder.expandIcon).getView().setActivated(false);
        }
        // Clears rows from an earlier bind so a recycled header does not show the features twice.
        headerHolder.dateLayout.removeAllViews();

        // Features are shown after the one-time auto-expand or while nothing is selected;
        // otherwise the layout is hidden.
        if (autoExpanded || !isSelected) {
            eachAQuery.id(headerHolder.dateLayout).visible();

            LogHelper.log("Is Selected Size " + upgrade.getFeatures().size());
            for (int i = 0; i < upgrade.getFeatures().size(); i++) {
                // Blank or whitespace-only features are skipped.
                if (upgrade.getFeatures().get(i).trim().length() > 0) {
                    View dateRow = inflater.inflate(R.layout.row_booking_date, null);
                    TextView dateTextRow = dateRow.findViewById(R.id.date);
                    dateTextRow.setText(upgrade.getFeatures().get(i));

                    headerHolder.dateLayout.addView(dateRow);
                }
            }
        } else {
            eachAQuery.id(headerHolder.dateLayout).gone();
        }

        // The origin view must be a CustomPriceTextView in row_booking_header, or this cast
        // throws.
        CustomPriceTextView priceView = ((CustomPriceTextView) headerHolder.originText);

        // viewGroup must be an ExpandableListView for the casts here and below.
        if (!isSelected) {
            priceView.setVisibility(View.GONE);
            ((ExpandableListView) viewGroup).expandGroup(groupPosition);

            // The flag makes the refresh happen once, so the rebind it triggers does not call
            // notifyDataSetChanged again.
            if (!autoExpanded) {
                autoExpanded = true;
                notifyDataSetChanged();
            }
        } else {
            // A plus sign is added to the price, so it is shown as an extra charge on top of the
            // fare.
            priceView.setVisibility(View.VISIBLE);
            priceView.setCurrency(currency);
            priceView.setText(price);
            priceView.setPlusSign(true);
        }

        if (((ExpandableListView) viewGroup).isGroupExpanded(groupPosition)) {
            LogHelper.log("Is Expanded Group");
        }

        return view;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
