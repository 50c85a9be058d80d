/*
 * Draws one row per month of a fare graph, each holding a nested 31-column grid of day bars bound
 * by GraphOneLevelDataAdapter. Touch moves and releases over that grid pick the day under the
 * finger, show its price in a floating container with a divider over the bar, and write the choice
 * into MainActivity (selectedTravelDate, selectedItemPosition) and the fragment (selectedDate,
 * departSelectedIndex, isNextEnabled, isReturnDisplayed). On bind, a date already held by
 * MainActivity in the row's month is replayed as a synthetic release. While that replay runs,
 * dispatchingTouch stays set so the return list is not reset. Clicking the price container or the
 * divider clears the choice. The context must be a MainActivity.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.fragment.GraphFragmentRevamp;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.TwoLevelGraphData;
import com.lannotix.util.LogHelper;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GraphDepartTwoLevelDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per row; each month-year string is matched against monthYearFormat output and
     * joined to a day for fullDateFormat, so it must use the English "MMMM yyyy" form.
     */
    List<TwoLevelGraphData> monthDataList;
    LayoutInflater inflater;
    Context context;
    GraphFragmentRevamp fragment;
    private String currency;

    /**
     * Shows prices with grouping and two decimals, e.g. 1234.5 becomes "1,234.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("#,##0.00");
    /**
     * Parses a day number, a space and a row's month-year back into a Date.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
    DateFormat dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
    DateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    /**
     * Both selection fields are recomputed from MainActivity.selectedTravelDate on every bind that
     * finds a date there.
     */
    private String selectedMonthYear = "";
    private int selectedDay;

    /**
     * Set only inside the posted replay runnable, so the touch listener can tell a replayed
     * release from a real one.
     */
    boolean dispatchingTouch = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder monthHolder = (MyViewHolder) holder;

        // Hides the overlay of a reused row one tick later; it is posted before the replay
        // runnable below, so on the same looper it runs first and a replayed selection can show
        // the overlay again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                monthHolder.priceContainer.setAlpha(0);
                monthHolder.divider.setVisibility(View.GONE);
            }

        }, 1);

        monthHolder.priceText.setCurrency(currency);

        // The nested adapter gets this month's days, the highest price truncated to int and
        // whether prices differ, which it uses for bar heights.
        GraphOneLevelDataAdapter graphOneLevelDataAdapter = new GraphOneLevelDataAdapter(monthDataList.get(position).getOneLevelGraphDataList(), context, fragment,(int)monthDataList.get(position).getHighestPrice(), monthDataList.get(position).isPriceDifferent());
        monthHolder.recyclerView.setAdapter(graphOneLevelDataAdapter);
        // 31 spans put up to 31 day cells on one grid line, one per possible day.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 31);
        monthHolder.recyclerView.setLayoutManager(gridLayoutManager);

        if (((MainActivity) context).selectedTravelDate != null) {
            selectedDay = Integer.parseInt(dayFormat.format(((MainActivity) context).selectedTravelDate));
            selectedMonthYear = monthYearFormat.format(((MainActivity) context).selectedTravelDate);

            if (monthDataList.get(position).getMonthYear().equals(selectedMonthYear)) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Screen width is treated as the grid width, e.g. 1080 px gives 34 px per day, so
                // day 15 is replayed at x = 510.
                int dayWidth = displayMetrics.widthPixels / 31;
                // The y is only a starting point; the listener clamps it to the grid's height.
                double touchY = displayMetrics.heightPixels * .4d;

                // An ACTION_UP goes through the same listener path as a finger release.
                final MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, dayWidth * selectedDay, (int) touchY, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchingTouch = true;
                        monthHolder.recyclerView.dispatchTouchEvent(motionEvent);
                        // The row index is stored as the depart position after the replayed
                        // selection is handled.
                        fragment.departPosition = position;
                        dispatchingTouch = false;
                    }
                }, 1);
            }
        }

        monthHolder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only moves and releases select; downs fall through, but the listener still
                // returns true and so consumes every event on the grid.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    int recyclerWidth = monthHolder.recyclerView.getWidth();
                    int recyclerHeight = monthHolder.recyclerView.getHeight();
                    float x = event.getX();
                    float y = event.getY();

                    // Clamping keeps a drag past either edge on the first or last column instead
                    // of hitting nothing.
                    if (x < 0) {
                        x = 0;
                    } else if (x > recyclerWidth) {
                        x = recyclerWidth;
                    }

                    if (y < 0) {
                        y = 0;
                    } else if (y > recyclerHeight) {
                        y = recyclerHeight;
                    }

                    View child = monthHolder.recyclerView.findChildViewUnder(x, y);
                    // Returns -1 when no child lies under the point, which the check below
                    // rejects.
                    int childPosition = monthHolder.recyclerView.getChildAdapterPosition(child);

                    // A day counts only when its index is in range and its data says a fare
                    // exists; anything else hides the overlay and clears the travel date.
                    if(childPosition  >= 0 && monthDataList.get(position).getOneLevelGraphDataList().size() > childPosition && monthDataList.get(position).getOneLevelGraphDataList().get(childPosition).isExists()){
                        monthHolder.priceContainer.setAlpha(1);
                        monthHolder.divider.setVisibility(View.VISIBLE);

                        monthHolder.priceText.setText(priceFormat.format(monthDataList.get(position).getOneLevelGraphDataList().get(childPosition).getPrice()));

                        Date date = null;
                        try {
                            // Builds the date from the day's label text plus the row's month-year;
                            // on a parse error date stays null, so the travel date is cleared.
                            date = fullDateFormat.parse(monthDataList.get(position).getOneLevelGraphDataList().get(childPosition).getDate() + " " + monthDataList.get(position).getMonthYear());
                        } catch (ParseException e) {
                            LogHelper.log("GraphDepartTwoLevelDataAdapter, onBindViewHolder(MyViewHolder, int), ParseException: " + e.getMessage());
                        }
                        ((MainActivity) context).selectedTravelDate = date;

                        // If a different row held the selection and Next was not enabled, that row
                        // is rebound, which runs its posted hide and clears its overlay.
                        if (!fragment.isNextEnabled && fragment.departSelectedIndex != position) {
                            notifyItemChanged(fragment.departSelectedIndex);
                        }
                        fragment.isNextEnabled = false;
                        fragment.departSelectedIndex = position;
                    }else{
                        monthHolder.priceContainer.setAlpha(0);
                        monthHolder.divider.setVisibility(View.GONE);
                        ((MainActivity) context).selectedTravelDate = null;
                    }

                    fragment.isReturnDisplayed = true;
                    // skip refreshing the return list while a synthetic touch is being dispatched
                    if(!dispatchingTouch){
                        ((MainActivity)fragment.getActivity()).graphSelection = null;
                        fragment.returnAdapter.notifyDataSetChanged();
                    }
                    // Runs for both replayed and real touches, unlike the return-list reset above.
                    fragment.refreshFooterViews();

                    final float currentPosition = x;

                    int containerWidth = monthHolder.priceContainer.getWidth();
                    float relativeScrollX;

                    // Centres the overlay on the finger and keeps it inside the grid, e.g. width
                    // 1000 and container 200: x 100 gives 0, x 500 gives 400, x 950 gives 850,
                    // which is then pulled back to 800.
                    if (currentPosition - (containerWidth / 2) > 0) {
                        relativeScrollX = currentPosition - (containerWidth / 2);
                        if (relativeScrollX + containerWidth >= recyclerWidth) {
                            relativeScrollX = recyclerWidth - containerWidth;
                        }
                    } else {
                        relativeScrollX = 0;
                    }

                    final float relativeScrollXIni = relativeScrollX;
                    if (child != null) {
                        // The divider sits on the touched cell's left edge, matches its bar width
                        // and stands 50 px taller than the bar.
                        float divierPosition = child.getX();

                        monthHolder.divider.setX(divierPosition);
                        ViewGroup.LayoutParams layoutParams = monthHolder.divider.getLayoutParams();
                        layoutParams.height = child.findViewById(R.id.relative_bar).getHeight() + 50;
                        layoutParams.width = child.findViewById(R.id.relative_bar).getWidth();
                        monthHolder.divider.setLayoutParams(layoutParams);


                        // Posted so the container's height is read after layout; it is placed 20
                        // px above the top of the touched bar.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                monthHolder.priceContainer.setX(relativeScrollXIni);
                                monthHolder.priceContainer.setY(monthHolder.recyclerView.getBottom() - child.findViewById(R.id.relative_bar).getHeight() - monthHolder.priceContainer.getHeight() - 20);
                            }
                        }, 1);
                    }

                    try {
                        // Uses the cell index plus one as the day rather than the label, and runs
                        // even when no valid day was hit.
                        fragment.selectedDate = fullDateFormat.parse((childPosition + 1) + " " + monthDataList.get(position).getMonthYear());
                    } catch (ParseException e) {
                        LogHelper.log("GraphDepartTwoLevelDataAdapter, onBindViewHolder(MyViewHolder, int), ParseException: " + e.getMessage());
                    }

                    ((MainActivity) context).selectedItemPosition = position;

                }


                // Returning true keeps the grid from handling these events itself.
                return true;
            }
        });

        // Tapping the overlay undoes the whole selection: overlay, travel date, graph selection,
        // return list, footer and selected date.
        monthHolder.priceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthHolder.priceContainer.setAlpha(0);
                monthHolder.divider.setVisibility(View.GONE);
                ((MainActivity)context).selectedTravelDate = null;
                ((MainActivity)fragment.getActivity()).graphSelection = null;
                fragment.returnAdapter.notifyDataSetChanged();
                fragment.refreshFooterViews();
                fragment.selectedDate = null;
            }
        });

        // Same reset as tapping the price container.
        monthHolder.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthHolder.priceContainer.setAlpha(0);
                monthHolder.divider.setVisibility(View.GONE);
                ((MainActivity)context).selectedTravelDate = null;
                ((MainActivity)fragment.getActivity()).graphSelection = null;
                fragment.returnAdapter.notifyDataSetChanged();
                fragment.refreshFooterViews();
                fragment.selectedDate = null;
            }
        });

    }


    /**
     * Keeps the list by reference, so changes to it show only after a notify call.
     */
    public GraphDepartTwoLevelDataAdapter(List<TwoLevelGraphData> monthDataList, Context context, GraphFragmentRevamp fragment, String currency) {
        this.monthDataList = monthDataList;
        this.context = context;
        this.fragment = fragment;
        this.currency = currency;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return monthDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_two_level_graph, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Holds the nested grid plus the overlay views that the touch listener moves and shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public View divider;
        public RelativeLayout priceContainer;
        public CustomPriceTextView priceText;

        public MyViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.rv_list);
            divider = itemView.findViewById(R.id.divider);
            priceContainer = itemView.findViewById(R.id.relative_price_container);
            priceText = itemView.findViewById(R.id.tv_price);
            // Colours the divider once per holder, not on each bind.
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.redLoginText));

        }
    }
}
