/*
 * A RecyclerView adapter showing at most four popular destination cards from a
 * PopularDestinationWrapper. Each bind joins the destination's activity texts and loads the first
 * creative image behind a shimmer placeholder. It also formats the price, starred for a Malaysian
 * user paying in MYR, and shows the localized station name when one exists. A tap pushes a GTM
 * event and asks the ActionCallBack to search flights from the wrapper's origin to that
 * destination. The holder sets a click listener when created, but onBindViewHolder replaces it
 * with one that does the same work.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.R;
import com.lannotix.model.PopularDestinationModel;
import com.lannotix.model.PopularDestinationWrapper;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.lannotix.util.StringUtils;
import com.lannotix.util.ViewUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

public class PopularDestinationsAdapter extends RecyclerView.Adapter<PopularDestinationsAdapter.PopularDestinationsHolder> {

    /** wrapper object containing destination details */
    private PopularDestinationWrapper wrapper = new PopularDestinationWrapper();

    /**
     * Only replaced when the constructor gets a non-null callback; both click paths call it
     * directly.
     */
    private ActionCallBack callback;

    /** inflater for creating views */
    private LayoutInflater inflater;

    /**
     * Created in the constructor when a context is given, otherwise on the first bind.
     */
    SQLHelperLocalize localizeHelper=null;

    Context context;

    /**
     * A null wrapper leaves the empty default in place. A null context leaves the inflater unset,
     * so onCreateViewHolder needs a non-null context.
     */
    PopularDestinationsAdapter(Context pContext, PopularDestinationWrapper wrapper, ActionCallBack callback) {
        this.context = pContext;

        if (pContext != null) {
            this.inflater = LayoutInflater.from(pContext);
            localizeHelper = SQLHelperLocalize.getInstance(context, false, ConstantHelper.getLanguageCode(context, (SharedPreferences) null));
        }
        if (wrapper != null) {
            this.wrapper = wrapper;
        }

        if (callback != null) {
            this.callback = callback;
        }

    }

    @Override
    public int getItemCount() {
        // The list is capped at four cards, e.g. 6 destinations show 4 and 3 show 3.
        if(wrapper.getPopularDestinationModelList().size() <=4) {
            return wrapper.getPopularDestinationModelList().size();
        }else {
            return 4;
        }
    }

    @Override
    public PopularDestinationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558833, parent, false);
        // The holder gets the wrapper and callback so its own click listener can resolve the
        // tapped destination.
        PopularDestinationsHolder holder = new PopularDestinationsHolder(view, this.context, this.wrapper, this.callback);
        return holder;
    }

    @Override
    public void onBindViewHolder(PopularDestinationsHolder holder, int position) {
        if (wrapper == null) {
            return;
        }
        // Rows with no list, an empty list or a null model at this position are left unbound.
        if (wrapper.getPopularDestinationModelList() == null || wrapper.getPopularDestinationModelList().size() <= 0 || wrapper.getPopularDestinationModelList().get(position) == null) {
            return;
        }
        final PopularDestinationModel destinationModel = wrapper.getPopularDestinationModelList().get(position);

        StringBuilder activities = new StringBuilder();
        SharedPreferences sharedPref = context.getSharedPreferences("AIRASIAAPP", context.MODE_PRIVATE);
        // Texts are joined with " - " only when the next text is non-empty. For example, "Beach",
        // "" and "Food" give "Beach - Food": no separator after "Beach" because the next text is
        // empty, then one before "Food".
        for(int a=0;a<destinationModel.getContent().size();a++){
            activities.append(destinationModel.getContent().get(a).getText());
            if(a != destinationModel.getContent().size()-1){
                if(!TextUtils.isEmpty(destinationModel.getContent().get(a+1).getText())){
                    activities.append(" - ");
                }
            }
        }
        holder.activitiesText.setText(activities.toString());


        // The gradient is hidden until the image is ready, so it never shows over the placeholder.
        holder.gradientView.setVisibility(View.GONE);
        // Only the first creative is used, and every "//" in its URL is removed, e.g.
        // "//img/a.jpg" becomes "img/a.jpg" before StringUtils.toImageUrl builds the address.
        String bgImage = destinationModel.getCreative().get(0).getImageURL();
        if(AppUtils.isNotEmpty(bgImage) && bgImage.contains("//")){
            bgImage = bgImage.replace("//","");
        }

        // The shimmer is stopped when the image is ready, when loading fails, or at once when
        // there is no URL.
        ViewUtils.startShimmer(holder.shimmerLayout);

        if (AppUtils.isNotEmpty(bgImage)) {
            ImageViewExtKt.loadImage(StringUtils.toImageUrl(bgImage), holder.backgroundImage, new ImageListener() {
                @Override
                public void onImageReady() {
                    ViewUtils.stopShimmer(holder.shimmerLayout);

                    holder.gradientView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onImageError() {
                    ViewUtils.stopShimmer(holder.shimmerLayout);
                    holder.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, 2131231092));
                }
            });
        } else {
            ViewUtils.stopShimmer(holder.shimmerLayout);
            holder.backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, 2131231092));
        }

        // An empty price hides the price view; otherwise it is formatted with the wrapper's
        // currency format.
        if(TextUtils.isEmpty(destinationModel.getPrice())){
            holder.priceText.setVisibility(View.GONE);
        }else {
            holder.priceText.setVisibility(View.VISIBLE);
            String priceText = StringUtils.formatPrice(destinationModel.getPrice(), wrapper.getCurrencyFormat());
            // A superscript asterisk is added only when the stored IP country is Malaysia and the
            // currency is MYR. Html.fromHtml renders the markup.
            if (sharedPref.getString("user_ip_country", "").toLowerCase().equalsIgnoreCase("malaysia")
                    && wrapper.getCurrencyFormat().equalsIgnoreCase("MYR")) {
                priceText += "<sup>*</sup>";
            }
            holder.priceText.setText(Html.fromHtml(priceText));
        }

        if(localizeHelper==null){
            localizeHelper = SQLHelperLocalize.getInstance(this.context, false, ConstantHelper.getLanguageCode(this.context, (SharedPreferences) null));
        } 
        // The display name comes from the localization database; when it is empty, the raw
        // destination value is shown instead.
        String stationName = localizeHelper.getStation(destinationModel.getDestination()).getDisplayName();
        if(!TextUtils.isEmpty(stationName)){
            holder.destinationText.setText(stationName);
        }else{
            holder.destinationText.setText(destinationModel.getDestination());
        }

        // Replaces the listener set in the holder constructor; this one uses the model captured at
        // bind time.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDestination(PopularDestinationsAdapter.this, destinationModel);

            }
        });
    }

    /**
     * Pushes the GTM tap event first, then asks the callback to search from the wrapper's origin
     * to the given destination.
     */
    public static void searchDestination(final PopularDestinationsAdapter popularDestinationsAdapter, final PopularDestinationModel popularDestinationModel) {

        GTMHolder.pushEvent(popularDestinationsAdapter.context, "search flight feature", "tap", "search box");

        popularDestinationsAdapter.callback.onSearchFlight(popularDestinationsAdapter.wrapper.getOrigin(),popularDestinationModel.getDestination());
    }

    /**
     * Holder for a single recycler view item containing destination details
     * creative background image, destination name, price and departure location
     */
    public static class PopularDestinationsHolder extends RecyclerView.ViewHolder {

        /** text view of origin */
        TextView flyFromText;

        /** text view of destination name */
        TextView destinationText;

        /** text view of activities */
        TextView activitiesText;

        /** text view of price */
        TextView priceText;

        /** image view of background image */
        ImageView backgroundImage;

        /**
         * Placeholder animation shown while the background image loads.
         */
        ShimmerFrameLayout shimmerLayout;

        /** main linear layout */
        LinearLayout parentLayout;

        /**
         * Overlay made visible only after the background image has loaded.
         */
        View gradientView;

        /**
         * Creates single recycler view item containing destination details
         * @param view view for recycler view item
         * @param context Activity context
         */
        PopularDestinationsHolder(View view, final Context context, final PopularDestinationWrapper wrapper, final ActionCallBack callback) {
            super(view);

            flyFromText = view.findViewById(R.id.text_fly_from_origin);
            destinationText = view.findViewById(R.id.text_destination);
            activitiesText = view.findViewById(R.id.text_activities);
            priceText = view.findViewById(R.id.text_price);
            backgroundImage = view.findViewById(R.id.image_view_popular_destination_bg);
            parentLayout = view.findViewById(R.id.parent_destination_item);
            gradientView = view.findViewById(R.id.view_gradient);

            shimmerLayout = view.findViewById(R.id.iv_popular_shimmer);

            // Looks up the destination by the holder's adapter position at click time; the bind
            // step later swaps in its own listener.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(PopularDestinationsHolder.this, context, callback, wrapper);
                }
            });
        }

        public static void onItemClicked(final PopularDestinationsHolder popularDestinationsHolder, final Context context, final ActionCallBack callback, final PopularDestinationWrapper wrapper) {

            GTMHolder.pushEvent(context, "search flight feature", "tap", "search box");

            // Reads the model at the holder's current adapter position rather than a bind-time
            // value.
            callback.onSearchFlight(wrapper.getOrigin(), wrapper.getPopularDestinationModelList().get(popularDestinationsHolder.getAdapterPosition()).getDestination());
        }
    }
}
