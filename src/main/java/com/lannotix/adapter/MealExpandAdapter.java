/*
 * Drives an ExpandableListView of in-flight meal choices: each group is one segment container
 * taken from containerHolders at the same position as groupModels, and its children are that
 * container's meals, read from getMealList2 when the holder's leg number is 1 and from getMealList
 * otherwise. getGroupView draws the header, its expand styling, the empty or cut-off notice and
 * thumbnails of up to two meals the member has already picked. getChildView draws one meal with
 * its converted price and a full-screen image popup, and for a picked meal it adds tappable bundle
 * and drink rows. Those taps change the picked meal model held by memberInfo and call
 * notifyDataSetChanged, so headers and rows are rebound from the new selection. Both view methods
 * write the shared mealListIndex field and the list's divider height, and getChildView resets
 * mealListIndex itself before it reads it.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRContainerHolder;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MealExpandAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {

    /**
     * Meal list for the row being bound, replaced on every child bind; click handlers keep their
     * own captured copy instead of reading this field.
     */
    List<SSRItemModel> mealList = new ArrayList<>();
    /**
     * Bundle options of the current container's chosen leg, reassigned in getChildView before use.
     */
    List<SSRItemModel> mealBundle;
    List<SSRItemModel> drinks;
    /**
     * Meals the member has picked for the current segment, as returned by memberInfo; null or
     * empty means nothing picked.
     */
    List<SSRItemModel> mealItems = null;
    /**
     * Header models; the constructor replaces this empty list with the caller's list, and its size
     * sets the group count.
     */
    List<SSRItemModel> groupModels = new ArrayList<>();
    Context context;
    AQuery groupQuery, childQuery;
    BookingInfoModel bookingInfo;
    ExpandableListView expandableListView;
    LayoutInflater inflater;
    /**
     * Indexed by group position in parallel with groupModels, so both lists must have the same
     * length and order.
     */
    public List<SSRContainerHolder> containerHolders;
    MemberInfoModel memberInfo;
    SSRContainerHolder containerHolder;
    /**
     * 0 selects the first meal, bundle and drink lists, 1 selects the second set, and 3 (set only
     * in getGroupView) marks a group with no meals to show.
     */
    int mealListIndex = 0;

    /**
     * Stores the caller's list references directly, so changes the caller makes to them show on
     * the next rebind.
     */
    public MealExpandAdapter(Context context, BookingInfoModel info, List<SSRContainerHolder> containerHolders ,MemberInfoModel memberInfo, List<SSRItemModel> groupModels, ExpandableListView expandableListView) {
        this.context = context;
        this.bookingInfo = info;
        this.groupModels = groupModels;
        this.containerHolders = containerHolders;
        this.memberInfo = memberInfo;
        this.expandableListView = expandableListView;

    }

    /**
     * Returns the whole container of the group whatever childPosition is asked for.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return containerHolders.get(groupPosition).getContainer();
    }

    /**
     * Child ids are positions, so they are unique only inside one group.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds one meal row; past the meal cut-off it returns a blank row, otherwise it draws the
     * meal and, when the member picked this meal, its bundle and drink option rows.
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        View row = convertView;

        final ViewHolder.MealHolder holder;

        // Recycled rows keep their holder in the tag, so the findViewById lookups run only once
        // per inflated row.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(2131558722, null);
            // childQuery is rebuilt only when a new row is inflated; later calls to it pass the
            // target view directly through id(View).
            childQuery = new AQuery(row);

            holder = new ViewHolder.MealHolder();
            holder.parentContainer = (LinearLayout) row.findViewById(R.id.parent_container);
            holder.mealImage = (ImageView) row.findViewById(R.id.item_meal_img);
            holder.mealName = (TextView) row.findViewById(R.id.item_meal_name);
            holder.mealPrice = (TextView) row.findViewById(R.id.item_meal_price);
            holder.mealExpand = (ImageView) row.findViewById(R.id.item_meal_expand);
            holder.drinkBundle = (LinearLayout) row.findViewById(R.id.item_drink_bundle);
            holder.drinkBundleView = (LinearLayout) row.findViewById(R.id.item_drink_bundle_view);
            holder.mealBundle = (LinearLayout) row.findViewById(R.id.item_meal_bundle);
            holder.mealBundleView = (LinearLayout) row.findViewById(R.id.item_meal_bundle_view);
            row.setTag(holder);
        } else {
            holder = (ViewHolder.MealHolder) row.getTag();
        }

        final SSRContainer container = containerHolders.get(groupPosition).getContainer();
        // The group view sets the height to 16 and each child bind sets it back to 0, on the same
        // shared list.
        expandableListView.setDividerHeight(0);

        final Date departTime = ConstantHelper.parseDate(container.getDepartdate());
        LogHelper.debug("Meal depart std: " + container.getDepartdate());

        // The cut-off is the departure time moved back by mealCutOffTime hours; for a 14:00
        // departure and a cut-off of 3 the cut-off is 11:00.
        Date cutOffTime = ConstantHelper.addHours(departTime, -container.mealCutOffTime);

        Date currentDate = new Date();

        // Date.before is strict, so from 11:00 exactly onward in that example the row is treated
        // as closed.
        boolean beforeDepartTime = currentDate.before(cutOffTime);

        // Once the cut-off has passed, the row is cleared and returned without binding any meal
        // data.
        if (!beforeDepartTime) {
            holder.mealName.setText("");
            holder.mealPrice.setText("");
            holder.mealImage.setImageDrawable(null);
            holder.mealImage.setOnClickListener(null);
            holder.mealBundle.removeAllViews();
            holder.drinkBundle.removeAllViews();
            holder.mealBundleView.setVisibility(View.GONE);
            holder.drinkBundleView.setVisibility(View.GONE);
            holder.mealExpand.setVisibility(View.GONE);
            return row;
        }

        // Same leg test as getChildrenCount, so childPosition is always read from the list that
        // set the child count.
        if (containerHolders.get(groupPosition).getSsrLegNum() == 1) {
            mealList = container.getMealList2();
            mealListIndex = 1;
        } else {
            mealList = container.getMealList();
            mealListIndex = 0;
        }

        // Any exception below, such as a failed cast or index, is logged and the partly bound row
        // is still returned.
        try {
            final SSRItemModel model = mealList.get(childPosition);


            holder.mealName.setText(model.getDescripion());

            String imageUrl = model.getImage();

            // A null or empty URL falls back to the placeholder drawable directly instead of going
            // through the loader.
            if (imageUrl != null && imageUrl.length() > 0) {
                ImageViewExtKt.loadImage(imageUrl, holder.mealImage, 2131231562);
            } else {
                holder.mealImage.setImageResource(2131231562);
            }


            // Captured here because the mealList field is replaced by the next row's bind before
            // the user can tap this image.
            final List<SSRItemModel> boundMealList = mealList;
            holder.mealImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int i = childPosition;

                    // Uses the inflater field, which was set when the first child row was
                    // inflated.
                    View popupView = inflater.inflate(2131558619, null);


                    int width = FrameLayout.LayoutParams.MATCH_PARENT;
                    int height = FrameLayout.LayoutParams.MATCH_PARENT;


                    // The popup fills the window; padding and centering below set its final look.
                    final PopupWindow popWindow = new PopupWindow(popupView, width, height);

                    // The list is captured at bind time, and the index is checked against its
                    // size.
                    if (boundMealList != null && i < boundMealList.size()) {
                        ImageView mealImage = (ImageView) popupView.findViewById(R.id.main_img);
                        TextView name = (FontableTextView) popupView.findViewById(androidx.core.R.id.title);
                        TextView description = (FontableTextView) popupView.findViewById(R.id.description);

                        SSRItemModel mealModel = boundMealList.get(i);

                        String mealImageUrl = mealModel.getImage();

                        ImageViewExtKt.loadImage(mealImageUrl, mealImage);
                        // The second load passes the same drawable as placeholder and error image
                        // for the popup view.
                        ImageViewExtKt.loadImage(mealImageUrl, mealImage, 2131231562, 2131231562);

                        name.setText(mealModel.getDescripion());
                        description.setText("");

                        LogHelper.debug("Meal Image Url: " + mealImageUrl);
                    }

                    // If touched outside of popup it will get dismissed
                    popWindow.setOutsideTouchable(true);
                    popWindow.setFocusable(true);

                    int padding = 50;
                    // 50 pixels of padding on every side keeps the image clear of the screen
                    // edges.
                    popupView.setPadding(padding, padding, padding, padding);

                    // A background drawable lets the outside-touch and focus settings above
                    // dismiss the popup when the user taps outside it.
                    popWindow.setBackgroundDrawable(new ColorDrawable());
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Shown centred in the window of the tapped image, with no offset.
                    popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
            });

            // Converted price is amountTotal times the booking exchange rate, formatted in the
            // converted currency; 10.0 at a rate of 4.2 gives 42.0 before formatting.
            String displayPrice = ConstantHelper.formatPrice(model.getAmountTotal() * bookingInfo.getExchangeRate(context), bookingInfo.getCurrencyCodeConverted());
            // The price view must be a CustomPriceTextView in the layout; any other type throws
            // here and is caught below.
            CustomPriceTextView mPriceTV = (CustomPriceTextView) holder.mealPrice;
            mPriceTV.setText(displayPrice);
            mPriceTV.setCurrency(bookingInfo.getCurrencyCodeConverted());

            //bundle items
            ViewGroup mealBundle = holder.mealBundle;
            // Option rows are added fresh on each bind, so the rows left from a recycled row's
            // earlier meal are removed first.
            mealBundle.removeAllViews();

            // drink
            holder.drinkBundle.removeAllViews();

            // Bundles, drinks and the member's picks all follow the leg chosen above for this
            // group.
            if (mealListIndex == 1) {
                mealItems = memberInfo.getMealItem2(container.isDepart(), container.getMealSegPos());
                this.mealBundle = container.getMealBundle2();
                drinks = container.getDrinks2();
            } else {
                mealItems = memberInfo.getMealItem(container.isDepart(), container.getMealSegPos());
                this.mealBundle = container.getMealBundle();
                drinks = container.getDrinks();
            }

            // With no picks there is nothing to attach options to, so both option sections and the
            // expand icon are hidden.
            if (mealItems == null || mealItems.size() <= 0) {
                childQuery.id(holder.mealBundleView).gone();
                childQuery.id(holder.drinkBundleView).gone();
                childQuery.id(holder.mealExpand).gone();
                return row;
            }

            // Scans the picks for the one whose SSR code equals this row's meal; only the first
            // match is drawn, after which the loop breaks at either exit below.
            for (int k = 0; k < mealItems.size(); k++) {

                SSRItemModel singleMeal = mealItems.get(k);

                String singleMealSSR = singleMeal.getSsrCode();

                // A pick for some other meal hides the sections; if no pick matches, they stay
                // hidden for this row.
                if (singleMeal == null || singleMealSSR == null || !singleMealSSR.equals(model.getSsrCode())) {
                    childQuery.id(holder.mealBundleView).gone();
                    childQuery.id(holder.drinkBundleView).gone();
                    childQuery.id(holder.mealExpand).gone();
                    continue;

                }

                childQuery.id(holder.mealExpand).visible();
                // Copies the container's image for this SSR code onto the picked model, which the
                // header later uses for its thumbnails.
                SSRItemModel SSRMealItem = container.getMealBySSRCode(singleMealSSR);

                if (SSRMealItem != null) {
                    singleMeal.setImage(SSRMealItem.getImage());
                }

                // Each bundle with a non-empty description gets a row; bundles with empty
                // descriptions get none.
                if (this.mealBundle != null) {
                    for (int b = 0; b < this.mealBundle.size(); b++) {
                        final SSRItemModel bundle = this.mealBundle.get(b);
                        if (!TextUtils.isEmpty(bundle.getDescripion())) {
                            childQuery.id(holder.mealBundleView).visible();
                            String bundlePrice = ConstantHelper.formatPrice(bundle.getAmountTotal() * bookingInfo.getExchangeRate(context), bookingInfo.getCurrencyCodeConverted());

                            View bundleRow = inflater.inflate(2131558702,  null);
                            bundleRow.setBackgroundColor(Color.WHITE);
                            ImageView bundleIndicator = (ImageView) bundleRow.findViewById(R.id.item_bundle_indicator);
                            TextView bundleName = (TextView) bundleRow.findViewById(R.id.item_bundle_name);
                            CustomPriceTextView bundlePriceTV = (CustomPriceTextView) bundleRow.findViewById(R.id.item_bunle_price);
                            View bottomDivideLine = (View) bundleRow.findViewById(R.id.lineDivider);
                            bottomDivideLine.setVisibility(View.GONE);
                            bundleName.setText(bundle.getDescripion());
                            bundlePriceTV.setCurrency(bookingInfo.getCurrencyCodeConverted());
                            bundlePriceTV.setText(bundlePrice);
                            bundleIndicator.setImageResource(2131231350);
                            bundleName.setTypeface(bundleName.getTypeface(), Typeface.NORMAL);
                            bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.NORMAL);

                            // A bundle is drawn bold with the highlighted indicator when the
                            // picked meal's bundle list holds the same SSR code.
                            if (singleMeal.getBundleList() != null) {
                                for (int m = 0; m < singleMeal.getBundleList().size(); m++) {

                                    SSRItemModel existMealBundle = (SSRItemModel) singleMeal.getBundleList().get(m);

                                    if (existMealBundle.getSsrCode().equals(bundle.getSsrCode())) {
                                        existMealBundle.setImage(bundle.getImage());
                                        bundleIndicator.setImageResource(2131231424);
                                        bundleIndicator.setColorFilter(ContextCompat.getColor(context, com.ralnevio.documentreader.api.R.color.light_green));
                                        bundleName.setTypeface(bundleName.getTypeface(), Typeface.BOLD);
                                        bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.BOLD);

                                    }
                                }

                            }else{
                                bundleIndicator.setImageResource(2131231350);
                                bundleName.setTypeface(bundleName.getTypeface(), Typeface.NORMAL);
                                bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.NORMAL);
                            }


                            // The tag holds the picked meal, so the click changes that model and
                            // not the menu item of this row.
                            bundleRow.setTag(singleMeal);
                            bundleRow.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // Works as a toggle: a bundle already in the meal's list is
                                    // removed, otherwise it is added; both paths rebind the whole
                                    // list.
                                    Object object = v.getTag();
                                    if (object != null && object instanceof SSRItemModel) {

                                        boolean alreadyExist = false;
                                        int remoteIndex = 0;
                                        SSRItemModel meal = (SSRItemModel) object;
                                        if (meal.getBundleList() != null) {
                                            for (int a = 0; a < meal.getBundleList().size(); a++) {
                                                SSRItemModel bmodel = (SSRItemModel) meal.getBundleList().get(a);
                                                if (bmodel == null || bmodel.getSsrCode() == null ||
                                                        !bmodel.getSsrCode().equals(bundle.getSsrCode())) {
                                                    continue;
                                                }
                                                alreadyExist = true;
                                                remoteIndex = a;
                                                break;
                                            }

                                            if (alreadyExist) {
                                                SSRItemModel xModel = (SSRItemModel) meal.getBundleList().get(remoteIndex);
                                                meal.removeBundle(xModel.getSsrCode());

                                                notifyDataSetChanged();
                                                return;
                                            }

                                        }

                                        meal.addBundle(bundle);
                                        notifyDataSetChanged();
                                    }
                                }
                            });

                            mealBundle.addView(bundleRow);

                        }
                    }

                } else {
                    childQuery.id(holder.mealBundleView).gone();
                }

                // Without drinks the drink section is hidden and the scan ends at this first
                // matching pick.
                if (drinks == null || drinks.isEmpty()) {
                    childQuery.id(holder.drinkBundleView).gone();

                    break;
                }

                childQuery.id(holder.drinkBundleView).visible();
                for (int a = 0; a < drinks.size(); a++) {
                    final SSRItemModel drink = drinks.get(a);

                    // Drink rows reuse the bundle row layout but keep their divider line visible.
                    View bundleRow = inflater.inflate(2131558702,  null);
                    ImageView bundleIndicator = (ImageView) bundleRow.findViewById(R.id.item_bundle_indicator);
                    TextView bundleName = (TextView) bundleRow.findViewById(R.id.item_bundle_name);
                    CustomPriceTextView bundlePriceTV = (CustomPriceTextView) bundleRow.findViewById(R.id.item_bunle_price);
                    View bottomDivideLine = (View) bundleRow.findViewById(R.id.lineDivider);

                    String drinkName = drink.getDescripion();
                    String drinkPrice = ConstantHelper.formatPrice(drink.getAmountTotal() * bookingInfo.getExchangeRate(context), bookingInfo.getCurrencyCodeConverted());

                    bottomDivideLine.setVisibility(View.VISIBLE);
                    // A drink with no description is labelled by its SSR code.
                    if(drinkName == null || drinkName.isEmpty()) {
                        drinkName = drink.getSsrCode();
                    }

                    bundleName.setText(drinkName);
                    bundlePriceTV.setCurrency(bookingInfo.getCurrencyCodeConverted());
                    bundlePriceTV.setText(drinkPrice);
                    bundleIndicator.setImageResource(2131231350);
                    bundleName.setTypeface(bundleName.getTypeface(), Typeface.NORMAL);
                    bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.NORMAL);

                    // Each entry of the meal's drinks list compares itself to this drink and sets
                    // the style, so the last entry decides the final look.
                    if (singleMeal.getDrinks() != null) {

                        for (int m = 0; m < singleMeal.getDrinks().size(); m++) {
                            SSRItemModel existDrink = (SSRItemModel) singleMeal.getDrinks().get(m);
                            if (existDrink.getSsrCode().equals(drink.getSsrCode())) {
                                existDrink.setImage(drink.getImage());
                                bundleIndicator.setImageResource(2131231424);
                                bundleIndicator.setColorFilter(ContextCompat.getColor(context, com.ralnevio.documentreader.api.R.color.light_green));
                                bundleName.setTypeface(bundleName.getTypeface(), Typeface.BOLD);
                                bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.BOLD);

                            } else {
                                bundleIndicator.setImageResource(2131231350);
                                bundleName.setTypeface(bundleName.getTypeface(), Typeface.NORMAL);
                                bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.NORMAL);
                            }
                        }


                    } else {
                        bundleIndicator.setImageResource(2131231350);
                        bundleName.setTypeface(bundleName.getTypeface(), Typeface.NORMAL);
                        bundlePriceTV.setTypeface(bundlePriceTV.getTypeface(), Typeface.NORMAL);
                    }


                    bundleRow.setTag(singleMeal);
                    bundleRow.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Single choice: tapping the drink that is already first in the meal's
                            // list does nothing; any other tap clears the list and adds only the
                            // tapped drink.
                            Object object = v.getTag();
                            if (object != null && object instanceof SSRItemModel) {

                                SSRItemModel meal = (SSRItemModel) object;
                                // The SSR codes are compared ignoring case.
                                if (meal.getDrinks() != null && !meal.getDrinks().isEmpty() &&
                                        ((SSRItemModel) meal.getDrinks().get(0)).getSsrCode().equalsIgnoreCase(drink.getSsrCode())) {
                                    return;
                                }

                                meal.removeAllDrinks();
                                meal.addDrink(drink);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    holder.drinkBundle.addView(bundleRow);
                }

                // Only the first matching pick is drawn, since one meal row has one set of option
                // rows.
                break;
            }


        } catch (Exception ex) {
            LogHelper.error("MealExpandAdapter, getChildView(), Exception: " + ex.getMessage());
        }

        return row;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        LogHelper.debug("[?] expand" + groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        LogHelper.debug("[?] collapsed" + groupPosition);
    }

    /**
     * Child count uses the same leg test as getChildView, so the two always agree on which list
     * the children come from.
     */
    public int getChildrenCount(int groupPosition) {

        if (containerHolders.get(groupPosition).getSsrLegNum() == 1) {
            return containerHolders.get(groupPosition).getContainer().getMealList2().size();
        } else {
            return containerHolders.get(groupPosition).getContainer().getMealList().size();
        }
    }

    public Object getGroup(int groupPosition) {
        return groupModels.get(groupPosition);
    }

    /**
     * The group count comes from groupModels, while the other methods index containerHolders with
     * the same positions.
     */
    public int getGroupCount() {
        return groupModels.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Binds a segment header: expand styling, the empty or cut-off notice, and up to two
     * picked-meal thumbnails with their bundle markers.
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder.MealHolder holder ;

        if (convertView == null) {
            LayoutInflater ainflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            row = ainflater.inflate(2131558754, null);
            holder = new ViewHolder.MealHolder();
            groupQuery = new AQuery(row);
            holder.headerContainer = (LinearLayout) row.findViewById(R.id.meal_headerContainer);
            holder.txtTransaction = (TextView) row.findViewById(R.id.txtTransaction);
            holder.mealEmpty = (TextView) row.findViewById(R.id.meal_empty);
            holder.btnCollapse = (ImageView) row.findViewById(R.id.btn_collapse);
            holder.imgMeal1 = (ImageView) row.findViewById(R.id.imgMealv1);
            holder.imgMeal2 = (ImageView) row.findViewById(R.id.imgMealv2);
            holder.meal1Bundle = (RelativeLayout) row.findViewById(R.id.meal_meal1_bundle);
            holder.meal2Bundle = (RelativeLayout) row.findViewById(R.id.meal_meal2_bundle);
            holder.mealHeader = (LinearLayout) row.findViewById(R.id.meal_header);
            holder.mealPlane = (ImageView) row.findViewById(R.id.meal_plane);
            row.setTag(holder);

        } else {
            holder = (ViewHolder.MealHolder) row.getTag();
        }

        // Resets the shared divider height that child binds set to 0.
        expandableListView.setDividerHeight(16);

        SSRItemModel model = groupModels.get(groupPosition);

        holder.txtTransaction.setText(model.getHeaderCode());

        final SSRContainer container = containerHolders.get(groupPosition).getContainer();
        // The field is overwritten on every header bind; the local declared further down with the
        // same name hides it from there on.
        containerHolder = containerHolders.get(groupPosition);

        Date departTime = ConstantHelper.parseDate(container.getDepartdate());
        // Same cut-off rule as in getChildView: departure minus mealCutOffTime hours.
        Date beforeDepartTime = ConstantHelper.addHours(departTime, -container.mealCutOffTime);
        Date currentDate = new Date();

        if (isExpanded) {
            applyHeaderStyle(true, holder);
        } else {
            applyHeaderStyle(false, holder);
        }

        // Marks the group as empty (3) when the leg's list is null or has no items.
        if (containerHolder.getSsrLegNum() == 1) {
            if (container.getMealList2() != null && container.getMealList2().size() > 0) {
                mealListIndex = 1;
            } else {
                mealListIndex = 3; //no data return
            }

        } else {
            if (container.getMealList() != null && container.getMealList().size() > 0) {
                mealListIndex = 0;
            } else {
                mealListIndex = 3; //no data return
            }
        }
        
        // Before the cut-off, an expanded empty group shows the no-meal text; a collapsed header
        // hides the notice.
        if (currentDate.before(beforeDepartTime)) {
            holder.mealEmpty.setVisibility(View.GONE);

            if (isExpanded) {
                applyHeaderStyle(true, holder);

                if (mealListIndex == 3) {
                    holder.mealEmpty.setVisibility(View.VISIBLE);
                    holder.mealEmpty.setText(2131887176);
                } else {
                    holder.mealEmpty.setVisibility(View.GONE);
                }

            } else {
                applyHeaderStyle(false, holder);
                if (mealListIndex == 3) {
                    holder.mealEmpty.setVisibility(View.GONE);
                }
            }
        } else {

            holder.mealEmpty.setVisibility(View.GONE);

            // After the cut-off, the text is chosen by whether the segment's meal is
            // complementary.
            String preOrderDuration = context.getString(2131887178);

            if (container.isMealComplementary()) {
                preOrderDuration = context.getString(2131887179);
            }

            if (isExpanded) {
                applyHeaderStyle(true, holder);

                // Every "24" in the chosen text is replaced by the cut-off hours, so a cut-off of
                // 6 turns each "24" into "6".
                preOrderDuration = preOrderDuration.replace("24", String.valueOf(container.mealCutOffTime));

                // The cut-off notice appears only when the group is expanded and has no meals;
                // groups with meals show no notice while their rows are blank.
                if (mealListIndex == 3) {
                    holder.mealEmpty.setVisibility(View.VISIBLE);
                    holder.mealEmpty.setText(preOrderDuration);
                }
            } else {
                applyHeaderStyle(false, holder);

                if (mealListIndex == 3) {
                    holder.mealEmpty.setVisibility(View.GONE);
                }
            }

        }

        SSRContainerHolder containerHolder = containerHolders.get(groupPosition);
        // The picks are read from memberInfo with the same leg test as the meal list, so the
        // header reflects taps made in child rows after notifyDataSetChanged.
        List<SSRItemModel> selectedMeal = null;
        if (containerHolders.get(groupPosition).getSsrLegNum() == 1) {
            selectedMeal = memberInfo.getMealItem2(containerHolder.isDepart(), containerHolder.getContainer().getMealSegPos());
        } else {
            selectedMeal = memberInfo.getMealItem(containerHolder.isDepart(), containerHolder.getContainer().getMealSegPos());
        }

        // With no picks both slots get the placeholder, and their bundle markers become INVISIBLE,
        // which keeps their layout space.
        if (selectedMeal == null || selectedMeal.size() <= 0) {
            holder.imgMeal1.setImageResource(2131231463);
            holder.meal1Bundle.setVisibility(View.INVISIBLE);

            holder.imgMeal2.setImageResource(2131231463);
            holder.meal2Bundle.setVisibility(View.INVISIBLE);
            return row;
        }


        // A first pick with the SSR code "CPML" shows the placeholder and no bundle marker, even
        // if it has an image.
        if (selectedMeal.get(0).getSsrCode().equalsIgnoreCase("CPML")) {
            holder.imgMeal1.setImageResource(2131231463)  ;
            holder.meal1Bundle.setVisibility(View.INVISIBLE);
        }
        else {
            String mealUrlImage = selectedMeal.get(0).getImage();
            LogHelper.debug("Meal 1 : " + mealUrlImage);
            if (mealUrlImage != null && mealUrlImage.length() > 0) {
                ImageViewExtKt.loadImage(mealUrlImage, holder.imgMeal1, 2131231463);

            }

            // The bundle marker shows only when the pick carries at least one bundle.
            if (selectedMeal.get(0).getBundleList() != null && selectedMeal.get(0).getBundleList().size() > 0) {
                holder.meal1Bundle.setVisibility(View.VISIBLE);
            } else {
                holder.meal1Bundle.setVisibility(View.INVISIBLE);
            }
        }

        // The second slot is filled only when there are two or more picks; any picks past the
        // second are not shown.
        if (selectedMeal.size() > 1) {

            String mealUrlImage = selectedMeal.get(1).getImage();
            LogHelper.debug("Meal 2 : " + mealUrlImage);

            if (mealUrlImage != null && mealUrlImage.length() > 0) {
                ImageViewExtKt.loadImage(mealUrlImage, holder.imgMeal2, 2131231463);
            }


            if (selectedMeal.get(1).getBundleList() != null && selectedMeal.get(1).getBundleList().size() > 0) {
                holder.meal2Bundle.setVisibility(View.VISIBLE);
            } else {
                holder.meal2Bundle.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.imgMeal2.setImageResource(2131231463);
            holder.meal2Bundle.setVisibility(View.INVISIBLE);
        }

        return row;
    }

    public boolean hasStableIds() {
        // Reports stable ids although the ids are positions, so the list view will treat an item
        // at the same position as the same item.
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * True gives the expanded look (white text and plane tint), false the collapsed look with a
     * fixed pink tint.
     */
    private static void applyHeaderStyle(boolean increate, ViewHolder.MealHolder holder) {
        if (increate) {

            holder.btnCollapse.setImageResource(2131231548);
            holder.mealHeader.setBackgroundResource(2131230886);
            holder.txtTransaction.setTextColor(Color.WHITE);
            holder.mealPlane.setColorFilter(Color.WHITE);


        } else {
           
            holder.btnCollapse.setImageResource(2131231559);
            holder.mealHeader.setBackgroundResource(2131230885);
            holder.txtTransaction.setTextColor(Color.parseColor("#f9bdc1"));
            holder.mealPlane.setColorFilter(Color.parseColor("#f9bdc1"));

        }
    }

    /**
     * Copies only the fields set below; any other field, such as description, bundles or drinks,
     * keeps the default of a new SSRItemModel.
     */
    public static SSRItemModel copyModel(SSRItemModel PPModel) {

        SSRItemModel newPPModel = new SSRItemModel();

        newPPModel.setSsrCode(PPModel.getSsrCode());
        newPPModel.setAvailable(PPModel.getAvailable());
        newPPModel.setFeeCode(PPModel.getFeeCode());
        newPPModel.setSsrNumber(PPModel.getSsrNumber());
        newPPModel.setFeeNumber(PPModel.getFeeNumber());
        newPPModel.setAmountTotal(PPModel.getAmountTotal());
        newPPModel.setImage(PPModel.getImage());
        newPPModel.setCategory(PPModel.getCategory());
        newPPModel.setDepart(PPModel.isDepart());

        return newPPModel;
    }

    /**
     * Adds one drink to the meal: the first drink whose SSR code matches the container's default
     * code, ignoring case, else the first drink in the list; with no drinks it adds nothing.
     */
    public static void addDefaultDrink(SSRContainer container, SSRItemModel meal, int mealIndex) {

        String defaultDrink;
        List<SSRItemModel> drinks;

        // mealIndex 0 reads the first default and drink list; any other value reads the second
        // set.
        if (mealIndex == 0) {
            defaultDrink = container.getDefaultDrink();
            drinks = container.getDrinks();
        } else {
            defaultDrink = container.getDefaultDrink2();
            drinks = container.getDrinks2();
        }


        if (drinks != null && !drinks.isEmpty()) {
            // With drinks [A, B] and a default matching B, B is added; with an empty or unmatched
            // default, A is added.
            if (defaultDrink != null && !defaultDrink.isEmpty()) {
                for (SSRItemModel drink : drinks) {
                    if (drink.getSsrCode() == null || !drink.getSsrCode().equalsIgnoreCase(defaultDrink)) {
                        continue;
                    }

                    meal.addDrink(drink);
                    return;
                }
            }


            // no default drink matched, fall back to the first one
            meal.addDrink(drinks.get(0));
        }
    }
}
