/*
 * Binds one row per month of a price graph, each row holding a nested 31-column grid of daily bars
 * from GraphOneLevelDataAdapter. When priceDifferent is set, dragging or lifting a finger over a
 * row picks the day under it. It then shows a price bubble and divider above that bar, stores the
 * date in MainActivity.selectedGraphDate, records the row in the fragment's returnSelectedIndex
 * and refreshes footers. Binding a row whose month matches selectedGraphDate replays a synthetic
 * touch to restore that selection. The context must be a MainActivity, and fragment.selectedDate
 * must be set before any day can be chosen.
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

import androidx.annotation.NonNull;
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

public class GraphReturnTwoLevelDataAdapter extends RecyclerView.Adapter<GraphReturnTwoLevelDataAdapter.MyViewHolder> {

    List<TwoLevelGraphData> graphDataList;
    LayoutInflater inflater;
    Context context;
    /**
     * Two decimals with grouping, so 1234.5 shows as 1,234.50.
     */
    DecimalFormat priceFormat = new DecimalFormat("#,##0.00");
    /**
     * Parses a day number joined to a row's month-year text; the day and month-year formatters
     * below split selectedGraphDate into those two parts.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
    DateFormat dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
    DateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    private String currency;
    /**
     * Shared across binds: it first holds the selected day of month, then is overwritten with that
     * day's pixel x.
     */
    private int dayOfMonth;
    private String monthYear = "";
    GraphFragmentRevamp fragment;
    /**
     * Only when true does a bind install the touch listener that selects days.
     */
    private boolean priceDifferent = false;

    /**
     * The context is later cast to MainActivity and Activity, so it must be a MainActivity.
     */
    public GraphReturnTwoLevelDataAdapter(List<TwoLevelGraphData> graphDataList, Context context, GraphFragmentRevamp fragment, String currency, boolean priceDifferent) {
        inflater = LayoutInflater.from(context);
        this.graphDataList = graphDataList;
        this.context = context;
        this.fragment = fragment;
        this.currency = currency;
        this.priceDifferent = priceDifferent;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.modal_monthly_graph_recyclerview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Truncated to int before being handed to the inner day adapter.
        final int highestPrice = (int) graphDataList.get(position).getHighestPrice();

        // Hides any bubble left on a recycled holder. It is posted rather than run now, and posted
        // before the restore touch below with the same delay, so the hide runs first and the
        // replayed selection stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.priceContainer.setAlpha(0);
                holder.divider.setVisibility(View.GONE);
            }
        }, 1);

        holder.priceText.setCurrency(currency);

        GraphOneLevelDataAdapter graphOneLevelDataAdapter = new GraphOneLevelDataAdapter(graphDataList.get(position).getOneLevelGraphDataList(), context, fragment, highestPrice, graphDataList.get(position).isPriceDifferent());
        holder.recyclerView.setAdapter(graphOneLevelDataAdapter);
        // 31 columns give one column per possible day, so each day takes a 1/31 share of the row's
        // width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 31);
        holder.recyclerView.setLayoutManager(gridLayoutManager);

        // Restores a saved selection only when it falls in this row's month.
        if (((MainActivity) context).selectedGraphDate != null) {
            dayOfMonth = Integer.parseInt(dayFormat.format(((MainActivity) context).selectedGraphDate));
            monthYear = monthYearFormat.format(((MainActivity) context).selectedGraphDate);

            if (graphDataList.get(position).getMonthYear().equals(monthYear)) {

                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                double screenHeight = displayMetrics.heightPixels;

                // Integer division: on a 1080-pixel-wide screen dayWidth is 34, so day 10 becomes
                // x = 340.
                int dayWidth = screenWidth / 31;
                dayOfMonth *= dayWidth;

                // simulate a touch on the selected day so its price is shown
                final MotionEvent motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_UP,
                        dayOfMonth,
                        (int) (screenHeight * 0.4),
                        0
                );

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // returnPosition is set just before the replayed touch reaches the grid
                        // and its touch listener.
                        fragment.returnPosition = position;
                        holder.recyclerView.dispatchTouchEvent(motionEvent);
                    }
                }, 1);
            }
        }

        if (priceDifferent) {

            holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only move and up events select a day; a down event falls through to the
                    // return true at the end.
                    if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {

                        if (fragment.selectedDate != null) {

                            int recyclerViewWidth = holder.recyclerView.getWidth();
                            int recyclerViewHeight = holder.recyclerView.getHeight();

                            float x = event.getX();
                            float y = event.getY();

                            // Clamping keeps a drag that leaves the grid on its edge bar;
                            // findChildViewUnder returns null for a point with no child.
                            if (x < 0) {
                                x = 0;
                            } else if (x > recyclerViewWidth) {
                                x = recyclerViewWidth;
                            }

                            if (y < 0) {
                                y = 0;
                            } else if (y > recyclerViewHeight) {
                                y = recyclerViewHeight;
                            }

                            View childView = holder.recyclerView.findChildViewUnder(x, y);
                            // Adapter positions are zero-based, so the calendar day is dayOfMonth
                            // + 1 below.
                            int dayOfMonth = holder.recyclerView.getChildAdapterPosition(childView);

                            Date currentDate = null;
                            try {
                                // On a parse failure currentDate stays null.
                                currentDate = fullDateFormat.parse((dayOfMonth + 1) + " " + graphDataList.get(position).getMonthYear());
                            } catch (ParseException e) {
                                LogHelper.log("GraphReturnTwoLevelDataAdapter, onBindViewHolder(MyViewHolder, int), ParseException: " + e.getMessage());
                            }

                            //prevent selecting old date
                            if (fragment.selectedDate.before(currentDate) || fragment.selectedDate.equals(currentDate)) {
                                // only days that have price data can be selected
                                boolean exists = false;

                                // A position of -1 or one past the end of the day list counts as
                                // no data, which hides the bubble.
                                if (dayOfMonth >= 0 && graphDataList.get(position).getOneLevelGraphDataList().size() > dayOfMonth) {
                                    if (graphDataList.get(position).getOneLevelGraphDataList().get(dayOfMonth).isExists()) {
                                        exists = true;
                                    }
                                }

                                if (exists) {
                                    holder.priceContainer.setAlpha(1);
                                    holder.divider.setVisibility(View.VISIBLE);
                                    holder.priceText.setText(priceFormat.format(graphDataList.get(position).getOneLevelGraphDataList().get(dayOfMonth).getPrice()));

                                    Date date = null;
                                    try {
                                        // Builds the stored date from the day item's own date
                                        // text, not from the touch index; a parse failure stores
                                        // null.
                                        date = fullDateFormat.parse(graphDataList.get(position).getOneLevelGraphDataList().get(dayOfMonth).getDate() + " " + graphDataList.get(position).getMonthYear());
                                    } catch (ParseException e) {
                                        LogHelper.log("GraphReturnTwoLevelDataAdapter, onBindViewHolder(MyViewHolder, int), ParseException: " + e.getMessage());
                                        date = null;
                                    }

                                    ((MainActivity) context).selectedGraphDate = date;

                                    // Unless isReturnDisplayed is set, rebinding the row that held
                                    // the last selection runs its hide step and clears its bubble.
                                    if (!fragment.isReturnDisplayed && fragment.returnSelectedIndex != position) {
                                        notifyItemChanged(fragment.returnSelectedIndex);
                                    }
                                    // This row now owns the selection; later touches in other rows
                                    // compare against it.
                                    fragment.isReturnDisplayed = false;
                                    fragment.returnSelectedIndex = position;

                                } else {
                                    // A day without data clears the bubble and the saved date.
                                    holder.priceContainer.setAlpha(0);
                                    holder.divider.setVisibility(View.GONE);
                                    ((MainActivity) context).selectedGraphDate = null;
                                }

                                //refresh footer view
                                fragment.refreshFooterViews();

                                int[] location = new int[2];
                                holder.recyclerView.getLocationOnScreen(location);

                                int relativePriceContainerWidth = holder.priceContainer.getWidth();

                                // Centers the bubble on x and clamps it inside the grid: with a
                                // 300-pixel bubble in a 1000-pixel grid, x = 100 gives -50 then 0,
                                // and x = 950 gives 800 then 700.
                                float fromLeft = x - (relativePriceContainerWidth / 2);
                                if (fromLeft <= 0) {
                                    fromLeft = 0;
                                } else if (fromLeft + relativePriceContainerWidth >= recyclerViewWidth) {
                                    fromLeft = recyclerViewWidth - relativePriceContainerWidth;
                                }

                                // With no bar under the point, selection state is already updated
                                // but nothing is repositioned.
                                if (childView == null) {
                                    return true;
                                }
                                // The divider is aligned to the bar's left edge and sized to its
                                // width, 50 pixels taller than the bar.
                                float left = childView.getX();
                                holder.divider.setX(left);

                                final ViewGroup.LayoutParams params = holder.divider.getLayoutParams();
                                params.height = childView.findViewById(R.id.relative_bar).getHeight() + 50;
                                params.width = childView.findViewById(R.id.relative_bar).getWidth();
                                holder.divider.setLayoutParams(params);

                                holder.priceContainer.setX(fromLeft);
                                // Places the bubble 20 pixels above the bar's top, measured from
                                // the grid's bottom edge in parent coordinates.
                                holder.priceContainer.setY(holder.recyclerView.getBottom() - childView.findViewById(R.id.relative_bar).getHeight() - (holder.priceContainer.getHeight()) - 20);
                            }

                        } else {
                            // alert to select outbound date
                            String alertMessage = context.getString(R.string.dialog_alert_outbound_date);
                            ((MainActivity) context).showErrorAlert(alertMessage);
                        }
                    }
                    // Returning true marks every event delivered here as handled, so the grid's
                    // own onTouchEvent does not run for it.
                    return true;
                }
            });
        }

        // Tapping the bubble clears the saved selection and refreshes footers; the divider
        // listener below does the same.
        holder.priceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.priceContainer.setAlpha(0);
                holder.divider.setVisibility(View.GONE);
                ((MainActivity) context).selectedGraphDate = null;
                fragment.refreshFooterViews();
            }
        });

        holder.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.priceContainer.setAlpha(0);
                holder.divider.setVisibility(View.GONE);
                ((MainActivity) context).selectedGraphDate = null;
                fragment.refreshFooterViews();
            }
        });

    }

    /**
     * One row per month entry in the list.
     */
    @Override
    public int getItemCount() {
        return graphDataList.size();
    }

    /**
     * Non-static so it can read the adapter's context for the divider color.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomPriceTextView priceText;
        public RecyclerView recyclerView;
        public View divider;
        public RelativeLayout priceContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_list);
            divider = itemView.findViewById(R.id.divider);
            priceContainer = itemView.findViewById(R.id.relative_price_container);
            priceText = itemView.findViewById(R.id.tv_price);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.light_yellow_bg));
        }
    }
}
