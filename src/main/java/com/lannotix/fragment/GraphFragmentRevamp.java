/*
 * Shows a month-by-month fare calendar for a departure leg and a return leg, each as a horizontal
 * list that moves one month at a time through arrow buttons. newInstance flattens two price JSON
 * objects into maps of ISO date to price string and stores them, with a currency label, in the
 * fragment arguments. onCreateView reads them back, loads saved public holidays from shared
 * preferences, and turns each map into month buckets of exactly 31 day slots flagged for weekend,
 * holiday, lowest fare and out-of-month days. The depart lists are built inline, then
 * filterReturnLowGraphData2 does the same for return prices, and the next button hands the dates
 * stored on MainActivity to the callback.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.adapter.GraphDepartTwoLevelDataAdapter;
import com.lannotix.adapter.GraphReturnTwoLevelDataAdapter;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.FontableButton;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.CalendarHolidayModel;
import com.lannotix.model.OneLevelGraphData;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.model.TwoLevelGraphData;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the raw Comparator only so that a bare instance can order month-year strings in the
 * monthYearFormat form; compare casts both arguments to String.
 */
public class GraphFragmentRevamp extends Fragment implements Comparator {

    /**
     * Passed in by newInstance; onCreateView opens it from the activity when it is null.
     */
    SharedPreferences preferences;

    RecyclerView departRecyclerView;
    RecyclerView returnRecyclerView;

    private GraphDepartTwoLevelDataAdapter departAdapter;
    public GraphReturnTwoLevelDataAdapter returnAdapter;

    ImageView departLeftArrow;
    ImageView departRightArrow;
    FontableTextView departDateText;

    private ImageView returnLeftArrow;
    private ImageView returnRightArrow;
    FontableTextView returnDateText;

    private FontableTextView lowFareNotice;
    private FontableButton nextButton;

    private List<CalendarHolidayModel> holidays;

    /**
     * Depart months in chronological order, each holding 31 day entries where entry i is day i+1
     * of that month, either a real price or a placeholder.
     */
    List<TwoLevelGraphData> departGraphData = new ArrayList<>();
    List<TwoLevelGraphData> returnGraphData = new ArrayList<>();
    /**
     * Static, so every instance sees whichever maps were assigned last: newInstance assigns them
     * and onCreateView reassigns them from the arguments bundle. Keys are yyyy-MM-dd dates and
     * values are price strings.
     */
    private static HashMap<String, String> departPrices;
    private  static HashMap<String, String> returnPrices;
    /**
     * Trimmed in onCreateView to its last three characters and substituted into the low-fare
     * notice by refreshFooterViews.
     */
    private String currency;

    /**
     * Every format uses Locale.ENGLISH, so month labels parse back the same way they were
     * formatted and the weekend check can compare against English weekday abbreviations whatever
     * the device locale.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
    private SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    private SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("M", Locale.ENGLISH);

    public int departSelectedIndex = 0;
    public int returnSelectedIndex = 0;
    /** Kept by the depart and return lists as days are picked in them. */
    public boolean isNextEnabled = false;
    public boolean isReturnDisplayed = false;

    /**
     * Index into departGraphData of the month now shown; only the depart arrow listeners change
     * it, and it starts at 0 to match the header set to the first month.
     */
    public int departPosition = 0;

    /**
     * Same role as departPosition, for returnGraphData and the return arrows.
     */
    public int returnPosition = 0;

    public Date selectedDate;
    /**
     * bookingInfo, callback, searchInfo and isOneWay are set only by newInstance and are not put
     * in the arguments bundle, unlike the prices and currency.
     */
    BookingInfoModel bookingInfo;
    ActionCallBack callback;
    SearchInfoModel searchInfo;
    public static boolean isFirstLoad = true;

    boolean isOneWay = false;

    /**
     * Handed to the return adapter; onCreateView sets it false only for a one-way trip whose
     * non-null bookingInfo reports no return selected.
     */
    boolean isReturnSelectable = true;

    /**
     * Filled in onCreateView with the parsed month of each depart label, in the order months were
     * first met among the HashMap keys, that is before sorting.
     */
    List<Date> monthDates = new ArrayList<>();
    public static boolean isLoadEnabled = true;
    public static boolean isLoadHandled = false;

    /**
     * No-argument constructor the framework needs to re-create the fragment; onCreateView and
     * filterReturnLowGraphData2 also create bare instances only to use compare.
     */
    public GraphFragmentRevamp() { }

    /**
     * Each JSONObject goes through Gson to a string and then through parsePriceMap, which reads
     * the date-to-price object nested under the first top-level key. The resulting maps are kept
     * both in the static fields and in the bundle as Serializable HashMaps, from which
     * onCreateView restores them.
     */
    public static GraphFragmentRevamp newInstance(SharedPreferences preferences, SearchInfoModel searchInfoModel, ActionCallBack callBack,
                                                  BookingInfoModel bookingInfo, boolean isOneWay, String currency, JSONObject departPrice, JSONObject returnPrice) {
        GraphFragmentRevamp fragment = new GraphFragmentRevamp();
        fragment.preferences = preferences;
        fragment.searchInfo = searchInfoModel;
        fragment.callback = callBack;
        fragment.bookingInfo = bookingInfo;
        fragment.isOneWay = isOneWay;
        Gson gson = new Gson();
        String departPriceJson = gson.toJson(departPrice);
        String returnPriceJson = gson.toJson(returnPrice);
        departPrices = parsePriceMap(departPriceJson);
        returnPrices = parsePriceMap(returnPriceJson);
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_DEPART_PRICE", departPrices);
        args.putSerializable("EXTRA_RETURN_PRICE", returnPrices);
        args.putString("EXTRA_CURRENCY", currency);
        fragment.setArguments(args);
        Log.i("", "");
        return fragment;
    }

    /**
     * Delegates to compareDates, so a December label sorts before the January of the following
     * year even though its name is alphabetically later.
     */
    @Override
    public int compare(Object date1, Object date2) {
        return compareDates((String)date1, (String)date2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.graph_layout_revamp, null);
        Bundle args = getArguments();

        // When the fragment was not built through newInstance, for example when re-created through
        // the empty constructor, preferences is null and is opened from the activity instead.
        if (preferences == null) {
            LogHelper.debug("INIT SHARED PREFRENCE BRO!!!!");
            preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        }

        // The bundle values replace whatever the static maps hold, so this instance works with the
        // prices it was created with even if another instance was built since.
        departPrices = (HashMap<String, String>) args.getSerializable("EXTRA_DEPART_PRICE");
        returnPrices = (HashMap<String, String>) args.getSerializable("EXTRA_RETURN_PRICE");
        currency = args.getString("EXTRA_CURRENCY");

        // Keeps only the last three characters, e.g. "ABCDEF" becomes "DEF"; an empty string is
        // left as it is.
        if (currency.length() > 0) {
            currency = currency.substring(currency.length()  - 3);
        }

        // Holidays are stored as a JSON list under "saved_public_holiday" and decoded with Gson
        // into CalendarHolidayModel objects; both the depart and the return pass mark them.
        String holidayJson = preferences.getString("saved_public_holiday", null);
        Type holidayListType = new TypeToken<List<CalendarHolidayModel>>(){}.getType();
        holidays = new Gson().fromJson(holidayJson, holidayListType);

        // Return days stay selectable on round trips, and on one-way trips unless bookingInfo
        // exists and says no return was selected.
        if (isOneWay) {

            if (bookingInfo != null && !bookingInfo.isReturnSelected()) {
                isReturnSelectable =  false;
            } else {
                isReturnSelectable =  true;
            }

        } else {
            isReturnSelectable =  true;
        }

        departLeftArrow = rootView.findViewById(R.id.img_depart_left);
        departRightArrow = rootView.findViewById(R.id.img_depart_right);

        returnLeftArrow = rootView.findViewById(R.id.img_return_left);
        returnRightArrow = rootView.findViewById(R.id.img_return_right);

        departRecyclerView = rootView.findViewById(R.id.rv_depart_list);
        returnRecyclerView = rootView.findViewById(R.id.rv_return_list);

        departDateText = rootView.findViewById(R.id.tv_depart_date);
        returnDateText = rootView.findViewById(R.id.tv_return_date);

        lowFareNotice = rootView.findViewById(R.id.txt_low_fare_notice);
        nextButton =rootView.findViewById(R.id.btn_date_selection_next);
        // monthYearList gathers each distinct month label, and dayDataList gets one entry per
        // priced date holding its month label, two-digit day, parsed price and the exists flag
        // that tells it apart from placeholders.
        List<String> monthYearList = new ArrayList<>();
        List<OneLevelGraphData> dayDataList = new ArrayList<>();

        // HashMap iteration has no defined order; both lists are sorted below before use.
        for (String key : departPrices.keySet()) {
            String monthYear = null;
            String day;
            try {
                // Each key is parsed as yyyy-MM-dd, and the month label and two-digit day come
                // from that date. A price value that is not numeric makes Double.parseDouble
                // throw.
                Date date = isoDateFormat.parse(key);
                monthYear = monthYearFormat.format(date);
                date = isoDateFormat.parse(key);
                day = dayOfMonthFormat.format(date);
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterDepartLowGraphData(), ParseException: " + e.getMessage());
                day = null;
            }

            OneLevelGraphData oneLevelGraphData = new OneLevelGraphData();
            oneLevelGraphData.setMonthYear(monthYear);
            oneLevelGraphData.setDate(day);
            oneLevelGraphData.setPrice(Double.parseDouble(departPrices.get(key)));
            oneLevelGraphData.setExists(true);
            dayDataList.add(oneLevelGraphData);

            if (!monthYearList.contains(monthYear)) {
                monthYearList.add(monthYear);
            }
        }

        for (String s : monthYearList) {
            try {
                monthDates.add(monthYearFormat.parse(s));
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterDepartLowGraphData(), ParseException: " + e.getMessage());
            }
        }

        // Sorts month labels chronologically through compareDates rather than alphabetically,
        // which would put April before January; the bare fragment instance serves only as the
        // Comparator.
        Collections.sort(monthYearList, new GraphFragmentRevamp());
        // Day strings are always two digits, so string order matches numeric order ("05" before
        // "12"). Days of different months interleave here, but the grouping below keeps each
        // month's days ascending.
        Collections.sort(dayDataList, new Comparator<OneLevelGraphData> () {

            @Override
            public int compare(OneLevelGraphData s1, OneLevelGraphData s2) {
                return s1.getDate().compareTo(s2.getDate());
            }
        });

        // Clears first, so a repeated onCreateView on the same instance rebuilds the buckets
        // rather than adding to old ones. There is one bucket per sorted month, so a bucket's
        // index equals the position the arrows scroll to.
        departGraphData.clear();
        for (String monthYear : monthYearList) {
            TwoLevelGraphData twoLevelGraphData = new TwoLevelGraphData();
            twoLevelGraphData.setMonthYear(monthYear);
            departGraphData.add(twoLevelGraphData);
        }

        // Puts each day into the bucket with the same month label. When a bucket already has
        // entries and its first is not day 01, placeholders for days 1 to first-1 go in at the
        // front; e.g. days 03 then 05 give [01, 02, 03, 05] after the second add. A bucket with a
        // single day is left unpadded here and is filled by the next loop.
        for (OneLevelGraphData oneLevelGraphData : dayDataList) {
            for (TwoLevelGraphData twoLevelGraphData : departGraphData) {
                if (twoLevelGraphData.getMonthYear().equals(oneLevelGraphData.getMonthYear())) {
                    if (twoLevelGraphData.getOneLevelGraphDataList().size() > 0) {
                        if (!twoLevelGraphData.getOneLevelGraphDataList().get(0).getDate().equals("01")) {
                            int date = Integer.parseInt(twoLevelGraphData.getOneLevelGraphDataList().get(0).getDate());
                            for (int i = 1; i < date; i++) {
                                OneLevelGraphData spaceOneLevelGraphData = new OneLevelGraphData();
                                String dd = "";
                                if (i < 10) {
                                    dd = "0" + i;
                                } else {
                                    dd = i + "";
                                }

                                spaceOneLevelGraphData.setDate(dd);
                                twoLevelGraphData.getOneLevelGraphDataList().add(i - 1, spaceOneLevelGraphData);
                            }
                        }
                    }

                    twoLevelGraphData.getOneLevelGraphDataList().add(oneLevelGraphData);
                    break;
                }
            }
        }

        // Normalises every bucket to 31 entries so that entry j-1 is day j. A mismatch at slot j-1
        // inserts a placeholder for day j there, and a list shorter than j gets one appended.
        // Continuing the example, [01, 02, 03, 05] gains 04 at slot 3, then 06 to 31 are appended.
        for (int i = 0; i < departGraphData.size(); i++) {
            for (int j = 1; j <= 31; j++) {
                if (j <= departGraphData.get(i).getOneLevelGraphDataList().size()) {
                    int date = Integer.parseInt(departGraphData.get(i).getOneLevelGraphDataList().get(j - 1).getDate());

                    OneLevelGraphData space = new OneLevelGraphData();

                    if (date != j) {
                        String dd = "";
                        if (j < 10) {
                            dd = "0" + j;
                        } else {
                            dd = j + "";
                        }

                        space.setDate(dd);
                        departGraphData.get(i).getOneLevelGraphDataList().add(j - 1, space);
                    }
                } else {
                    OneLevelGraphData oneLevelGraphData = new OneLevelGraphData();
                    String dd = "";
                    if (j < 10) {
                        dd = "0" + j;
                    } else {
                        dd = j + "";
                    }

                    oneLevelGraphData.setDate(dd);
                    departGraphData.get(i).getOneLevelGraphDataList().add(j - 1, oneLevelGraphData);
                }
            }

            //Check to see if month has 31 days.
            int yearValue = 0;
            // Recovers the year and month number from the label. GregorianCalendar takes a
            // zero-based month, hence monthValue - 1, and getActualMaximum gives the real length:
            // 29 for a February in a leap year, 30 for April.
            int monthValue = 0;
            try {
                Date date = monthYearFormat.parse(departGraphData.get(i).getMonthYear());
                yearValue = Integer.parseInt(yearFormat.format(date));
                date = monthYearFormat.parse(departGraphData.get(i).getMonthYear());
                monthValue = Integer.parseInt(monthFormat.format(date));
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterDepartLowGraphData(), ParseException: " + e.getMessage());
            }

            Calendar cal = new GregorianCalendar(yearValue, monthValue -1, 1);
            int dateCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Slots past the month's length stay in the list, so every bucket keeps 31 entries,
            // but they are flagged; for April, slot 30 (day 31) is marked false.
            for (int j = 1; j <= 31; j++) {
                if (j <= dateCount) {
                    departGraphData.get(i).getOneLevelGraphDataList().get(j - 1).setDateExistsForThisMonth(true);
                } else {
                    departGraphData.get(i).getOneLevelGraphDataList().get(j - 1).setDateExistsForThisMonth(false);
                }
            }
        }

        //Check price hike.
        for (TwoLevelGraphData twoLevelGraphData : departGraphData) {
            // In each bucket, highestPrice is the maximum price, and firstPrice is the first price
            // to beat the running maximum, which starts at 0, so the first positive price.
            // priceDifferent turns true when any in-month entry with a nonzero price differs from
            // firstPrice. For example, 120, 120, 150 give highestPrice 150 and priceDifferent
            // true, while all 120 leave it false.
            double highestPrice = 0d, firstPrice = 0d;
            boolean priceDifferent = false, isFirst = true;
            for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                if (oneLevelGraphData.getPrice() > highestPrice) {
                    highestPrice = oneLevelGraphData.getPrice();
                    if (isFirst) {
                        firstPrice = oneLevelGraphData.getPrice();
                        isFirst = false;
                    }
                }
                if (firstPrice != oneLevelGraphData.getPrice() &&
                        oneLevelGraphData.isDateExistsForThisMonth() &&
                        oneLevelGraphData.getPrice() != 0d) {
                    priceDifferent = true;
                }
            }
            twoLevelGraphData.setHighestPrice(highestPrice);
            twoLevelGraphData.setPriceDifferent(priceDifferent);
        }

        //Find lowest fare for each month.
        for (TwoLevelGraphData twoLevelGraphData : departGraphData) {
            // In each bucket, lowestPrice is seeded from the first entry with the exists flag and
            // keeps the minimum over such entries only, so placeholder slots never set it. Each
            // slot is also checked for a weekend.
            double lowestPrice = 0d;
            boolean isFirst = true;
            for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                String day = null;
                try {
                    // Builds a "dd MMMM yyyy" string from the slot's day and the bucket label.
                    // SimpleDateFormat is lenient by default, so an out-of-month slot such as day
                    // 31 of April parses as a day of the following month and takes that weekday.
                    Date date = longDateFormat.parse(oneLevelGraphData.getDate() + " " + twoLevelGraphData.getMonthYear());
                    day = dayOfWeekFormat.format(date);
                } catch (ParseException e) {
                    LogHelper.error("GraphFragmentRevamp, filterDepartLowGraphData(), ParseException: " + e.getMessage());
                }

                // dayOfWeekFormat uses Locale.ENGLISH, so a case-insensitive match on "sat" and
                // "sun" covers both weekend days.
                if (day.equalsIgnoreCase("sat") || day.equalsIgnoreCase("sun")) {
                    oneLevelGraphData.setSatorSun(true);
                }

                if (oneLevelGraphData.isExists()) {
                    if (isFirst) {
                        lowestPrice = oneLevelGraphData.getPrice();
                        isFirst = false;
                    }
                    if (oneLevelGraphData.getPrice() < lowestPrice) {
                        lowestPrice = oneLevelGraphData.getPrice();
                    }
                }
            }

            // Every slot whose price equals lowestPrice is flagged, so ties within a month all
            // show as lowest fare.
            if (twoLevelGraphData.getOneLevelGraphDataList() != null) {
                for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                    if (oneLevelGraphData.getPrice() == lowestPrice) {
                        oneLevelGraphData.setLowestFare(true);
                    }
                }
            }
        }

        //Set public holiday
        for (CalendarHolidayModel calendarHolidayModel : holidays) {
            Date date = null;
            try {
                date = isoDateFormat.parse(calendarHolidayModel.getDateStart());
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterDepartLowGraphData(), ParseException: " + e.getMessage());
            }

            // A holiday's day of month is 1 to 31 and each bucket has exactly 31 slots, so index -
            // 1 always lands inside the list. Holidays in months without a bucket match nothing
            // and are skipped.
            int index = Integer.parseInt(dayOfMonthFormat.format(date));
            String monthYear = monthYearFormat.format(date);
            for (TwoLevelGraphData twoLevelGraphData : departGraphData) {
                if (twoLevelGraphData.getMonthYear().equals(monthYear)) {
                    twoLevelGraphData.getOneLevelGraphDataList().get(index - 1).setHoliday(true);
                    break;
                }
            }
        }

        // The adapter receives this fragment and the trimmed currency. The layout manager refuses
        // horizontal scrolling, so a swipe cannot change the month. Only scrollToPosition from the
        // arrow listeners does, which keeps departPosition equal to the month on screen.
        departAdapter = new GraphDepartTwoLevelDataAdapter(departGraphData, getContext(), this, currency);
        departRecyclerView.setAdapter(departAdapter);
        departRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // With no prices there are no buckets, and the header text is left unset.
        if (departGraphData.size() > 0) {
            departDateText.setText(departGraphData.get(0).getMonthYear());
        }

        // After 100 ms, walks the depart list to MainActivity.selectedItemPosition by simulating
        // arrow clicks, one month per click. The listeners are attached further down in this
        // method, which finishes on the main thread before the posted runnable can run. E.g. going
        // from 0 to target 2 takes two right clicks and leaves departPosition at 2. Without an
        // activity the target is 0, and clicks past either end do nothing because of the arrow
        // guards.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                int targetPosition = 0;
                if (getActivity() != null) {
                    targetPosition = ((MainActivity) getActivity()).selectedItemPosition;
                }
                if (departPosition < targetPosition) {
                    int moveCount = targetPosition - departPosition;
                    for (int i = 0; i < moveCount; i++) {
                        departRightArrow.performClick();
                    }
                } else {
                    int moveCount = departPosition - targetPosition;
                    for (int i = 0; i < moveCount; i++) {
                        departLeftArrow.performClick();
                    }
                }
            }
        }, 100);

        // Builds the return buckets and adapter. It must come after the return views are found and
        // the holidays and currency are loaded, because it uses all of them.
        filterReturnLowGraphData2();

        departLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves back one month unless already on the first; the pre-decrement updates
                // departPosition before the scroll and header text use it.
                if (departPosition != 0) {
                    if (departGraphData.size() > departPosition - 1) {
                        departRecyclerView.scrollToPosition(--departPosition);
                        departDateText.setText(departGraphData.get(departPosition).getMonthYear());
                    }
                }
            }
        });

        departRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves forward one month unless already on the last. With an empty list the
                // second check fails, so nothing moves.
                if (departPosition != departGraphData.size() - 1) {
                    if (departGraphData.size() > departPosition + 1) {
                        departRecyclerView.scrollToPosition(++departPosition);
                        departDateText.setText(departGraphData.get(departPosition).getMonthYear());
                    }
                }
            }
        });

        // Same stepping rules as the depart arrows, applied to returnPosition and returnGraphData.
        returnLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (returnPosition != 0) {
                    if (returnGraphData.size() > returnPosition - 1) {
                        returnRecyclerView.scrollToPosition(--returnPosition);
                        returnDateText.setText(returnGraphData.get(returnPosition).getMonthYear());
                    }
                }
            }
        });

        returnRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (returnPosition != returnGraphData.size() - 1) {
                    if (returnGraphData.size() > returnPosition + 1) {
                        returnRecyclerView.scrollToPosition(++returnPosition);
                        returnDateText.setText(returnGraphData.get(returnPosition).getMonthYear());
                    }
                }
            }
        });

        // Copies the departure and return dates held on MainActivity into searchInfo through
        // ConstantHelper.formatDate. For a direct search or a one-way trip it asks the callback to
        // search at once; otherwise it hands over to the next step.
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInfo.setDepartureDate(ConstantHelper.formatDate(((MainActivity) getActivity()).selectedTravelDate));
                searchInfo.setReturnDate(ConstantHelper.formatDate(((MainActivity) getActivity()).selectedGraphDate));
                if (ConstantHolder.isDirectSearch() || isOneWay) {
                    callback.proceedToSearch(searchInfo);
                } else {
                    callback.proceedToNextStep(searchInfo);
                }
            }
        });

        return rootView;
    }

    /**
     * Parses both strings with monthYearFormat and returns their chronological comparison. If
     * either string fails to parse, the error is logged and the pair counts as equal (0).
     */
    private int compareDates(String date1, String date2) {
        int result = 0;
        Date convertedDate = null;
        Date todayDate = null;
        try {
            convertedDate = monthYearFormat.parse(date1);
            todayDate = monthYearFormat.parse(date2);
            result = convertedDate.compareTo(todayDate);
            return result;
        } catch (ParseException e) {
            LogHelper.error("GraphFragmentRevamp, compare(String, String), ParseException: " + e.getMessage());
        }

        return  0;
    }

    /**
     * Runs the depart pipeline of onCreateView on returnPrices and returnGraphData: group priced
     * days by month, pad each month to 31 slots, flag out-of-month days, price spread, lowest
     * fare, weekends and holidays. It differs in passing isReturnSelectable to the return adapter
     * and in its delayed jump, which targets MainActivity.returnMonthPosition and returns early
     * when the fragment has no activity.
     */
    private void filterReturnLowGraphData2() {
        List<String> monthYearList = new ArrayList<>();
        List<OneLevelGraphData> dayDataList = new ArrayList<>();

        for (String key : returnPrices.keySet()) {
            String monthYear = null;
            String day = null;
            try {
                Date date = isoDateFormat.parse(key);
                monthYear = monthYearFormat.format(date);
                date = isoDateFormat.parse(key);
                day = dayOfMonthFormat.format(date);
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterReturnLowGraphData(), ParseException: " + e.getMessage());
            }

            OneLevelGraphData oneLevelGraphData = new OneLevelGraphData();
            oneLevelGraphData.setMonthYear(monthYear);
            oneLevelGraphData.setDate(day);
            oneLevelGraphData.setPrice(Double.parseDouble(returnPrices.get(key)));
            oneLevelGraphData.setExists(true);
            dayDataList.add(oneLevelGraphData);

            if (!monthYearList.contains(monthYear)) {
                monthYearList.add(monthYear);
            }
        }

        Collections.sort(monthYearList, new GraphFragmentRevamp());
        Collections.sort(dayDataList, new Comparator<OneLevelGraphData>() {

            @Override
            public int compare(OneLevelGraphData s1, OneLevelGraphData s2) {
                return s1.getDate().compareTo(s2.getDate());
            }
        });

        // Clearing first makes a repeated call rebuild the return buckets instead of appending to
        // the previous ones.
        returnGraphData.clear();
        for (String monthYear : monthYearList) {
            TwoLevelGraphData twoLevelGraphData = new TwoLevelGraphData();
            twoLevelGraphData.setMonthYear(monthYear);
            returnGraphData.add(twoLevelGraphData);
        }

        for (OneLevelGraphData oneLevelGraphData : dayDataList) {
            for (TwoLevelGraphData twoLevelGraphData : returnGraphData) {
                if (twoLevelGraphData.getMonthYear().equals(oneLevelGraphData.getMonthYear())) {
                    if (twoLevelGraphData.getOneLevelGraphDataList().size() > 0) {
                        if (!twoLevelGraphData.getOneLevelGraphDataList().get(0).getDate().equals("01")) {
                            int date = Integer.parseInt(twoLevelGraphData.getOneLevelGraphDataList().get(0).getDate());
                            for (int i = 1; i < date; i++) {
                                OneLevelGraphData spaceOneLevelGraphData = new OneLevelGraphData();
                                String dd = "";
                                if (i < 10) {
                                    dd = "0" + i;
                                } else {
                                    dd = i + "";
                                }

                                spaceOneLevelGraphData.setDate(dd);
                                twoLevelGraphData.getOneLevelGraphDataList().add(i - 1, spaceOneLevelGraphData);
                            }
                        }
                    }

                    twoLevelGraphData.getOneLevelGraphDataList().add(oneLevelGraphData);
                    break;
                }
            }
        }

        // Same 31-slot normalisation and month-length flags as the depart pass, so slot index - 1
        // is the day here too.
        for (int i = 0; i < returnGraphData.size(); i++) {
            for (int j = 1; j <= 31; j++) {

                if (j <= returnGraphData.get(i).getOneLevelGraphDataList().size()) {
                    int date = Integer.parseInt(returnGraphData.get(i).getOneLevelGraphDataList().get(j - 1).getDate());

                    OneLevelGraphData space = new OneLevelGraphData();

                    if (date != j) {
                        String dd = "";

                        if (j < 10) {
                            dd = "0" + j;
                        } else {
                            dd = j + "";
                        }

                        space.setDate(dd);
                        returnGraphData.get(i).getOneLevelGraphDataList().add(j - 1, space);
                    }
                } else {
                    OneLevelGraphData oneLevelGraphData = new OneLevelGraphData();
                    String dd = "";

                    if (j < 10) {
                        dd = "0" + j;
                    } else {
                        dd = j +"";
                    }

                    oneLevelGraphData.setDate(dd);
                    returnGraphData.get(i).getOneLevelGraphDataList().add(j - 1, oneLevelGraphData);
                }
            }

            //Check to see if month has 31 days.
            int yearValue = 0;
            int monthValue = 0;
            try {
                Date date = monthYearFormat.parse(returnGraphData.get(i).getMonthYear());
                yearValue = Integer.parseInt(yearFormat.format(date));
                date = monthYearFormat.parse(returnGraphData.get(i).getMonthYear());
                monthValue = Integer.parseInt(monthFormat.format(date));
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterReturnLowGraphData(), ParseException: " + e.getMessage());
            }

            Calendar cal = new GregorianCalendar(yearValue, monthValue -1, 1);
            int dateCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int j = 1; j <= 31; j++) {

                if (j <= dateCount) {
                    returnGraphData.get(i).getOneLevelGraphDataList().get(j - 1).setDateExistsForThisMonth(true);
                } else {
                    returnGraphData.get(i).getOneLevelGraphDataList().get(j - 1).setDateExistsForThisMonth(false);
                }
            }
        }

        //Check price hike.
        for (TwoLevelGraphData twoLevelGraphData : returnGraphData) {
            double highestPrice = 0d, firstPrice = 0d;
            boolean priceDifferent = false, isFirst = true;
            for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                if (oneLevelGraphData.getPrice() > highestPrice) {
                    highestPrice = oneLevelGraphData.getPrice();
                    if (isFirst) {
                        firstPrice = oneLevelGraphData.getPrice();
                        isFirst = false;
                    }
                }
                if (firstPrice != oneLevelGraphData.getPrice() &&
                        oneLevelGraphData.isDateExistsForThisMonth() &&
                        oneLevelGraphData.getPrice() != 0d) {
                    priceDifferent = true;
                }
            }
            twoLevelGraphData.setHighestPrice(highestPrice);
            twoLevelGraphData.setPriceDifferent(priceDifferent);
        }

        //Find lowest fare for each month.
        for (TwoLevelGraphData twoLevelGraphData : returnGraphData) {

            double lowestPrice = 0d;

            boolean isFirst = true;
            for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                String day = null;
                try {
                    Date date = longDateFormat.parse(oneLevelGraphData.getDate() + " " + twoLevelGraphData.getMonthYear());
                    day = dayOfWeekFormat.format(date);
                } catch (ParseException e) {
                    LogHelper.error("GraphFragmentRevamp, filterReturnLowGraphData(), ParseException: " + e.getMessage());
                }

                if (day.equalsIgnoreCase("sat") || day.equalsIgnoreCase("sun")) {
                    oneLevelGraphData.setSatorSun(true);
                }

                if (oneLevelGraphData.isExists()) {
                    if (isFirst) {
                        lowestPrice = oneLevelGraphData.getPrice();
                        isFirst = false;
                    }
                    if (oneLevelGraphData.getPrice() < lowestPrice) {
                        lowestPrice = oneLevelGraphData.getPrice();
                    }
                }
            }

            for (OneLevelGraphData oneLevelGraphData : twoLevelGraphData.getOneLevelGraphDataList()) {
                if (oneLevelGraphData.getPrice() == lowestPrice) {
                    oneLevelGraphData.setLowestFare(true);
                }
            }
        }

        //Set public holiday
        for (CalendarHolidayModel calendarHolidayModel : holidays) {
            Date date = null;
            try {
                date = isoDateFormat.parse(calendarHolidayModel.getDateStart());
            } catch (ParseException e) {
                LogHelper.error("GraphFragmentRevamp, filterReturnLowGraphData(), ParseException: " + e.getMessage());
            }

            int index = Integer.parseInt(dayOfMonthFormat.format(date));
            String monthYear = monthYearFormat.format(date);
            for (TwoLevelGraphData twoLevelGraphData : returnGraphData) {
                if (twoLevelGraphData.getMonthYear().equals(monthYear)) {
                    twoLevelGraphData.getOneLevelGraphDataList().get(index - 1).setHoliday(true);
                    break;
                }
            }
        }

        // Built like the depart adapter, with isReturnSelectable as an extra argument.
        returnAdapter = new GraphReturnTwoLevelDataAdapter(returnGraphData, getContext(), this, currency, isReturnSelectable);
        returnRecyclerView.setAdapter(returnAdapter);
        returnRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        if (returnGraphData.size() > 0) {
            returnDateText.setText(returnGraphData.get(0).getMonthYear());
        }

        // The return arrow listeners are attached in onCreateView after this method returns, still
        // before this runnable runs 100 ms later, so the simulated clicks reach them.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                int targetPosition = ((MainActivity) getActivity()).returnMonthPosition;

                if (returnPosition < targetPosition) {
                    int moveCount = targetPosition - returnPosition;
                    for (int i = 0; i < moveCount; i++) {
                        returnRightArrow.performClick();
                    }
                } else {
                    int moveCount = returnPosition - targetPosition;
                    for (int i = 0; i < moveCount; i++) {
                        returnLeftArrow.performClick();
                    }
                }
            }
        }, 100);
    }

    /**
     * Takes the first key returned by keys() and copies every entry of the object under it into a
     * new map, mapping each date key to its value read as a string. If a JSONException is thrown,
     * it is logged and the map comes back with whatever entries were copied so far, possibly none.
     */
    private static HashMap<String, String> parsePriceMap(String priceInfoJson) {
        HashMap<String, String> priceMap = new HashMap<>();
        try {
            JSONObject object = new JSONObject(priceInfoJson);
            Iterator keys = object.keys();
            String firstKey = (String) keys.next();
            JSONObject pricesByDate = object.getJSONObject(firstKey);
            Iterator dateKeys = pricesByDate.keys();
            while (dateKeys.hasNext()) {
                String dateKey = (String) dateKeys.next();
                priceMap.put(dateKey, pricesByDate.getString(dateKey));
            }
        } catch (JSONException exception) {
            LogHelper.error("GraphFragmentRevamp, prepareDatePrice(String), JSONException: " + exception.getMessage());
        }

        return priceMap;
    }

    /**
     * Does nothing unless the fragment is added, which keeps getActivity and getString usable. The
     * button reads continue once MainActivity holds a return date, and next otherwise. Once a
     * travel date exists, the notice shows the low-fare statement with "[currency]" replaced by
     * the trimmed code and the button appears; without one, the notice is blank and the button is
     * gone.
     */
    public final void refreshFooterViews() {
        if (isAdded()) {
            if (((MainActivity) getActivity()).selectedGraphDate == null) {
                nextButton.setText(getString(R.string.date_selection_button_next).toUpperCase());
            } else {
                nextButton.setText(getString(R.string.button_continue).toUpperCase());
            }

            if (((MainActivity) getActivity()).selectedTravelDate != null) {
                String lowFareStatement = getString(R.string.date_selection_low_fare_statement);
                lowFareStatement = lowFareStatement.replace("[currency]", currency);
                lowFareNotice.setText(lowFareStatement);
                nextButton.setVisibility(View.VISIBLE);
            } else {
                lowFareNotice.setText("");
                nextButton.setVisibility(View.GONE);
            }
        }
    }
}
