/*
 * Drives a payment form: it inflates the layout, fills it about half a second later, and keeps the
 * selected pay method in the shared PaymentInfo in step with the method list, the typed card
 * number and the fee reported to the host. With setup type 2 the list is hidden and a method is
 * picked by matching the typed card number against each method's prefixes. With other types the
 * user taps a list row, and the first row is preselected. Each selection change reports its fee
 * through applyCacheFee to the ActionCallBack, then refreshes the price, list height, domestic
 * toggle and card panels.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannotix.adapter.PayMethodAdapter;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.dialog.Bubble;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.CountryModel;
import com.lannotix.model.PayMethodModel;
import com.lannotix.model.PaymentInfo;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.FocusViewClickListener;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SafeUrlSpan;
import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;

import io.card.payment.CardIOActivity;

import java.util.List;

/**
 * Fields are filled only by newInstance, and onCreateView reads context straight away, so
 * instances are built through that factory.
 */
public class PaymentFragment extends Fragment {

    Context context;
    LayoutInflater inflater;

    /**
     * Shared, mutable selection state: the selected index, subId and isDomestic are written here
     * and the same object is handed to PayMethodAdapter.
     */
    PaymentInfo paymentInfo;
    BookingInfoModel bookingInfo;

    SharedPreferences preferences;
    ActionCallBack callback;

    /**
     * All four fees start at 0.00; in this class only serviceFee is rewritten, by the
     * change-flight reconciliation in refreshContent.
     */
    public double serviceFee;
    public double otherFee;
    public double surcharge;
    public double discount;

    /**
     * When true, the payment terms label is shown and serviceFee is reconciled against the total
     * fare.
     */
    boolean isChangeFlight = false;
    String sourceTag;
    AQuery query;
    Handler handler;
    /**
     * Kept in a field so onDestroyView can remove exactly the listener instance that was added.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PaymentFragment() {
        serviceFee = 0.00;
        otherFee = 0.00;
        surcharge = 0.00;
        discount = 0.00;
    }

    /**
     * Creates the fragment and stores the booking, payment state, callback, tag and change-flight
     * flag on it.
     */
    public static PaymentFragment newInstance(Context context, ActionCallBack cb, BookingInfoModel bookingInfoModel, PaymentInfo paymentInfo, String tag, boolean isChangeFlight) {
        PaymentFragment fragment = new PaymentFragment();
        fragment.bookingInfo = bookingInfoModel;
        fragment.paymentInfo = paymentInfo;
        fragment.context = context;
        fragment.callback = cb;
        fragment.sourceTag = tag;
        fragment.isChangeFlight = isChangeFlight;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, schedules the first fill and installs the keyboard-detection listener
     * that onDestroyView later removes.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        this.inflater = inflater;

        View view =
                inflater.inflate(R.layout.fragment_payment, container, false);

        // Read later for the IS_LOGIN flag and passed to ConstantHelper.loadConstants.
        preferences = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        query = new AQuery(view);

        handler = new Handler();
        // The Handler binds to the thread running onCreateView, so refreshContent later runs on
        // that same thread, 500 ms after the view is created.
        handler.postDelayed(refreshRunnable, 500);

        // Resizing the window when the keyboard opens shrinks the visible frame, which is what the
        // layout listener below measures.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //r will be populated with the coordinates of your view that area still visible.
                final View contentView = query.id(R.id.payment_fragment).getView();
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);

                // Example: root height 2000 and visible bottom 1200 gives 800, more than 300
                // (15%), so the panel is hidden; a difference of 100 keeps it visible.
                int heightDiff = contentView.getRootView().getHeight() - (r.bottom);
                if (heightDiff > contentView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    query.id(R.id.togglePanel).gone();
                } else {
                    query.id(R.id.togglePanel).visible();
                }
            }
        };
        query.id(R.id.payment_fragment).getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // When the camera cannot read cards, the scan button and label become INVISIBLE, not GONE,
        // so they keep their space in the layout.
        if (CardIOActivity.canReadCardWithCamera()) {
            LogHelper.log("[CardIO] Camera is supported");
        }else {
            LogHelper.log("[CardIO] Camera not supported");
            query.id(R.id.btnScan).getButton().setVisibility(View.INVISIBLE);
            query.id(R.id.scanLabel).getTextView().setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the pending first fill so it cannot run against a destroyed view.
        handler.removeCallbacks(refreshRunnable);
        ViewTreeObserver observer = query.id(R.id.payment_fragment).getView().getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws, hence the check.
        if (observer.isAlive()) {
            observer.removeGlobalOnLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    //fills the content shortly after the view is created
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshContent();
        }
    };

    /**
     * Runs once per created view through refreshRunnable; it sets labels and listeners, reconciles
     * the fare, then ends in setupPayMethods, which makes the first selection.
     */
    public void refreshContent() {
        query.id(R.id.lbCurrencyCode).text(bookingInfo.getDisplayCurrencyCode());
        query.id(R.id.btnCredit).getView().setActivated(true);
        // When logged in, the no-card hint and arrow are shown and the balance button is
        // deactivated; otherwise the hint and arrow are hidden and the balance button is left
        // untouched.
        if (preferences.getBoolean("IS_LOGIN", false)) {
            query.id(R.id.lbLoginNoCard).visibility(View.VISIBLE);
            query.id(R.id.imgLoginArrowCard).visibility(View.VISIBLE);
            query.id(R.id.btnLoginBalance).getView().setActivated(false);
        } else {
            query.id(R.id.lbLoginNoCard).visibility(View.GONE);
            query.id(R.id.imgLoginArrowCard).visibility(View.GONE);
        }

        setupFocusListeners();

        // Example: total fare 150, otherFee 20 and serviceFee 100 give 120, which differs, so
        // serviceFee becomes 130; any nonzero difference triggers the rewrite.
        if (isChangeFlight && (bookingInfo.hasDiscount || bookingInfo.locked)) {
            LogHelper.log("change flight need to double check the amount!");
            if (serviceFee + otherFee != bookingInfo.getTotalFareAmount()) {
                serviceFee = bookingInfo.getTotalFareAmount() - otherFee;
            }
        }

        if (isChangeFlight) {
            query.id(R.id.lbTermsPayment).visible();
        } else {
            query.id(R.id.lbTermsPayment).gone();
        }

        LogHelper.log("TNC " + bookingInfo.getMealPreference());

        if (getActivity() != null) {
            query.id(R.id.lbServiceTnC).getTextView().setLinkTextColor(ContextCompat.getColor(getActivity(),R.color.primary_16));
        }

        query.id(R.id.lbServiceTnC).getTextView().setLinksClickable(true);
        // The text comes from getMealPreference (logged above as TNC), goes through
        // SafeUrlSpan.toSafeText, and becomes tappable through LinkMovementMethod.
        query.id(R.id.lbServiceTnC).getTextView().setText(SafeUrlSpan.toSafeText(bookingInfo.getMealPreference()));
        query.id(R.id.lbServiceTnC).getTextView().setMovementMethod(LinkMovementMethod.getInstance());

        // Each info button shows a Bubble at its own screen position; the capital and passport
        // buttons inflate the same guide layout.
        query.id(R.id.lbInfoCapital).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bubble bubble = new Bubble(MainActivity.instance);
                int[] location = new int[2];
                query.id(R.id.lbInfoCapital).getButton().getLocationOnScreen(location);
                bubble.showContent(inflater.inflate(R.layout.alert_capitalise_guide, null), location[0], location[1], null);
            }
        });

        query.id(R.id.lbInfoYear).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bubble bubble = new Bubble(MainActivity.instance);
                int[] location = new int[2];
                query.id(R.id.lbInfoYear).getButton().getLocationOnScreen(location);
                bubble.showContent(inflater.inflate(R.layout.alert_expiry_date, null), location[0], location[1], null);
            }
        });
        query.id(R.id.lbInfoPassport).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bubble bubble = new Bubble(MainActivity.instance);
                int[] location = new int[2];
                query.id(R.id.lbInfoPassport).getButton().getLocationOnScreen(location);
                bubble.showContent(inflater.inflate(R.layout.alert_capitalise_guide, null), location[0], location[1], null);
            }
        });

        setupPayMethods();
    }

    //tapping a label moves the focus to its input field
    private void setupFocusListeners() {
        // Each label gets a FocusViewClickListener carrying the id of the field that should gain
        // focus; some ids are given as raw numbers.
        query.id(2131625258).getView().setOnClickListener(new FocusViewClickListener(2131625259));
        query.id(2131625265).getView().setOnClickListener(new FocusViewClickListener(2131625256));
        query.id(R.id.lbCardNo).getView().setOnClickListener(new FocusViewClickListener(R.id.etCardNo));
        query.id(2131625253).getView().setOnClickListener(new FocusViewClickListener(2131625255));
        query.id(R.id.lbCountry).getView().setOnClickListener(new FocusViewClickListener(R.id.cbCountry));
        query.id(2131625250).getView().setOnClickListener(new FocusViewClickListener(2131625251));

        // Runs from refreshContent, so each call registers one more CreditCardWatcher on the card
        // number field.
        query.id(R.id.etCardNo).getEditText().addTextChangedListener(new CreditCardWatcher());
    }

    //different payment method.
    public void setupPayMethods() {

        // Builds the adapter, installs the row click handler, makes the initial selection and then
        // runs the same refresh steps as refreshPayMethods, plus setupGeoCountry.
        query.id(R.id.lbMethodPanelTitle).text(paymentInfo.getPaymentSetup().getTitle());

        query.id(R.id.listViewFull).getListView().setScrollContainer(false);

        final PayMethodAdapter payAdapter = new PayMethodAdapter(query.id(R.id.listViewFull).getView(), getActivity(), paymentInfo);
        query.id(R.id.listViewFull).getListView().setAdapter(payAdapter);
        query.id(R.id.listViewFull).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For type 2 the typed card number drives selection, so row taps are ignored.
                if (paymentInfo.getPaymentSetup().getType() == 2) {
                    return;
                }

                // A tap selects the row, clears subId, passes the updated state to the adapter,
                // reports the fee, then refreshes the dependent views.
                paymentInfo.setSelectedIndex(position);
                paymentInfo.setSubId("");
                ((PayMethodAdapter) parent.getAdapter()).setPaymentInfo(paymentInfo);
                applyCacheFee(paymentInfo.getSelectedPayMethod().getFee());
                refreshPayMethods();

            }
        });

        // For types other than 2 the first row is preselected and its fee reported. For type 2
        // nothing is selected until a card number matches, and -1.0 is reported.
        if (paymentInfo.getPaymentSetup().getType() != 2) {
            paymentInfo.setSelectedIndex(0);
            applyCacheFee(paymentInfo.getSelectedPayMethod().getFee());
        } else {
            applyCacheFee(-1.0);
            paymentInfo.setSelectedIndex(-1);
        }

        updateTotalPrice();

        adjustListHeight(R.layout.item_paymethod);

        setupDomesticToggle();

        setupGeoCountry();

        updateCardFields();
    }

    public void setupGeoCountry() {

        // The stored geo IP country code defaults to empty, in which case the country button is
        // left unchanged.
        String geoCode = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE).getString("GeoIpCountryCode", "");
        if (geoCode != null && geoCode.length() > 0) {
            // The country name arrives asynchronously through the callback, while the code is
            // written to the button tag right away, so the tag is set before the name shows.
            FirebaseHelper.getCountryByCode(getActivity(), geoCode, new FirebaseCallBack() {
                @Override
                public void onResult(boolean success, Object data) {
                    CountryModel country = (CountryModel) data;
                    query.id(R.id.cbCountry).text(country.getName());
                }
            });

            query.id(R.id.cbCountry).getButton().setTag(geoCode);
        }
    }

    //update List view again when different pay method.
    public void refreshPayMethods() {

        // Reuses the adapter installed by setupPayMethods, so this must run after it.
        PayMethodAdapter payAdapter = ((PayMethodAdapter) query.id(R.id.listViewFull).getListView().getAdapter());
        payAdapter.setPaymentInfo(paymentInfo);

        updateTotalPrice();

        adjustListHeight(R.layout.item_paymethod);

        setupDomesticToggle();

        updateCardFields();
    }

    /**
     * Starts at -1, the same value reported for no selection.
     */
    private double lastCacheFee = -1;
    /**
     * Reports a fee only when it differs from the last one reported; a repeat is sent as -1.0.
     * Example: 5.0 then 5.0 sends 5.0 then -1.0. Clearing to -1.0 always sends -1.0 by either
     * branch.
     */
    private void applyCacheFee(double cacheFee) {
        LogHelper.log("processing cache fee: " + cacheFee);
        if (cacheFee != lastCacheFee) {
            lastCacheFee = cacheFee;
            callback.onCacheFeeChanged(cacheFee);
        } else {
            callback.onCacheFeeChanged(-1.0);
        }
    }

    //Show or hide the pay method list and the stored card panels for the current payment type
    public void updateCardFields() {
        // The pay method list is hidden only for type 2, and one raw-id view is always hidden.
        if (paymentInfo.getPaymentSetup().getType() == 2) {
            query.id(R.id.listViewFull).gone();
        } else {
            query.id(R.id.listViewFull).visible();
        }

        query.id(2131625282).gone();

        // Only type 3 uses the card panels: an empty or null method list shows the no-card panel,
        // otherwise the stored card panel shows the selected card's title, bank and number.
        if (paymentInfo.getPaymentSetup().getType() == 3) {
            if (paymentInfo.getPaymentSetup().getPayMethods() == null || paymentInfo.getPaymentSetup().getPayMethods().size() <= 0) {
                query.id(R.id.panelNoCard).visible();
                query.id(R.id.panelStoredCard).gone();
            } else {
                query.id(R.id.panelNoCard).gone();
                query.id(R.id.panelStoredCard).visible();

                PayMethodModel card = paymentInfo.getSelectedPayMethod();
                // A stored-card list with no current selection leaves the title and number labels
                // as they were.
                if (card != null) {
                    query.id(R.id.lbCardManageTitle).text(card.getTitle());
                    query.id(R.id.lbCardNumber).text(card.getBankName() + " " + card.getCardNumber());
                }
            }
        } else {
            query.id(R.id.panelNoCard).gone();
            query.id(R.id.panelStoredCard).gone();
        }
    }

    //show hide for domestic if supported
    public void setupDomesticToggle() {

        // Constants are reloaded on every call, including each row tap through refreshPayMethods.
        ConstantHelper.loadConstants(getActivity(), preferences);

        bookingInfo.getDisplayCurrencyCode();

        // The domestic or international toggle appears only for type 2 with domesticInfo. It
        // starts in the domestic look, but only the two buttons write paymentInfo.isDomestic.
        if (paymentInfo.getPaymentSetup().getType() == 2) {
            if (paymentInfo.getPaymentSetup().domesticInfo != null) {
                query.id(R.id.panelToggleCountryMethod).visible();

                setDomesticVisible(false);

                // These two views are activated as a pair to mark which toggle button is selected;
                // the buttons below flip them.
                query.id(2131625298).getView().setActivated(false);
                query.id(2131625301).getView().setActivated(true);

                //show table link for fee
                if (paymentInfo.getPaymentSetup().domesticInfo.feeType != 0) {
                    query.id(R.id.lbDomesticInfo).visible();
                }

                query.id(R.id.btnDomestic).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentInfo.isDomestic = true;
                        setDomesticVisible(false);

                        query.id(2131625298).getView().setActivated(false);
                        query.id(2131625301).getView().setActivated(true);

                        LogHelper.log("IsDomestic: " + paymentInfo.isDomestic);

                        //show table link for fee
                        if (paymentInfo.getPaymentSetup().domesticInfo.feeType != 0) {
                            query.id(R.id.lbDomesticInfo).visible();
                        }
                    }
                });

                query.id(R.id.btnInternational).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing international shows the country fields, swaps the activation
                        // pair and always hides the fee table link.
                        paymentInfo.isDomestic = false;
                        setDomesticVisible(true);

                        query.id(2131625298).getView().setActivated(true);
                        query.id(2131625301).getView().setActivated(false);

                        LogHelper.log("IsDomestic: " + paymentInfo.isDomestic);

                        query.id(R.id.lbDomesticInfo).gone();
                    }
                });
            } else {
                // Type 2 without domesticInfo always shows the international fields.
                query.id(R.id.panelToggleCountryMethod).gone();
                setDomesticVisible(true);
            }
        } else {
            query.id(R.id.panelToggleCountryMethod).gone();
            // Types other than 2 hide the toggle and the international fields.
            setDomesticVisible(false);
        }
    }

    //set visible between domestic/international
    public void setDomesticVisible(Boolean isInternational) {
        // True shows the raw-id view and the country panel; false hides both.
        if (isInternational) {
            query.id(2131625244).visible();
            query.id(R.id.panelCountry).visible();
        } else {
            query.id(2131625244).gone();
            query.id(R.id.panelCountry).gone();
        }
    }

    //show convertedPrice
    public void updateTotalPrice() {
        // With no selected method the previous total stays on screen.
        if (paymentInfo.getSelectedPayMethod() == null) {
            return;
        }
        // Only the selected method's fee is converted; example: fee 10.0 at rate 3.5 gives 35.0,
        // shown as the text "35.0" in the display currency.
        Double totalPrice = paymentInfo.getSelectedPayMethod().getFee() * bookingInfo.getExchangeRate(getActivity());

        CustomPriceTextView priceView = (CustomPriceTextView) query.id(R.id.lbFinalTotalPrice).getView();
        priceView.setCurrency(bookingInfo.getDisplayCurrencyCode());
        priceView.setText(String.valueOf(totalPrice));
    }

    /**
     * Sets the list height to the sum of fixed per-row heights, which the list uses in place of
     * measuring its rows.
     */
    public void adjustListHeight(int
                                         itemLayout) {
        LayoutInflater inflator = LayoutInflater.from(getActivity());

        inflator.inflate(itemLayout, null);
        ListView list = query.id(R.id.listViewFull).getListView();

        // Extra space for the surcharge line, added only when the selected method has a nonzero
        // surchargeType.
        int extraPadding = getResources().getDimensionPixelSize(R.dimen.margin_xxxlarge) + getResources().getDimensionPixelSize(R.dimen.margin_small);
        final int firstItem = getResources().getDimensionPixelSize(R.dimen.margin_800);
        final int defaultItem = getResources().getDimensionPixelSize(R.dimen.margin_800_100);

        PayMethodAdapter adapter = (PayMethodAdapter) list.getAdapter();

        if (list == null || adapter == null) return;

        int totalHeight = 0;
        // Example: type 3 with three rows gives margin_800 plus two times margin_800_100; other
        // types use margin_800_100 for every row.
        for (int i = 0; i < adapter.getCount(); i++) {

            if (paymentInfo.getPaymentSetup().getType() == 3 && i == 0) {
                totalHeight += firstItem;
            } else {
                totalHeight += defaultItem;
            }
        }

        if (paymentInfo.getSelectedPayMethod() != null && paymentInfo.getSelectedPayMethod().surchargeType != 0)
            totalHeight += extraPadding;

        // The height is written into the list's existing layout params object.
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = totalHeight;
        LogHelper.log("height of listItem: " + String.valueOf(totalHeight));
    }

    public void updateBrandImage() {

        // The brand panel is shown only when the selected method has both a logo URL and a brand
        // name; otherwise it is cleared and hidden.
        if (paymentInfo.getSelectedPayMethod() == null) {
            clearBrandImage();
            return;
        }

        String logoUrl;
        if (paymentInfo.getSelectedPayMethod().getLogoUrl() != null && paymentInfo.getSelectedPayMethod().getBrandName() != null) {
            logoUrl = paymentInfo.getSelectedPayMethod().getLogoUrl();
            LogHelper.log("Brand Name = " + paymentInfo.getSelectedPayMethod().getBrandName());
        } else {
            clearBrandImage();
            return;
        }

        if (getActivity() != null) {
            // Picasso loads the logo asynchronously, and only while attached to an activity; the
            // brand label and panel are updated either way.
            Picasso.with(getActivity()).load(logoUrl).into(query.id(R.id.imgBrand).getImageView());
        }

        query.id(R.id.lblBrand).text(paymentInfo.getSelectedPayMethod().getBrandName());
        query.id(R.id.panelBrandICon).visible();

    }

    public void clearBrandImage() {
        // Resource 0 empties the image view.
        query.id(R.id.imgBrand).image(0);
        query.id(R.id.lblBrand).text("");
        query.id(R.id.panelBrandICon).gone();
    }

    /**
     * Drops every non-digit and puts a space before every fourth digit. Example:
     * "4111111111111111" becomes "4111 1111 1111 1111", 19 characters, which fits the 19-character
     * filter.
     */
    private String groupDigitsBy4(final CharSequence origin) {

        StringBuilder formatted = new StringBuilder();
        int gCount = 0;
        for (int i = 0; i < origin.length(); i++) {
            if (Character.isDigit(origin.charAt(i))) {
                if (gCount % 4 == 0 && gCount > 0) formatted.append(" ");
                formatted.append(origin.charAt(i));
                gCount++;
            }
        }

        return formatted.toString();
    }

    /**
     * Groups digits 4-6-5 by adding spaces before the fifth and eleventh digits. Example:
     * "378282246310005" becomes "3782 822463 10005", 17 characters, which matches the 17-character
     * filter.
     */
    private String formatAmexNumber(final CharSequence amex) {

        StringBuilder formatted = new StringBuilder();
        int gCount = 0;
        for (int i = 0; i < amex.length(); i++) {
            if (Character.isDigit(amex.charAt(i))) {
                if (gCount > 0 && (gCount == 4 || gCount == 10)) formatted.append(" ");
                formatted.append(amex.charAt(i));
                gCount++;
            }
        }

        return formatted.toString();
    }

    public class CreditCardWatcher implements TextWatcher {

        /**
         * When true, afterTextChanged moves the cursor back one place after reformatting, then
         * resets it.
         */
        private boolean adjustCursor;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Picks a pay method from the typed number, then refreshes the brand image and the total.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            boolean isChanged = false;
            String pref = "";

            //remove whitespace to make comparison with list easier
            s = s.toString().replace(" ", "");

            // An empty field clears the selection and reports -1.0.
            if (paymentInfo == null || s.length() <= 0) {
                paymentInfo.setSelectedIndex(-1);
                LogHelper.log("Text Empty");
                applyCacheFee(-1.0);
            } else {
                // For other types typing never changes the selection, but the brand and total are
                // still refreshed below.
                if(paymentInfo.getPaymentSetup().getType() == 2){
                    List<PayMethodModel> list = paymentInfo.getPaymentSetup().getPayMethods();

                    if (list != null && list.size() != 0) {

                        String creditCardNumber = String.valueOf(s);

                        // The longest matching prefix wins across all methods. Example: "4" on
                        // method 0 and "4571" on method 2 both match "45712", so index 2 is kept;
                        // with equal lengths the first match found stays, because the comparison
                        // is strict.
                        for (int i = 0; i < list.size(); i++) {
                            PayMethodModel card = list.get(i);
                            if (card == null || card.getCardPrefixes() == null || card.getCardPrefixes().size() <= 0) {
                                continue;
                            }

                            for (String prefix : card.getCardPrefixes()) {
                                if (prefix == null) continue;

                                if (creditCardNumber.startsWith(prefix)) {

                                    if (prefix.length() > pref.length()) {// Make sure this has the longest prefix match
                                        isChanged = true;
                                        pref = prefix;
                                        paymentInfo.setSelectedIndex(i);

                                        LogHelper.log("Processing fee: " + paymentInfo.getSelectedPayMethod().getFee());
                                        LogHelper.log("Sub id: " + paymentInfo.getSubId());

                                    }
                                }
                            }
                        }
                    }

                    // The fee is reported once, after every method has been checked, not on each
                    // intermediate match.
                    if (!isChanged) {
                        paymentInfo.setSelectedIndex(-1);
                        applyCacheFee(-1.0);
                    } else {
                        applyCacheFee(paymentInfo.getSelectedPayMethod().getFee());
                    }
                }
            }

            // Both methods check getSelectedPayMethod for null before using it.
            updateBrandImage();
            updateTotalPrice();

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reformats by first digit: '3' uses 4-6-5 grouping with at most 17 characters, and
            // every other case uses groups of four with at most 19, including spaces.
            if (query.id(R.id.etCardNo).getEditText().getText().length() > 0 && query.id(R.id.etCardNo).getEditText().getText().charAt(0) == '3') {
                query.id(R.id.etCardNo).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                // The watcher detaches itself before setText so its own rewrite does not retrigger
                // it, and reattaches afterward.
                query.id(R.id.etCardNo).getEditText().removeTextChangedListener(this);
                int position = query.id(R.id.etCardNo).getEditText().getSelectionStart();
                String groupedNumber = formatAmexNumber(s);
                query.id(R.id.etCardNo).getEditText().setText(groupedNumber);
                // The cursor moves right by the number of spaces added. Example: five digits typed
                // at the end, grouped to "4111 1", put the cursor at 6, after the new digit.
                query.id(R.id.etCardNo).getEditText().setSelection(groupedNumber.length() - s.length() + position);
                if (adjustCursor) {
                    query.id(R.id.etCardNo).getEditText().setSelection(query.id(R.id.etCardNo).getEditText().getSelectionStart() - 1);
                    adjustCursor = false;
                }
                query.id(R.id.etCardNo).getEditText().addTextChangedListener(this);
            } else if (query.id(R.id.etCardNo).getEditText().getText().length() > 0 && (query.id(R.id.etCardNo).getEditText().getText().charAt(0) == '4' || query.id(R.id.etCardNo).getEditText().getText().charAt(0) == '5')) {
                query.id(R.id.etCardNo).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                query.id(R.id.etCardNo).getEditText().removeTextChangedListener(this);
                int position = query.id(R.id.etCardNo).getEditText().getSelectionStart();
                String groupedNumber = groupDigitsBy4(s);
                query.id(R.id.etCardNo).getEditText().setText(groupedNumber);
                query.id(R.id.etCardNo).getEditText().setSelection(groupedNumber.length() - s.length() + position);
                if (adjustCursor) {
                    query.id(R.id.etCardNo).getEditText().setSelection(query.id(R.id.etCardNo).getEditText().getSelectionStart() - 1);
                    adjustCursor = false;
                }
                query.id(R.id.etCardNo).getEditText().addTextChangedListener(this);
            } else {
                query.id(R.id.etCardNo).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                query.id(R.id.etCardNo).getEditText().removeTextChangedListener(this);
                int position = query.id(R.id.etCardNo).getEditText().getSelectionStart();
                String groupedNumber = groupDigitsBy4(s);
                query.id(R.id.etCardNo).getEditText().setText(groupedNumber);
                query.id(R.id.etCardNo).getEditText().setSelection(groupedNumber.length() - s.length() + position);
                if (adjustCursor) {
                    query.id(R.id.etCardNo).getEditText().setSelection(query.id(R.id.etCardNo).getEditText().getSelectionStart() - 1);
                    adjustCursor = false;
                }
                query.id(R.id.etCardNo).getEditText().addTextChangedListener(this);
            }

        }
    }
}
