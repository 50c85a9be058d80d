/*
 * Lets the user choose a departure and an arrival station in two text fields above a list of
 * stations, then hands the pair to the static callback and pops itself off the back stack once
 * both ends are set. The isOrigin flag says which end is being chosen. The list shows one of two
 * things: every known station grouped by first letter, or, once the other end is known, the routes
 * fetched for it with duration and stop labels. Typing runs a delayed local database search that
 * narrows the loaded list, and the filter dialog narrows it by a duration range and a stops
 * choice. allRoutes holds the last full list, filteredRoutes the last search subset, and
 * stationMap the shared StationModel objects that the list entries point to.
 */
package com.lannotix.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.OnRouteClickListener;
import com.lannotix.callback.OnSearchFlightInteractionsCallback;
import com.lannotix.callback.OnStationsFiltersDialogConfirmClick;
import com.lannotix.dialog.StationsFilterDialog;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.NearByAirportsModel;
import com.lannotix.model.NewStationRoute;
import com.lannotix.model.RouteStationDataModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.RecyclerViewFastScroller;
import com.lannotix.util.SQLHelperLocalize;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchStationFragment extends BaseFragment implements OnRouteClickListener, View.OnClickListener,
        OnStationsFiltersDialogConfirmClick {

    /**
     * Opened in onCreate. It holds the stored nearby-airport JSON and the last saved departure and
     * arrival keys, which onRouteClick compares against before clearing cached data.
     */
    public SharedPreferences prefs;

    /**
     * Source of stations: getAllStations fills stationMap in onCreate, and searchStations serves
     * the delayed typing search.
     */
    private SQLHelperLocalize localizeDb;

    public TextInputEditText originEditText, destinationEditText;

    private TextInputLayout originInputLayout, destinationInputLayout;

    /**
     * Routes of the station last picked for each field; goToSearchEngineScreen passes on only
     * arrivalRoute.
     */
    private NewStationRoute departureRoute, arrivalRoute;

    private ImageButton swapButton;

    /**
     * Layout used while the origin field is active, cloned from the container as first inflated.
     */
    private ConstraintSet originFocusConstraints;

    /**
     * Layout used while the destination field is active, built from a separate inflation in
     * onCreateView.
     */
    private ConstraintSet destinationFocusConstraints;

    private ConstraintLayout containerLayout;

    /**
     * ChangeBounds transition used for every switch between the two constraint sets. The result
     * list's children are excluded, so its rows are not animated.
     */
    private Transition boundsTransition;

    /**
     * Set in onResume when it calls showActionBar, so that onDetach calls hideActionBar again.
     */
    private boolean hasHiddenActionBar;

    private RecyclerView resultsList;

    /**
     * Station key of the chosen origin, where empty means none. onRouteClick and the swap button
     * change it, and loadStationRoutes reads it to decide which routes to fetch.
     */
    public String originKey = "";

    public String destinationKey = "";

    private SearchStationAdapter adapter;

    /**
     * True while the origin is being chosen. It decides which end's routes are fetched, which
     * watcher reacts to typing, which field a list tap fills, and the wording of the title.
     */
    public boolean isOrigin;

    /**
     * All stations by key, filled once in onCreate. The StationModel values are shared with the
     * list entries, and displayRoutes and showAllStations rewrite their duration and stops text in
     * place.
     */
    private HashMap<String, StationModel> stationMap = new HashMap<>();

    /**
     * Nearby airports read from the preferences JSON, keyed by station code with a distance value;
     * null when nothing was stored.
     */
    private NearByAirportsModel nearbyAirports;

    /**
     * Static, so the listener given to the most recent newInstance call is the one every instance
     * reports to in goToSearchEngineScreen.
     */
    private static OnSearchFlightInteractionsCallback callback;

    /**
     * Created in onCreate on the calling thread's looper. It runs the delayed search, and
     * onDestroy removes the pending one.
     */
    private Handler handler;

    /**
     * Most recently scheduled search. Both text watchers share it, so a change in either field
     * cancels the other's pending search.
     */
    private Runnable searchRunnable;

    /**
     * Last complete list shown, including the nearby marker, nearby entries and letter tags. It is
     * the base list for applyFilters and filterRoutesBy.
     */
    ArrayList<RouteStationDataModel> allRoutes = new ArrayList<>();

    /**
     * Entries matched by the last typed search, cleared whenever a full list is loaded. When it is
     * not empty, applyFilters works on this subset instead of allRoutes.
     */
    ArrayList<RouteStationDataModel> filteredRoutes = new ArrayList<>();

    Button filtersButton;

    LinearLayout filtersContainer;

    /**
     * Default lower bound of the duration range, in hours. groupAndTagStations recomputes the
     * defaults from loaded data while no filter card is shown; rangeMin and rangeMax are the
     * user's current bounds.
     */
    private float rangeMinDefault = 0f;

    float rangeMaxDefault = 24f, rangeMin = 0f, rangeMax = 24f;

    /**
     * Current stops choice from the filter dialog; NO_SELECTION turns the stops test off.
     */
    ConstantHolder.STOPS_SELECTION_TYPE stopsSelection = ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION;

    /**
     * Card holding the active filter chips. While it is visible, loading new data does not reset
     * the range defaults.
     */
    CardView addedFiltersCard;

    /**
     * Which way the swap icon currently points, so that each tap rotates it back the other way.
     */
    boolean swapped = false;

    /**
     * Stores the listener in the static callback field and puts both station codes and the
     * starting mode into the arguments that onCreate reads back.
     */
    public static SearchStationFragment newInstance(String origin, String destination, boolean isOrigin,
            OnSearchFlightInteractionsCallback listener) {
        SearchStationFragment fragment = new SearchStationFragment();
        callback = listener;
        Bundle args = new Bundle();
        args.putString("originStationCode", origin);
        args.putString("destinationStationCode", destination);
        args.putBoolean("isOrigin", isOrigin);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            originKey = getArguments().getString("originStationCode");
            destinationKey = getArguments().getString("destinationStationCode");
            isOrigin = getArguments().getBoolean("isOrigin");
        }
        prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // An empty string means nothing was stored, and nearbyAirports then stays null.
        String json = prefs.getString("nearest_airport_model", "");
        if (!json.isEmpty()) {
            nearbyAirports = gson.fromJson(json, NearByAirportsModel.class);
        }
        handler = new Handler();
        localizeDb =
                SQLHelperLocalize.getInstance(ConstantHelper.getLocalizedContext(getActivity(), null));
        // If two stations share a key, the later one in the list wins.
        List<StationModel> list = localizeDb.getAllStations();
        stationMap.clear();
        for (int i = 0; i < list.size(); i++) {
            StationModel model = list.get(i);
            stationMap.put(model.getKey(), model);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_station_layout, container, false);

        originInputLayout = view.findViewById(R.id.text_input_layout_origin);
        destinationInputLayout = view.findViewById(R.id.text_input_layout_destination);

        originEditText = view.findViewById(R.id.edit_text_origin);
        destinationEditText = view.findViewById(R.id.edit_text_destination);

        filtersButton = view.findViewById(R.id.btn_filters);
        TextView filtersText = view.findViewById(R.id.text_filters);

        // The watchers are attached before the fields are filled below, so each setText runs them.
        // A formatted "Name (KEY)" text contains "(" and the watchers ignore it, as they do text
        // equal to the current key.
        originEditText.addTextChangedListener(originWatcher);
        destinationEditText.addTextChangedListener(destinationWatcher);

        filtersButton.setOnClickListener(this);
        filtersText.setOnClickListener(this);

        // A station of type 0 is shown as "Name (KEY)", any other type by name only, and an
        // unknown station by its raw key. In this branch the origin field is filled only when its
        // key is in stationMap, while the destination field falls back to the raw key.
        if (isOrigin) {
            if (AppUtils.isNotEmpty(originKey)) {
                if (stationMap != null && stationMap.containsKey(originKey)) {
                    StationModel station = stationMap.get(originKey);
                    if (station != null) {
                        if (station.getStationType() == 0) {
                            originEditText.setText(String.format("%s (%s)", station.getStationName(), station.getKey()));
                        } else {
                            originEditText.setText(station.getStationName());
                        }
                    } else {
                        originEditText.setText(originKey);
                    }
                }
            }

            if (AppUtils.isNotEmpty(destinationKey)) {
                StationModel station = stationMap.get(destinationKey);
                if (station != null) {
                    if (station.getStationType() == 0) {
                        destinationEditText
                                .setText(String.format("%s (%s)", station.getStationName(), station.getKey()));
                    } else {
                        destinationEditText.setText(station.getStationName());
                    }
                } else {
                    destinationEditText.setText(destinationKey);
                }
            }

        } else {
            // Mirror of the branch above with the roles of the two fields swapped.
            if (AppUtils.isNotEmpty(destinationKey)) {
                if (stationMap != null && stationMap.containsKey(destinationKey)) {
                    StationModel station = stationMap.get(destinationKey);
                    if (station != null) {
                        if (station.getStationType() == 0) {
                            destinationEditText
                                    .setText(String.format("%s (%s)", station.getStationName(), station.getKey()));
                        } else {
                            destinationEditText.setText(station.getStationName());
                        }
                    } else {
                        destinationEditText.setText(destinationKey);
                    }
                }
            }

            if (AppUtils.isNotEmpty(originKey)) {
                StationModel station = stationMap.get(originKey);
                if (station != null) {
                    if (station.getStationType() == 0) {
                        originEditText.setText(String.format("%s (%s)", station.getStationName(), station.getKey()));
                    } else {
                        originEditText.setText(station.getStationName());
                    }
                } else {
                    originEditText.setText(originKey);
                }
            }
        }

        swapButton = view.findViewById(R.id.btn_swap);
        swapButton.setOnClickListener(this);

        containerLayout = view.findViewById(R.id.cl_container);
        // The origin set is a snapshot of the container as inflated, before any focus change has
        // moved it.
        originFocusConstraints = new ConstraintSet();
        originFocusConstraints.clone(containerLayout);

        destinationFocusConstraints = new ConstraintSet();
        // The destination set starts from a fresh inflation of the same layout, so the changes
        // made to it next do not alter the origin set.
        destinationFocusConstraints.clone((ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_station_layout, null));

        destinationFocusConstraints.ı(R.id.text_input_layout_destination, 0.6F);
        destinationFocusConstraints.ı(R.id.text_input_layout_origin, 0.35F);

        // On a finger lift in the unfocused origin field, the field is emptied and the list
        // switches to origin candidates. Returning false lets the EditText handle the touch as
        // usual, so it still takes focus.
        view.findViewById(R.id.edit_text_origin).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!originEditText.hasFocus()) {
                        if (TextUtils.isEmpty(originEditText.getText())) {
                            setActionBarTitle(getStringSafe(R.string.depart_from));
                        }
                        originEditText.setCursorVisible(true);
                        // Emptying the text runs the origin watcher while isOrigin still holds its
                        // old value. isOrigin becomes true only afterwards, and then
                        // loadStationRoutes loads origin candidates.
                        originEditText.setText("");

                        updateDestinationFields();
                        destinationEditText.performClick();
                        isOrigin = true;
                        loadStationRoutes();
                    }
                }
                return false;
            }
        });

        // Same as the origin touch handler, for the destination field. isOrigin becomes false only
        // after the text is cleared.
        view.findViewById(R.id.edit_text_destination).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (!destinationEditText.hasFocus()) {
                        if (TextUtils.isEmpty(destinationEditText.getText())) {
                            setActionBarTitle(getStringSafe(R.string.arrive_to));
                        }
                        destinationEditText.setCursorVisible(true);
                        destinationEditText.setText("");
                        updateOriginFields();
                        originEditText.performClick();
                        isOrigin = false;
                        loadStationRoutes();
                    }
                }
                return false;
            }
        });

        boundsTransition = new ChangeBounds();
        boundsTransition.excludeChildren(R.id.list, true);

        // When the destination field gains focus, the destination layout and hints apply; when it
        // loses focus, the origin layout returns. The origin listener below does the opposite, so
        // the two sets alternate with focus.
        view.findViewById(R.id.edit_text_destination).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                    destinationFocusConstraints.applyTo(containerLayout);
                    originInputLayout.setHint(getStringSafe(R.string.origin_hint));
                    destinationInputLayout.setHint(getStringSafe(R.string.arrive_to));
                } else {
                    TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                    originFocusConstraints.applyTo(containerLayout);
                    originInputLayout.setHint(getStringSafe(R.string.depart_from));
                    destinationInputLayout.setHint(getStringSafe(R.string.arrive_to_hint));
                }
            }
        });

        view.findViewById(R.id.edit_text_origin).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                    originFocusConstraints.applyTo(containerLayout);
                    originInputLayout.setHint(getStringSafe(R.string.depart_from));
                    destinationInputLayout.setHint(getStringSafe(R.string.arrive_to_hint));
                } else {
                    TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                    destinationFocusConstraints.applyTo(containerLayout);
                    originInputLayout.setHint(getStringSafe(R.string.origin_hint));
                    destinationInputLayout.setHint(getStringSafe(R.string.arrive_to));
                }
            }
        });

        // The adapter starts with an empty list. updateHints then sets the title and layout for
        // the starting mode, and the first data comes from showAllStations or loadStationRoutes.
        resultsList = view.findViewById(R.id.list);
        adapter = new SearchStationAdapter(this);
        adapter.setStations(new ArrayList<RouteStationDataModel>());
        resultsList.setAdapter(adapter);

        updateHints();

        // With neither key there are no routes to fetch, so every station is listed.
        if (TextUtils.isEmpty(originKey) && TextUtils.isEmpty(destinationKey)) {
            showAllStations();
        } else {
            loadStationRoutes();
        }

        final RecyclerViewFastScroller fastScroller = view.findViewById(R.id.fast_scroller);
        // After each layout pass, the fast scroller shows only while the list sits at its top and
        // holds more items than fit. With 30 items and rows 0 to 9 visible, itemsShown is 10, so
        // the scroller shows; with 8 items all visible, it hides. When scrolled away from the top
        // its visibility stays as it was, except that an empty list hides it.
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                int firstVisibleItemPosition = findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != 0) {
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        fastScroller.setVisibility(View.GONE);
                    }
                    return;
                }
                int itemsShown = findLastVisibleItemPosition() - firstVisibleItemPosition + 1;

                // Show fast scroller if item count is greater than number of items displayed
                if (adapter.getItemCount() > itemsShown) {
                    fastScroller.setVisibility(View.VISIBLE);
                } else {
                    fastScroller.setVisibility(View.GONE);
                }
            }
        });
        fastScroller.setRecyclerView(resultsList);
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        filtersContainer = view.findViewById(R.id.ll_filters_group_holder);
        addedFiltersCard = view.findViewById(R.id.card_added_filters_view);

        return view;
    }

    /**
     * Fetches routes that pair with the end already chosen: mode 1 with the destination code while
     * picking the origin, otherwise mode 0 with the origin code. A FAILED result shows a server
     * error dialog only while the fragment is attached. A result whose object is a List goes to
     * displayRoutes, and any other result is ignored.
     */
    public final void loadStationRoutes() {

        if (TextUtils.isEmpty(originKey) && TextUtils.isEmpty(this.destinationKey)) {
            showAllStations();
            return;
        }

        int mode = 0;
        String stationCode = originKey;

        if (isOrigin) {
            mode = 1;
            stationCode = this.destinationKey;
        }

        // For example, picking the origin with destinationKey empty but originKey set lands here
        // and lists all stations.
        if (TextUtils.isEmpty(stationCode)) {
            showAllStations();
            return;
        }

        ConnectionHolder.getStationRoute(getActivity(), new ConnectionCallBack.GetObjectCallBack() {

            @Override
            public void onResult(ConnectionHolder.ConnResult connResult, String message, Object object) {

                if (connResult == ConnectionHolder.ConnResult.FAILED) {
                    Log.d("getStationRoute", "connectionDidFinished() -> Failed");
                    if (isAdded()) {
                        showErrorDialog(getActivity(), getString(R.string.server_error));
                    }
                } else if (object instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<NewStationRoute> routes = (List<NewStationRoute>) object;
                    displayRoutes(routes);
                }
            }
        }, mode, stationCode);
    }

    /**
     * Builds the list for fetched routes. In origin mode a nearby section comes first: a marker
     * entry, then the nearby airports that appear in the routes, farthest first. The remaining
     * routes follow, grouped by first letter. Each station's duration and stops text is written
     * onto the shared StationModel, and allRoutes is replaced with the result. The list passed in
     * is changed in place, because nearby routes are removed from it.
     */
    public final void displayRoutes(List<NewStationRoute> all) {

        // Posted through a Handler on this thread, so the button shows after the current message
        // finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                filtersButton.setVisibility(View.VISIBLE);
            }
        });

        ArrayList<RouteStationDataModel> nearbyPlus = new ArrayList<>();
        List<NewStationRoute> deduplicate = new ArrayList<>();
        if (isOrigin) {
            List<RouteStationDataModel> nearbyJoin = new ArrayList<>();
            List<RouteStationDataModel> nearby = buildNearbyStations();
            for (int i = 0; i < nearby.size(); i++) {
                for (int j = 0; j < all.size(); j++) {
                    // A nearby airport is added once for each route whose code equals its key,
                    // compared with case. Nearby entries without a station model are skipped.
                    if (nearby.get(i).getStation() != null && nearby.get(i).getStation().getKey() != null && nearby.get(i).getStation().getKey().equals(all.get(j).getStationCode())) {
                        nearbyJoin.add(nearby.get(i));
                    }
                }
            }

            if (!nearbyJoin.isEmpty()) {
                // Marker entry with nearByAirport true and no station; countStations and
                // onRouteClick both skip it.
                RouteStationDataModel routeStationDataModel = new RouteStationDataModel();
                routeStationDataModel.setAirportDistance(0.0);
                routeStationDataModel.setNearByAirport(true);
                routeStationDataModel.setStationTag(false);
                nearbyPlus.add(routeStationDataModel);
                nearbyPlus.addAll(nearbyJoin);
            }

            // Routes whose code matches a nearby key, ignoring case, are collected so that they
            // appear only in the nearby section.
            if (nearbyAirports != null && nearbyAirports.getAirportsMap() != null && !nearbyAirports.getAirportsMap()
                    .isEmpty()) {
                for (Map.Entry<String, Double> entry : nearbyAirports.getAirportsMap().entrySet()) {
                    for (NewStationRoute each : all) {
                        if (entry.getKey().equalsIgnoreCase(each.getStationCode())) {
                            deduplicate.add(each);
                        }
                    }
                }
            }

            //remove nearby flights from the routes.
            for (NewStationRoute stationToBeRemoved : deduplicate) {
                all.remove(stationToBeRemoved);
            }
        }

        List<RouteStationDataModel> finalResult = new ArrayList<>();

        String label_stop = getStringSafe(R.string.label_stop_plural), label_direct = getStringSafe(R.string.view_routes_direct);

        // Nearby routes were removed from all, but their stations still get duration and stops.
        List<NewStationRoute> routesToDescribe = new ArrayList<>(all);
        routesToDescribe.addAll(deduplicate);
        for (final NewStationRoute route : routesToDescribe) {
            RouteStationDataModel stationAndDurationHolder = new RouteStationDataModel();

            // Routes to stations unknown to stationMap are dropped from the list.
            if (stationMap.isEmpty() || !stationMap.containsKey(route.getStationCode())) {

                Log.d("prepareData", "stationMap.containsKey(route.getStationCode() does not contain : " + route.getStationCode());
                continue;
            }

            StationModel station = stationMap.get(route.getStationCode());

            // For example, a minDuration of 125 gives the text "2h 5m", 120 gives "2h" and 45
            // gives "45m".
            int hours = route.getMinDuration() / 60;
            int minutes = route.getMinDuration() % 60;

            // The duration value is hours plus the minutes as a fraction of an hour. For example,
            // 125 minutes gives about 2.08f and 150 minutes gives 2.5f. The duration filter
            // compares against this value.
            float durationFloat = hours + minutes / 60f;

            if (hours > 0) {
                if (minutes > 0) {
                    station.setDuration((hours + "h " + minutes + "m"));
                    station.setDurationValueFloat(durationFloat);
                } else {
                    station.setDuration((hours + "h"));
                    station.setDurationValueFloat(new Float(hours));
                }
            } else {
                station.setDuration((minutes + "m"));
                station.setDurationValueFloat(new Float(hours));
            }

            // Stops text is either the direct label or the stop count followed by the plural
            // label; two stops give "2 " and then the label. applyFilters compares against this
            // exact text.
            if (route.getStops().size() == 0 || route.getStops().isEmpty() || route.getStops().get(0).equals("")) {
                station.setStops((label_direct));
            } else {
                station.setStops((route.getStops().size() + " " + label_stop));
            }

            stationAndDurationHolder.setStationRoute(route);
            stationAndDurationHolder.setStation(station);

            // Nearby routes stop here, after their shared station has its labels, so they are not
            // listed again in the letter groups.
            if (deduplicate.contains(route)) {
                continue;
            }

            finalResult.add(stationAndDurationHolder);
        }

        nearbyPlus.addAll(groupAndTagStations(finalResult, false));

        // A new full list clears any search subset. The title then shows the station count, which
        // leaves out markers and letter tags.
        if (adapter != null) {
            filteredRoutes.clear();
            allRoutes.clear();
            allRoutes.addAll(nearbyPlus);
            adapter.setStations(nearbyPlus);
            adapter.hideHeaders = false;
            adapter.notifyDataSetChanged();
            updateHints();
            int stationCount = countStations(nearbyPlus);
            updateResultLabel(stationCount, false);
            if (resultsList != null) {
                resultsList.scrollToPosition(0);
            }
        }
    }

    /**
     * Returns the entries to show, and along the way resets the default duration range to the
     * whole hours around the data unless the filter card is visible. For example, durations of
     * 1.5, 2.08 and 7.25 give a range of 1 to 8. With isFromSearch the entries come back in their
     * given order. Otherwise mergedList is sorted in place by its natural order and split by the
     * first character of the station name, with a tag entry before each group.
     */
    private List<RouteStationDataModel> groupAndTagStations(List<RouteStationDataModel> mergedList, boolean isFromSearch) {

        float maxValue = 0;
        float minValue = Float.MAX_VALUE;
        List<RouteStationDataModel> result = new ArrayList<>();
        for (int i = 0; i < mergedList.size(); i++) {
            if (mergedList.get(i).getStation() != null) {
                if (mergedList.get(i).getStation().getDurationValueFloat() != null) {

                    StationModel station = mergedList.get(i).getStation();

                    if (station.getDurationValueFloat() > maxValue) {
                        maxValue = station.getDurationValueFloat();
                    }

                    if (station.getDurationValueFloat() < minValue) {
                        minValue = station.getDurationValueFloat();
                    }
                }
            }
        }
        // maxValue stays 0 when no entry has a duration, which leaves the range alone; minValue is
        // then still Float.MAX_VALUE and unused.
        if (maxValue > 0) {
            if (addedFiltersCard.getVisibility() == View.GONE) {
                rangeMaxDefault = rangeMax = (int) Math.ceil(maxValue);
                rangeMinDefault = rangeMin = (int) Math.floor(minValue);
            }
        }
        LogHelper.log("doSortAndAddStationTagData() " + ":::::::::" + " RangeBar Values::::" + "Default Range Min:" + rangeMinDefault + "  Default Range Max:" + rangeMaxDefault + "  Min value:" + rangeMin + " Max value:" + rangeMax);

        if (!isFromSearch) {
            Collections.sort(mergedList);
        }

        List<RouteStationDataModel> finalResults = new ArrayList<>();
        String placeHolderValue = "";
        List<RouteStationDataModel> twoDigits = new ArrayList<>();

        if (isFromSearch) {
            finalResults.addAll(mergedList);
        } else {
            // Entries without a station or station name are dropped. A tag opens whenever the
            // first character differs from the previous one, so names with the same initial must
            // sit next to each other after the sort. substring(0, 1) needs a non-empty name.
            for (int j = 0; j < mergedList.size(); j++) {

                if (mergedList.get(j).getStation() != null) {

                    if (mergedList.get(j).getStation().getStationName() == null) {
                        continue;
                    }

                    String stationNameStart = mergedList.get(j).getStation().getStationName().substring(0, 1);
                    if (j == 0 || !placeHolderValue.equals(stationNameStart)) {
                        // Before each new tag, the finished group is added. Collections.sort is
                        // stable, so the second sort decides the order, longest duration first,
                        // and equal durations keep the order of the stops sort.
                        Collections.sort(twoDigits, COMPARATOR_STOPS);
                        Collections.sort(twoDigits, COMPARATOR_DURATION);
                        finalResults.addAll(twoDigits);
                        twoDigits.clear();
                        RouteStationDataModel model = new RouteStationDataModel();
                        model.setAirportDistance(0.0);
                        model.setNearByAirport(false);
                        model.setStationTag(true);
                        model.setStationTagValue(stationNameStart);
                        finalResults.add(model);
                        placeHolderValue = stationNameStart;
                    }

                    if (placeHolderValue.equals(stationNameStart)) {
                        twoDigits.add(mergedList.get(j));
                    }
                }
            }

            // The last group has no following tag to flush it, so it is added here.
            Collections.sort(twoDigits, COMPARATOR_STOPS);
            Collections.sort(twoDigits, COMPARATOR_DURATION);
            finalResults.addAll(twoDigits);
        }
        return finalResults;
    }

    /**
     * Turns each nearby airport into an entry carrying its distance, ordered farthest first by
     * COMPARATOR_DISTANCE. A code missing from stationMap still yields an entry, just without a
     * station.
     */
    private List<RouteStationDataModel> buildNearbyStations() {
        List<RouteStationDataModel> stationsList = new ArrayList<>();
        if (nearbyAirports != null && nearbyAirports.getAirportsMap() != null && !nearbyAirports.getAirportsMap()
                .isEmpty()) {
            Set<Map.Entry<String, Double>> set = nearbyAirports.getAirportsMap().entrySet();
            List<Map.Entry<String, Double>> list = new ArrayList<>(set);
            Collections.sort(list, COMPARATOR_DISTANCE);
            for (Map.Entry<String, Double> entry : list) {
                RouteStationDataModel stationsModel = new RouteStationDataModel();
                stationsModel.setAirportDistance(entry.getValue());
                stationsModel.setNearByAirport(false);
                if (stationMap.containsKey(entry.getKey())) {
                    stationsModel.setStation(stationMap.get(entry.getKey()));
                } else {
                    Log.d("stationMap", "Does not have station code : " + entry.getKey());
                }
                stationsModel.setStationTagValue("");
                stationsModel.setStationTag(false);
                stationsList.add(stationsModel);
            }
        }
        return stationsList;
    }

    /**
     * popBackStack is asynchronous, so the pop runs after this method returns and after the
     * callback has already received the uppercased keys.
     */
    private void goToSearchEngineScreen() {
        callback.onSearchFlight(originKey.toUpperCase(), destinationKey.toUpperCase(), arrivalRoute);
        FragmentManager m = getActivity().getSupportFragmentManager();
        m.popBackStack();
        LogHelper.log("goToSearchEngineScreen:::popBackStackImmediate");
    }

    /**
     * A tap on a list entry fills the field being chosen; entries without a station or key, such
     * as tags and the nearby marker, are ignored. Once both keys are set the search starts.
     * Otherwise the mode flips to the other field and its candidate routes are loaded.
     */
    @Override
    public final void onRouteClick(RouteStationDataModel station) {
        if (station.getStation() != null && station.getStation().getKey() != null) {
            final String key = station.getStation().getKey();
            if (isOrigin) {
                TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                destinationFocusConstraints.applyTo(containerLayout);

                // The layout switches to the destination layout first, because the next step is
                // choosing the destination.
                departureRoute = station.getStationRoute();
                originKey = key;
                updateOriginFields();
                final TextInputEditText inputField = originEditText;
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0); // hide
                inputField.clearFocus();
                inputField.setCursorVisible(false);

                LogHelper.log(":::: SearchStationFragment ::::: current depart  = " + originKey + "  cached depart = " + prefs
                        .getString("savedSearchDepartureKey", ""));
                // A different origin from the one last saved clears the cached popular
                // destinations; the new origin is saved in either case.
                if (!originKey.equalsIgnoreCase(prefs.getString("savedSearchDepartureKey", ""))) {
                    LogHelper.log(":::: SearchStationFragment "
                            + ":::::" + " current depart is not same as cached origin, clearing cached popular destination");
                    AppUtils.clearCache(ConstantHolder.CACHED_POPULAR_DESTINATIONS);
                }
                prefs.edit().putString("savedSearchDepartureKey", originKey).apply();

                if (!TextUtils.isEmpty(originKey) && !TextUtils.isEmpty(destinationKey)) {
                    goToSearchEngineScreen();
                } else {
                    isOrigin = false;
                    loadStationRoutes();
                }
            } else {

                // Mirror of the origin branch, except that a changed arrival clears the cached
                // activities instead.
                TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
                originFocusConstraints.applyTo(containerLayout);

                arrivalRoute = station.getStationRoute();
                destinationKey = key;

                updateDestinationFields();
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                final TextInputEditText inputField = destinationEditText;

                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0); // hide
                inputField.clearFocus();
                inputField.setCursorVisible(false);

                LogHelper.log(":::: SearchStationFragment "
                        + ":::::" + " current arrival  = " + destinationKey + "  cached arrival = " + prefs
                        .getString("savedSearchArrivalKey", ""));

                if (destinationKey != null && !destinationKey.equalsIgnoreCase(prefs.getString("savedSearchArrivalKey", ""))) {
                    LogHelper.log(":::: SearchStationFragment "
                            + ":::::" + " current arrival is not same as cached destination, clearing cached activities");
                    AppUtils.clearCache(ConstantHolder.CACHED_ACTIVITIES);
                }
                prefs.edit().putString("savedSearchArrivalKey", destinationKey).apply();

                if (!TextUtils.isEmpty(originKey) && !TextUtils.isEmpty(destinationKey)) {
                    goToSearchEngineScreen();
                } else {
                    isOrigin = true;
                    loadStationRoutes();
                }
            }
        }
    }

    /**
     * Lists every known station without route data. In origin mode the nearby section comes first,
     * and those stations are left out of the letter groups. The shared StationModels get empty
     * stops and duration text and the filter button is hidden. The title shows the plain prompt
     * because updateResultLabel receives backFromSearch true.
     */
    private void showAllStations() {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                filtersButton.setVisibility(View.GONE);
            }
        });

        List<RouteStationDataModel> finalResults = new ArrayList<>();

        // A copy, so removing nearby keys leaves stationMap intact.
        HashMap<String, StationModel> temporaryMapToFilterNearby = new HashMap<>(stationMap);

        if (isOrigin) {

            List<RouteStationDataModel> nearby = buildNearbyStations();

            if (!nearby.isEmpty()) {
                RouteStationDataModel routeStationDataModel = new RouteStationDataModel();
                routeStationDataModel.setAirportDistance(0.0);
                routeStationDataModel.setNearByAirport(true);
                routeStationDataModel.setStationTag(false);
                finalResults.add(routeStationDataModel);
                finalResults.addAll(nearby);
            }

            if (nearbyAirports != null && nearbyAirports.getAirportsMap() != null && !nearbyAirports.getAirportsMap()
                    .isEmpty()) {
                for (Map.Entry<String, Double> entry : nearbyAirports.getAirportsMap().entrySet()) {
                    temporaryMapToFilterNearby.remove(entry.getKey());
                }
            }
        }

        List<RouteStationDataModel> allStations = new ArrayList<>();

        for (Map.Entry<String, StationModel> entry : temporaryMapToFilterNearby.entrySet()) {
            RouteStationDataModel model = new RouteStationDataModel();
            StationModel station = entry.getValue();
            station.setStops("");
            station.setDuration("");
            model.setStation(station);
            allStations.add(model);
        }

        finalResults.addAll(groupAndTagStations(allStations, false));

        if (adapter != null) {
            filteredRoutes.clear();
            allRoutes.clear();
            allRoutes.addAll(finalResults);
            adapter.setStations(finalResults);
            adapter.hideHeaders = false;
            adapter.notifyDataSetChanged();
            updateResultLabel(countStations(finalResults), true);
            if (resultsList != null) {
                resultsList.scrollToPosition(0);
            }
        }
    }

    /**
     * Reacts only while the origin is being picked. Empty text reloads the full candidate list.
     * Text equal to originKey, or containing "(", is set by the fragment itself and is ignored.
     * Any other text schedules a local database search 100 ms later, and its matches narrow the
     * loaded list through filterRoutesBy.
     */
    private final TextWatcher originWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            if (isOrigin) {
                final String text = String.valueOf(s);
                if (TextUtils.isEmpty(text)) { //just cleared text
                    loadStationRoutes();
                } else {
                    if (!text.equals(originKey)) {
                        if (!text.contains("(")) {
                            // Each change cancels the pending lookup and schedules a new one
                            // 100 ms later. The field keeps only the most recent runnable, and
                            // that is the one onDestroy removes.
                            handler.removeCallbacks(searchRunnable);
                            searchRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed run can outlive the view, so it does nothing
                                    // once the fragment is detached.
                                    if (getActivity() != null && isAdded()) {
                                        List<StationModel> searchResult = localizeDb.searchStations(text.trim());
                                        filterRoutesBy(searchResult);
                                        handler.removeCallbacks(searchRunnable);
                                    }
                                }
                            };
                            handler.postDelayed(searchRunnable, 100);
                        }
                    }
                }
            }
        }
    };

    /**
     * Same as originWatcher for the destination field, and active only while isOrigin is false.
     */
    private final TextWatcher destinationWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            final String text = String.valueOf(s);
            if (!isOrigin) {
                if (TextUtils.isEmpty(text)) { //just cleared text
                    loadStationRoutes();
                } else {
                    if (!text.equals(destinationKey)) {
                        if (!text.contains("(")) {
                            handler.removeCallbacks(searchRunnable);
                            searchRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null && isAdded()) {
                                        List<StationModel> searchResult = localizeDb.searchStations(text.trim());
                                        filterRoutesBy(searchResult);
                                        handler.removeCallbacks(searchRunnable);
                                    }
                                }
                            };
                            handler.postDelayed(searchRunnable, 100);
                        }
                    }
                }
            }
        }
    };

    /**
     * Writes originKey into the origin field: the bare key for type 0 stations and the name
     * otherwise. A bare key equals originKey, so the origin watcher ignores it. In origin mode the
     * destination field is also refreshed in the "Name (KEY)" form. Nothing happens when originKey
     * is empty or unknown to stationMap.
     */
    private void updateOriginFields() {
        if (AppUtils.isNotEmpty(originKey)) {
            if (stationMap != null && stationMap.containsKey(originKey)) {

                StationModel station = stationMap.get(originKey);
                if (station != null) {
                    if (station.getStationType() == 0) {
                        originEditText.setText(station.getKey());
                    } else {
                        originEditText.setText(station.getStationName());
                    }
                } else {
                    originEditText.setText(originKey);
                }

                if (isOrigin) {

                    if (AppUtils.isNotEmpty(destinationKey)) {
                        StationModel s = stationMap.get(destinationKey);
                        if (s != null) {
                            if (s.getStationType() == 0) {
                                destinationEditText.setText(String.format("%s (%s)", s.getStationName(), s.getKey()));
                            } else {
                                destinationEditText.setText(s.getStationName());
                            }
                        } else {
                            destinationEditText.setText(destinationKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of updateOriginFields: writes destinationKey into its field, and refreshes the origin
     * field in "Name (KEY)" form while the destination is being picked.
     */
    private void updateDestinationFields() {
        if (AppUtils.isNotEmpty(destinationKey)) {
            if (stationMap != null && stationMap.containsKey(destinationKey)) {

                StationModel station = stationMap.get(destinationKey);
                if (station != null) {
                    if (station.getStationType() == 0) {
                        destinationEditText.setText(station.getKey());
                    } else {
                        destinationEditText.setText(station.getStationName());
                    }
                } else {
                    destinationEditText.setText(destinationKey);
                }

                if (!isOrigin) {

                    if (AppUtils.isNotEmpty(originKey)) {
                        StationModel s = stationMap.get(originKey);
                        if (s != null) {
                            if (s.getStationType() == 0) {
                                originEditText.setText(String.format("%s (%s)", s.getStationName(), s.getKey()));
                            } else {
                                originEditText.setText(s.getStationName());
                            }
                        } else {
                            originEditText.setText(originKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns "" when the resource cannot be read, including when getActivity() returns null
     * because the fragment has no activity.
     */
    private String getStringSafe(int res) {
        try {
            return getActivity().getResources().getString(res);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * With backFromSearch false, the title counts the listed stations and names the fixed end: its
     * station name when the type is not 0, the raw key otherwise. For example, a count of 12 in
     * origin mode with an unknown destination key joins "12", the places_from text, the airport_to
     * text and the key, separated by spaces. With backFromSearch true, only the prompt for the
     * current mode is shown.
     */
    private void updateResultLabel(int count, boolean backFromSearch) {

        if (!backFromSearch) {
            if (isOrigin) {
                StationModel station = stationMap.get(destinationKey);
                if (station != null && station.getStationType() != 0) {
                    setActionBarTitle(count + " " + getStringSafe(R.string.places_from) + " " + getStringSafe(R.string.airport_to) + " " + station.getStationName());
                } else {
                    setActionBarTitle(String.format("%d %s %s %s", count, getStringSafe(R.string.places_from), getStringSafe(R.string.airport_to), destinationKey));
                }
            } else {
                StationModel station = stationMap.get(originKey);
                if (station != null && station.getStationType() != 0) {
                    setActionBarTitle(String.format("%d %s %s %s", count, getStringSafe(R.string.airport_from), getStringSafe(R.string.places_to), station.getStationName()));
                } else {
                    setActionBarTitle(String.format("%d %s %s %s", count, getStringSafe(R.string.airport_from), getStringSafe(R.string.places_to), originKey));
                }
            }
            return;
        }

        if (isOrigin) {
            setActionBarTitle(getStringSafe(R.string.depart_from));
        } else {
            setActionBarTitle(getStringSafe(R.string.arrive_to));
        }
    }

    @Override
    public void onClick(View view) {
        // The filters text and button both push an event naming the field being chosen and open
        // the dialog with the default and current range and the stops choice;
        // onStationsFilterConfirm receives the result.
        switch (view.getId()) {
            case R.id.text_filters:
            case R.id.btn_filters: {
                GTMHolder.pushEvent(GlobalApplication.getInstance(),
                        isOrigin ? "Origin_Airport_Station" : "Destination_Airport_Station");
                LogHelper.log("onClick() " + ":::::::::" + " RangeBar Values::::" + "Default Range Min:" + rangeMinDefault + "  Default Range Max:" + rangeMaxDefault + "  Min value:" + rangeMin + " Max value:" + rangeMax);
                new StationsFilterDialog(getActivity(), rangeMinDefault, rangeMaxDefault, rangeMin, rangeMax, stopsSelection, this).show();
                break;
            }

            case R.id.btn_swap:
                // The rotation alternates between 0 and -180 degrees over 500 ms, overshooting
                // with tension 2.
                AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator(2f);
                ObjectAnimator animator;
                if (!swapped) {
                    animator = ObjectAnimator.ofFloat(swapButton, "rotation", 0f, -180f);
                    swapped = true;
                } else {
                    animator = ObjectAnimator.ofFloat(swapButton, "rotation", -180f, 0f);
                    swapped = false;
                }
                animator.setInterpolator(interpolator);
                animator.setDuration(500);
                animator.start();

                // The keys trade places and isOrigin stays unchanged, so routes are reloaded for
                // the same field against the new opposite end.
                String currentOrigin = originKey;
                String currentDestination = destinationKey;

                if (!TextUtils.isEmpty(currentOrigin)) {
                    destinationKey = currentOrigin;
                } else {
                    destinationKey = "";
                }

                if (!TextUtils.isEmpty(currentDestination)) {
                    originKey = currentDestination;
                } else {
                    originKey = "";
                }

                // Raw keys go in first, and the active watcher skips a non-empty key as equal to
                // itself. The update methods then replace the keys with display text.
                originEditText.setText(originKey);
                destinationEditText.setText(destinationKey);
                updateOriginFields();
                updateDestinationFields();
                loadStationRoutes();
                break;
        }
    }

    /**
     * Stores the dialog's choices, rebuilds the chips and reapplies the filters. There is one chip
     * for a changed duration range and one for a stops choice. Each chip's delete button resets
     * only its own part of the filter, hides the card when no chip is left, and reapplies.
     */
    @Override
    public final void onStationsFilterConfirm(int min, int max, ConstantHolder.STOPS_SELECTION_TYPE stops) {
        rangeMin = min;
        rangeMax = max;
        stopsSelection = stops;
        filtersContainer.removeAllViews();

        final ConstraintLayout box = (ConstraintLayout) getLayoutInflater().inflate(R.layout.filter_box, filtersContainer, false);
        final TextView text = box.findViewById(R.id.text_filter_label);

        // The filter counts as cleared only when min and max are the data defaults and no stops
        // choice is set. The card and the filters button are then shown alternately.
        if (rangeMin == rangeMinDefault && rangeMax == rangeMaxDefault && stopsSelection == ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION) {
            addedFiltersCard.setVisibility(View.GONE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    filtersButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            addedFiltersCard.setVisibility(View.VISIBLE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    filtersButton.setVisibility(View.GONE);
                }
            });
        }

        // No chip is added while the range still equals the defaults. For example, bounds of 2 and
        // 5 give the label "2 hr - 5 hr".
        if (rangeMin == rangeMinDefault && rangeMax == rangeMaxDefault) {
            // Nothing
        } else {
            StringBuilder value = new StringBuilder();

            value.append((int) rangeMin);
            value.append(" hr");
            value.append(" - ");
            value.append((int) rangeMax);
            value.append(" hr");

            text.setText(value);

            filtersContainer.addView(box);

            View v = box.findViewById(R.id.button_delete);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filtersContainer.removeView(box);
                    rangeMin = rangeMinDefault;
                    rangeMax = rangeMaxDefault;

                    if (filtersContainer.getChildCount() == 0) {
                        addedFiltersCard.setVisibility(View.GONE);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                filtersButton.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    applyFilters();
                }
            });
        }

        //----------------------------------------------

        final ConstraintLayout box2 = (ConstraintLayout) getLayoutInflater().inflate(R.layout.filter_box, filtersContainer, false);
        final TextView text2 = box2.findViewById(R.id.text_filter_label);

        if (stopsSelection != ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION) {
            // Any choice other than direct or one stop is shown as "Any Stop".
            String label = "Any Stop";
            if (stopsSelection == ConstantHolder.STOPS_SELECTION_TYPE.DIRECT_STOP) {
                label = "Direct";
            } else if (stopsSelection == ConstantHolder.STOPS_SELECTION_TYPE.MAX_ONE_STOP) {
                label = "1 Stop";
            }
            text2.setText(label);

            filtersContainer.addView(box2);

            View v2 = box2.findViewById(R.id.button_delete);

            v2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    filtersContainer.removeView(box2);
                    stopsSelection = ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION;

                    if (filtersContainer.getChildCount() == 0) {
                        addedFiltersCard.setVisibility(View.GONE);

                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                filtersButton.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    applyFilters();
                }
            });
        }

        applyFilters();
    }

    // ----------------------------
    // Filters Algorithm
    // ----------------------------

    final void applyFilters() {
        // Filters the current base list by stops and duration, then regroups it with letter tags.
        // The base is the search subset when that is not empty, and allRoutes otherwise, so a
        // search that matched nothing filters the full list.
        List<RouteStationDataModel> filteredList = new ArrayList<>();

        List<RouteStationDataModel> currentResource = new ArrayList<>();

        if (!filteredRoutes.isEmpty()) {
            currentResource.addAll(filteredRoutes);
        } else {
            currentResource.addAll(allRoutes);
        }

        for (RouteStationDataModel item2 : currentResource) {
            // Entries without a station, duration or stops are dropped, and that includes tags and
            // the nearby marker. The regrouping adds back letter tags only, so nearby stations are
            // sorted into the letter groups.
            if (item2.getStation() == null || item2.getStation().getDurationValueFloat() == null || item2.getStation().getStops() == null) {
                continue;
            }
            String s2 = item2.getStation().getStops();
            float d2 = item2.getStation().getDurationValueFloat();

            // A specific stops choice matches only when its value string equals the stops label
            // built in displayRoutes, which is either the localized direct label or "<n> <plural
            // label>". ANY_STOPS and NO_SELECTION accept any stops. Both bounds of the duration
            // range are inclusive; with a range of 2 to 5, a 5h route (5.0) passes and a 5h30m
            // route (5.5) does not.
            if (stopsSelection.value.equals(s2) && d2 >= rangeMin && d2 <= rangeMax) {
                filteredList.add(item2);
            } else if ((ConstantHolder.STOPS_SELECTION_TYPE.ANY_STOPS.value.equals(stopsSelection.value)
                    || ConstantHolder.STOPS_SELECTION_TYPE.NO_SELECTION.value.equals(stopsSelection.value))
                    && (d2 >= rangeMin && d2 <= rangeMax)) {
                filteredList.add(item2);
            }
        }

        if (adapter != null) {
            adapter.setStations(groupAndTagStations(filteredList, false));
            adapter.hideHeaders = false;
            adapter.notifyDataSetChanged();
            updateResultLabel(countStations(filteredList), false);
            if (resultsList != null) {
                resultsList.scrollToPosition(0);
            }
        }
    }

    /**
     * Counts only real station entries. For example, the nearby marker, A, B, tag "C" and C1 give
     * 3.
     */
    private static int countStations(List<RouteStationDataModel> list) {
        int count = 0;
        for (RouteStationDataModel item : list) {
            if (!item.isStationTag() && !item.isNearByAirport()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets the title, layout and both hints for the current mode, animating the layout change.
     */
    public final void updateHints() {
        if (isOrigin) {
            setActionBarTitle(getStringSafe(R.string.depart_from));
            TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
            originFocusConstraints.applyTo(containerLayout);
            originInputLayout.setHint(getStringSafe(R.string.origin_hint));
            destinationInputLayout.setHint(getStringSafe(R.string.arrive_to_hint));

        } else {
            setActionBarTitle(getStringSafe(R.string.arrive_to));
            TransitionManager.beginDelayedTransition(containerLayout, boundsTransition);
            destinationFocusConstraints.applyTo(containerLayout);
            originInputLayout.setHint(getStringSafe(R.string.origin_hint));
            destinationInputLayout.setHint(getStringSafe(R.string.arrive_to));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hasHiddenActionBar) {
            hideActionBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!((MainActivity) getActivity()).getSupportActionBar().Ɩ()) {
            // Records that this fragment called showActionBar, so onDetach hides the bar again.
            hasHiddenActionBar = true;
            showActionBar();

        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending search so that it cannot run after the fragment is destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Keeps the allRoutes entries whose station key matches a search result key, ignoring case, in
     * allRoutes order; an entry is added once per matching result. The subset is saved in
     * filteredRoutes for applyFilters and shown with the adapter's letter headers hidden.
     */
    private void filterRoutesBy(List<StationModel> result) {
        List<RouteStationDataModel> filteredList = new ArrayList<>();
        for (int i = 0; i < allRoutes.size(); i++) {
            for (int j = 0; j < result.size(); j++) {
                if (allRoutes.get(i).getStation() != null && allRoutes.get(i).getStation().getKey() != null &&
                        result.get(j).getKey() != null && allRoutes.get(i).getStation().getKey().equalsIgnoreCase(result.get(j).getKey())) {
                    filteredList.add(allRoutes.get(i));
                }
            }
        }

        filteredRoutes.clear();
        filteredRoutes.addAll(filteredList);

        // With isFromSearch true the order is kept, though the range defaults can still be reset.
        List<RouteStationDataModel> finalResult = groupAndTagStations(filteredList, true);

        if (adapter != null) {
            adapter.setStations(finalResult);
            adapter.hideHeaders = true;
            adapter.notifyDataSetChanged();
            if (resultsList != null) {
                resultsList.scrollToPosition(0);
            }
        }
        updateResultLabel(countStations(finalResult), true);
    }

    // ----------------------------
    // Sorting Algorithms
    // ----------------------------

    private static final Comparator<RouteStationDataModel> COMPARATOR_STOPS = (first, second) -> {
        // Orders by stops text in reverse string order, with null last. It is only applied to
        // groups whose entries all have a station.
        String firstVal = first.getStation().getStops();
        if (firstVal == null) {
            return (second.getStation().getStops() == null) ? 0 : 1;
        }

        if (second.getStation().getStops() == null) {
            return -1;
        }

        if (second.getStation().getStops() != null && first.getStation().getStops() != null) {
            return second.getStation().getStops().compareTo(first.getStation().getStops());
        } else {
            return 1;
        }
    };

    /**
     * Orders longest duration first, with null durations last; the entries' stations must not be
     * null.
     */
    private static final Comparator<RouteStationDataModel> COMPARATOR_DURATION = (first, second) -> {
        if (first.getStation().getDurationValueFloat() == null) {
            return (second.getStation().getDurationValueFloat() == null) ? 0 : 1;
        }

        if (second.getStation().getDurationValueFloat() == null) {
            return -1;
        }

        return Float.compare(second.getStation().getDurationValueFloat(), first.getStation()
                .getDurationValueFloat());
    };

    /**
     * Orders nearby airports farthest distance first, with null distances last.
     */
    private static final Comparator<Map.Entry<String, Double>> COMPARATOR_DISTANCE =
            (entry1, entry2) -> {
                if (entry1.getValue() == null) {
                    return (entry2.getValue() == null) ? 0 : 1;
                }

                if (entry2.getValue() == null) {
                    return -1;
                }

                return Double.compare(entry2.getValue(), entry1.getValue());
            };
}
