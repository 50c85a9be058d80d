/*
 * A horizontal RecyclerView adapter of payment option tiles. The selection flag lives in each
 * PaymentOptionModel. Binding sizes each tile from itemWidth, dims unselected tiles and picks a
 * title and icon from the channel name. A tap clears every flag and marks the tapped option. It
 * then tells the hosting MainActivity and the SelectPaymentMethod listener, and redraws all rows.
 * The context must be a MainActivity, since the click handler casts it.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.holder.PaymentOptionHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.model.PaymentOptionModel;
import com.lannotix.sso.R;

import java.util.List;

public class PaymentOptionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept as is, so selection changes made here are visible to whoever passed
     * it in.
     */
    List<PaymentOptionModel> options;
    public Context context;
    private int itemWidth;
    SelectPaymentMethod listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558851, parent, false);
        return new PaymentOptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PaymentOptionHolder paymentOptionHolder = (PaymentOptionHolder) holder;
        // With three or more options each tile is a third of itemWidth, so extra tiles scroll.
        // Fewer options share the width evenly by integer division, e.g. itemWidth 900 with 2
        // options gives 450 each.
        if (options.size() >= 3)
            paymentOptionHolder.container.getLayoutParams().width = itemWidth / 3;
        else
            paymentOptionHolder.container.getLayoutParams().width = itemWidth / options.size();
        // The selected tile is drawn opaque with a highlighted marker, and the others at 30% alpha
        // with the same background on both views.
        if (options.get(position).isSelected()) {
            ((PaymentOptionHolder) holder).itemView.setBackgroundResource(R.color.white);
            ((PaymentOptionHolder) holder).selectedView.setBackgroundResource(2131099894);
            ((PaymentOptionHolder) holder).itemView.setAlpha(1);
        } else {
            ((PaymentOptionHolder) holder).itemView.setBackgroundResource(2131100093);
            ((PaymentOptionHolder) holder).selectedView.setBackgroundResource(2131100093);
            ((PaymentOptionHolder) holder).itemView.setAlpha(0.3f);
        }
        // The channel name is matched ignoring case. The card channel gets a shortened title,
        // BriraZo gets a trailing newline, and any unmatched channel shows its own name with the
        // default icon.
        if ("BigClick & Credit/Debit card".equalsIgnoreCase(options.get(position).getChannel())==true) {
            ((PaymentOptionHolder) holder).titleText.setText("Credit/Debit card");
            ((PaymentOptionHolder) holder).iconView.setBackgroundResource(2131231412);
        } else if ("BriraZo".equalsIgnoreCase(options.get(position).getChannel())==true) {
            ((PaymentOptionHolder) holder).titleText.setText(options.get(position).getChannel()+"\n");
            ((PaymentOptionHolder) holder).iconView.setBackgroundResource(2131231537);
        } else if ("Counter Payment".equalsIgnoreCase(options.get(position).getChannel())==true) {
            ((PaymentOptionHolder) holder).titleText.setText(options.get(position).getChannel());
            ((PaymentOptionHolder) holder).iconView.setBackgroundResource(2131230858);
        } else {
            ((PaymentOptionHolder) holder).titleText.setText(options.get(position).getChannel());
            ((PaymentOptionHolder) holder).iconView.setBackgroundResource(2131230857);
        }

        ((PaymentOptionHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            // position is the value captured at bind time; notifyDataSetChanged below rebinds
            // every row, so each listener is renewed with a current position.
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one option selected.
                for (PaymentOptionModel option : options) {
                    if (option.isSelected())
                        option.setSelected(false);
                }
                options.get(position).setSelected(true);
                // The card channel reports its own position to the listener, and every other
                // channel reports position - 1. The BriraZo and Internet Banking branches also need
                // more than one and more than two options. Otherwise the raw position goes to
                // selectPaymentOption.
                if ("BigClick & Credit/Debit card".equalsIgnoreCase(options.get(position).getChannel())) {
                    ((MainActivity) context).selectPaymentOption(0);
                    listener.onPaymentMethodSelected(position);
                } else if (options.size()>1 && "BriraZo".equalsIgnoreCase(options.get(position).getChannel())) {
                    ((MainActivity) context).selectPaymentOption(1);
                    listener.onPaymentMethodSelected(position-1);
                } else if (options.size()>2 && "Internet Banking".equalsIgnoreCase(options.get(position).getChannel())) {
                    ((MainActivity) context).selectPaymentOption(2);
                    listener.onPaymentMethodSelected(position-1);
                } else {
                    ((MainActivity) context).selectPaymentOption(position);
                    listener.onPaymentMethodSelected(position-1);
                }
                // A full rebind is needed because the previously selected tile, at another
                // position, must also be redrawn dimmed.
                notifyDataSetChanged();
            }
        });
    }

    public PaymentOptionAdapter(List<PaymentOptionModel> options, Context context, int itemWidth, SelectPaymentMethod listener) {
        this.options = options;
        this.context = context;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    /**
     * Callback that receives the position value chosen in the click handler.
     */
    public interface SelectPaymentMethod {
        void onPaymentMethodSelected(int position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
