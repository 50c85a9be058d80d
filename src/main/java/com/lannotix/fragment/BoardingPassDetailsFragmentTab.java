/*
 * Renders one journey's boarding pass page, created per journey with its booking, a header text
 * and a warning map. onCreateView picks one of two pass layouts from the journey type and EBP
 * flag. It fills that layout at once from the journey and, later, from station lookups made
 * through FirebaseHelper, and shows the merged warning names above it. It also wires a share
 * button that builds a message around the destination station, plus, where ConstantHelper allows
 * the route, a button opening a dialog that a CountDownTimer closes; onDestroyView cancels that
 * timer. hasEbp and hasQr record which layout was built and choose the screen name sent to
 * GTMHolder.
 */
package com.lannotix.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BoardingDetailsModel;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.JourneyDetailsModel;
import com.lannotix.model.SeatModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ShareHelper;
import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoardingPassDetailsFragmentTab extends Fragment {


    /**
     * Gives the origin and destination codes separated by a run of spaces, or "-" when the
     * fragment was created without a journey.
     */
    public String getJourneyTitle() {
        if (journey == null) {
            return "-";
        }

        return journey.getOriginCode() + "          " + journey.getDestinationCode();
    }

    /**
     * Every input goes straight into a field on the new instance; onCreateView reads them, and
     * imageOptions is passed to the image loader for every barcode.
     */
    public static BoardingPassDetailsFragmentTab newInstance(
            Map<Integer, List<String>> warnings,
            String headerText,
            BoardingPassModel boardingPass,
            JourneyDetailsModel journey) {
        BoardingPassDetailsFragmentTab boardingPassDetailsFragmentTab = new BoardingPassDetailsFragmentTab();

        boardingPassDetailsFragmentTab.journey = journey;
        boardingPassDetailsFragmentTab.headerText = headerText;
        boardingPassDetailsFragmentTab.warnings = warnings;
        boardingPassDetailsFragmentTab.boardingPass = boardingPass;

        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .ˊ(true).build();

        boardingPassDetailsFragmentTab.imageOptions = imageOptions;
        return boardingPassDetailsFragmentTab;
    }

    /**
     * Opened in onCreateView and read only for the popup duration.
     */
    SharedPreferences preferences;
    BoardingPassModel boardingPass;
    JourneyDetailsModel journey;
    String headerText;
    AQuery query;
    DisplayImageOptions imageOptions;
    Map<Integer, List<String>> warnings;
    /**
     * Both are reset before the layout choice in onCreateView, and exactly one is set again when a
     * journey exists.
     */
    boolean hasEbp = false;
    boolean hasQr = false;

    /**
     * popupDialog exists only once the popup button has been clicked, and countDownTimer only when
     * the route allowed the popup, hence the null check in onDestroyView.
     */
    AlertDialog popupDialog;
    CountDownTimer countDownTimer;

    /**
     * Share listener for one journey; nothing is built until the asynchronous lookup of the
     * destination station returns.
     */
    public class ShareClick implements View.OnClickListener {

        JourneyDetailsModel journey;
        Context context;

        public ShareClick(JourneyDetailsModel journey, Context context) {
            this.journey = journey;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (journey == null) {

            } else {
                // The whole message is built inside the callback, so sharing waits for the station
                // lookup.
                FirebaseHelper.getStationByCode(getActivity(), journey.getDestinationCode(), new FirebaseCallBack() {
                    @Override
                    public void onResult(boolean success, Object object) {
                        StationModel airport = (StationModel) object;

                        StringBuilder body = new StringBuilder();
                        // Names are separated by " ," and the last is followed by a space:
                        // ["A","B"] gives "A ,B " before the depart message.
                        for (int i = 0; i < journey.getPassengerNames().size(); i++) {
                            body.append(journey.getPassengerNames().get(i));
                            if (i != (journey.getPassengerNames().size() - 1)) {
                                body.append(" ,");
                            } else {
                                body.append(" ");
                            }

                        }
                        body.append(getString(R.string.boarding_depart_flight_message) + " ");

                        // The station's display name, the share image URL and the last share
                        // argument come from the lookup result; with no station they fall back to
                        // empty strings.
                        if (airport != null && airport.getDisplayName() != null) {
                            body.append(airport.getDisplayName() + " ");
                        }
                        body.append(ConstantHelper.formatDate(getActivity(), journey.getDepartureDate()));

                        // Country code and station name go into the query string URL-encoded.
                        String sharePic = airport == null ? "" : "https://" + ConstantHolder.getWebHost()
                                + "/GetShareImage.php"
                                + "?countryCode=" + Uri.encode(airport.getCountryCode())
                                + "&stationCode=" + Uri.encode(airport.getStationName());

                        ShareHelper sh = new ShareHelper(getContext(), getString(R.string.boarding_my_flight_details), body.toString(), "", sharePic, "", airport == null ? "" : airport.getDisplayName());
                        sh.showShareDialog(getActivity());
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflaters, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflaters.inflate(R.layout.item_page_boarding_details, container, false);
        query = new AQuery(v);
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        FontableTextView text2 = (FontableTextView) v.findViewById(R.id.text2);
        FontableTextView text3 = (FontableTextView) v.findViewById(R.id.text3);
        LinearLayout warningContainer = (LinearLayout) v.findViewById(R.id.warning_container);
        LinearLayout mainPasslayout = (LinearLayout) v.findViewById(R.id.EbpPassLayout);
        LinearLayout qrPasslayout = (LinearLayout) v.findViewById(R.id.QRPassLayout);
        RelativeLayout shareLayout = (RelativeLayout) v.findViewById(R.id.shareLayoutParent);
        RelativeLayout uberButtonLayout = (RelativeLayout) v.findViewById(R.id.uber_button_layout);
        // Hidden by default, shown only when ConstantHelper.shouldShowPopup allows this origin and
        // destination, and hidden again further down for the EBP layout.
        uberButtonLayout.setVisibility(View.GONE);


        if (journey != null) {
            if (ConstantHelper.shouldShowPopup(getActivity(), journey.getOriginCode(), journey.getDestinationCode())) {
                uberButtonLayout.setVisibility(View.VISIBLE);
                long countDownTime = 5 * 1000;
                long countDownInterval = 1000;


                // The stored value is whole seconds held as a string and defaults to "5", so "8"
                // gives 8000 ms with a tick every 1000 ms. The value set just above is always
                // replaced, and a stored string that is not a whole number makes Long.parseLong
                // throw here.
                countDownTime = Long.parseLong(preferences.getString("uberPopUpDuration", "5")) * 1000; // ms
                LogHelper.log("pop up duration = " + countDownTime);

                countDownTimer = new CountDownTimer(countDownTime, countDownInterval) {
                    @Override
                    public void onTick(long l) {
                        LogHelper.log("countdown 5 seconds: " + Long.toString(l));
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog when the countdown runs out before the user presses
                        // OK.
                        popupDialog.dismiss();
                    }
                };

                uberButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog = new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.ExploreU_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Pressing OK stops the countdown first, so onFinish does not fire
                                // for a dialog that has already been handled.
                                countDownTimer.cancel();

                                try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is not installed, which sends the user to the https link
                                    // below instead of the app's own URI scheme.
                                    getActivity().getPackageManager().getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);

                                    Intent i = new Intent("android.intent.action.VIEW");

                                    i.setData(Uri.parse("uber://?action=setPickup"));
                                    startActivity(i);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Intent i = new Intent("android.intent.action.VIEW");

                                    i.setData(Uri.parse("https://m.uber.com/ul/?action=setPickup"));
                                    startActivity(i);
                                }
                            }
                        }).setMessage(getString(R.string.UeberPopup)).setTitle(R.string.ExploreU)
                                .setCancelable(true).create();

                        // The countdown starts only after the dialog has been created and shown,
                        // so onFinish always has a dialog to dismiss.
                        popupDialog.show();
                        countDownTimer.start();

                    }
                });
            } else {
                // not show anything
            }
        }

        // The three containers are emptied so only the views added below appear in them.
        warningContainer.removeAllViews();
        mainPasslayout.removeAllViews();
        qrPasslayout.removeAllViews();
        // Warnings are shown even when there is no journey, because this runs before the early
        // return.
        String warningCodeAndMsg = getWarningNames();
        if (warningCodeAndMsg != null && warningCodeAndMsg.length() > 0) {
            View exclamationView = inflaters.inflate(R.layout.view_boarding_detail_warning, null);
            warningContainer.addView(setWarningHtml(exclamationView, warningCodeAndMsg));
        }

        hasEbp = false;
        hasQr = false;
        // Without a journey the page shows only the warnings: no pass, share listener or screen
        // tracking is set up.
        if (journey == null) {
            return v;
        }
        // Journeys not of type 1 that have an EBP take this branch, built through populateQrPass;
        // every other journey goes through populateEbpPass.
        if (journey.getType() != 1 && journey.isEbpAvailable()) {

            // The $NUM$ placeholder in the layout text becomes the passenger count, so 3
            // passengers give "3".
            text2.setText(text2.getText().toString().replace("$NUM$", journey.getPassengerNames().size() + ""));


            text3.setText(headerText);

            View allEbpLeadQr = inflaters.inflate(R.layout.pass_view_qr_boarding_pass, null);
            qrPasslayout.addView(allEbpLeadQr);
            qrPasslayout.addView(populateQrPass(inflaters.inflate(R.layout.pass_qr_boarding_pass, null), journey));

            hasEbp = true;
        } else {
            // A barcode equal to "0" keeps the one-passenger wrapper; any other barcode value
            // selects pass_view_boarding_pass.
            int passViewId = R.layout.pass_boarding_one_passenger;
            if (!"0".equals(journey.getBarcode())) {
                passViewId = R.layout.pass_view_boarding_pass;
            }
            View allQrView = inflaters.inflate(passViewId, null);
            qrPasslayout.addView(allQrView);

            text2.setText(text2.getText().toString().replace("$NUM$", journey.getPassengerNames().size() + ""));
            text3.setText(headerText);
            View passView = null;

            // Exactly one passenger gets the single-passenger layout; zero or several passengers
            // get the multi-passenger one.
            if(1 == journey.getPassengerNames().size()){
                passView = inflaters.inflate(R.layout.pass_boarding_one_passenger_layout, null);
            } else {
                passView = inflaters.inflate(R.layout.pass_boarding_passenger, null);
            }
            qrPasslayout.addView(populateEbpPass(passView, journey));

            hasQr = true;
        }


        ShareClick click = new ShareClick(journey, getActivity());
        shareLayout.setOnClickListener(click);


        // The popup button never shows beside an EBP pass, even if shouldShowPopup enabled it
        // above.
        if (hasEbp) {
            uberButtonLayout.setVisibility(View.GONE);
        }

        // With a journey present exactly one flag is set by now, so one screen name is tracked
        // each time the view is created.
        if (hasEbp)
            GTMHolder.trackScreen(getActivity(), "EBP Boarding Pass");

        if (hasQr)
            GTMHolder.trackScreen(getActivity(), "QR Boarding Pass");
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from dismissing the dialog after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Makes the text blink while requireToUpdate is true: alpha goes from 0 to 1 over 500 ms after
     * a 200 ms offset, then reverses, without end. The same view is returned either way, so
     * callers can chain setText onto it.
     */
    private FontableTextView fadeInText(FontableTextView textView, boolean requireToUpdate) {
        if (requireToUpdate) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(200);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            textView.startAnimation(anim);
        }

        return textView;
    }

    /**
     * Same endless blink as fadeInText, applied to any view.
     */
    private View fadeInView(View view, boolean requireToUpdate) {
        if (requireToUpdate) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(200);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            view.startAnimation(anim);
        }
        return view;
    }

    /**
     * Wraps the warning names in a font colour tag, appends the warning bar string after it, and
     * renders the result as HTML into warnNameTextView. The passed view is returned so the caller
     * can add it to the container.
     */
    private View setWarningHtml(View v, String warningCodeAndMsg) {
        FontableTextView tv = (FontableTextView) v.findViewById(R.id.warnNameTextView);
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=#eb2525>")
                .append(warningCodeAndMsg)
                .append("</font>")
                .append(getResources().getString(R.string.boarding_warrning_bar));
        Spanned result = Html.fromHtml(sb.toString());
        tv.setText(result);
        return v;
    }

    /**
     * Fills the pass used by the EBP branch. Three station lookups write terminal names and city
     * codes into the view whenever their callbacks run, which can be after this method has
     * returned, and the origin is fetched once for each of its two fields. Everything else is set
     * at once from the journey and the booking's own station list.
     */
    private View populateQrPass(final View view, final JourneyDetailsModel journeyDetailsModel) {
        FirebaseHelper.getStationByCode(getActivity(), journeyDetailsModel.getOriginCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                StationModel station = (StationModel) object;
                ((FontableTextView) view.findViewById(R.id.heading_boarding_depart_airport)).setText(station.getTerminalName());

            }
        });

        FirebaseHelper.getStationByCode(getActivity(), journeyDetailsModel.getOriginCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                StationModel station = (StationModel) object;
                ((FontableTextView) view.findViewById(R.id.item_boarding_qr_city_code)).setText(station.getCityCode());
            }
        });

        FirebaseHelper.getStationByCode(getActivity(), journeyDetailsModel.getDestinationCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                StationModel station = (StationModel) object;
                LogHelper.log("arrivalStation " + station.getCountryName() + ":" + station.getStationCode());
                ((FontableTextView) view.findViewById(R.id.heading_boarding_arrival_airport)).setText(station.getTerminalName());

                ((FontableTextView) view.findViewById(R.id.item_boarding_qr_city_code_2)).setText(station.getCityCode());
            }
        });

        ((FontableTextView) view.findViewById(R.id.boarding_cf_passanger_name_data)).setText(joinLines(journeyDetailsModel.getPassengerNames()));

        // The GMT offset for the time check comes from the booking's own station entry for the
        // origin code, not from the asynchronous lookups above.
        StationModel station = boardingPass.getStation(journeyDetailsModel.getOriginCode());
        // requireToUpdate ends up true only when isTimeChanged returns false, and then the fields
        // below blink. When the time has changed, the journey's requiresUpdate is cleared, which
        // stops updateIfRequired in BoardingPassDetailFragment from rebuilding for this journey
        // again.
        boolean requireToUpdate = true;
        if (!journeyDetailsModel.isTimeChanged(getActivity(), station.getGmtOffset())) {
            requireToUpdate = true;
        } else {
            requireToUpdate = false;
        }

        if (!requireToUpdate)
            journeyDetailsModel.requiresUpdate = requireToUpdate;

        fadeInView(view.findViewById(R.id.item_boarding_qr_svgContainer), requireToUpdate);

        ((FontableTextView) view.findViewById(R.id.item_boarding_qr_dept_time)).setText(journeyDetailsModel.getDepartureTime(getActivity()));

        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_date), requireToUpdate).setText(journeyDetailsModel.formatDate("d MMM yyyy"));
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_depart_code), requireToUpdate).setText(journeyDetailsModel.getOriginCode());
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_arrival_code), requireToUpdate).setText(journeyDetailsModel.getDestinationCode());
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_flight), requireToUpdate).setText(journeyDetailsModel.getFlightNumber());

        FontableTextView seats = (FontableTextView) view.findViewById(R.id.item_boarding_qr_seat);
        StringBuilder sbr = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Seat numbers and seat types are collected in the same order into two comma lists: seats
        // 12A and 12B give "12A, 12B". The types end up in the baggage note.
        for (SeatModel s : journeyDetailsModel.getSeats().values()) {
            if (!sbr.toString().isEmpty()) {
                sbr.append(", ");
            }

            if (!sb2.toString().isEmpty()) {
                sb2.append(", ");
            }

            LogHelper.log("String Seat " + s.getSeatNumber());
            sbr.append(s.getSeatNumber());
            sb2.append(s.getSeatType());
        }

        String zoneName = "";
        String zoneCode = "";
        // Every zone name is joined with ", ", but zoneCode keeps only the first non-empty code:
        // codes "", "3", "4" give "3".
        for (BoardingDetailsModel b : journeyDetailsModel.getBoardingDetails()) {
            if (!zoneName.equals("")) {
                zoneName = zoneName + ", ";
            }

            zoneName = zoneName + b.getZoneName();
            LogHelper.log("BoardingZone " + b.getZoneCode());

            if (zoneCode == null || zoneCode.length() == 0) {
                zoneCode = b.getZoneCode();
            }
        }

        seats.setText(sbr.toString());
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_seat_zone_number), requireToUpdate).setText(zoneCode);
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_special_service), requireToUpdate).setText(journeyDetailsModel.getDayName());
        fadeInText((FontableTextView) view.findViewById(R.id.item_boarding_qr_daynumdata), requireToUpdate).setText(journeyDetailsModel.formatDate("d MMM yyyy"));
        ((FontableTextView) view.findViewById(R.id.item_boarding_qr_zone_number)).setText(zoneName);

        ((FontableTextView) view.findViewById(R.id.item_boarding_qr_baggage_note)).setText(sb2.toString());


        bindSsrCodes(journeyDetailsModel, view);

        LogHelper.log("journeyDetailsModel.getBarcode() " + journeyDetailsModel.getBarcode());
        // The barcode image height comes from the QR pass dimension; loadBarcode collapses it when
        // the barcode is "0".
        loadBarcode(journeyDetailsModel.getBarcode(), (ImageView) view.findViewById(R.id.item_bp_qr_barcodeImage), (int) getResources().getDimension(R.dimen.qr_pase_height));
        return view;
    }

    /**
     * Does nothing when the journey has no SSR list, so the four text views keep whatever text the
     * layout gave them.
     */
    private void bindSsrCodes(JourneyDetailsModel boarding, View view) {
        if (boarding.getSsrCodes() != null) {

            LogHelper.log("Details " + boarding.getSsrCodes());

            StringBuilder itemSSR_col1 = new StringBuilder(); //pass_qr_boarding_pass_ssrcodes
            StringBuilder itemSSR_col2 = new StringBuilder(); //pass_qr_boarding_pass_ssrcodes2
            StringBuilder itemSSR_col3 = new StringBuilder(); //pass_qr_boarding_pass_ssrcodes3
            StringBuilder itemSSR_col4 = new StringBuilder(); //pass_qr_boarding_pass_ssrcodes4

            // Codes are spread round-robin over the four columns
            int j = 0;
            // With six codes the first column gets codes 0 and 4, the second 1 and 5, the third 2
            // and the fourth 3; each code is trimmed and ends with a newline.
            for (int i = 0; i < boarding.getSsrCodes().size(); i++) {

                LogHelper.log("SSRCode " + boarding.getSsrCodes().get(i));

                switch (j) {
                    case 1:
                        itemSSR_col2.append(boarding.getSsrCodes().get(i).trim() + "\n");
                        break;
                    case 2:
                        itemSSR_col3.append(boarding.getSsrCodes().get(i).trim() + "\n");
                        break;
                    case 3:
                        itemSSR_col4.append(boarding.getSsrCodes().get(i).trim() + "\n");
                        break;
                    default:
                        itemSSR_col1.append(boarding.getSsrCodes().get(i).trim() + "\n");
                        break;
                }

                j += 1;
                if (j > 3) {
                    j = 0;
                }

            }

            LogHelper.log("SSRCode 1 = " +  itemSSR_col1.toString());
            LogHelper.log("SSRCode 2 = " +  itemSSR_col2.toString());
            LogHelper.log("SSRCode 3 = " +  itemSSR_col3.toString());
            LogHelper.log("SSRCode 4 = " +  itemSSR_col4.toString());

            ((FontableTextView) view.findViewById(R.id.pass_qr_boarding_pass_ssrcodes)).setText(itemSSR_col1.toString());
            ((FontableTextView) view.findViewById(R.id.pass_qr_boarding_pass_ssrcodes2)).setText(itemSSR_col2.toString());
            ((FontableTextView) view.findViewById(R.id.pass_qr_boarding_pass_ssrcodes3)).setText(itemSSR_col3.toString());
            ((FontableTextView) view.findViewById(R.id.pass_qr_boarding_pass_ssrcodes4)).setText(itemSSR_col4.toString());
        }
    }

    /**
     * Joins with newlines, and an empty list gives "". The separator test looks at the text built
     * so far, so leading empty entries add no newline: ["", "B"] gives "B".
     */
    private String joinLines(List<String> lines) {
        StringBuilder passName = new StringBuilder();
        for (String s : lines) {
            if (!passName.toString().isEmpty()) {
                passName.append("\n");
            }
            passName.append(s);
        }

        return passName.toString();
    }


    /**
     * Fills the pass used by the non-EBP branch. Two station lookups set the origin and
     * destination display names whenever their callbacks run. The passenger names, the date in the
     * boarding-pass pattern from ConstantHelper, the flight number, the seats and the day name are
     * set at once.
     */
    private View populateEbpPass(final View view, JourneyDetailsModel journeyDetailsModel) {

        FirebaseHelper.getStationByCode(getActivity(), journeyDetailsModel.getOriginCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                StationModel station = (StationModel) object;
                LogHelper.log("depart Airport name en: " + station.getCityCode());
                ((FontableTextView) view.findViewById(R.id.airport_1_name)).setText(station.getDisplayName());
            }
        });

        FirebaseHelper.getStationByCode(getActivity(), journeyDetailsModel.getDestinationCode(), new FirebaseCallBack() {
            @Override
            public void onResult(boolean success, Object object) {
                StationModel station = (StationModel) object;
                LogHelper.log("depart Airport name en: " + station.getCityCode());
                ((FontableTextView) view.findViewById(R.id.airport_2)).setText(station.getDisplayName());

            }
        });


        ((FontableTextView) view.findViewById(R.id.passengerName)).setText(joinLines(journeyDetailsModel.getPassengerNames()));

        ((FontableTextView) view.findViewById(R.id.date)).setText(journeyDetailsModel.formatDate(ConstantHelper.getDatePattern(getActivity(), ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DETAIL_DATE)));
        ((FontableTextView) view.findViewById(R.id.flightNo)).setText(journeyDetailsModel.getFlightNumber());

        FontableTextView seats = (FontableTextView) view.findViewById(R.id.seatNumber);
        StringBuilder sbr = new StringBuilder();
        for (SeatModel s : journeyDetailsModel.getSeats().values()) {
            if (!sbr.toString().isEmpty()) {
                sbr.append(", ");
            }

            LogHelper.log("String Seat " + s.getSeatNumber());
            sbr.append(s.getSeatNumber());
        }

        seats.setText(sbr.toString());

        ((FontableTextView) view.findViewById(R.id.datenum)).setText(journeyDetailsModel.getDayName() + ", " + journeyDetailsModel.formatDate("d MMM yyyy"));

        // Uses the EBP pass height dimension; a "0" barcode collapses the image.
        loadBarcode(journeyDetailsModel.getBarcode(), (ImageView) view.findViewById(R.id.barcodeImage), (int) getResources().getDimension(R.dimen.ebp_pase_height));
        return view;
    }

    /**
     * Sizes the image to full width and the given height, then hands the barcode string to the
     * image loader as its URL. Any exception, such as one from a null url, is only logged, and the
     * image is then left unloaded.
     */
    public void loadBarcode(String url, ImageView imageView, int tempHeight) {
        try {
            LogHelper.log("Url Code = " + url);
            LogHelper.log("Url Code length = " + url.length());

            // A barcode of "0", in any case, sets the height to 0, so the image takes no space.
            if (url.equalsIgnoreCase("0")) {
                tempHeight = 0;
            }

            LogHelper.log("tempHeight = " + tempHeight);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tempHeight));

            ImageLoader.getInstance().displayImage(url, imageView, imageOptions);

        } catch (Exception ex) {
            LogHelper.logError(ex.getMessage());
        }
    }

    /**
     * Merges the name lists of all map entries, in the map's iteration order, into one comma list
     * without repeats: {1:[A,B], 2:[B,C]} gives "A, B, C". A null or empty map gives "".
     */
    public String getWarningNames() {

        StringBuilder sb = new StringBuilder();
        if (warnings != null && !warnings.isEmpty()) {

            List<String> warningFiltered = new ArrayList<String>();
            for (List<String> strWarnings : warnings.values()) {

                // The first non-empty list is copied whole, so any repeats inside it stay; later
                // lists add only names not already present.
                if (warningFiltered.isEmpty()) {

                    warningFiltered.addAll(strWarnings);

                } else {
                    for (String name : strWarnings) {
                        if (!containsItem(name, warningFiltered)) {
                            warningFiltered.add(name);
                        }
                    }
                }

            }

            LogHelper.log("Get WArning Name size " + warningFiltered.size());
            if (warningFiltered != null && warningFiltered.size() > 0) {
                for (int i = 0; i < warningFiltered.size(); i++) {
                    sb.append(warningFiltered.get(i));

                    if (i != warningFiltered.size() - 1) {
                        sb.append(", ");
                    }
                }
            }

            LogHelper.log("Get WArning Name = " + sb.toString());
        }


        return sb.toString();
    }

    /**
     * A linear scan comparing with equals, so the merge in getWarningNames grows with the square
     * of the number of names.
     */
    private boolean containsItem(String s, List<String> warningFiltered) {
        for (String s2 : warningFiltered) {
            if (s2.equals(s)) {
                return true;
            }
        }

        return false;
    }

}
