/*
 * Caches the title, selection marker, icon and container views of one payment-option row, so the
 * adapter can bind rows without repeated lookups.
 */
package com.lannotix.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;

public class PaymentOptionHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public View selectedView;
    public ImageView iconView;
    public LinearLayout container;

    /**
     * Looks each view up once by id. An id missing from the row layout leaves its field null.
     */
    public PaymentOptionHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_title);
        selectedView = itemView.findViewById(R.id.view_selected);
        iconView = itemView.findViewById(R.id.img_icon);
        container = itemView.findViewById(R.id.linear_container);
    }

}
