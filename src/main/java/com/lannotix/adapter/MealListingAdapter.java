/*
 * Shows the SSR items of one SSRContainer as a list, and lets the user pick options inside the row
 * that matches the member's current selection. The constructor picks the item list by selection
 * mode. getView binds each row's icon, name and converted price, then scans a member list for an
 * entry with the row's SSR code. On a match the row is checked and gets two groups of option rows
 * taken from container lists. Their click handlers change that entry's bundle list or drinks, then
 * call fragment.loadMealIcons() and notifyDataSetChanged() so every row is bound again.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.lannotix.fragment.MealFragment;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.lannotix.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MealListingAdapter extends BaseAdapter {
    /**
     * Built on the view passed to the constructor; getView recycles it onto each row, while the
     * row and footer visibility calls go through this field directly.
     */
    AQuery aQuery;
    /**
     * Set in the constructor to the list the container returns; this class never copies it.
     * getCount, getItem and the rows all index into it, so it must not be null.
     */
    List<SSRItemModel> items = new ArrayList<SSRItemModel>();
    MealFragment fragment;
    MemberInfoModel memberInfo;
    Activity activity;
    SSRContainer container;
    LayoutInflater inflater;

    // 1 selects the lounge lists, any other value the meal lists
    int selectionMode = 0;

    BookingInfoModel bookingInfo;
    /**
     * Holder of the row currently being bound; each getView call overwrites it, so it only means
     * something during that call.
     */
    ViewHolder.MealHolder mealHolder;
    DisplayImageOptions imageOptions;

    @Override
    public Object getItem(int position) {
        // Same as itemAt; a position outside 0..getCount()-1 throws IndexOutOfBoundsException from
        // the list.
        return itemAt(position);
    }

    /**
     * The view only backs the AQuery helper, and the activity supplies the inflater, so it must
     * not be null here. selectionType is stored as selectionMode. It decides which rows are shown
     * (1 gives the lounges, anything else every item) and, in getView, which member and container
     * lists drive the options.
     */
    public MealListingAdapter(SSRContainer container, Activity activity, View view, MealFragment fragment, BookingInfoModel bookingInfo,MemberInfoModel memberInfo, int selectionType) {
        this.memberInfo = memberInfo;
        this.container = container;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.aQuery = new AQuery(view);
        this.activity = activity;
        this.fragment = fragment;
        this.bookingInfo = bookingInfo;
        this.selectionMode = selectionType;
        if (selectionMode == 1) {
            this.items = this.container.getLounges();
        } else {
            this.items = this.container.getAllItems();
        }
        // Loading, empty-URI and failure states all fall back to the default meal drawable, cached
        // in memory.
        this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_meals).showImageForEmptyUri(R.drawable.default_meals).showImageOnFail(R.drawable.default_meals).cacheInMemory(true).build();


    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SSRItemModel itemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // A new row is inflated once and its child views are cached in the tag; a recycled row
        // reuses them, which is why the option containers are cleared further down.
        if (row == null) {
            mealHolder = new ViewHolder.MealHolder();
            row = inflater.inflate(R.layout.view_format_meal_detail, null);
            mealHolder.mealIcon = row.findViewById(R.id.meal_Icon);
            mealHolder.mealName = row.findViewById(R.id.meal_Name);
            mealHolder.mealPrice = row.findViewById(R.id.meal_Price);
            mealHolder.mealImage = row.findViewById(R.id.meal_Image);
            mealHolder.mealOptionLayout = row.findViewById(R.id.meal_OptionLayout);
            mealHolder.mealFooterLayout = row.findViewById(R.id.meal_FooterLayout);
            mealHolder.mealDetailLayout = row.findViewById(R.id.meal_DetailLayout);
            mealHolder.mealRowLayout = row.findViewById(R.id.meal_RowLayout);
            row.setTag(mealHolder);
        } else {
            mealHolder = (ViewHolder.MealHolder) row.getTag();
        }

        // Points the AQuery at this row so the name and check-image calls below reach this row's
        // views.
        AQuery aQuery = this.aQuery.recycle(row);
        final SSRItemModel item = items.get(position);

        String picUrl = item.getImage();
        LogHelper.log("Picture url " + picUrl);


        // A null or empty URL skips the Picasso load, cancels any pending one and shows the
        // default picture.
        if (activity != null && picUrl != null && picUrl.length() > 0) {
            Picasso.with(activity).load(picUrl).placeholder(R.drawable.default_meals).into(mealHolder.mealIcon);
        } else {
            if (activity != null) {
                Picasso.with(activity).cancelRequest(mealHolder.mealIcon);
            }
            mealHolder.mealIcon.setImageResource(R.drawable.default_meals);
        }

        // The listener captures this call's position, so a recycled row's icon opens the detail
        // for the item it now shows.
        mealHolder.mealIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMealDetail(v, position);
            }
        });

        aQuery.id(mealHolder.mealName).text(item.getDescripion());
        // Price is amountTotal times the booking's exchange rate, formatted in the display
        // currency; for example 12.5 at rate 4.0 is formatted from 50.0.
        String price = ConstantHelper.formatPrice(item.getAmountTotal() * bookingInfo.getExchangeRate(activity), bookingInfo.getDisplayCurrencyCode());
        // The meal_Price view must be a CustomPriceTextView or this cast throws
        // ClassCastException.
        CustomPriceTextView mealPriceTextView = (CustomPriceTextView) mealHolder.mealPrice;
        mealPriceTextView.setText(price);
        mealPriceTextView.setCurrency(bookingInfo.getDisplayCurrencyCode());


        final List<SSRItemModel> selectedSeatList;

        List<SSRItemModel> baggageList;
        List<SSRItemModel> drinkList;

        LogHelper.log("Meal Info:" + container.getSectorName());
        LinearLayout detailLayout = mealHolder.mealDetailLayout;
        // Both option containers are emptied before refilling; without this a recycled row would
        // keep the option rows of the item it showed before and add more on top.
        detailLayout.removeAllViews();

        mealHolder.mealOptionLayout.removeAllViews();


        // Mode 1 takes options from pets, seats and the member's drink list; any other mode uses
        // insurance, meals and the member's meal list. baggageList decides which row is checked,
        // selectedSeatList fills the detail options and drinkList fills the footer options.
        if (selectionMode == 1) {
            drinkList = container.getPets();
            selectedSeatList = container.getSeats();
            baggageList = memberInfo.getDrinkList(container.isBaggageIncluded(),container.getAdultCount());
        } else {
            baggageList = memberInfo.getMealList(container.isBaggageIncluded(),container.getAdultCount());
            selectedSeatList = container.getMeals();
            drinkList = container.getInsurance();
        }


        // Scans baggageList for the first entry whose SSR code equals this row's item. Entries
        // before a match hide both option areas and show the unchecked box, and the match then
        // overrides that and breaks the loop. If no entry matches, the row ends hidden and
        // unchecked.
        if (baggageList != null && baggageList.size() > 0) {
            LogHelper.log("Bundle View Refresh");
            for (int x = 0; x < baggageList.size(); x++) {
                SSRItemModel bundleItem = baggageList.get(x);
                if (bundleItem != null && bundleItem.getSsrCode() != null && bundleItem.getSsrCode().equals(item.getSsrCode())) {
                    aQuery.id(mealHolder.mealImage).image(R.drawable.ic_check_box_selected);
                    // Copies the picture from the container's matching item onto the member's
                    // entry; nothing changes when findAllItem returns null.
                    SSRItemModel foundBaggage = container.findAllItem(bundleItem.getSsrCode());
                    if (foundBaggage != null) {
                        bundleItem.setImage(foundBaggage.getImage());
                    }

                    // A null list hides the detail area; an empty one leaves it visible with no
                    // options.
                    if (selectedSeatList != null) {
                        this.aQuery.id(mealHolder.mealRowLayout).visible();
                        LogHelper.log("Meal Selected");
                        for (int z = 0; z < selectedSeatList.size(); z++) {
                            final SSRItemModel selectSeat = selectedSeatList.get(z);
                            // Each option starts unchecked on grey_3. It turns to the padding
                            // checkbox on grey_2 when the entry's bundle list already holds its
                            // SSR code; for example bundle [A, C] with options A, B, C marks A and
                            // C.
                            View optionLayout = inflater.inflate(R.layout.view_format_meal_price_item, null);
                            optionLayout.setBackgroundColor(activity.getResources().getColor(R.color.grey_3));
                            ImageView optionImageView = optionLayout.findViewById(R.id.meal_option_Icon);
                            TextView optionNameTextView = optionLayout.findViewById(R.id.meal_option_Name);
                            CustomPriceTextView optionPriceTextView = optionLayout.findViewById(R.id.meal_option_Price);
                            optionNameTextView.setText(selectSeat.getDescripion());
                            optionPriceTextView.setCurrency(bookingInfo.getDisplayCurrencyCode());
                            optionPriceTextView.setText(ConstantHelper.formatPrice(selectSeat.getAmountTotal() * bookingInfo.getExchangeRate(activity), bookingInfo.getDisplayCurrencyCode()));
                            optionImageView.setImageResource(R.drawable.ic_check_box_un_selected);
                            if (bundleItem.getBundleList() != null) {

                                for (int y = 0; y < bundleItem.getBundleList().size(); y++) {
                                    SSRItemModel selectBundle = bundleItem.getBundleList().get(y);
                                    if (selectBundle.getSsrCode().equals(selectSeat.getSsrCode())) {
                                        selectBundle.setImage(selectSeat.getImage());
                                        optionImageView.setImageResource(R.drawable.padding_checkbox);
                                        LogHelper.log("Got Bundle Match");
                                        optionLayout.setBackgroundColor(activity.getResources().getColor(R.color.grey_2));
                                    } else {
                                        LogHelper.log("No Bundle Match");
                                    }
                                }
                            } else {
                                optionImageView.setImageResource(R.drawable.ic_check_box_un_selected);

                            }
                            // The entry is stored as the tag so the click handler reads it back
                            // from the clicked view.
                            optionLayout.setTag(bundleItem);
                            // Toggles the option in the entry's bundle list: a present SSR code is
                            // removed and the handler returns, otherwise the option is added, so
                            // several options can be chosen at once. Either way the fragment
                            // refreshes its icons and notifyDataSetChanged rebinds every row,
                            // redrawing the checks.
                            optionLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Object tagObject = v.getTag();
                                    if (tagObject != null && tagObject instanceof SSRItemModel) {

                                        SSRItemModel bundleItem = (SSRItemModel) tagObject;
                                        if (bundleItem.getBundleList() != null) {
                                            for (int x = 0; x < bundleItem.getBundleList().size(); x++) {
                                                SSRItemModel foundItem = bundleItem.getBundleList().get(x);
                                                if (foundItem != null && foundItem.getSsrCode() != null && foundItem.getSsrCode().equals(selectSeat.getSsrCode())) {
                                                    bundleItem.removeBundle(foundItem.getSsrCode());
                                                    LogHelper.log("Remove Bundle");
                                                    fragment.loadMealIcons();
                                                    notifyDataSetChanged();
                                                    return;
                                                }
                                            }

                                        }
                                        LogHelper.log("Add Bundle");
                                        bundleItem.addBundle(selectSeat);
                                        fragment.loadMealIcons();
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            detailLayout.addView(optionLayout);
                        }
                    } else {
                        this.aQuery.id(mealHolder.mealRowLayout).gone();
                    }

                    // A null or empty drinkList hides the footer; otherwise each entry becomes a
                    // transparent footer option.
                    if (drinkList != null && !drinkList.isEmpty()) {
                        this.aQuery.id(mealHolder.mealFooterLayout).visible();
                        for (int z = 0; z < drinkList.size(); z++) {
                            final SSRItemModel selectDrink = drinkList.get(z);
                            View optionLayout = inflater.inflate(R.layout.view_format_meal_price_item, null);
                            optionLayout.setBackgroundResource(R.drawable.transparent_color);
                            ImageView optionImageView = optionLayout.findViewById(R.id.meal_option_Icon);
                            TextView optionNameTextView = optionLayout.findViewById(R.id.meal_option_Name);
                            CustomPriceTextView optionPriceTextView = optionLayout.findViewById(R.id.meal_option_Price);
                            // An option with no description shows its SSR code instead.
                            String optionNameTemp = selectDrink.getDescripion();
                            if (optionNameTemp == null || optionNameTemp.isEmpty()) {
                                optionNameTemp = selectDrink.getSsrCode();
                            }
                            optionNameTextView.setText(optionNameTemp);
                            optionPriceTextView.setCurrency(bookingInfo.getDisplayCurrencyCode());
                            optionPriceTextView.setText(ConstantHelper.formatPrice(selectDrink.getAmountTotal() * bookingInfo.getExchangeRate(activity), bookingInfo.getDisplayCurrencyCode()));
                            optionImageView.setImageResource(R.drawable.ic_check_box_un_selected);
                            // Marked as chosen with the padding checkbox and grey_2 when the
                            // entry's drinks hold its SSR code.
                            if (bundleItem.getDrinks() != null) {

                                for (int y = 0; y < bundleItem.getDrinks().size(); y++) {
                                    SSRItemModel selectBundle = bundleItem.getDrinks().get(y);
                                    if (selectBundle.getSsrCode().equals(selectDrink.getSsrCode())) {
                                        selectBundle.setImage(selectDrink.getImage());
                                        optionImageView.setImageResource(R.drawable.padding_checkbox);
                                        LogHelper.log("Got Drink Selected");
                                        optionLayout.setBackgroundColor(activity.getResources().getColor(R.color.grey_2));
                                    } else {
                                        LogHelper.log("No Drink Selected");
                                        optionImageView.setImageResource(R.drawable.ic_check_box_un_selected);
                                    }
                                }
                            } else {
                                optionImageView.setImageResource(R.drawable.ic_check_box_un_selected);
                            }
                            optionLayout.setTag(bundleItem);
                            // Single choice: clicking the option that is already the entry's first
                            // drink does nothing and skips the refresh. Any other click clears all
                            // drinks and adds this one, so clicks leave at most one drink.
                            // Example: drinks [D1], clicking D2 gives [D2] and rebinds.
                            optionLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Object tagObject = v.getTag();
                                    if (tagObject != null && tagObject instanceof SSRItemModel) {

                                        SSRItemModel bundleItem = (SSRItemModel) tagObject;
                                        if (bundleItem.getDrinks() != null && !bundleItem.getDrinks().isEmpty()) {
                                            SSRItemModel foundItem = bundleItem.getDrinks().get(0);
                                            // Compared ignoring case, unlike the exact match used
                                            // when drawing the checks.
                                            if (foundItem.getSsrCode().equalsIgnoreCase(selectDrink.getSsrCode())) {
                                                return;
                                            }
                                        }
                                        bundleItem.removeAllDrinks();
                                        LogHelper.log("Add Bundle");
                                        bundleItem.addDrink(selectDrink);
                                        fragment.loadMealIcons();
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            mealHolder.mealOptionLayout.addView(optionLayout);
                        }
                    } else {
                        this.aQuery.id(mealHolder.mealFooterLayout).gone();
                    }


                    break;
                } else {
                    this.aQuery.id(mealHolder.mealRowLayout).gone();
                    this.aQuery.id(mealHolder.mealFooterLayout).gone();
                    aQuery.id(mealHolder.mealImage).image(R.drawable.ic_check_box_un_selected);
                }
            }
            // Runs on every bind of a row while the member list is non-empty, match or not, so the
            // fragment's icons are refreshed as rows scroll into view.
            fragment.loadMealIcons();
        } else {
            LogHelper.log("No Meal Selected");
            this.aQuery.id(mealHolder.mealRowLayout).gone();
            this.aQuery.id(mealHolder.mealFooterLayout).gone();
            aQuery.id(mealHolder.mealImage).image(R.drawable.ic_check_box_un_selected);
        }

        return row;
    }


    /**
     * Opens a full-screen popup over the window of v with the picture and description of the item
     * at position. The image URL is ConstantHolder.imageBaseUrl followed by the item's image
     * value. A position at or past the end leaves the popup's views as inflated but still shows
     * it, while a negative position throws from items.get.
     */
    public void showMealDetail(View v, int position) {
        View popupView = inflater.inflate(R.layout.view_format_popup_meal_detail, null);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true;

        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);

        if (items != null && position < items.size()) {

            ImageView imageView = popupView.findViewById(R.id.imageView);
            FontableTextView titleTextView = popupView.findViewById(R.id.title);
            FontableTextView descriptionTextView = popupView.findViewById(R.id.description);
            final SSRItemModel itemInfo = items.get(position);
            String mealPictureUrl = ConstantHolder.imageBaseUrl + itemInfo.getImage();
            if (activity != null && mealPictureUrl != null && mealPictureUrl.length() > 0) {
                Picasso.with(activity).load(mealPictureUrl).placeholder(R.drawable.default_meals).into(imageView);
            }
            titleTextView.setText(itemInfo.getDescripion());
            descriptionTextView.setText(itemInfo.getDescripion() + "");
        }

        // Closes the popup window when touch outside of it - when looses focus
        popupWindow.setOutsideTouchable(true);
        // Focusable so the popup takes input and the Back key can dismiss it.
        popupWindow.setFocusable(focusable);
        popupView.setPadding(50, 50, 50, 50);
        // A background drawable is set because older Android versions only dismiss on outside
        // touch when the popup has one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // Centred in the window that holds v, with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
