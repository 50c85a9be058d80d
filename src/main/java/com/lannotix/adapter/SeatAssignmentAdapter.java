/*
 * Shows one list row per member for assigning that member to the current seat map. Each row shows
 * a numbered name, a tick icon and a button. The button's label and click action depend on whether
 * the member's guest index matches the current seat map or any seat map already in the list. A
 * click hands the member, read back from the button's tag, and the current seat map to the
 * callback together with an assign flag. For type 2 seat maps, an assigning member with a
 * wheelchair SSR gets an alert dialog instead of the callback.
 */
package com.lannotix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotix.dialog.SeatMapAssignDialog;
import com.lannotix.holder.ViewHolder;
import com.lannotix.mobile.R;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SeatMapModel;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

public class SeatAssignmentAdapter extends ArrayAdapter {
    Context context;
    AQuery aQuery;

    private ArrayList<MemberInfoModel> members;
    List<SeatMapModel> seatMaps;
    LayoutInflater inflater;

    /**
     * Shared holder field that each getView call overwrites with the holder of the row it is
     * binding, so it only refers to the current row during that call.
     */
    ViewHolder.SeatHolder seatHolder;

    SeatMapModel currentSeatMap;

    /**
     * Receives every assign, change and remove request made from a row button.
     */
    SeatMapAssignDialog.finishCallBack callback;

    /**
     * Defaults to 0, so getSelectedMember returns the first member; with an empty member list that
     * call throws IndexOutOfBoundsException.
     */
    public int selectedPosition = 0;

    @Override
    public Object getItem(int position) {
        // Delegates to getMember, so callers get the MemberInfoModel at that position.
        return getMember(position);
    }

    public SeatAssignmentAdapter(Context context, int textViewResourceId, ArrayList<MemberInfoModel> members, List<SeatMapModel> selectedMaps, SeatMapModel currentSeatMap, SeatMapAssignDialog.finishCallBack callBack) {
        // The same list goes to the superclass, but count and lookups below read the members field
        // directly.
        super(context, textViewResourceId, members);
        this.context = context;
        this.members = members;
        this.aQuery = new AQuery(context);
        this.seatMaps = selectedMaps;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callBack;
        this.currentSeatMap = currentSeatMap;
    }

    @Override
    public int getCount() {
        // Row count always follows the members list size, so adding or removing members changes
        // the rows on the next refresh.
        return members.size();
    }

    public MemberInfoModel getMember(int i) {
        return members.get(i);
    }

    public MemberInfoModel getSelectedMember() {
        return members.get(selectedPosition);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        View row = contentView;
        try {
            // A new row is inflated and its three views are cached in a holder tag only once;
            // recycled rows reuse that tag instead of calling findViewById again.
            if (row == null) {
                row = this.inflater.inflate(R.layout.row_seat, parent, false);

                seatHolder = new ViewHolder.SeatHolder();

                seatHolder.seatNumber = (TextView) row.findViewById(R.id.seat_map);
                seatHolder.seatIcon = (ImageView) row.findViewById(R.id.iconSeat);
                seatHolder.selectButton = (Button) row.findViewById(R.id.select_seat_button);

                row.setTag(seatHolder);
            } else {
                seatHolder = (ViewHolder.SeatHolder) row.getTag();
            }

            // Points the shared AQuery at this row so the id(...) calls below target this row's
            // views.
            AQuery seatAQuery = aQuery.recycle(row);

            MemberInfoModel seatMember = members.get(position);

            // Position is zero-based, so the first member "Ann Lee" is shown as "1. Ann Lee".
            String passengerName = (position + 1) + ". " + seatMember.getFullName();

            seatAQuery.id(seatHolder.seatNumber).text(passengerName);

            if (position == selectedPosition) {
                LogHelper.log("Show Tick!!!!!");
            } else {
                seatAQuery.id(seatHolder.seatIcon).gone();
                LogHelper.log("Don Show Tick!!!!!");
            }

            // The listener reads the member back from this tag on click, so the tag must be reset
            // on each bind or a recycled row would act on a previous member.
            seatHolder.selectButton.setTag(seatMember);

            // With a null or empty seat map list, every row falls to the plain assign state in the
            // final else below.
            if (seatMaps != null && seatMaps.size() != 0) {
                boolean alreadyAssigned = false;

                //Check if already added , button have to be change based on available info
                for (SeatMapModel s : seatMaps) {
                    // A member counts as assigned when any seat map in the list carries the same
                    // guest index; the first match ends the loop.
                    if (s.getGuestIndex() == seatMember.getGuestIndex()) {
                        //User already have assigned seat
                        alreadyAssigned = true;
                        break;
                    }
                }

                //This is the same with the selected seat and then change to remove
                if (currentSeatMap != null && currentSeatMap.getGuestIndex() == seatMember.getGuestIndex()) {
                    // This test comes before the already-assigned test, so a member holding the
                    // current seat gets a remove button (assign false) even though that member is
                    // usually also found in the list.
                    seatAQuery.id(seatHolder.selectButton).text(R.string.select_seat_map_dialog_remove_seat);
                    seatAQuery.id(seatHolder.selectButton).getView().setOnClickListener(new SeatAssignListener(false));
                    seatAQuery.id(seatHolder.seatIcon).visible();
                    LogHelper.log("Remove Display");
                } else if (alreadyAssigned) {
                    // A member who holds another seat in the list gets a change button, which
                    // still sends assign true.
                    seatAQuery.id(seatHolder.selectButton).text(R.string.select_seat_map_dialog_change_seat);
                    seatAQuery.id(seatHolder.selectButton).getView().setOnClickListener(new SeatAssignListener(true));
                    seatAQuery.id(seatHolder.seatIcon).visible();
                    LogHelper.log("Change Display");
                } else {
                    seatAQuery.id(seatHolder.seatIcon).gone();
                    seatAQuery.id(seatHolder.selectButton).getView().setOnClickListener(new SeatAssignListener(true));
                    seatAQuery.id(seatHolder.selectButton).text(R.string.select_seat_map_dialog_assign_seat);
                    LogHelper.log("Assign Display");
                }
            } else {
                seatAQuery.id(seatHolder.selectButton).text(R.string.select_seat_map_dialog_assign_seat);
                seatAQuery.id(seatHolder.selectButton).getView().setOnClickListener(new SeatAssignListener(true));
                seatAQuery.id(seatHolder.seatIcon).gone();
            }

        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and the row is returned in
            // whatever state it reached.
            e.printStackTrace();
        }

        return row;
    }

    private class SeatAssignListener implements View.OnClickListener {

        /**
         * True for assign and change buttons, false for remove; forwarded unchanged to the
         * callback.
         */
        boolean assign = false;

        public SeatAssignListener(boolean assign) {
            this.assign = assign;
        }

        @Override
        public void onClick(View v) {
            MemberInfoModel member = (MemberInfoModel) v.getTag();

            if (member != null) {
                // Type 2 is the wheelchair seat map
                if(currentSeatMap.type == 2){
                    LogHelper.log("has assigned seat? = " + assign);

                    // Only assign or change requests by a member with a wheelchair SSR are stopped
                    // with the alert; remove requests still reach the callback.
                    if(member.hasWheelSsr() && assign){
                        new AlertDialog
                                .Builder(context)
                                .setMessage(R.string.select_seat_map_dialog_wheelchair)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        LogHelper.log("wheelchair added");
                    }else{
                        callback.onSeatAssigned(member, currentSeatMap, assign);
                        LogHelper.log("No wheelchair added");
                    }
                }else{
                    callback.onSeatAssigned(member, currentSeatMap, assign);
                }
            }
        }
    }
}
