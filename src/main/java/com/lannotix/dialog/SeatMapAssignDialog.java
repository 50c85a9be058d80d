/*
 * Lets the user pick a passenger for one seat and assign or unassign it, reporting the choice
 * through finishCallBack. onCreate, which runs when the dialog is first shown, finds the views and
 * wires the list and button. showSeatMap fills the price area and builds the passenger list and
 * its adapter, so onCreate must have run before it. List taps store the chosen row in the adapter
 * and refresh the button, whose label and colour depend on whether that passenger already holds
 * this seat.
 */
package com.lannotix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotix.adapter.SeatAssignmentAdapter;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SeatMapModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class SeatMapAssignDialog extends Dialog{
   
    ListView memberListView;
    Button assignButton;
    TextView seatLabelView;
    TextView noPriceText;
    CustomPriceTextView priceView; 
    SeatMapModel seatMap;
    MemberInfoModel selectedMember;
    SeatAssignmentAdapter adapter;
    ArrayList<MemberInfoModel> eligibleMembers = new ArrayList<MemberInfoModel>();
    /**
     * Must be set before showSeatMap, since the adapter is built with the value held then, and
     * before the button is tapped.
     */
    public SeatMapAssignDialog.finishCallBack callback;
    Context context;
    ImageView priceIcon;
    public SeatMapAssignDialog(Context context) {
        super(context);
        this.context = context;
    }
 
    private void updateAssignButton(){
        // On the call from onCreate the adapter does not exist yet, so the button keeps its layout
        // defaults.
        if (adapter == null) return;
 
        // Same seat means the chosen passenger already holds it, so the button offers to unassign.
        if(adapter.getSelectedMember().getAssignedSeat()==seatMap.getSeat()){
            assignButton.setBackgroundColor(ConstantHelper.getColor(context, R.color.blue));
            assignButton.setText(context.getString(R.string.seat_unassign).toUpperCase());
        }
        else {
            assignButton.setBackgroundColor(ConstantHelper.getColor(context, R.color.airasia_red));
            assignButton.setText(context.getString(R.string.seat_assign).toUpperCase());
        }
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_seatmap_assignment);
        memberListView = (ListView) findViewById(R.id.MemberList);
        assignButton = (Button) findViewById(R.id.AssignButton);
        assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row chosen, the button only closes the dialog and no callback is made.
                if (adapter.selectedPosition != -1 ){
                    selectedMember = adapter.getSelectedMember();
                    // True when the chosen passenger does not already hold this seat, the same
                    // test that makes the button read assign.
                    boolean seatMissing = (selectedMember.getAssignedSeat() != seatMap.getSeat());
                    callback.onSeatAssigned(selectedMember,seatMap, seatMissing);
                }
                dismiss();
            }
        });
 
        seatLabelView = (TextView) findViewById(R.id.SeatFeeLabel);
        priceView = (CustomPriceTextView) findViewById(R.id.SeatFeePrice);
        priceIcon = (ImageView) findViewById(R.id.SeatNoPriceIcon);
        noPriceText = (TextView) findViewById(R.id.SeatNoFeeText);
 
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapter != null){
                    // The adapter keeps the selection itself; notifyDataSetChanged redraws the
                    // rows with it.
                    adapter.selectedPosition = i;
                    LogHelper.log("Position "+adapter.selectedPosition);
                    adapter.notifyDataSetChanged();
                    updateAssignButton();
                }
            }
        });
        updateAssignButton();
    }
 
 
    public void showSeatMap(SeatMapModel seatMap, Context context, BookingInfoModel bookingInfo,
                            boolean isDepart, int segmentIndex ){
 
        // Cleared so repeated calls do not pile up members from earlier calls.
        eligibleMembers.clear();
 
        this.seatMap = seatMap;
        List<SeatMapModel> currentAssignment = bookingInfo.getAssignedSeats(isDepart,segmentIndex);
 
        if (seatMap != null) {
            seatLabelView.setText(seatMap.seatType + " " + "seat");
 
            double price = 0;
            double discountPrice = 0;
            double offsetPrice = 0;
 
            // A discount applies only when the booking flags one for this direction and a discount
            // SSR exists at segmentIndex.
            if ((isDepart && bookingInfo.hasDepartSeatDiscount) || (!isDepart && bookingInfo.hasReturnSeatDiscount)) {
                LogHelper.log("isDepart "+isDepart);
                List<SSRContainer> discountSSR;
                if (isDepart) {
                    discountSSR = bookingInfo.getDepartDiscountSSRs();
                } else {
                    discountSSR = bookingInfo.getReturnDiscountSSRs();
                }
                if (discountSSR != null && discountSSR.size() > 0 && segmentIndex < discountSSR.size()) {
                    SSRContainer disc = discountSSR.get(segmentIndex);
                    if (disc != null) {
                        LogHelper.log("Discount Price Low Seat " + disc.getDiscountPrice());
                        // The amount comes from bookingInfo.getSeatDiscount, not from the SSR's
                        // own discount price, which is only logged.
                        discountPrice += bookingInfo.getSeatDiscount(isDepart, segmentIndex);
                        offsetPrice = disc.getOffsetPrice();
                    }
                }
            }
 
 
            price = seatMap.price;
            seatMap.getSeat();
 
            LogHelper.log("Price before Offset "+price+", offsetPRice "+offsetPrice+", discountPrice "+ discountPrice);
 
            // The shown price is the seat price less the discount, converted with the booking's
            // exchange rate: a price of 30, a discount of 10 and a rate of 4 show 80. Zero or less
            // shows the no-fee text and icon instead.
            if (price-discountPrice > 0) {
                String unitPrice = ConstantHelper.formatPrice((price-discountPrice)*bookingInfo.getExchangeRate(context), bookingInfo.getCurrency());
                priceView.setVisibility(View.VISIBLE);
                noPriceText.setVisibility(View.GONE);
                priceIcon.setVisibility(View.GONE);
                priceView.setText(unitPrice);
                priceView.setCurrency(bookingInfo.getCurrency());
            } else {
                priceView.setVisibility(View.GONE);
                noPriceText.setVisibility(View.VISIBLE);
                priceIcon.setVisibility(View.VISIBLE);
            }
        }
 
        for(MemberInfoModel m : bookingInfo.getMembers()){
            // Members whose passenger type is 3 are left out of the list.
            if (m.getPassengerType()!=3) {
                eligibleMembers.add(m);
            }
        }
 
        // The adapter also gets this segment's current seat assignments for the chosen direction.
        adapter = new SeatAssignmentAdapter(this.context,R.layout.adapter_seatmap_assignment,
                eligibleMembers,currentAssignment,this.seatMap,callback);

        memberListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateAssignButton();
    }
 
 
    public interface finishCallBack{
        public void onSeatAssigned(MemberInfoModel m, SeatMapModel s, boolean missingSeat);
    }
}
