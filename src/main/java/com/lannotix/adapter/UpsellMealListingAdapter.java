/*
 * Fills one journey's meal SSR items into a list, one row per meal, with its image, description
 * and price converted by the booking's exchange rate. The constructor picks the first or second
 * meal list by type, and getView uses that same type to pick the bundle list, the drink list and
 * the member's chosen meals. A row whose meal code matches a chosen meal is drawn as selected and
 * gets inline bundle and drink rows. Tapping one of these changes the chosen item in place, has
 * the fragment refresh the meal price and rebinds the list.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.fragment.AncillaryUpsellFragment;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

public class UpsellMealListingAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the container's first or second meal list; getCount,
     * getView and the image popup index into it.
     */
    public List<SSRItemModel> mealItems = new ArrayList<SSRItemModel>();
    LayoutInflater inflater;
    Context context;
    SSRContainer ssrContainer;
    BookingInfoModel bookingInfo;
    MemberInfoModel memberInfo;
    AQuery aq;
    int journeyIndex;

    AncillaryUpsellFragment upsellFragment;
    /**
     * A value of 1 selects the second set of meal, bundle, drink and chosen-meal lists, and any
     * other value selects the first set.
     */
    int mealType = 0;
    /**
     * Holds the holder of the row bound most recently; getView reassigns it at the start of each
     * call before using it.
     */
    ViewHolder.MealHolder mealHolder;


    public UpsellMealListingAdapter(SSRContainer ssrContainer, View rootView, AncillaryUpsellFragment fragment, Context context, BookingInfoModel bookingInfo, MemberInfoModel memberInfo, int type, int journeyIndex) {
        this.memberInfo = memberInfo;
        this.ssrContainer = ssrContainer;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built on the screen's root view; getView derives a row-scoped instance from it with
        // recycle.
        aq = new AQuery(rootView);
        this.journeyIndex = journeyIndex;
        this.upsellFragment = fragment;
        this.bookingInfo = bookingInfo;
        mealType = type;
        // Type 1 reads getMealList2 and every other type reads getMealList, so getCount and the
        // row contents depend on this choice.
        if (type == 1) {
            mealItems = this.ssrContainer.getMealList2();
        } else {
            mealItems = this.ssrContainer.getMealList();
        }
    }


    @Override
    public int getCount() {
        return mealItems.size();
    }

    @Override
    public Object getItem(int position) {

        return (SSRItemModel) mealItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A row view is inflated only when the list has none to reuse. Its child views are looked
        // up once and cached in a MealHolder stored as the tag, so reused rows skip findViewById.
        if (convertView == null) {
            mealHolder = new ViewHolder.MealHolder();
            // With a null parent, the layout attributes on the row's root element are not turned
            // into layout params here.
            convertView = inflater.inflate(2131558722, null);
            mealHolder.mealImage = (ImageView) convertView.findViewById(R.id.item_meal_img);
            mealHolder.mealName = (TextView) convertView.findViewById(R.id.item_meal_name);
            mealHolder.mealPrice = (TextView) convertView.findViewById(R.id.item_meal_price);
            mealHolder.expandImage = (ImageView) convertView.findViewById(R.id.item_meal_expand);
            mealHolder.drinkBundle = (LinearLayout) convertView.findViewById(R.id.item_drink_bundle);
            mealHolder.drinkBundleView = (LinearLayout) convertView.findViewById(R.id.item_drink_bundle_view);
            mealHolder.mealBundle = (LinearLayout) convertView.findViewById(R.id.item_meal_bundle);
            mealHolder.mealBundleView = (LinearLayout) convertView.findViewById(R.id.item_meal_bundle_view);
            convertView.setTag(mealHolder);
        } else {
            mealHolder = (ViewHolder.MealHolder) convertView.getTag();
        }

        // recycle points the AQuery at this row's view, so lookups made through sub_aq act on the
        // reused row.
        AQuery sub_aq = (AQuery) aq.recycle(convertView);
        final SSRItemModel meal = mealItems.get(position);

        // MEAL IMAGE
        String picture_url = meal.getImage();
        LogHelper.log("Picture url " + picture_url);
        // With no URL the image view shows the placeholder image.
        if (context != null && picture_url != null && picture_url.length() > 0) {
             ImageViewExtKt.loadImageWithPlaceholder(picture_url, mealHolder.mealImage, 2131231562);
        } else {
            // Setting the placeholder here also replaces a picture left on a reused row by the
            // meal it showed before.
            mealHolder.mealImage.setImageResource(2131231562);
        }
        // A new listener is attached on every bind and captures this call's position, so a reused
        // row opens the popup for the meal it shows now.
        mealHolder.mealImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = position;
                View view1 = inflater.inflate(2131558619, null);
                // The popup is as large as its parent window and is centred in the window of the
                // tapped view, wherever the thumbnail sits.
                PopupWindow popup = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView imageView = null;
                TextView nameView = null, priceView = null;
                // This guards against the list shrinking after the row was bound; an out-of-range
                // position still opens the popup, just without content.
                if (mealItems != null && index < mealItems.size()) {
                    imageView = (ImageView) view1.findViewById(R.id.main_img);
                    nameView = (FontableTextView) view1.findViewById(androidx.core.R.id.title);
                    priceView = (FontableTextView) view1.findViewById(R.id.description);
                    SSRItemModel meal = mealItems.get(index);
                    // The popup puts the image base URL in front of the meal's image path, while
                    // the row thumbnail passes meal.getImage() as it is. String concatenation
                    // never yields null, so the check that follows turns on context and length.
                    String imageUrl = ConstantHolder.imageBaseUrl + meal.getImage();
                    if(context != null && imageUrl != null && imageUrl.length() > 0) {
                         ImageViewExtKt.loadImageWithPlaceholder(imageUrl, imageView, 2131231562);
                    }
                    nameView.setText(meal.getDescripion());
                    priceView.setText("" + meal.getDescripion());

                }

                // Outside-touchable plus focusable lets a tap outside or the back key close the
                // popup. On older platform versions PopupWindow also needs the background drawable
                // set below before outside touches dismiss it.
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                view1.setPadding(50, 50, 50, 50);
                popup.setBackgroundDrawable(new ColorDrawable());
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popup.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });


        // MEAL NAME
        sub_aq.id(mealHolder.mealName).text(meal.getDescripion());

        // MEAL PRICE
        double price = meal.getAmountTotal() * bookingInfo.getExchangeRate(context);
        // The price is the meal's total amount times the booking's exchange rate, formatted with
        // the converted currency code. For example, an amount of 12.5 at rate 4.0 gives 50.0
        // before formatting.
        String priceText = ConstantHelper.formatPrice(price, bookingInfo.getCurrencyCodeConverted());
        CustomPriceTextView customPriceTextView = ((CustomPriceTextView) mealHolder.mealPrice);
        customPriceTextView.setText(priceText);
        customPriceTextView.setCurrency(bookingInfo.getCurrencyCodeConverted());
        LogHelper.log("Meal Info:" + ssrContainer.getMealIngredientsInfo());

        // The option rows are rebuilt on every bind, so a reused row is emptied first. Otherwise
        // rows from the meal it showed before would remain and new rows would pile up after them.
        mealHolder.mealBundle.removeAllViews();
        mealHolder.drinkBundle.removeAllViews();

        List<SSRItemModel> mealBundle = null;
        List<SSRItemModel> drinks = null;
        List<SSRItemModel> selectedMeal = null;

        // mealType picks the same list set the constructor did. The journeyIndex == 0 flag and the
        // container's segment position decide which of the member's chosen meals apply to this
        // row.
        if (mealType == 1) {
            mealBundle = ssrContainer.getMealBundle2();
            drinks = ssrContainer.getDrinks2();
            selectedMeal = memberInfo.getMealItem2(journeyIndex == 0, ssrContainer.getMealSegPos());

        } else {
            mealBundle = ssrContainer.getMealBundle();
            drinks = ssrContainer.getDrinks();
            selectedMeal = memberInfo.getMealItem(journeyIndex == 0, ssrContainer.getMealSegPos());

        }

        ((AQuery) sub_aq.id(mealHolder.expandImage)).getImageView().setColorFilter(ContextCompat.getColor(context, 2131100091));

        // With no chosen meal the row is drawn unselected: both option sections collapsed, the
        // expand icon in its closed image, and the price black, normal weight, without a plus
        // sign.
        if (selectedMeal == null || selectedMeal.size() <= 0) {
            LogHelper.log("No Meal Selected");
            ((AQuery) aq.id(mealHolder.mealBundleView)).gone();
            ((AQuery) aq.id(mealHolder.drinkBundleView)).gone();
            ((AQuery) sub_aq.id(mealHolder.expandImage)).visible();
            ((AQuery) sub_aq.id(mealHolder.expandImage)).image(2131231878);
            ((AQuery)sub_aq.id(mealHolder.mealPrice)).getTextView().setTextColor(Color.BLACK);
            ( (CustomPriceTextView) mealHolder.mealPrice).setPlusSign(false);
            ( (AQuery) sub_aq.id(mealHolder.mealPrice)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ( (AQuery) sub_aq.id(mealHolder.mealName)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            LogHelper.log("Bundle View Refresh");
            // A chosen entry whose code differs from this row's meal resets the row to unselected
            // and moves on. The first matching entry switches the row to selected, builds the
            // option rows and leaves the loop at the break. So with chosen codes [X, Y] on row Y,
            // X resets the row and then Y selects it; on row Z both reset it.
            for (int s = 0; s < selectedMeal.size(); s++) {
                SSRItemModel item = selectedMeal.get(s);
                // A null entry or a null code counts as no match.
                if (item == null || item.getSsrCode() == null || !item.getSsrCode().equals(meal.getSsrCode())) {
                    ((AQuery) aq.id(mealHolder.mealBundleView)).gone();
                    ((AQuery) aq.id(mealHolder.drinkBundleView)).gone();
                    ((AQuery) sub_aq.id(mealHolder.expandImage)).visible();
                    ((AQuery) sub_aq.id(mealHolder.expandImage)).image(2131231878);
                    ((AQuery)sub_aq.id(mealHolder.mealPrice)).getTextView().setTextColor(Color.BLACK);
                    ( (CustomPriceTextView) mealHolder.mealPrice).setPlusSign(false);
                    ( (AQuery)sub_aq.id(mealHolder.mealName)).getTextView().setTextColor(Color.BLACK);
                    ( (AQuery) sub_aq.id(mealHolder.mealPrice)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ( (AQuery) sub_aq.id(mealHolder.mealName)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    continue;
                } else {
                    ((AQuery) sub_aq.id(mealHolder.expandImage)).visible();
                    ((AQuery) sub_aq.id(mealHolder.expandImage)).image(2131231877);
                    ((AQuery)sub_aq.id(mealHolder.mealPrice)).getTextView().setTextColor(Color.rgb(187, 22, 30));
                    ( (CustomPriceTextView) mealHolder.mealPrice).setPlusSign(true);
                    ( (AQuery) sub_aq.id(mealHolder.mealPrice)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ( (AQuery) sub_aq.id(mealHolder.mealName)).getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                }
                final LinearLayout bundleGrp = mealHolder.mealBundle;
                final LinearLayout drinkGrp = mealHolder.drinkBundle;

                // The chosen item takes the image of the container's meal with the same code, so
                // later displays of the chosen copy have a picture.
                SSRItemModel ssrItemModel = ssrContainer.getMealBySSRCode(item.getSsrCode());
                if (ssrItemModel != null) {
                    item.setImage(ssrItemModel.getImage());
                }

                // A bundle list that is non-null but empty still shows the bundle section, with no
                // rows in it.
                if (mealBundle != null) {
                    (aq.id(mealHolder.mealBundleView)).visible();
                    LogHelper.log("Meal Selected");
                    for (int i = 0; i < mealBundle.size(); i++) {

                        final SSRItemModel bundleItem = mealBundle.get(i);
                        // One option row is built per offered bundle, starting with the unselected
                        // indicator. If the chosen meal's bundle list holds an entry with the same
                        // code, the indicator switches to selected and that entry gets the offered
                        // bundle's image.
                        View view = inflater.inflate(2131558702, null);
                        view.setBackgroundColor(Color.WHITE);
                        ImageView imageView = (ImageView) view.findViewById(R.id.item_bundle_indicator);
                        TextView nameTextView = (TextView) view.findViewById(R.id.item_bundle_name);
                        CustomPriceTextView priceTextView = (CustomPriceTextView) view.findViewById(R.id.item_bunle_price);
                        nameTextView.setText(bundleItem.getDescripion());
                        priceTextView.setCurrency(bookingInfo.getCurrencyCodeConverted());
                        priceTextView.setText(ConstantHelper.formatPrice(bundleItem.getAmountTotal() * bookingInfo.getExchangeRate(context), bookingInfo.getCurrencyCodeConverted()));
                        imageView.setImageResource(2131231595);
                        if (item.getBundleList() != null) {
                            for (int k = 0; k < item.getBundleList().size(); k++) {
                                SSRItemModel tempItem = (SSRItemModel) item.getBundleList().get(k);
                                if (tempItem.getSsrCode().equals(bundleItem.getSsrCode())) {
                                    tempItem.setImage(bundleItem.getImage());
                                    imageView.setImageResource(2131231645);
                                    LogHelper.log("Got Bundle Match");
                                } else {
                                    LogHelper.log("No Bundle Match");
                                }
                            }
                        } else {
                            imageView.setImageResource(2131231595);
                        }
                        // The tag is the member's chosen meal item, not the bundle, so the click
                        // edits the member's selection; the offered bundle reaches the handler
                        // through the captured bundleItem.
                        view.setTag(item);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Object object = view.getTag();
                                if (object == null || !(object instanceof SSRItemModel)) {
                                    return;
                                }
                                int n = 0;
                                SSRItemModel item = (SSRItemModel) object;
                                SSRItemModel bundle_item = null;
                                // The click toggles: a bundle with this code already on the chosen
                                // meal is removed, otherwise this bundle is added. Either way the
                                // fragment recomputes the meal price and notifyDataSetChanged
                                // rebinds the list, which rebuilds these rows with their new
                                // indicators.
                                if (item.getBundleList() != null) {
                                    for (n = 0; n < item.getBundleList().size(); n++) {
                                        bundle_item = (SSRItemModel) item.getBundleList().get(n);
                                        if (bundle_item != null && bundle_item.getSsrCode() != null && bundle_item.getSsrCode().equals(bundleItem.getSsrCode())) {
                                            item.removeBundle(bundle_item.getSsrCode());
                                            LogHelper.log("Remove Bundle");
                                            upsellFragment.refreshMealPrice();
                                            notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }

                                LogHelper.log("Add Bundle");
                                item.addBundle(bundleItem);
                                upsellFragment.refreshMealPrice();
                                notifyDataSetChanged();
                            }
                        });

                        bundleGrp.addView(view);
                    }
                } else {
                    (aq.id(mealHolder.mealBundleView)).gone();
                }


                // Unlike bundles, the drink section needs a non-empty list before it is shown.
                if (drinks != null && !drinks.isEmpty()) {
                    (aq.id(mealHolder.drinkBundleView)).visible();
                    for (int i = 0; i < drinks.size(); i++) {
                        final SSRItemModel drinkItem = drinks.get(i);
                        View view = inflater.inflate(2131558702, null);
                        ImageView imageView = (ImageView) view.findViewById(R.id.item_bundle_indicator);
                        TextView nameTextView = (TextView) view.findViewById(R.id.item_bundle_name);
                        CustomPriceTextView priceTextView = (CustomPriceTextView) view.findViewById(R.id.item_bunle_price);
                        String itemName = drinkItem.getDescripion();
                        // A drink without a description is labelled with its SSR code.
                        if (itemName == null || itemName.isEmpty()) {
                            itemName = drinkItem.getSsrCode();
                        }
                        nameTextView.setText(itemName);
                        priceTextView.setCurrency(bookingInfo.getCurrencyCodeConverted());
                        priceTextView.setText(ConstantHelper.formatPrice(drinkItem.getAmountTotal() * bookingInfo.getExchangeRate(context), bookingInfo.getCurrencyCodeConverted()));
                        imageView.setImageResource(2131231595);
                        // Each chosen drink overwrites the indicator and weight, so the row ends
                        // up showing whether the last entry of the chosen list matches. With the
                        // single drink the click handler leaves, that is simply whether this drink
                        // is the chosen one.
                        if (item.getDrinks() != null) {
                            for (int k = 0; k < item.getDrinks().size(); k++) {
                                SSRItemModel tempItem = (SSRItemModel) item.getDrinks().get(k);
                                if (tempItem.getSsrCode().equals(drinkItem.getSsrCode())) {
                                    tempItem.setImage(drinkItem.getImage());
                                    imageView.setImageResource(2131231645);
                                    LogHelper.log("Got Drink Selected");
                                    nameTextView.setTypeface(nameTextView.getTypeface(), Typeface.BOLD);
                                    priceTextView.setTypeface(priceTextView.getTypeface(), Typeface.BOLD);
                                } else {
                                    LogHelper.log("No Drink Selected");
                                    imageView.setImageResource(2131231595);
                                    nameTextView.setTypeface(nameTextView.getTypeface(), Typeface.NORMAL);
                                    priceTextView.setTypeface(priceTextView.getTypeface(), Typeface.NORMAL);
                                }
                            }
                        } else {
                            imageView.setImageResource(2131231595);
                        }

                        view.setTag(item);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Object object = view.getTag();
                                if (object == null || !(object instanceof SSRItemModel)) {
                                    return;
                                }

                                SSRItemModel item = (SSRItemModel) object;
                                // Drinks are single-choice. Tapping the drink already first in the
                                // chosen list (compared ignoring case) does nothing, so a chosen
                                // drink can't be cleared by tapping it again.
                                if (item.getDrinks() != null && !item.getDrinks().isEmpty() && ((SSRItemModel) item.getDrinks().get(0)).getSsrCode().equalsIgnoreCase(drinkItem.getSsrCode())) {
                                    return;
                                }

                                // Any other drink replaces all chosen drinks, then the fragment
                                // recomputes the price and the list rebinds so the new choice is
                                // shown in bold.
                                item.removeAllDrinks();
                                LogHelper.log("Add Bundle");
                                item.addDrink(drinkItem);
                                upsellFragment.refreshMealPrice();
                                notifyDataSetChanged();
                            }
                        });

                        drinkGrp.addView(view);
                    }
                } else {
                    (aq.id(mealHolder.drinkBundleView)).gone();
                }

                break;
            }

            // This runs on every bind of a row that has any chosen meal, after its option rows are
            // built, so the fragment's meal price is recomputed whenever such a row is drawn.
            upsellFragment.refreshMealPrice();
        }


        // The row view returned is the one the holder was cached on, so the next reuse finds its
        // MealHolder tag.
        return convertView;
    }

}
