/*
 * Shows a booking's price breakdown list, with total and balance figures under it. newInstance
 * stores the booking, payment info, preferences, flags and parameters straight into fields.
 * onCreateView then inflates the layout, wraps it in AQuery, finds the two price views and calls
 * setupAdapter and updatePrices, both of which read those fields and views. When hidden is set,
 * the totals area is collapsed afterwards and the adapter is switched to a fixed override amount
 * instead.
 */
package com.lannotix.fragment;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.PriceSummaryAdapter;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.PaymentInfo;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.Map;

public class PriceSummaryFragment extends Fragment {
    AQuery query;

    SharedPreferences preferences;

    BookingInfoModel bookingInfo;
    CustomPriceTextView totalPriceView;
    CustomPriceTextView balancePriceView;

    /**
     * Read only when hidden is true, where it becomes the adapter's override amount.
     */
    double extraCharge = 0;

    boolean showPrices = false;
    boolean hidden = false;

    PaymentInfo paymentInfo;

    Map<String, String> summaryParams;

    /**
     * Values are set on fields rather than passed as an argument Bundle, so they exist only on
     * this instance and are not restored if the system rebuilds the fragment.
     */
    public static PriceSummaryFragment newInstance(
            BookingInfoModel bookingInfo,
            PaymentInfo paymentInfo,
            SharedPreferences preferences,
            boolean showPrices,
            boolean hidden,
            double extraCharge,
            final Map<String,String> summaryParams) {
        PriceSummaryFragment fragment = new PriceSummaryFragment();
        fragment.bookingInfo = bookingInfo;
        fragment.preferences = preferences;
        fragment.showPrices = showPrices;
        fragment.extraCharge = extraCharge;
        fragment.paymentInfo = paymentInfo;
        fragment.hidden = hidden;
        fragment.summaryParams = summaryParams;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent; the returned view is attached by the fragment manager.
        View rootView = inflater.inflate(2130903080, null);

        query = new AQuery(rootView);
        query.id(R.id.lvsumItems).getView().
                setBackgroundResource(2131558586);

        totalPriceView = (CustomPriceTextView) rootView.findViewById(R.id.sumitemTotal);
        balancePriceView = (CustomPriceTextView) rootView.findViewById(R.id.sumItemBalance);

        // Both calls read query and the two price views, so those must be assigned first.
        setupAdapter();
        updatePrices();

        // Runs after updatePrices so that it wins over the visible state updatePrices sets when
        // showPrices is true.
        if (hidden){
            query.id(R.id.pricesummary_RLtotal).gone();
            totalPriceView.setVisibility(View.GONE);
            balancePriceView.setVisibility(View.GONE);
        }


        return rootView;

    }

    /**
     * Runnable that sets up the list adapter.
     */
    Runnable setupListTask = new Runnable() {
        @Override
        public void run() {
            setupAdapter();
        }
    };


    /**
     * Set up adapter to fill list
     */
    private void setupAdapter() {
        if (bookingInfo != null ) { // setup list adapter only if data is present
            PriceSummaryAdapter priceSummaryAdapter = new PriceSummaryAdapter(query.id(R.id.lvsumItems).getListView(), getActivity(), bookingInfo, showPrices, preferences, paymentInfo, summaryParams);
            // In hidden mode the adapter shows extraCharge in place of its own computed amount.
            if (hidden){
                priceSummaryAdapter.setUseOverrideAmount(hidden);
                priceSummaryAdapter.setOverrideAmount(extraCharge);
            }

            query.id(R.id.lvsumItems).getListView().setAdapter(priceSummaryAdapter);
            // A transparent drawable removes the visible divider lines between rows.
            query.id(R.id.lvsumItems).getListView().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }// end adapter validation if
    }

    /**
     * Needs onCreateView to have run, and bookingInfo to be non-null whenever showPrices is true,
     * or the calls below fail.
     */
    public void updatePrices() {
        if (showPrices) {

            query.id(R.id.pricesummary_RLtotal).visible();

            totalPriceView.setCurrency(bookingInfo.getCurrency());
            balancePriceView.setCurrency(bookingInfo.getCurrency());

            LogHelper.debug("MMB Total Cost = " + bookingInfo.getTotalCost() + ", authorized " +
                    "Balance = " + bookingInfo.getAuthorizedBalance());
            // The amount still to pay, converted to the display currency: a total of 500 with 200
            // already authorized at rate 1.5 gives (500 - 200) * 1.5 = 450.0, shown as
            // String.valueOf's text "450.0".
            double totalCost = (bookingInfo.getTotalCost() - bookingInfo.getAuthorizedBalance()) * bookingInfo.getExchangeRate(getActivity());
            LogHelper.debug("Total Cost " + totalCost);
            totalPriceView.setText(String.valueOf(totalCost));

            // The balance figure is the total over all journey types times the same rate, for
            // example 300 * 1.5 = 450.0.
            double balanceAmount = bookingInfo.getJourneyTotal(ConstantHolder.JOURNEY_TYPE.ALL) * bookingInfo.getExchangeRate
                    (getActivity());
            balancePriceView.setText(String.valueOf(balanceAmount));

        } else {

            // Without prices, the totals row and both price views are removed from layout.
            query.id(R.id.pricesummary_RLtotal).gone();
            totalPriceView.setVisibility(View.GONE);
            balancePriceView.setVisibility(View.GONE);
        }
    }

}
