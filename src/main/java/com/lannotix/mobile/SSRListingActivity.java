/*
 * Shows one add-on selection screen, chosen by the integer "type" extra. onCreate picks the layout
 * and analytics screen name, then posts initContent 200 ms later, which builds insurance, bus,
 * duty-free, meal or baggage content from the BookingInfoModel passed in as "flight". That booking
 * is the shared state: setup methods read it, click handlers and pager adapters work against it,
 * and donePressed writes checkbox states into it before returning it as "resultBooking" with
 * RESULT_OK. The meal and duty-free pagers are rebuilt for whichever passenger the picker dialog
 * selects. Insurance terms load in a WebView whose client opens tapped links in a video viewer or
 * CustomWebViewActivity.
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotix.adapter.DutyFreePagerAdapter;
import com.lannotix.adapter.MealPagerAdapter;
import com.lannotix.adapter.PopUpPassangerList;
import com.lannotix.adapter.SSRBaggageAdapter;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.PassengerPlanModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRContainerHolder;
import com.lannotix.model.SSRItemModel;
import com.lannotix.core.helper.CoreConstantHelper;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

public class SSRListingActivity extends CustomActivity {
    /**
     * Booking read from the "flight" extra; donePressed updates it and returns it whole as the
     * result, and every setup method reads it once initContent runs.
     */
    BookingInfoModel bookingInfo;
    AQuery query;
    /**
     * Screen selector from the "type" extra, 0 when absent; the same value drives the layout in
     * onCreate, the content in initContent, the fields saved in donePressed, the pager rebuilt by
     * the passenger picker and the branch in closeSpecialNote.
     */
    int type;
    ViewPager viewPager;
    /**
     * Passenger whose meal or duty-free pager is shown; starts as the first selectable member and
     * is replaced by a pick in the passenger dialog.
     */
    MemberInfoModel selectedMember;
    /**
     * Most recently created passenger picker; kept in a field so the list's item click listener
     * can dismiss it.
     */
    android.app.AlertDialog alertDialog;
    SharedPreferences prefs;
    Handler handler;
    /**
     * Insurance note row inflated by setupInsurance; closeSpecialNote hides or removes it, and it
     * stays null when the note is null or 5 characters or shorter.
     */
    View specialNoteView;
    String title = "";
    /**
     * Not read by this screen; copied from the "process" extra into the result bundle.
     */
    boolean process = false;

    /**
     * Deferred content build; onCreate posts it with a 200 ms delay, so the setup methods run
     * after onCreate has returned rather than inside it.
     */
    Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            initContent();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras, type stays 0 and takes every final else branch, which means the baggage
        // layout and setupBaggage.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            type = extras.getInt("type", 0);
            title = extras.getString("title", "");
            bookingInfo = (BookingInfoModel) extras.getSerializable("flight");
            process = extras.getBoolean("process",false);
        }

        prefs = getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        // Layout and screen name per type: 32 gets the insurance layout, 46 and 30 share
        // ssr_insurance_nontc, 51 gets the bus layout, and any other value, including 0, gets
        // baggage.
        if (type == 32) {
            setContentView(R.layout.ssr_insurance);
            GTMHolder.trackScreen(this, "SSR Insurance");
        } else if (type == 46) {
            setContentView(R.layout.ssr_insurance_nontc);
            GTMHolder.trackScreen(this, "Duty Free Item");
        } else if (type == 30) {
            setContentView(R.layout.ssr_insurance_nontc);
            GTMHolder.trackScreen(this, "Meal");
        } else if (type== 51) {
            setContentView(R.layout.ssr_bus);
            GTMHolder.trackScreen(this, "Skyline Cross-Border Bus");
        }else {
            setContentView(R.layout.ssr_baggage);
            GTMHolder.trackScreen(this, "SSR Baggage");
        }

        query = new AQuery(this);

        if (type == 32) {
            // The warning shows only when the trip duration is above 30: 31 shows it, 30 hides it,
            // and a null booking hides it.
            if (bookingInfo != null && bookingInfo.tripDuration > 30) {
                query.id(R.id.warning_note).visible();

            } else {
                query.id(R.id.warning_note).gone();

            }
        } else if (type == 30) {
            // initContent sets "view_seat" to true the first time the alert is tapped, and the
            // flag persists in shared preferences, so the alert appears only until it has been
            // tapped once.
            if (!prefs.getBoolean("view_seat", false)) {
                query.id(R.id.seatChartAlert).visible();

            }
        }

        initHeader();
        enableBackButton();
        setupCloseButton(R.id.closeImg, getString(R.string.editJournyConfirm));
        setTitle(title);

        // Created lazily on the thread running onCreate, the main thread, so initRunnable also
        // runs on the UI thread.
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(initRunnable, 200);

    }

    /**
     * Dispatches on type to exactly one setup method; the duty-free and meal branches first take
     * the first selectable member, so getSelectableMembers must return at least one member for
     * types 46 and 30.
     */
    private void initContent() {
        if (type == 32) {
            setupInsurance();
        } else if (type == 51) {
            setupBus();
        }else if (type == 46) {
            selectedMember = bookingInfo.getSelectableMembers().get(0);
            setupDutyFree(); }
        else if (type == 30) {
            selectedMember = bookingInfo.getSelectableMembers().get(0);
            setupMeal();

            if (!prefs.getBoolean("view_seat", false)) {
                // Tapping the alert swaps it for the seat chart image and stores "view_seat" with
                // commit, so later meal screens skip the alert; tapping the image only hides it.
                // Both listeners are attached only while the flag is still unset.
                query.id(R.id.seatChartAlert).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.id(R.id.seatChartAlert).gone();
                        query.id(R.id.seatChartImage).visible();
                        prefs.edit().putBoolean("view_seat", true).commit();
                    }
                });

                query.id(R.id.seatChartImage).getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.id(R.id.seatChartImage).gone();
                    }
                });

            }
        } else {
            setupBaggage();
        }
    }


    /**
     * Shows the selected passenger's name and a pager over the available depart and return
     * containers; the passenger picker calls it again, replacing the adapter with one built for
     * the new passenger.
     */
    private void setupDutyFree() {

        query.id(R.id.name).text(selectedMember.getFullName());

        viewPager = (ViewPager) query.id(R.id.viewPager).getView();
        List<SSRContainer> containers = buildContainers(bookingInfo);


        DutyFreePagerAdapter adapter = new DutyFreePagerAdapter(this.getSupportFragmentManager(), containers, bookingInfo, selectedMember);

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setAdapter(adapter);

    }


    /**
     * Three dismissible banners each appear only when their condition holds: the extra service
     * note and the baggage FAQ need text longer than 5 characters, and the dynamic baggage banner
     * needs the "available_dynamicBaggage" preference set. Text of 5 characters or fewer is
     * treated like null and hides its banner.
     */
    private void setupBaggage() {

        if (bookingInfo.getExtraServiceNote() != null && bookingInfo.getExtraServiceNote().length() > 5) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            query.id(R.id.extra_note).visible();
            query.id(R.id.extraServiceNoteText).text(bookingInfo.getExtraServiceNote());

            query.id(R.id.closeExtraServiceNote).getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    query.id(R.id.extra_note).gone();
                }
            });
        } else {
            query.id(R.id.extra_note).gone();
        }


        if (bookingInfo.getBaggageFaq() != null && bookingInfo.getBaggageFaq().length() > 5) {
            query.id(R.id.faq_view).visible();
            // The FAQ text is set through ConstantHelper.setClickableText with the "Baggage"
            // label, not with a plain setText.
            ConstantHelper.setClickableText(query.id(R.id.faq_text).getTextView(), bookingInfo.getBaggageFaq(), this, "Baggage");

            query.id(R.id.closeFaqView).getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    query.id(R.id.faq_view).gone();
                }
            });

        } else {
            query.id(R.id.faq_view).gone();
        }


        if (prefs.getBoolean("available_dynamicBaggage", false)) {

            LogHelper.debug("Dynamic Baggage Alert");
            query.id(R.id.dynamicBaggage).visible();

            query.id(R.id.dynamicBaggage).getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the banner opens CustomWebViewActivity on a fixed help address, with
                    // the my-trip title and "isClose" set to true.
                    Intent intent = new Intent(SSRListingActivity.this, CustomWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isClose", true);
                    bundle.putString("url", "http://www.skyline.example/ask/");
                    bundle.putString("title", getString(R.string.dashboardMytrip));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // The note string resource holds HTML, so it is rendered through Html.fromHtml.
            query.id(R.id.dynamicBaggageText).text(Html.fromHtml(getString(R.string.dynamicBaggageNote)));

            query.id(R.id.closeDynamicBaggage).getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    query.id(R.id.dynamicBaggage).gone();
                }
            });


        } else {
            query.id(R.id.dynamicBaggage).gone();
        }


        // The adapter gets the booking, this activity and the list view itself; the list's divider
        // is made transparent before the adapter is attached.
        SSRBaggageAdapter adapter = new SSRBaggageAdapter(bookingInfo, this, query.id(R.id.imageBaggage).getView());
        query.id(R.id.imageBaggage).getListView().setDivider(getResources().getDrawable(android.R.color.transparent));

        query.id(R.id.imageBaggage).getListView().setAdapter(adapter);

    }

    // Sums the bus item prices of the departing or the returning journey.
    private double calculateTotal(Boolean isDepart){

        double total = 0.0;

        // The return list may be null, and then the total stays 0.0; containers with null or empty
        // item lists add nothing. Example: two containers holding items of 12.0 and 8.5 give 20.5.
        List<SSRContainer> containers = isDepart ? bookingInfo.getDepartSsrContainers() : bookingInfo.getReturnSsrContainers();

        if(containers != null){

            for(SSRContainer depature: containers){

                LogHelper.debug("Bus list: "+depature.getItems());

                if (depature.getItems() != null && depature.getItems().size() > 0) {
                    for (SSRItemModel item : depature.getItems()) {

                        total += item.getAmountTotal();
                        LogHelper.debug("Bus Value : "+total);
                    }
                }

            }

        }

        return total;

    }

    /**
     * Wires the terms link and the agreement checkbox, then adds one row per selectable passenger,
     * and every row shows the same combined bus price.
     */
    private void setupBus() {

        query.id(R.id.tnc).getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SSRListingActivity.this, CustomWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isClose", true);
                bundle.putString("url", getString(R.string.bus_read_more_url));
                bundle.putString("title", getString(R.string.bus_read_more));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        query.id(R.id.busWarning).text(Html.fromHtml(getString(R.string.warning_bus)));

        ConstantHelper.setClickableText(query.id(R.id.agreeText).getTextView(), getString(R.string.bus_selection_description),this, getString(R.string.bus_read_more));

        // Combined total: depart items, plus return items when the booking has return segments;
        // e.g. 15.0 depart and 15.0 return give 30.0.
        double totalAmountDepart = calculateTotal(true);

        if(bookingInfo.hasReturnSegments()){
            totalAmountDepart += calculateTotal(false);
        }


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The checkbox starts from the booking's bus flag and toggles on each tap; the booking
        // itself changes only when donePressed copies the state back.
        query.id(R.id.busAgreeImage).getView().setActivated(bookingInfo.isBusSelected());
        query.id(R.id.busAgreeImage).getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view.isActivated()) {
                    view.setActivated(false);
                } else {
                    view.setActivated(true);
                }
            }
        });

        LinearLayout retainLayout = (LinearLayout) query.id(R.id.retainLayout).getView();

        List<MemberInfoModel> passengerList = bookingInfo.getSelectableMembers();

        if (passengerList != null) {
            for (int i = 0; i < passengerList.size(); i++) {
                View retainView = inflater.inflate(R.layout.ssr_retain_row, null);

                TextView passangerName = retainView.findViewById(R.id.passangerName);

                TextView journey = (TextView) retainView
                        .findViewById(R.id.journey);

                CustomPriceTextView priceText = (CustomPriceTextView) retainView
                        .findViewById(R.id.priceText);

                priceText.setCurrency(bookingInfo.getDisplayCurrencyCode());

                // The journey label is shown only for bookings with return segments.
                if(bookingInfo.hasReturnSegments()){

                    journey.setVisibility(View.VISIBLE);
                }else{
                    journey.setVisibility(View.GONE);
                }

                // Displayed price = combined total × exchange rate, formatted in the display
                // currency; e.g. 30.0 at a rate of 4.2 shows 126.0.
                priceText.setText(ConstantHelper.formatPrice(totalAmountDepart*bookingInfo.getExchangeRate(this), bookingInfo.getDisplayCurrencyCode()));

                journey.setText("(Return)");

                passangerName.setText(passengerList.get(i).getFullName());

                retainLayout.addView(retainView);

            }
        }

    }

    /**
     * Builds the insurance note, one row per plan string, one priced row per passenger plan, the
     * two checkboxes and the terms WebView, in that order.
     */
    private void setupInsurance() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout noteLayout = (LinearLayout) query.id(R.id.noteLayout).getView();

        // The note row is added only for text longer than 5 characters, and specialNoteView is set
        // only in that case.
        if (bookingInfo.getInsuranceNote() != null && bookingInfo.getInsuranceNote().length() > 5) {
            specialNoteView = inflater.inflate(R.layout.special_note_row, null);
            TextView specialNote = (TextView) specialNoteView
                    .findViewById(R.id.specialNote);
            specialNote.setText(bookingInfo.getInsuranceNote());
            noteLayout.addView(specialNoteView);
        }


        List<String> plans = bookingInfo.getInsurancePlans();

        // getInsurancePlans must be non-null here; an empty list adds no plan rows.
        for (int i = 0; i < plans.size(); i++) {
            View noteView = inflater.inflate(R.layout.ssr_special_row, null);

            TextView planText = (TextView) noteView
                    .findViewById(R.id.planText);

            planText.setText(plans.get(i));

            noteLayout.addView(noteView);
        }


        LinearLayout retainLayout = (LinearLayout) query.id(R.id.retainLayout).getView();

        List<PassengerPlanModel> weeks = bookingInfo.getPassengerPlans();

        if (weeks != null) {
            for (int i = 0; i < weeks.size(); i++) {
                View retainView = inflater.inflate(R.layout.ssr_retain_row, null);

                TextView passangerName = retainView.findViewById(R.id.passangerName);

                CustomPriceTextView priceText = (CustomPriceTextView) retainView
                        .findViewById(R.id.priceText);

                priceText.setCurrency(bookingInfo.getDisplayCurrencyCode());
                // Each plan price is converted by the exchange rate, e.g. 10.0 at 3.5 shows 35.0
                // in the display currency.
                priceText.setText(ConstantHelper.formatPrice(weeks.get(i).getPrice() * bookingInfo.getExchangeRate(this), bookingInfo.getDisplayCurrencyCode()));

                passangerName.setText(weeks.get(i).getName());

                retainLayout.addView(retainView);

            }
        }

        // The purchase box starts from the offered flag; the terms box below starts activated only
        // when both the offered and agreed flags are true.
        query.id(R.id.agreeImage).getView().setActivated(bookingInfo.isInsuranceOffered());
        query.id(R.id.agreeImage).getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Once insurance is purchased, both boxes ignore taps. Unticking the purchase box
                // also unticks the terms box, while ticking it leaves the terms box as it is.
                if(bookingInfo.insurancePurchased){
                    return;
                }

                if (view.isActivated()) {
                    view.setActivated(false);
                    query.id(R.id.agreeImageNonProtected).getView().setActivated(false);

                } else {
                    view.setActivated(true);
                }

            }
        });
        query.id(R.id.agreeImageNonProtected).getView().setActivated(bookingInfo.isInsuranceOffered()&&bookingInfo.isInsuranceTncAgreed());
        query.id(R.id.agreeImageNonProtected).getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(bookingInfo.insurancePurchased){
                    return;
                }

                if (view.isActivated()) {
                    view.setActivated(false);
                } else {
                    view.setActivated(true);
                }
            }
        });

        loadWebContent();
    }

    /**
     * Builds a request to MOBILE_URL with a fixed action code, the app language code and the
     * booking's departure and arrival countries, then loads it with JavaScript on. The font size
     * is a dimension resource cast to int, so fractions are dropped. The custom client is attached
     * before loadUrl so the first page's callbacks reach it.
     */
    public void loadWebContent() {

        String url = ConstantHolder.MOBILE_URL + "?actionCode=605"
                + "&cultureCode=" + ConstantHelper.getLanguageCode(this, prefs)
                + "&DepartureCountry=" + bookingInfo.departureCountry
                + "&ArrivalCountry=" + bookingInfo.arrivalCountry
                + "&operatingSystem=android";

        query.id(R.id.termAndCondition).getWebView().getSettings().setJavaScriptEnabled(true);
        query.id(R.id.termAndCondition).getWebView().getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.webviewFontSize));
        query.id(R.id.termAndCondition).getWebView().setWebViewClient(new webClient());
        query.id(R.id.termAndCondition).getWebView().loadUrl(url);


    }

    /**
     * Called from the layout. It copies the screen's choices into bookingInfo, returns the booking
     * with type and process through setResult(RESULT_OK), and finishes.
     */
    public void donePressed(View view) {
        Bundle bundle = new Bundle();

        switch (type) {

            // Meal choices are held by the booking's members already; this branch only logs each
            // member's meal segment count.
            case 30:
                for (MemberInfoModel member : bookingInfo.getSelectableMembers()) {
                    LogHelper.debug("FRAG_SSR_MEAL " + member.getMealSegments(true).size());
                }
                break;

            case 32:
                // Buying insurance without agreeing to the terms is refused: a message appears and
                // the activity stays open. Every other combination, neither box included, is saved
                // as the two flags.
                if (query.id(R.id.agreeImage).getView().isActivated() && !query.id(R.id.agreeImageNonProtected).getView().isActivated()) {

                    LogHelper.debug("TNC Eror");

                    showMessage(getString(R.string.ssrInsuranceTNCNotAgreeError));
                    return;

                } else {
                    if (query.id(R.id.agreeImage).getView().isActivated()) {
                        bookingInfo.setInsuranceOffered(true);
                    } else {
                        bookingInfo.setInsuranceOffered(false);
                    }

                    if (query.id(R.id.agreeImageNonProtected).getView().isActivated()) {
                        bookingInfo.setInsuranceTncAgreed(true);
                    } else {
                        bookingInfo.setInsuranceTncAgreed(false);
                    }
                }
                break;

            case 51:
                // The bus choice is saved from the checkbox state; types without a case write
                // nothing and return the booking as it stands.
                if (query.id(R.id.busAgreeImage).getView().isActivated()) {
                    bookingInfo.setBusSelected(true);
                } else {
                    bookingInfo.setBusSelected(false);
                }
                break;
        }

        bundle.putBoolean("process",process);
        bundle.putInt("type", type);

        bundle.putSerializable("resultBooking", bookingInfo);

        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);

        finish();
    }


    /**
     * Same flow as setupDutyFree but with segment holders and MealPagerAdapter; the passenger
     * picker calls it again to rebuild for a new passenger.
     */
    public void setupMeal() {

        query.id(R.id.name).text(selectedMember.getFullName());

        viewPager = (ViewPager) query.id(R.id.viewPager).getView();
        List<SSRContainerHolder> containers = buildMealHolders(bookingInfo);


        MealPagerAdapter adapter = new MealPagerAdapter(this.getSupportFragmentManager(), containers, bookingInfo, selectedMember);

        viewPager.setOffscreenPageLimit(1);

        viewPager.setAdapter(adapter);

    }

    /**
     * Makes one holder per segment of each available container: index 0 for the first segment,
     * plus index 1 when the container has a second one. Depart holders start selected and return
     * holders unselected. The depart list must be non-null, while the return list may be null.
     * Example: depart [A with two segments, B unavailable] and return [C] give A/0, A/1, C/0.
     */
    private List<SSRContainerHolder> buildMealHolders(BookingInfoModel bookingInfo) {
        List<SSRContainerHolder> holders = new ArrayList<>();

        for (int i = 0; i < bookingInfo.getDepartSsrContainers().size(); i++) {
            SSRContainer container = bookingInfo.getDepartSsrContainers().get(i);

            if (container.isAvailable()) {
                // The container index is its position in its own list, so depart and return
                // containers can share the same index values.
                container.setIndex(i);
                SSRContainerHolder holder = new SSRContainerHolder();

                holder.setContainer(container);
                holder.setIndex(0);
                holder.setSelected(true);
                holders.add(holder);

                if (container.hasSecondSegment()) {
                    SSRContainerHolder returnHolder = new SSRContainerHolder();
                    returnHolder.setContainer(container);
                    returnHolder.setIndex(1);
                    returnHolder.setSelected(true);
                    holders.add(returnHolder);
                }
            }

        }

        if (bookingInfo.getReturnSsrContainers() != null) {
            for (int i = 0; i < bookingInfo.getReturnSsrContainers().size(); i++) {
                SSRContainer container = bookingInfo.getReturnSsrContainers().get(i);

                if (container.isAvailable()) {
                    container.setIndex(i);
                    SSRContainerHolder holder = new SSRContainerHolder();
                    holder.setContainer(container);
                    holder.setIndex(0);
                    holder.setSelected(false);
                    holders.add(holder);

                    if (container.hasSecondSegment()) {
                        SSRContainerHolder returnHolder = new SSRContainerHolder();
                        returnHolder.setContainer(container);
                        returnHolder.setIndex(1);
                        returnHolder.setSelected(false);
                        holders.add(returnHolder);
                    }
                }
            }
        }
        return holders;
    }

    /**
     * Flat list of available depart containers followed by available return ones, in order.
     * Indexes are positions in the source lists, and skipped containers still count: depart
     * [unavailable, available] yields the second one with index 1.
     */
    private List<SSRContainer> buildContainers(BookingInfoModel bookingInfo) {
        List<SSRContainer> containers = new ArrayList<>();

        for (int i = 0; i < bookingInfo.getDepartSsrContainers().size(); i++) {
            SSRContainer container = bookingInfo.getDepartSsrContainers().get(i);

            if (container.isAvailable()) {
                container.setIndex(i);
                containers.add(container);
            }
        }

        if (bookingInfo.getReturnSsrContainers() != null) {
            for (int i = 0; i < bookingInfo.getReturnSsrContainers().size(); i++) {
                SSRContainer container = bookingInfo.getReturnSsrContainers().get(i);

                if (container.isAvailable()) {
                    container.setIndex(i);
                    containers.add(bookingInfo.getReturnSsrContainers().get(i));
                }
            }
        }
        return containers;
    }


    /**
     * Called from the layout; offers the members returned by filterMembers(true).
     */
    public void SelectPassanger(View view) {
        showPassengerPicker(bookingInfo.filterMembers(true), view);
    }

    /**
     * Cancelable dialog whose only button, labelled yes, just closes it.
     */
    public void showMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();

    }

    /**
     * List dialog of passengers. A tap makes that passenger selectedMember and rebuilds the meal
     * or duty-free pager for type 30 or 46; other types only update the field. Then the dialog is
     * dismissed.
     */
    public void showPassengerPicker(final List<MemberInfoModel> passengers, View view) {
        LogHelper.debug("Show Alert Listing");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ListView popupView = new ListView(this);

        PopUpPassangerList adapter = new PopUpPassangerList(popupView, SSRListingActivity.this, passengers);
        popupView.setAdapter(adapter);

        popupView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopUpPassangerList adapter = (PopUpPassangerList) parent.getAdapter();
                selectedMember = (MemberInfoModel) adapter.getItem(position);

                switch (type) {
                    case 30:
                        setupMeal();
                        break;
                    case 46:
                        setupDutyFree();
                        break;

                }

                if (alertDialog.isShowing() && alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        builder.setView(popupView);

        // Assigned before show, and items can be tapped only after showing, so the listener finds
        // this field set.
        alertDialog = builder.create();

        alertDialog.show();

    }


    /**
     * For type 29 the note is removed from the list's header views when any header is present; for
     * every other type it is only hidden. Nothing happens when no note row was inflated.
     */
    public void closeSpecialNote(View view) {
        if (type == 29) {
            if (query.id(R.id.imageBaggage).getListView().getHeaderViewsCount() > 0 && specialNoteView != null) {
                query.id(R.id.imageBaggage).getListView().removeHeaderView(specialNoteView);
            }
        } else {
            if (specialNoteView != null) {
                specialNoteView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Client for the insurance terms WebView: when online, link taps open outside the WebView, and
     * page events drive the progress indicator.
     */
    private class webClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Online, a URL containing ".mp4" goes to an external viewer through ACTION_VIEW, and
            // any other link opens in CustomWebViewActivity, flagged as PDF when it ends in
            // ".pdf"; returning true keeps the terms view on its page. Offline, the link loads
            // inside the terms view.
            if (CoreConstantHelper.isConnectingToInternet(SSRListingActivity.this)) {

                if (url.contains(".mp4")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    startActivity(intent);

                    return true;
                } else {

                    Intent intent = new Intent(SSRListingActivity.this, CustomWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putBoolean("isHTML", false);
                    if (url.endsWith(".pdf")) {
                        bundle.putBoolean("isPDF", true);
                    }
                    bundle.putString("title", title);
                    intent.putExtras(bundle);


                    GTMHolder.trackScreen(getApplicationContext(), "Custom Web");

                    startActivity(intent);
                    return true;
                }

            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On finish, the indicator is hidden, the page background becomes transparent and the
            // view switches to software rendering.
            query.id(R.id.progressIndicator).gone();
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            hideProgress();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            // The progress indicator view is reused to show the error text.
            query.id(R.id.progressIndicator).visible().text(R.string.errorMessage);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            LogHelper.debug("ssl error " + error.toString());
            // How the SSL error is resolved is left to ConstantHelper.handleSslError, which
            // receives the handler.
            ConstantHelper.handleSslError(view, handler, error);
        }
    }

}
