/*
 * Shows a list of product rows, each with a thumbnail, brand, title, currency and price, and opens
 * the product's URL in an external viewer when a row is tapped. The adapter reads straight from
 * the list handed to its constructor. Each bind attaches a fresh click listener, so a recycled row
 * opens the item it currently shows. Before launching, the click records a Crashlytics key naming
 * the button.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.mobile.R;
import com.lannotix.model.BDFModel;

import java.util.ArrayList;

public class BDFAdapterRV extends RecyclerView.Adapter {

    Context context;
    /**
     * Replaced by the constructor's list, so changes to that list show up here after a notify
     * call.
     */
    private ArrayList<BDFModel> items = new ArrayList<>();
    /**
     * Set only for a non-null context; onCreateViewHolder inflates rows with it.
     */
    private LayoutInflater inflater;

    public BDFAdapterRV(Context context, ArrayList<BDFModel> items) {
        this.context = context;
        this.items = items;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bdf_row, parent, false);
        return new RVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RVViewHolder rvHolder = (RVViewHolder) holder;

        final BDFModel model = items.get(position);

        // Thumbnail loading is delegated to the image extension helper, which fills the row's
        // image view.
        ImageViewExtKt.loadImage(model.getThumbNailUrl(), rvHolder.imageView);
        rvHolder.brandView.setText(model.getProductBrand());
        rvHolder.titleView.setText(model.getProductTitle());
        rvHolder.currencyView.setText(model.getCurrencyCode());
        rvHolder.priceView.setText(model.getProductPrice());

        rvHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashlyticsHolder.setStringKey("Button Name", "Dutyfree item Button");
                model.getProductBrand();
                // Starts an ACTION_VIEW intent on the product URL through the adapter's context,
                // leaving it to the system to pick a handler.
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(model.getProductUrl())));
            }
        });
    }

    public static class RVViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        ImageView imageView;
        TextView brandView;
        TextView titleView;
        TextView currencyView;
        TextView priceView;

        /**
         * Looks up all row views once so binds only set text and listeners.
         */
        public RVViewHolder(@NonNull View view) {
            super(view);

            parentLayout = view.findViewById(R.id.bdfParentLayout);
            imageView = view.findViewById(R.id.bdfImage);
            brandView = view.findViewById(R.id.bdfBrand);
            titleView = view.findViewById(R.id.bdfTitle);
            currencyView = view.findViewById(R.id.bdfCurrency);
            priceView = view.findViewById(R.id.bdfPrice);
        }
    }
}
