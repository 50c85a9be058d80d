/*
 * Draws two fare bar graphs, departure and return, each a GridView with one column per day of a
 * chosen month. onCreateView reads saved public holidays and a day-range setting from
 * SharedPreferences, builds a list of CalendarModel months starting now, and binds each grid to
 * its own CustomCalendarGarphAdapterV2. After each grid's first layout pass, its measured size
 * goes into the shared graphWidth and graphHeight fields. The graph is then refreshed so a red
 * dashed line and a price label mark the month's lowest fare, and left and right arrow strips that
 * call changeMonth are added. Dragging across a grid moves that side's line and label to the bar
 * under the finger. The two sides keep separate month indexes but share the size fields and the
 * four fare fields written by storeMonthFares.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lannotix.adapter.CustomCalendarGarphAdapterV2;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.CalendarHolidayModel;
import com.lannotix.model.CalendarModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCalendarGraphFragment extends Fragment {

    /**
     * One CalendarModel per month, built once in onCreateView. Both graphs index into this list,
     * each with its own month index.
     */
    List<CalendarModel> months;

    /**
     * Created once in onCreateView. Month changes replace the adapter's data and scale fields and
     * call notifyDataSetChanged instead of building a new adapter.
     */
    CustomCalendarGarphAdapterV2 departureAdapter;
    CustomCalendarGarphAdapterV2 returnAdapter;

    GridView departureGrid;
    GridView returnGrid;

    FontableTextView departureMonthText;
    FontableTextView returnMonthText;

    RelativeLayout departureFareLayout;
    CustomPriceTextView departureFareText;
    RelativeLayout returnFareLayout;
    CustomPriceTextView returnFareText;
    /**
     * Vertical marker lines built in code rather than inflated. The refresh methods give them
     * their layout params and the touch handlers resize them.
     */
    RelativeLayout departureLine;
    RelativeLayout returnLine;

    LinearLayout publicHolidayContainer;
    RelativeLayout departureContainer;
    RelativeLayout returnContainer;

    /**
     * Handed to every CalendarModel.reloadCalendarItems call in onCreateView, as they stand at
     * that moment.
     */
    Map<String, Double> departureFares = new HashMap<String, Double>();
    Map<String, Double> returnFares = new HashMap<String, Double>();

    /**
     * Zero-based indexes into months. changeMonth keeps each one between 0 and 11.
     */
    int departureMonthIndex = 0;
    int returnMonthIndex = 0;

    final int barCount = 5;
    /**
     * Pixel size of a grid, 0 until the first layout pass. Both layout listeners write these same
     * two fields, so the grid measured last sets the size that both graphs use for clamping,
     * scaling and the arrow strips.
     */
    int graphWidth = 0;
    int graphHeight = 0;
    /**
     * showFareLabel calls currency.length(), so this must be non-null before any fare label is
     * shown.
     */
    String currency;

    Date startDate;
    Date endDate;
    SharedPreferences prefs;

    /**
     * Copied from a CalendarModel by storeMonthFares. A refresh compares each day's fare with the
     * lowest value to choose where the dashed line goes.
     */
    Double departureLowestFare = Double.valueOf(0);
    Double departureHighestFare = Double.valueOf(0);
    Double returnLowestFare = Double.valueOf(0);
    Double returnHighestFare = Double.valueOf(0);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the layout's root params are not resolved
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_calendar_graph_v2, null);

        if (prefs == null) {
            LogHelper.log("INIT SHARED PREFRENCE BRO!!!!");
            // prefs is kept on the fragment, so a recreated view reuses it.
            prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        }

        //load public holidays
        List<CalendarHolidayModel> holidays;

        // Months are collected here and published to the field only after the loop finishes.
        List<CalendarModel> list = new ArrayList<CalendarModel>();
        String savedString = prefs.getString("saved_public_holiday", null);
        LogHelper.log("public holiday = " + savedString);
        Gson gson = new Gson();
        Type type = new TypeToken<List<CalendarHolidayModel>>() {
        }.getType();
        // The holiday list is parsed from JSON through the Gson wrapper. If nothing was saved,
        // savedString is null and holidays can come back null; it is still passed on to every
        // month model.
        holidays = GsonInstrumentation.fromJson(gson, savedString, type);


        // startDate is truncated to local midnight so the range counts whole days from today.
        startDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        startDate = c.getTime();

        // Number of days ahead the calendar covers. A missing value or one of 100 or less becomes
        // 420. For example, a stored 60 becomes 420, making endDate today's midnight plus 421
        // days.
        int calendarDay = prefs.getInt("SavedCalendarDay", 420);

        if (calendarDay <= 100) {
            calendarDay = 420;
        }
        c.add(Calendar.DATE, calendarDay + 1);
        endDate = c.getTime();

        LogHelper.log("start date = " + startDate);
        LogHelper.log("end date = " + endDate);

        // The month loop runs to 31 days past endDate and uses this local variable, which hides
        // the field of the same name. With 420 days the bound is 452 days after today's midnight.
        c.add(Calendar.DATE, 31);
        Date endDate = c.getTime();
        Date d = new Date();


        // d starts at the current moment, not midnight, and moves forward one calendar month per
        // pass, giving one model per month until the bound is reached. With the 452-day bound that
        // is about 15 models.
        while (d.before(endDate)) {
            CalendarModel m = new CalendarModel(d);
            m.reloadCalendarItems(holidays, departureFares, returnFares, null, null);
            list.add(m);
            c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.MONTH, 1);
            d = c.getTime();
        }
        months = list;

        //initialize view
        publicHolidayContainer = rootView.findViewById(R.id.publicHolidayContainer);
        departureContainer = rootView.findViewById(R.id.departureContainer);
        returnContainer = rootView.findViewById(R.id.returnContainer);

        departureMonthText = rootView.findViewById(R.id.tv_departure_month);
        returnMonthText = rootView.findViewById(R.id.tv_return_month);

        departureGrid = rootView.findViewById(R.id.departureBarContainer);
        returnGrid = rootView.findViewById(R.id.returnBarContainer);

        departureFareLayout = rootView.findViewById(R.id.departure_graph_fare);
        departureFareText = rootView.findViewById(R.id.txtDepartureFare);

        returnFareLayout = rootView.findViewById(R.id.return_graph_fare);
        returnFareText = rootView.findViewById(R.id.txtReturnFare);

        // Both fare labels start visible. The touch handlers hide them later when the finger is
        // off a usable bar.
        departureFareLayout.setVisibility(View.VISIBLE);
        returnFareLayout.setVisibility(View.VISIBLE);

        //departure
        CalendarModel month = months.get(departureMonthIndex);
        String monthYear = month.getMonthLabel();
        departureMonthText.setText(monthYear);
        storeMonthFares(month);
        List<CalendarHolidayModel> holidayList = month.dateItemList;
        // graphHeight and graphWidth are still 0 here because no layout has run yet.
        // refreshDepartureGraph later pushes the measured size into the adapter.
        departureAdapter = new CustomCalendarGarphAdapterV2(getContext(), holidayList, graphHeight, graphWidth, departureLowestFare, departureHighestFare, true);
        departureGrid.setVerticalScrollBarEnabled(false);
        departureGrid.setHorizontalScrollBarEnabled(false);
        // One column per day item, so the whole month sits in a single row of bars.
        departureGrid.setNumColumns(holidayList.size());
        departureGrid.setAdapter(departureAdapter);
        departureAdapter.notifyDataSetChanged();

        //return
        month = months.get(returnMonthIndex);
        monthYear = month.getMonthLabel();
        returnMonthText.setText(monthYear);
        // storeMonthFares overwrites all four fare fields from this month, so the departure pair
        // now holds the return month's values too. Each refresh stores its own month again before
        // comparing.
        storeMonthFares(month);
        holidayList = month.dateItemList;
        returnAdapter = new CustomCalendarGarphAdapterV2(getContext(), holidayList, graphHeight, graphWidth, returnLowestFare, returnHighestFare, false);
        returnGrid.setVerticalScrollBarEnabled(false);
        returnGrid.setHorizontalScrollBarEnabled(false);
        returnGrid.setNumColumns(holidayList.size());
        returnGrid.setAdapter(returnAdapter);
        returnAdapter.notifyDataSetChanged();

        //line
        departureLine = new RelativeLayout(getContext());
        returnLine = new RelativeLayout(getContext());

        // The line is added and raised first, and the fare label is raised after it, so the label
        // draws above the line and both draw above the grid.
        departureContainer.addView(departureLine);
        departureContainer.bringChildToFront(departureLine);
        departureContainer.bringChildToFront(departureFareLayout);

        returnContainer.addView(returnLine);
        returnContainer.bringChildToFront(returnLine);
        returnContainer.bringChildToFront(returnFareLayout);

        //get width and height for bar scaling
        ViewTreeObserver departureVTO = departureGrid.getViewTreeObserver();
        departureVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the body runs once. Otherwise every later
                // layout pass would add another pair of arrow strips.
                departureGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                graphWidth = departureGrid.getWidth();
                graphHeight = departureGrid.getHeight();

                // The refresh needs the measured size, so it cannot run in onCreateView.
                refreshDepartureGraph();

                //add left swipe
                RelativeLayout leftButton = (RelativeLayout) createFareBar(false);
                leftButton.setClickable(true);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // 1001 moves the departure graph back a month and 1002 moves it forward;
                        // see changeMonth.
                        changeMonth(1001);
                    }
                });
                departureContainer.addView(leftButton);
                departureContainer.bringChildToFront(leftButton);

                //add right swipe
                RelativeLayout rightButton = (RelativeLayout) createFareBar(true);
                rightButton.setClickable(true);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        changeMonth(1002);
                    }
                });
                departureContainer.addView(rightButton);
                departureContainer.bringChildToFront(rightButton);
            }
        });

        ViewTreeObserver returnVTO = returnGrid.getViewTreeObserver();
        returnVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-shot measuring as the departure grid. The return size overwrites the
                // shared width and height fields.
                returnGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                graphWidth = returnGrid.getWidth();
                graphHeight = returnGrid.getHeight();

                refreshReturnGraph();

                //add left swipe
                RelativeLayout leftButton = (RelativeLayout) createFareBar(false);
                leftButton.setClickable(true);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // 1003 and 1004 are the return graph's previous and next actions.
                        changeMonth(1003);
                    }
                });
                returnContainer.addView(leftButton);
                returnContainer.bringChildToFront(leftButton);

                //add right swipe
                RelativeLayout rightButton = (RelativeLayout) createFareBar(true);
                rightButton.setClickable(true);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        changeMonth(1004);
                    }
                });
                returnContainer.addView(rightButton);
                returnContainer.bringChildToFront(rightButton);
            }
        });

        //touch event
        departureGrid.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The line's existing params are edited in place and reapplied below, keeping the
                // bottom alignment that the refresh set.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) departureLine.getLayoutParams();

                // Only drags move the marker. A plain tap with no movement leaves the line and
                // label where they are.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //MotionEvent reports input details from the touch screen
                    //and other input controls. In this case, you are only
                    //interested in events where the touch position changed.

                    //calculate bar position
                    float x = event.getX();
                    float y = event.getY();
                    // x is clamped to the grid's width so a drag past either edge still targets
                    // the first or last column.
                    if (x < 0) {
                        x = 0;
                    } else if (x > graphWidth) {
                        x = graphWidth;
                    }
                    // pointToPosition returns a negative value when the point is not over an item,
                    // which sends the code to the hide branch below.
                    int pos = departureGrid.pointToPosition((int) x, (int) y);
                    if (pos >= 0) {
                        // The cell layout is expected to hold the bar view as child 3. Any other
                        // shape hides the marker instead of throwing.
                        if (departureGrid.getChildAt(pos) instanceof LinearLayout) {
                            LinearLayout cell = (LinearLayout) departureGrid.getChildAt(pos);
                            if (cell.getChildAt(3) instanceof RelativeLayout) {
                                RelativeLayout bar = (RelativeLayout) cell.getChildAt(3);
                                float cellX = cell.getX();
                                // The line snaps to the bar's centre. For example, a cell at x 120
                                // with a 20 px bar puts the line at 130.
                                x = cellX + (bar.getWidth() / 2);
                                // Bars 15 px tall or less count as having no fare, so the marker
                                // is hidden. A 200 px bar gives a 250 px line, leaving 50 px above
                                // the bar for the label.
                                if (bar.getHeight() > 15) {
                                    params.height = bar.getHeight() + 50;
                                    departureFareLayout.setVisibility(View.VISIBLE);
                                    departureLine.setVisibility(View.VISIBLE);
                                } else {
                                    params.height = 150;
                                    departureFareLayout.setVisibility(View.GONE);
                                    departureLine.setVisibility(View.GONE);
                                }
                            } else {
                                params.height = 150;
                                departureFareLayout.setVisibility(View.GONE);
                                departureLine.setVisibility(View.GONE);
                            }
                        } else {
                            params.height = 150;
                            departureFareLayout.setVisibility(View.GONE);
                            departureLine.setVisibility(View.GONE);
                        }
                    } else {
                        params.height = 150;
                        departureFareLayout.setVisibility(View.GONE);
                        departureLine.setVisibility(View.GONE);
                    }

                    departureLine.setLayoutParams(params);
                    departureLine.setX(x);

                    // The label's y is the top of the line. With graphHeight 400 and a 250 px line
                    // it sits at 150. With a negative pos, showFareLabel does nothing.
                    showFareLabel(true, pos, x, graphHeight - params.height);
                }

                // Returning true consumes every event, so the grid never scrolls or handles clicks
                // itself.
                return true;
            }
        });

        returnGrid.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Mirrors the departure handler but drives returnLine, returnFareLayout and the
                // return side of showFareLabel.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) returnLine.getLayoutParams();

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //MotionEvent reports input details from the touch screen
                    //and other input controls. In this case, you are only
                    //interested in events where the touch position changed.

                    //calculate bar position
                    float x = event.getX();
                    float y = event.getY();
                    if (x < 0) {
                        x = 0;
                    } else if (x > graphWidth) {
                        x = graphWidth;
                    }
                    int pos = returnGrid.pointToPosition((int) x, (int) y);
                    if (pos >= 0) {
                        if (returnGrid.getChildAt(pos) instanceof LinearLayout) {
                            LinearLayout cell = (LinearLayout) returnGrid.getChildAt(pos);
                            if (cell.getChildAt(3) instanceof RelativeLayout) {
                                RelativeLayout bar = (RelativeLayout) cell.getChildAt(3);
                                float cellX = cell.getX();
                                x = cellX + (bar.getWidth() / 2);

                                if (bar.getHeight() > 15) {
                                    params.height = bar.getHeight() + 50;
                                    returnFareLayout.setVisibility(View.VISIBLE);
                                    returnLine.setVisibility(View.VISIBLE);
                                } else {
                                    params.height = 150;
                                    returnFareLayout.setVisibility(View.GONE);
                                    returnLine.setVisibility(View.GONE);
                                }
                            } else {
                                params.height = 150;
                                returnFareLayout.setVisibility(View.GONE);
                                returnLine.setVisibility(View.GONE);
                            }
                        } else {
                            params.height = 150;
                            returnFareLayout.setVisibility(View.GONE);
                            returnLine.setVisibility(View.GONE);
                        }
                    } else {
                        params.height = 150;
                        returnFareLayout.setVisibility(View.GONE);
                        returnLine.setVisibility(View.GONE);
                    }

                    returnLine.setLayoutParams(params);
                    returnLine.setX(x);

                    showFareLabel(false, pos, x, graphHeight - params.height);

                }

                return true;
            }
        });

        return rootView;
    }

    /**
     * Rebinds the departure grid to the month at departureMonthIndex and moves the dashed line and
     * label to the first day whose departure fare equals that month's lowest. The line is placed
     * using the grid's current child views.
     */
    private void refreshDepartureGraph() {

        //for departure
        CalendarModel month = months.get(departureMonthIndex);
        String monthYear = month.getMonthLabel();
        departureMonthText.setText(monthYear);
        storeMonthFares(month);
        List<CalendarHolidayModel> holidayList = month.dateItemList;
        departureGrid.setNumColumns(holidayList.size());
        // The adapter is updated through its public fields and then notified. The measured size
        // copied here is what scales the bars.
        departureAdapter.holidays = holidayList;
        departureAdapter.isDeparture = true;
        departureAdapter.maxFare = month.departureMonthlyHighestFare;
        departureAdapter.minFare = month.departureMonthlyLowestFare;
        departureAdapter.chartHeight = graphHeight;
        departureAdapter.chartWidth = graphWidth;
        departureAdapter.notifyDataSetChanged();

        // Double.equals needs an exact match with the stored lowest fare. Days with no fare, 0 or
        // NaN, are skipped so an empty month draws no line.
        for (int i = 0; i < holidayList.size(); i++) {
            CalendarHolidayModel model = holidayList.get(i);

            String departureLowFareString = String.valueOf(model.getDepartureLowFare());
            // A fare that comes out of String.valueOf as "null", "<null>" or empty is treated as
            // 0.
            Double departureLowFare = !isEmptyValue(departureLowFareString) ? Double.valueOf(departureLowFareString) : Double.valueOf(0);

            if (departureLowFare > 0 && !departureLowFare.isNaN() && departureLowFare.equals(departureLowestFare)) {
                //position line at the first item with the lowest fare
                if (departureGrid.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout cell = (LinearLayout) departureGrid.getChildAt(i);
                    if (cell.getChildAt(3) instanceof RelativeLayout) {
                        RelativeLayout bar = (RelativeLayout) cell.getChildAt(3);
                        float cellX = cell.getX();
                        float x = cellX + (bar.getWidth() / 2);
                        departureLine.setBackground(createDashedDrawable());
                        // Fresh params replace whatever a drag left behind: 5 px wide, aligned to
                        // the container's bottom and 50 px taller than the bar.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
                        // The line grows upward from the container's bottom, 5 px wide.
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        params.width = 5;
                        params.height = bar.getHeight() + 50;
                        departureLine.setLayoutParams(params);
                        departureLine.setX(x);

                        showFareLabel(true, i, x, graphHeight - params.height);
                    }
                }
                // The loop stops at the first matching day even if its cell was not found, in
                // which case the line stays where it was.
                break;
            }
        }
    }

    /**
     * Return-side twin of refreshDepartureGraph, using returnMonthIndex, the return fares and
     * returnLine.
     */
    private void refreshReturnGraph() {

        //for return
        CalendarModel month = months.get(returnMonthIndex);
        String monthYear = month.getMonthLabel();
        returnMonthText.setText(monthYear);
        storeMonthFares(month);
        List<CalendarHolidayModel> holidayList = month.dateItemList;
        returnGrid.setNumColumns(holidayList.size());
        returnAdapter.holidays = holidayList;
        returnAdapter.isDeparture = false;
        returnAdapter.maxFare = month.returnMonthlyHighestFare;
        returnAdapter.minFare = month.returnMonthlyLowestFare;
        returnAdapter.chartHeight = graphHeight;
        returnAdapter.chartWidth = graphWidth;
        returnAdapter.notifyDataSetChanged();

        for (int i = 0; i < holidayList.size(); i++) {
            CalendarHolidayModel model = holidayList.get(i);

            String returnLowFareString = String.valueOf(model.getReturnLowFare());
            Double returnLowFare = !isEmptyValue(returnLowFareString) ? Double.valueOf(returnLowFareString) : Double.valueOf(0);

            if (returnLowFare > 0 && !returnLowFare.isNaN() && returnLowFare.equals(returnLowestFare)) {
                //position line at the first item with the lowest fare
                if (returnGrid.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout cell = (LinearLayout) returnGrid.getChildAt(i);
                    if (cell.getChildAt(3) instanceof RelativeLayout) {
                        RelativeLayout bar = (RelativeLayout) cell.getChildAt(3);
                        float cellX = cell.getX();
                        float x = cellX + (bar.getWidth() / 2);
                        returnLine.setBackground(createDashedDrawable());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        params.width = 5;
                        params.height = bar.getHeight() + 50;
                        returnLine.setLayoutParams(params);
                        returnLine.setX(x);

                        showFareLabel(false, i, x, graphHeight - params.height);
                    }
                }
                break;
            }
        }
    }

    /**
     * Fills the price text for day pos and then positions the label. Visibility is left to the
     * callers. A negative pos, as sent by a drag outside the items, does nothing.
     */
    private void showFareLabel(boolean isDeparture, int pos, float x, float height) {
        if (pos >= 0) {
            CalendarModel month = (isDeparture) ? months.get(departureMonthIndex) : months.get(returnMonthIndex);
            // pos is used directly as an index into the month's day list, so it must fall within
            // that list.
            CalendarHolidayModel holiday = month.dateItemList.get(pos);
            String lowFareString = (isDeparture) ? String.valueOf(holiday.getDepartureLowFare()) : String.valueOf(holiday.getReturnLowFare());
            // The fare string is parsed back to a Double. Empty or "null" text becomes 0, which
            // takes the "0.00" branch below.
            Double lowFare = !isEmptyValue(lowFareString) ? Double.valueOf(lowFareString) : Double.valueOf(0);

            if (lowFare > 0 && !lowFare.isNaN() && currency.length() > 0) {
                // ConstantHelper.formatCurrency receives a null second argument here. The currency
                // code is set on the price view separately.
                String showLowFareString = ConstantHelper.formatCurrency(lowFare.doubleValue(), null);
                if (isDeparture) {
                    departureFareText.setCurrency(currency);
                    departureFareText.setText(showLowFareString);
                } else {
                    returnFareText.setCurrency(currency);
                    returnFareText.setText(showLowFareString);
                }

                positionFareLabel(isDeparture, x, height);
            } else {

                // Days without a positive fare still show a label reading "0.00" at the given
                // spot.
                if (isDeparture) {
                    departureFareText.setCurrency(currency);
                    departureFareText.setText("0.00");
                } else {
                    returnFareText.setCurrency(currency);
                    returnFareText.setText("0.00");
                }

                positionFareLabel(isDeparture, x, height);
            }
        }
    }

    /**
     * Centres the label on x but keeps it inside the graph width. For example, with a 100 px label
     * and a 600 px graph, x 30 gives 0, x 580 gives 500 and x 300 gives 250. The width halves use
     * integer division.
     */
    private void positionFareLabel(boolean isDeparture, float x, float height) {
        if (isDeparture) {
            if (x < (departureFareLayout.getWidth() / 2)) {
                departureFareLayout.setX(0);
            } else if (x > (graphWidth - (departureFareLayout.getWidth() / 2))) {
                departureFareLayout.setX(graphWidth - departureFareLayout.getWidth());
            } else {
                departureFareLayout.setX(x - (departureFareLayout.getWidth() / 2));
            }

            // height comes from the caller as graphHeight minus the line height, so the label's
            // top lines up with the top of the marker line.
            departureFareLayout.setY(height);
        } else {
            if (x < (returnFareLayout.getWidth() / 2)) {
                returnFareLayout.setX(0);
            } else if (x > (graphWidth - (returnFareLayout.getWidth() / 2))) {
                returnFareLayout.setX(graphWidth - returnFareLayout.getWidth());
            } else {
                returnFareLayout.setX(x - (returnFareLayout.getWidth() / 2));
            }

            returnFareLayout.setY(height - (returnFareLayout.getHeight() / 2));
            returnFareLayout.setY(height);
        }
    }

    /**
     * Builds a 150 px wide clickable strip that runs from below publicHolidayContainer to the
     * bottom of the graph, with a 50 px arrow button pinned to the chosen side. It reads measured
     * heights, so it is only called from the layout listeners.
     */
    private View createFareBar(boolean isRight) {
        RelativeLayout fareBar = new RelativeLayout(getActivity());
        // For example, graphHeight 400 with a 60 px holiday row gives a 150 by 340 strip.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, graphHeight - publicHolidayContainer.getHeight());
        if (isRight) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        fareBar.setLayoutParams(params);
        // The strip is shifted down by the holiday row's height so it does not cover that row.
        fareBar.setY(publicHolidayContainer.getHeight());
        Button button = new Button(getActivity());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(50, 50);
        if (isRight) {
            // The button fills no click role of its own. Clicks reach the strip through the
            // listener set by the caller.
            button.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_sh_right));
            buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else {
            button.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_sh_left));
            buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        button.setLayoutParams(buttonParams);
        fareBar.addView(button);
        return fareBar;
    }

    private static Drawable createDashedDrawable() {
        // red dashed stroke for the lowest fare line
        ShapeDrawable shape = new ShapeDrawable();
        Paint p = shape.getPaint();
        p.setColor(Color.RED);
        p.setStyle(Paint.Style.STROKE);
        // A 10 px stroke dashed as 20 px drawn, then 20 px gap, starting at phase 0.
        p.setStrokeWidth(10);
        p.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        return shape;
    }

    /**
     * Handles the four navigation codes, 1001 to 1004, each of which moves one side's month index
     * and redraws only that side. Any other code does nothing.
     */
    public final void changeMonth(int action) {
        switch (action) {
            case 1001: //departure previous
                // At the first month a previous action keeps the index at 0 and still redraws.
                if (departureMonthIndex == 0) {
                    departureMonthIndex = 0;
                } else {
                    departureMonthIndex -= 1;
                }
                refreshDepartureGraph();
                break;
            case 1002: //departure next
                // The index is capped at 11, so navigation reaches at most twelve months.
                // months.get needs that many entries when the cap is reached.
                if (departureMonthIndex >= 11) {
                    departureMonthIndex = 11;
                } else {
                    departureMonthIndex += 1;
                }
                refreshDepartureGraph();
                break;
            case 1003: //return previous
                if (returnMonthIndex == 0) {
                    returnMonthIndex = 0;
                } else {
                    returnMonthIndex -= 1;
                }
                refreshReturnGraph();
                break;
            case 1004: //return next
                if (returnMonthIndex >= 11) {
                    returnMonthIndex = 11;
                } else {
                    returnMonthIndex += 1;
                }
                refreshReturnGraph();
                break;
        }
    }

    /**
     * Copies all four monthly fare extremes from one month, whichever side it belongs to. The
     * fields therefore reflect the month stored last.
     */
    private void storeMonthFares(CalendarModel month) {
        departureLowestFare = month.departureMonthlyLowestFare;
        departureHighestFare = month.departureMonthlyHighestFare;
        returnLowestFare = month.returnMonthlyLowestFare;
        returnHighestFare = month.returnMonthlyHighestFare;
    }

    private static boolean isEmptyValue(String value) {
        // Treats the empty string and the texts "null" and "<null>" as no value, which covers a
        // null object passed through String.valueOf(Object).
        if (value.length() == 0 || value.equals("") || value.equals("null") || value.equals("<null>")) {
            return true;
        } else {
            return false;
        }
    }
}
