/*
 * Binds each booking to one list row that shows its route, flight number, departure date and
 * status, plus the actions the booking allows at that moment. The constructor reads the stored
 * boarding passes once. For each row, onBindViewHolder first resets the optional views. It then
 * chooses the outbound journey, or the return journey once the outbound has departed, fills the
 * times and flight code, and calls bindRoute for the station labels. After that it decides which
 * of pay, modify, check-in, boarding pass and flight status to show. Taps go to the MMBCallback
 * with an action type and the booking read from the view's tag, while blocked actions get one of
 * the shared dialog listeners. Later checks in the bind replace the modify listener set by earlier
 * ones, so their order decides which dialog a tap opens.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.MMBCallback;
import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.AutoResizeTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.WebViewActivity;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.JourneyModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.lannotix.util.SQLhelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class RVMmbListingAdapter extends RecyclerView.Adapter {

    /**
     * Receives every row action. It may be null; then taps only log, except the modify tap, which
     * also skips its MainActivity resets.
     */
    MMBCallback callback;
    List<BookingInfoModel> bookings;
    /**
     * Boarding passes keyed by a long, read from SQLhelper in the constructor and matched to
     * bookings by record locator while binding. The adapter never reloads this map.
     */
    Map<Long, BoardingPassModel> boardingPasses;
    Activity activity;
    SharedPreferences prefs;
    LayoutInflater inflater;
    /**
     * True selects the round-arrow icons, the bottom container and the top-rounded first row.
     * False shows the itinerary link and arrow and hides the bottom container.
     */
    boolean useNewLayout;


    /**
     * The booking list is kept as passed and read directly by getItemCount and onBindViewHolder.
     * The boarding-pass map is loaded here and the helper is closed at once, so binding never
     * opens SQLhelper.
     */
    public RVMmbListingAdapter(Activity activity, List<BookingInfoModel> bookings, boolean useNewLayout, MMBCallback callback) {
        this.activity = activity;
        this.useNewLayout = useNewLayout;
        this.callback = callback;
        this.prefs = activity.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bookings = bookings;

        SQLhelper lhelper = SQLhelper.getInstance();

        boardingPasses = lhelper.getBoardingPasses();
        lhelper.close();
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RVAdapterHolder viewHolder = (RVAdapterHolder) holder;

        final BookingInfoModel model;

        // Rows are recycled, so every optional control is hidden before binding. Without this, a
        // row could keep the pay, modify, check-in, boarding-pass or status controls of the
        // booking bound to it before. Each later step turns on only what applies to this booking.
        viewHolder.flightInfoContainer3.setVisibility(View.GONE);
        viewHolder.iconFlight2.setVisibility(View.GONE);
        viewHolder.bookingInstruction.setVisibility(View.GONE);
        viewHolder.boardingPassButton.setVisibility(View.GONE);
        viewHolder.flightStatus.setVisibility(View.GONE);
        viewHolder.borderLinePay.setVisibility(View.GONE);
        viewHolder.modifyButton.setVisibility(View.GONE);
        viewHolder.payButton.setVisibility(View.GONE);

        // The itinerary link text may shrink to fit, staying between 10 and 12 sp.
        viewHolder.flightViewItinerary.setMaxTextSize(12);
        viewHolder.flightViewItinerary.setMinTextSize(10);
        viewHolder.flightViewItinerary.setSizeUnit(TypedValue.COMPLEX_UNIT_SP);

        // Only the first row in the new layout gets the top-rounded background; every other row,
        // and every row in the old layout, gets the fully rounded one.
        if (position == 0 && useNewLayout) {
            LogHelper.debug("getViewNew   " + position);
            viewHolder.mainLayout.setBackgroundResource(R.drawable.edittext_box_rounded_top);
        } else
            viewHolder.mainLayout.setBackgroundResource(R.drawable.edittext_box_rounded);

        if (useNewLayout) {
            viewHolder.bottomContainer.setVisibility(View.VISIBLE);
            viewHolder.iconFlight1.setImageResource(R.drawable.ico_round_arrow);
            viewHolder.iconFlight2.setImageResource(R.drawable.ico_round_arrow);
        } else {
            viewHolder.flightViewItinerary.setVisibility(View.VISIBLE);
            viewHolder.flightInfoArrow.setVisibility(View.VISIBLE);
            viewHolder.bottomContainer.setVisibility(View.GONE);
            viewHolder.iconFlight1.setImageResource(R.drawable.ico_flight_info_calander_next);
            viewHolder.iconFlight2.setImageResource(R.drawable.ico_flight_info_calander_next);
        }

        model = bookings.get(position);

        // Starts as the outbound segments and is replaced by the return segments below once the
        // outbound has departed.
        List<SegmentModel> segments = model.getJourneyDetail(true).segments;

        long returnDepartureSTD = 0;
        int returnIsPromo = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The return departure is parsed with no offset, so it is read in the device's default
        // zone, and its fare type is kept with it. Both stay 0 when there is no return or parsing
        // fails, and the 0 later reduces the two-window test to the outbound alone.
        if (model.hasReturnFlight()) {
            SegmentModel segmentModel = model.getJourneyDetail(false).segments.get(0);
            try {
                Date dateDepartSTD = simpleDateFormat.parse(segmentModel.getDataSTD().replace("T", " "));
                returnDepartureSTD = dateDepartSTD.getTime();
                returnIsPromo = segmentModel.getFareType();
            } catch (ParseException e) {
                LogHelper.error("MmbListingAdapter, SetupInfo(ViewHolder, BookingInfoModel, int), ParseException: " + e.getMessage());
            }
        }

        // show the return journey once the outbound flight has departed
        boolean returnOnly = false;
        JourneyModel journeyModel = model.getJourneyDetail(false); // return journey
        List<SegmentModel> segmentModelList = null;
        if (journeyModel != null) {
            segmentModelList = journeyModel.segments;
        }

        // Both journeys are expected to have at least one segment here, since get(0) on an empty
        // list throws.
        if (segmentModelList != null) {

            String returnSegmentSTD = segmentModelList.get(0).getDataSTD();
            String departSegmentSTD = segments.get(0).getDataSTD();

            // Each STD has its "T" replaced by a space, then a space and the station's offset from
            // the localized table are appended, so the "z" pattern reads the wall-clock time in
            // that station's zone. A ParseException is only printed and leaves the time null.
            SQLHelperLocalize localizedHelper = SQLHelperLocalize.getInstance(ConstantHelper.getLanguage(activity, prefs));
            String departStationGMT = localizedHelper.getGmtOffset(segments.get(0).getDepartStation());
            String returnStationGMT = localizedHelper.getGmtOffset(segmentModelList.get(0).getDepartStation());
            Date departTimeZoneTime = null, returnTimeZoneTime = null;
            try {
                departTimeZoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(departSegmentSTD.replace("T", " ").concat(" ".concat(String.valueOf(departStationGMT))));
                returnTimeZoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(returnSegmentSTD.replace("T", " ").concat(" ".concat(String.valueOf(returnStationGMT))));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // True only when the outbound's first departure instant is before now. For example, an
            // outbound that left an hour ago makes this row describe the return journey instead; a
            // null time keeps the outbound.
            returnOnly = departTimeZoneTime != null && departTimeZoneTime.before(new Date());
        }
        if (returnOnly) {
            segments = segmentModelList;
        }

        // departure station
        StationModel departStation = null;
        // arrival stations
        StationModel arrivalStation = null;
        // These hold epoch milliseconds, with 0 meaning not set. The loop tests departTimeZoneTime
        // == 0 so that only the first segment with a resolvable depart station fills the departure
        // values.
        long departDateTime = 0;
        long arrivalDateTime = 0;
        long departTimeZoneTime = 0;
        long arrivalTimeZoneTime = 0;
        long departureDate = 0;
        int isPromo = 0;
        if (segments != null) {
            // Uses the "Z" pattern, unlike the "z" parser above, and is applied to the STD or STA
            // text joined with the station model's own getGmtOffSet value.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

            boolean haveIslandCityTransfer = false;
            String iSlandText = "";
            String flightCode = null;
            // Departure values are set once, but the arrival values are overwritten on every pass.
            // They therefore end as the last segment's arrival, so a two-leg journey reports its
            // final arrival.
            for (SegmentModel segmentModel : segments) {
                StationModel dS = ConstantHelper.getStation(model, segmentModel.getDepartStation());
                arrivalStation = ConstantHelper.getStation(
                        model, segmentModel.getArriveStation());

                // The island message prefers the departure side. If the depart station's type is
                // not 0, the "from" text names its airport; otherwise the arrival station is used
                // if its type is not 0. Once set, haveIslandCityTransfer stays true for the
                // remaining segments.
                if (segmentModel.isIslandCityTransfer()) {
                    if (dS != null && dS.getStationType() != 0) {
                        iSlandText = activity.getString(
                                R.string.your_flight_island_transfer_from_depart).
                                replace("$LOCNAME$", dS.getAirportName());
                    } else if (arrivalStation != null && arrivalStation.getStationType() != 0) {
                        iSlandText = activity.getString(
                                R.string.your_flight_island_transfer_to_arrive)
                                .replace("$LOCNAME$", arrivalStation.getAirportName());
                    }
                    haveIslandCityTransfer = true;
                }

                String timeZone;

                if (departTimeZoneTime == 0) {
                    LogHelper.debug("segmentModel.getDataSTD() " + segmentModel.getDataSTD());

                    departStation = ConstantHelper.getStation(model, segmentModel.getDepartStation());

                    if (departStation != null) {
                        // departDateTime and departureDate are parsed without an offset and serve
                        // only the visible date and time. departTimeZoneTime carries the station
                        // offset and is the instant that the change windows and the 24-hour test
                        // use.
                        departDateTime = ConstantHelper.parseTime(
                                simpleDateFormat,
                                segmentModel.getDataSTD().replace("T", " "));
                        timeZone = segmentModel.getDataSTD().replace("T", " ");
                        timeZone = new StringBuilder().append(timeZone).append(" ").
                                append(departStation.getGmtOffSet()).toString();
                        LogHelper.debug("depart date with timezone = " + timeZone);
                        departTimeZoneTime = ConstantHelper.parseTime(
                                simpleDateFormat2, timeZone);
                        departureDate = ConstantHelper.parseTime(simpleDateFormat,
                                segmentModel.getDataSTD().replace("T", " "));
                        // The fare type of the first departing segment picks the 2- or 4-hour
                        // window used for the modify check.
                        isPromo = segmentModel.getFareType();
                    }
                }

                LogHelper.debug("segmentModel.getDateSTA() " + segmentModel.getDateSTA());
                arrivalDateTime = ConstantHelper.parseTime(
                        simpleDateFormat,
                        segmentModel.getDateSTA().replace("T", " "));

                // If the arrival station is unknown, an empty string goes to parseTime instead of
                // an STA with no offset.
                timeZone = "";
                if (segmentModel != null && arrivalStation != null) {
                    timeZone = segmentModel.getDateSTA().replace("T", " ");
                    timeZone = timeZone + " " + arrivalStation.getGmtOffSet();
                }
                LogHelper.debug("arrival date with timezone = " + timeZone);
                arrivalTimeZoneTime = ConstantHelper.parseTime(
                        simpleDateFormat2, timeZone);
                // The flight number comes from the first segment that is not an island-city
                // transfer, so a leading transfer leg never supplies it.
                if (flightCode == null && !segmentModel.isIslandCityTransfer()) {
                    flightCode = segmentModel.getFlightCodeName();
                    viewHolder.flightNo.setText(flightCode);
                }

                // Checked on every pass, so the warning tracks whether any segment so far was a
                // transfer; after the last pass it reflects the whole journey.
                if (haveIslandCityTransfer) {
                    viewHolder.islandTransferWarningClick.setVisibility(View.VISIBLE);
                    viewHolder.islandTransferWarning.setText(iSlandText);
                    viewHolder.islandTransferWarningClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the outbound journey's transit info as view-only HTML, even
                            // when the row is showing the return journey.
                            Intent activityIntent = new Intent(activity, WebViewActivity.class);
                            Bundle activityBundle = new Bundle();
                            activityBundle.putString("title", activity.getString(R.string.WebViewTransitTitle));
                            activityBundle.putString("url", model.getJourneyDetail(true).transitInfo);
                            activityBundle.putBoolean("isHTML", true);
                            activityBundle.putBoolean("viewOnly", true);
                            activityIntent.putExtras(activityBundle);
                            activity.startActivity(activityIntent);
                        }
                    });
                } else
                    viewHolder.islandTransferWarningClick.setVisibility(View.GONE);
            }
        }


        // Cleared first so that a recycled row shows no stale date when either instant failed to
        // parse.
        viewHolder.flightDate.setText("");
        if (arrivalTimeZoneTime > 0 && departTimeZoneTime > 0) {

            DateFormat newDateFormat = new SimpleDateFormat("MMM dd yyyy");
            DateFormat newTimeFormat = new SimpleDateFormat("MMM dd yyyy");

            if (arrivalStation != null) {
                newTimeFormat.setTimeZone(TimeZone.getTimeZone(arrivalStation.getGmtOffSet()));
            }

            DateFormat originalFormat = new SimpleDateFormat("HH:mm");

            Date departureTime = new Date(departDateTime);
            Date arrivalTime = new Date(arrivalDateTime);

            // Parsing and formatting both use the device's default zone, so the text repeats the
            // STD's own date and clock time. An STD whose time reads 08:30 shows ", 08:30"
            // whatever zone the phone is in.
            String date = newDateFormat.format(new Date(departureDate));

            originalFormat.format(departureTime);
            originalFormat.format(arrivalTime);
            viewHolder.flightDate.setText(date + " , " + originalFormat.format(departureTime));
        }


        viewHolder.bookingNumber.setText(model.getRecordLocator());


        //build segment
        bindRoute(viewHolder, model);

        if (model != null) {
            // Paid bookings get green status text and all others dark red; the wording comes from
            // the model.
            if (model.isPaid()) {
                viewHolder.bookingStatus.setTextColor(ContextCompat.getColor(activity, R.color.light_green));
            } else {
                viewHolder.bookingStatus.setTextColor(ContextCompat.getColor(activity, R.color.dark_red));
            }
            viewHolder.bookingStatus.setText(model.getBookigStatus(activity));

            if (model.getPassengerInfo() != null && model.getPassengerInfo().size() > 0) {
                for (MemberInfoModel pass : model.getPassengerInfo()) {
                    LogHelper.debug("Passenger " + pass.getPassangerNum() + " is Check in " + pass.haveCheckIn());
                }
            }

            // set click listener for modify
            viewHolder.modifyButton.setTag(model);
            // The booking is read back from the button's tag. The position captured at this bind
            // goes to setSelectedPosition before MODIFY is sent. The cast requires the adapter's
            // activity to be a MainActivity, whose voucher total and error flag are reset after
            // the callback.
            viewHolder.modifyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CrashlyticsHolder.setStringKey("Button Name", "MMB Modify Button");
                    if (callback != null) {
                        callback.setSelectedPosition(position);
                        callback.onAction(ConnectionHolder.MMBCallBackType.MODIFY, (BookingInfoModel) v.getTag());
                        ((MainActivity) activity).totalVouchers = 0.00;
                        ((MainActivity) activity).hasError = false;
                    } else {
                        LogHelper.debug("callback null");
                    }
                    LogHelper.debug("modify pressed");
                }
            });



            // set click listener for pay
            viewHolder.payButton.setTag(model);
            // Same pattern as modify, sending PAY. It logs the press whether or not a callback
            // exists.
            viewHolder.payButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CrashlyticsHolder.setStringKey("Button Name", "MMB Pay Button");
                    if (callback != null) {
                        callback.setSelectedPosition(position);
                        callback.onAction(ConnectionHolder.MMBCallBackType.PAY, (BookingInfoModel) v.getTag());
                    }
                    LogHelper.debug("pay pressed");
                }
            });

            viewHolder.flightViewItinerary.setTag(model);
            // Sends WEB_ITINERARY without setting a selected position, so the callback relies only
            // on the tagged booking.
            viewHolder.flightViewItinerary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CrashlyticsHolder.setStringKey("Button Name", "MMB View Itinerary Button");
                    if (callback != null) {
                        callback.onAction(ConnectionHolder.MMBCallBackType.WEB_ITINERARY, (BookingInfoModel) v.getTag());
                    }
                }
            });


            // An unpaid booking only gets the pay button here; the check-in and modify logic below
            // runs only for paid bookings. OTC bookings use the payment wording with the small
            // blue button, and others use the pay wording with the regular one, both upper-cased.
            if (!model.isPaid()) {
                if (model.isOTC) {
                    viewHolder.payButton.setText(activity.getString(R.string.PayPaymentText).toUpperCase());
                    viewHolder.payButton.setBackgroundResource(R.drawable.blue_button_small);
                } else {
                    viewHolder.payButton.setText(activity.getString(R.string.PayButtonText).toUpperCase());
                    viewHolder.payButton.setBackgroundResource(R.drawable.blue_button);
                }

                viewHolder.payButton.setVisibility(View.VISIBLE);
                viewHolder.payButton.setEnabled(true);
                viewHolder.payButton.setAlpha(1f);
            } else {

                // Check-in permission is asked twice, for the face variant (true) and for normal
                // check-in (false), each reading the shared preferences.
                boolean isFaceCheckInAllowed = model.allowCheckIn(true, prefs);
                boolean isCheckInAllowed = model.allowCheckIn(false, prefs);


                // Neither kind of check-in is open, so only modify is offered. The instruction,
                // boarding pass and flight status views stay hidden from the reset above.
                if (!isCheckInAllowed && !isFaceCheckInAllowed) {

                    // show modify button
                    viewHolder.modifyButton.setVisibility(View.VISIBLE);

                    // An unset departTimeZoneTime of 0 becomes the epoch here, which always falls
                    // before the window end.
                    Date depart_Date = new Date(departTimeZoneTime);
                    Date second_depart_Date = new Date(returnDepartureSTD);

                    // fare types 1 and 2 use a 2-hour window, other fares 4 hours
                    Calendar calendar = Calendar.getInstance();
                    Calendar return_flight_calendar = Calendar.getInstance();
                    // The window is now plus 2 hours for fare types 1 and 2 and now plus 4 hours
                    // for any other type, worked out separately for the outbound and the return.
                    if (isPromo == 1 || isPromo == 2) {
                        calendar.add(Calendar.HOUR, 2);
                    } else {
                        calendar.add(Calendar.HOUR, 4);
                    }
                    if (returnIsPromo == 1 || returnIsPromo == 2) {
                        return_flight_calendar.add(Calendar.HOUR, 2);
                    } else {
                        return_flight_calendar.add(Calendar.HOUR, 4);
                    }

                    // Modify is blocked with the error dialog only when the outbound departs
                    // before its window end and the return departs no later than its own. With no
                    // return, returnDepartureSTD is 0, so only the outbound counts. For example,
                    // with fare type 1 and an outbound leaving in 3 hours, 3 is not under 2, so
                    // the MODIFY listener set earlier is kept.
                    if (depart_Date.compareTo(calendar.getTime()) < 0
                            && second_depart_Date.compareTo(return_flight_calendar.getTime()) <= 0) {
                        viewHolder.modifyButton.setOnClickListener(errorDialogListener);
                        viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
                    } else {
                        viewHolder.modifyButton.setBackgroundResource(2131230970);
                    }


                    // check for bookings held to payLater
                    if (JSonHelper.isHoldBooking(model.getBookingDataStr())) {
                        // A hold booking replaces whatever the window test chose, so a tap always
                        // explains the hold.
                        viewHolder.modifyButton.setOnClickListener(holdDialogListener);
                        viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
                    }


                    LogHelper.debug("Cant Check in " + model.getRecordLocator());
                } else {

                    long first_depart_time = (returnDepartureSTD > 0) ? returnDepartureSTD : departTimeZoneTime;


                    viewHolder.modifyButton.setVisibility(View.VISIBLE);

                    Date first_depart_Date = new Date(first_depart_time);
                    Date depart_Date = new Date(departTimeZoneTime);

                    Calendar calendar = Calendar.getInstance();
                    Calendar return_flight_calendar = Calendar.getInstance();
                    if (isPromo == 1 || isPromo == 2) {
                        calendar.add(Calendar.HOUR, 2);
                    } else {
                        calendar.add(Calendar.HOUR, 4);
                    }
                    if (returnIsPromo == 1 || returnIsPromo == 2) {
                        return_flight_calendar.add(Calendar.HOUR, 2);
                    } else {
                        return_flight_calendar.add(Calendar.HOUR, 4);
                    }

                    // Check-in is open, so the divider and the underlined red check-in link are
                    // shown.
                    viewHolder.borderLinePay.setVisibility(View.VISIBLE);
                    viewHolder.bookingInstruction.setVisibility(View.VISIBLE);
                    boolean isFaceInternational = false;
                    boolean isFaceDomestic = false;
                    StringBuilder checkInNowTextBuilder = new StringBuilder("<u><font color='red'>");
                    String checkInNowStr = activity.getString(R.string.PAY_PAYMENT_BOOKING_INSTRUCTION);
                    // Reads three preferences: faceUserStatus (defaulting to 10), the stored
                    // document type, and the cached customer id used to match the booking's
                    // contact.
                    int faceUserStatus = prefs.getInt("faceUserStatus", 10);
                    String documentType = prefs.getString("docType", "");
                    int passengerCount = model.getPaxCount();
                    boolean isInternational = model.isInternational();
                    String recordLocatorUserEmail = model.getContactInfoModel().customerNumber;
                    String cacheUserEmail = prefs.getString("USER_CUSTID", "");
                    int infantCount = model.getInfantPassenger().size();


                    // The face variant is picked only when faceUserStatus is 40, the booking has
                    // one passenger and no infants, the contact's customer number equals the
                    // cached id, and the feature is enabled. International trips also need a
                    // document type of "P" in either case. In every other case the default
                    // instruction text and plain CHECK_IN are used.
                    if (faceUserStatus == 40) {
                        if (passengerCount == 1 && recordLocatorUserEmail.equals(cacheUserEmail) && ConstantHolder.isFacesEnabled() && infantCount == 0) {
                            if (isInternational && documentType.equalsIgnoreCase("P")) {
                                checkInNowStr = "F.A.C.E.S CHECK-IN";
                                isFaceInternational = true;
                            } else if (!isInternational) {
                                checkInNowStr = "F.A.C.E.S CHECK-IN";
                                isFaceDomestic = true;
                            }
                        } else {
                            isFaceInternational = false;
                            isFaceDomestic = false;
                        }
                    }
                    // Final copies so the click listener below can read the chosen variant.
                    final boolean finalIsFaceInternational = isFaceInternational;
                    final boolean finalIsFaceDomestic = isFaceDomestic;
                    checkInNowTextBuilder.append(checkInNowStr);
                    checkInNowTextBuilder.append("</font></u>");

                    // The label is wrapped in red underlined HTML and set as spannable text.
                    viewHolder.bookingInstruction.setText(Html.fromHtml(checkInNowTextBuilder.toString()), TextView.BufferType.SPANNABLE);
                    viewHolder.bookingInstruction.setTag(model);
                    // Sends the face international, face domestic or plain check-in action that
                    // was chosen above, after recording the row position.
                    viewHolder.bookingInstruction.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CrashlyticsHolder.setStringKey("Button Name", "MMB Check-in Now Button");
                            if (callback != null) {
                                callback.setSelectedPosition(position);
                                if (finalIsFaceInternational) {
                                    callback.onAction(ConnectionHolder.MMBCallBackType.CHECK_IN_FACES_INTERNATIONAL, (BookingInfoModel) v.getTag());
                                } else if (finalIsFaceDomestic) {
                                    callback.onAction(ConnectionHolder.MMBCallBackType.CHECK_IN_FACES_DOMESTIC, (BookingInfoModel) v.getTag());
                                } else {
                                    callback.onAction(ConnectionHolder.MMBCallBackType.CHECK_IN, (BookingInfoModel) v.getTag());
                                }
                            }
                        }
                    });
                    LogHelper.debug("boarding pass list: " + boardingPasses);
                    // Each stored pass is compared to this booking by record locator, ignoring
                    // case. Every match sets the text, visibility and listener, so when several
                    // passes match, the last one iterated decides what a tap opens.
                    for (BoardingPassModel model2 : boardingPasses.values()) {
                        if (model2.getRecordLocator().equalsIgnoreCase(model.getRecordLocator())) {
                            StringBuilder listingButtonBuilder = new StringBuilder("<u><font color='red'>");
                            String listingButtonStr = "BOARDING PASS";
                            listingButtonBuilder.append(listingButtonStr);
                            listingButtonBuilder.append("</font></u>");
                            viewHolder.boardingPassButton.setText(Html.fromHtml(listingButtonBuilder.toString()), TextView.BufferType.SPANNABLE);
                            viewHolder.boardingPassButton.setTag(model);
                            viewHolder.boardingPassButton.setVisibility(View.VISIBLE);

                            // Counts flown journeys. With any flown, the value passed on is all
                            // journeys minus flown, otherwise 0. For example, 2 journeys with 1
                            // flown gives 1, and none flown gives 0.
                            int mainJourney = 0;
                            for (int i = 0; i < model2.flownJourney.size(); i++) {
                                mainJourney++;
                            }
                            final int mainJourneyHolder;
                            if (mainJourney > 0) {
                                mainJourneyHolder = model2.allJourney.size() - mainJourney;
                            } else {
                                mainJourneyHolder = 0;
                            }
                            viewHolder.boardingPassButton.setOnClickListener(v -> showBoardingPass(model2, mainJourneyHolder));
                        }
                    }


                    // Whole hours from now to the outbound departure, truncated toward zero and
                    // negative once it has left. So the status link shows for any flight departing
                    // within 24 hours or already departed: 24 h 50 min counts as 24 and shows,
                    // while 25 h hides it.
                    DateTime departure_time = new DateTime(depart_Date);
                    DateTime astroDate = new DateTime(Calendar.getInstance());
                    int hour = Hours.hoursBetween(astroDate, departure_time).getHours();


                    if (hour <= 24) {
                        // departure within 24 hours, add flight status button
                        String flightText = activity.getString(R.string.airasia_tag33);
                        StringBuilder flightTextBuilder = new StringBuilder("<u><font color='red'>");
                        flightTextBuilder.append(flightText.toUpperCase());
                        flightTextBuilder.append("</font></u>");
                        viewHolder.flightStatus.setText(Html.fromHtml(flightTextBuilder.toString()), TextView.BufferType.SPANNABLE);
                        viewHolder.flightStatus.setTag(model);
                        viewHolder.flightStatus.setVisibility(View.VISIBLE);
                        viewHolder.flightStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.setSelectedPosition(position);
                                    callback.onFlightStatus();
                                }
                            }
                        });
                    }

                    // As in the branch above, a missing return gives the epoch, which leaves only
                    // the outbound window deciding.
                    Date second_flight_date = new Date(returnDepartureSTD);


                    // The same two-window rule as the no-check-in branch, with the 2- or 4-hour
                    // windows computed above.
                    if (depart_Date.compareTo(calendar.getTime()) < 0
                            && second_flight_date.compareTo(return_flight_calendar.getTime()) <= 0) {
                        viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
                        viewHolder.modifyButton.setOnClickListener(errorDialogListener);
                    } else {
                        viewHolder.modifyButton.setBackgroundResource(2131230970);
                    }

                    // check if booking is a hold to pay later
                    if (JSonHelper.isHoldBooking(model.getBookingDataStr())) {
                        // As above, a hold booking replaces the window result.
                        viewHolder.modifyButton.setOnClickListener(holdDialogListener);
                        viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
                    }
                }
            }

            // Shows the itinerary help text in a bubble at the button's current screen
            // coordinates, attached to MainActivity.instance, which must be set.
            viewHolder.itineraryButton.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CrashlyticsHolder.setStringKey("Button Name", "MMB Info Button");
                            Bubble bubble = new Bubble(MainActivity.instance);
                            viewHolder.locationOnScreen = new int[2];
                            viewHolder.itineraryButton.getLocationOnScreen(viewHolder.locationOnScreen);
                            View bubbleView = inflater.inflate(R.layout.bubblemsg, null);
                            bubble.show(bubbleView, viewHolder.locationOnScreen[0], viewHolder.locationOnScreen[1],
                                    activity.getString(R.string.mmbItineraryInfo));
                        }

                    }
            );


            // segments with action status code "hl" cannot be modified
            for (JourneyModel journeyModel1 : model.journeyList) {
                // Any segment in any journey with action code "hl" hides pay and sends modify taps
                // to the hold dialog, replacing earlier listeners. The break leaves only that
                // journey's segment loop, so later journeys may apply the same settings again.
                if (journeyModel1 != null) {
                    for (SegmentModel segmentModel : journeyModel1.segments) {
                        if (segmentModel != null && segmentModel.getActionStatusCode() != null
                                && !TextUtils.isEmpty(segmentModel.getActionStatusCode())
                                && segmentModel.getActionStatusCode().equalsIgnoreCase("hl")) {
                            viewHolder.payButton.setVisibility(View.GONE);
                            viewHolder.modifyButton.setVisibility(View.VISIBLE);
                            viewHolder.modifyButton.setOnClickListener(actionHoldListener);
                            viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
                            LogHelper.debug("ActionCode: " + segmentModel.getActionStatusCode());
                            break;
                        }
                    }
                }
            }

            // Runs last, so when isBlockPointPayment is false the declined-payment dialog replaces
            // every modify listener set above and the pay button is hidden.
            if(!model.isBlockPointPayment){
                viewHolder.payButton.setVisibility(View.GONE);
                viewHolder.modifyButton.setVisibility(View.VISIBLE);
                viewHolder.modifyButton.setOnClickListener(declinedPaymentListener);
                viewHolder.modifyButton.setBackgroundResource(R.drawable.blue_button_small);
            }
        }
    }

    /**
     * Fills the code, airport and station-name labels for the journey the row shows, using the
     * same outbound-or-return rule as onBindViewHolder. A connecting journey gets three stops, and
     * any other journey two. An island-city transfer swaps one end's labels for that station's
     * display key and name.
     */
    private void bindRoute(RVAdapterHolder holder, BookingInfoModel model) {
        List<SegmentModel> segments = model.getJourneyDetail(true).segments;

        JourneyModel journeyModel = model.getJourneyDetail(false);
        List<SegmentModel> segmentModelList = null;
        Date departTimeZoneTime = null;
        if (journeyModel != null) {
            segmentModelList = journeyModel.segments;
        }

        boolean returnOnly = false;

        // Same test as in onBindViewHolder: the return segments are shown once the outbound's
        // offset-qualified first departure is before now.
        if (segmentModelList != null) {

            String returnSegmentSTD = segmentModelList.get(0).getDataSTD();
            String departSegmentSTD = segments.get(0).getDataSTD();

            SQLHelperLocalize localizedHelper = SQLHelperLocalize.getInstance(ConstantHelper.getLanguage(activity, prefs));
            String departStationGMT = localizedHelper.getGmtOffset(segments.get(0).getDepartStation());
            String returnStationGMT = localizedHelper.getGmtOffset(segmentModelList.get(0).getDepartStation());
            Date returnTimeZoneTime = null;
            try {
                departTimeZoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(departSegmentSTD.replace("T", " ").concat(" ".concat(String.valueOf(departStationGMT))));
                returnTimeZoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").parse(returnSegmentSTD.replace("T", " ").concat(" ".concat(String.valueOf(returnStationGMT))));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            returnOnly = departTimeZoneTime != null && departTimeZoneTime.before(new Date());
        }
        if (returnOnly) {
            segments = segmentModelList;
        }


        String departStation, arrivalStation;

        // With no segments, the labels keep whatever text they already had.
        if (segments != null && segments.size() > 0) {
            boolean hasIslandCityTransfer = false;
            for (SegmentModel segmentModel : segments) {
                if (segmentModel.isIslandCityTransfer()) {
                    hasIslandCityTransfer = true;
                    break;
                }
            }

            departStation = segments.get(0).getDepartStation();
            // isConnectingFlight is asked about the outbound when the outbound is shown and about
            // the return otherwise. A connecting journey must have at least two segments, and its
            // second segment's arrival is used as the destination.
            if (model.isConnectingFlight(!returnOnly)) {
                arrivalStation = segments.get(1).getArriveStation();
            } else {
                arrivalStation = segments.get(0).getArriveStation();
            }

            // Station models are looked up by code; the branches below dereference them, so every
            // code used needs an entry in the localized table.
            SQLHelperLocalize localizedHelper = SQLHelperLocalize.getInstance(ConstantHelper.getLanguage(activity, prefs));
            StationModel departInfoModel = localizedHelper.getStation(departStation);
            StationModel arrivalInfoModel = localizedHelper.getStation(arrivalStation);

            // The three-stop layout is used only for a connecting journey that is not FTTF and has
            // no island-city transfer. The middle stop is the first segment's arrival.
            if (model.isConnectingFlight(!returnOnly) && !model.isFTTF() && !hasIslandCityTransfer) {

                holder.flightInfoTitle1.setText(departStation);
                holder.flightInfoTitle2.setText(segments.get(0).getArriveStation());
                holder.flightInfoTitle3.setText(arrivalStation);

                StationModel connectingDepartInfoModel = departInfoModel;

                StationModel connectingArrivalInfoStation = localizedHelper.getStation(segments.get(0).getArriveStation());

                holder.flightInfoAirport1.setText(connectingDepartInfoModel.getAirportName());
                holder.flightInfoAirport2.setText(connectingArrivalInfoStation.getAirportName());
                holder.flightInfoAirport3.setText(arrivalInfoModel.getAirportName());

                // Only the first stop's station name decides whether all three parenthesised names
                // are shown or all are cleared.
                if (AppUtils.isNotEmpty(connectingDepartInfoModel.getStationName())) {
                    holder.flightInfoCountry1.setText("(" + connectingDepartInfoModel.getStationName() + ")");
                    holder.flightInfoCountry2.setText("(" + connectingArrivalInfoStation.getStationName() + ")");
                    holder.flightInfoCountry3.setText("(" + arrivalInfoModel.getStationName() + ")");
                } else {
                    holder.flightInfoCountry1.setText("");
                    holder.flightInfoCountry2.setText("");
                    holder.flightInfoCountry3.setText("");
                }
                holder.flightInfoContainer3.setVisibility(View.VISIBLE);
                holder.iconFlight2.setVisibility(View.VISIBLE);
            } else {
                holder.flightInfoTitle1.setText(departStation);
                holder.flightInfoTitle2.setText(arrivalStation);

                holder.flightInfoAirport1.setText(departInfoModel.getAirportName());
                holder.flightInfoAirport2.setText(arrivalInfoModel.getAirportName());

                if (AppUtils.isNotEmpty(departInfoModel.getStationName())) {
                    holder.flightInfoCountry1.setText("(" + departInfoModel.getStationName() + ")");
                    holder.flightInfoCountry2.setText("(" + arrivalInfoModel.getStationName() + ")");
                } else {
                    holder.flightInfoCountry1.setText("");
                    holder.flightInfoCountry2.setText("");
                }
                holder.flightInfoContainer3.setVisibility(View.GONE);
                holder.iconFlight2.setVisibility(View.GONE);

                // Only one end is relabelled: the departure when the first segment is the
                // transfer, otherwise the arrival when the last one is.
                if (hasIslandCityTransfer) {
                    if (segments.get(0).isIslandCityTransfer()) {
                        holder.flightInfoTitle1.setText(departInfoModel.getDisplayKey());
                        holder.flightInfoAirport1.setText(departInfoModel.getDisplayName());
                    } else if (segments.get(segments.size() - 1).isIslandCityTransfer()) {
                        holder.flightInfoTitle2.setText(arrivalInfoModel.getDisplayKey());
                        holder.flightInfoAirport2.setText(arrivalInfoModel.getDisplayName());
                    }
                }
            }
            localizedHelper.close();

        }
    }

    /**
     * One instance is shared by every row. It shows the change-not-allowed payment message and
     * reports the same text as a popup event through GTMHolder.
     */
    View.OnClickListener errorDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Does nothing if the adapter has no activity to build the dialog on.
            if (activity == null) return;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage(activity.getString(R.string.MMBPaymentErrorMessage));
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(activity.getString(R.string.OkText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            GTMHolder.pushEvent(activity, "mobile app error messages", "popup",
                    activity.getString(R.string.MMBPaymentErrorMessage));
        }
    };

    /**
     * Shared dialog for hold-to-pay-later bookings. Unlike the other dialogs, it pushes no event.
     */
    private View.OnClickListener holdDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity == null) return;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.mmb_listing_hold_pay_later_error_msg));
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getString(R.string.OkText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog(dialog);
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

        protected void dismissDialog(DialogInterface dialog) {
            dialog.cancel();
        }
    };

    /**
     * Shared dialog for bookings with an "hl" segment; it also reports its message as a popup
     * event.
     */
    private View.OnClickListener actionHoldListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity == null) return;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.hold_modify_modal_body));
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getString(R.string.OkText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog(dialog);
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            GTMHolder.pushEvent(activity,"mobile app error messages","popup",activity.
                    getString(R.string.hold_modify_modal_body));
        }

        protected void dismissDialog(DialogInterface dialog) {
            dialog.cancel();
        }
    };

    /**
     * Shared dialog for a declined card payment. Its message is a fixed English string rather than
     * a resource, and the same text is pushed as the event.
     */
    private View.OnClickListener declinedPaymentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity == null) return;

            String modalBody = "This booking is unsuccessful as your card payment was declined. " +
                    "Your BIG points redeemed for this booking will be reversed into your account " +
                    "within 30 minutes. Please make a new redemption and use another card to complete your booking " +
                    "or contact your bank for more details.";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(modalBody);
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getString(R.string.OkText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog(dialog);
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            GTMHolder.pushEvent(activity,"mobile app error messages","popup",modalBody);
        }

        protected void dismissDialog(DialogInterface dialog) {
            dialog.cancel();
        }
    };

    /**
     * Every position uses the same row layout, inflated against the parent without attaching it,
     * because the adapter defines no view types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewHolder = inflater.inflate(R.layout.listview_row_mmb_listing, viewGroup, false);
        return new RVAdapterHolder(viewHolder);
    }

    /**
     * Passes the pass and its journey index to MainActivity.instance with fixed true flags, so
     * that instance must exist when the tap happens.
     */
    public static void showBoardingPass(BoardingPassModel model, int mainJourneyHolder) {
        MainActivity.instance.showBoardingPass(true, true, model, mainJourneyHolder, true);
    }

    /**
     * Looks up all of the row's views once, when the holder is created, so each bind only sets
     * values and visibility.
     */
    public class RVAdapterHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        View mainLayout, borderLinePay;
        Button modifyButton, payButton, itineraryButton;

        // flight listing
        LinearLayout flightInfoView;
        View flightInfoContainer1,
                flightInfoContainer2,
                flightInfoContainer3;

        ImageView iconFlight1,
                iconFlight2,
                flightInfoArrow;

        TextView arrivesNextDay,
                resentItinerary;

        TextView bookingNumber;
        TextView bookingStatus;
        TextView flightNo;
        TextView flightDate;
        TextView bookingInstruction;
        TextView flightInfoTitle1,
                flightInfoTitle2,
                flightInfoTitle3,
                flightInfoAirport1,
                flightInfoAirport2,
                flightInfoAirport3,
                flightInfoCountry1,
                flightInfoCountry2,
                flightInfoCountry3,
                flightBkAmount,
                flightTime;

        // new layout
        View bottomContainer;
        TextView islandTransferWarning;
        LinearLayout islandTransferWarningClick;
        AutoResizeTextView flightViewItinerary;

        TextView flightStatus;
        TextView boardingPassButton;

        /**
         * Screen position buffer for the info bubble; the bubble listener replaces it and refills
         * it on each tap.
         */
        int[] locationOnScreen;

        public RVAdapterHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.mainLlayout);
            borderLinePay = view.findViewById(R.id.border_line_pay_payment);

            flightInfoView = (LinearLayout) view.findViewById(R.id.flightInfoView);

            flightInfoContainer1 = view.findViewById(R.id.flightInfoContainer1);
            flightInfoContainer2 = view.findViewById(R.id.flightInfoContainer2);
            flightInfoContainer3 = view.findViewById(R.id.flightInfoContainer3);

            iconFlight1 = (ImageView) view.findViewById(R.id.iconFlight1);
            iconFlight2 = (ImageView) view.findViewById(R.id.iconFlight2);

            flightInfoTitle1 = (TextView) view.findViewById(R.id.flightInfoTitle1);
            flightInfoTitle2 = (TextView) view.findViewById(R.id.flightInfoTitle2);
            flightInfoTitle3 = (TextView) view.findViewById(R.id.flightInfoTitle3);

            flightInfoAirport1 = (TextView) view.findViewById(R.id.flightInfoAirport1);
            flightInfoAirport2 = (TextView) view.findViewById(R.id.flightInfoAirport2);
            flightInfoAirport3 = (TextView) view.findViewById(R.id.flightInfoAirport3);

            flightInfoCountry1 = (TextView) view.findViewById(R.id.flightInfoCountry1);
            flightInfoCountry2 = (TextView) view.findViewById(R.id.flightInfoCountry2);
            flightInfoCountry3 = (TextView) view.findViewById(R.id.flightInfoCountry3);


            flightBkAmount = (TextView) view.findViewById(R.id.flight_bk_amount);
            flightTime = (TextView) view.findViewById(R.id.listing_flight_time);
            arrivesNextDay = (TextView) view.findViewById(R.id.from_flight_arrives_next_day);
            resentItinerary = (TextView) view.findViewById(R.id.listing_flight_resent_itinerary);

            bookingNumber = (TextView) view.findViewById(R.id.listing_flight_booking_no);

            bookingStatus = (TextView) view.findViewById(R.id.listing_flight_booking_status);

            flightNo = (TextView) view.findViewById(R.id.flight_no);
            flightDate = (TextView) view.findViewById(R.id.flight_date);

            // pay payment
            bookingInstruction = (TextView) view.findViewById(R.id.pay_payment_booking_instruction);

            modifyButton = (Button) view.findViewById(R.id.modify2Button);
            payButton = (Button) view.findViewById(R.id.payButton);

            itineraryButton = (Button) view.findViewById(R.id.click_web_itinerary_info);

            locationOnScreen = new int[2];


            // NEW layout
            bottomContainer = view.findViewById(R.id.bottomContainer);
            islandTransferWarning = (TextView) view.findViewById(R.id.island_transfer_warning);
            islandTransferWarningClick = (LinearLayout) view.findViewById(R.id.island_transfer_warning_click);


            flightInfoArrow = (ImageView) view.findViewById(R.id.flightInfoArrow);
            flightViewItinerary = (AutoResizeTextView) view.findViewById(R.id.flight_view_itinenary);

            flightStatus = (TextView) view.findViewById(R.id.mmb_flight_status);
            boardingPassButton = (TextView) view.findViewById(R.id.mmb_bp);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
