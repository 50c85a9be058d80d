/*
 * Fills a horizontal-style card list with at most four activity offers, each showing an image with
 * a shimmer placeholder, an optional title and a price picked for the user's currency. The
 * constructor stores the content model, currency and callback, and every holder and bind reads
 * from that same model. onBindViewHolder loads the image asynchronously and toggles the gradient
 * and shimmer from the image callbacks. It also chooses the price text and wires a click that
 * hands a tracked offer URL to the ActionCallBack. Clicks do nothing when the offer URL or the
 * user currency is empty.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.model.ActivitiesCardsContentModel;
import com.lannotix.model.ActivitiesCardsCurrencyModel;
import com.lannotix.model.ActivitiesCardsModel;
import com.lannotix.model.CurrencyFormat;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ViewUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ActivitiesCardsAdapter extends RecyclerView.Adapter {

    /**
     * Used for colour lookup when an image fails to load.
     */
    Context context;
    /**
     * Receives the built offer URL on card clicks; left null when the constructor is given null.
     */
    ActionCallBack callBack;
    /**
     * Currency code compared case-insensitively against each price entry and appended to offer
     * URLs; may be null or empty.
     */
    String userCurrency;
    /**
     * Starts as an empty model so the list is never null-backed when the constructor gets null.
     */
    private ActivitiesCardsModel activitiesCardsModel = new ActivitiesCardsModel();
    /**
     * Only created when a non-null context is given; onCreateViewHolder depends on it.
     */
    private LayoutInflater inflater;
    /**
     * Currency used to format the fallback USD price.
     */
    private final String defaultCurrency = "USD";
    /**
     * Begins with "?", so it opens the query string on the offer URL rather than extending an
     * existing one.
     */
    private final String utmParams = "?utm_source=airasia_app&utm_medium=product_widget";


    /**
     * A null model or callback is ignored, keeping the field defaults, so the adapter can be built
     * before data arrives.
     */
    public ActivitiesCardsAdapter(Context context, ActivitiesCardsModel activitiesCardsModel, String userCurrencyParam, ActionCallBack callBack) {
        this.context = context;
        this.userCurrency = userCurrencyParam;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
        if (activitiesCardsModel != null) {
            this.activitiesCardsModel = activitiesCardsModel;
        }
        if (callBack != null) {
            this.callBack = callBack;
        }
        Log.d("ActivitiesCardsAdapter", "this.userCurrency : " + userCurrency);
    }


    /**
     * Caps the list at four cards: 2 items give 2, 6 items give 4, so items past the fourth are
     * never bound.
     */
    @Override
    public int getItemCount() {
        if (activitiesCardsModel.getActivitiesCardsContentModelList().size() <= 4) {
            return activitiesCardsModel.getActivitiesCardsContentModelList().size();
        } else {
            return 4;
        }
    }

    /**
     * Passes the shared model and click inputs into the holder so its own click listener can
     * resolve the tapped item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activities_cards, parent, false);
        return new ActivitiesCardsHolder(view, userCurrency, activitiesCardsModel, callBack, utmParams);
    }

    /**
     * Binds title, image and price for one card; the click listener set at the end replaces the
     * one installed in the holder's constructor.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ActivitiesCardsHolder cardHolder = (ActivitiesCardsHolder) holder;

        // Position is always below four because of getItemCount, so only the first four models are
        // read.
        final ActivitiesCardsContentModel model = activitiesCardsModel.getActivitiesCardsContentModelList().get(position);

        // Hide gradient first until image is loaded
        cardHolder.gradientView.setVisibility(View.GONE);

        String imageurl = model.getImageurl();

        // Shimmer runs until either image callback stops it, covering both load outcomes.
        ViewUtils.startShimmer(cardHolder.shimmerLayout);

        ImageViewExtKt.loadImageWithPlaceholderCallback(imageurl, cardHolder.imageView, R.drawable.activities_cards_place_holder, new ImageListener() {
            @Override
            public final void onImageReady() {
                ViewUtils.stopShimmer(cardHolder.shimmerLayout);
                cardHolder.gradientView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onImageError() {
                LogHelper.log("ActivitiesCards error: ");
                ViewUtils.stopShimmer(cardHolder.shimmerLayout);
                // On failure the gradient stays hidden and a flat background replaces the image
                // area.
                cardHolder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_ash));
            }
        });

        // An empty or null title collapses the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(model.getText())) {
            cardHolder.titleView.setVisibility(View.GONE);
        } else {
            cardHolder.titleView.setVisibility(View.VISIBLE);
            cardHolder.titleView.setText(model.getText());
        }

        // The first currency entry decides whether the price row is shown at all, and an empty
        // list hides the row.
        if (!model.getActivitiesCardsCurrencyModelList().isEmpty()
                && !TextUtils.isEmpty(model.getActivitiesCardsCurrencyModelList().get(0).getPrice())) {
            cardHolder.priceView.setVisibility(View.VISIBLE);
            boolean isPriceSet = false;
            String priceWithCurrencyCode = "";
            String priceText = "";
            // Walks the entries until one matches the user currency; a USD entry met before that
            // is kept as a fallback. For user currency MYR and entries [USD 10, MYR 40], priceText
            // first becomes "USD …" and is then replaced by "MYR …" before the loop breaks.
            for (int i = 0; i < model.getActivitiesCardsCurrencyModelList().size(); i++) {

                // equalsIgnoreCase with a null user currency is false, so only the USD branch can
                // set the text then.
                if (!model.getActivitiesCardsCurrencyModelList().get(i).getCurrencyCode().equalsIgnoreCase(userCurrency)) {
                    if (model.getActivitiesCardsCurrencyModelList().get(i).getCurrencyCode().equalsIgnoreCase("USD")) {
                        String defaultPrice = model.getActivitiesCardsCurrencyModelList().get(i).getPrice();
                        String priceWithoutCurrency = defaultPrice;
                        priceWithoutCurrency = CurrencyFormat.getCurrencyFormat(GlobalApplication.getAppContext(),
                                defaultCurrency, defaultPrice, CurrencyFormat.FORMAT_TYPE.LONG_NO_SYMBOL);

                        // If formatting yields nothing, the raw price string is shown instead.
                        if (!AppUtils.isNotEmpty(priceWithoutCurrency)) {
                            priceWithoutCurrency = defaultPrice;
                        }
                        priceText = model.getActivitiesCardsCurrencyModelList().get(i).getCurrencyCode() + " " + priceWithoutCurrency;

                    }
                } else {
                    String userCurrencyPrice = model.getActivitiesCardsCurrencyModelList().get(i).getPrice();
                    String priceWithoutCurrency = userCurrencyPrice;

                    priceWithoutCurrency =  CurrencyFormat.getCurrencyFormat(GlobalApplication.getAppContext(),
                            userCurrency, priceWithoutCurrency, CurrencyFormat.FORMAT_TYPE.LONG_NO_SYMBOL);

                    if (!AppUtils.isNotEmpty(priceWithoutCurrency)) {
                        priceWithoutCurrency = userCurrencyPrice;
                    }
                    // Text is the code, a space and the formatted amount without a symbol, for
                    // example "MYR 40.00" when the formatter returns "40.00".
                    priceWithCurrencyCode = userCurrency + " " + priceWithoutCurrency;
                    priceText = priceWithCurrencyCode;
                    isPriceSet = true;
                    // Stops at the first matching entry, so later duplicates of the user currency
                    // are ignored.
                    break;
                }
            }

            // Both branches set the same text; when neither the user currency nor USD was found,
            // priceText stays "" and the price row is visible but blank.
            if (isPriceSet) {
                cardHolder.priceView.setText(priceText);
            } else {
                cardHolder.priceView.setText(priceText);
            }
        } else {
            cardHolder.priceView.setVisibility(View.GONE);
        }

        cardHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(model.getOfferUrl())) {
                    if (!TextUtils.isEmpty(userCurrency)) {
                        // Tracking parameters start a new query string, giving offerUrl +
                        // "?utm_source=...&utm_medium=product_widget&currency=MYR" for user
                        // currency MYR.
                        String offerURL = model.getOfferUrl() + utmParams + "&currency=" + userCurrency;
                        Log.d("ActivitiesCardsAdapter", "offerURL : " + offerURL);
                        callBack.onAction(offerURL);
                    }
                }
            }
        });
    }

    /**
     * Caches the card's views and installs a click listener that looks up the tapped item by
     * adapter position.
     */
    public static class ActivitiesCardsHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView priceView;
        ImageView imageView;
        LinearLayout parentLayout;
        View gradientView;
        ShimmerFrameLayout shimmerLayout;

        /**
         * Receives the same model, currency, callback and tracking parameters as the adapter so
         * clicks can build the URL without it.
         */
        public ActivitiesCardsHolder(@NonNull View itemView, final String userCurrency, final ActivitiesCardsModel activitiesCardsModel, final ActionCallBack callBack, final String utmParams) {
            super(itemView);

            titleView = itemView.findViewById(R.id.text_title);
            priceView = itemView.findViewById(R.id.text_price);
            imageView = itemView.findViewById(R.id.iv_av);
            parentLayout = itemView.findViewById(R.id.parent_activities_card_item);
            gradientView = itemView.findViewById(R.id.view_gradient);
            shimmerLayout = itemView.findViewById(R.id.iv_activities_shimmer);


            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String offerURL;

                    // Reads the item at the holder's current adapter position, so it follows the
                    // list as it is at click time.
                    ActivitiesCardsContentModel model = activitiesCardsModel.getActivitiesCardsContentModelList().get(getAdapterPosition());

                    if (!TextUtils.isEmpty(model.getOfferUrl())) {
                        if (!TextUtils.isEmpty(userCurrency)) {
                            offerURL = model.getOfferUrl() + utmParams + "&currency=" + userCurrency;
                            Log.d("ActivitiesCardsAdapter", "offerURL : " + offerURL);
                            callBack.onAction(offerURL);
                        }
                    }
                }
            });
        }
    }
}
