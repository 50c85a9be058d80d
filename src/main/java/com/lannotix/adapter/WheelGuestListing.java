/*
 * Builds one list row per passenger for wheelchair assistance, showing the name, the wheelchair
 * price converted by the booking's exchange rate, the first and last journey codes for the depart
 * and return legs, the chosen wheelchair per leg and an editable fare-class field. Tapping a leg's
 * selector opens a dialog of wheelchair options from the booking. Picking one stores the booking's
 * SSR map on that member and redraws the list. Typed fare classes go into the booking's
 * selectable-members list at the row index, not through the adapter's own members list. Tapping
 * the divider passes the row position to the callback.
 */
package com.lannotix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lannotix.callback.WheelChairCallBack;
import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.mobile.SpecialAssistanceOverViewActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.JourneyModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.List;

public class WheelGuestListing extends BaseAdapter {

    LayoutInflater inflater;
    AQuery query;
    List<MemberInfoModel> members;
    WheelChairCallBack callback;
    SpecialAssistanceOverViewActivity activity;
    BookingInfoModel booking;
    /**
     * Holds the most recently shown option dialog, so the dialog's item handler can dismiss it
     * after a choice.
     */
    AlertDialog dialog;
    boolean active = true;

    public WheelGuestListing(View parent, SpecialAssistanceOverViewActivity activity, List<MemberInfoModel> members, BookingInfoModel booking, WheelChairCallBack callback) {
        this.members = members;
        this.callback = callback;
        // Bound to the parent view once; getView recycles it onto each row view.
        query = new AQuery(parent);
        this.activity = activity;
        this.booking = booking;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    /**
     * Returns the adapter's own list instance, so callers share it with the rows.
     */
    public List<MemberInfoModel> getMembers() {
        return members;
    }

    /**
     * To Add some members in dynamic Mode
     */
    public void addMember(MemberInfoModel detailsModel) {
        // The list must be non-null and modifiable; notifying makes the ListView rebuild with the
        // new row count.
        members.add(detailsModel);
        LogHelper.debug("Member List "+members.size());
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder.SpecialAssistance holder = null;

        // Rows are inflated only when no recycled view is offered, and view lookups are cached in
        // the holder stored as the tag.
        if(convertView == null){

            convertView = inflater.inflate(R.layout.ssr_details_child_layout, null);
            holder = new ViewHolder.SpecialAssistance();
            holder.divider = convertView.findViewById(R.id.wheel_divider);

            holder.hintText = (FontableTextView)convertView.findViewById(R.id.outbound_text);
            holder.titleText = convertView.findViewById(R.id.journey_title);
            holder.heading = convertView.findViewById(R.id.header);

            holder.noteText = convertView.findViewById(R.id.inbound_text);
            holder.footerText = convertView.findViewById(R.id.footer);
            holder.contentLayout = convertView.findViewById(R.id.content_layout);

            holder.subtitleText = (FontableTextView)convertView.findViewById(R.id.sub_title);
            holder.labelText = (FontableTextView)convertView.findViewById(R.id.return_option);
            holder.inputField = convertView.findViewById(R.id.fare_class);
            holder.priceView = convertView.findViewById(R.id.wheel_price);
            holder.arrowIcon = convertView.findViewById(R.id.arrrow_icon);

            convertView.setTag(holder);
        }else{

            holder = (ViewHolder.SpecialAssistance) convertView.getTag();
        }


        // The previous binding's watcher is kept in the input field's tag, so it can be detached
        // before a new one is added.
        Object watcher = null;

        if(holder.inputField != null)
            watcher = holder.inputField.getTag();

        MemberInfoModel member = members.get(position);

        final ViewHolder.SpecialAssistance holdObject = holder;

        AQuery actual_aq = query.recycle(convertView);

        // Tapping the divider reports this row's position to the callback.
        actual_aq.id(holder.divider).getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onWheelChairSelected(position);
            }
        });

        actual_aq.id(holder.hintText).text(member.getFullName());
        List<JourneyModel> journeyModels = booking.getDepartJourneys();

        // The member's wheelchair total is multiplied by the exchange rate before formatting; for
        // example, 25 × 1.2 gives 30 in the display currency.
        String wheelFare = ConstantHelper.formatPrice(member.getWheelTotal() * booking.getExchangeRate(activity),booking.getDisplayCurrencyCode());

        actual_aq.id(holder.priceView).text(wheelFare);
        holder.priceView.setCurrency(booking.getDisplayCurrencyCode());

        // The price is hidden when the formatted text is null or exactly "0.00".
        if (wheelFare != null && !wheelFare.equals("0.00"))
            holder.priceView.setVisibility(View.VISIBLE);
        else
            holder.priceView.setVisibility(View.GONE);

        // The depart journey list must hold at least one entry; the first and last journey codes
        // are shown.
        actual_aq.id(holder.titleText).text(journeyModels.get(0).getJourneyCode());
        actual_aq.id(holder.heading).text(journeyModels.get(journeyModels.size() - 1).getJourneyCode());

        // The position is stored as a tag because the click listener reads the row index from the
        // view's tag.
        actual_aq.id(holder.subtitleText).getView().setTag(position);
        actual_aq.id(holder.subtitleText).getView().setOnClickListener(new onWheelSelectListener(true, position));

        // Shows entry 0 of the depart wheelchair selection, if there is one.
        if (member.getDepartWheelMap() != null && member.getDepartWheelMap().size() > 0) {
            actual_aq.id(holder.subtitleText).text(member.getDepartWheelMap().get(0).getDescripion());
            LogHelper.debug("Wheel Selected " + member.getDepartWheelMap().get(0).getDescripion());
        } else {
            actual_aq.id(holder.subtitleText).text("");
        }

        List<JourneyModel> journeyModelsReturn = booking.getReturnJourneys();

        // With no return journeys, the whole second section is hidden.
        if (journeyModelsReturn != null && journeyModelsReturn.size() > 0) {
            actual_aq.id(holder.noteText).text(journeyModelsReturn.get(0).getJourneyCode());
            actual_aq.id(holder.footerText).text(journeyModelsReturn.get(journeyModelsReturn.size() - 1).getJourneyCode());

            // Tagged like the depart selector so the shared listener can find the row.
            actual_aq.id(holder.labelText).getView().setTag(position);
            actual_aq.id(holder.labelText).getView().setOnClickListener(new onWheelSelectListener(false, position));


            if (member.getReturnWheelMap() != null && member.getReturnWheelMap().size() > 0) {
                actual_aq.id(holder.labelText).text(member.getReturnWheelMap().get(0).getDescripion());
            } else {
                actual_aq.id(holder.labelText).text("");
            }
        } else {
            actual_aq.id(holder.contentLayout).gone();
        }

        /**
         * Setting The text watcher
         */

        MyTextWatcher mTextWatcher = new MyTextWatcher(position, holder.inputField);

        // Without this removal, a recycled row would keep earlier watchers, and typing would also
        // write to the positions it showed before.
        if (watcher != null) {
            LogHelper.debug("Remove Watcher");
            holder.inputField.removeTextChangedListener((MyTextWatcher) watcher);
        }

        // Keeping the watcher in the tag lets the next binding of this view remove it.
        holder.inputField.setTag(mTextWatcher);
        holder.inputField.addTextChangedListener(mTextWatcher);

        // The text is set after the new watcher is attached, so it fires onTextChanged and writes
        // this member's fare class, or an empty string, back into the booking at this index.
        if (member.getFareClass() != null && member.getFareClass().length() > 0) {
            actual_aq.id(holder.inputField).text(member.getFareClass());
        } else {
            actual_aq.id(holder.inputField).text("");
        }

        // Tapping the arrow opens an information bubble placed at the arrow's position on screen.
        holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bubble bubble = new Bubble(activity);
                int[] location = new int[2];
                holdObject.arrowIcon.getLocationOnScreen(location);

                // getLocationOnScreen fills x into location[0] and y into location[1].
                bubble.showContent(inflater.inflate(R.layout.ssr_information_bubble, null), location[0], location[1], null);
            }
        });

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // List rows themselves are not selectable; only their child views respond to taps.
        return false;
    }

    /**
     * Ties one fare-class field to a row index, so edits land on the matching selectable member in
     * the booking.
     */
    private class MyTextWatcher implements TextWatcher {

        private int index;
        private EditText editText;

        public MyTextWatcher(int position, EditText editText) {

            index = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            LogHelper.debug(index + " Index Text Changed " + charSequence);
            // An index past the end of the booking's selectable members is ignored rather than
            // throwing.
            if (index < booking.getSelectableMembers().size()) {
                booking.getSelectableMembers().get(index).setFareClass(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogHelper.debug("Text Change after Detected " + editable.toString());
        }
    }

    /**
     * Serves both selectors: outbound true picks the depart wheelchair list and map, false the
     * return ones.
     */
    public class onWheelSelectListener implements View.OnClickListener {

        boolean outbound = true;
        int position = 0;

        public onWheelSelectListener(boolean outbound, int position) {
            this.outbound = outbound;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The row comes from the view's tag set in getView, not from the position field.
            final int pos = (Integer) view.getTag();
            LogHelper.debug("Position "+pos);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            ListView listView = new ListView(activity);

            // The dialog lists the booking's wheelchair options for the chosen direction.
            listView.setAdapter(new PopUpSSRItem(listView,activity, booking.getWheelchairList(outbound, activity)));

            builder.setView(listView);

            // Stored in the shared field so the item handler below can close it.
            dialog = builder.create();
            dialog.show();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    PopUpSSRItem listAdaptor = (PopUpSSRItem)adapterView.getAdapter();
                    // Here position is the option's index in the dialog and hides the outer row
                    // position; the booking turns it into an SSR map, which is then stored on row
                    // pos for this direction.
                    HashMap<Integer,SSRItemModel> wheelMap = booking.getSsrItemsAt(outbound,position);
                    members.get(pos).setWheelMap(wheelMap,outbound);
                    // Redrawing shows entry 0 of the new map as the selector's text.
                    notifyDataSetChanged();

                    if(dialog.isShowing() && dialog != null)
                        dialog.dismiss();
                }
            });
        }
    }
}
