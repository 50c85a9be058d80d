/*
 * Builds one tab of a boarding pass screen from a journey model. newInstance stores the model, a
 * callback and a passenger id in fields, and onCreateView then fills the fragment layout. It adds
 * a red warning when passengers must check in at a counter, then chooses one of two bodies: a
 * barcode/QR pass built by bindBarcodeView, or an electronic boarding pass built by
 * bindEBoardingView. Both binders share formatPassengerNames, seat filtering by passengerId in
 * kiosk mode, and loadBarcodeImage, whose retry button is whichever one the last binder stored in
 * refreshBarcodeImage. Two flags set during binding then decide the print receipt alert and the
 * screen tracking name.
 */
package com.lannotix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.ImageListener;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.FontableTextView;
import com.lannotix.core.ui.views.UiUtils;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.BoardingDetails;
import com.lannotix.model.newboardingpass.JourneyBoardingPassDetailsModel;
import com.lannotix.model.newboardingpass.NewBPSeatModel;
import com.lannotix.model.newboardingpass.PassengerName;
import com.lannotix.core.utils.ShareUtils;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class NewBoardingPassDetailsFragmentTab extends Fragment {
    /**
     * Set only by newInstance as a plain field, not through fragment arguments. A fragment the
     * framework re-creates through the no-argument constructor has it null, so getRouteText
     * returns "-" and onCreateView skips the whole body.
     */
    JourneyBoardingPassDetailsModel journeyModel;
    /**
     * Retry button of the most recently bound pass view; loadBarcodeImage's error handler shows it
     * and wires it to reload.
     */
    private ImageView refreshBarcodeImage;
    /**
     * Receives the first passenger's id when the bag tag QR button of the e-boarding pass is
     * tapped.
     */
    ActionCallBack actionCallBack;
    /**
     * Reset at the start of each onCreateView run and set by the branch taken, so they always
     * describe the view just built.
     */
    private boolean isEBoarding = false;
    private boolean isBarcodeBoarding = false;
    /**
     * Looked up only in the barcode branch, before updateHeaderText runs, so kiosk mode can
     * overwrite their text.
     */
    private TextView barcodeTitleView, barcodeDescView;
    /**
     * When non-empty and kiosk mode is enabled, names and seats are limited to this passenger; it
     * also selects the QR code URL that decides whether sharing is offered.
     */
    private String passengerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Joins departure and arrival station with a space, e.g. "SIN" and "BKK" give "SIN BKK";
     * returns "-" when no model is set.
     */
    public final String getRouteText() {
        if (journeyModel == null) {
            return "-";
        }
        return journeyModel.getDepartureStation() + " " + journeyModel.getArrivalStation();
    }

    /**
     * Fields are assigned directly on the new instance, so the fragment must be used before any
     * re-creation by the framework.
     */
    public static NewBoardingPassDetailsFragmentTab newInstance(JourneyBoardingPassDetailsModel journeyModel, ActionCallBack actionCallBack, String passengerID) {
        NewBoardingPassDetailsFragmentTab f = new NewBoardingPassDetailsFragmentTab();
        f.journeyModel = journeyModel;
        f.actionCallBack = actionCallBack;
        f.passengerId = passengerID;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // @formatter:off

        View v = inflater.inflate(R.layout.new_boarding_pass_details, container, false);

        FontableTextView boarding_pass_guest_check_in = v.findViewById(R.id.barcode_pass_guest_check_in);
        FontableTextView boardingPassCheckInDate = v.findViewById(R.id.barcode_pass_check_in_date);
        LinearLayout ll = v.findViewById(R.id.barcode_boarding_warning);
        LinearLayout barcode_boarding_msg_ll = v.findViewById(R.id.barcode_boarding_message);
        LinearLayout llKiosk = v.findViewById(R.id.barcode_boarding_details);
        // Clears the containers so only the warning and pass views added below appear.
        ll.removeAllViews();
        barcode_boarding_msg_ll.removeAllViews();
        llKiosk.removeAllViews();

        // Names arrive already joined by ", "; the HTML colours them red and appends the string
        // resource text after them.
        String warningName = getCounterCheckWarningNames();
        if (AppUtils.isNotEmpty(warningName)) {
            View warning = inflater.inflate(R.layout.boarding_pass_warning, null);
            FontableTextView warning_msg = warning.findViewById(R.id.boarding_pass_warning);
            warning_msg.setText(Html.fromHtml("<font color=#eb2525>" + warningName + "</font>" + getResources().getString(R.string.new_boarding_pass_details_nametaken_title_person_and_nametaken)));
            ll.addView(warning);
        }

        isEBoarding = false;
        isBarcodeBoarding = false;
        if (journeyModel != null) {
            // When the first passenger has no last name, the host activity's refresh button is
            // hidden; this casts the host to MainActivity and is skipped when the activity is gone
            // or finishing.
            if (journeyModel.getPassengerName() != null && journeyModel.getPassengerName().size() > 0 &&
                    TextUtils.isEmpty(journeyModel.getPassengerName().get(0).getLastName())) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((MainActivity) getActivity()).hideButton(R.id.right_button_refresh, true);
                }
            }
            // Chooses the body: pass type "1" or an empty SSR code list gives the barcode pass,
            // anything else the e-boarding pass. For example type "2" with one SSR group goes to
            // the e-boarding branch, which also guarantees bindEBoardingView can read the first
            // SSR group.
            if ((journeyModel.getBordingPassType() != null && journeyModel.getBordingPassType().equals("1")) || journeyModel.geteBPSSRCode().size() == 0) {
                // Status banner: no passengers gives the inoperative layout, otherwise the
                // inactive one.
                if (journeyModel.getPassengerName().size() == 0) {
                    llKiosk.addView(inflater.inflate(R.layout.new_boarding_eboarding_layout_inoperative, null));
                } else {
                    llKiosk.addView(inflater.inflate(R.layout.new_boarding_eboarding_layout_inactive, null));
                }
                // Found in the fragment's own layout, since the barcode pass views are only added
                // below.
                barcodeTitleView = v.findViewById(R.id.boarding_barcode_title);
                barcodeDescView = v.findViewById(R.id.boarding_barcode_desc);
                updateHeaderText(boarding_pass_guest_check_in, boardingPassCheckInDate);
                // One passenger uses the single layout; more (or none) use the guests layout,
                // whose label is hidden when no names are produced.
                if (journeyModel.getPassengerName().size() == 1) {
                    llKiosk.addView(bindBarcodeView(inflater.inflate(R.layout.new_boarding_barcode_pass, null), journeyModel, false));
                } else {
                    llKiosk.addView(bindBarcodeView(inflater.inflate(R.layout.new_boarding_barcode_pass_with_guests, null), journeyModel, true));
                }

                isBarcodeBoarding = true;

                // This URL only decides whether the share button is shown; the shared image is
                // drawn from the on-screen layout, not fetched from the URL.
                String barcodeUrl = journeyModel.getQRCodeURL(passengerId);

                LinearLayout shareBtn = v.findViewById(R.id.share_btn_id);
                if (AppUtils.isNotEmpty(barcodeUrl)) {
                    shareBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // drawToBitmap renders the already laid-out QR layout, which is then
                            // saved as "QRCODE.png" and handed to the share sheet.
                            Bitmap shareBitmap = ViewKt.drawToBitmap((RelativeLayout) v.findViewById(R.id.barcode_image_layout), Bitmap.Config.ARGB_8888);
                            ShareUtils.Companion.shareImage(getActivity(), ShareUtils.Companion.saveImage(getActivity(), shareBitmap, "QRCODE.png"), null, null);
                        }
                    });
                } else {
                    shareBtn.setVisibility(View.GONE);
                }
            } else {
                // The e-boarding branch updates the header first; its title and description fields
                // stay as the last barcode run left them.
                updateHeaderText(boarding_pass_guest_check_in, boardingPassCheckInDate);
                if (journeyModel.getPassengerName().size() == 0) {
                    llKiosk.addView(inflater.inflate(R.layout.new_boarding_eboarding_layout_inoperative, null));
                } else {
                    llKiosk.addView(inflater.inflate(R.layout.new_boarding_eboarding_layout_active, null));
                }

                // The e-boarding view is bound before the QR section inside it is looked up, so
                // both operate on the same inflated instance.
                View eboardView = inflater.inflate(R.layout.new_boarding_eboarding, null);
                llKiosk.addView(bindEBoardingView(eboardView, journeyModel));

                LinearLayout llQrCodeEboarding = eboardView.findViewById(R.id.qr_code_e_boarding);

                // Takes the URL of the first contactless QR entry; null when the list is null or
                // empty.
                String contactLessQRCodeURL = journeyModel.getContactLessQRCode() != null && journeyModel.getContactLessQRCode().size() > 0
                        ? journeyModel.getContactLessQRCode().get(0).getUrl() : null;

                // The bag tag QR section is shown only with kiosk mode enabled and a non-empty
                // contactless URL.
                if (ConstantHolder.isKioskEnabled() && AppUtils.isNotEmpty(contactLessQRCodeURL)) {

                    llQrCodeEboarding.setVisibility(View.VISIBLE);
                    ((TextView) eboardView.findViewById(R.id.boarding_barcode_title)).setText("Print your bag tag");
                    ((TextView) eboardView.findViewById(R.id.boarding_barcode_desc)).setText("Get a QR code to print your bag tags at our kiosks.");

                    eboardView.findViewById(R.id.show_qr_ll_id).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping forwards the first passenger's id with false; with no
                            // passengers the tap does nothing.
                            String passengerID = "";
                            if (journeyModel.getPassengerName() != null && journeyModel.getPassengerName().size() > 0) {
                                PassengerName passengerObj = journeyModel.getPassengerName().get(0);
                                passengerID = passengerObj.getPassengerID();
                                actionCallBack.onPassengerSelected(passengerID, false);
                            }
                        }
                    });
                } else {
                    llQrCodeEboarding.setVisibility(View.GONE);
                }

                isEBoarding = true;
            }
        }

        // The alert cannot be cancelled by back or outside taps, only by its button, and appears
        // on every view creation while the setting is enabled.
        if (isEBoarding) {
            if (ConstantHolder.isPrintReceiptAlertEnabled()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder   .setMessage(getString(R.string.new_boarding_alert_print_receiptlabel))
                        .setCancelable(false)
                        .setPositiveButton(getActivity().getResources().getString(R.string.button_label_gotit),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            GTMHolder.trackScreen(getActivity(), "EBP Boarding Pass");
        }

        // The two flags are exclusive, so exactly one screen name is tracked when a model exists
        // and none otherwise.
        if (isBarcodeBoarding) {
            GTMHolder.trackScreen(getActivity(), "QR Boarding Pass");
        }

        // @formatter:on

        return v;
    }

    /**
     * In kiosk mode, hides the count and date headers and replaces the barcode title and
     * description. Otherwise it fills the "$NUM$" placeholder with the passenger count (text
     * "$NUM$ guests" with three names becomes "3 guests") and shows the formatted departure time
     * as the check-in date.
     */
    private void updateHeaderText(FontableTextView counterCheckinWarning, FontableTextView boardingPassCheckInDate) {
        if (ConstantHolder.isKioskEnabled()) {
            counterCheckinWarning.setVisibility(View.GONE);
            boardingPassCheckInDate.setVisibility(View.GONE);

            // Skips the kiosk text when the barcode views have not been looked up.
            if (barcodeDescView != null && barcodeDescView != null) {
                barcodeTitleView.setText("Print your boarding pass and bag tag");
                barcodeDescView.setText("Scan this QR code at our kiosks to print your boarding pass and bag tags. You can print multiple bag tags with this QR code.");
            }
        } else {
            counterCheckinWarning.setText(counterCheckinWarning.getText().toString().replace("$NUM$", "" + journeyModel.getPassengerName().size()));
            boardingPassCheckInDate.setText(AppUtils.formatCheckInDate(journeyModel.getStd()));
        }
    }

    /**
     * Fades alpha from 0 to 1 over 500 ms after a 200 ms offset, reversing forever so the text
     * pulses. It returns the same view so callers can chain setText; with isBlink false the view
     * is returned untouched.
     */
    private static FontableTextView startBlink(FontableTextView textView, boolean isBlink) {
        if (isBlink) {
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
     * Fills the e-boarding layout from the model and stores its retry button in
     * refreshBarcodeImage for loadBarcodeImage. It reads the first SSR group, so the caller must
     * pass a model with at least one.
     */
    private View bindEBoardingView(View eboardView, JourneyBoardingPassDetailsModel journeyModel) {
        refreshBarcodeImage = eboardView.findViewById(R.id.refresh_barcode_image);

        FontableTextView guestsValue = eboardView.findViewById(R.id.eboarding_guests_value);
        guestsValue.setText(formatPassengerNames(journeyModel.getPassengerName()));

        FontableTextView bookingTypeValue = eboardView.findViewById(R.id.eboarding_booking_type);
        bookingTypeValue.setText(AppUtils.getProductClassLabel(journeyModel.getProductClass()));

        // Only the date, stations, flight number, boarding zone and boarding times pulse; full
        // names, airports, gate and sequence stay static.
        boolean isBlink = journeyModel.isBlink();
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_date_value), isBlink).setText(AppUtils.formatDate(journeyModel.getStd()));
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_depart_value), isBlink).setText(journeyModel.getDepartureStation());

        View iFlight = eboardView.findViewById(R.id.eboarding_flight_icon);
        // Same animation as startBlink, repeated here because the icon is a plain View and
        // startBlink takes a FontableTextView.
        if (isBlink) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(200);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            iFlight.startAnimation(anim);
        }

        ((FontableTextView) eboardView.findViewById(R.id.eboarding_depart_full_value)).setText(journeyModel.getDepartureStationFullName());
        ((FontableTextView) eboardView.findViewById(R.id.eboarding_arrive_full_value)).setText(journeyModel.getArrivalStationFullName());

        //Add Airport name
        ((FontableTextView) eboardView.findViewById(R.id.eboarding_depart_airport_value)).setText(journeyModel.getDepartureStationAirport());
        ((FontableTextView) eboardView.findViewById(R.id.eboarding_arrive_airport_value)).setText(journeyModel.getArrivalStationAirport());

        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_arrive_value), isBlink).setText(journeyModel.getArrivalStation());
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_flight_number_value), isBlink).setText(journeyModel.getCarrierCode() + " " + journeyModel.getFlightNumber());


        FontableTextView seatNumberView = eboardView.findViewById(R.id.eboarding_seat_number_value);
        StringBuilder seatNumber = new StringBuilder();
        StringBuilder bpSeqNumber = new StringBuilder();

        // Kiosk mode concatenates the designators of seats whose passenger id matches
        // case-insensitively, with no separator, and leaves the sequence number empty.
        if (ConstantHolder.isKioskEnabled() && AppUtils.isNotEmpty(passengerId)) {
            for (NewBPSeatModel sModel : journeyModel.getsSeats()) {
                if (sModel.getPassengerID().equalsIgnoreCase(passengerId)) {
                    seatNumber.append(sModel.getSeatDesignator());
                }
            }
        } else {
            // Otherwise lists every seat and its boarding sequence in parallel, keeping
            // duplicates: seats 3A, 3B with sequences 12, 13 give "3A, 3B" and "12, 13".
            for (NewBPSeatModel sModel : journeyModel.getsSeats()) {
                if (!seatNumber.toString().isEmpty()) {
                    seatNumber.append(", ");
                }
                if (!bpSeqNumber.toString().isEmpty()) {
                    bpSeqNumber.append(", ");
                }

                LogHelper.debug("String Seat " + sModel.getSeatDesignator());
                seatNumber.append(sModel.getSeatDesignator());
                bpSeqNumber.append(sModel.getBoardingSequence());
            }
        }

        seatNumberView.setText(seatNumber.toString());
        // Gates from every boarding detail are joined with ", " without removing repeats, while
        // the zone comes from the first detail whose zone is non-empty; a null zone leaves the
        // search open for the next entry.
        String flightSegDesc = "";
        String boardingGate = "";
        for (BoardingDetails boardingDetails : journeyModel.getBoardingDetailsList()) {
            if (!boardingGate.equals("")) {
                boardingGate = boardingGate + ", ";
            }
            boardingGate = boardingGate + boardingDetails.getBoardingGate();

            LogHelper.debug("BoardingZone " + boardingDetails.getBoardingZone());

            if (flightSegDesc == null || flightSegDesc.length() == 0) {
                flightSegDesc = boardingDetails.getBoardingZone();
            }
        }
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_flight_seg_value), isBlink).setText(flightSegDesc);
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_boarding_time_value), isBlink).setText(AppUtils.formatTime(journeyModel.getBoardingDateTime()));
        startBlink((FontableTextView) eboardView.findViewById(R.id.eboarding_boarding_time_value_date), isBlink).setText(AppUtils.formatDate(journeyModel.getBoardingDateTime()));

        ((FontableTextView) eboardView.findViewById(R.id.eboarding_boarding_gate_value)).setText(boardingGate);
        ((FontableTextView) eboardView.findViewById(R.id.eboarding_sequence_number_value)).setText(bpSeqNumber.toString());


        // Only the first SSR group is displayed; later groups are ignored.
        bindSsrCodes(journeyModel.geteBPSSRCode().get(0), eboardView);

        LogHelper.debug("journeyDetailsModel.getBarcode() " + journeyModel.getBarcode());
        // The barcode is requested only when there is at least one passenger; its height comes
        // from the e-boarding dimension resource.
        if (journeyModel.getPassengerName().size() > 0) {
            loadBarcodeImage(journeyModel.getBarCodeUrl(), (ImageView) eboardView.findViewById(R.id.eboarding_barcode_image),
                    (int) getResources().getDimension(R.dimen.new_boarding_eboarding_barcode_height));
        }



        // Each seal stays hidden until its image loads; it then gets a third of the screen width
        // and a fixed height, aligned left for immigration and right for security. A missing URL
        // or a load error keeps it hidden.
        ImageView imgImmigration = eboardView.findViewById(R.id.img_immigration);
        ImageView imgSecurity = eboardView.findViewById(R.id.img_security_check);
        if (AppUtils.isNotEmpty(journeyModel.getImmigrationSealUrl())) {
            ImageViewExtKt.loadImage(journeyModel.getImmigrationSealUrl(), imgImmigration, new ImageListener() {
                @Override
                public void onImageReady() {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UiUtils.INSTANCE.getScreenWidth() / 3, (int) getResources().getDimension(R.dimen.ew_boarding_e_boarding_pass_height));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    imgImmigration.setLayoutParams(layoutParams);
                    ViewUtils.showTheViews(imgImmigration);
                }

                @Override
                public void onImageError() {
                    ViewUtils.hideTheViews(imgImmigration);
                }
            });

        } else {
            ViewUtils.hideTheViews(imgImmigration);
        }

        if (AppUtils.isNotEmpty(journeyModel.getSecuritySealUrl())) {
            ImageViewExtKt.loadImage(journeyModel.getSecuritySealUrl(), imgSecurity, new ImageListener() {
                @Override
                public void onImageReady() {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UiUtils.INSTANCE.getScreenWidth() / 3, (int) getResources().getDimension(R.dimen.ew_boarding_e_boarding_pass_height));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    imgSecurity.setLayoutParams(layoutParams);
                    ViewUtils.showTheViews(imgSecurity);
                }

                @Override
                public void onImageError() {
                    ViewUtils.hideTheViews(imgSecurity);
                }
            });

        } else {
            ViewUtils.hideTheViews(imgSecurity);
        }

        return eboardView;
    }


    /**
     * Spreads the codes round-robin over four columns, each trimmed and ending with a newline.
     * Codes A to F give "A\nE\n", "B\nF\n", "C\n" and "D\n". A null list leaves the four views
     * untouched.
     */
    private static void bindSsrCodes(List<String> ssrCode, View eboardView) {
        if (ssrCode != null) {
            LogHelper.debug("Details " + ssrCode.size());

            StringBuilder ssr1 = new StringBuilder();
            StringBuilder ssr2 = new StringBuilder();
            StringBuilder ssr3 = new StringBuilder();
            StringBuilder ssr4 = new StringBuilder();

            int i = 0;

            for (int index = 0; index < ssrCode.size(); index++) {

                LogHelper.debug("SSRCode " + ssrCode.get(index));

                // i runs 0, 1, 2, 3 and wraps back to 0, so it always equals index % 4.
                switch (i) {
                    case 0:
                        ssr1.append(ssrCode.get(index).trim() + "\n");
                        break;
                    case 1:
                        ssr2.append(ssrCode.get(index).trim() + "\n");
                        break;
                    case 2:
                        ssr3.append(ssrCode.get(index).trim() + "\n");
                        break;
                    case 3:
                        ssr4.append(ssrCode.get(index).trim() + "\n");
                        break;
                }
                i++;
                if (i > 3) {
                    i = 0;
                }
            }

            LogHelper.debug("SSRCode 1 = " + ssr1.toString());
            LogHelper.debug("SSRCode 2 = " + ssr2.toString());
            LogHelper.debug("SSRCode 3 = " + ssr3.toString());
            LogHelper.debug("SSRCode 4 = " + ssr4.toString());


            FontableTextView ssrCode1 = eboardView.findViewById(R.id.eboarding_ssr_1);
            ssrCode1.setText(ssr1.toString());

            FontableTextView ssrCode2 = eboardView.findViewById(R.id.eboarding_ssr_2);
            ssrCode2.setText(ssr2.toString());

            FontableTextView ssrCode3 = eboardView.findViewById(R.id.eboarding_ssr_3);
            ssrCode3.setText(ssr3.toString());

            FontableTextView ssrCode4 = eboardView.findViewById(R.id.eboarding_ssr_4);
            ssrCode4.setText(ssr4.toString());
        }
    }

    /**
     * In kiosk mode with a passenger id, returns the full name of the first case-insensitive id
     * match, or "" when none matches. Otherwise it joins all full names with newlines, e.g. two
     * names give "X\nY".
     */
    private String formatPassengerNames(List<PassengerName> passengerNames) {
        StringBuilder passengerName = new StringBuilder();

        if (ConstantHolder.isKioskEnabled() && AppUtils.isNotEmpty(passengerId)) {
            for (PassengerName pass : passengerNames) {
                if (pass.getPassengerID().equalsIgnoreCase(passengerId)) {
                    return pass.getFullName();
                }
            }
        } else {
            for (PassengerName pass : passengerNames) {
                if (!passengerName.toString().isEmpty()) {
                    passengerName.append("\n");
                }
                passengerName.append(pass.getFullName());
            }
        }

        return passengerName.toString();
    }

    /**
     * Fills a barcode pass layout and stores its retry button in refreshBarcodeImage.
     * isSetPassengerVisible is true only for the guests layout, which has a label to toggle.
     */
    private View bindBarcodeView(View barcodeView, JourneyBoardingPassDetailsModel journeyModel, boolean isSetPassengerVisible) {
        refreshBarcodeImage = barcodeView.findViewById(R.id.refresh_barcode_image);

        ((FontableTextView) barcodeView.findViewById(R.id.barcode_depart_value)).setText(journeyModel.getDepartureStationFullName());
        ((FontableTextView) barcodeView.findViewById(R.id.barcode_arrive_value)).setText(journeyModel.getArrivalStationFullName());


        FontableTextView passengerView = barcodeView.findViewById(R.id.barcode_guests_value);
        String passengerName = formatPassengerNames(journeyModel.getPassengerName());

        // INVISIBLE keeps the label's space in the layout while hiding it when no names were
        // produced.
        if (isSetPassengerVisible) {
            FontableTextView passengerLabel = barcodeView.findViewById(R.id.barcode_guests);

            passengerView.setText(passengerName);
            if (passengerName.isEmpty()) {
                passengerLabel.setVisibility(View.INVISIBLE);
            } else {
                passengerLabel.setVisibility(View.VISIBLE);
            }
        } else {
            passengerView.setText(passengerName);
        }
        ((FontableTextView) barcodeView.findViewById(R.id.barcode_date_value)).setText(AppUtils.formatDate(journeyModel.getStd()));
        ((FontableTextView) barcodeView.findViewById(R.id.barcode_flight_number_value)).setText(journeyModel.getCarrierCode() + " " + journeyModel.getFlightNumber());

        FontableTextView seatNumberView = barcodeView.findViewById(R.id.barcode_seat_number_value);
        StringBuilder seatNumbers = new StringBuilder();
        // Kiosk mode concatenates designators of seats matching the passenger id, without
        // separators or de-duplication.
        if (ConstantHolder.isKioskEnabled() && AppUtils.isNotEmpty(passengerId)) {
            for (NewBPSeatModel sModel : journeyModel.getsSeats()) {
                if (sModel.getPassengerID().equalsIgnoreCase(passengerId)) {
                    seatNumbers.append(sModel.getSeatDesignator());
                }
            }
        } else {
            for (NewBPSeatModel sModel : journeyModel.getsSeats()) {

                // Repeats are dropped by checking whether the designator is already one of the
                // listed seats. Seats 12A, 12B, 12A produce "12A, 12B". The same check decides
                // whether a separator is added, so no trailing ", " is left.
                boolean alreadyListed = Arrays.asList(seatNumbers.toString().split(", ")).contains(sModel.getSeatDesignator());
                if (AppUtils.isNotEmpty(seatNumbers.toString()) && !alreadyListed) {
                    seatNumbers.append(", ");
                }

                LogHelper.debug("String Seat " + sModel.getSeatDesignator());
                if (!alreadyListed) {
                    seatNumbers.append(sModel.getSeatDesignator());
                }
            }
        }

        seatNumberView.setText(seatNumbers.toString());
        ((FontableTextView) barcodeView.findViewById(R.id.barcode_boarding_time_value)).setText(AppUtils.formatTime(journeyModel.getBoardingDateTime()));

        // The barcode is only requested when at least one passenger exists, using the barcode pass
        // height resource.
        if (journeyModel.getPassengerName().size() > 0) {
            loadBarcodeImage(journeyModel.getBarCodeUrl(), (ImageView) barcodeView.findViewById(R.id.barcode_image),
                    (int) getResources().getDimension(R.dimen.new_boarding_barcode_height));
        }
        return barcodeView;
    }


    /**
     * Sizes the image to full width and the given height, then loads the URL into it. A URL equal
     * to "0" gives zero height but is still requested. Any exception, such as a null URL failing
     * at length(), is logged and the image is left as it was.
     */
    public final void loadBarcodeImage(String url, ImageView barcodeImage, int height) {
        try {
            LogHelper.debug("Url Code = " + url);
            LogHelper.debug("Url Code length = " + url.length());
            int tempHeight = height;
            if (url.equalsIgnoreCase("0")) {
                tempHeight = 0;
            }

            LogHelper.debug("tempHeight = " + tempHeight);
            // RelativeLayout parameters are used, so the image's parent must be a RelativeLayout
            // for them to take effect.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tempHeight);
            barcodeImage.setLayoutParams(layoutParams);

            ImageViewExtKt.loadImage(url, barcodeImage, new ImageListener() {
                @Override
                public void onImageReady() {
                    LogHelper.debug("DownloadImage -> onSuccess");
                    barcodeImage.setVisibility(View.VISIBLE);

                }

                @Override
                public void onImageError() {
                    LogHelper.debug("DownloadImage -> onError");
                    // On failure the image is hidden and the retry button of the last bound view
                    // is shown only when no counter check-in warning exists. A tap hides the
                    // button and reruns this method with the same arguments, so a repeated failure
                    // shows it again.
                    barcodeImage.setVisibility(View.GONE);

                    // the retry button is only offered when no counter check-in warning is shown
                    boolean noWarning = TextUtils.isEmpty(getCounterCheckWarningNames());
                    refreshBarcodeImage.setVisibility(noWarning ? View.VISIBLE : View.GONE);
                    refreshBarcodeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogHelper.debug("DownloadImage -> onError -> OnClick()");
                            refreshBarcodeImage.setVisibility(View.GONE);
                            loadBarcodeImage(url, barcodeImage, height);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            LogHelper.error("BoardingPassDetailsFragmentTab, DownloadImage(String, ImageView, int), Exception: " + ex.getMessage());
        }
    }

    /**
     * Joins the full names of counter-check passengers with ", " and no trailing separator, e.g.
     * "X" and "Y" give "X, Y". Returns "" when there is no model, the list is empty or the
     * passenger name list is null.
     */
    public final String getCounterCheckWarningNames() {
        StringBuilder warnigNamesStrBuilder = new StringBuilder();
        if (journeyModel != null && journeyModel.getPassengerNameCounterCheck().size() != 0 && journeyModel.getPassengerName() != null) {

            for (int index = 0; index < journeyModel.getPassengerNameCounterCheck().size(); index++) {
                warnigNamesStrBuilder.append(journeyModel.getPassengerNameCounterCheck().get(index).getFullName());
                if (index != journeyModel.getPassengerNameCounterCheck().size() - 1) {
                    warnigNamesStrBuilder.append(", ");
                }
            }
            LogHelper.debug("Get WArning Name = " + warnigNamesStrBuilder.toString());
            return warnigNamesStrBuilder.toString();
        } else {
            return "";

        }

    }

}
