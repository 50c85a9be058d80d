/*
 * Builds one cell per day for a fare bar chart: a two-digit day number, a holiday icon, and a
 * vertical bar with a blank spacer above or below it. The bar height scales the day's lowest fare
 * (departure or return, chosen by isDeparture) between minFare and maxFare, and the spacer takes
 * the rest of chartHeight. Bars are colored by whether the fare equals minFare, and days without a
 * fare get a short white bar.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.mobile.R;
import com.lannotix.model.CalendarHolidayModel;

import java.util.List;

public class CustomCalendarGarphAdapterV2 extends BaseAdapter {
    public List<CalendarHolidayModel> holidays;
    public Double maxFare = 0.0, minFare = 0.0;
    public int chartHeight = 0, chartWidth = 0;
    /**
     * Smallest bar height, and its position, among the cells drawn so far; starts at 2000 and only
     * decreases, since nothing resets it between getView calls.
     */
    int minHeightPosition = 0;
    int minBarHeight = 2000;
    public boolean isDeparture;

    private final Context context;

    public CustomCalendarGarphAdapterV2(Context c, List<CalendarHolidayModel> holidays, int height, int width,
                                        double minFare, double maxFare, boolean isDeparture) {
        this.context = c;
        this.holidays = holidays;
        this.minFare = minFare;
        this.maxFare = maxFare;
        this.chartHeight = height;
        this.chartWidth = width;
        this.isDeparture = isDeparture;
    }

    @Override
    public int getCount() {
        return (holidays == null) ? 0 : holidays.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // convertView may be a recycled cell, so every icon, text, height and color below is set
        // on each call rather than only when the view is created.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_graph_calendar, null);
        }

        final TextView dayTV = convertView.findViewById(R.id.text_view_day);
        final ImageView holidayIconImg = convertView.findViewById(R.id.image_holiday);
        final RelativeLayout barLayoutViewRL = convertView.findViewById(R.id.bar_layout_view);
        final View blankView = convertView.findViewById(R.id.blank_view);

        if (holidays.get(position).hasHoliday) {
            holidayIconImg.setImageResource(R.drawable.holiday);
        } else {
            holidayIconImg.setImageResource(R.drawable.holiday_trans);
        }

        // The day label is position plus one with two digits, so position 0 shows "01" and
        // position 11 shows "12".
        dayTV.setText(String.format("%02d", position + 1));

        // String.valueOf turns a null fare into "null", which isEmptyValue treats as empty and
        // maps to 0; any other non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        String fareTxt = String.valueOf(isDeparture ? holidays.get(position).getDepartureLowFare() : holidays.get(position).getReturnLowFare());
        Double fare = (isEmptyValue(fareTxt)) ? 0 : Double.parseDouble(fareTxt);
        int barHeight = 0;

        // Exact double equality decides the fixed heights: 250 for the minimum and chartHeight-150
        // for the maximum. Other fares sit between those two heights in proportion to where they
        // lie between minFare and maxFare. Days with no fare get 10.
        if (fare > 0 && !fare.isNaN()) {
            if (fare.doubleValue() == maxFare.doubleValue() && fare.doubleValue() == minFare.doubleValue()) {
                barHeight = 250;
            } else if (fare.doubleValue() == minFare.doubleValue()) {
                barHeight = 250;
            } else if (fare.doubleValue() == maxFare.doubleValue()) {
                barHeight = chartHeight - 150;
            } else {
                // With chartHeight 1000, minFare 100 and maxFare 300, a fare of 200 gives 250 +
                // (100 / 200) * 600 = 550, midway between the minimum height 250 and the maximum
                // height 850.
                barHeight = 250 + (int) (((fare - minFare) / (maxFare - minFare)) * (chartHeight - 150 - 250));
            }

            if (minBarHeight > barHeight) {
                minBarHeight = barHeight;
                minHeightPosition = position;
            }
        } else {
            barHeight = 10;
        }

        // Change bar height
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) barLayoutViewRL.getLayoutParams();
        layoutParams.height = barHeight;
        barLayoutViewRL.setLayoutParams(layoutParams);



        LinearLayout.LayoutParams blankLayoutParams = (LinearLayout.LayoutParams) blankView.getLayoutParams();
        // The spacer gets chartHeight minus the bar height, so a 550 bar in a 1000 chart leaves
        // 450 and the two views together always fill chartHeight.
        blankLayoutParams.height = chartHeight - barHeight;
        blankView.setLayoutParams(blankLayoutParams);


        // Only bars whose fare exactly equals minFare turn orange; when minFare equals maxFare,
        // every priced bar matches and is orange.
        if (fare > 0 && !fare.isNaN()) {
            if (fare.doubleValue() == minFare.doubleValue()) {
                barLayoutViewRL.setBackgroundResource(R.color.AAOrange);
            } else {
                barLayoutViewRL.setBackgroundResource(R.color.AABlue);
            }
        } else {
            barLayoutViewRL.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    private static boolean isEmptyValue(String value) {
        return (value.length() == 0 || value.equals("") || value.equals("null") || value.equals("<null>"));
    }
}
