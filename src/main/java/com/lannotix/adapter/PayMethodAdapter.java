/*
 * Binds each pay method of the payment info's method group into a booking-header row, choosing
 * labels, icon visibility and an expanded detail section from the group's pay type and whether the
 * row is the selected index. The adapter keeps one mutable holder field and one shared CVV
 * watcher. The watcher writes every edit of the CVV field back into the current payment info, so
 * the typed value survives rebinding. setPaymentInfo swaps the data and triggers a redraw.
 * getCount guards against a missing group or method list, but getView assumes both exist whenever
 * it is called.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.holder.ViewHolder.BookingHeaderHolder;
import com.lannotix.model.PayMethodModel;
import com.lannotix.model.PaymentInfo;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;

public class PayMethodAdapter extends BaseAdapter {
    AQuery aQuery;
    LayoutInflater inflater;
    PaymentInfo paymentInfo;
    BookingHeaderHolder bookingHeaderHolder;
    Activity activity;
    /**
     * A single watcher instance serves every row, so it can be detached and reattached by identity
     * around the programmatic CVV update in getView.
     */
    private final CVVTextWatcher cvvTextWatcher = new CVVTextWatcher();

    /**
     * parent only roots the AQuery helper; the inflater comes from the activity, which is also
     * kept for Picasso image loads.
     */
    public PayMethodAdapter(View parent, Activity activity, PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        aQuery = new AQuery(parent);
        this.activity = activity;

    }

    /**
     * notifyDataSetChanged makes the list re-query getCount and rebind visible rows, so the
     * selected index and CVV are read from the new object.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Stays 0 unless payment info, its method group and its method list are all non-null; a
        // group holding 4 methods gives 4.
        int count = 0;
        if (paymentInfo != null && paymentInfo.getPayMethodGroup() != null && paymentInfo.getPayMethodGroup().getMethods() != null) {
            count = paymentInfo.getPayMethodGroup().getMethods().size();
            LogHelper.debug("PayMethod count " + count);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns no model; the row data is read straight from paymentInfo by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // New rows inflate the header layout and cache its children in a tagged holder; recycled
        // rows reuse that tag. The holder lives in a field, so it refers to whichever row is being
        // bound at the moment.
        if (view == null) {
            bookingHeaderHolder = new BookingHeaderHolder();
            view = inflater.inflate(R.layout.row_booking_header, null);

            bookingHeaderHolder = new BookingHeaderHolder();
            bookingHeaderHolder.actionLayout = (RelativeLayout) view.findViewById(R.id.action_layout);
            bookingHeaderHolder.routeLayout = (LinearLayout) view.findViewById(R.id.route_view);

            bookingHeaderHolder.flightNumberText = (TextView) view.findViewById(R.id.flight_number);
            bookingHeaderHolder.airlineLogo = (ImageView) view.findViewById(R.id.airline_logo);
            bookingHeaderHolder.arrowIcon = (ImageView) view.findViewById(R.id.arrow_icon);
            bookingHeaderHolder.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            bookingHeaderHolder.closeIcon = (ImageView) view.findViewById(R.id.close_icon);
            bookingHeaderHolder.headerRoot = (LinearLayout) view.findViewById(R.id.header_root);
            bookingHeaderHolder.destinationText = (TextView) view.findViewById(R.id.destination);
            bookingHeaderHolder.dateText = (TextView) view.findViewById(R.id.date);
            bookingHeaderHolder.statusText = (EditText) view.findViewById(R.id.status);

            view.setTag(bookingHeaderHolder);

        } else {
            bookingHeaderHolder = (BookingHeaderHolder) convertView.getTag();
        }
        // Re-points the AQuery helper at this row so the following id(...) calls act on its views.
        aQuery.recycle(view);
        // The cast requires the method list to hold PayMethodModel objects; position comes from
        // getCount, so it stays within the list.
        PayMethodModel payMethodModel = (PayMethodModel) paymentInfo.getPayMethodGroup().getMethods().get(position);

        // Pay type 3 labels the row with the method's title; every other pay type uses its name.
        if (paymentInfo.getPayMethodGroup().getPayType() == 3) {
            aQuery.id(bookingHeaderHolder.flightNumberText).text(payMethodModel.getTitle());
        } else {
            aQuery.id(bookingHeaderHolder.flightNumberText).text(payMethodModel.getName());
        }

        // Only pay type 2 swaps icons by selection: the selected row shows the logo and hides the
        // status icon, and other rows do the reverse. All other pay types always show the logo.
        if (paymentInfo.getPayMethodGroup().getPayType() == 2) {
            if (position == paymentInfo.getSelectedIndex()) {
                aQuery.id(bookingHeaderHolder.statusIcon).gone();
                aQuery.id(bookingHeaderHolder.airlineLogo).visible();
            } else {
                aQuery.id(bookingHeaderHolder.airlineLogo).gone();
                aQuery.id(bookingHeaderHolder.statusIcon).visible();
            }
        } else {
            aQuery.id(bookingHeaderHolder.statusIcon).gone();
            aQuery.id(bookingHeaderHolder.airlineLogo).visible();

        }

        // Resets the logo to activated and hides the close icon, because a recycled view may still
        // carry the selected row's state; the selected branch then clears the activated flag.
        aQuery.id(bookingHeaderHolder.airlineLogo).getView().setActivated(true);
        aQuery.id(bookingHeaderHolder.closeIcon).gone();

        // The selected row expands. For pay type 3 it hides the action layout and shows a detail
        // header with the title, the card number and expiry joined by a space, and the stored CVV.
        if (position == paymentInfo.getSelectedIndex()) {
            aQuery.id(bookingHeaderHolder.airlineLogo).getView().setActivated(false);

            if (paymentInfo.getPayMethodGroup().getPayType() == 3) {
                aQuery.id(bookingHeaderHolder.actionLayout).gone();
                aQuery.id(bookingHeaderHolder.headerRoot).visible();

                aQuery.id(bookingHeaderHolder.destinationText).text(payMethodModel.getTitle());
                aQuery.id(bookingHeaderHolder.dateText).text(payMethodModel.getCardNumber() + " " + payMethodModel.getExpiry());
                // Removing the watcher before setting the text keeps the write of the saved value
                // from firing onTextChanged. Adding it back afterwards leaves exactly one
                // registration on the field, however often the row is rebound.
                bookingHeaderHolder.statusText.removeTextChangedListener(cvvTextWatcher);
                aQuery.id(bookingHeaderHolder.statusText).text(paymentInfo.getCvv());
                bookingHeaderHolder.statusText.addTextChangedListener(cvvTextWatcher);
            } else {
                aQuery.id(bookingHeaderHolder.headerRoot).gone();
                aQuery.id(bookingHeaderHolder.actionLayout).visible();
            }

            // A resource id of 0 leaves the close icon hidden; otherwise the selected option's
            // image is shown in it.
            if (paymentInfo.getSelectedOption().imageResId != 0) {
                aQuery.id(bookingHeaderHolder.closeIcon).visible();
                aQuery.id(bookingHeaderHolder.closeIcon).image(paymentInfo.getSelectedOption().imageResId);
            }
        } else {
            // Unselected rows collapse the detail header and show the action layout.
            aQuery.id(bookingHeaderHolder.airlineLogo).getView().setActivated(true);
            aQuery.id(bookingHeaderHolder.headerRoot).gone();
            aQuery.id(bookingHeaderHolder.actionLayout).visible();
        }

        String imageUrl = payMethodModel.getImageUrl();
        LogHelper.debug("Pay Image " + imageUrl);
        // For pay type 3, or when the URL is null or empty, the image area is hidden. Otherwise
        // Picasso loads the URL into the arrow icon, skipped when no activity is held.
        if (paymentInfo.getPayMethodGroup().getPayType() == 3 || imageUrl == null || imageUrl.length() == 0) {
            aQuery.id(bookingHeaderHolder.routeLayout).gone();
        } else {
            aQuery.id(bookingHeaderHolder.routeLayout).visible();

            if (activity != null) {
                Picasso.with(activity).load(imageUrl).into(aQuery.id(bookingHeaderHolder.arrowIcon).getImageView());
            }
        }

        return view;
    }

    /**
     * Attached only to the CVV field of the selected row in pay type 3.
     */
    private class CVVTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copies the whole current text on each change. It reads the paymentInfo field at
            // callback time, so after setPaymentInfo the edits go to the new object.
            paymentInfo.setCvv(s.toString());
        }

        public void afterTextChanged(Editable s) {
            LogHelper.debug("Text Change Detected");
        }

    }

}
