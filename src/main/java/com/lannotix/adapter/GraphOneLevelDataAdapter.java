/*
 * Binds each day cell in a month's grid: a holiday dot, the day label (blank for cells outside the
 * month), weekend text colour, a bar height scaled against the month's highest price, and a
 * highlight colour for the lowest fare. The month row adapter creates one of these per row and
 * passes in the scaling inputs, so bar heights compare only within one month.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.fragment.GraphFragmentRevamp;
import com.lannotix.layout.FontableTextView;
import com.lannotix.model.OneLevelGraphData;
import com.lannotix.sso.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class GraphOneLevelDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OneLevelGraphData> oneLevelDataList;
    LayoutInflater inflater;
    private Context context;
    private GraphFragmentRevamp fragment;
    /**
     * Divisor for bar scaling; the largest price gets the 130 dp maximum.
     */
    private int highestPrice;
    /**
     * When false, every existing day gets the same bar height instead of a scaled one.
     */
    private boolean priceDifferent;
    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder dayHolder = (MyViewHolder) holder;

        final boolean isHoliday = oneLevelDataList.get(position).isHoliday();

            if (isHoliday) {
                dayHolder.redDot.setBackgroundResource(com.lannotix.mobile.R.drawable.holiday_red_dot);
            } else {
                // Resource 0 clears the background, so a reused cell drops an old holiday dot.
                dayHolder.redDot.setBackgroundResource(0);
            }

            if (oneLevelDataList.get(position).isDateExistsForThisMonth()) {
                dayHolder.dateText.setText(oneLevelDataList.get(position).getDate());
            } else {
                // Cells outside this month still take a column but show no label.
                dayHolder.dateText.setText("");
            }

            if (oneLevelDataList.get(position).isSatorSun()) {
                dayHolder.dateText.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                dayHolder.dateText.setTextColor(ContextCompat.getColor(context, com.lannotix.mobile.R.color.graphTextDate));
            }

            // Days without a fare keep 0 dp, so their bar collapses.
            int heightInDp = 0;

            if (oneLevelDataList.get(position).isExists()) {

                // if fares are the same, do not proportion the bar
                if (priceDifferent) {
                    // Price over highest price times 130, truncated, e.g. 150 of 300 gives 65 dp.
                    heightInDp = (int) (oneLevelDataList.get(position).getPrice() / (double) highestPrice * 130);
                }else {
                    // Half the maximum, so equal fares draw mid-height bars.
                    heightInDp = 65;
                }
            }

            final float scale = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, e.g. 65 dp at density 2.0 gives round(130.5) = 131 px.
            int heightPixels = Math.round(heightInDp * scale + 0.5f);

            View bar = dayHolder.bar;
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            params.height = heightPixels;
            bar.setLayoutParams(params);


            // The lowest fare is set apart only by colour, not by height.
            if (oneLevelDataList.get(position).isLowestFare()) {
                dayHolder.bar.setBackgroundColor(ContextCompat.getColor(context, com.lannotix.mobile.R.color.graphTextBarColorHighlight));
            } else {
                dayHolder.bar.setBackgroundColor(ContextCompat.getColor(context, com.lannotix.mobile.R.color.graphTextBarColor));
            }
        }


    public GraphOneLevelDataAdapter(List<OneLevelGraphData> oneLevelDataList, Context context, GraphFragmentRevamp fragment, int highestPrice, boolean priceDifferent) {
        this.oneLevelDataList = oneLevelDataList;
        this.context = context;
        this.fragment = fragment;
        this.highestPrice = highestPrice;
        this.priceDifferent = priceDifferent;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return oneLevelDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, so the grid layout manager adds the view itself.
        View view = inflater.inflate(com.lannotix.mobile.R.layout.item_one_level_graph, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView redDot;
        public FontableTextView dateText;
        public RelativeLayout bar;


        public MyViewHolder(View itemView) {
            super(itemView);
            redDot = itemView.findViewById(com.lannotix.mobile.R.id.image_red_dot);
            dateText = itemView.findViewById(com.lannotix.mobile.R.id.tv_date);
            bar = itemView.findViewById(com.lannotix.mobile.R.id.relative_bar);
        }
    }
}
