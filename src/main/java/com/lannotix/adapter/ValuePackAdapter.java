/*
 * Shows a value pack as a single header row that reuses the booking header layout. The row shows
 * the pack type, its price with a plus sign and currency, and an expand icon. When the public
 * selected flag is true, the pack's non-blank benefits are listed inside the row. The flag is read
 * on each getView, so a change only shows after the row is bound again.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.List;

public class ValuePackAdapter extends BaseAdapter {

    ValuePackModel valuePack;

    Activity activity;
    LayoutInflater inflater;
    AQuery aQuery;

    ViewHolder.BookingHeaderHolder headerHolder;

    String price;
    String currency;

    /**
     * True means expanded with benefits shown; the expand icon is activated only when this is
     * false.
     */
    public boolean selected = false;

    public ValuePackAdapter(Activity activity, View fragment, ValuePackModel valuePack, String price, String currency) {
        this.valuePack = valuePack;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.aQuery = new AQuery(fragment);
        this.price = price;
        this.currency = currency;
    }

    @Override
    public int getCount() {
        // Always exactly one row, and getItem returns the same pack for any position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return valuePack;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            // The row is inflated with a null root and its views are cached in the tag for reuse.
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

        eachAQuery.id(headerHolder.flightNumberText).text(valuePack.getPackType());

        // The icon state is the reverse of selected: activated when collapsed.
        if (selected) {
            eachAQuery.id(headerHolder.expandIcon).getView().setActivated(false);
        } else {
            eachAQuery.id(headerHolder.expandIcon).getView().setActivated(true);
        }
        // Clears earlier benefit rows so rebinding a recycled view does not duplicate them.
        headerHolder.dateLayout.removeAllViews();

        if (selected) {
            eachAQuery.id(headerHolder.dateLayout).visible();
            List<String> benefits = valuePack.getAvailableBenefits();

            // A null or empty benefit list leaves the layout visible but empty while selected.
            if (benefits != null && benefits.size() > 0) {
                LogHelper.log("Is Selected Size " + benefits.size());
                for (int i = 0; i < benefits.size(); i++) {
                    // Whitespace-only benefits get no row.
                    if (benefits.get(i).trim().length() > 0) {
                        View dateRow = inflater.inflate(R.layout.row_booking_date, null);
                        TextView dateTextRow = dateRow.findViewById(R.id.date);
                        dateTextRow.setText(benefits.get(i));

                        headerHolder.dateLayout.addView(dateRow);
                    }
                }
            }
        } else {
            eachAQuery.id(headerHolder.dateLayout).gone();
        }

        // The origin view must be a CustomPriceTextView, or this cast throws.
        CustomPriceTextView priceView = ((CustomPriceTextView) headerHolder.originText);
        // Unlike the upgrade header, the price is shown whether or not the pack is selected.
        priceView.setVisibility(View.VISIBLE);
        priceView.setCurrency(currency);
        priceView.setText(price);
        priceView.setPlusSign(true);

        return view;
    }
}
