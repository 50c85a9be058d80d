/*
 * Renders a booking's outbound journey and, when the booking has one, its return journey as
 * selectable rows in a RecyclerView. Each row shows the route, flight number, booking reference,
 * date, and a time line with stops and duration. Position 0 maps to the outbound journey and
 * position 1 to the return, both through bookingInfo.getJourneyDetail(i == 0). Tapping a row flips
 * the matching selected flag on the shared BookingInfoModel only if that journey departs far
 * enough after now, then calls the listener and rebinds every row so highlight colors follow the
 * flags. The owner must assign flightItemClickListener before any row is tapped.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.StationModel;
import com.lannotix.sso.R;
import com.lannotix.util.ConstantHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChangeTravelDatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor does not set this public field, and every tap calls it whether or not a flag
     * flipped.
     */
    public OnFlightItemClickListener flightItemClickListener;
    Context context;
    /**
     * The caller shares this model: the adapter reads journeys from it and, on click, writes the
     * depart and return selected flags back into it.
     */
    BookingInfoModel bookingInfo;
    SharedPreferences preferences;

    public ChangeTravelDatesAdapter(Context context, BookingInfoModel bookingInfoModel, SharedPreferences preferences) {
        this.bookingInfo = bookingInfoModel;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        preferences = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558676, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        preferences = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        // Position 0 asks for the outbound journey and position 1 for the return; get(0) below
        // requires at least one segment.
        List<SegmentModel> segments = bookingInfo.getJourneyDetail(i == 0).segments;

        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

        // The first and last segments bound the whole journey: departure data comes from the
        // first, arrival data from the last, and for a single-segment journey both are the same
        // object.
        SegmentModel segment1 = segments.get(0);
        SegmentModel segment2 = segments.get(segments.size() - 1);

        DateFormat flightDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        DateFormat flightTimeFormat = new SimpleDateFormat("HHmm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        itemViewHolder.flightTypeText.setText(context.getString((i == 0) ? 2131886620 : 2131887760));
        itemViewHolder.departStationText.setText(segment1.getDepartStation());

        // With connections, the second station text shows the first segment's arrival (the
        // connecting stop) and the third shows the final destination. A direct journey hides the
        // third text and its arrow icon.
        if (segments.size() >= 2) {
            itemViewHolder.arriveStationText.setText(segment1.getArriveStation());
            itemViewHolder.arriveIcon.setVisibility(View.VISIBLE);
            itemViewHolder.returnStationText.setVisibility(View.VISIBLE);
            itemViewHolder.returnStationText.setText(segment2.getArriveStation());
        } else {
            itemViewHolder.arriveStationText.setText(segment1.getArriveStation());
            itemViewHolder.arriveIcon.setVisibility(View.GONE);
            itemViewHolder.returnStationText.setVisibility(View.GONE);
            itemViewHolder.returnStationText.setText("");
        }

        StationModel station = findStation(segment1.getDepartStation());
        // This is parsed without a zone, so the instant is in the device's default zone;
        // formatting it back in that same zone with flightTimeFormat reproduces the schedule's
        // wall-clock time as written.
        long departUnix = ConstantHelper.parseTimeMillis(dateFormat2, segment1.getDataSTD().replace("T", " "));
        // Appending the station's GMT offset lets the Z pattern turn the local schedule time into
        // a true instant, so departure and arrival can be subtracted across time zones.
        long departGMTUnix = ConstantHelper.parseTimeMillis(dateFormat, segment1.getDataSTD()
                .replace("T", " ") + " " + station.getGmtOffSet());

        long departLocalUnix = ConstantHelper.parseTimeMillis(dateFormat2, segment1.getDataSTD().replace("T", " "));

        Date depDate = new Date(departUnix);

        StationModel station2 = findStation(segment2.getArriveStation());
        long arrivalUnix = ConstantHelper.parseTimeMillis(dateFormat2, segment2.getDateSTA().replace("T", " "));
        long arrivalGMTUnix = ConstantHelper.parseTimeMillis(dateFormat, segment2.getDateSTA()
                .replace("T", " ") + " " + station2.getGmtOffSet());

        Date arrDate = new Date(arrivalUnix);

        // Example: departing 08:00 at +0800 and arriving 10:30 at +0900 gives 00:00 and 01:30 UTC,
        // a 90 minute difference, so crossHours is 1 and crossMinutes becomes 30 after the modulo.
        long totalFlightDiffMillis = arrivalGMTUnix - departGMTUnix;
        long crossMinutes = totalFlightDiffMillis / 1000 / 60;
        long crossHours = crossMinutes / 60;

        crossMinutes %= 60;

        // Island city transfer segments show an empty flight number.
        if (!segment1.isIslandCityTransfer()) {
            itemViewHolder.flightNumberText.setText(segment1.getFlightCodeName());
        } else {
            itemViewHolder.flightNumberText.setText("");
        }

        itemViewHolder.bookingNumberText.setText(bookingInfo.getRecordLocator());
        itemViewHolder.flightDateText.setText(flightDateFormat.format(new Date(departLocalUnix)));

        // The count starts at -1 so the total leg count minus one gives the intermediate stops.
        // Two segments with one leg each give 1 stop; a single one-leg segment gives 0 and no stop
        // text.
        int stopCount = -1;
        for (int j = 0; j < segments.size(); j++) {
            if (segments.get(j).getSegLegs() != null) {
                stopCount += segments.get(j).getSegLegs().size();
            }
        }

        String stopText = (stopCount > 0) ? " → " + stopCount + ((stopCount >= 2) ? " stops" : " stop") : "";
        // The text is built as HTML so the next-day +1 can be italic. The duration drops zero
        // parts: 90 minutes reads (1h 30m), 120 minutes reads (2h), and 45 minutes reads (45m).
        String flightTimeText = flightTimeFormat.format(depDate) + stopText + " → " + flightTimeFormat.format(arrDate) +
                ((ConstantHelper.isNextDay(depDate, arrDate)) ? "<i>+1</i>" : "") + " (" +
                ((crossHours > 0) ? crossHours + "h" : "") + ((crossHours > 0 && crossMinutes > 0) ? " " : "")
                + ((crossMinutes > 0) ? crossMinutes + "m" : "") + ")";
        // The two-argument fromHtml exists from API 24; older devices use the single-argument
        // form.
        itemViewHolder.flightTimeText.setText(Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(flightTimeText, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(flightTimeText));

        itemViewHolder.flightItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The handler recomputes from the booking rather than from the bound row, so it
                // reads the outbound journey whichever row was tapped.
                List<SegmentModel> departSegments = bookingInfo.getJourneyDetail(true).segments;
                long departUnix = 0;
                int fareDepart = 0;

                if (departSegments != null) {
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

                    for (SegmentModel segment : departSegments) {
                        ConstantHelper.getStation(bookingInfo, segment.getDepartStation());

                        // While departUnix is still 0, each segment overwrites the departure
                        // instant and fare type. Normally the first segment sets a nonzero instant
                        // and the later segments are skipped.
                        if (departUnix == 0) {
                            StationModel station = ConstantHelper.getStation(bookingInfo, segment.getDepartStation());
                            departUnix = ConstantHelper.parseTimeMillis(dateFormat2, segment.getDataSTD()
                                    .replace("T", " ") + " " + station.getGmtOffSet());
                            fareDepart = segment.getFareType();
                        }
                    }
                }

                // A departUnix of 0, as with no segments, gives the epoch date, which falls before
                // the minimum below, so the depart row cannot toggle.
                Date departDate = new Date(departUnix);

                Calendar minDepartDate = Calendar.getInstance();
                Calendar minReturnDate = Calendar.getInstance();
                long returnUnix = 0;
                int fareReturn = 0;

                if (bookingInfo.hasReturnFlight()) {
                    List<SegmentModel> returnSegments = bookingInfo.getJourneyDetail(false).segments;

                    // Only the first return segment supplies the return departure time and fare
                    // type.
                    SegmentModel segment = returnSegments.get(0);
                    try {
                        StationModel returnStation = ConstantHelper.getStation(bookingInfo, segment.getDepartStation());
                        returnUnix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").parse(segment.getDataSTD()
                                .replace("T", " ") + " " + returnStation.getGmtOffSet()).getTime();
                    } catch (ParseException e) {
                        // returnUnix stays 0
                    }
                    fareReturn = segment.getFareType();
                }

                // Fare types 1 and 2 need a 2 hour lead before departure, any other value needs 4
                // hours. For example, at 10:00 a fare type 3 outbound flight at 13:00 cannot be
                // toggled, while one at 14:00 can.
                if (fareDepart == 1 || fareDepart == 2) {
                    minDepartDate.add(Calendar.HOUR, 2);
                } else {
                    minDepartDate.add(Calendar.HOUR, 4);
                }

                if (fareReturn == 1 || fareReturn == 2) {
                    minReturnDate.add(Calendar.HOUR, 2);
                } else {
                    minReturnDate.add(Calendar.HOUR, 4);
                }

                // The tap is logged before any selection change, whether or not a flag flips.
                CrashlyticsHolder.logKeyValue("Button Name", "Change Travel Dates Touch Layout Button");

                Date returnDate = new Date(returnUnix);

                //if depart selected, than set flag to be the opposite of itself
                //dont change return flag value
                //move on, check activity's next step

                if (i == 0 && departDate.compareTo(minDepartDate.getTime()) >= 0) {
                    // Depart allows a departure exactly at the minimum (>= 0), while return needs
                    // one strictly after it (> 0). A tap that is too close to departure changes
                    // nothing but still reaches the listener and refresh below.
                    bookingInfo.setDepartSelected(!bookingInfo.isDepartSelected());
                } else if (i == 1 && returnDate.compareTo(minReturnDate.getTime()) > 0) {
                    bookingInfo.setReturnSelected(!bookingInfo.isReturnSelected());
                }

                flightItemClickListener.onSelectionChanged();
                // Rebinds every row so the highlight and selected icon follow the new flags.
                notifyDataSetChanged();
            }
        });

        // Selected rows tint text and icons with one color resource and show one icon; other rows
        // get black and a different icon. Both branches set every tinted view, so a recycled
        // holder never keeps the previous row's colors.
        if ((i == 0 && bookingInfo.isDepartSelected()) || (i == 1 && bookingInfo.isReturnSelected())) {
            itemViewHolder.flightTypeText.setTextColor(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.departStationText.setTextColor(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.departIcon.setColorFilter(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.arriveStationText.setTextColor(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.arriveIcon.setColorFilter(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.returnStationText.setTextColor(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.flightDateText.setTextColor(ContextCompat.getColor(context, 2131099734));
            itemViewHolder.selectedIcon.setImageResource(2131231628);
        } else {
            itemViewHolder.flightTypeText.setTextColor(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.departStationText.setTextColor(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.departIcon.setColorFilter(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.arriveStationText.setTextColor(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.arriveIcon.setColorFilter(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.returnStationText.setTextColor(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.flightDateText.setTextColor(ContextCompat.getColor(context, R.color.black));
            itemViewHolder.selectedIcon.setImageResource(2131231632);
        }
    }

    @Override
    public int getItemCount() {
        int size;

        // The outbound journey always occupies position 0; the return row exists only when the
        // booking has a return flight.
        if (bookingInfo.hasReturnFlight()) {
            size = 2;
        } else {
            size = 1;
        }

        return size;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding reuses the cached references.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView flightTypeText;
        TextView departStationText;
        ImageView departIcon;
        TextView arriveStationText;
        ImageView arriveIcon;
        TextView returnStationText;
        TextView flightNumberText;
        TextView bookingNumberText;
        TextView flightDateText;
        TextView flightTimeText;
        LinearLayout flightItemLayout;
        ImageView selectedIcon;

        ItemViewHolder(View itemView) {
            super(itemView);
            flightItemLayout = (LinearLayout) itemView.findViewById(com.lannotix.mobile.R.id.flightItem);
            flightTypeText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightType);
            departStationText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightStation1);
            departIcon = (ImageView) itemView.findViewById(com.lannotix.mobile.R.id.iconFlight1);
            arriveStationText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightStation2);
            arriveIcon = (ImageView) itemView.findViewById(com.lannotix.mobile.R.id.iconFlight2);
            returnStationText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightStation3);
            flightNumberText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightNumber);
            bookingNumberText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.bookingNumber);
            flightDateText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightDate);
            flightTimeText = (TextView) itemView.findViewById(com.lannotix.mobile.R.id.flightTime);
            selectedIcon = (ImageView) itemView.findViewById(com.lannotix.mobile.R.id.selectedFlight);
        }
    }

    /**
     * Resolves a station code through the booking's own station map: a null code yields a new
     * empty StationModel, and a code not in the map yields null.
     */
    private StationModel findStation(String stationCode) {
        if (stationCode == null) return new StationModel();

        if (bookingInfo.checkStationInMap(stationCode)) {
            return bookingInfo.getStationInMap(stationCode);
        }
        return null;
    }

    /**
     * Called with no arguments after each row tap; the owner reads the new flags from the shared
     * BookingInfoModel.
     */
    public interface OnFlightItemClickListener {
        void onSelectionChanged();
    }


}
