/*
 * Shows the meal upsell for one journey of a stored booking and lets the user toggle meals for the
 * first passenger. onCreateView reads the booking from SQLhelper by key, builds holders for the
 * legs of the chosen journey and fills the header fields. It also attaches an item-click handler:
 * tapping a meal already chosen removes it, otherwise the meal is added with a drink attached.
 * Each change goes through refreshMealPrice, which recomputes the meal total and passes it, with
 * the other category totals, to updateTotal for display. The currentHolder, container and
 * passenger fields set in onCreateView are shared by the click handler and refreshMealPrice.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.lannotix.adapter.UpsellMealListingAdapter;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.ExpandableHeightListView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRContainerHolder;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AncillaryUpsellFragment extends Fragment {

    View rootView;
    AQuery query;

    ExpandableHeightListView mealList;
    /**
     * Index of the journey within the booking. Every meal lookup passes journeyIndex == 0, so
     * index 0 is treated as the departing journey.
     */
    int journeyIndex = 0;
    SQLhelper sqlHelper;
    BookingInfoModel bookingInfo;
    SSRContainer container;
    SSRContainerHolder currentHolder;
    List<SSRContainerHolder> containerHolders;

    CustomPriceTextView baggagePrice, loungePrice;
    CustomPriceTextView insuranceBaggagePrice, insuranceMealPrice, insuranceDelayPrice;
    CustomPriceTextView totalAmount;
    ScrollView scrollView;

    boolean flagOne = false;
    boolean flagTwo = false;
    boolean flagThree = false;
    boolean flagFour = false;
    boolean flagFive = false;
    boolean flagSix = false;

    /**
     * Per-category totals summed by updateTotal; mealTotal is the only one this class recomputes.
     */
    double baggageTotal = 0;
    double loungeTotal = 0;
    double mealTotal = 0;
    double insuranceTotal = 0;

    MemberInfoModel passenger;
    AtomicInteger sequence = null;


    /**
     * Stores the journey index directly on the new instance.
     */
    public static AncillaryUpsellFragment newInstance(int journeyIndex) {
        AncillaryUpsellFragment myFragment = new AncillaryUpsellFragment();
        myFragment.journeyIndex = journeyIndex;
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ancillary_upsell, null);
        query = new AQuery(rootView);

        mealList = rootView.findViewById(R.id.upsell_meal_list);

        totalAmount = rootView.findViewById(R.id.upsell_total_amount);

        baggagePrice = rootView.findViewById(R.id.upsell_baggage_price);
        loungePrice = rootView.findViewById(R.id.upsell_lounge_price);

        insuranceBaggagePrice = rootView.findViewById(R.id.upsell_insurance_baggage_price);
        insuranceMealPrice = rootView.findViewById(R.id.upsell_insurance_meal_price);
        insuranceDelayPrice = rootView.findViewById(R.id.upsell_insurance_delay_price);

        scrollView = rootView.findViewById(R.id.upsell_scroll_view);
        // Scrolls to the top as soon as the views are found.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Booking info is read from the local database
        sqlHelper = SQLhelper.getInstance();
        Gson gson = new Gson();
        String json = sqlHelper.getValue(ConstantHolder.BOOKING_INFO_KEY);
        // If no booking comes back, the block below is skipped and the view is returned holding
        // only its inflated layout.
        bookingInfo = GsonInstrumentation.fromJson(gson, json, BookingInfoModel.class);

        mealList.setFocusable(false);

        if (bookingInfo != null) {
            // selPos picks both the container and the departing flag. It is also stored on the
            // container as the meal segment position used by later meal lookups.
            final int selPos = journeyIndex;
            containerHolders = new ArrayList<>();

                SSRContainer selectedContainer = bookingInfo.containerHolders.get(selPos);

                // Only containers whose SSR status is false get holders: leg 0 always, plus leg 1
                // when isTrueFlight is set. currentHolder ends as the last holder added, so a
                // two-leg container leaves leg 1 as the leg this screen edits.
                if (!selectedContainer.isSsrStatus()) {
                    selectedContainer.setMealSegPos(selPos);
                    currentHolder = new SSRContainerHolder();
                    currentHolder.setContainer(selectedContainer);
                    currentHolder.setSsrLegNum(0);
                    currentHolder.setIsDepart(selPos == 0);

                    containerHolders.add(currentHolder);

                    if (selectedContainer.isTrueFlight()) {
                        currentHolder = new SSRContainerHolder();
                        currentHolder.setContainer(selectedContainer);
                        currentHolder.setSsrLegNum(1);
                        currentHolder.setIsDepart(selPos == 0);
                        containerHolders.add(currentHolder);
                    }
                }

            // Only the first passenger in the booking is handled.
            passenger = bookingInfo.getPassengerInfo().get(0);
            ArrayList<SSRItemModel> itemMeals = new ArrayList<>();

            passenger.addMeal(itemMeals, journeyIndex == 0);

            container = currentHolder.getContainer();
            query.id(R.id.upsell_pnr_number).text(bookingInfo.getRecordLocator());
            query.id(R.id.upsell_passenger_name).text(passenger.getFullName());
            query.id(R.id.upsell_depart_journey).text(container.getDepartCode());
            query.id(R.id.upsell_return_journey).text(container.getArrivalCode());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdfRes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
            // The T separator is replaced so the value fits the yyyy-MM-dd HH:mm:ss pattern. The
            // date line is filled only when the parsed result is positive.
            long mDate = ConstantHelper.parseDate(sdf, container.getDepartdate().replace("T", " "));

            if (mDate > 0) {
                SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat sdfTime = new SimpleDateFormat("HHmm");
                Date currDate = new Date(mDate);

                // Shown as month, day and year, then a comma and a four-digit 24-hour time.
                query.id(R.id.upsell_date).text(sdfDate.format(currDate) + ", " + sdfTime.format(currDate));
            }

            LogHelper.log("meal date = " + container.getDepartdate());
            mealList.setVisibility(View.VISIBLE);
            // The adapter and click handler are set up only when either meal list has entries;
            // otherwise the list is visible but has no adapter.
            if ((container.getMealList() != null && container.getMealList().size() > 0) || (container.getMealList2() != null && container.getMealList2().size() > 0)) {
                LogHelper.log("Meal List not null");
                // Leg number 1 maps to flight 1; any other value maps to 0.
                int flightNumber = (currentHolder.getSsrLegNum() == 1) ? 1 : 0;

                UpsellMealListingAdapter adapter = new UpsellMealListingAdapter(container, mealList, this, getActivity(), bookingInfo, passenger, flightNumber, journeyIndex);
                mealList.setAdapter(adapter);
                mealList.setExpanded(true);

                mealList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                        UpsellMealListingAdapter upsellMealAdapter = (UpsellMealListingAdapter) mealList.getAdapter();
                        // The tapped meal is read from the adapter's own mealItems, which pos
                        // indexes.
                        SSRItemModel meal = upsellMealAdapter.mealItems.get(pos);

                        LogHelper.log("pos " + String.valueOf(pos));

                        List<SSRItemModel> mealItems = new ArrayList<SSRItemModel>();

                        // Leg 0 uses the first set of passenger meal methods and leg 1 uses the
                        // ones ending in 2. The same split repeats for removal, drinks and adding.
                        if (currentHolder.getSsrLegNum() == 0) {
                            mealItems = passenger.getMealItem(journeyIndex == 0, container.getMealSegPos());
                        } else {
                            mealItems = passenger.getMealItem2(journeyIndex == 0, container.getMealSegPos());
                        }

                        if (mealItems != null) {
                            for (int i = 0; i < mealItems.size(); i++) {
                                SSRItemModel addedMeal = mealItems.get(i);

                                // Tapping a meal whose SSR code is already among the passenger's
                                // meals removes it, refreshes and stops, so each tap acts as a
                                // toggle.
                                if (addedMeal != null && addedMeal.getSsrCode() != null && addedMeal.getSsrCode().equals(meal.getSsrCode())) {

                                    // ALREADY EXISTS, SO REMOVE THE MEAL

                                    if (currentHolder.getSsrLegNum() == 0) {
                                        passenger.removeMeal(meal.getSsrCode(), journeyIndex == 0, container.getMealSegPos());
                                    } else {
                                        passenger.removeMeal2(meal.getSsrCode(), journeyIndex == 0, container.getMealSegPos());
                                    }

                                    upsellMealAdapter.notifyDataSetChanged();
                                    refreshMealPrice();

                                    return;
                                } // end if exists
                                else if (mealItems.size() > 0 && addedMeal != null && addedMeal.getSsrCode().equalsIgnoreCase("LTML")) {

                                    mealItems.remove(i);
                                    i--;
                                    LogHelper.log("delete empty meal!!!");
                                }
                            }//end for loop mealItems
                        }//end if mealItems not null

                        // At most two meals are allowed per passenger and leg. With two already
                        // chosen, tapping a new meal shows a message and adds nothing.
                        if (mealItems != null && mealItems.size() >= 2) {
                            MainActivity.dialogHelper.showMessage(getActivity(), getContext().getResources().getString(R.string.message_passenger_max_meals), false);
                            return;
                        }

                        // ADD THE MEAL

                        SSRItemModel newMeal = new SSRItemModel();
                        // A fresh item is built from the tapped meal's fields instead of adding
                        // the adapter's own object.
                        newMeal.setSsrCode(meal.getSsrCode());
                        newMeal.setAvailable(meal.getAvailable());
                        newMeal.setFeeCode(meal.getFeeCode());
                        newMeal.setSsrNumber(meal.getSsrNumber());
                        newMeal.setFeeNumber(meal.getFeeNumber());
                        newMeal.setAmountTotal(meal.getAmountTotal());
                        newMeal.setImage(meal.getImage());
                        newMeal.setCategory(meal.getCategory());

                        List<SSRItemModel> drinkItems;
                        String defaultDrinkCode;

                        if (currentHolder.getSsrLegNum() == 0) {
                            defaultDrinkCode = container.getDefaultDrink();
                            drinkItems = container.getDrinks();
                        } else {
                            defaultDrinkCode = container.getDefaultDrink2();
                            drinkItems = container.getDrinks2();
                        }

                        // One drink is attached: the drink whose code matches the default drink
                        // code, ignoring case. If no drink matches or no default is set, the first
                        // drink is used. With no drinks, nothing is attached.
                        if (drinkItems != null && !drinkItems.isEmpty()) {
                            if (defaultDrinkCode != null && !defaultDrinkCode.isEmpty()) {
                                boolean defaultDrinkFound = false;
                                for (SSRItemModel drink : drinkItems) {
                                    if (drink.getSsrCode() != null && drink.getSsrCode().equalsIgnoreCase(defaultDrinkCode)) {
                                        newMeal.addDrink(drink);

                                        defaultDrinkFound = true;

                                        break;
                                    }
                                }

                                if (!defaultDrinkFound) {
                                    newMeal.addDrink(drinkItems.get(0));
                                }
                            } else {
                                newMeal.addDrink(drinkItems.get(0));
                            }
                        }

                        // The new meal is saved on the passenger for this journey direction and
                        // meal segment position, through the leg-specific method.
                        if (currentHolder.getSsrLegNum() == 0) {
                            passenger.addMeal(newMeal, journeyIndex == 0, container.getMealSegPos());
                        } else {
                            passenger.addMeal2(newMeal, journeyIndex == 0, container.getMealSegPos());
                        }
                        refreshMealPrice();

                        upsellMealAdapter.notifyDataSetChanged();

                    }
                });
            }

            updateTotal(mealTotal,
                    baggageTotal,
                    loungeTotal,
                    insuranceTotal);

        }

        return rootView;
    }

    private void updateTotal(double meal, double baggage, double lounge, double insurance) {

        // Example: a meal total of 12.5 with the other totals at 0 gives 12.5, shown with a plus
        // sign. A sum of exactly 0 is shown without the sign.
        double currentTotalAmount = meal + baggage + lounge + insurance;
        // The same converted currency code is used both to format the text and on the view.
        String totalStr = ConstantHelper.formatPrice(currentTotalAmount, bookingInfo.getCurrencyCodeConverted());
        totalAmount.setCurrency(bookingInfo.getCurrencyCodeConverted());

        if (currentTotalAmount == 0) {
            totalAmount.setPlusSign(false);
        } else {
            totalAmount.setPlusSign(true);
        }

        totalAmount.setText(totalStr);

    }

    /**
     * Called from the click handler after every add or remove. Only the first two chosen meals are
     * priced.
     */
    public final void refreshMealPrice() {
        List<SSRItemModel> mealItems = new ArrayList<SSRItemModel>();
        if (currentHolder.getSsrLegNum() == 0) {
            mealItems = passenger.getMealItem(journeyIndex == 0, container.getMealSegPos());
        } else {
            mealItems = passenger.getMealItem2(journeyIndex == 0, container.getMealSegPos());
        }

        if (mealItems != null && mealItems.size() > 0) {
            // Check if not CPML
            SSRItemModel firstItem = mealItems.get(0);

            // A first meal coded CPML counts as zero; any other first meal has its amount scaled
            // by the booking's exchange rate.
            if (!firstItem.getSsrCode().equalsIgnoreCase("CPML")) {
                LogHelper.log("Meal URL Icon 1 = " + String.valueOf(firstItem.getImage()));

                mealTotal = firstItem.getAmountTotal() * bookingInfo.getExchangeRate(getContext());
            } else {
                mealTotal = 0;
            }

            // With two meals, both amounts are converted and summed, replacing the value set
            // above. Example: 10 and 15 at a rate of 0.5 give 12.5.
            if (mealItems.size() > 1) {
                SSRItemModel secondItem = mealItems.get(1);

                LogHelper.log("Meal URL Icon 2 = " + String.valueOf(secondItem.getImage()));

                String mealPriceStr = ConstantHelper.formatPrice((mealItems.get(0).getAmountTotal() * bookingInfo.getExchangeRate(getActivity())) + (mealItems.get(1).getAmountTotal() * bookingInfo.getExchangeRate(getActivity())), bookingInfo.getCurrencyCodeConverted());

                mealTotal = (mealItems.get(0).getAmountTotal() * bookingInfo.getExchangeRate(getActivity())) + (mealItems.get(1).getAmountTotal() * bookingInfo.getExchangeRate(getActivity()));
            }
        } else {
            // An empty or null meal list resets the meal total to zero.
            mealTotal = 0;
        }

        updateTotal(mealTotal,
                baggageTotal,
                loungeTotal,
                insuranceTotal);

    }

}
