/*
 * Shows one passenger's meal or drink choices for one SSR container as a selectable list with up
 * to two icons for the chosen items. The caller passes in its state through newInstance.
 * onCreateView sets the two header badges and posts refreshTask 300 ms later; onDestroyView
 * cancels it. refreshTask runs bindMealList (sector labels, cutoff check, adapter and click
 * handling), then loadMealIcons, then the price-dropped badge. Selections live in memberInfo,
 * keyed by the container's isBaggageIncluded() and getAdultCount(). ssrHolder.getIndex() 0 picks
 * the meal list and any other value picks the drink list.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.lannotix.adapter.MealListingAdapter;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRContainerHolder;
import com.lannotix.model.SSRItemModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps all of its state in plain fields that newInstance sets, and does not use an arguments
 * Bundle.
 */
public class MealFragment extends Fragment {
    BookingInfoModel bookingInfo;
    MemberInfoModel memberInfo;
    int journeyIndex;

    DisplayImageOptions imageOptions;
    SSRContainer ssrContainer;
    SSRContainerHolder ssrHolder;
    AQuery query;

    /**
     * Set to true only by buildImageOptions; bindMealList checks it and rebuilds the options while
     * it is false.
     */
    boolean optionsReady = false;
    boolean showFirstBadge = false;
    boolean showSecondBadge = false;

    /**
     * Created lazily in onCreateView, which runs on the main thread, so refreshTask always runs
     * there and may touch views.
     */
    Handler handler;

    /**
     * Copies the holder's container into ssrContainer and keeps the holder too, because getIndex()
     * later chooses between meals and drinks and picks the leg. The returned fragment must be
     * shown as built, since nothing here restores these fields.
     */
    public static MealFragment newInstance(
            SSRContainerHolder ssrHolder, BookingInfoModel bookingInfo, int journeyIndex, MemberInfoModel memberInfo,
            boolean showFirstBadge, boolean showSecondBadge) {
        MealFragment fragment = new MealFragment();
        fragment.ssrContainer = ssrHolder.getContainer();
        fragment.ssrHolder = ssrHolder;
        fragment.bookingInfo = bookingInfo;
        fragment.journeyIndex = journeyIndex;
        fragment.memberInfo = memberInfo;
        fragment.showFirstBadge = showFirstBadge;
        fragment.showSecondBadge = showSecondBadge;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_meal, null);

        if (handler == null) {
            handler = new Handler();
        }

        query = new AQuery(rootView);

        // Invisible, not gone, so the badge keeps its space in the layout when hidden.
        if (showFirstBadge) {
            query.id(R.id.first_badge).visible();
        } else {
            query.id(R.id.first_badge).invisible();
        }

        // showSecondBadge drives the view with id third_meal_badge.
        if (showSecondBadge) {
            query.id(R.id.third_meal_badge).visible();
        } else {
            query.id(R.id.third_meal_badge).invisible();
        }

        buildImageOptions();

        // The list, icons and badge are filled only when this delayed task runs, not during view
        // creation.
        handler.postDelayed(refreshTask, 300);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Without this, a pending refreshTask could run after the view is gone and write through a
        // query bound to the destroyed root view.
        handler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    Runnable refreshTask = new Runnable() {
        public void run() {
            bindMealList();
            loadMealIcons();
            ValuePackModel valuePack;
            // The container's isBaggageIncluded() flag also picks the value pack: true reads
            // getDepartValuePack(), false reads getReturnValuePack().
            if (ssrContainer.isBaggageIncluded()) {
                valuePack = bookingInfo.getDepartValuePack();
            } else {
                valuePack = bookingInfo.getReturnValuePack();
            }

            // The badge shows only when all three hold, for example refundable with a non-null,
            // inactive pack. The close listener hides the wrapper until refreshTask runs again.
            if (ssrContainer.isRefundable() && valuePack != null && !valuePack.isActive()) {
                query.id(R.id.price_dropped_badge_close).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.id(R.id.price_dropped_badge_wrapper).gone();
                    }
                });
                query.id(R.id.price_dropped_badge_wrapper).visible();
            } else {
                query.id(R.id.price_dropped_badge_wrapper).gone();
            }
        }
    };

    /**
     * Fills two icon slots from the first two entries of the current meal or drink selection, and
     * resets any unused slot to the meal_bg drawable with its badge gone.
     */
    public void loadMealIcons() {
        List<SSRItemModel> mealList = new ArrayList<SSRItemModel>();
        if (ssrHolder.getIndex() == 0) {
            mealList = memberInfo.getMealList(ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
        } else {
            mealList = memberInfo.getDrinkList(ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
        }

        if (mealList != null && mealList.size() > 0) {
            // A first entry whose code matches CPML case-insensitively gets the fixed drawable and
            // no badge, and no image is loaded for it. The second slot is still handled below.
            if (mealList.get(0).getSsrCode().equalsIgnoreCase("CPML")) {
                query.id(R.id.first_meal_icon).image(R.drawable.meal_bg);
                query.id(R.id.first_meal_badge).gone();
            } else {
                String url1 = mealList.get(0).getImage();
                LogHelper.debug("Meal URL Icon 1 = " + url1);
                // Picasso needs a Context, so nothing loads while the fragment is detached. With a
                // null or empty URL, the image view keeps whatever it showed before.
                if (getActivity() != null && url1 != null && url1.length() > 0) {
                    Picasso.with(getActivity()).load(url1).placeholder(R.drawable.meal_bg).into(query.id(R.id.first_meal_icon).getImageView());
                }
                // The badge marks an entry with a non-empty bundle list. Copies made by
                // copyMealItem start with an empty bundle list.
                if (mealList.get(0).getBundleList() != null && mealList.get(0).getBundleList().size() > 0) {
                    query.id(R.id.first_meal_badge).visible();
                } else {
                    query.id(R.id.first_meal_badge).gone();
                }
            }

            // With exactly one entry, the else branch resets the second slot, so stale icons from
            // an earlier, longer selection are cleared.
            if (mealList.size() > 1) {
                String url2 = mealList.get(1).getImage();
                LogHelper.debug("Meal URL Icon 2 = " + url2);
                if (getActivity() != null && url2 != null && url2.length() > 0) {
                    Picasso.with(getActivity()).load(url2).placeholder(R.drawable.meal_bg).into(query.id(R.id.second_meal_icon).getImageView());
                }

                if (mealList.get(1).getBundleList() != null && mealList.get(1).getBundleList().size() > 0) {
                    query.id(R.id.second_meal_badge).visible();
                } else {
                    query.id(R.id.second_meal_badge).gone();
                }
            } else {
                query.id(R.id.second_meal_icon).image(R.drawable.meal_bg);
                query.id(R.id.second_meal_badge).gone();
            }

        } else {
            // A null or empty selection resets both slots.
            query.id(R.id.first_meal_icon).image(R.drawable.meal_bg);
            query.id(R.id.first_meal_badge).gone();

            query.id(R.id.second_meal_icon).image(R.drawable.meal_bg);
            query.id(R.id.second_meal_badge).gone();
        }
    }

    /**
     * Fills the sector labels, then shows the item list only while the current time is before the
     * cutoff, which is the parsed date minus timeoutHours. Otherwise it shows an explanatory
     * message. The list adapter and the click toggle are set up here.
     */
    public void bindMealList() {
        List<SegmentModel> segList = bookingInfo.getSegmentsFor(ssrContainer.isBaggageIncluded());
        LogHelper.debug("Meal List size: " + segList.size());
        if (imageOptions == null) {
            buildImageOptions();
        }

        if (!optionsReady) {
            buildImageOptions();
        }
        // The segment is picked by getAdultCount() and the leg by ssrHolder.getIndex(). For
        // example, with 2 segments and adult count 1, segment 1 is used; if it has 1 leg and the
        // index is 1, the label falls back to getSsrCode().
        if (segList.size() <= ssrContainer.getAdultCount()) {
            query.id(R.id.sector_name).text(ssrContainer.getSsrCode());
        } else {
            List<SegmentLegs> legs = segList.get(ssrContainer.getAdultCount()).getLegs();
            if (legs.size() <= ssrHolder.getIndex()) {
                query.id(R.id.sector_name).text(ssrContainer.getSsrCode());
            } else {
                query.id(R.id.sector_name).text(legs.get(ssrHolder.getIndex()).getSectorName());
            }
        }

        // Same lookup as above, with getBookingRef() as the fallback text for the time label.
        if (segList.size() <= ssrContainer.getAdultCount()) {
            query.id(R.id.sector_time).text(ssrContainer.getBookingRef());
        } else {
            List<SegmentLegs> legs = segList.get(ssrContainer.getAdultCount()).getLegs();
            if (legs.size() <= ssrHolder.getIndex()) {
                query.id(R.id.sector_time).text(ssrContainer.getBookingRef());
            } else {
                query.id(R.id.sector_time).text(legs.get(ssrHolder.getIndex()).getSectorTime());
            }
        }

        LogHelper.debug("meal date = " + ssrContainer.getFlightNumber());

        // The container's getFlightNumber() value is parsed as a date and moved back by
        // timeoutHours. For example, a parsed time of 10:00 with timeoutHours 12 gives a cutoff of
        // 22:00 the previous day.
        Date mealDate = ConstantHelper.addHours(ConstantHelper.parseDate(ssrContainer.getFlightNumber()), -ssrContainer.timeoutHours);
        Date today = new Date();

        LogHelper.debug("check meal date = " + mealDate + " vs " + today);

        if (today.before(mealDate)) {
            query.id(R.id.meal_list).visible();
            query.id(R.id.non_meal_info).gone();
            // When neither items nor lounges exist, the list is made visible but no adapter or
            // click listener is set in this pass.
            if ((ssrContainer.getAllItems() != null && ssrContainer.getAllItems().size() > 0) || (ssrContainer.getLounges() != null && ssrContainer.getLounges().size() > 0)) {
                LogHelper.debug("Meal List not null");

                // The adapter gets 1 only for holder index 1 and gets 0 otherwise.
                int showPrice = 0;
                if (ssrHolder.getIndex() == 1) {
                    showPrice = 1;
                }

                final MealListingAdapter mealAdapter = new com.lannotix.adapter.MealListingAdapter(
                        ssrContainer, getActivity(), query.id(R.id.meal_list).getView(),
                        MealFragment.this, bookingInfo, memberInfo, showPrice);

                // A non-null sector name adds the lounge footer and shows the formatted sector
                // info. Otherwise the info view is hidden.
                if (ssrContainer.getSectorName() != null) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.lounge_footer, null, false);
                    query.id(R.id.meal_list).getListView().addFooterView(v);

                    query.id(R.id.sector_info).visible();
                    ConstantHelper.setFormattedText(query.id(R.id.sector_info).getTextView(), ssrContainer.getSectorName(), getActivity(), "Meal");
                } else {
                    query.id(R.id.meal_list).getListView().removeFooterView(null);
                    query.id(R.id.sector_info).gone();
                }

                // The adapter is set after the footer is added, which older ListView versions
                // require for a footer to appear.
                query.id(R.id.meal_list).getListView().setAdapter(mealAdapter);
                query.id(R.id.meal_list).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {
                        // the list only wraps its adapter when a footer was added
                        Adapter listAdapter = parent.getAdapter();
                        // Casting parent.getAdapter() directly would throw ClassCastException
                        // whenever the footer made the list wrap the adapter.
                        final MealListingAdapter mealAdapter = (MealListingAdapter) (listAdapter instanceof HeaderViewListAdapter
                                ? ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : listAdapter);
                        final SSRItemModel item = mealAdapter.itemAt(position);
                        LogHelper.debug("pos " + position);
                        // The selection is re-read on every click so that it reflects changes made
                        // by earlier clicks.
                        List<SSRItemModel> mealList = new ArrayList<SSRItemModel>();
                        if (ssrHolder.getIndex() == 0) {
                            mealList = memberInfo.getMealList(ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                        } else {
                            mealList = memberInfo.getDrinkList(ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                        }
                        SSRItemModel checkItem;
                        if (mealList != null) {
                            // Tapping an item already selected, matched by exact ssrCode, removes
                            // it from memberInfo and refreshes both the list and the icons. It
                            // then returns without adding anything.
                            for (int i = 0; i < mealList.size(); i++) {
                                checkItem = mealList.get(i);
                                if (checkItem != null && checkItem.getSsrCode() != null
                                        && checkItem.getSsrCode().equals(item.getSsrCode())) {
                                    if (ssrHolder.getIndex() == 0) {
                                        memberInfo.removeMealItem(
                                                item.getSsrCode(),
                                                ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                                    } else {
                                        memberInfo.removeDrinkItem(
                                                item.getSsrCode(),
                                                ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                                    }
                                    mealAdapter.notifyDataSetChanged();
                                    loadMealIcons();
                                    return;
                                }
                            }
                        }

                        // remove existing item in list
                        if (mealList != null && mealList.size() >= 2) {
                            // In the returned list, a selection of [A, B] becomes [B] before the
                            // new item is added.
                            mealList.remove(0);
                        }

                        // duplicate original object
                        SSRItemModel newItem = copyMealItem(item);

                        // add default meal/ seat code if exists
                        applyDefaultMeal(newItem, ssrHolder.getIndex());

                        // add freshly created meal model to the list
                        if (ssrHolder.getIndex() == 0) {
                            // A copy is stored, not the adapter's own item, so setDefaultItem and
                            // the fresh bundle list never change the listed model.
                            memberInfo.addMealItem(
                                    newItem, ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                        } else {
                            memberInfo.addDrinkItem(
                                    newItem, ssrContainer.isBaggageIncluded(), ssrContainer.getAdultCount());
                        }

                        // The icons are rebuilt before the adapter redraws, and both read the
                        // updated selection.
                        loadMealIcons();
                        mealAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            LogHelper.debug("Meal List null");
            // Reached once the cutoff has passed; the list is hidden and only a message is shown.
            query.id(R.id.meal_list).gone();

            String msg;
            // The container's isActive() flag chooses the complimentary wording over the plain
            // message.
            if (ssrContainer.isActive()) {
                LogHelper.debug("Complimenatary Non Meal");
                msg = getString(R.string.non_meal_complimentary_msg);
            } else {
                LogHelper.debug("Non Meal");
                msg = getString(R.string.non_meal_msg);
            }
            // Every literal "24" in the resource text is replaced by timeoutHours. With
            // timeoutHours 12, the message shows 12 there instead.
            String message = msg.replace("24", String.valueOf(ssrContainer.timeoutHours));
            query.id(R.id.non_meal_info).visible().text(message);
        }
    }

    /**
     * Finds if there are pre selected meal/ seat information from the ssrContainer
     * and inject them as the first item selected from the list
     */
    private void applyDefaultMeal(SSRItemModel firstItem, int journeyIndex) {
        // Index 0 reads the container's currency field and getMeals(); any other index reads
        // languageCode and getSeats(). For example, with code "ABC" and available codes [x, abc],
        // the default becomes the second item, because matching ignores case; with no match it is
        // the first item. An empty or null list leaves firstItem unchanged.
        String preSelectedCode;

        List<SSRItemModel> availableItems;

        if (journeyIndex == 0) {
            preSelectedCode = ssrContainer.currency;
            availableItems = ssrContainer.getMeals();
        } else {
            preSelectedCode = ssrContainer.languageCode;
            availableItems = ssrContainer.getSeats();
        }

        if (availableItems == null || availableItems.isEmpty()) {
            return;
        }

        if (preSelectedCode == null || preSelectedCode.isEmpty()) {
            firstItem.setDefaultItem(availableItems.get(0));
            return;
        }

        for (SSRItemModel mealModel : availableItems) {
            if (mealModel.getSsrCode() != null && mealModel.getSsrCode().equalsIgnoreCase(preSelectedCode)) {

                // copy property of the selected meal model as the default
                // selected value for first item in the list
                firstItem.setDefaultItem(mealModel);
                return;
            }
        }

        // if there are no item with matching meal code, then default will be the first item in the available list
        // copy property of the selected meal model as the default
        firstItem.setDefaultItem(availableItems.get(0));
    }

    /**
     * Builds a new model carrying only the code, name, amount, currency, description, image,
     * category and group of the source. The category is filled from getCategoryType(). Its bundle
     * list is a new empty list, so the copy shares no list with the source.
     */
    private SSRItemModel copyMealItem(SSRItemModel srcItem) {
        SSRItemModel copyItem = new SSRItemModel();
        copyItem.setSsrCode(srcItem.getSsrCode());
        copyItem.setSsrName(srcItem.getSsrName());
        copyItem.setAmountTotal(srcItem.getAmountTotal());
        copyItem.setCurrency(srcItem.getCurrency());
        copyItem.setDescripion(srcItem.getDescripion());
        copyItem.setAmountTotal(srcItem.getAmountTotal());
        copyItem.setImage(srcItem.getImage());
        copyItem.setCategory(srcItem.getCategoryType());
        copyItem.setGroup(srcItem.getGroup());

        copyItem.setBundleList(new ArrayList<SSRItemModel>());

        return copyItem;
    }

    /**
     * Uses meal_bg for loading, empty-URI and failure states and enables memory caching; it then
     * marks optionsReady so bindMealList skips rebuilding.
     */
    public void buildImageOptions() {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.meal_bg)
                .showImageForEmptyUri(R.drawable.meal_bg)
                .showImageOnFail(R.drawable.meal_bg)
                .cacheInMemory(true)
                .build();
        optionsReady = true;
    }
}
