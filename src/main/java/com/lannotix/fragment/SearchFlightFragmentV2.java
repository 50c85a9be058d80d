/*
 * Builds a flight search screen that either shows a booking under modification in a read-only
 * style or prefills a new search from passed codes or saved preferences. newInstance stores its
 * arguments in fields, onCreate opens the preferences that the new-search path reads, and
 * onCreateView inflates the layout and hands it to setupViews. setupViews attaches a
 * keyboard-visibility listener and a QR-scan click handler, pushes user, device and analytics
 * identifiers to GTMHolder, and finally calls populateFields. populateFields fills stations and
 * passenger counts for the chosen mode, then enables or disables every input by the same isModify
 * flag, while updateStepperButtons keeps the plus and minus steppers in line with the passenger
 * counts.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class SearchFlightFragmentV2 extends Fragment {

    AQuery query;
    SharedPreferences preferences;
    /**
     * Chooses the branch in populateFields and, inverted, the enabled state of the station,
     * trip-type, stepper and info controls.
     */
    boolean isModify = false;
    /**
     * When this is null, empty or the literal text "null", populateFields ignores both passed
     * codes and reads the saved pair from preferences instead.
     */
    String departureCode;
    String arrivalCode;
    /**
     * Starts as an empty list so the isEmpty check in the modify branch works even when the
     * booking has no departure segments.
     */
    private List<SegmentModel> departSegments = new ArrayList<>();
    String infoMessage;
    /**
     * Read by updateStepperButtons and shown only on the new-search path; the modify path displays
     * the booking's own counts instead.
     */
    int adultCount = 1, childCount = 0, infantCount = 0;
    BookingInfoModel bookingInfo;
    private String logTag = SearchFlightFragmentV2.class.getName();

    /**
     * Each argument is copied straight into its field; bookingInfo is read only when isModify is
     * true, and the codes and counts only when it is false.
     */
    public static SearchFlightFragmentV2 newInstance(boolean isModify,
                BookingInfoModel bookingInfo, int adultCount, int childCount,
                int infantCount, String infoMessage, String departureCode, String arrivalCode) {
        SearchFlightFragmentV2 searchFragment = new SearchFlightFragmentV2();
        searchFragment.isModify = isModify;
        searchFragment.adultCount = adultCount;
        searchFragment.childCount = childCount;
        searchFragment.infantCount = infantCount;
        searchFragment.infoMessage = infoMessage;
        searchFragment.arrivalCode = arrivalCode;
        searchFragment.departureCode = departureCode;
        searchFragment.bookingInfo = bookingInfo;
        return searchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here so it exists before onCreateView, since populateFields reads the saved
        // search codes from it.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_flight_fragment_v2, null);
        // The view is wired and populated before it is returned to the framework.
        setupViews(view);
        return view;
    }

    public void setupViews(View content) {

        // Bound to the inflated content, so every later query.id lookup, including those in
        // callbacks that run later, searches this view tree.
        query = new AQuery(content);

        // The listener is attached once and runs on every global layout pass, so the processing
        // button's visibility follows the keyboard as long as the view lives.
        query.id(R.id.search_flight_scroll_view_v2).getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                final View activityRootView = query.id(R.id.search_flight_scroll_view_v2).getView();

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = activityRootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Example: with a 2000 px root height, an open keyboard leaving r.bottom at 1200
                // gives 800 > 300, so the button hides; a 100 px navigation bar gives 100 < 300,
                // so it stays visible.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    query.id(R.id.search_flight_onboard_processing_button_v2).gone();
                } else {
                    // keyboard is closed
                    query.id(R.id.search_flight_onboard_processing_button_v2).visible();
                }

            }
        });

        query.id(R.id.search_flight_scan_qr_button_v2).getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the activity, so the scan result is delivered to the hosting
                // activity's onActivityResult rather than to this fragment.
                IntentIntegrator scanIntegrator = new IntentIntegrator(getActivity());
                scanIntegrator.setOrientationLocked(true); //lock the orientation while scanning.
                scanIntegrator.setPrompt("");
                scanIntegrator.initiateScan();
            }
        });

        /**
         * Getting Google Analytics ID
         */

        String gaId = ((GlobalApplication) getActivity().getApplication()).getTrackingParams().get("&cid");

        // The value is read from the application's tracking parameters and logged before it is
        // pushed with the other identifiers.
        LogHelper.log("Google Analytics ID: " + gaId);

        /**
         * Getting User ID
         */
        List<Cookie> cookies = CustomHttpClient.cookieStore.getCookies();
        // Stays null when no cookie has the matching name; the loop stops at the first match, so
        // with duplicate names the earliest in the store wins.
        String userId = null;
        for (Cookie c : cookies) {
            if (c.getName().equals("ACME")) {
                userId = c.getValue();
                break;
            }
        }

        /**
         * Getting Device Id
         */
        String deviceId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        /**
         * Passing User ID, Device Id, and Google Analytics ID to GTM Helper
         */

        GTMHolder.push(getActivity(), userId, deviceId, gaId);

        // Runs last, after the listeners and the identifier push are in place.
        populateFields(content);
    }

    /**
     * Fills the form for the current mode and then locks or unlocks the inputs; the arrival and
     * departure labels on the new-search path may change later, when the station lookups call
     * back.
     */
    private void populateFields(View content) {

        if (isModify) {
            //Show the stations and passengers of the booking being modified
            TextView departureLabel = (TextView) content.findViewById(R.id.search_flight_departure_label_v2);
            TextView arrivalLabel = (TextView) content.findViewById(R.id.search_flight_arrival_label_v2);
            Button departureTextView = (Button) content.findViewById(R.id.search_flight_departure_destination_label_v2);
            Button arrivalTextView = (Button) content.findViewById(R.id.search_flight_arrival_destination_label_v2);
            Button fromTextView = (Button) content.findViewById(R.id.search_flight_departure_label_again_v2);
            Button toTextView = (Button) content.findViewById(R.id.search_flight_arrival_label_again_v2);
            Button oneWayTextView = (Button) content.findViewById(R.id.search_flight_one_way_trip_v2);
            TextView adultTextView = (TextView) content.findViewById(R.id.search_flight_adult_number_v2);
            TextView childTextView = (TextView) content.findViewById(R.id.search_flight_child_number_v2);
            TextView infantTextView = (TextView) content.findViewById(R.id.search_flight_infant_number_v2);
            TextView adultLabel = (TextView) content.findViewById(R.id.search_flight_adult_label_v2);
            TextView adultAgeLabel = (TextView) content.findViewById(R.id.search_flight_adult_age_label_v2);
            TextView childLabel = (TextView) content.findViewById(R.id.search_flight_child_label_v2);
            TextView childAgeLabel = (TextView) content.findViewById(R.id.search_flight_child_age_label_v2);
            TextView infantLabel = (TextView) content.findViewById(R.id.search_flight_infant_label_v2);
            TextView infantAgeLabel = (TextView) content.findViewById(R.id.search_flight_infant_age_label_v2);
            TextView infoLabel = (TextView) content.findViewById(R.id.search_flight_info_label_v2);
            // The booking's segment list is adopted only when it has entries, so an empty booking
            // leaves the empty list and the next block is skipped.
            if (bookingInfo != null && bookingInfo.getDepartSegments().size() > 0) {
                departSegments = bookingInfo.getDepartSegments();
                LogHelper.log("Masuk sini coy. departSegmentSize: " + departSegments.size());
            }
            ImageView scanQR = (ImageView) content.findViewById(R.id.search_flight_scan_qr_button_v2);

            if (bookingInfo != null && !departSegments.isEmpty()) {
                // Runs before the hasStation and getStation lookups below.
                bookingInfo.initStations();
                // Origin comes from the first segment and destination from the last segment's
                // arrival, so a journey A to B then B to C shows A and C.
                String departure = departSegments.get(0).getDepartureStation();
                String arrival = departSegments.get(departSegments.size() - 1).getArrivalStation();
                // Fresh StationModels stand in when a code is not in the booking, so the labels
                // then take whatever an unset model returns for name and code.
                StationModel departureStation = new StationModel();
                StationModel arrivalStation = new StationModel();

                if (bookingInfo.hasStation(departure))
                    departureStation = bookingInfo.getStation(departure);

                if (bookingInfo.hasStation(arrival))
                    arrivalStation = bookingInfo.getStation(arrival);
                //Modify style of text
                departureLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                arrivalLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                // The tag carries the station code while the text shows the name; the arrival
                // button follows the same pairing.
                departureTextView.setText(departureStation.getName());
                departureTextView.setTag(departureStation.getCode());
                departureTextView.setTextColor(getResources().getColor(R.color.fs_modifying_text_color_v2));
                arrivalTextView.setText(arrivalStation.getName());
                arrivalTextView.setTextColor(getResources().getColor(R.color.fs_modifying_text_color_v2));
                arrivalTextView.setTag(arrivalStation.getCode());
                oneWayTextView.setTextColor(getResources().getColor(R.color.fs_modifying_text_color_v2));
                adultTextView.setText("" + bookingInfo.getAdultCount());
                // A count above zero takes the label color and zero takes the text color; the
                // child and infant counts use the same rule.
                adultTextView.setTextColor(getResources().getColor(bookingInfo.getAdultCount() > 0 ? R.color.fs_modifying_label_color_v2 : R.color.fs_modifying_text_color_v2));
                childTextView.setText("" + bookingInfo.getChildCount());
                childTextView.setTextColor(getResources().getColor(bookingInfo.getChildCount() > 0 ? R.color.fs_modifying_label_color_v2 : R.color.fs_modifying_text_color_v2));
                infantTextView.setText("" + bookingInfo.getInfantCount());
                infantTextView.setTextColor(getResources().getColor(bookingInfo.getInfantCount() > 0 ? R.color.fs_modifying_label_color_v2 : R.color.fs_modifying_text_color_v2));
                adultLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                adultAgeLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                childLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                childAgeLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                infantLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
                infantAgeLabel.setTextColor(getResources().getColor(R.color.fs_modifying_label_color_v2));
            }
        } else {

            // These locals shadow the fields, which is why the fields are reached through this
            // below.
            String departureCode;
            String arrivalCode;

            // The choice depends on the departure field alone, so a valid departure passes its
            // arrival through unchanged even if that arrival is null.
            if (this.departureCode == null || this.departureCode.isEmpty() || this.departureCode.equals("null")) {
                departureCode = preferences.getString("savedSearchDepartureKey", "KUL");
                arrivalCode = preferences.getString("savedSearchArrivalKey", "");
            } else {
                departureCode = this.departureCode;
                arrivalCode = this.arrivalCode;
            }

            // Final copies let the anonymous callbacks read the chosen codes.
            final String departure = departureCode;
            // The label and tag are written inside the callback, so they are filled whenever the
            // lookup returns and not in this method's order.
            FirebaseHelper.getStationByCode(getActivity(), departureCode, new FirebaseCallBack() {
                @Override
                public void onResult(boolean isSuccess, Object result) {

                    StationModel stationModel = (StationModel) result;
                    // The isSuccess flag is ignored, so the label is set from any non-null result the
                    // callback delivers.
                    if (stationModel != null && departure != null && (departure.length() > 0) && (!departure.equalsIgnoreCase("null"))) {
                        query.id(R.id.search_flight_departure_destination_label_v2).text(stationModel.getName());
                        query.id(R.id.search_flight_departure_destination_label_v2).getButton().setTag(stationModel.getCode());
                    }

                }
            });

            final String arrival = arrivalCode;
            FirebaseHelper.getStationByCode(getActivity(), arrivalCode, new FirebaseCallBack() {
                @Override
                public void onResult(boolean isSuccess, Object result) {

                    StationModel stationModel = (StationModel) result;
                    // An arrival that is null, empty or "null" in any case leaves the label as
                    // laid out, as does a null lookup result.
                    if (arrival != null && (arrival.length() > 0) && (!arrival.equalsIgnoreCase("null"))) {
                        if (stationModel != null) {
                            // A null departure, or a departure equal to the arrival ignoring case,
                            // clears both the name and the tag instead of showing the arrival.
                            if ((departure != null && !departure.equalsIgnoreCase(arrival))) {
                                query.id(R.id.search_flight_arrival_destination_label_v2).text(stationModel.getName());
                                query.id(R.id.search_flight_arrival_destination_label_v2).getButton().setTag(stationModel.getCode());
                            } else {
                                query.id(R.id.search_flight_arrival_destination_label_v2).text("");
                                query.id(R.id.search_flight_arrival_destination_label_v2).getButton().setTag("");
                            }
                        }
                    }

                }
            });

            // Counts are shown before updateStepperButtons, which may lower and redisplay the
            // infant count.
            query.id(R.id.search_flight_adult_number_v2).text("" + adultCount);
            query.id(R.id.search_flight_child_number_v2).text("" + childCount);
            query.id(R.id.search_flight_infant_number_v2).text("" + infantCount);
            updateStepperButtons();

            // Without a message the info view keeps the text from the layout.
            if (infoMessage != null) {
                query.id(R.id.search_flight_info_text_view_v2).text(infoMessage);
            }
        }


        // Disabled in modify mode so the booking's stations and passengers cannot be changed from
        // this screen.
        setButtonEnabled(content, R.id.search_flight_departure_destination_label_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_arrival_destination_label_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_one_way_trip_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_adult_plus_button_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_adult_minus_button_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_child_plus_button_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_child_minus_button_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_infant_plus_button_v2, !isModify);
        setButtonEnabled(content, R.id.search_flight_infant_minus_button_v2, !isModify);
        // Looked up as a plain View because setButtonEnabled casts to Button.
        View infoView = content.findViewById(R.id.search_flight_info_text_view_v2);
        infoView.setEnabled(!isModify);
    }

    /**
     * Enforces a cap of 9 on adults plus children, a minimum of one adult, no negative children,
     * and infants no more than adults and fewer than five, by toggling clickability and swapping
     * enable and disable icons.
     */
    public void updateStepperButtons() {

        // Example: 5 adults and 4 children give 9, so both plus buttons turn off and adult minus
        // stays on; the adult minus rule below applies only under the cap.
        if (childCount + adultCount >= 9) {
            query.id(R.id.search_flight_adult_plus_button_v2).clickable(false);
            query.id(R.id.search_flight_child_plus_button_v2).clickable(false);
            query.id(R.id.search_flight_adult_minus_button_v2).clickable(true);
            query.id(R.id.search_flight_adult_plus_v2).image(R.drawable.ic_add_disable);
            query.id(R.id.search_flight_adult_minus_v2).image(R.drawable.ic_minus_enable);
            query.id(R.id.search_flight_child_plus_v2).image(R.drawable.ic_add_disable);
        } else {
        /*
		 * Adult/Child Stepper View
		 */
            query.id(R.id.search_flight_adult_plus_button_v2).clickable(true);
            query.id(R.id.search_flight_child_plus_button_v2).clickable(true);
            query.id(R.id.search_flight_adult_plus_v2).image(R.drawable.ic_add_enable);
            query.id(R.id.search_flight_child_plus_v2).image(R.drawable.ic_add_enable);

            // One adult is the floor, so adult minus is off at 1 and on at 2 or more.
            if (adultCount <= 1) {
                query.id(R.id.search_flight_adult_minus_button_v2).clickable(false);
                query.id(R.id.search_flight_adult_minus_v2).image(R.drawable.ic_minus_disable);
            } else {
                query.id(R.id.search_flight_adult_minus_button_v2).clickable(true);
                query.id(R.id.search_flight_adult_minus_v2).image(R.drawable.ic_minus_enable);
            }
        }

		/*
		 * Child Stepper View
		 */

        if (childCount <= 0) {
            query.id(R.id.search_flight_child_minus_button_v2).clickable(false);
            query.id(R.id.search_flight_child_minus_v2).image(R.drawable.ic_minus_disable);
        } else {
            query.id(R.id.search_flight_child_minus_button_v2).clickable(true);
            query.id(R.id.search_flight_child_minus_v2).image(R.drawable.ic_minus_enable);
        }

		/*
		 * Infant Stepper View
		 */

        if (infantCount >= adultCount || infantCount >= 4) {

            // Example: 2 adults with 3 infants drops infants to 2 and redisplays it; only one is
            // removed per call.
            if (infantCount > adultCount) {
                infantCount--;
                query.id(R.id.search_flight_infant_number_v2).text("" + infantCount);
            }

            query.id(R.id.search_flight_infant_plus_button_v2).clickable(false);
            query.id(R.id.search_flight_infant_minus_button_v2).clickable(true);
            query.id(R.id.search_flight_infant_plus_v2).image(R.drawable.ic_add_disable);
            query.id(R.id.search_flight_infant_minus_v2).image(R.drawable.ic_minus_enable);
        } else {

            query.id(R.id.search_flight_infant_plus_button_v2).clickable(true);
            query.id(R.id.search_flight_infant_plus_v2).image(R.drawable.ic_add_enable);

            // Below the cap, infant minus is on only when at least one infant is counted.
            if (infantCount <= 0) {
                query.id(R.id.search_flight_infant_minus_button_v2).clickable(false);
                query.id(R.id.search_flight_infant_minus_v2).image(R.drawable.ic_minus_disable);
            } else {
                query.id(R.id.search_flight_infant_minus_button_v2).clickable(true);
                query.id(R.id.search_flight_infant_minus_v2).image(R.drawable.ic_minus_enable);
            }
        }
    }

    /**
     * The id must refer to a Button, as the view is cast to Button before its enabled state is
     * set.
     */
    public void setButtonEnabled(View view, int textViewId, boolean enabled) {
        Button editText = (Button) view.findViewById(textViewId);
        editText.setEnabled(enabled);
    }
}
