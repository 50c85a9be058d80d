/*
 * Builds one of three booking screens inside a support-library Fragment, picked by bookingType:
 * type 24 shows a fare pager with a fixed three-cell date strip above it, type 26 summarises the
 * selected depart and return journeys with fare-class upgrade and value pack options, and every
 * other value shows a search form filled from saved preferences or from an existing booking. The
 * static factories write straight into fields. onCreateView then inflates the layout, runs
 * setupViews at once and posts setupRunnable 50 ms later so setupListing can bind the listing
 * parts. Every view access goes through the shared AQuery in query, while searchInfo,
 * selectedFlight, bookingInfo and currentPage carry state between the binders and the click
 * handlers. In the summary, the upgrade and value pack handlers flip flags on both the adapters
 * and selectedFlight, so picking one option clears the other before the price is redrawn.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotix.adapter.FarePagerAdapter;
import com.lannotix.adapter.UpgradeFlightAdapter;
import com.lannotix.adapter.ValuePackAdapter;
import com.lannotix.callback.BookingCallBack;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.CustomJourneyTextView;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.WebViewActivity;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.FareClassUpgrade;
import com.lannotix.model.FlightSearchModel;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.SegmentModel;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Implements BookingCallBack. initViewPager passes this instance to FarePagerAdapter twice, once
 * as the callback and once as the owning fragment, so the adapter holds a reference to both the
 * callback methods and the public helpers such as updateDateSelector and refreshHeader.
 */
public class BookingFragment extends Fragment implements BookingCallBack {
    /**
     * Fields are assigned directly on the new instance rather than through an arguments Bundle, so
     * the values reach the fragment only through these factories. IsReturn is an int flag, and
     * Page is an index into searchInfo.getFlightSearchList() that becomes the first pager item and
     * the centre of the date strip.
     */
    public static BookingFragment newInstance(int bookingType, SearchInfoModel searchInfo, int IsReturn, int Page, String departStation,
                                              String arrivalStation, SelectedFlightModel selectedFlight, boolean isManageBooking, BookingInfoModel bookingInfo, int adultCount, int childCount, int infantCount, String notice) {
        BookingFragment f = new BookingFragment();
        f.notice=notice;
        f.searchInfo = searchInfo;
        f.bookingType = bookingType;
        f.departStation = departStation;
        f.arrivalStation = arrivalStation;
        f.selectedFlight = selectedFlight;
        // Only the value 1 selects the return leg. 0, 2 or any other number leaves isReturn false,
        // so updateDateSelector, getLowFareText and the header all treat the fragment as showing
        // the depart leg.
        f.isReturn = (IsReturn == 1);
        f.currentPage = Page;
        f.isManageBooking = isManageBooking;
        f.bookingInfo = bookingInfo;
        f.adultCount = adultCount;
        f.childCount = childCount;
        f.infantCount = infantCount;

        return f;
    }

    /**
     * Builds the same instance as newInstance and only adds isOneWay. This class never reads that
     * flag itself but hands it to FarePagerAdapter in initViewPager.
     */
    public static BookingFragment newInstanceOneWay(int bookingType, SearchInfoModel searchInfo, int IsReturn, int Page, String departStation,
                                                    String arrivalStation, SelectedFlightModel selectedFlight, boolean isOneWay, boolean isManageBooking, BookingInfoModel bookingInfo, int adultCount, int childCount, int infantCount, String notice) {
        BookingFragment f = newInstance(bookingType, searchInfo, IsReturn, Page, departStation, arrivalStation, selectedFlight, isManageBooking, bookingInfo, adultCount, childCount, infantCount, notice);

        f.isOneWay = isOneWay;
        return f;
    }
    /**
     * Sets only the fields the summary needs. departStation, arrivalStation and notice stay null,
     * isReturn stays false and currentPage keeps its default of 1, so the pager or notice paths
     * would see those defaults if bookingType led there.
     */
    public static BookingFragment newInstanceFromBooking(int bookingType, SelectedFlightModel selectedFlight, SearchInfoModel searchInfo,boolean isManageBooking, BookingInfoModel bookingInfo,int adultCount, int childCount, int infantCount) {
        BookingFragment f = new BookingFragment();
        f.selectedFlight = selectedFlight;
        f.searchInfo = searchInfo;
        f.bookingType = bookingType;
        f.isManageBooking = isManageBooking;
        f.bookingInfo = bookingInfo;
        f.adultCount = adultCount;
        f.childCount = childCount;
        f.infantCount = infantCount;
        return f;
    }
    /**
     * Assigned only in initViewPager, which runs for type 24, so it stays null for the other
     * types. refreshContent and ListenerDateChange check for null before using it.
     */
    ViewPager fareViewPager;

    /**
     * The default of 1 applies when newInstanceFromBooking builds the fragment; factories with a
     * Page argument overwrite it. onPageSelected keeps it in step with the pager and copies it to
     * FarePagerAdapter.currentPage.
     */
    int currentPage = 1;
    boolean isReturn = false;
    boolean isOneWay = false;
    boolean isManageBooking = false;
    SearchInfoModel searchInfo;
    int bookingType;
    String departStation;
    String arrivalStation;
    SelectedFlightModel selectedFlight;
    BookingInfoModel bookingInfo;
    /**
     * Passenger counts shown by the search form. updateCountControls enforces its limits against
     * these fields and may lower infantCount itself.
     */
    int adultCount = 1;
    int childCount = 0;
    int infantCount = 0;
    String notice;

    /**
     * Saved in onCreateView and reused by inflateLayout, createLegView and the benefit rows, so
     * none of those may run before onCreateView.
     */
    LayoutInflater inflater;
    /**
     * Created lazily in onCreateView and used only for setupRunnable. onDestroy removes that
     * runnable so a pending setup cannot run after the fragment is destroyed.
     */
    Handler handler;

    /**
     * Created on the first real page change in onPageSelected and reused for every MyRunnable
     * posted after that.
     */
    Handler pageHandler;
    SharedPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened in onCreate, which the lifecycle runs before onCreateView, so populateJourney can
        // read the saved search keys and dates on the form path.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored before inflateLayout because that method reads the field rather than taking a
        // parameter.
        this.inflater = inflater;
        View view = inflateLayout();
        // AQuery acts on the view chosen by the last id() call, so each access below starts with
        // query.id(...). A chain that skipped id() would act on whatever view an earlier call
        // selected.
        query = new AQuery(view);

        setupViews(view);

        if (handler == null) {
            handler = new Handler();
        }
        // setupListing is deferred by 50 ms instead of being called here, which gives the returned
        // view time to be attached and laid out. scrollToSelectedDate reads getWidth(), which is 0
        // before the first layout pass. The post is repeated on every onCreateView and removed in
        // onDestroy.
        handler.postDelayed(setupRunnable, 50);
        return view;
    }


    /**
     * Picks the layout resource from bookingType, with every type other than 24 and 26 falling to
     * the form layout. The form branch also switches the host activity's window to
     * SOFT_INPUT_ADJUST_RESIZE so the window resizes around the soft keyboard. Nothing in this
     * class restores the previous mode.
     */
    private View inflateLayout() {
        switch (bookingType) {
            case 24:
                return inflater.inflate(2130903157, null);

            case 26:
                return inflater.inflate(2130903158, null);

            default:
                getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                return inflater.inflate(2130903144, null);
        }
    }

    /**
     * Immediate setup for each type that needs neither measured sizes nor the listing data; that
     * work is left to setupListing.
     */
    private void setupViews(View view) {


        switch (bookingType) {

            case 24: {
                // Reads the analytics tracker's client id ("&cid") from the application object. It
                // is only logged here and forwarded to GTMHolder.
                String GaId=((GlobalApplication) this.getActivity().getApplication()).getTracker().get("&cid");
                LogHelper.debug("Google Analytics ID: "+ GaId);

                //get acme
                String acmeCookies = null;
                // The first cookie named exactly "ACME" in the shared cookie store wins. With no
                // match, acmeCookies stays null and is passed on as null.
                List<Cookie> cookies = CustomHttpClient.cookieStore.getCookies();
                for (Cookie cookie : cookies) {
                    if (cookie.getName().equals("ACME")) {
                        acmeCookies = cookie.getValue();
                        break;
                    }
                }

                String androidID = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // Any of the three identifiers may be null when it reaches this call.
                GTMHolder.pushUserData(getActivity(), acmeCookies, androidID, GaId);

                ((AQuery) query.id(2131624485)).gone();
                ((AQuery) query.id(2131624486)).gone();
                // searchInfo must be non-null for type 24, because isUserSearch() is called on it
                // unconditionally. showFareNotice itself does nothing for a null or empty notice.
                showFareNotice(notice , searchInfo.isUserSearch());
                break;
            }

            case 26:
                // Only when managing an existing booking: the confirm-payment button is hidden and
                // the booking is handed to MainActivity.instance under type 26. Unlike
                // onOptionsChanged, this path does not check instance for null.
                if(isManageBooking) {
                    Button btnConfirmPayment=(Button)view.findViewById(2131624491);
                    btnConfirmPayment.setVisibility(View.GONE);
                    MainActivity.instance.setBookingInfo(26, bookingInfo);
                }
                break;

            default:
                // Hide the bottom buttons while the soft keyboard is open
                query.id(2131624369).getView()
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Looked up again on every callback rather than captured once,
                                // because query's selected view changes between calls.
                                View parent = query
                                        .id(2131624369).getView();
                                Rect r = new Rect();
                                parent.getWindowVisibleDisplayFrame(r);
                                int screenHeight = parent.getRootView().getHeight();
                                // Everything below the visible frame counts as keyboard. Example:
                                // a root height of 1920 with a visible bottom of 1100 gives 820,
                                // above the 288 px threshold (15%), so the bottom bar hides.
                                // Without a keyboard, a 144 px navigation bar stays under 288 and
                                // the bar shows.
                                int keyboardHeight = screenHeight - r.bottom;

                                if (keyboardHeight > screenHeight * 0.15) {
                                    ((AQuery) query
                                            .id(2131624368))
                                            .gone();
                                } else {
                                    ((AQuery) query
                                            .id(2131624368))
                                            .visible();
                                }

                            }
                        });
                // Only the form path fills the journey fields here. Types 24 and 26 bind their
                // content later, in setupListing.
                populateJourney(view);
                break;
        }
    }

    /**
     * Fills the form either from bookingInfo (manage booking, read-only) or from saved preferences
     * and the factory counts (new search). It then enables or disables the editable controls to
     * match that mode.
     */
    private void populateJourney(View view) {
        TextView txtOrignText;
        TextView txtDestinationText;
        Button btnTxtOrign;
        Button btnDestination;
        Button btnDepartDate;
        Button btnReturnDate;
        Button btnFare;
        TextView txtAdultCount;
        TextView txtChildCount;
        TextView txtInfantCount;
        TextView txtAdultLabel;
        TextView txtAdultNote;
        TextView txtChildLabel;
        TextView txtChildNote;
        TextView txtInfantLabel;
        TextView txtInfantNote;
        TextView txtFareLabel;
        if (isManageBooking) {

            txtOrignText = (TextView) view.findViewById(2131624370);
            txtDestinationText = (TextView) view.findViewById(2131624372);
            btnTxtOrign = (Button) view.findViewById(2131624371);
            btnDestination = (Button) view.findViewById(2131624373);
            btnDepartDate = (Button) view.findViewById(2131624375);
            btnReturnDate = (Button) view.findViewById(2131624376);
            btnFare = (Button) view.findViewById(2131624374);
            txtAdultCount = (TextView) view.findViewById(2131624379);
            txtChildCount = (TextView) view.findViewById(2131624386);
            txtInfantCount = (TextView) view.findViewById(2131624393);
            txtAdultLabel = (TextView) view.findViewById(2131624377);
            txtAdultNote = (TextView) view.findViewById(2131624378);
            txtChildLabel = (TextView) view.findViewById(2131624384);
            txtChildNote = (TextView) view.findViewById(2131624385);
            txtInfantLabel = (TextView) view.findViewById(2131624391);
            txtInfantNote = (TextView) view.findViewById(2131624392);
            txtFareLabel = (TextView) view.findViewById(2131624398);


            // The origin is the first depart segment's origin and the destination is the last
            // depart segment's destination, so a connection shows only its two ends. An empty
            // depart list throws IndexOutOfBoundsException at get(0).
            List<SegmentModel> departSegs = bookingInfo.getDepartSegments();
            List<SegmentModel> returnSegs = bookingInfo.getReturnSegments();
            String originKey = departSegs.get(0).getOrigin();
            String destinationKey = departSegs.get(
                    departSegs.size() - 1).getDestination();


            // A blank StationModel stands in when bookingInfo does not know a key, so the buttons
            // below are filled from a default model instead of failing on null.
            StationModel orign = new StationModel();
            StationModel destination = new StationModel();
            if (bookingInfo.hasStation(originKey)) {
                orign = bookingInfo.getStation(originKey);
            }
            if (bookingInfo.hasStation(destinationKey)) {
                destination = bookingInfo.getStation(destinationKey);
            }

            txtOrignText.setTextColor(getResources().getColor(2131558480));
            txtDestinationText.setTextColor(getResources().getColor(2131558480));
            btnTxtOrign.setText(orign.getDisplayName());
            // The station code travels in the tag next to the display name, the same pairing that
            // the preference-driven branch sets through query.
            btnTxtOrign.setTag(orign.getCode());
            btnTxtOrign.setTextColor(getResources().getColor(2131558520));
            btnDestination.setText(destination.getDisplayName());
            btnDestination.setTextColor(getResources().getColor(2131558520));
            btnDestination.setTag(destination.getCode());
            btnFare.setTextColor(getResources().getColor(2131558520));


            // btnDepartDate and btnReturnDate are the same views as the ids used through query
            // further down, so the text and tag set here are later overwritten. The depart tag
            // ends as the Date from getDepartureDate(true), and so does the return tag when
            // hasReturn() is true.
            btnDepartDate.setText(ConstantHelper.formatDate(getActivity(),
                    departSegs.get(0).getDepartureDay()));
            btnDepartDate.setTag(departSegs
                    .get(0).getDepartureDay());
            // The return button is shown only when return segments exist. A null or empty
            // returnSegs removes it from the layout.
            if (returnSegs != null && returnSegs.size() > 0) {
                btnReturnDate.setVisibility(View.VISIBLE);
                btnReturnDate.setText(ConstantHelper.formatDate(getActivity(), returnSegs.get(0).getDepartureDay()));
                btnReturnDate.setTag(returnSegs
                        .get(0).getDepartureDay());
            } else {
                btnReturnDate.setVisibility(View.GONE);
            }
            txtAdultCount.setText("" + bookingInfo.getAdultCount());
            // Each count gets one colour resource when above zero and another when zero. For
            // example, a booking with no infants gets the zero colour on the infant count only.
            txtAdultCount.setTextColor(getResources().getColor(bookingInfo.getAdultCount() > 0 ? 2131558480 : 2131558520));
            txtChildCount.setText("" + bookingInfo.getChildCount());
            txtChildCount.setTextColor(getResources().getColor(bookingInfo.getChildCount() > 0 ? 2131558480 : 2131558520));
            txtInfantCount.setText("" + bookingInfo.getInfantCount());
            txtInfantCount.setTextColor(getResources().getColor(bookingInfo.getInfantCount() > 0 ? 2131558480 : 2131558520));
            txtAdultLabel.setTextColor(getResources().getColor(2131558480));
            txtAdultNote.setTextColor(getResources().getColor(2131558480));
            txtChildLabel.setTextColor(getResources().getColor(2131558480));
            txtChildNote.setTextColor(getResources().getColor(2131558480));
            txtInfantLabel.setTextColor(getResources().getColor(2131558480));
            txtInfantNote.setTextColor(getResources().getColor(2131558480));
            txtFareLabel.setTextColor(getResources().getColor(2131558480));


            Date defaultDate=departSegs.get(0).getDepartureDate(true);
            ((AQuery) query.id(2131624375)).text(ConstantHelper.formatDate(getActivity(),defaultDate));
            ((AQuery) query.id(2131624375)).tag(defaultDate);


            // hasReturn() is trusted to mean that returnSegs is non-empty, since get(0) is taken
            // without a size check.
            if (bookingInfo.hasReturn()) {
                Date defaultArrivalDate= returnSegs.get(0).getDepartureDate(true);

                ((AQuery) query.id(2131624376)).text(ConstantHelper.formatDate(getActivity(), defaultArrivalDate));
                ((AQuery) query.id(2131624376)).tag(defaultArrivalDate);
            }
        } else {
            // Falls back to a built-in origin key and an empty destination key when no search has
            // been saved.
            String defaultOriginKey = preferences.getString("DepartStation", "KUL");
            String defaultDestinationKey = preferences.getString("savedSearchArrivalKey", "");

            // Station lookups answer through callbacks, so the buttons keep their layout text
            // until each result arrives. The two lookups may finish in either order.
            FirebaseHelper.getStation(getActivity(), defaultOriginKey, new FirebaseCallBack() {
                @Override
                public void onResult(boolean initialized, Object firebaseObject) {
                    StationModel defaultStation = (StationModel) firebaseObject;
                    // The origin button is filled only when the saved key is non-empty and is not
                    // the literal text "null", and the lookup returns a station.
                    if(defaultStation!=null && defaultOriginKey!=null&& defaultOriginKey.length()>0 && !defaultOriginKey.equalsIgnoreCase("null")){
                        ((AQuery) query.id(2131624371)).text(defaultStation.getDisplayName());
                        query.id(2131624371).getButton().setTag(defaultStation.getCode());
                    }
                }
            });

            FirebaseHelper.getStation(getActivity(), defaultDestinationKey, new FirebaseCallBack() {
                @Override
                public void onResult(boolean initialized, Object firebaseObject) {
                    StationModel defaultStation = (StationModel) firebaseObject;
                    // The destination button also needs a non-null station from the
                    // lookup. For the default empty key it is never filled.
                    if(defaultDestinationKey!=null&& defaultDestinationKey.length()>0 && !defaultDestinationKey.equalsIgnoreCase("null")) {
                        if(defaultStation!=null) {
                            ((AQuery) query.id(2131624373)).text(defaultStation.getDisplayName());
                            query.id(2131624373).getButton().setTag(defaultStation.getCode());
                        }
                    }
                }
            });


            // A saved value of 0 means nothing was saved and leaves today. A saved date earlier
            // than now is moved up to now. Example: a search saved for yesterday opens on today,
            // while one saved for next week keeps that date.
            Long lngDepartureDate=preferences.getLong("savedSearchDepartureDate",0);
            Date defaultDate=new Date();
            if(lngDepartureDate>0){
                defaultDate=new Date(lngDepartureDate);
                Date currentDate=new Date();
                if(defaultDate.before(currentDate)){
                    defaultDate=currentDate;
                }
            }

            ((AQuery) query.id(2131624375)).text( ConstantHelper.formatDate(getActivity(),defaultDate));
            ((AQuery) query.id(2131624375)).tag( defaultDate);

            // Unlike the depart date, a saved return date is used as stored, even if it has
            // passed. With none saved, the button shows a fixed string resource and its tag is not
            // set here.
            Long lngArrivalDate=preferences.getLong("savedSearchArrivalDate",0);
            if(lngArrivalDate>0) {
                Date defaultArrivalDate= new Date(lngArrivalDate);
                ((AQuery) query.id(2131624376)).text(ConstantHelper.formatDate(getActivity(), defaultArrivalDate));
                ((AQuery) query.id(2131624376)).tag(defaultArrivalDate);
            }else{
                ((AQuery) query.id(2131624376)).text(getResources().getText(2131165633));
            }
            ((AQuery) query.id(2131624379)).text( "" + adultCount);
            ((AQuery) query.id(2131624386)).text( "" + childCount);
            ((AQuery) query.id(2131624393)).text( "" + infantCount);

            // Runs after the counts are written so the increase and decrease controls match them.
            // It may lower infantCount and rewrite the infant text.
            updateCountControls();


            // The notice view keeps its layout text when notice is null.
            if(notice!=null)
                ((AQuery) query.id(2131624399)).text(notice);
        }

        // The origin, destination and fare buttons and the passenger-count controls are disabled
        // in manage-booking mode and enabled for a new search, so an existing booking's route and
        // passengers cannot be edited from this form.
        setButtonEnabled(view,2131624371,!isManageBooking);
        setButtonEnabled(view,2131624373,!isManageBooking);
        setButtonEnabled(view, 2131624374, !isManageBooking);
        setButtonEnabled(view, 2131624381, !isManageBooking);
        setButtonEnabled(view, 2131624380, !isManageBooking);
        setButtonEnabled(view, 2131624387, !isManageBooking);
        setButtonEnabled(view, 2131624388, !isManageBooking);
        setButtonEnabled(view, 2131624394, !isManageBooking);
        setButtonEnabled(view, 2131624395, !isManageBooking);
        // Enabled directly on the View because it is the view that shows notice and is not cast to
        // Button.
        view.findViewById(2131624399).setEnabled(!isManageBooking);
    }

    /**
     * Casts to Button, so an id that resolves to another widget type throws ClassCastException,
     * and an id missing from the view throws NullPointerException.
     */
    public void setButtonEnabled(View view,int resourceID,boolean state){
        Button button=(Button)view.findViewById(resourceID);
        button.setEnabled(state);
    }

    /**
     * Redraws content after outside changes. Type 24 re-renders the date strip with isUserAction
     * true, which turns missing low fares into "0.00", then asks the pager adapter to refresh.
     * Type 26 rebinds both journey summaries, which clear and rebuild their rows. Other types are
     * left alone.
     */
    public void refreshContent() {
        switch (bookingType) {
            case 24:
                updateDateSelector(currentPage, true);
                if (fareViewPager != null) {
                    ((FarePagerAdapter) fareViewPager.getAdapter())
                            .notifyDataSetChanged();
                }
                break;
            case 26:
                bindDepartDetails();
                bindReturnDetails();
                break;
            default:
                break;
        }
    }

    /**
     * Runs from setupRunnable once the view exists. For type 24 it builds the pager, header and
     * date strip; for type 26 it builds the two journey summaries and the approval panel.
     */
    private void setupListing() {
        switch (bookingType) {
            case 24: {
                LogHelper.debug("setup Listing");
                initViewPager();

                if (!isReturn)
                    ((AQuery) query.id(2131624483)).text(2131165367);
                else
                    ((AQuery) query.id(2131624483)).text(2131165634);

                setJourneyHeader();

                // The margins come back as float dimensions and are truncated to whole pixels
                // before the width sum.
                int leftmargin = (int) getResources().getDimension(2131231057);
                int innerMargin = (int) getResources().getDimension(2131231665);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay()
                        .getMetrics(displayMetrics);

                // The three date cells share the width left after the left margin and two inner
                // margins. Example: 1080 px wide with a 40 px left margin and a 10 px inner margin
                // gives (1080 - 40 - 20) / 3 = 340 px; integer division drops any remainder. All
                // six views listed below get this width.
                int width = (displayMetrics.widthPixels
                        - leftmargin
                        - innerMargin * 2) / 3;

                ((AQuery) query
                        .id(2131624846))
                        .width(width, false);
                ((AQuery) query
                        .id(2131624850))
                        .width(width, false);
                ((AQuery) query
                        .id(2131624855))
                        .width(width, false);
                ((AQuery) query
                        .id(2131624859))
                        .width(width, false);
                ((AQuery) query
                        .id(2131624864))
                        .width(width, false);
                ((AQuery) query
                        .id(2131624868))
                        .width(width, false);
                // Only three of the six sized views get click listeners. ListenerDateChange moves
                // the pager for two of them and only logs for the centre one.
                query.id(2131624850)
                        .getView().setOnClickListener(
                        new ListenerDateChange());
                query.id(2131624855)
                        .getView().setOnClickListener(
                        new ListenerDateChange());
                query.id(2131624859)
                        .getView().setOnClickListener(
                        new ListenerDateChange());
                // Needs measured widths, one reason the whole method is posted from onCreateView
                // instead of being run there.
                scrollToSelectedDate();

                // With isUserAction true, getLowFareText stores "0.00" for any of the three shown
                // dates that has no low fare yet.
                updateDateSelector(currentPage, true);
                showNotes();
                showFees();
                break;
            }
            case 26:
                bindDepartDetails();
                bindReturnDetails();
                showAddOns();
                break;
            default:
                break;
        }
    }

    /**
     * Notes of five characters or fewer count as empty, so a value like "N/A" hides the notes
     * panel just as null does.
     */
    private void showNotes() {
        String notes=searchInfo.getNotes();
        if(notes!=null && notes.length()>5){
            ((AQuery) query.id(2131624473)).visible();
            ((AQuery) query.id(2131624476)).text(notes);
        }else{
            ((AQuery) query.id(2131624473)).gone();
        }
    }

    /**
     * The fee note appears only for US-market searches. Its string resource is rendered through
     * ConstantHelper.setHyperlink with the link key "Fees".
     */
    private void showFees() {
        boolean usMarket=searchInfo.isUsMarket();
        if(usMarket){
            ((AQuery) query.id(2131624478)).visible();
            String feeNote=getActivity().getString(2131165764);
            TextView txtHandlingFee=query.id(2131624481).getTextView();
            ConstantHelper.setHyperlink(txtHandlingFee, feeNote, getActivity(), "Fees");

        }else{
            ((AQuery) query.id(2131624478)).gone();
        }
    }

    /**
     * The approval panel follows searchInfo.needsApproval(). Its text is a fixed string resource
     * with no values filled in.
     */
    private void showAddOns() {
        if(searchInfo.needsApproval()){
            ((AQuery) query.id(2131624493)).visible();
            String approveFormat=getActivity().getString(2131165464);
            ((AQuery) query.id(2131624494)).text(approveFormat);

        }else{
            ((AQuery) query.id(2131624493)).gone();
        }
    }
    /**
     * searchInfo takes precedence over bookingInfo when both exist, and !isReturn is passed so the
     * depart leg asks for the depart direction. If both are null, only the plane icon is set.
     */
    private void setJourneyHeader() {

        CustomJourneyTextView txtJourney = (CustomJourneyTextView) query
                .id(2131624484).getView();
        txtJourney.setPlane(2130837813);
        if (searchInfo != null) {
            LogHelper.debug("search model journey");
            txtJourney.setJourneyString(searchInfo.getJourneyString(!isReturn));
        } else if (bookingInfo != null) {
            LogHelper.debug("booking model journey");
            txtJourney.setJourneyString(bookingInfo.getJourneyString(!isReturn));
        }
    }

    /**
     * Offsets the strip by one fifth of the centre cell's width. A 340 px cell gives 68 px; a cell
     * not yet measured gives 0.
     */
    public void scrollToSelectedDate() {
        View selectedDate = query
                .id(2131624845).getView();
        HorizontalScrollView scrollDate = (HorizontalScrollView) query
                .id(2131624844).getView();

        scrollDate.scrollTo(selectedDate.getWidth() / 5, 0);
        // Disable scrolling
        scrollDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning true consumes every touch, so the scroll view never sees a drag and
                // only scrollTo calls move it.
                return true;
            }
        });

    }

    /**
     * The action code selects which price selectedFlight returns: callers pass 0 for the plain
     * fare, 1 after turning the upgrade on and 2 after selecting the value pack. The amount is
     * multiplied by the search's currency rate before formatting; for example, a cost of 100 at
     * rate 4.2 is formatted from 420.
     */
    private void updateDepartPrice(int action) {
        double cost = selectedFlight.getDepartPrice(action);
        String ccyPrice = ConstantHelper.formatPrice(searchInfo.getCurrencyRate()
                * cost, searchInfo.getCurrency());

        CustomPriceTextView txtDepartFare = (CustomPriceTextView) query.id(
                2131624505).getView();
        txtDepartFare.setCurrency(searchInfo.getCurrency());
        txtDepartFare.setText(ccyPrice);
    }

    /**
     * Same conversion as updateDepartPrice, but it reads getReturnPrice and writes the return fare
     * view.
     */
    private void updateReturnPrice(int action) {
        double cost = selectedFlight.getReturnPrice(action);

        String ccyPrice = ConstantHelper.formatPrice(searchInfo.getCurrencyRate()
                * cost, searchInfo.getCurrency());

        CustomPriceTextView txtReturnFare = (CustomPriceTextView) query.id(
                2131624522).getView();
        txtReturnFare.setCurrency(searchInfo.getCurrency());
        txtReturnFare.setText(ccyPrice);
    }

    /**
     * Binds the depart half of the summary: stations, fare-class benefits, the upgrade offer,
     * segment rows, the location link and the value pack. The localizer is opened at the top and
     * closed at the end, whether or not the section is bound.
     */
    private void bindDepartDetails() {
        final SQLHelperLocalize localizer= SQLHelperLocalize.getInstance(getActivity(), false,
                ConstantHelper.getLanguage((Context) getActivity(), (SharedPreferences) null));

        // With no depart stations, nothing in the depart section is touched and the method goes
        // straight to closing the localizer.
        if (selectedFlight.departStations != null
                && selectedFlight.departStations.size() != 0) {
            ((AQuery) query
                    .id(2131624492)).visible();
            CustomJourneyTextView txtJourney = (CustomJourneyTextView) query
                    .id(2131624484).getView();

            updateDepartPrice(0);
            List<StationModel> journeyList = new ArrayList<StationModel>();
            // bookingInfo must be non-null and know each key. journeyList keeps the order of
            // departStations, from the first origin to the last destination.
            for (String key : selectedFlight.departStations) {
                journeyList.add(bookingInfo.getStation(key));
            }

            StationModel originStation = bookingInfo
                    .getStation(selectedFlight.departStations.get(0));


            ((AQuery) query.id(2131624496))
                    .text(journeyList.get(0).getName());

            ((AQuery) query.id(2131624497))
                    .text(journeyList.get(0).getAirportName());

            // The via rows appear only for exactly three stations whose two ends both have
            // location type 0. Example: [A, B, C] shows B as the stop and C as the destination.
            // [A, C], or four stations, hides the via rows and shows the last station as the
            // destination.
            if (journeyList.size() == 3
                    && journeyList.get(0).getLocationType() == 0
                    && journeyList
                    .get(journeyList.size() - 1).getLocationType() == 0) {

                ((AQuery) query.id(2131624499)).visible();
                ((AQuery) query.id(2131624498)).visible();
                ((AQuery) query.id(2131624500))
                        .text(journeyList.get(1).getName());

                ((AQuery) query.id(2131624501))
                        .text(journeyList.get(1).getAirportName());
                ((AQuery) query
                        .id(2131624502))
                        .text(journeyList.get(2).getName());

                ((AQuery) query
                        .id(2131624503))
                        .text(journeyList.get(2).getAirportName());
            } else {
                ((AQuery) query.id(2131624499)).gone();
                ((AQuery) query.id(2131624498)).gone();
                ((AQuery) query
                        .id(2131624502))
                        .text(journeyList.get(journeyList.size() - 1)
                                .getName());

                ((AQuery) query
                        .id(2131624503))
                        .text(journeyList.get(journeyList.size() - 1)
                                .getAirportName());

            }



            // The class-upgrade record for the selected fare class drives the benefit rows.
            // US-market searches read getUsBenefits and all others read getBenefits; otherwise the
            // two blocks below build identical rows.
            FareClassUpgrade classUpgrade= localizer.getFareClassUpgrade(selectedFlight.getDepartFare().getFareClass());
            LinearLayout layoutUpgradeRemarks = (LinearLayout) query
                    .id(2131624506).getView();
            // Cleared first, so rebinding from refreshContent does not add a second set of benefit
            // rows.
            layoutUpgradeRemarks.removeAllViews();
            if(searchInfo.isUsMarket()){
                // Fare class 0 shows no benefits. Classes 1 and 2 get their own colour and icon,
                // and any other class keeps the default pair set just before the switch.
                if (selectedFlight.getDepartFare().getFareClass() != 0
                        && classUpgrade.getUsBenefits() != null && classUpgrade.getUsBenefits().size() > 0) {

                    int drawable_icon = 2130837849;
                    int fareColor= this.getActivity().getResources().getColor(2131558545);
                    switch (selectedFlight.getDepartFare().getFareClass()){
                        case 1:
                            fareColor= this.getActivity().getResources().getColor(2131558482);
                            drawable_icon = 2130837983;
                            break;
                        case 2:
                            fareColor= this.getActivity().getResources().getColor(2131558485);
                            drawable_icon= 2130837980;
                            break;
                    }

                    View layoutFareName = inflater.inflate(
                            2130903240, null);

                    ImageView imgIcon = (ImageView) layoutFareName
                            .findViewById(2131625238);
                    TextView txtText = (TextView) layoutFareName
                            .findViewById(2131625239);
                    imgIcon.setVisibility(View.GONE);
                    // The header row hides its icon and places the fare name at the $VALUE$
                    // placeholder of the string resource.
                    txtText.setText(this.getActivity().getResources()
                            .getString(2131165781)
                            .replace("$VALUE$", classUpgrade.getFareName()));
                    txtText.setTextColor(fareColor);
                    layoutUpgradeRemarks.addView(layoutFareName);


                    for (int index = 0; index < classUpgrade.getUsBenefits().size(); index++) {

                        // Empty or whitespace-only benefits are skipped, so they produce no blank
                        // rows.
                        if (((String) classUpgrade.getUsBenefits().get(index)).trim()
                                .length() > 0) {
                            View layoutFareName1 = inflater.inflate(
                                    2130903240, null);
                            ImageView imgIcon1 = (ImageView) layoutFareName1
                                    .findViewById(2131625238);
                            TextView txtText1 = (TextView) layoutFareName1
                                    .findViewById(2131625239);
                            imgIcon1.setImageResource(drawable_icon);
                            txtText1.setText((CharSequence) classUpgrade.getUsBenefits()
                                    .get(index));
                            txtText1.setTextColor(fareColor);
                            layoutUpgradeRemarks.addView(layoutFareName1);

                        }
                    }
                }
            }else{
                // Non-US counterpart of the block above, reading getBenefits instead of
                // getUsBenefits.
                if (selectedFlight.getDepartFare().getFareClass() != 0
                        && classUpgrade.getBenefits() != null && classUpgrade.getBenefits().size() > 0) {

                    int drawable_icon = 2130837849;
                    int fareColor= this.getActivity().getResources().getColor(2131558545);
                    switch (selectedFlight.getDepartFare().getFareClass()){
                        case 1:
                            fareColor= this.getActivity().getResources().getColor(2131558482);
                            drawable_icon = 2130837983;
                            break;
                        case 2:
                            fareColor= this.getActivity().getResources().getColor(2131558485);
                            drawable_icon= 2130837980;
                            break;
                    }

                    View layoutFareName = inflater.inflate(
                            2130903240, null);

                    ImageView imgIcon = (ImageView) layoutFareName
                            .findViewById(2131625238);
                    TextView txtText = (TextView) layoutFareName
                            .findViewById(2131625239);
                    imgIcon.setVisibility(View.GONE);
                    txtText.setText(this.getActivity().getResources()
                            .getString(2131165781)
                            .replace("$VALUE$", classUpgrade.getFareName()));
                    txtText.setTextColor(fareColor);
                    layoutUpgradeRemarks.addView(layoutFareName);


                    for (int index = 0; index < classUpgrade.getBenefits().size(); index++) {

                        if (((String) classUpgrade.getBenefits().get(index)).trim()
                                .length() > 0) {
                            View layoutFareName1 = inflater.inflate(
                                    2130903240, null);
                            ImageView imgIcon1 = (ImageView) layoutFareName1
                                    .findViewById(2131625238);
                            TextView txtText1 = (TextView) layoutFareName1
                                    .findViewById(2131625239);
                            imgIcon1.setImageResource(drawable_icon);
                            txtText1.setText((CharSequence) classUpgrade.getBenefits()
                                    .get(index));
                            txtText1.setTextColor(fareColor);
                            layoutUpgradeRemarks.addView(layoutFareName1);

                        }
                    }
                }

            }


            // The upgrade offer needs a current class below 2 and an upgrade fare.
            // previousFareClass then holds the upgrade fare's class, and its record must be
            // non-zero and carry benefits before the panel is shown.
            if (selectedFlight.getDepartFare().getFareClass() < 2
                    && selectedFlight.departUpgradeFare != null) {
                int previousFareClass;
                if(selectedFlight.departUpgradeFare != null) {
                    previousFareClass = selectedFlight.departUpgradeFare.getFareClass();
                } else {
                    previousFareClass = selectedFlight.getDepartFare().getFareClass();
                }
                FareClassUpgrade upgradeClass = localizer.getFareClassUpgrade(previousFareClass);

                if(previousFareClass!= 0
                        && upgradeClass.getBenefits()!=null && upgradeClass.getBenefits().size()>0 ){

                    // diff compares the upgraded price (action 1) with the plain one (action 0).
                    // Example at rate 1: 150 against 120 gives "+" before the formatted 30. Equal
                    // prices give "0.00", and a cheaper upgrade gives the formatted difference
                    // with no sign.
                    double previousFare=selectedFlight.getDepartPrice(1);
                    double currentFare=selectedFlight.getDepartPrice(0);
                    String diff;
                    if(previousFare>currentFare){
                        diff="+"+ConstantHelper.formatPrice(searchInfo.getCurrencyRate()*(previousFare-currentFare),null);
                    }else if(previousFare==currentFare){

                        diff="0.00";

                    }else{
                        diff=ConstantHelper.formatPrice(searchInfo.getCurrencyRate()*(currentFare-previousFare),null);
                    }

                    ((AQuery)query.id(2131624508)).visible();
                    // The adapter receives the diff string, the currency and selectedFlight. The
                    // final true marks the depart side; the return side passes false.
                    UpgradeFlightAdapter upgradeAdapter = new UpgradeFlightAdapter(getActivity(),
                            query.id(2131624508).getView(),upgradeClass,diff,searchInfo.getCurrency(),selectedFlight,true);
                    query.id(2131624508).getExpandableListView()
                            .setAdapter(upgradeAdapter);
                    // The background follows the upgrade class. Any class other than 1 or 2 keeps
                    // the current background.
                    if(previousFareClass == 2){
                        ((AQuery)query.id(2131624508)).background(2130837663);
                    }else if(previousFareClass==1){
                        ((AQuery)query.id(2131624508)).background(2130837668);
                    }



                    query.id(2131624508)
                            .getExpandableListView()
                            .setOnGroupClickListener(
                                    new ExpandableListView.OnGroupClickListener() {

                                        @Override
                                        public boolean onGroupClick(
                                                ExpandableListView parent,
                                                View v, int groupPosition,
                                                long childPosition) {

                                            // Returning true consumes the click, so the group does
                                            // not expand and the prices stay unchanged when
                                            // selectedFlight has no depart upgrade.
                                            if(selectedFlight.getDepartUpgrade()==null){
                                                return true;
                                            }
                                            UpgradeFlightAdapter upgradeAdapter = (UpgradeFlightAdapter) query
                                                    .id(2131624508)
                                                    .getExpandableListView()
                                                    .getExpandableListAdapter();
                                            // The adapter's upgraded flag and selectedFlight's
                                            // depart upgrade state flip together, and the price
                                            // and group follow. Turning it on prices with action 1
                                            // and expands group 0; turning it off prices with
                                            // action 0 and collapses it.
                                            if (upgradeAdapter.upgraded) {
                                                upgradeAdapter.upgraded = false;
                                                selectedFlight.setDepartUpgraded(false);
                                                updateDepartPrice(0);
                                                query.id(2131624508)
                                                        .getExpandableListView()
                                                        .collapseGroup(0);
                                            } else {
                                                upgradeAdapter.upgraded = true;
                                                selectedFlight.setDepartUpgraded(true);
                                                updateDepartPrice(1);
                                                query.id(
                                                        2131624508)
                                                        .getExpandableListView()
                                                        .expandGroup(0);
                                                LogHelper.debug("IsExpand "
                                                        + query.id(
                                                        2131624508)
                                                        .getExpandableListView()
                                                        .isGroupExpanded(0));
                                            }

                                            // Turning the upgrade on clears a selected depart
                                            // value pack so the two options stay exclusive.
                                            // Turning it off leaves the value pack as it is.
                                            if (upgradeAdapter.upgraded) {
                                                ValuePackAdapter valuePackAdapter = (ValuePackAdapter) query
                                                        .id(2131624507)
                                                        .getListView()
                                                        .getAdapter();
                                                if (valuePackAdapter != null
                                                        && valuePackAdapter.selected) {
                                                    valuePackAdapter.selected = false;
                                                    valuePackAdapter
                                                            .notifyDataSetChanged();
                                                    selectedFlight
                                                            .setDepartValuePackSelected(false);

                                                }
                                            }

                                            upgradeAdapter
                                                    .notifyDataSetChanged();
                                            query.id(
                                                    2131624508)
                                                    .getExpandableListView()
                                                    .invalidate();

                                            // Returning false also leaves the click to the list's
                                            // own group handling, after the state change above.
                                            return false;
                                        }

                                    });


                }else{
                    ((AQuery)query.id(2131624508)).gone();
                }

            } else {
                ((AQuery)query.id(2131624508)).gone();
            }


            // The destination is the last depart station. Together with originStation it decides
            // the location link further down.
            StationModel destination = bookingInfo
                    .getStation(selectedFlight.departStations
                            .get(selectedFlight.departStations.size() - 1));
            // The system layout inflater builds the segment rows here, while createLegView uses
            // the fragment's saved inflater.
            LayoutInflater vi = (LayoutInflater) this.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout journeyLayout=(LinearLayout) query.id(2131624504).getView();
            if(journeyLayout!=null)
                journeyLayout.removeAllViews();

            // Adds one row per leg for a segment that has legs, or one row per segment without
            // legs. Direct segments (stop count 0) use createLegView, while segments with stops
            // use a different row layout filled with names from the leg. The connector view "top"
            // is hidden only on the very first row.
            List<SegmentModel> segmentList = selectedFlight.departJourney.getSegments();
            HashMap<String,StationModel> stationCache=searchInfo.getStationCache();
            for (int index = 0; index < segmentList.size(); index++) {
                SegmentModel segmentDetails = segmentList.get(index);

                StationModel stationFrom = new StationModel();
                StationModel stationTo = new StationModel();
                List legs = segmentDetails.getLegs();
                if (legs != null && legs.size() > 0) {
                    for (int i = 0; i < legs.size(); i++) {
                        SegmentLegs leg = (SegmentLegs) legs.get(i);
                        if (segmentDetails.getStopCount() == 0) {
                            // isFirstLeg is true only for the first leg of the first segment, the
                            // same rule the other row types apply.
                            View rowView = createLegView(leg, stationCache,index==0 && i==0);

                            journeyLayout.addView(rowView);
                        } else {
                            View rowView = vi.inflate(
                                    2130903223, null);

                            View top = rowView
                                    .findViewById(2131625055);

                            TextView txtFromStation = (TextView) rowView
                                    .findViewById(2131625161);
                            TextView txtFromStationName = (TextView) rowView
                                    .findViewById(2131625160);
                            txtFromStation.setText(leg.getOriginName());
                            txtFromStationName.setText(ConstantHelper.formatTime(leg.getStd()));

                            TextView txtToStation = (TextView) rowView
                                    .findViewById(2131625164);
                            TextView txtToStationName = (TextView) rowView
                                    .findViewById(2131625163);
                            TextView txtJourneyDate = (TextView) rowView
                                    .findViewById(2131625165);
                            txtToStation.setText(leg.getDestinationName());
                            txtToStationName.setText(ConstantHelper.formatTime(leg.getSta()));

                            if (i == 0 && index == 0) {
                                top.setVisibility(View.GONE);
                            } else {
                                top.setVisibility(View.VISIBLE);
                            }


                            // Each end is taken from searchInfo's station cache when present, and
                            // otherwise from bookingInfo.
                            if(stationCache.containsKey(leg.getOrigin())){
                                stationFrom=stationCache.get(leg.getOrigin());
                            }else {
                                stationFrom = bookingInfo
                                        .getStation(leg.getOrigin());
                            }

                            if(stationCache.containsKey(leg.getDestination())){
                                stationTo=stationCache.get(leg.getDestination());
                            }else {
                                stationTo = bookingInfo
                                        .getStation(leg.getDestination());
                            }


                            // Each time has its station's timezone appended and is parsed with a
                            // pattern ending in Z, so the duration accounts for both zones. A
                            // missing departure or arrival time shows "-".
                            String journeyDate = leg.getStd() != null
                                    && leg.getSta() != null
                                    ? ConstantHelper.getDuration(
                                    leg.getStd()
                                            + stationFrom.getTimezone(),
                                    leg.getSta()
                                            + stationTo.getTimezone(),
                                    "yyyy-MM-dd'T'HH:mm:ssZ") : "-";

                            txtJourneyDate.setText(journeyDate);

                            journeyLayout.addView(rowView);
                        }
                    }
                } else {
                    View rowView = vi.inflate(
                            2130903209, null);

                    View top = rowView
                            .findViewById(2131625055);
                    TextView txtFromStationName = (TextView) rowView
                            .findViewById(2131625057);
                    TextView txtFromStation = (TextView) rowView
                            .findViewById(2131625056);
                    // Without a cached station, the raw key is shown and stationFrom stays blank,
                    // so the duration uses a blank StationModel's timezone.
                    String fromKey=segmentDetails.getOrigin();
                    if(stationCache.containsKey(fromKey)){
                        stationFrom=stationCache.get(fromKey);
                        txtFromStationName.setText(stationCache.get(fromKey).getName());
                    }else
                        txtFromStationName.setText(fromKey);

                    txtFromStation.setText(ConstantHelper.formatTime(segmentDetails
                            .getStd()));

                    TextView txtToStationName = (TextView) rowView
                            .findViewById(2131625060);
                    TextView txtToStation = (TextView) rowView
                            .findViewById(2131625059);
                    String toKey=segmentDetails.getDestination();
                    if(stationCache.containsKey(toKey)){
                        stationTo=stationCache.get(toKey);
                        txtToStationName.setText(stationCache.get(toKey).getName());
                    }else
                        txtToStationName.setText(toKey);

                    txtToStation.setText(ConstantHelper.formatTime(segmentDetails
                            .getSta()));

                    TextView txtJourneyDate = (TextView) rowView
                            .findViewById(2131625061);
                    TextView txtFlightCode = (TextView) rowView
                            .findViewById(2131625062);
                    ImageView imgPlane = (ImageView) rowView
                            .findViewById(2131625058);



                    String journeyDate = segmentDetails.getStd() != null
                            && segmentDetails.getSta() != null
                            ? ConstantHelper.getDuration(
                            segmentDetails.getStd()
                                    + stationFrom
                                    .getTimezone(),
                            segmentDetails.getSta()
                                    + stationTo
                                    .getTimezone(),
                            "yyyy-MM-dd'T'HH:mm:ssZ") : "-";

                    // For a segment without legs, the connector is hidden only on the first
                    // segment.
                    if (index == 0) {
                        top.setVisibility(View.GONE);
                    } else {
                        top.setVisibility(View.VISIBLE);
                    }

                    txtJourneyDate.setText(journeyDate);
                    LogHelper.debug("Flight Code Num "
                            + segmentDetails.getFlightCode());
                    txtFlightCode.setText(segmentDetails
                            .getFlightCode());
                    journeyLayout.addView(rowView);
                }
            }

            // The origin's location link takes precedence. The destination's link is used only
            // when the origin has location type 0, and with both at 0 the link is hidden.
            if(originStation.getLocationType()!=0){
                bindLocationLink(originStation.getLocationName(), false, false);
            }else if(destination.getLocationType()!=0){
                bindLocationLink(destination.getLocationName(),true, false);
            }else{
                ((AQuery)query.id(2131624509)).gone();
            }
            // The value pack list appears only when the flight carries a depart value pack;
            // otherwise it is hidden.
            if(selectedFlight.departValuePack!=null){
                ((AQuery)query.id(2131624507)).visible();
                query.id(2131624507).getView().setBackgroundResource(2130837669);
                ValuePackModel valuePackModel;
                // Four localized packs are possible, chosen by market (US or not) and by the
                // pack's 24-hour flag.
                if(searchInfo.isUsMarket()){
                    if(selectedFlight.departValuePack.is24Hours()){
                        LogHelper.debug("value pack us depart");
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
                    }else {

                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
                    }
                }else{
                    LogHelper.debug("value pack depart");
                    if(selectedFlight.departValuePack.is24Hours()){
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
                    }else {
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
                    }
                }

                // The localized model is attached to the flight's pack so the adapter built below
                // can read its benefit and SSR text.
                selectedFlight.departValuePack.setValuePackModel(valuePackModel);
                LogHelper.debug("VP Benfit "+(valuePackModel.getBenefit()));
                LogHelper.debug("VP SSR "+(valuePackModel.getSsr()));
                // The pack price is multiplied by the currency rate before formatting. The
                // argument true asks for the depart pack.
                double valuePackPrice=selectedFlight.getValuePackPrice(true)*searchInfo.getCurrencyRate();
                ValuePackAdapter valuePackAdapter = new ValuePackAdapter(
                        getActivity(),
                        query
                                .id(2131624507)
                                .getView(), selectedFlight.departValuePack,ConstantHelper.formatPrice(valuePackPrice,null),searchInfo.getCurrency());
                query.id(
                        2131624507)
                        .getListView().setAdapter(valuePackAdapter);
                query.id(2131624507)
                        .getListView().setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(
                                    AdapterView<?> parent, View view,
                                    int position, long id) {
                                ValuePackAdapter valuePackAdapter = (ValuePackAdapter) parent
                                        .getAdapter();
                                // Selecting prices with action 2 and clears any depart upgrade.
                                // Deselecting returns to action 0 and leaves the upgrade
                                // untouched.
                                if (valuePackAdapter.selected) {
                                    valuePackAdapter.selected = false;
                                    selectedFlight.setDepartValuePackSelected(false);
                                    updateDepartPrice(0);
                                } else {
                                    valuePackAdapter.selected = true;
                                    selectedFlight.setDepartValuePackSelected(true);
                                    updateDepartPrice(2);
                                    UpgradeFlightAdapter upgradeAdapter = (UpgradeFlightAdapter) query
                                            .id(2131624508)
                                            .getExpandableListView()
                                            .getExpandableListAdapter();
                                    // getExpandableListAdapter returns null when no upgrade
                                    // adapter was set on that list, which happens when the upgrade
                                    // panel was hidden in every binding.
                                    if (upgradeAdapter != null) {
                                        upgradeAdapter.upgraded = false;
                                        selectedFlight.setDepartUpgraded(false);
                                        upgradeAdapter
                                                .notifyDataSetChanged();
                                    }

                                }
                                valuePackAdapter.notifyDataSetChanged();
                            }
                        });
            }else{
                ((AQuery)query.id(2131624507)).gone();
            }

        }
        // Reached on both paths, since the method has no early return.
        localizer.close();
    }

    /**
     * isReturnSummary picks the depart or return link views and URL. isReturn picks between two
     * string resources whose $LOCNAME$ placeholder receives the location name. A URL of five
     * characters or fewer leaves the link view untouched, neither shown nor hidden.
     */
    private void bindLocationLink(String iataCode,boolean isReturn,boolean isReturnSummary) {
        if(!isReturnSummary){
            if(selectedFlight.departLocationUrl!=null && selectedFlight.departLocationUrl.length()>5){
                String locationLinkText=null;
                ((AQuery)query.id(2131624509)).visible();
                if(isReturn){
                    locationLinkText=this.getString(2131165279);
                    locationLinkText=locationLinkText.replace("$LOCNAME$", iataCode);
                }else{
                    locationLinkText=this.getString(2131165278);
                    locationLinkText=locationLinkText.replace("$LOCNAME$", iataCode);
                }

                ((AQuery)query.id(2131624510)).text(locationLinkText);
                query.id(2131624509).getView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens WebViewActivity with a fixed title, the depart URL, and isHTML and
                        // viewOnly both set to true. The URL is read at click time, so the value
                        // departLocationUrl holds then is the one opened.
                        Intent intent=new Intent(getActivity(),WebViewActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("title",getString(2131165749));
                        bundle.putString("url", selectedFlight.departLocationUrl);
                        bundle.putBoolean("isHTML", true);
                        bundle.putBoolean("viewOnly", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }else{
            if(selectedFlight.returnLocationUrl!=null && selectedFlight.returnLocationUrl.length()>5){
                String locationLinkText=null;
                ((AQuery)query.id(2131624526)).visible();
                if(isReturn){
                    locationLinkText=this.getString(2131165279);
                    locationLinkText=locationLinkText.replace("$LOCNAME$", iataCode);
                }else{
                    locationLinkText=this.getString(2131165278);
                    locationLinkText=locationLinkText.replace("$LOCNAME$", iataCode);
                }

                ((AQuery)query.id(2131624527)).text(locationLinkText);
                query.id(2131624526).getView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same as the depart link, but reads returnLocationUrl at click time.
                        Intent intent=new Intent(getActivity(),WebViewActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("title",getString(2131165749));
                        bundle.putString("url", selectedFlight.returnLocationUrl);
                        bundle.putBoolean("isHTML", true);
                        bundle.putBoolean("viewOnly", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

        }
    }
    /**
     * Set in onCreateView and used by every binder, so none of them may run before the view
     * exists.
     */
    AQuery query;
    /**
     * Return counterpart of bindDepartDetails, with these differences: the upgrade panel is
     * considered whenever the return class is below 2, the diff carries + or -, group clicks
     * neither expand nor collapse, and the whole section is hidden when there are no return
     * stations.
     */
    private void bindReturnDetails() {
        final SQLHelperLocalize localizer= SQLHelperLocalize.getInstance(getActivity(), false,
                ConstantHelper.getLanguage((Context) getActivity(), (SharedPreferences) null));


        if (selectedFlight.returnStations != null
                && selectedFlight.returnStations.size() > 0) {
            ((AQuery) query
                    .id(2131624511)).visible();
            ((AQuery) query
                    .id(2131624512)).text(2131165634);
            // Each bind starts the return price at action 0, the plain fare.
            updateReturnPrice(0);
            List<StationModel> journeyList = new ArrayList<StationModel>();
            for (String key : selectedFlight.returnStations) {
                journeyList.add(bookingInfo.getStation(key));
            }

            StationModel originStation = bookingInfo
                    .getStation(selectedFlight.returnStations.get(0));

            ((AQuery) query.id(2131624513))
                    .text(originStation.getName());

            ((AQuery) query.id(2131624514))
                    .text(originStation.getAirportName());

            if (journeyList.size() == 3 && journeyList.get(0).getLocationType() == 0
                    && journeyList.get(journeyList.size() - 1).getLocationType() == 0) {

                ((AQuery) query
                        .id(2131624516))
                        .visible();
                ((AQuery) query
                        .id(2131624515))
                        .visible();

                ((AQuery) query
                        .id(2131624517))
                        .text(journeyList.get(1).getName());

                ((AQuery) query
                        .id(2131624518))
                        .text(journeyList.get(1).getAirportName());
                ((AQuery) query
                        .id(2131624519))
                        .text(journeyList.get(2).getName());

                ((AQuery) query
                        .id(2131624520))
                        .text(journeyList.get(2).getAirportName());
            } else {
                ((AQuery) query
                        .id(2131624516))
                        .gone();
                ((AQuery) query
                        .id(2131624515))
                        .gone();
                ((AQuery) query
                        .id(2131624519))
                        .text(journeyList.get(journeyList.size() - 1).getName());

                ((AQuery) query
                        .id(2131624520))
                        .text(journeyList.get(journeyList.size() - 1).getAirportName());

            }

            FareClassUpgrade classUpgrade=localizer.getFareClassUpgrade(selectedFlight.getReturnFare().getFareClass());
            LinearLayout layoutUpgradeRemarks = (LinearLayout) query
                    .id(2131624523)
                    .getView();
            layoutUpgradeRemarks.removeAllViews();
            if(searchInfo.isUsMarket()){
                if (selectedFlight.getReturnFare().getFareClass() != 0
                        && classUpgrade.getUsBenefits() != null && classUpgrade.getUsBenefits().size() > 0) {

                    int drawable_icon = 2130837849;
                    int fareColor= this.getActivity().getResources().getColor(2131558545);
                    switch (selectedFlight.getReturnFare().getFareClass()){
                        case 1:
                            fareColor= this.getActivity().getResources().getColor(2131558482);
                            drawable_icon = 2130837983;
                            break;
                        case 2:
                            fareColor= this.getActivity().getResources().getColor(2131558485);
                            drawable_icon= 2130837980;
                            break;
                    }

                    View layoutFareName = inflater.inflate(
                            2130903240, null);

                    ImageView imgIcon = (ImageView) layoutFareName
                            .findViewById(2131625238);
                    TextView txtText = (TextView) layoutFareName
                            .findViewById(2131625239);
                    imgIcon.setVisibility(View.GONE);
                    txtText.setText(this.getActivity().getResources()
                            .getString(2131165781)
                            .replace("$VALUE$", classUpgrade.getFareName()));
                    txtText.setTextColor(fareColor);
                    layoutUpgradeRemarks.addView(layoutFareName);


                    for (int index = 0; index < classUpgrade.getUsBenefits().size(); index++) {

                        if (((String) classUpgrade.getUsBenefits().get(index)).trim()
                                .length() > 0) {
                            View layoutFareName1 = inflater.inflate(
                                    2130903240, null);
                            ImageView imgIcon1 = (ImageView) layoutFareName1
                                    .findViewById(2131625238);
                            TextView txtText1 = (TextView) layoutFareName1
                                    .findViewById(2131625239);
                            imgIcon1.setImageResource(drawable_icon);
                            txtText1.setText((CharSequence) classUpgrade.getUsBenefits()
                                    .get(index));
                            txtText1.setTextColor(fareColor);
                            layoutUpgradeRemarks.addView(layoutFareName1);

                        }
                    }
                }
            }else{
                if (selectedFlight.getReturnFare().getFareClass() != 0
                        && classUpgrade.getBenefits() != null && classUpgrade.getBenefits().size() > 0) {

                    int drawable_icon = 2130837849;
                    int fareColor= this.getActivity().getResources().getColor(2131558545);
                    switch (selectedFlight.getReturnFare().getFareClass()){
                        case 1:
                            fareColor= this.getActivity().getResources().getColor(2131558482);
                            drawable_icon = 2130837983;
                            break;
                        case 2:
                            fareColor= this.getActivity().getResources().getColor(2131558485);
                            drawable_icon= 2130837980;
                            break;
                    }

                    View layoutFareName = inflater.inflate(
                            2130903240, null);

                    ImageView imgIcon = (ImageView) layoutFareName
                            .findViewById(2131625238);
                    TextView txtText = (TextView) layoutFareName
                            .findViewById(2131625239);
                    imgIcon.setVisibility(View.GONE);
                    txtText.setText(this.getActivity().getResources()
                            .getString(2131165781)
                            .replace("$VALUE$", classUpgrade.getFareName()));
                    txtText.setTextColor(fareColor);
                    layoutUpgradeRemarks.addView(layoutFareName);


                    for (int index = 0; index < classUpgrade.getBenefits().size(); index++) {

                        if (((String) classUpgrade.getBenefits().get(index)).trim()
                                .length() > 0) {
                            View layoutFareName1 = inflater.inflate(
                                    2130903240, null);
                            ImageView imgIcon1 = (ImageView) layoutFareName1
                                    .findViewById(2131625238);
                            TextView txtText1 = (TextView) layoutFareName1
                                    .findViewById(2131625239);
                            imgIcon1.setImageResource(drawable_icon);
                            txtText1.setText((CharSequence) classUpgrade.getBenefits()
                                    .get(index));
                            txtText1.setTextColor(fareColor);
                            layoutUpgradeRemarks.addView(layoutFareName1);

                        }
                    }
                }

            }


            // With no returnUpgradeFare, previousFareClass falls back to the current class. A
            // class-1 fare whose own record has benefits therefore still gets the panel.
            if (selectedFlight.getReturnFare().getFareClass() < 2) {
                int previousFareClass;
                if(selectedFlight.returnUpgradeFare != null) {
                    previousFareClass = selectedFlight.returnUpgradeFare.getFareClass();
                } else {
                    previousFareClass = selectedFlight.getReturnFare().getFareClass();
                }
                FareClassUpgrade upgradeClass = localizer.getFareClassUpgrade(previousFareClass);

                if(previousFareClass!= 0
                        && upgradeClass.getBenefits()!=null && upgradeClass.getBenefits().size()>0 ){

                    // Here previousFare is the plain price (action 0) and currentFare the upgraded
                    // one (action 1). Example at rate 1: 100 and 130 give "+30.00", 100 and 80
                    // give "-20.00", and equal prices keep "0.00".
                    double previousFare=selectedFlight.getReturnPrice(0);
                    double currentFare=selectedFlight.getReturnPrice(1);
                    String diff="0.00";
                    if(currentFare>previousFare){
                        diff="+"+String.format("%.2f", Double.valueOf(searchInfo.getCurrencyRate()*(currentFare-previousFare)));
                    }else if(currentFare!=previousFare){
                        diff="-"+String.format("%.2f", Double.valueOf(searchInfo.getCurrencyRate()*(previousFare-currentFare)));
                    }
                    LogHelper.debug("Cost  = "+diff);
                    UpgradeFlightAdapter upgradeAdapter = new UpgradeFlightAdapter(getActivity(),
                            query.id(2131624525).getView(),upgradeClass,diff,searchInfo.getCurrency(),selectedFlight,false);
                    query.id(2131624525).getExpandableListView()
                            .setAdapter(upgradeAdapter);
                    if(previousFareClass == 2){
                        ((AQuery)query.id(2131624525)).background(2130837663);
                    }
                    else if(previousFareClass==1){
                        ((AQuery)query.id(2131624525)).background(2130837668);
                    }

                    query.id(2131624525)
                            .getExpandableListView()
                            .setOnGroupClickListener(
                                    new ExpandableListView.OnGroupClickListener() {

                                        @Override
                                        public boolean onGroupClick(
                                                ExpandableListView parent,
                                                View v, int groupPosition,
                                                long childPosition) {


                                            // Without a return upgrade, the click is consumed and
                                            // nothing changes.
                                            if(selectedFlight.getReturnUpgrade()==null)
                                                return true;

                                            UpgradeFlightAdapter upgradeAdapter = (UpgradeFlightAdapter) query
                                                    .id(2131624525)
                                                    .getExpandableListView()
                                                    .getExpandableListAdapter();
                                            // Flips the adapter flag and selectedFlight's return
                                            // upgrade together and reprices with action 1 or 0.
                                            // Unlike the depart side, the group is not expanded or
                                            // collapsed here.
                                            if (upgradeAdapter.upgraded) {
                                                upgradeAdapter.upgraded = false;
                                                selectedFlight.setReturnUpgraded(false);
                                                updateReturnPrice(0);

                                            } else {
                                                upgradeAdapter.upgraded = true;
                                                selectedFlight.setReturnUpgraded(true);
                                                updateReturnPrice(1);

                                            }

                                            if (upgradeAdapter.upgraded) {
                                                ValuePackAdapter valuePackAdapter = (ValuePackAdapter) query
                                                        .id(2131624524)
                                                        .getListView()
                                                        .getAdapter();
                                                // Turning the upgrade on clears the return value
                                                // pack whenever its adapter exists, whether or not
                                                // the pack was selected.
                                                if (valuePackAdapter != null) {
                                                    valuePackAdapter.selected = false;
                                                    selectedFlight
                                                            .setReturnValuePackSelected(false);

                                                    valuePackAdapter
                                                            .notifyDataSetChanged();
                                                }
                                            }
                                            upgradeAdapter
                                                    .notifyDataSetChanged();

                                            return false;
                                        }

                                    });
                }else{
                    ((AQuery)query.id(2131624525)).gone();
                }
            } else {
                ((AQuery)query.id(2131624525)).gone();
            }


            LayoutInflater vi = (LayoutInflater) this.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout journeyLayout=(LinearLayout) query.id(2131624521).getView();
            if(journeyLayout!=null)
                journeyLayout.removeAllViews();

            // Rows follow the depart rules for legs, stops and the first-row connector.
            List<SegmentModel> segmentList = selectedFlight.returnJourney.getSegments();
            HashMap<String,StationModel> stationCache=searchInfo.getStationCache();
            for (int index = 0; index < segmentList.size(); index++) {
                SegmentModel segmentDetails = segmentList.get(index);

                StationModel stationFrom = new StationModel();
                StationModel stationTo = new StationModel();
                List legs = segmentDetails.getLegs();
                if (legs != null && legs.size() > 0) {
                    for (int i = 0; i < legs.size(); i++) {
                        SegmentLegs leg = (SegmentLegs) legs.get(i);
                        if (segmentDetails.getStopCount() == 0) {

                            View rowView = createLegView(leg, stationCache,i==0 && index==0);
                            journeyLayout.addView(rowView);
                        } else {
                            View rowView = vi.inflate(
                                    2130903223, null);

                            View top = rowView
                                    .findViewById(2131625055);

                            TextView txtFromStation = (TextView) rowView
                                    .findViewById(2131625161);
                            TextView txtFromStationName = (TextView) rowView
                                    .findViewById(2131625160);
                            TextView txtToStation = (TextView) rowView
                                    .findViewById(2131625164);
                            TextView txtToStationName = (TextView) rowView
                                    .findViewById(2131625163);
                            TextView txtJourneyDate = (TextView) rowView
                                    .findViewById(2131625165);

                            if(stationCache.containsKey(leg.getOrigin())){
                                stationFrom=stationCache.get(leg.getOrigin());
                            }else {
                                stationFrom = bookingInfo
                                        .getStation(leg.getOrigin());
                            }

                            if(stationCache.containsKey(leg.getDestination())){
                                stationTo=stationCache.get(leg.getDestination());
                            }else {
                                stationTo = bookingInfo
                                        .getStation(leg.getDestination());
                            }

                            txtFromStation.setText(leg.getOriginName());
                            txtFromStationName.setText(ConstantHelper.formatTime(leg.getStd()));
                            txtToStation.setText(leg.getDestinationName());
                            txtToStationName.setText(ConstantHelper.formatTime(leg.getSta()));

                            if (i == 0 && index == 0) {
                                top.setVisibility(View.GONE);
                            } else {
                                top.setVisibility(View.VISIBLE);
                            }

                            // The zoned pattern is used only when both timezones look present: the
                            // origin string must be longer than four characters and the
                            // destination string longer than three. Otherwise both times are
                            // parsed without a zone. Example: "+0800" and "+0700" pass, while a
                            // null timezone on either side falls back to the unzoned pattern.
                            String journeyDate = (stationFrom.getTimezone()!=null
                                    && stationFrom.getTimezone().length()>4
                                    && stationTo.getTimezone()!=null
                                    && stationTo.getTimezone().length()>3)?
                                    ConstantHelper.getDuration(
                                            leg.getStd() + stationFrom.getTimezone(), leg.getSta()
                                                    + stationTo.getTimezone(), "yyyy-MM-dd'T'HH:mm:ssZ")
                                    : ConstantHelper.getDuration(
                                    leg.getStd(), leg.getSta(), "yyyy-MM-dd'T'HH:mm:ss");

                            txtJourneyDate.setText(journeyDate);

                            journeyLayout.addView(rowView);
                        }
                    }
                } else {
                    View rowView = vi.inflate(
                            2130903209, null);

                    View top = rowView
                            .findViewById(2131625055);
                    TextView txtFromStationName = (TextView) rowView
                            .findViewById(2131625057);
                    TextView txtFromStationCode= (TextView) rowView
                            .findViewById(2131625056);
                    TextView txtToStationName = (TextView) rowView
                            .findViewById(2131625060);
                    TextView txtToStationCode = (TextView) rowView
                            .findViewById(2131625059);
                    TextView txtJourneyDate = (TextView) rowView
                            .findViewById(2131625061);
                    TextView txtFlightCode = (TextView) rowView
                            .findViewById(2131625062);
                    ImageView imgPlane = (ImageView) rowView
                            .findViewById(2131625058);
                    // Unlike the depart rows, an uncached station is fetched from bookingInfo, so
                    // the row shows a station name rather than the raw key.
                    if(stationCache.containsKey(segmentDetails.getOrigin())){
                        stationFrom=stationCache.get(segmentDetails.getOrigin());
                    }else{
                        stationFrom = bookingInfo
                                .getStation(segmentDetails.getOrigin());
                    }

                    if(stationCache.containsKey(segmentDetails.getDestination())){
                        stationTo=stationCache.get(segmentDetails.getDestination());
                    }else{
                        stationTo = bookingInfo
                                .getStation(segmentDetails.getDestination());
                    }
                    txtFromStationName.setText(stationFrom.getName());
                    txtFromStationCode.setText(ConstantHelper.formatTime(segmentDetails.getStd()));
                    txtToStationName.setText(stationTo.getName());
                    txtToStationCode.setText(ConstantHelper.formatTime(segmentDetails.getSta()));


                    String journeyDate = (stationFrom.getTimezone()!=null
                            && stationFrom.getTimezone().length()>4
                            && stationTo.getTimezone()!=null
                            && stationTo.getTimezone().length()>3)?
                            ConstantHelper.getDuration(
                                    segmentDetails.getStd() + stationFrom.getTimezone(),segmentDetails.getSta()
                                            + stationTo.getTimezone(), "yyyy-MM-dd'T'HH:mm:ssZ")
                            :
                            ConstantHelper.getDuration(
                                    segmentDetails.getStd(),segmentDetails.getSta()
                                            ,"yyyy-MM-dd'T'HH:mm:ss");

                    if (index == 0) {
                        top.setVisibility(View.GONE);
                    } else {
                        top.setVisibility(View.VISIBLE);
                    }

                    txtJourneyDate.setText(journeyDate);
                    LogHelper.debug("Flight Code Num "
                            + segmentDetails.getFlightCode());
                    txtFlightCode.setText(segmentDetails
                            .getFlightCode());
                    journeyLayout.addView(rowView);
                }
            }

            // Uses the first and last entries of journeyList with isReturnSummary true, so the
            // return link views and URL are used.
            if(journeyList.get(0).getLocationType()!=0){
                bindLocationLink(journeyList.get(0).getLocationName(),false, true);
            }else if(journeyList.get(journeyList.size()-1).getLocationType()!=0){
                bindLocationLink(journeyList.get(journeyList.size()-1).getLocationName(),true, true);
            }else{
                ((AQuery)query.id(2131624526)).gone();
            }

            if(selectedFlight.returnValuePack!=null) {

                ((AQuery)query.id(2131624524)).visible();
                query.id(2131624524).getView().setBackgroundResource(2130837669);
                ValuePackModel valuePackModel;
                if(searchInfo.isUsMarket()){
                    if(selectedFlight.returnValuePack.is24Hours()){
                        LogHelper.debug("value pack us return");
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
                    }else {

                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
                    }
                }else{
                    LogHelper.debug("value pack return");
                    if(selectedFlight.returnValuePack.is24Hours()){
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
                    }else {
                        valuePackModel=localizer.getValuePack(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
                    }
                }

                selectedFlight.returnValuePack.setValuePackModel(valuePackModel);
                LogHelper.debug("VP Benfit "+(valuePackModel.getBenefit()));
                LogHelper.debug("VP SSR "+(valuePackModel.getSsr()));

                double valuePackCost=selectedFlight.getValuePackPrice(false)*searchInfo.getCurrencyRate();
                ValuePackAdapter valuePackAdapter = new ValuePackAdapter(
                        getActivity(),
                        query
                                .id(2131624524).getView(),
                        selectedFlight.returnValuePack,ConstantHelper.formatPrice(valuePackCost,null),searchInfo.getCurrency());
                query.id(
                        2131624524).getListView()
                        .setAdapter(valuePackAdapter);
                query.id(2131624524)
                        .getListView().setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(
                                    AdapterView<?> parent, View view,
                                    int position, long id) {
                                ValuePackAdapter valuePackAdapter = (ValuePackAdapter) parent
                                        .getAdapter();
                                // Deselecting reprices with action 0 before the flags change.
                                // Selecting reprices with action 2 and clears any return upgrade.
                                if (valuePackAdapter.selected) {
                                    updateReturnPrice(0);
                                    valuePackAdapter.selected = false;
                                    selectedFlight.setReturnValuePackSelected(false);
                                } else {
                                    valuePackAdapter.selected = true;
                                    selectedFlight.setReturnValuePackSelected(true);
                                    updateReturnPrice(2);
                                    UpgradeFlightAdapter upgradeAdapter = (UpgradeFlightAdapter) query
                                            .id(2131624525)
                                            .getExpandableListView()
                                            .getExpandableListAdapter();
                                    if (upgradeAdapter != null) {
                                        upgradeAdapter.upgraded = false;
                                        selectedFlight.setReturnUpgraded(false);
                                        upgradeAdapter
                                                .notifyDataSetChanged();
                                    }
                                }
                                valuePackAdapter.notifyDataSetChanged();
                            }
                        });
            }else{
                ((AQuery) query.id(2131624524)).gone();
            }

        } else {
            ((AQuery) query.id(2131624511)).gone();
        }
        // Reached on both paths, since the method has no early return.
        localizer.close();
    }

    /**
     * Fills three date cells around pos: previous, selected and next. fareLoaded is read from the
     * selected date for the current leg. When it is true and a neighbour has no low fare, that
     * neighbour shows the view passed as txtNoFlightID instead of an amount.
     */
    public void updateDateSelector(int pos, boolean isUserAction) {
        boolean fareLoaded;
        if (!isReturn) {
            fareLoaded = ((FlightSearchModel) searchInfo.getFlightSearchList()
                    .get(pos)).departFareLoaded;
        } else {
            fareLoaded = ((FlightSearchModel) searchInfo.getFlightSearchList()
                    .get(pos)).returnFareLoaded;
        }
        // With no previous date (pos 0), the previous cell's label and amount are blanked.
        if (pos - 1 >= 0 ) {
            ((AQuery) query
                    .id(2131624851))
                    .text(((FlightSearchModel) searchInfo.getFlightSearchList()
                            .get(pos - 1)).getDateLabel(getActivity()));

            // With isUserAction true, a missing fare becomes "0.00", so null can come back only
            // when isUserAction is false or the stored value is "false".
            String preDayLowFare=getLowFareText(pos - 1, isUserAction);
            if(fareLoaded && preDayLowFare==null){
                ((AQuery) query
                        .id(2131624852))
                        .visible();
                ((AQuery) query
                        .id(2131624853))
                        .gone();
            }else{
                setFareText(2131624853, searchInfo.getCurrency(), preDayLowFare, 2131624852);
            }

        } else {

            ((AQuery) query
                    .id(2131624851))
                    .text("");

            ((AQuery) query
                    .id(2131624853))
                    .text(
                            "");
        }

        String selectedDayLowFare=getLowFareText(pos, isUserAction);
        ((AQuery) query
                .id(2131624856))
                .text(((FlightSearchModel) searchInfo.getFlightSearchList()
                        .get(pos))
                        .getDateLabel(getActivity()));

        setFareText(2131624858, searchInfo.getCurrency(), selectedDayLowFare, 2131624857);

        // Past the last date, the next cell is drawn from "0.00", which setFareText treats as
        // zero: the amount is hidden and the other view is shown.
        if (searchInfo.getFlightSearchList().size() > pos + 1 ) {
            ((AQuery) query
                    .id(2131624860))
                    .text(((FlightSearchModel) searchInfo
                            .getFlightSearchList().get(pos + 1))
                            .getDateLabel(getActivity()));

            String afterDayLowFare=getLowFareText(pos + 1, isUserAction);

            if(fareLoaded && afterDayLowFare==null){
                ((AQuery) query
                        .id(2131624861))
                        .visible();
                ((AQuery) query
                        .id(2131624862))
                        .gone();
            }else{
                setFareText(2131624862, searchInfo.getCurrency(), afterDayLowFare, 2131624861);
            }
        } else {

            setFareText(2131624862, searchInfo.getCurrency(), "0.00", 2131624861);
        }
    }

    /**
     * Returns the stored low fare for the current leg at pos, which must lie within the search
     * list. With isUserAction true, a null value becomes "0.00" in both the return value and the
     * FlightSearchModel itself, so later calls also see "0.00". A stored value of "false" is
     * returned as null.
     */
    public String getLowFareText(int pos, boolean isUserAction) {

        String strLowFare;
        LogHelper.debug("Date "
                + ((FlightSearchModel) searchInfo
                .getFlightSearchList().get(pos))
                .getDate());
        LogHelper.debug("LowFare : "
                + ((FlightSearchModel) searchInfo
                .getFlightSearchList().get(pos))
                .getDepartLowFare());
        LogHelper.debug("LowFare : "
                + ((FlightSearchModel) searchInfo
                .getFlightSearchList().get(pos))
                .getReturnLowFare());
        if (isReturn) {
            strLowFare = ((FlightSearchModel) searchInfo
                    .getFlightSearchList().get(pos))
                    .getReturnLowFare();

            if(isUserAction && strLowFare==null){
                ((FlightSearchModel) searchInfo
                        .getFlightSearchList().get(pos))
                        .setReturnLowFare("0.00");
                strLowFare="0.00";
            }

        } else {
            strLowFare = ((FlightSearchModel) searchInfo
                    .getFlightSearchList().get(pos))
                    .getDepartLowFare();

            if(isUserAction && strLowFare==null){
                ((FlightSearchModel) searchInfo
                        .getFlightSearchList().get(pos))
                        .setDepartLowFare("0.00");
                strLowFare="0.00";
            }

        }

        if ("false".equals(strLowFare)) {

            strLowFare = null;

        }


        return strLowFare;
    }

    /**
     * A value containing '.' is parsed and converted: above zero it is shown and the other view
     * hidden, otherwise the amount is made invisible and the other view shown. null hides both
     * views. A value without '.' is shown, then replaced by its converted value. Example: "12.50"
     * at rate 4 shows "50.0" through String.valueOf, and "0.00" shows the other view. A
     * non-numeric value makes Double.parseDouble throw NumberFormatException.
     */
    private void setFareText(int amountTextboxID, String ccy, String lowAmount, int txtNoFlightID) {
        LogHelper.debug("LowFare "+ lowAmount);
        if(lowAmount!=null && lowAmount.contains(".")){
            CustomPriceTextView txtPreDateFare = (CustomPriceTextView) query
                    .id(amountTextboxID).getView();
            txtPreDateFare.setCurrency(ccy);
            double costMethod = Double.parseDouble(lowAmount)*searchInfo.getCurrencyRate();
            if (costMethod > 0) {
                String textValue=String.valueOf(costMethod);
                txtPreDateFare.setText(textValue);
                txtPreDateFare.setVisibility(View.VISIBLE);
                ((AQuery) query.id(txtNoFlightID)).gone();
            } else {
                ((AQuery) query.id(amountTextboxID)).invisible();
                ((AQuery) query
                        .id(txtNoFlightID)).visible();
            }
        }else if(lowAmount ==null){
            ((AQuery) query.id(amountTextboxID)).invisible();
            ((AQuery) query
                    .id(txtNoFlightID)).gone();
        }else if(lowAmount.equalsIgnoreCase("0.00")){
            ((AQuery) query.id(amountTextboxID)).invisible();
            ((AQuery) query
                    .id(txtNoFlightID)).visible();
        }else{
            ((AQuery) query
                    .id(amountTextboxID)).visible().text(lowAmount);

            CustomPriceTextView txtPreDateFare = (CustomPriceTextView) query
                    .id(amountTextboxID).getView();
            txtPreDateFare.setCurrency(ccy);

            txtPreDateFare.setText(String.valueOf(Double.parseDouble(lowAmount)*searchInfo.getCurrencyRate()));
            ((AQuery) query.id(txtNoFlightID)).gone();

        }

    }



    /**
     * Builds the fare pager for type 24 and keeps currentPage, the adapter's currentPage and
     * searchInfo's selected page in step as pages change.
     */
    private void initViewPager() {
        fareViewPager = (ViewPager) query
                .id(2131624490).getView();
        LogHelper.debug("Booking fragment is mmb = "+isManageBooking);
        FarePagerAdapter farePagerAdapter = new FarePagerAdapter(
                getActivity().getSupportFragmentManager(), getActivity(),
                searchInfo, isReturn, departStation, arrivalStation,
                selectedFlight, isOneWay,this,isManageBooking, BookingFragment.this);
        // The adapter's currentPage is set as a public field after construction and before the
        // adapter is attached.
        farePagerAdapter.currentPage=currentPage;
        // Keeps one page on each side of the current one alive.
        fareViewPager.setOffscreenPageLimit(1);
        fareViewPager.setAdapter(farePagerAdapter);
        fareViewPager.setCurrentItem(currentPage);

        fareViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Landing on a disabled date snaps back to currentPage, which fires onPageSelected
                // again for that page.
                if (((FlightSearchModel) searchInfo.getFlightSearchList().get(
                        arg0)).disabled) {
                    fareViewPager.setCurrentItem(currentPage);
                }else {
                    if (currentPage != arg0) {

                        // A real change discards the journey picked on the old date for this leg
                        // and records the new page in searchInfo. It then hides both option views
                        // through onOptionsChanged(false, ...), whose second argument is ignored
                        // when the first is false.
                        selectedFlight.resetJourney(isReturn);
                        currentPage = arg0;

                        searchInfo.setSelectedPage(currentPage,isReturn);
                        onOptionsChanged(false, isReturn ? false : searchInfo.hasChanges());
                        FarePagerAdapter farePagerAdapter = (FarePagerAdapter) fareViewPager.getAdapter();

                        farePagerAdapter.currentPage=currentPage;
                        if(pageHandler==null){
                            pageHandler=new Handler();
                        }
                        // Re-attach the adapter once the page change has settled
                        MyRunnable myRunnable=new MyRunnable();
                        // After 100 ms the same adapter is set again and the pager returns to
                        // arg0. MyRunnable carries the page and adapter captured at this moment.
                        myRunnable.setPending(arg0,farePagerAdapter);
                        pageHandler.postDelayed(myRunnable,100);

                    }
                }
                // Runs for every selection, including the snap-back, with isUserAction false so
                // missing fares are not filled in.
                updateDateSelector(currentPage, false);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Removing the pending setup keeps setupListing from running after destruction.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(setupRunnable);
        }

        super.onDestroy();
    }

    /**
     * The field initializer runs at construction, before onCreateView posts the runnable.
     */
    Runnable setupRunnable = new Runnable() {

        @Override
        public void run() {
            setupListing();
        }
    };

    /**
     * isEditable false hides both option views. With isEditable true, a change shows one view, and
     * no change shows the other view with a label chosen by isManageBooking; neither branch hides
     * the view it does not show. The main menu is refreshed afterwards when MainActivity.instance
     * exists.
     */
    @Override
    public void onOptionsChanged(boolean isEditable, boolean hasChanged) {
        if (isEditable) {
            if (hasChanged) {
                ((AQuery) query
                        .id(2131624489)).visible();
            } else {

                ((AQuery) query
                        .id(2131624488)).visible();
                if(isManageBooking) {
                    ((AQuery) query
                            .id(2131624488)).text(2131165368);
                }else{
                    ((AQuery) query
                            .id(2131624488)).text(2131165463);
                }
            }
        } else {

            ((AQuery) query
                    .id(2131624489)).gone();
            ((AQuery) query
                    .id(2131624488)).gone();

        }
        if (MainActivity.instance != null) {
            MainActivity.instance.refreshMenu(true);
        }

    }

    /**
     * Replaces searchInfo and redraws the date strip with isUserAction true. The pager's position
     * is not changed here.
     */
    @Override
    public void onSearchSelected(SearchInfoModel searchInfo, int currentPageIndex) {
        this.searchInfo = searchInfo;
        updateDateSelector(currentPageIndex, true);
    }

    /**
     * Shows the view that setupViews hides for type 24 and fills it with a fixed string resource.
     */
    @Override
    public void onSearchCleared() {
        ((AQuery) query
                .id(2131624486).visible()).text(2131165451);

    }

    /**
     * Hides that same view again.
     */
    @Override
    public void onBookingConfirmed() {
        ((AQuery) query
                .id(2131624486)).gone();
    }

    /**
     * setPending must be called before the runnable is posted. run() sets the adapter again, which
     * makes the ViewPager rebuild its pages, then moves to the stored page.
     */
    public class MyRunnable implements Runnable{
        private int page;
        private FarePagerAdapter adapter;
        public void setPending(int page,FarePagerAdapter adapter){
            this.adapter=adapter;
            this.page=page;
        }

        @Override
        public void run() {
            fareViewPager.setAdapter(adapter);
            fareViewPager.setCurrentItem(page);
        }
    }

    /**
     * Applies the passenger limits to the count controls. Adults plus children may reach 9: at 9
     * or more, as with 2 adults and 7 children, both increase controls stop responding. The adult
     * decrease control stops at 1 and the child one at 0. Infants can be added only while they
     * number fewer than the adults and fewer than 4.
     */
    public void updateCountControls(){
        if(childCount+adultCount>=9){
            ((AQuery)query.id(2131624381)).clickable(false);
            ((AQuery)query.id(2131624387)).clickable(false);
            ((AQuery)query.id(2131624380)).clickable(true);
            ((AQuery)query.id(2131624382)).image(2130837994);
            ((AQuery)query.id(2131624383)).image(2130837742);
            ((AQuery)query.id(2131624389)).image(2130837994);
        }else{
            ((AQuery)query.id(2131624381)).clickable(true);
            ((AQuery)query.id(2131624387)).clickable(true);
            ((AQuery)query.id(2131624382)).image(2130837993);
            ((AQuery)query.id(2131624389)).image(2130837993);
            if(adultCount<=1){
                ((AQuery)query.id(2131624380)).clickable(false);
                ((AQuery)query.id(2131624383)).image(2130837743);
            }else{
                ((AQuery)query.id(2131624380)).clickable(true);
                ((AQuery)query.id(2131624383)).image(2130837742);
            }

        }

        if(childCount<=0){
            ((AQuery)query.id(2131624388)).clickable(false);
            ((AQuery)query.id(2131624390)).image(2130837743);
        }else {
            ((AQuery)query.id(2131624388)).clickable(true);
            ((AQuery)query.id(2131624390)).image(2130837742);
        }

        if(infantCount<adultCount && infantCount<4){
            ((AQuery)query.id(2131624394)).clickable(true);
            ((AQuery)query.id(2131624396)).image(2130837993);
            if(infantCount<=0){
                ((AQuery)query.id(2131624395)).clickable(false);
                ((AQuery)query.id(2131624397)).image(2130837743);
            }else {
                ((AQuery)query.id(2131624395)).clickable(true);
                ((AQuery)query.id(2131624397)).image(2130837742);
            }
        }else{

            // Only one infant is removed per call, so 4 infants with 2 adults become 3, not 2. The
            // count text is rewritten to match.
            if(infantCount>adultCount){
                infantCount--;
                ((AQuery)query.id(2131624393)).text(""+infantCount);
            }
            ((AQuery)query.id(2131624394)).clickable(false);
            ((AQuery)query.id(2131624395)).clickable(true);
            ((AQuery)query.id(2131624396)).image(2130837994);
            ((AQuery)query.id(2131624397)).image(2130837742);
        }
    }

    /**
     * The previous and next date cells move the pager by one page, but only when the neighbouring
     * date exists, is not disabled and the pager exists.
     */
    public class ListenerDateChange implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Compares against the view ids given listeners in setupListing. The centre cell's id
            // falls to default and only logs.
            switch (v.getId()) {
                case 2131624850:
                    // The index check comes first, so get(current - 1) never runs at index -1.
                    if (fareViewPager != null
                            && fareViewPager.getCurrentItem() > 0
                            && !((FlightSearchModel) searchInfo
                            .getFlightSearchList().get(
                                    fareViewPager.getCurrentItem() - 1)).disabled) {
                        fareViewPager
                                .setCurrentItem(fareViewPager.getCurrentItem() - 1);
                    }
                    break;
                case 2131624859:
                    // setCurrentItem goes through onPageSelected, which resets the journey and
                    // redraws the strip exactly as for a swipe.
                    if (fareViewPager != null
                            && fareViewPager.getCurrentItem() + 1 < searchInfo.getFlightSearchList().size()
                            && !((FlightSearchModel) searchInfo
                            .getFlightSearchList().get(
                                    fareViewPager.getCurrentItem() + 1)).disabled) {
                        fareViewPager
                                .setCurrentItem(fareViewPager.getCurrentItem() + 1);
                    }
                    break;
                default:
                    LogHelper.debug("Today Click");
                    break;
            }

        }



    }

    /**
     * Builds one row for a leg using the fragment's inflater. Names come from the station cache,
     * or the raw key when uncached, in which case the duration uses a blank StationModel's
     * timezone. isFirstLeg hides the connector on the first row.
     */
    public View createLegView(SegmentLegs leg, HashMap<String, StationModel> stationCache, boolean isFirstLeg) {
        StationModel stationFrom= new StationModel();
        StationModel stationTo= new StationModel();
        View rowView = inflater.inflate(
                2130903209, null);


        View top = rowView
                .findViewById(2131625055);
        TextView txtFromStationName = (TextView) rowView
                .findViewById(2131625057);
        TextView txtFromStation = (TextView) rowView
                .findViewById(2131625056);
        String fromKey=leg.getOrigin();
        if(stationCache.containsKey(fromKey)){
            stationFrom=stationCache.get(fromKey);
            txtFromStationName.setText(stationCache.get(fromKey).getName());
        }else
            txtFromStationName.setText(fromKey);

        txtFromStation.setText(ConstantHelper.formatTime(leg
                .getStd()));

        TextView txtToStationName = (TextView) rowView
                .findViewById(2131625060);
        TextView txtToStation = (TextView) rowView
                .findViewById(2131625059);
        String toKey=leg.getDestination();
        if(stationCache.containsKey(toKey)){
            stationTo=stationCache.get(toKey);
            txtToStationName.setText(stationCache.get(toKey).getName());
        }else
            txtToStationName.setText(toKey);

        txtToStation.setText(ConstantHelper.formatTime(leg
                .getSta()));

        TextView txtJourneyDate = (TextView) rowView
                .findViewById(2131625061);
        TextView txtFlightCode = (TextView) rowView
                .findViewById(2131625062);
        ImageView imgPlane = (ImageView) rowView
                .findViewById(2131625058);




        // Same zoned-duration rule as the inline rows, and "-" when either time is missing.
        String journeyDate = leg.getStd() != null && leg.getSta() != null
                ? ConstantHelper.getDuration(
                leg.getStd()
                        + stationFrom.getTimezone(),
                leg.getSta()
                        + stationTo
                        .getTimezone(),
                "yyyy-MM-dd'T'HH:mm:ssZ") : "-";

        if (isFirstLeg) {
            top.setVisibility(View.GONE);
        } else {
            top.setVisibility(View.VISIBLE);
        }

        txtJourneyDate.setText(journeyDate);

        // Unlike the rows for segments with stops, this row shows the leg's flight code.
        txtFlightCode.setText(leg.getFlightCode());
        return rowView;
    }

    /**
     * Reapplies the title and the journey header from the current isReturn and models, the same
     * steps setupListing runs for type 24.
     */
    public void refreshHeader(){
        if (!isReturn)
            ((AQuery) query.id(2131624483)).text(2131165367);
        else
            ((AQuery) query.id(2131624483)).text(2131165634);

        setJourneyHeader();
    }
    /**
     * Runs only for a non-null, non-empty notice; otherwise the view is left alone. A fare notice
     * already stored in searchInfo replaces the argument outright. Otherwise a user search gets
     * the notice formatted into one string resource, and any other search gets a fixed string. The
     * notice view is then shown with the result.
     */
    public void showFareNotice(String fareNotice, boolean isUserSearch){
        if(fareNotice!=null && !fareNotice.isEmpty()){
            String savedNotice=searchInfo.getFareNotice();

            if(savedNotice!=null){
                fareNotice=savedNotice;
            }else {
                if (isUserSearch) {
                    fareNotice=getActivity().getResources().getString(2131165449, fareNotice);
                } else {
                    fareNotice=getActivity().getResources().getString(2131165450);
                }
            }
            ((AQuery) query.id(2131624485).visible()).text(fareNotice);

        }
    }

}
