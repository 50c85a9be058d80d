/*
 * Fills reusable list cells with booking records, each showing the route, local times, flight
 * duration, record locator, status text and a set of action buttons. getView inflates or recycles
 * a cell, hides every view that is toggled per booking, and applies the status-icon mode. It then
 * calls bindBooking, which computes times from the segments, calls bindRoute for the station
 * labels and sets up the buttons. Button clicks pass the booking kept in the button's tag to the
 * MMBCallback with a call type, while blocked modify actions open one shared alert dialog.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.callback.MMBCallback;
import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.mobile.GettingEmailToReSend;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.mobile.WebViewActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MmbListingAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Kept by reference as passed in; a null list is allowed and shows as an empty list.
     */
    List<BookingInfoModel> bookings;
    AQuery aQuery;
    /**
     * When true, cells show the hint layout and airplane icons; when false, the hint layout is
     * hidden and bullets are used instead.
     */
    boolean showStatusIcon;
    LayoutInflater inflater;
    MMBCallback callback;
    /**
     * Read by the booking's bag-offer and unassigned-preference checks when the check-in and
     * modify buttons are chosen.
     */
    SharedPreferences preferences;

    /**
     * The view is used only to build the AQuery instance. The preference file and the inflater are
     * fetched once here and reused for every cell.
     */
    public MmbListingAdapter(Activity activity, View view, List<BookingInfoModel> bookingModels, boolean showStatusIcon,
                             MMBCallback callback) {
        aQuery = new AQuery(view);
        this.activity = activity;
        this.showStatusIcon = showStatusIcon;
        this.callback = callback;
        this.preferences = activity.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bookings = bookingModels;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getView and getItem are never called for it.
        if (bookings == null) {
            return 0;
        }

        return bookings.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check here; this relies on the list framework asking only for
        // positions below getCount.
        return bookings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell bookings apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogHelper.debug("getView   " + position);
        final View view;

        ViewHolder holder;

        // The holder rides in the view's tag, so a recycled cell reuses its findViewById lookups
        // instead of searching the layout again.
        if (convertView == null) {
            view = inflater.inflate(R.layout.cell_home_booking_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // A recycled cell still carries the visibility chosen for its previous booking. Everything
        // optional is hidden here first, and bindBooking and bindRoute turn on only what the
        // current booking needs.
        holder.returnRow.setVisibility(View.GONE);
        holder.arriveIcon.setVisibility(View.GONE);

        holder.hourText.setVisibility(View.GONE);
        holder.checkInButton.setVisibility(View.GONE);
        holder.modifyButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.GONE);

        if (showStatusIcon) {
            holder.hintLayout.setVisibility(View.VISIBLE);
            holder.departIcon.setImageResource(R.drawable.icon_airplane_cell);
            holder.arriveIcon.setImageResource(R.drawable.icon_airplane_cell);
        } else {
            holder.hintLayout.setVisibility(View.GONE);
            holder.departIcon.setImageResource(R.drawable.bullet_cell);
            holder.arriveIcon.setImageResource(R.drawable.bullet_cell);
        }

        // Rebuilt for the current cell on each call, so the field always points at the most
        // recently bound view.
        aQuery = new AQuery(view);

        bindBooking(holder, bookings.get(position), position);

        return view;
    }

    /**
     * Chooses between a one-row layout (origin and final stop) and a two-row layout (origin,
     * transit, final stop) from the departure segments. Example: segments A to B and B to C, with
     * a connection, no paid segment and no type one/two segment, give departCode A, arriveCode B,
     * returnCode C, and the return row and middle icon become visible. With a null or empty list
     * nothing is set.
     */
    public void bindRoute(ViewHolder holder, BookingInfoModel bookingModel) {

        List<SegmentModel> segmentModels = bookingModel.getDepartSegments();

        if (segmentModels != null && segmentModels.size() > 0) {

            // Stops at the first segment whose isTypeOneOrTwo is true. Any such segment forces the
            // one-row layout below.
            boolean isSpecialRoute = false;
            int count = 0;
            for (SegmentModel segmentModel : segmentModels) {
                if (segmentModel.isTypeOneOrTwo()) {
                    isSpecialRoute = true;
                    break;
                }
                count++;
            }

            String depart = segmentModels.get(0).getDepartureStationCode();
            String arrive;
            // When hasConnection is true, the list must hold a second segment, because index 1 is
            // read.
            if (bookingModel.hasConnection()) {
                arrive = segmentModels.get(1).getArrivalStation();
            } else {
                arrive = segmentModels.get(0).getArrivalStation();
            }

            // Both stations are dereferenced below, so the booking must hold an entry for each
            // code.
            StationModel departModel = bookingModel.getStation(depart);
            StationModel arriveModel = bookingModel.getStation(arrive);

            // One row is used when there is no connection, when a paid segment exists, or when any
            // segment is type one/two.
            if (!bookingModel.hasConnection() || bookingModel.hasPaidSegment() || isSpecialRoute) {
                // single row: origin and final destination only
                holder.departCode.setText(depart);
                holder.arriveCode.setText(arrive);

                holder.departTime.setText(departModel.getStationCode());
                holder.arriveTime.setText(arriveModel.getStationCode());

                holder.returnRow.setVisibility(View.GONE);
                holder.arriveIcon.setVisibility(View.GONE);
                // Only the first and last segments are checked. If the first is special, the
                // origin shows the station's short and parenthetical names; otherwise, if the last
                // is special, the destination does. A special segment that is only in the middle
                // leaves the codes as set above.
                if (isSpecialRoute) {
                    if (segmentModels.get(0).isTypeOneOrTwo()) {
                        holder.departCode.setText(departModel.getShortName());
                        holder.departTime.setText(departModel.getParentheticalName());
                    } else {
                        if (segmentModels.get(segmentModels.size() - 1).isTypeOneOrTwo()) {
                            holder.arriveCode.setText(arriveModel.getShortName());
                            holder.arriveTime.setText(arriveModel.getParentheticalName());
                        }
                    }
                }
            } else {
                // connecting flight: origin, transit stop and final destination
                holder.departCode.setText(depart);
                // The transit stop is the first segment's arrival, and the final stop is the
                // second segment's arrival held in arrive.
                holder.arriveCode.setText(segmentModels.get(0).getArrivalStation());
                holder.returnCode.setText(arrive);

                StationModel firstArrive = bookingModel.getStation(segmentModels.get(0).getArrivalStation());

                holder.departTime.setText(departModel.getStationCode());
                holder.arriveTime.setText(firstArrive.getStationCode());
                holder.returnTime.setText(arriveModel.getStationCode());

                holder.returnRow.setVisibility(View.VISIBLE);
                holder.arriveIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses segment times into millisecond values, fills the time, duration and date texts, then
     * binds the route, status and buttons. Which buttons show depends on the companion flag, bag
     * offers, preferences and whether departure is less than two hours away.
     */
    private void bindBooking(ViewHolder holder, final BookingInfoModel bookingModel, final int position) {

        List<SegmentModel> segments = bookingModel.getDepartSegments();

        // Zero means "not parsed yet". The label block and the first-segment guard below both test
        // against it.
        long departDateLong = 0;
        long departLocalDateLong = 0;
        long arriveDateLong = 0;
        long returnDateLong = 0;
        long departFiledDateLong = 0;
        long arriveFiledDateLong = 0;
        String dateText = null;
        StationModel arrivalStation = null;

        // Has no zone in its pattern, so it reads the text in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Only the first return segment's arrival time is read. On a parse failure the error is
        // logged and returnDateLong stays 0.
        if (bookingModel.hasReturnSegments()) {
            SegmentModel segmentModel = bookingModel.getReturnSegments().get(0);
            try {
                // The 'T' separator is replaced by a space to match the pattern's "yyyy-MM-dd
                // HH:mm:ss" layout.
                returnDateLong = sdf.parse(segmentModel.getArrivalDateTimeRaw().replace("T", " ")).getTime();

            } catch (ParseException e) {
                LogHelper.error("Error = " + e.getMessage());
            }
        }

        if (segments != null) {

            // parsed with the station's offset appended
            SimpleDateFormat sdfWithZone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

            // Each pass overwrites arrivalStation, arriveDateLong and arriveFiledDateLong, so
            // after the loop they describe the last segment. The depart values are filled only
            // while departFiledDateLong is still 0, which normally means the first segment.
            for (SegmentModel segmentModel : segments) {

                StationModel departureStation = findStation(activity, bookingModel, segmentModel.getDepartureStationCode());
                arrivalStation = findStation(activity, bookingModel, segmentModel.getArrivalStation());

                if (departFiledDateLong == 0) {
                    LogHelper.debug("segmentModel.getDataSTD() " + segmentModel.getArrivalDateTimeRaw());
                    // The departure values are read from the segment's getArrivalDateTimeRaw
                    // value, in device-zone form.
                    departDateLong = ConstantHelper.parseMillis(sdf, segmentModel.getArrivalDateTimeRaw().replace("T", " "));

                    String departDateRaw = segmentModel.getArrivalDateTimeRaw().replace("T", " ");
                    // departureStation is dereferenced here, so the booking must hold the
                    // segment's departure code. The appended offset must be in a form the Z
                    // pattern accepts, such as +0800.
                    String departDateWithZone = departDateRaw + " " + departureStation.getGmtOffset();
                    LogHelper.debug("depart date with timezone = " + departDateWithZone);
                    departFiledDateLong = ConstantHelper.parseMillis(sdfWithZone, departDateWithZone);
                    // Two readings of the same text: the zoned one gives the real instant, used
                    // for the duration and the two-hour checks; the device-zone one gives the
                    // calendar date shown in dateText.
                    departLocalDateLong = ConstantHelper.parseMillis(sdf, departDateRaw);
                }

                LogHelper.debug("segmentModel.getDateSTA() " + segmentModel.getArrivalTimeText());

                arriveDateLong = ConstantHelper.parseMillis(sdf, segmentModel.getArrivalTimeText().replace("T", " "));
                String arrivalDateWithZone = "";
                if (segmentModel != null && arrivalStation != null)
                    arrivalDateWithZone = segmentModel.getArrivalTimeText().replace("T", " ") + " " + arrivalStation.getGmtOffset();

                LogHelper.debug("arrival date with timezone = " + arrivalDateWithZone);
                arriveFiledDateLong = ConstantHelper.parseMillis(sdfWithZone, arrivalDateWithZone);

                // Only the first segment that is not type one/two sets the route-name text; later
                // segments leave it alone.
                if (dateText == null && !segmentModel.isTypeOneOrTwo()) {
                    dateText = segmentModel.getRouteName();
                    holder.departDateText.setText(dateText);
                }

                // Visibility of the itinerary link is reset on each pass, so the last segment's
                // type decides whether it shows.
                if (segmentModel.isTypeOneOrTwo()) {
                    holder.itineraryLink.setVisibility(View.VISIBLE);
                    String summaryText = "";
                    // A non-zero type on the departure station picks the by-land text; otherwise a
                    // non-zero type on the arrival station picks the by-boat text. If neither
                    // matches, the summary is empty.
                    if (departureStation.getStationType() != 0) {
                        summaryText = activity.getString(R.string.booking_trip_is_by_land).replace("$LOCNAME$", departureStation.getStationCode());
                    } else if (arrivalStation != null && arrivalStation.getStationType() != 0) {
                        summaryText = activity.getString(R.string.booking_trip_is_by_boat).replace("$LOCNAME$", arrivalStation.getStationCode());
                    }

                    holder.summaryText.setText(summaryText);
                    holder.itineraryLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(activity, WebViewActivity.class);
                            Bundle bnd = new Bundle();
                            bnd.putString("title", activity.getString(R.string.itinerarey));
                            // The order id is passed under the "url" key, with the HTML and
                            // view-only flags set.
                            bnd.putString("url", bookingModel.getOrderId());
                            bnd.putBoolean("isHTML", true);
                            bnd.putBoolean("viewOnly", true);
                            intent.putExtras(bnd);

                            activity.startActivity(intent);
                        }
                    });
                } else {
                    holder.itineraryLink.setVisibility(View.GONE);
                }
            }
        }

        // The date, time and duration texts are set only when both zoned instants were parsed to
        // positive values; otherwise they are left as they are.
        if (arriveFiledDateLong > 0 && departFiledDateLong > 0) {

            SimpleDateFormat sdfDate = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat sdfFormattedDate = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

            if (arrivalStation != null) {
                sdfFormattedDate.setTimeZone(TimeZone.getTimeZone(arrivalStation.getGmtOffset()));
            }

            // Both instants carry their own station offsets, so the difference is the real flight
            // time. Example: 10:00 +0800 to 11:30 +0700 is 02:00 to 04:30 UTC, so diff is
            // 9,000,000 ms, diffMinutes is 150, hour is 2 and minute is 30.
            long diff = arriveFiledDateLong - departFiledDateLong;

            // Integer division drops leftover seconds rather than rounding them.
            long diffMinutes = diff / (1000) / 60;

            long hour = diffMinutes / 60;
            long minute = diffMinutes % 60;

            // These come from the device-zone parses, so HH:mm prints the wall-clock times as
            // written in the data, for example "10:00 - 11:30".
            Date departureDate = new Date(departDateLong);
            Date arrivalDate = new Date(arriveDateLong);

            String formattedDate = sdfDate.format(new Date(departLocalDateLong));

            String dateLabel = sdfTime.format(departureDate) + " - " + sdfTime.format(arrivalDate);
            holder.durationText.setText(ConstantHelper.formatDuration(hour, minute));

            // When isNextDay holds, "+1" is added to the time range and the next-day text is
            // shown; otherwise the text is cleared, because a recycled cell may still hold it.
            if (ConstantHelper.isNextDay(departureDate, arrivalDate)) {
                dateLabel += " +1";
                holder.nextDayText.setText(activity.getString(R.string.next_day));
            } else {
                holder.nextDayText.setText("");
            }

            holder.dateLabel.setText(dateLabel);
            holder.dateText.setText(formattedDate);
        }

        holder.locatorText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogHelper.debug("record locator = " + bookingModel.getAirlineCode());
                // This starts from MainActivity.instance as it is at click time, not the
                // adapter's activity. The email is added only when the contact info has one.
                Intent intent = new Intent(MainActivity.instance, GettingEmailToReSend.class);
                intent.putExtra("recordLocator", bookingModel.getAirlineCode());
                if (bookingModel.getContactInfo() != null && bookingModel.getContactInfo().getEmail() != null)
                    intent.putExtra("email", bookingModel.getContactInfo().getEmail());
                MainActivity.instance.startActivity(intent);
            }
        });

        // The same getAirlineCode value is sent as the recordLocator extra when the locator text
        // is tapped.
        holder.recordLocatorText.setText(bookingModel.getAirlineCode());
        bindRoute(holder, bookingModel);

        if (bookingModel != null) {

            // A selected companion turns the status text red; otherwise it is dark blue.
            if (bookingModel.isCompanionSelected()) {
                holder.statusText.setTextColor(ContextCompat.getColor(activity,
                                                                      R.color.redColor));
            } else {
                holder.statusText.setTextColor(ContextCompat.getColor(activity,
                                                                      R.color.darkbluetext));
            }

            holder.statusText.setText(bookingModel.getCompanionLabel(activity));

            // Only logs each member's check-in state for both flag values; nothing on screen
            // changes.
            if (bookingModel.getSelectableMembers() != null && bookingModel.getSelectableMembers().size() > 0) {

                // log each passenger's check-in state
                for (MemberInfoModel member : bookingModel.getSelectableMembers()) {
                    LogHelper.debug("Passenger " + member.getGuestIndex() + " is Check in " + member.isCheckedIn(true));
                    LogHelper.debug("Passenger " + member.getGuestIndex() + " is Check in " + member.isCheckedIn(false));
                }
            }

            // The booking is stored in the tag, and the listener reads it back from v.getTag(), so
            // the cast to BookingInfoModel depends on this tag being set.
            holder.editButton.setTag(bookingModel);
            holder.editButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // Each action reports onMmbError with the row position first and then
                        // onMmbLoaded. The edit and modify buttons both send the MODIFY type.
                        callback.onMmbError(position);
                        callback.onMmbLoaded(ConnectionHolder.MMBCallBackType.MODIFY, (BookingInfoModel) v.getTag());
                    } else {
                        LogHelper.debug("callback null");
                    }
                    LogHelper.debug("modify pressed");
                }
            });

            holder.modifyButton.setTag(bookingModel);
            holder.modifyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMmbError(position);
                        callback.onMmbLoaded(ConnectionHolder.MMBCallBackType.MODIFY, (BookingInfoModel) v.getTag());
                    } else {
                        LogHelper.debug("callback null");
                    }
                    LogHelper.debug("modify pressed");
                }
            });

            holder.checkInButton.setTag(bookingModel);
            holder.checkInButton.setOnClickListener(new View.OnClickListener() { // check in

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMmbError(position);
                        callback.onMmbLoaded(ConnectionHolder.MMBCallBackType.CHECK_IN, (BookingInfoModel) v.getTag());
                    }
                    LogHelper.debug("check in pressed");
                }
            });

            holder.payButton.setTag(bookingModel);
            holder.payButton.setOnClickListener(new View.OnClickListener() { // pay

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMmbError(position);
                        callback.onMmbLoaded(ConnectionHolder.MMBCallBackType.PAY, (BookingInfoModel) v.getTag());
                    }
                    LogHelper.debug("pay pressed");
                }
            });

            holder.container.setTag(bookingModel);
            // Tapping the cell body sends WEB_ITINERARY and, unlike the buttons, does not call
            // onMmbError first.
            holder.container.setOnClickListener(new View.OnClickListener() { // web itinerary

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onMmbLoaded(ConnectionHolder.MMBCallBackType.WEB_ITINERARY, (BookingInfoModel) v.getTag());
                    }
                }
            });

            // Without a selected companion, only the pay button is used. With one, the cell shows
            // check-in with modify, or edit alone, depending on the bag offer.
            if (!bookingModel.isCompanionSelected()) {

                // For confirmed seats, a positive selectedSegment is placed into the $HOUR$ text.
                // For example, 3 becomes "3" in the hours-to-depart message. A value of 0 or less
                // clears the text, but it keeps whatever visibility getView set.
                if (bookingModel.seatsConfirmed) {
                    holder.payButton.setText(activity.getString(R.string.seats_selected).toUpperCase());
                    holder.payButton.setBackgroundResource(R.drawable.button_modify_booking_invalid);

                    if (bookingModel.selectedSegment > 0) {
                        holder.hourText.setVisibility(View.VISIBLE);
                        holder.hourText.setText(activity.getString(R.string.num_hr_to_depart)
                                                        .replace("$HOUR$", String.valueOf(bookingModel.selectedSegment)));
                    } else {
                        holder.hourText.setText("");
                    }
                } else {
                    // When seats are not confirmed, the hours-to-continue message always uses a
                    // fixed 2.
                    holder.hourText.setVisibility(View.VISIBLE);
                    holder.hourText.setText(activity.getString(R.string.num_hr_to_continue)
                                                    .replace("$HOUR$", "2"));
                    holder.payButton.setText(activity.getString(R.string.confirm_seats).toUpperCase());
                    holder.payButton.setBackgroundResource(R.drawable.button_warning_confirm_seat);
                }
                // In this branch the pay button is always shown, enabled and fully opaque, so a
                // recycled cell never keeps an older state.
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setEnabled(true);
                holder.payButton.setAlpha(1);
            } else {
                holder.hourText.setVisibility(View.GONE);
                holder.checkInButton.setText(R.string.check_in);

                // Bag offers are checked for both the departure and return directions. Either one
                // is enough to show check-in and modify.
                boolean bagOfferDepart = bookingModel.hasBagOfferFor(true, preferences);
                boolean bagOfferReturn = bookingModel.hasBagOfferFor(false, preferences);

                if (bagOfferDepart || bagOfferReturn) { // with bag offer

                    // Prefers the parsed return arrival time, but the value is used only in the
                    // log line below.
                    long departTime = returnDateLong > 0 ? returnDateLong : departFiledDateLong;

                    holder.checkInButton.setVisibility(View.VISIBLE);
                    holder.modifyButton.setVisibility(View.VISIBLE);

                    Date departWithBagTime = new Date(departTime);
                    Date departDate = new Date(departFiledDateLong);

                    // The threshold is the current device time plus two hours, which the departure
                    // instant is compared against.
                    Calendar twoHourCal = Calendar.getInstance();
                    twoHourCal.add(Calendar.HOUR, 2);
                    LogHelper.debug("currentTime2 " + departWithBagTime + ":" + twoHourCal.getTime() + ":" + departWithBagTime.compareTo(twoHourCal.getTime()));

                    // With no unassigned preference, the check-in button loses its listener, is
                    // disabled, and shows the valid style and text. Otherwise it keeps the
                    // callback listener set above and uses the invalid style.
                    if (!bookingModel.hasUnassignedPreference(preferences)) {
                        holder.checkInButton.setOnClickListener(null);
                        holder.checkInButton.setEnabled(false);
                        holder.checkInButton.setAlpha(1);
                        holder.checkInButton.setBackgroundResource(R.drawable.button_check_in_valid);
                        holder.checkInButton.setText(R.string.valid_check_in_btn);

                        LogHelper.debug("Cant Check in Time within 2 hour " + bookingModel.getAirlineCode());
                    } else {
                        holder.checkInButton.setEnabled(true);
                        holder.checkInButton.setAlpha(1);
                        holder.checkInButton.setBackgroundResource(R.drawable.button_check_in_invalid);
                    }

                    // departure within the next 2 hours, or the booking has member SSRs
                    if (departDate.compareTo(twoHourCal.getTime()) < 0 || bookingModel.hasMemberSsr()) {
                        // This replaces the callback listener set above with the alert, so it must
                        // run after the general listener setup. In the else branch the callback
                        // listener stays in place.
                        holder.modifyButton.setBackgroundResource(R.drawable.button_modify_invalid);
                        holder.modifyButton.setOnClickListener(alertClickListener);
                    } else {
                        holder.modifyButton.setBackgroundResource(R.drawable.button_modify);
                    }

                } else { // no bag offer
                    // Without a bag offer, only the edit button is shown, with the same two-hour
                    // rule.
                    holder.editButton.setVisibility(View.VISIBLE);

                    // Holds the departure instant despite its name. If departFiledDateLong is
                    // still 0, it is the epoch, which is always before now plus two hours, so edit
                    // shows the alert.
                    Date currentTime = new Date(departFiledDateLong);

                    Calendar twoHourCal = Calendar.getInstance();
                    twoHourCal.add(Calendar.HOUR, 2);

                    LogHelper.debug("currentTime " + currentTime + ":" + twoHourCal.getTime() + ":" + currentTime.compareTo(twoHourCal.getTime()));
                    if (currentTime.compareTo(twoHourCal.getTime()) < 0) {
                        holder.editButton.setOnClickListener(alertClickListener);
                        holder.editButton.setBackgroundResource(R.drawable.button_modify_booking_invalid);
                    } else {
                        holder.editButton.setBackgroundResource(R.drawable.button_modify_booking);
                    }

                    LogHelper.debug("Cant Check in " + bookingModel.getAirlineCode());
                    // The check-in button is already GONE from getView; it is also disabled and
                    // made transparent.
                    holder.checkInButton.setEnabled(false);
                    holder.checkInButton.setAlpha(0);
                }
            }

            // Shows the pending-order bubble at the button's current position on screen, which is
            // read on each tap because the list may have scrolled.
            holder.bubbleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bubble b = new Bubble(MainActivity.instance);
                    holder.screenLocation = new int[2];
                    holder.bubbleButton.getLocationOnScreen(holder.screenLocation);
                    b.showContent(inflater.inflate(R.layout.cell_pending_order, null), holder.screenLocation[0], holder.screenLocation[1], activity
                            .getString(R.string.bubble_message_pending));
                }
            });

        }
    }

    /**
     * One listener is shared by every cell. It ignores the tapped view and shows the same
     * blocked-modification message.
     */
    View.OnClickListener alertClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Without an activity, no dialog can be built, so the tap is ignored.
            if (activity == null)
                return;

            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.mmb_disabled_message))
                   .setCancelable(true)
                   .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {

                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // The dialog is cancelable, so the back key also closes it; OK closes
                           // it the same way.
                           dialog.cancel();
                       }
                   });
            AlertDialog alert = builder.create();
            alert.show();
        }
    };

    /**
     * A null code returns a new empty StationModel. A code the booking does not hold returns null,
     * which callers must tolerate or avoid.
     */
    private StationModel findStation(Context context, BookingInfoModel bookingModel, String stationCode) {
        StationModel station = null;

        if (stationCode == null)
            return new StationModel();

        if (bookingModel.hasStation(stationCode)) {
            station = bookingModel.getStation(stationCode);
        }

        return station;
    }

    /**
     * Caches the cell's child views so that binding a recycled cell needs no further lookups.
     */
    class ViewHolder {
        View container;

        LinearLayout detailsLayout;

        View segmentRow;
        View headerRow;
        View returnRow;

        ImageView departIcon;
        ImageView arriveIcon;

        TextView departCode;
        TextView arriveCode;
        TextView returnCode;
        TextView departTime;
        TextView arriveTime;
        TextView returnTime;

        TextView dateLabel;
        TextView durationText;
        TextView nextDayText;

        TextView locatorText;
        TextView recordLocatorText;
        TextView statusText;
        TextView departDateText;
        TextView dateText;

        TextView hourText;
        Button checkInButton;
        Button modifyButton;
        Button editButton;
        Button payButton;
        Button bubbleButton;
        /**
         * Overwritten with the bubble button's on-screen x and y each time it is tapped.
         */
        int[] screenLocation;

        View hintLayout;

        TextView summaryText;
        LinearLayout itineraryLink;

        /**
         * Every id is looked up in the cell_home_booking_list layout; an id missing from it leaves
         * that field null.
         */
        public ViewHolder(View view) {
            container = view.findViewById(R.id.cellHomeBookingListContainer);
            detailsLayout = view.findViewById(R.id.cellHomeBookingListLayout);

            segmentRow = view.findViewById(R.id.tableinfomation);
            headerRow = view.findViewById(R.id.tableinformationTopBar);
            returnRow = view.findViewById(R.id.cellHomeBookingListReturnRow);

            departIcon = view.findViewById(R.id.depatICONTable);
            arriveIcon = view.findViewById(R.id.arriveICONTable);

            departCode = view.findViewById(R.id.lbDepartStationMMB);
            arriveCode = view.findViewById(R.id.lbArriveStationMMB);
            returnCode = view.findViewById(R.id.lbReturnStationMMB);
            departTime = view.findViewById(R.id.lbDepartTimeMMB);
            arriveTime = view.findViewById(R.id.lbArriveTimeMMB);
            returnTime = view.findViewById(R.id.lbReturnTimeMMB);

            dateLabel = view.findViewById(R.id.cellHomeBookingListDateLabel);
            durationText = view.findViewById(R.id.cellHomeBookingListDateDuration);
            nextDayText = view.findViewById(R.id.cellHomeBookingListNextDay);

            locatorText = view.findViewById(R.id.cellHomeBookingListLocatorText);
            recordLocatorText = view.findViewById(R.id.cellHomeBookingListRecordLocatorText);
            statusText = view.findViewById(R.id.cellHomeBookingListStatusText);
            departDateText = view.findViewById(R.id.departDateText);
            dateText = view.findViewById(R.id.dateText);

            hourText = view.findViewById(R.id.cellHomeBookingListHourText);
            checkInButton = view.findViewById(R.id.cellHomeBookingListCheckInButton);
            modifyButton = view.findViewById(R.id.cellHomeBookingListModifyButton);
            editButton = view.findViewById(R.id.cellHomeBookingListEditButton);
            payButton = view.findViewById(R.id.cellHomeBookingListPayButton);
            bubbleButton = view.findViewById(R.id.cellHomeBubbleButton);
            screenLocation = new int[2];

            hintLayout = view.findViewById(R.id.bookingLayout);

            summaryText = view.findViewById(R.id.status_text);
            itineraryLink = view.findViewById(R.id.itineraryLayout);
        }
    }
}
