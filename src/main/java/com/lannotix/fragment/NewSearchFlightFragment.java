/*
 * Flight search screen that combines a Google Map of stations with a bottom sheet holding origin,
 * destination, dates, passenger counts and promo code. onCreate loads every station from the
 * localized database into a map keyed by station key. onCreateView binds the views and fills the
 * form from the newInstance values, or from the nearest cached airport. onMapReady draws markers
 * once the map arrives. Marker taps choose the origin and then the destination, fetch routes for
 * the chosen station and draw a dashed route with heading arrows. The static helpers expose
 * private state to other classes, and searchFlights builds a deep-link request whose URL the
 * chained callbacks open in a web view.
 */
package com.lannotix.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotix.callback.OnPassengerDialogConfirmClick;
import com.lannotix.callback.OnSearchFlightInteractionsCallback;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.holder.DeepLinkAPICallBack;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.FontableButton;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.databinding.FragmentNewSearchFlightBinding;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.NearByAirportsModel;
import com.lannotix.model.NewStationRoute;
import com.lannotix.model.PWADeepLinkParamModel;
import com.lannotix.model.PWADeepLinkRequestModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.GTMUtil;
import com.lannotix.util.LockableBottomSheetBehavior;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

public class NewSearchFlightFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OnPassengerDialogConfirmClick, OnSearchFlightInteractionsCallback, GoogleMap.OnMapClickListener {
    /**
     * The route line repeats a 20 px gap followed by a 40 px dash, with the gap first in the
     * pattern.
     */
    public static final PatternItem ROUTE_DASH = new Dash(40.0F);
    public static final PatternItem ROUTE_GAP = new Gap(20.0F);
    public static final List<PatternItem> routePattern = Arrays.asList(new PatternItem[]{ROUTE_GAP, ROUTE_DASH});
    private com.lannotix.fragment.IternaryFragment.RetryCallBack retryCallBack;
    public String promoCode;
    String originKey, destinationKey;
    String pwaToken;
    BookingInfoModel bookingInfo;
    boolean isRoundTrip;
    public NewStationRoute route;
    TextView destinationView, originView;
    Resources resources;
    private SearchStationFragment searchStationFragment;
    /**
     * Defaults to one adult. Both newInstance and the passenger dialog overwrite these counts.
     */
    public int adultCount = 1, kidsCount = 0, infantsCount = 0;
    private NearByAirportsModel nearbyAirports;
    public Date departDate, returnDate;
    private CheckBox zoomCheckBox;
    private ImageButton swapButton;
    FontableButton searchButton;
    private List<SegmentModel> segments = new ArrayList<>();
    SimpleDateFormat dateFormat;
    public SharedPreferences preferences;
    /**
     * Every known station by key, filled in onCreate. It resolves keys coming from arguments,
     * marker snippets, route codes and route stops.
     */
    private HashMap<String, StationModel> stations = new HashMap<>();
    public GoogleMap map;
    private MapView mapView;
    /**
     * Only the static helpers near the end of the class read or write this field.
     */
    private boolean mapFitPending = true;
    public boolean isDataLoaded = false;
    public BottomSheetDialog promoDialog;
    int screenWidth = 0, screenHeight = 0;
    private TextView adultsCountView, kidsCountView, infantsCountView, promoLabelView, promoFloatView, promoValueView, departDateView, returnDateView;
    private BottomSheetBehavior bottomSheetBehavior;
    private CardView bottomSheetView;
    /**
     * Tells onResume and toggleSheet which animation to play. It starts true, so the first resume
     * collapses the sheet.
     */
    private boolean isSheetCollapsed = true;
    private Marker originMarker, destinationMarker;
    /**
     * Arrow markers of the last route drawn. onMarkerClick removes them when a new destination is
     * tapped.
     */
    private ArrayList<Marker> routeMarkers=new ArrayList<>();
    private Polyline routeLine;
    private StationModel originStation, destinationStation;
    /**
     * Routes from the last fetch. They are searched for the route that matches a tapped
     * destination.
     */
    private ArrayList<NewStationRoute> routes=new ArrayList<>();

    /**
     * Values go straight into fields, not into a Bundle. departDate and returnDate are not set, so
     * the form opens without dates.
     */
    public static NewSearchFlightFragment newInstance(boolean isRoundTrip, BookingInfoModel bookingInfo, int adultCount, int kidsCount, int infantsCount, String promoCode, String originKey, String destinationKey, NewStationRoute route) {
        NewSearchFlightFragment fragment = new NewSearchFlightFragment();
        fragment.isRoundTrip = isRoundTrip;
        fragment.adultCount = adultCount;
        fragment.kidsCount = kidsCount;
        fragment.infantsCount = infantsCount;
        fragment.promoCode = promoCode;
        fragment.destinationKey = destinationKey;
        fragment.originKey = originKey;
        fragment.bookingInfo = bookingInfo;
        fragment.route = route;
        CrashlyticsHolder.logMessage("SearchFlightFragmentV2 new instance created");
        return fragment;
    }

    public NewSearchFlightFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here because onCreateView and the helpers it calls read preferences and
        // resources.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        resources = getActivity().getResources();
        SQLHelperLocalize sqlHelperInstance = SQLHelperLocalize.getInstance(ConstantHelper.getSelectedLanguage(getActivity(), preferences));
        List<StationModel> tempStationArray = sqlHelperInstance.getAllStations();
        // If two stations share a key, the later one replaces the earlier one.
        stations.clear();
        for (int x = 0; x < tempStationArray.size(); x++) {
            StationModel stationModel = tempStationArray.get(x);
            stations.put(stationModel.getKey(), stationModel);
        }
        // screenHeight later sets the bottom map padding in fitCameraToPoints.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentNewSearchFlightBinding flightBinding = (FragmentNewSearchFlightBinding) DataBindingUtil.ι(inflater, R.layout.fragment_new_search_flight, container);
        View view = flightBinding.getRoot();
        flightBinding.setEventHandler(new EventHandler());
        CrashlyticsHolder.logMessage("NewSearchFlightFragment onCreateView");
        // Drops the stored IS_RETRYPAYMENT flag every time this view is built.
        if (preferences.contains("IS_RETRYPAYMENT")) {
            preferences.edit().remove("IS_RETRYPAYMENT").apply();
        }
        GTMHolder.pushScreenView(GlobalApplication.getInstance(), "Search_Flight");
        // onDestroyView unregisters this receiver, so each view lifetime has exactly one
        // registration.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(crashReceiver, new IntentFilter("crash-broadcast"));
        mapView = view.findViewById(R.id.map_view);

        // retryCallBack is set in onAttach, which throws when the host does not implement
        // RetryCallBack.
        retryCallBack.onRetry(null);
        adultsCountView = view.findViewById(R.id.text_adults_count);
        kidsCountView = view.findViewById(R.id.text_kids_count);
        infantsCountView = view.findViewById(R.id.text_infants_count);
        promoLabelView = view.findViewById(R.id.text_promo_code_label);
        promoFloatView = view.findViewById(R.id.text_promo_code_label_float);
        promoValueView = view.findViewById(R.id.text_promo_code_val);
        searchButton = view.findViewById(R.id.button_search_flights);
        departDateView = view.findViewById(R.id.text_depart_date);
        returnDateView = view.findViewById(R.id.text_return_date);
        zoomCheckBox = view.findViewById(R.id.check_box_zoom);
        swapButton = view.findViewById(R.id.btn_swap);
        bottomSheetView = view.findViewById(R.id.included_bottom_sheet);
        originView = view.findViewById(R.id.text_origin);
        destinationView = view.findViewById(R.id.text_destination);

        // Order matters here. initSheetAndAnalytics loads nearbyAirports, which
        // applySearchSelection needs when no origin key was given, and both depend on the views
        // found above.
        initSheetAndAnalytics();
        applySearchSelection(originKey, destinationKey, route);
        setTravelDates(departDate, returnDate);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs the fragment lifecycle forwarded to it: onCreate here, and resume, pause,
        // destroy and low-memory further down. getMapAsync calls onMapReady later.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        mapView.getParent().requestTransparentRegion(mapView);
    }

    @Override
    public void onAttach(Context context) {
        // Fails attachment with a ClassCastException naming the context when the host cannot serve
        // as a RetryCallBack.
        super.onAttach(context);
        try {
            retryCallBack = (IternaryFragment.RetryCallBack) context;
        } catch (ClassCastException e) {
            LogHelper.logError("SearchFlightFragmentV2, onAttach(), ClassCastException: " + e.getMessage());
            throw new ClassCastException(context.toString() + " must implement retryCallBack");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to the activity outlives attachment.
        retryCallBack = null;
    }

    /**
     * Sets up the promo labels and the bottom sheet, loads the cached nearest-airport model, then
     * pushes user properties for analytics.
     */
    private void initSheetAndAnalytics() {
        updatePromoView();
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any state change sets the locked flag on a LockableBottomSheetBehavior. Other
                // behavior types are left alone.
                if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                    ((LockableBottomSheetBehavior) bottomSheetBehavior).locked = true;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Reopens the same preferences file that onCreate opened.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String airports = preferences.getString("nearest_airport_model", "");
        // An empty string means nothing is cached, and nearbyAirports stays null.
        if (!airports.isEmpty()) {
            nearbyAirports = GsonInstrumentation.fromJson(gson, airports, NearByAirportsModel.class);
        }
        String googleAnalyticsID = ((GlobalApplication) getActivity().getApplication()).getTracker().get("&cid");
        LogHelper.logDebug("Google Analytics ID: " + googleAnalyticsID);
        String acmeToken = null;
        // Takes the first cookie named ACME from the shared store. If there is none, the token
        // stays null.
        for (Cookie cookie : CustomHttpClient.cookieStore.getCookies()) {
            if (cookie.getName().equals("ACME")) {
                acmeToken = cookie.getValue();
                break;
            }
        }
        String androidId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String registrationId = preferences.getString("c2dm_registerid", "");
        try {
            // User properties are pushed only when both the registration id and the Android id are
            // non-empty. Any exception is logged and not rethrown.
            if (getActivity() != null && !TextUtils.isEmpty(registrationId) && !TextUtils.isEmpty(androidId))
                GTMHolder.pushUserProperties(getActivity(), acmeToken, androidId, googleAnalyticsID, registrationId, ConstantHelper.getLanguageCode(), false);
        } catch (Exception e) {
            LogHelper.logError("SearchFlightV2, GTM, Exception: " + e.getMessage());
        }
    }

    /**
     * Animates the sheet down by half its measured height over 500 ms. For example, a height of
     * 800 gives translationY 400.
     */
    private void expandSheet() {
        ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(bottomSheetView, "translationY", (bottomSheetView.getMeasuredHeight()) >> 1);
        transitionAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        transitionAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ((MainActivity) getActivity()).getSupportActionBar().І();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        transitionAnim.setDuration(500);
        transitionAnim.start();
        isSheetCollapsed = false;
    }

    private void collapseSheet() {
        // The unary minus applies before the shift, so this computes (-height) >> 4. A height of
        // 800 moves the sheet to -50.
        ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(bottomSheetView, "translationY", -(bottomSheetView.getMeasuredHeight()) >> 4);
        transitionAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        transitionAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ((MainActivity) getActivity()).getSupportActionBar().ɹ();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        transitionAnim.setDuration(500);
        transitionAnim.start();
        isSheetCollapsed = true;
    }


    public class EventHandler {

    }

    /**
     * An empty or null code shows only the plain label. Otherwise the floating label and the value
     * text are shown, with the value text holding the code.
     */
    public final void updatePromoView() {
        if (TextUtils.isEmpty(promoCode)) {
            promoLabelView.setVisibility(View.VISIBLE);
            promoFloatView.setVisibility(View.GONE);
            promoValueView.setVisibility(View.GONE);
        } else {
            promoLabelView.setVisibility(View.GONE);
            promoFloatView.setVisibility(View.VISIBLE);
            promoValueView.setVisibility(View.VISIBLE);
            promoValueView.setText(promoCode);
        }
    }

    /**
     * Stores the keys and route, resolves the stations, refreshes the map and the search button,
     * posts a text refresh, and asks for a token for the origin.
     */
    private void applySearchSelection(String originKey, String destinationKey, NewStationRoute route) {
        this.originKey = originKey;
        this.destinationKey = destinationKey;
        this.route = route;
        if (TextUtils.isEmpty(originKey)) {
            // With no origin key, the nearest cached airport becomes the origin and the
            // destination is left unchanged. With no cache, the field shows a prompt instead.
            if (nearbyAirports != null && nearbyAirports.getAirportsMap() != null
                    && !nearbyAirports.getAirportsMap().isEmpty()) {
                // The chosen entry's key is used only if it matches a station key. Otherwise
                // originStation becomes null and the field keeps its old text.
                Map.Entry<String, Double> entry = AppUtils.getNearestEntry(nearbyAirports.getAirportsMap());
                String preferredStationKey = entry.getKey();
                originStation = stations.get(preferredStationKey);
                if (originStation != null) {
                    if (originStation.getStationType() == 0) {
                        originView.setText(String.format("%s (%s)", originStation.getStationName(), originStation.getKey()));
                    } else {
                        originView.setText(originStation.getStationName());
                    }
                }
            } else {
                originView.setText("Select Origin");
            }
        } else {
            // A key that is not in the station map keeps the previously chosen station.
            if (!TextUtils.isEmpty(originKey) && stations.containsKey(originKey)) {
                originStation = stations.get(this.originKey);
            }
            if (!TextUtils.isEmpty(destinationKey) && stations.containsKey(destinationKey)) {
                destinationStation = stations.get(this.destinationKey);
            }
        }
        // Before onMapReady the map is null. onMapReady then calls enableMyLocation itself.
        if (map != null)
            enableMyLocation();
        updateSearchButton();
        // Posted to the main looper so the text update runs after this method returns.
        new Handler().post(new NewSearchFlightFragment$13(this));

        // A token is requested for every resolved origin. NewSearchFlightFragment$5 stores the
        // reply in pwaToken.
        if (originStation != null && AppUtils.isNotEmpty(originStation.getKey())) {
            String tempKey = originStation.getKey();
            ConnectionHolder.getPwaToken(GlobalApplication.getInstance(), new NewSearchFlightFragment$5(this), tempKey);
        }
    }

    private void setTravelDates(Date depart, Date returnDate) {
        this.departDate = depart;
        this.returnDate = returnDate;
        // "dd MMM yyyy" gives a two-digit day, a short month name and a four-digit year in the
        // default locale.
        dateFormat = new SimpleDateFormat("dd MMM yyyy");
        if (departDate != null) {
            departDateView.setText(dateFormat.format(departDate));
        } else {
            departDateView.setText(resources.getString(R.string.departure_date));
        }
        if (this.returnDate != null) {
            returnDateView.setText(dateFormat.format(this.returnDate));
        } else {
            returnDateView.setText(resources.getString(R.string.return_date));
        }
        updateSearchButton();
    }

    /**
     * Search needs an origin, a destination and a depart date. The return date is optional,
     * because searchFlights sends a one-way search without it.
     */
    private void updateSearchButton() {
        if (originStation == null || destinationStation == null || departDate == null) {
            searchButton.setEnabled(false);
        } else {
            searchButton.setEnabled(true);
        }
    }


    /**
     * Returns an empty string instead of null when there is no station or no key.
     */
    public static String getOriginKey(NewSearchFlightFragment fragment) {
        return fragment.originStation != null && fragment.originStation.getKey() != null ? fragment.originStation.getKey() : "";
    }

    public static String getDestinationKey(NewSearchFlightFragment fragment) {
        return fragment.destinationStation != null && fragment.destinationStation.getKey() != null ? fragment.destinationStation.getKey() : "";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 17 matches the code that the camera click handler requests with. Empty grant results
            // count as a denial.
            case 17: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ZxingOrient zxinginstance = new ZxingOrient(getActivity());
                    zxinginstance.ı = Boolean.FALSE;
                    zxinginstance.ǃ = false;
                    zxinginstance.Ι(Barcode.ɩ);
                } else {
                    // On denial the whole host activity is finished, not just this screen.
                    getActivity().finish();
                }
                return;
            }

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Everything that draws markers checks or uses this field. It stays null until this
        // callback.
        map = googleMap;
        map.setOnMarkerClickListener(this);
        // Rotation gestures and the my-location button are turned off. enableMyLocation then draws
        // the markers.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        enableMyLocation();
    }

    private void enableMyLocation() {
        // Without either location permission the markers are still drawn, but the location layer
        // stays off and refreshMapMarkers gets false.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            refreshMapMarkers(false);
            return;
        }
        map.setMyLocationEnabled(true);
        refreshMapMarkers(true);

    }

    /**
     * Clears the whole map, which removes old markers, route lines and arrows, and then redraws.
     * With nothing selected it plots every station. With a selection it fetches routes, and those
     * markers arrive asynchronously.
     */
    private void refreshMapMarkers(boolean animateCamera) {
        map.clear();
        StationModel last = null;
        boolean isStationSelected = false;

        // update marker based on user selection.
        if (originStation != null || destinationStation != null) {
            isStationSelected = true;
        } else {
            // last is the station whose key matches the fixed code checked in addStationMarkers,
            // or null.
            last = addStationMarkers(stations);
        }

        // Camera steps run in order: user location, then a fit around the origin at zoom 4 when
        // one exists.
        moveCameraToUserLocation();
        zoomToUserLocation();

        if (originStation != null) {
            LatLng originLatLng = new LatLng(originStation.getLatitude(), originStation.getLongitude());
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(originLatLng);
            fitCameraToPoints(points, true, 4);
        }

        // With a selection, drawOriginDestAndLine draws the markers and the line once the route
        // fetch succeeds.
        if (isStationSelected) {
            fetchRoutesForStation();
        } else {
            if (originStation != null && originStation.getStationType() == 2) {
                drawFlightRoute(false);
            } else if (destinationStation != null && destinationStation.getStationType() == 2) {
                drawFlightRoute(false);
            } else {
                drawFlightRoute(true);
            }
        }

        // animateCamera is false only when location permission is missing. In that case the view
        // fits the fixed-code station at zoom 3.
        if (!animateCamera && last != null) {
            LatLng latLng = new LatLng(last.getLatitude(), last.getLongitude());
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(latLng);
            fitCameraToPoints(points, true, 3);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (originStation==null||originStation.getStationName().equalsIgnoreCase(marker.getTitle())) {
            // Plain station markers carry their key as snippet. The origin marker has no snippet
            // and the destination marker's snippet is a duration, so this lookup fails for both of
            // them.
            if (originStation==null && stations.containsKey(marker.getSnippet())) {
                originStation = stations.get(marker.getSnippet());
                new Handler().post(new NewSearchFlightFragment$13(this));
                if (originStation != null) {
                    returnDateView.setText(getResources().getString(R.string.return_date));
                    departDateView.setText(getResources().getString(R.string.departure_date));
                    updateSearchButton();
                }
                refreshMapMarkers(true);
            }
        } else if (stations.containsKey(marker.getSnippet())) {
            destinationStation = stations.get(marker.getSnippet());
            if (destinationStation!=null) {
                // With departDate null, updateSearchButton disables search until dates are picked
                // again.
                returnDate = null;
                departDate =null;
                returnDateView.setText(getResources().getString(R.string.return_date));
                departDateView.setText(getResources().getString(R.string.departure_date));
                updateSearchButton();
            }
            if (destinationMarker != null) {
                destinationMarker.remove();
            }
            if (routeLine != null) {
               routeLine.remove();
            }
            if (routeMarkers!=null) {
                for (Marker tempMarker : routeMarkers) {
                    tempMarker.remove();
                }
            }
            if (destinationStation != null) {
                if (destinationStation.getStationType() == 0) {
                    destinationView.setText(String.format("%s (%s)", destinationStation.getStationName(), destinationStation.getKey()));
                } else {
                    destinationView.setText(destinationStation.getStationName());
                }
                // The route match runs before the marker is built, so that updateDurationText has
                // already set the duration the info window shows.
                for (NewStationRoute tempRoute : routes) {
                    if (stations.containsKey(tempRoute.getStationCode())) {
                        if (destinationStation!=null&&!TextUtils.isEmpty(destinationStation.getKey())&&destinationStation.getKey().equals(tempRoute.getStationCode())) {
                            route = tempRoute;
                            updateDurationText();
                        }
                    }
                }
                destinationMarker = addStationMarker(destinationStation, false);
                destinationMarker.showInfoWindow();
            }
            // When either end is a type 2 station, no line or arrows are drawn, but the camera
            // still fits the points.
            if (originStation!=null&&(originStation.getStationType()==2||destinationStation.getStationType()==2)) {
                drawFlightRoute(false);
            } else {
                drawFlightRoute(true);
            }
        }
        return true;
    }

    /**
     * A tap on empty map closes the open info window. Reopening both keeps a label visible, and
     * since a map shows one info window at a time, the destination's ends up open.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            if (originMarker != null) {
                originMarker.showInfoWindow();
            }
            if (destinationMarker != null) {
                destinationMarker.showInfoWindow();
            }
        } catch (Exception ee) {
            Log.e("onMapClick", "Error : " + ee.getMessage());
        }
    }

    /**
     * With isStation true it uses the origin icon centred on the point and the title-only adapter.
     * With false it uses the selected-destination icon, the duration snippet and the two-line
     * adapter. The adapter applies to the whole map, so the last call decides how every info
     * window looks. Returns null when the station or its coordinates are missing.
     */
    private Marker addStationMarker(StationModel stationModel, boolean isStation) {
        Marker marker = null;
        if (stationModel != null) {
            if (stationModel.getLatitude() != null && stationModel.getLongitude() != null) {
                LatLng markerLatLng = new LatLng(stationModel.getLatitude(), stationModel.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(markerLatLng);
                markerOptions.title(stationModel.getStationName());
                if (isStation) {
                    markerOptions.icon(createIconFromResource(R.drawable.ic_origin_marker));
                    markerOptions.anchor(0.5f, 0.5f);
                    map.setInfoWindowAdapter(new NewSearchFlightFragment$6(this));
                } else {
                    markerOptions.icon(createIconFromResource(R.drawable.ic_destination_marker_selected));
                    markerOptions.snippet(stationModel.getDuration());
                    map.setInfoWindowAdapter(new NewSearchFlightFragment$7(this));
                }
                marker = map.addMarker(markerOptions);
            }
        }
        return marker;
    }

    /**
     * Adds a plain marker for every station that has coordinates, putting the key in the snippet
     * so onMarkerClick can find the station. The return value is the station whose key equals the
     * fixed code below, ignoring case, or null.
     */
    private StationModel addStationMarkers(HashMap<String, StationModel> stationModel) {
        StationModel last = null;
        Iterator it = stationModel.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            if (((StationModel) pair.getValue()).getLatitude() != null && ((StationModel) pair.getValue()).getLatitude() != null && ((StationModel) pair.getValue()).getLongitude() != null && ((StationModel) pair.getValue()).getLongitude() != null) {
                LatLng markerLatLng = new LatLng(((StationModel) pair.getValue()).getLatitude(), ((StationModel) pair.getValue()).getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(markerLatLng);
                markerOptions.snippet(((StationModel) pair.getValue()).getKey());
                markerOptions.title(((StationModel) pair.getValue()).getStationName());
                markerOptions.icon(createIconFromResource(R.drawable.ic_destination_marker));
                markerOptions.getPosition();
                map.addMarker(markerOptions);
                if (((String) pair.getKey()).equalsIgnoreCase("KUL")) {
                    last = (StationModel) pair.getValue();
                }
            }
        }
        return last;
    }

    private void moveCameraToUserLocation() {
        // user_loc is expected as "lat,lng"; for example "3.1,101.7" parses to 3.1 and 101.7. An
        // empty value skips the camera move.
        String userLoc = preferences.getString("user_loc", "");
        if (TextUtils.isEmpty(userLoc)) return;
        String latLngStr[] = userLoc.split(",");
        LatLng userLatLng = new LatLng(Double.valueOf(latLngStr[0]), Double.valueOf(latLngStr[1]));
        map.moveCamera(CameraUpdateFactory.newLatLng(userLatLng));
    }

    private void zoomToUserLocation() {
        String userLoc = preferences.getString("user_loc", "");
        if (TextUtils.isEmpty(userLoc)) return;
        String latLngStr[] = userLoc.split(",");
        LatLng userLatLng = new LatLng(Double.valueOf(latLngStr[0]), Double.valueOf(latLngStr[1]));
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(userLatLng);
        // A single point with autoZoom false: the camera centres on the user but keeps the zoom
        // that newLatLngBounds produces.
        fitCameraToPoints(points, false, 0);
    }

    /**
     * The points are the origin, then each stop of route in order, then the destination. A stop is
     * skipped if it is not in the station map or has no coordinates, so stops [A, B] with only A
     * known give origin, A, destination. When both ends exist, the camera is always fitted.
     */
    private void drawFlightRoute(boolean isWithLine) {
        if (originStation == null || originStation.getLatitude() == null || originStation.getLatitude() == null || destinationStation == null || destinationStation.getLatitude() == null || destinationStation.getLongitude() == null)
            return;
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(new LatLng(originStation.getLatitude(), originStation.getLongitude()));
        if (route!=null&&route.getStops()!=null&&!route.getStops().isEmpty()) {
            for (int i = 0; i < route.getStops().size(); i++) {
                if (stations.containsKey(route.getStops().get(i))) {
                    StationModel stationModel = stations.get(route.getStops().get(i));
                    if (stationModel.getLatitude() != null && stationModel.getLongitude() != null) {
                        points.add(new LatLng(stationModel.getLatitude(), stationModel.getLongitude()));
                    }
                }
            }
        }
        points.add(new LatLng(destinationStation.getLatitude(), destinationStation.getLongitude()));
        if (isWithLine) {
            drawRoutePolyline(points);
        }
        fitCameraToPoints(points, false, 0);
    }

    private void drawRoutePolyline(ArrayList<LatLng> points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // Nothing is drawn while detached, because the colour lookup needs a context.
        if (getContext() != null) {
            polylineOptions.color(ContextCompat.getColor(getContext(), com.lannotix.sso.R.color.black));
            // Add all waypoints to the Polyline
            polylineOptions.addAll(points);
            polylineOptions.width(5);
            polylineOptions.pattern(routePattern);
            // Geodesic segments follow great-circle paths, the same paths that SphericalUtil uses
            // for the arrow midpoints and headings.
            polylineOptions.geodesic(true);
            routeLine = map.addPolyline(polylineOptions);
            drawRouteArrows(points);
        }
    }


    private void drawRouteArrows(ArrayList<LatLng> points) {
        // Only the list is reset here. The markers themselves are removed by map.clear or by
        // onMarkerClick.
        routeMarkers.clear();
        // Place an arrow at each midpoint between waypoints
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng start = points.get(i);
            LatLng end = points.get(i + 1);

            // Get midpoint for arrow placement
            LatLng midPoint = SphericalUtil.interpolate(start, end, 0.5);

            // Calculate heading angle between start and end points
            double headingAngle = SphericalUtil.computeHeading(points.get(i), points.get(i + 1));

            // Rotate bitmap according to the heading angle
            Bitmap arrowBitmap = rotateArrowBitmap(headingAngle);
            // Add marker with arrow bitmap
            Marker arrowMarker = map.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(midPoint));
            arrowMarker.setIcon(BitmapDescriptorFactory.fromBitmap(arrowBitmap));
            routeMarkers.add(arrowMarker);
        }
    }

    /**
     * Rotates the arrow by the heading minus 90 degrees. A heading of 90 (east) leaves it as
     * drawn, and a heading of 0 (north) turns it 90 degrees counter-clockwise. The resource is
     * decoded again on every call.
     */
    private Bitmap rotateArrowBitmap(double angle) {
        Bitmap arrow = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_dir_arr);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) (angle - 90));
        return Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, true);
    }

    /**
     * An empty list leaves the camera unchanged. Otherwise the bounds of all points are fitted
     * with 100 px of padding inside the map padding, and autoZoom then animates to zoomLevel
     * around the bounds' centre.
     */
    public final void fitCameraToPoints(List<LatLng> points, boolean autoZoom, float zoomLevel) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (!points.isEmpty()) {
            for (final LatLng obj : points) {
                builder.include(obj);
            }

            final LatLngBounds bounds = builder.build();
            // Keeps the lower half of the screen plus 70 px clear for the sheet. A screen height
            // of 2000 gives bottom padding 1070.
            int offset = (screenHeight / 2) + 70;
            // offset from edges of the map in pixels
            map.setPadding(150, 220, 150, offset);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The explicit width and height let this bounds update run even before the map has
            // been laid out.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 100));
            if (autoZoom) {
                map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Replays the sheet position stored in isSheetCollapsed and syncs the zoom checkbox to
        // match.
        if (!isSheetCollapsed) {
            expandSheet();
            zoomCheckBox.setChecked(true);
        } else {
            collapseSheet();
            zoomCheckBox.setChecked(false);
        }
        // dateFormat is already set, because onCreateView always runs setTravelDates before the
        // first resume.
        if (departDate != null) {
            departDateView.setText(dateFormat.format(departDate));
        }
        if (returnDate != null) {
            returnDateView.setText(dateFormat.format(returnDate));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(crashReceiver);
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, so that any drawable type
     * can become a marker icon.
     */
    private BitmapDescriptor createIconFromResource(int resource) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, resource, null);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private BroadcastReceiver crashReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String mapCrash = null;
            // Acts only on a non-empty "Map Crash" extra, and only when a child fragment is found
            // in the map container.
            if (intent.hasExtra("Map Crash")) {
                mapCrash = intent.getStringExtra("Map Crash");
            }
            if (AppUtils.isNotEmpty(mapCrash)) {
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.map_view);
                if (fragment != null) {
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
                    // 2: replace the crashed map fragment with a new one
                    fragmentTransaction.doAddOp(R.id.map_view, SupportMapFragment.newInstance(),
                            null, 2);
                    fragmentTransaction.ɩ();
                    final Handler handler = new Handler();
                    final int delay = 100; //milliseconds
                    // Checks every 100 ms and posts again while map is still null. Nothing else
                    // happens in this loop.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (map == null) {
                                handler.postDelayed(this, delay);
                            }
                        }
                    }, delay);
                }
            }
        }
    };

    @Override
    public final void onPassengerDialogConfirm(int adultCount, int kidsCount, int infantsCount) {
        // The counts are stored as given, with no range check, and displayed as plain numbers.
        this.adultCount = adultCount;
        this.kidsCount = kidsCount;
        this.infantsCount = infantsCount;
        adultsCountView.setText(String.valueOf(adultCount));
        kidsCountView.setText(String.valueOf(kidsCount));
        infantsCountView.setText(String.valueOf(infantsCount));
    }

    @Override
    public final void onSearchFlight(String originKey, String destinationKey, NewStationRoute route) {
        ((MainActivity) getActivity()).setToolbarIcon(7);
        applySearchSelection(originKey, destinationKey, route);
        new Handler().post(new NewSearchFlightFragment$13(this));
    }

    @Override
    public final void onDatesSelected(Date departDate, Date returnDate) {
        ((MainActivity) getActivity()).setToolbarIcon(7);
        setTravelDates(departDate, returnDate);
    }

    private void fetchRoutesForStation() {
        // Sends type 0 with the origin key when an origin exists, otherwise type 1 with the
        // destination key. If neither exists, it sends -1 and an empty key.
        int type = -1;
        String key = "";
        if (originStation != null) {
            type = 0;
            key = originStation.getKey();
        } else if (destinationStation != null) {
            type = 1;
            key = destinationStation.getKey();
        }
        ConnectionHolder.getStationRoutes(getActivity(), new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connResult, String s, Object object) {
                // Only a SUCCESS whose payload is a List changes anything. Any other reply leaves
                // the map as refreshMapMarkers left it.
                if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
                    if (object instanceof List) {
                        List<NewStationRoute> convertedData =
                                (List<NewStationRoute>) object;
                        routes.clear();
                        routes.addAll(convertedData);
                        for (NewStationRoute tempRoute : convertedData) {
                            if (stations.containsKey(tempRoute.getStationCode())) {
                                StationModel stationModel = stations.get(tempRoute.getStationCode());
                                if (stationModel.getLatitude() != null && stationModel.getLongitude() != null) {
                                    LatLng markerLatLng = new LatLng(stationModel.getLatitude(), stationModel.getLongitude());
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(markerLatLng);
                                    markerOptions.snippet(stationModel.getKey());
                                    markerOptions.title(stationModel.getStationName());
                                    markerOptions.icon(createIconFromResource(R.drawable.ic_destination_marker));
                                    markerOptions.getPosition();
                                    map.addMarker(markerOptions);
                                }

                                // Selects the route whose station code matches the chosen
                                // destination and stores its duration on that station.
                                if (destinationStation!=null&&!TextUtils.isEmpty(destinationStation.getKey())&&destinationStation.getKey().equals(tempRoute.getStationCode())) {
                                    route = tempRoute;
                                    updateDurationText();
                                }
                            }
                        }
                        // Runs after the loop so the destination's duration is set before its
                        // marker is built.
                        drawOriginDestAndLine();
                    }
                }
            }

        }, type, key);
    }

    /**
     * Turns minutes into text on destinationStation: 125 gives "2h 5m", 120 gives "2h", 45 gives
     * "45m" and 0 gives "0m".
     */
    private void updateDurationText() {
        if (route!=null) {
            int hours = route.getMinDuration() / 60;
            int minutes = route.getMinDuration() % 60;
            if (hours>0) {
                if (minutes>0) {
                    destinationStation.setDuration(hours + "h " + minutes+"m");
                } else {
                    destinationStation.setDuration(hours + "h");
                }
            } else {
                destinationStation.setDuration(minutes+"m");
            }
        }
    }

    /**
     * Draws the origin and destination markers and the route. Any exception, such as a null marker
     * for a station without coordinates, is logged and ends the remaining steps.
     */
    private void drawOriginDestAndLine() {
        try {
            if (originStation != null) {
                originMarker = addStationMarker(originStation, true);
                originMarker.showInfoWindow();
            }

            if (destinationStation != null) {
                if (destinationStation.getStationType() == 0) {
                    destinationView.setText(String.format("%s (%s)", destinationStation.getStationName(), destinationStation.getKey()));
                } else {
                    destinationView.setText(destinationStation.getStationName());
                }
                destinationMarker = addStationMarker(destinationStation, false);
                destinationMarker.showInfoWindow();
            }

            // Type 2 at either end skips the dashed line, as in onMarkerClick.
            if (originStation != null && (originStation.getStationType() == 2 || destinationStation.getStationType() == 2)) {
                drawFlightRoute(false);
            } else {
                drawFlightRoute(true);

            }
        } catch (Exception ee) {
            Log.e("drawOriginDestAndLine", "Error : " + ee.getMessage());
        }
    }

    /**
     * Static accessors give other classes access to private state. The setters below return the
     * value they store.
     */
    public static TextView getAdultsCountView(NewSearchFlightFragment fragment) {
        return fragment.adultsCountView;
    }

    public static TextView getKidsCountView(NewSearchFlightFragment fragment) {
        return fragment.kidsCountView;
    }

    public static TextView getInfantsCountView(NewSearchFlightFragment fragment) {
        return fragment.infantsCountView;
    }

    public static SearchStationFragment setSearchStationFragment(NewSearchFlightFragment fragment, SearchStationFragment searchStationFragment) {
        fragment.searchStationFragment = searchStationFragment;
        return searchStationFragment;
    }

    public static SearchStationFragment getSearchStationFragment(NewSearchFlightFragment fragment) {
        return fragment.searchStationFragment;
    }

    public static NearByAirportsModel getNearbyAirports(NewSearchFlightFragment fragment) {
        return fragment.nearbyAirports;
    }

    public static HashMap getStations(NewSearchFlightFragment fragment) {
        return fragment.stations;
    }

    public static boolean setMapFitPending(NewSearchFlightFragment fragment, boolean mapFitPending) {
        fragment.mapFitPending = mapFitPending;
        return mapFitPending;
    }

    public static boolean isMapFitPending(NewSearchFlightFragment fragment) {
        return fragment.mapFitPending;
    }

    public static ImageButton getSwapButton(NewSearchFlightFragment fragment) { return fragment.swapButton; }

    public static StationModel getOriginStation(NewSearchFlightFragment fragment) {
        return fragment.originStation;
    }

    public static StationModel getDestinationStation(NewSearchFlightFragment fragment) {
        return fragment.destinationStation;
    }

    /**
     * Plays whichever animation is the opposite of the current sheet state.
     */
    public static void toggleSheet(NewSearchFlightFragment fragment) {
        if (!fragment.isSheetCollapsed) {
            fragment.collapseSheet();
        } else {
            fragment.expandSheet();
        }
    }

    /**
     * Redraws the camera fit without line or arrows, and only when both stations exist.
     */
    public static void redrawFlightRoute(NewSearchFlightFragment fragment) {
        fragment.drawFlightRoute(false);
    }

    /**
     * Exchanges origin and destination, nulls included, redraws the map and clears both dates, so
     * search stays disabled until dates are picked again.
     */
    public static void swapStations(NewSearchFlightFragment fragment) {
        StationModel originStation = fragment.originStation;
        StationModel destinationStation = fragment.destinationStation;

        if (originStation != null) {
            fragment.destinationStation = originStation;
        } else {
            fragment.destinationStation = null;
        }

        if (destinationStation != null) {
            fragment.originStation = destinationStation;
        } else {
            fragment.originStation = null;
        }
        new Handler().post(new NewSearchFlightFragment$13(fragment));
        fragment.refreshMapMarkers(true);
        fragment.departDate = null;
        fragment.returnDate = null;
        fragment.returnDateView.setText(fragment.getResources().getString(R.string.return_date));
        fragment.departDateView.setText(fragment.getResources().getString(R.string.departure_date));
        fragment.updateSearchButton();
    }

    public static void searchFlights(NewSearchFlightFragment fragment, Date depart, Date returnDay) {
        // Does nothing when detached. An origin must be set, because its key is read without a
        // null check.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            if (ConstantHelper.isNetworkAvailable(fragment.getContext())) {
                ((MainActivity) fragment.getActivity()).showProgress();
                final DeepLinkAPICallBack.GetCallBack deepLinkCallBack = new NewSearchFlightFragment$11(fragment);
                // Convert Date to String by yyyy-MM-dd format
                String departDate = null;
                String returnDate = null;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String flightType = null;
                String clientID = AppUtils.getClientId(fragment.getContext());
                String departureKey = fragment.originStation.getKey();
                String arrivalKey = fragment.destinationStation != null ? fragment.destinationStation.getKey() : null;
                departDate = format.format(depart);
                // A non-null returnDay gives a round trip with a yyyy-MM-dd return date. Otherwise
                // the trip is one way with an empty return date.
                if (returnDay != null) {
                    returnDate = format.format(returnDay);
                    flightType = "roundtrip";
                } else {
                    returnDate = "";
                    flightType = "oneway";
                }
                int adultCount = fragment.adultCount;
                int kidsCount = fragment.kidsCount;
                int infantsCount = fragment.infantsCount;
                if (returnDay != null) {
                    returnDate = format.format(returnDay);
                    flightType = "roundtrip";
                }
                // Uses the stored currency preference, or MYR when none is stored.
                String currency = fragment.preferences.getString("currencyPrefer", "MYR");
                String searchPromoCode = "";
                if (!TextUtils.isEmpty(fragment.promoCode)) {
                    searchPromoCode = fragment.promoCode;
                }
                fragment.preferences.edit().putString("savedSearchDepartureKey", departureKey).apply();
                // SharedPreferences treats putString with null as remove, so a missing destination
                // clears the saved arrival key.
                fragment.preferences.edit().putString("savedSearchArrivalKey", arrivalKey).apply();
                //found deep link param
                PWADeepLinkParamModel _pwaDeepLinkParamModel;
                JSONObject adsData = GTMUtil.getAdsData();
                _pwaDeepLinkParamModel = new PWADeepLinkParamModel(fragment.pwaToken, "", "", adsData);
                // Logged-in users also send their refresh token and user id. Otherwise both are
                // empty strings.
                if (fragment.preferences.getBoolean("IS_LOGIN_V2", false)) {
                    String refreshToken = fragment.preferences.getString("refresh_token", "");
                    String userID = fragment.preferences.getString("user_id", "");
                    _pwaDeepLinkParamModel = new PWADeepLinkParamModel(fragment.pwaToken, refreshToken, userID, adsData);
                }
                //found deep link param - end
                PWADeepLinkRequestModel _pwaDeepLinkRequestModel = new PWADeepLinkRequestModel(clientID, departureKey, arrivalKey, departDate, returnDate, adultCount, kidsCount, infantsCount, currency, flightType, "sc", searchPromoCode, _pwaDeepLinkParamModel);
                String deepLinkPwaKey = "YOUR_DEEP_LINK_API_KEY";
                // The reply goes through NewSearchFlightFragment$12, which reduces it to SUCCESS
                // or FAILED, and then through NewSearchFlightFragment$11, which hides the progress
                // indicator and opens the URL.
                ConnectionHolder.getDeepLinkUrl(fragment.getActivity(), deepLinkPwaKey, _pwaDeepLinkRequestModel, new NewSearchFlightFragment$12(fragment, deepLinkCallBack));
            } else {
                ((MainActivity) fragment.getActivity()).showMessage(fragment.getActivity(), fragment.getString(R.string.NoRecord), false);
            }
        }
    }
}
