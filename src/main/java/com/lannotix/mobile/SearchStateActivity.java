/*
 * Lets the user pick a country, a state or a station from a searchable list and hands the choice
 * back to the caller as an activity result. onCreate reads the launch extras and picks a mode.
 * Type 1 shows countries fetched through FirebaseHelper, or, with province set, states parsed from
 * the stateList extra. Any other type shows stations: either the destinations for departCode or
 * all origin codes. Each station code is looked up on its own, and a shared countdown makes sure
 * the list is sorted, grouped and shown only after every lookup has answered. showStations and
 * showCountries bind the adapter, an item click that builds the result bundle, and a text watcher
 * that filters the list as the user types.
 */
package com.lannotix.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.lannotix.adapter.PopUpListView;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.model.CountryModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.PinyinUtils;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchStateActivity extends CustomActivity {
    AQuery aQuery;
    SQLHelperLocalize dbHelper;
    /**
     * Mode selector read from the type extra: 1 means the country or state picker, and any other
     * value means the station picker.
     */
    int type;
    /**
     * Passed back unchanged in every result bundle, so the caller can tell which of its views
     * started this pick.
     */
    int viewId;
    List<CountryModel> countryList;

    /**
     * In country mode this switches the source to the stateList extra instead of FirebaseHelper,
     * makes the result key the state code, and makes filtering match state code and local name.
     */
    boolean province;
    /**
     * When set, the adapter shows phone codes and each country result also carries a phoneCode
     * extra.
     */
    boolean phoneCode;

    /**
     * Stations gathered from the lookups. The search watcher filters this field, so whatever it
     * holds at typing time decides what can be found.
     */
    List<StationModel> stations;
    int stationType;
    /**
     * A non-empty value switches the station picker to destinations served from this departure
     * code.
     */
    String departCode = "";
    /**
     * Read once before any lookup starts, because the lookup callbacks use it to decide whether to
     * store a pinyin form for searching.
     */
    boolean usePinyin;


    String pendingText = "";
    /**
     * Number of station lookups still outstanding. It is null until a route list arrives, then set
     * to the count of non-blank codes and decremented once per finished lookup.
     */
    AtomicInteger pendingCount = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airasia_search_state);
        dbHelper = SQLHelperLocalize.getInstance(this, true, ConstantHelper.getDatabaseName(this, null));
        aQuery = new AQuery(this);
        Bundle bundle = getIntent().getExtras();
        initViews();
        setupToolbar();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            viewId = bundle.getInt("viewId", 0);
            stationType = bundle.getInt("stationType", 0);
            departCode = bundle.getString("departCode", "");
            province = bundle.getBoolean("province", false);
            phoneCode = bundle.getBoolean("phoneCode", false);

            if (province) {
                try {

                    // A missing stateList gives an empty list. Invalid JSON is only logged and
                    // leaves countryList null, which the province branch below replaces with an
                    // empty list.
                    if (bundle.containsKey("stateList")) {
                        //get current state list
                        countryList = JSonHelper.parseCountries(new JSONObject(bundle.getString("stateList", "")));
                    } else
                        countryList = new ArrayList<>();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        aQuery.id(R.id.show_loading_gen_content).visible();

        usePinyin = ConstantHelper.isPinyinEnabled(this.getApplicationContext());
        if (type == 1) {
            if (!province) {
                FirebaseHelper.getCountryList(this, new FirebaseCallBack() {
                    @Override
                    public void onResult(boolean status, Object result) {
                        List<CountryModel> models = (List<CountryModel>) result;
                        showCountries(models);
                        showStatus(getString(R.string.search_country_title));
                    }
                });
            } else {
                showStatus(getString(R.string.search_state_title));
                if (countryList == null)
                    countryList = new ArrayList<>();
                showCountries(countryList);
            }
        } else { //show station list
            // A null or empty departure code falls through to the full origin list.
            if (departCode != null && departCode.length() > 0) {
                loadDestinations(departCode);

                showStatus(getString(R.string.search_destination));
            } else {
                showStatus(getString(R.string.search_origin_title));
                FirebaseHelper.getStationRouteList(this, new FirebaseCallBack() {
                    @Override
                    public void onResult(boolean status, Object result) {
                        List<String> stationRouteList = (List<String>) result;
                        stations = new ArrayList<>();

                        // The counter starts at the count of non-blank codes, since blank codes
                        // are skipped below.
                        pendingCount = new AtomicInteger(countValidCodes(stationRouteList));
                        // With no valid codes, no lookup will ever decrement the counter, so the
                        // empty list is shown right away.
                        if (pendingCount.get() == 0)
                            showStations(stations, false);
                        for (final String stationCode : stationRouteList) {
                            if (stationCode == null || stationCode.trim().length() <= 0)
                                continue;
                            FirebaseHelper.getStationByCode(SearchStateActivity.this, stationCode, new FirebaseCallBack() {
                                @Override
                                public void onResult(boolean status, Object result) {
                                    final StationModel stationRoute = (StationModel) result;

                                    // A name counts as usable only when it is non-null, not blank
                                    // and not the literal text "null". Otherwise the same code is
                                    // fetched a second time.
                                    if (stationRoute.getName() != null && stationRoute.getName().trim().length() > 0 && !stationRoute.getName().equals("null")) {
                                        if (usePinyin) {
                                            String pinyin = PinyinUtils.toPinyin(stationRoute.getName().trim());
                                            // A failed conversion is stored as an empty string
                                            // rather than null.
                                            if (pinyin == null)
                                                pinyin = "";
                                            LogHelper.debug("Station pinyin convert: " + stationRoute.getName().trim() + " = " + pinyin);
                                            stationRoute.pinyin = pinyin;
                                        }
                                        stations.add(stationRoute);
                                        // On each path a code reaches onOriginLookupDone exactly
                                        // once, here or after the second lookup, which keeps the
                                        // countdown in step with countValidCodes.
                                        onOriginLookupDone();
                                    } else {
                                        FirebaseHelper.getStationByCode(SearchStateActivity.this, stationCode, new FirebaseCallBack() {
                                            @Override
                                            public void onResult(boolean status, Object result) {
                                                StationModel stationModel = (StationModel) result;
                                                // The second result only lends its name to the first
                                                // model. A station still unnamed after it is
                                                // dropped, but the countdown still moves.
                                                addStationIfNamed(stations, stationRoute, stationModel);
                                                onOriginLookupDone();
                                            }
                                        });
                                    }

                                }
                            });
                        }


                    }
                });
            }
        }


        // Tapping the search bar clears its focus and then opens the keyboard for it.
        aQuery.id(R.id.search_bar).getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                aQuery.id(R.id.search_bar).getEditText().clearFocus();

                showKeyboard(aQuery.id(R.id.search_bar).getEditText());

            }
        });
    }

    /**
     * Copies a usable name from the second lookup onto the first model and adds that first model.
     * For example, a route model with a blank name plus a second model named X gives the route
     * model, renamed X, in the list. A null or unnamed second result adds nothing.
     */
    private void addStationIfNamed(List<StationModel> validStations, StationModel stationRoute, StationModel stationModel) {
        if (stationModel == null)
            return;
        LogHelper.debug("Get Station " + stationModel.getCode() + " get Name " + stationModel.getName());
        if (stationModel.getName() != null &&
                stationModel.getName().trim().length() > 0 && !stationModel.getName().equals("null")) {
            stationRoute.setName(stationModel.getName());
            validStations.add(stationRoute);
            LogHelper.debug("Get Station from Mapping");
        }
    }

    /**
     * Counts down once per finished origin station lookup, including any second lookup. The list
     * is grouped and shown only when the counter reaches zero, after the last lookup has arrived.
     */
    private void onOriginLookupDone() {
        // At zero, the stations field is replaced by the grouped list, headers included, so later
        // filtering searches that grouped list. An empty grouped list skips showStations.
        if (pendingCount.decrementAndGet() == 0) {
            stations = groupStations(stations);
            if (stations != null && stations.size() > 0) {
                LogHelper.debug("Header Created " + stations.get(0).getName());
                showStations(stations, false);
            }
        }
    }

    /**
     * Counts codes that are non-null and not blank after trimming. For example, KUL, "", null, " "
     * and BKK give 2.
     */
    private int countValidCodes(List<String> codes) {
        int count = 0;
        for (String code : codes)
            if (code != null && code.trim().length() > 0)
                count++;
        return count;
    }

    /**
     * Walks a list already sorted by sort name and inserts a header, named by the first character,
     * each time that character changes (case ignored). For example, Bali, Bangkok, Cebu gives
     * header B, Bali, Bangkok, header C, Cebu. Entries already flagged as headers are copied
     * without starting a new group.
     */
    public List<StationModel> addLetterHeaders(List<StationModel> stations) {
        String tmpHead = "";
        List<StationModel> tmpList = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            StationModel stationModel = stations.get(i);

            String firstLetter = String.valueOf(stationModel.getSortName().charAt(0));

            if (!stationModel.isHeader()) {
                if (!tmpHead.equalsIgnoreCase(String.valueOf(firstLetter))) {
                    StationModel s = new StationModel();
                    s.setHeader(true);
                    s.setName(firstLetter);
                    tmpList.add(s);
                    tmpHead = String.valueOf(firstLetter);
                }
            }

            tmpList.add(stationModel);


        }
        return tmpList;
    }

    /**
     * Sorts the given list in place by sort name, then splits the stations field into popular and
     * other entries. Returns the popular header and popular stations first, then the rest under
     * letter headers. A null or empty list gives a new empty list.
     */
    public List<StationModel> groupStations(List<StationModel> stations) {
        if (stations != null && stations.size() > 0) {
            //sort list first
            Collections.sort(stations, new Comparator<StationModel>() {
                @Override
                public int compare(StationModel lhs, StationModel rhs) {
                    return compareByName(lhs, rhs);
                }

                public int compareByName(StationModel lhs, StationModel rhs) {
                    return lhs.getSortName().compareTo(rhs.getSortName());
                }
            });
            // Popular codes come from the local database. Matching ignores case and never treats a
            // header entry as popular.
            List<String> natStations = dbHelper.getPopularStations();
            List<StationModel> popStations = new ArrayList<>();
            List<StationModel> normStations = new ArrayList<>();
            List<StationModel> tmpList = new ArrayList<>();
            for (int i = 0; i < this.stations.size(); i++) {
                StationModel stationModel = this.stations.get(i);

                boolean popular = false;
                if (stationModel.getCode() != null && stationModel.getCode().length() > 0) {
                    for (int j = 0; j < natStations.size(); j++) {
                        if (!stationModel.isHeader() && stationModel.getCode().equalsIgnoreCase(natStations.get(j))) {
                            popStations.add(stationModel);
                            popular = true;
                            break;
                        }
                    }
                }
                if (!popular)
                    normStations.add(stationModel);
            }

            // The popular header is added only when at least one station matched, so a list with
            // no popular codes starts directly with the letter groups.
            if (popStations != null && popStations.size() > 0) {
                StationModel pH = new StationModel();
                pH.setHeader(true);
                pH.setName(getString(R.string.home_popular_airport_title));
                tmpList.add(pH);
                tmpList.addAll(popStations);


            }
            tmpList.addAll(addLetterHeaders(normStations));


            return tmpList;
        } else
            return new ArrayList<>();

    }

    /**
     * Province-mode filter: case-insensitive substring match on state code or local name, keeping
     * input order. For example, text "SE" keeps any state whose code or local name contains "se".
     */
    public List<CountryModel> filterCountriesByCode(List<CountryModel> countries, String text) {
        List<CountryModel> tmp = new ArrayList<>();
        text = text.toLowerCase();
        LogHelper.debug("filter country!");
        for (int i = 0; i < countries.size(); i++) {
            CountryModel countryModel = countries.get(i);
            if (countryModel.getStateCode().toLowerCase().contains(text) || countryModel.getLocalName().toLowerCase().contains(text))
                tmp.add(countryModel);
        }
        return tmp;
    }

    /**
     * Country-mode filter: case-insensitive substring match on name or phone code, so typing
     * digits can find a country by its phone code.
     */
    public List<CountryModel> filterCountriesByName(List<CountryModel> countries, String text) {
        List<CountryModel> tmp = new ArrayList<>();
        text = text.toLowerCase();
        LogHelper.debug("filter country!");
        for (int i = 0; i < countries.size(); i++) {
            CountryModel countryModel = countries.get(i);
            if (countryModel.getName().toLowerCase().contains(text) || countryModel.getPhoneCode().toLowerCase().contains(text))
                tmp.add(countryModel);
        }
        return tmp;
    }

    public void showStations(List<StationModel> stations, boolean withDividers) {

        PopUpListView adapter = new PopUpListView(aQuery.id(R.id.list).getView(), stations, this, 3);

        aQuery.id(R.id.list).getListView().setAdapter(adapter);
        aQuery.id(R.id.list).getListView().setFastScrollEnabled(true);
        aQuery.id(R.id.list).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopUpListView adapter = (PopUpListView) parent.getAdapter();
                final StationModel item = (StationModel) adapter.getItem(position);
                // Header rows are not choices, so a tap on one does nothing.
                if (item.isHeader())
                    return;
                dbHelper.addPopularStation(item.getCode());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("key", item.getCode());
                bundle.putString("name", item.getName());
                // isStation is true only for station type 0.
                bundle.putBoolean("isStation", item.getStationType() == 0);
                bundle.putInt("viewId", viewId);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                prepareResult();
                finish();
            }
        });

        aQuery.id(R.id.search_bar).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                List<StationModel> tmp = new ArrayList<>();
                // Cleared text restores the stations field as the full list. Any other text
                // filters that field.
                if (s.length() <= 0) {
                    List<StationModel> baks = SearchStateActivity.this.stations;
                    tmp = baks;
                } else {
                    LogHelper.debug("Get From conn (filter)");
                    tmp = filterStations(SearchStateActivity.this.stations, String.valueOf(s));

                }


                // An empty match leaves the shown list as it was rather than emptying it.
                if (tmp != null && tmp.size() > 0) {
                    PopUpListView adapter = (PopUpListView) aQuery.id(R.id.list).getListView().getAdapter();
                    adapter.updateStations(tmp);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showCountries(List<CountryModel> countries) {

        PopUpListView adapter = new PopUpListView(aQuery.id(R.id.list).getView(), this, countries, 2);

        adapter.setShowPhoneCode(phoneCode);
        aQuery.id(R.id.list).getListView().setAdapter(adapter);
        aQuery.id(R.id.list).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopUpListView adapter = (PopUpListView) parent.getAdapter();
                final CountryModel item = (CountryModel) adapter.getItem(position);


                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // In province mode the result key is the state code, otherwise the country code.
                // Name and viewId go back in both modes.
                String key = province ? item.getStateCode() : item.getCountryCode();
                LogHelper.debug("State Key: " + item.getCountryCode() + " : " + item.getStateCode());
                bundle.putString("key", key);
                bundle.putString("name", item.getName());
                bundle.putInt("viewId", viewId);
                if (phoneCode)
                    bundle.putString("phoneCode", item.getPhoneCode());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                prepareResult();


                finish();
            }
        });

        aQuery.id(R.id.search_bar).getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Each text change fetches the country list again and filters the fresh result. In
                // province mode the fetched list is not used and countryList is filtered instead.
                FirebaseHelper.getCountryList(SearchStateActivity.this, new FirebaseCallBack() {
                    @Override
                    public void onResult(boolean status, Object result) {


                        LogHelper.debug("Get Country List From db");
                        List<CountryModel> countryModels = (List<CountryModel>) result;
                        List<CountryModel> tmp = new ArrayList<>();
                        if (!province) {
                            // In country mode, cleared text restores the full fetched list.
                            if (s.length() <= 0) {
                                LogHelper.debug("Get Country List From fb");
                                PopUpListView adapter = (PopUpListView) aQuery.id(R.id.list).getListView().getAdapter();
                                adapter.updateCountries(countryModels);
                            } else {
                                LogHelper.debug("Get From db (Filter)");
                                tmp = filterCountriesByName(countryModels, String.valueOf(s));
                                // As with stations, a filter with no matches keeps the current
                                // list on screen.
                                if (tmp != null && tmp.size() > 0) {

                                    PopUpListView adapter = (PopUpListView) aQuery.id(R.id.list).getListView().getAdapter();
                                    adapter.updateCountries(tmp);
                                }
                            }
                        } else if (province) {
                            // Cleared text in province mode shows the full countryList again.
                            if (s.length() <= 0) {
                                List<CountryModel> baks = countryList;
                                tmp = baks;
                            } else {
                                tmp = filterCountriesByCode(countryList, String.valueOf(s));

                            }


                            if (tmp != null && tmp.size() > 0) {
                                PopUpListView adapter = (PopUpListView) aQuery.id(R.id.list).getListView().getAdapter();
                                adapter.updateCountries(tmp);
                            }
                        }

                    }
                });


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the route codes for the departure code and looks up each station once. Unlike the
     * origin path there is no second lookup, so an unnamed station is dropped at once but is still
     * counted down.
     */
    private void loadDestinations(String departCode) {




        FirebaseHelper.getStationRoutes(this, departCode, new FirebaseCallBack() {
            @Override
            public void onResult(boolean status, Object result) {
                List<String> stationRouteList = (List<String>) result;
                stations = new ArrayList<>();

                pendingCount = new AtomicInteger(countValidCodes(stationRouteList));
                if (pendingCount.get() == 0)
                    showStations(stations, true);
                for (final String stationCode : stationRouteList) {
                    if (stationCode == null || stationCode.trim().length() <= 0)
                        continue;
                    FirebaseHelper.getStationByCode(SearchStateActivity.this, stationCode, new FirebaseCallBack() {
                        @Override
                        public void onResult(boolean status, Object result) {
                            StationModel stationRoute = (StationModel) result;
                            if (stationRoute.getName() != null && stationRoute.getName().trim().length() > 0 && !stationRoute.getName().equals("null")) {
                                LogHelper.debug("Add Station Destination " + stationRoute.getName());
                                if (usePinyin) {
                                    String pinyin = PinyinUtils.toPinyin(stationRoute.getName().trim());
                                    if (pinyin == null)
                                        pinyin = "";
                                    LogHelper.debug("Station pinyin convert: " + stationRoute.getName().trim() + " = " + pinyin);
                                    stationRoute.pinyin = pinyin;
                                }
                                stations.add(stationRoute);
                            }

                            if (pendingCount.decrementAndGet() == 0) {
                                // Here the grouped list goes only to the adapter. The stations
                                // field keeps the flat list, now sorted in place, and that flat
                                // list is what the search watcher filters.
                                List<StationModel> tmpList = groupStations(stations);
                                showStations(tmpList, (SearchStateActivity.this.departCode != null
                                        && SearchStateActivity.this.departCode.length() > 0));
                            }

                        }
                    });
                }


            }
        });


    }

    /**
     * Keeps stations whose pinyin, name, sort name, alias or code contains the text, ignoring case
     * and skipping null fields. For example, "kul" matches a station coded KUL even when its name
     * does not contain it.
     */
    public List<StationModel> filterStations(List<StationModel> stations, String text) {
        List<StationModel> tmp = new ArrayList<>();
        StationModel stationModel;
        LogHelper.debug("filter station!");
        text = text.toLowerCase();
        for (int i = 0; i < stations.size(); i++) {
            stationModel = stations.get(i);
            if ((stationModel.getPinyin() != null && stationModel.getPinyin().toLowerCase().contains(text))
                    || (stationModel.getName() != null && stationModel.getName().toLowerCase().contains(text))
                    || (stationModel.getSortName() != null && stationModel.getSortName().toLowerCase().contains(text))
                    || (stationModel.getAlias() != null && stationModel.getAlias().toLowerCase().contains(text))
                    || (stationModel.getCode() != null && stationModel.getCode().toLowerCase().contains(text)))
                tmp.add(stationModel);
        }
        return tmp;
    }


    @Override
    protected void onDestroy() {
        // Closes the database helper obtained in onCreate when the activity is torn down.
        super.onDestroy();
        if (dbHelper != null)
            dbHelper.close();
    }
}
