/*
 * RecyclerView adapter that shows home-screen tiles from a shared model container and reports taps
 * through an ActionCallBack. Each row inflates the tile layout and shimmers while the icon loads.
 * When loading finishes, the label is shown in the model's colour. The holder keeps the same
 * container as the adapter, so a click looks up the model at the holder's current adapter
 * position.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.mobile.R;
import com.lannotix.model.HomeScreenTilesModel;
import com.lannotix.model.HomeScreenTilesModelContainer;
import com.lannotix.util.ViewUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

public class HomeScreenTilesAdapter extends RecyclerView.Adapter{

    /**
     * Starts as an empty container, so a null container in the constructor leaves getItemCount at
     * 0 instead of failing.
     */
    private HomeScreenTilesModelContainer modelContainer = new HomeScreenTilesModelContainer();
    private LayoutInflater inflater;
    Context context;
    ActionCallBack callBack;

    /**
     * The inflater is only set when context is non-null, and onCreateViewHolder inflates through
     * it, so a context is required before any row is created.
     */
    public HomeScreenTilesAdapter(Context context,HomeScreenTilesModelContainer  modelContainer, ActionCallBack actionCallBack) {
        this.context = context;
        if (context!=null){
            this.inflater = LayoutInflater.from(context);
        }
        if (modelContainer!=null){
            this.modelContainer = modelContainer;
        }
        if (actionCallBack!=null){
            this.callBack = actionCallBack;
        }
    }

    @Override
    public int getItemCount() {
        return modelContainer.getHomeScreenTilesModelList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.lyt_homescreen_tiles,parent,false);
        return new HomeScreenTilesHolder(view,callBack,modelContainer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HomeScreenTilesHolder.
        final HomeScreenTilesHolder tileHolder = (HomeScreenTilesHolder) holder;
        final HomeScreenTilesModel model = modelContainer.getHomeScreenTilesModelList().get(position);
        // The shimmer stops only in onImageReady.
        tileHolder.shimmer.startShimmer();
        ImageViewExtKt.loadImage(model.getIcon(), tileHolder.icon, new ImageListener() {
            @Override
            public void onImageReady() {
                tileHolder.shimmer.stopShimmer();
                // Color.parseColor throws IllegalArgumentException for an unparseable string, so
                // labelColor must be a colour string such as "#RRGGBB".
                tileHolder.title.setTextColor(Color.parseColor(model.getLabelColor()));
                tileHolder.title.setText(model.getLabel());
            }

            @Override
            public void onImageError() {
                tileHolder.title.setTextColor(Color.parseColor(model.getLabelColor()));
                tileHolder.title.setText(model.getLabel());
            }
        });
        // Sets a non-empty label right away so the text shows before the image callback, which
        // sets it again along with the colour.
        if (!TextUtils.isEmpty(model.getLabel()))
            tileHolder.title.setText(model.getLabel());
    }

    public static class HomeScreenTilesHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout parent;
        ShimmerFrameLayout shimmer;
        public HomeScreenTilesHolder(View itemView, final ActionCallBack callBack, final HomeScreenTilesModelContainer modelContainer) {

            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.text_title);
            parent = itemView.findViewById(R.id.parent_home_screen_tiles_item);
            shimmer = itemView.findViewById(R.id.iv_shimmer);

            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTileClick(HomeScreenTilesHolder.this,callBack,modelContainer);
                }
            });
        }

        public static void onTileClick(HomeScreenTilesHolder holder, ActionCallBack callBack, HomeScreenTilesModelContainer modelContainer){
            // The position can be NO_POSITION during layout changes, and it can fall outside a
            // list that has shrunk. With three models, position 3 is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= modelContainer.getHomeScreenTilesModelList().size()) {
                return;
            }
            // callBack must be non-null here, since the holder receives whatever the adapter held.
            callBack.onItemClick(modelContainer.getHomeScreenTilesModelList().get(position));
        }
    }

}
