/*
 * Connects layout resource ids and root-view tags to the binding classes of this module, so that a
 * binding can be built for an inflated view. A static table turns each R.layout id into a small
 * internal number. The single-view getDataBinder switches on that number, checks the root view's
 * tag against the one string each layout expects, and constructs the matching binding class.
 * getLayoutId runs the reverse path, from a tag string back to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. collectDependencies returns the mappers of other modules, and every table is
 * filled once in a static initializer and only read by the methods here.
 */
package com.lannotix.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.databinding.ActivityBriraZoCheckoutBindingImpl;
import com.lannotix.mobile.databinding.ActivityGamesBindingImpl;
import com.lannotix.mobile.databinding.ActivitySplashBindingImpl;
import com.lannotix.mobile.databinding.FragmentAddCardBindingImpl;
import com.lannotix.mobile.databinding.FragmentBookingSearchBindingImpl;
import com.lannotix.mobile.databinding.FragmentCreditAccountBindingImpl;
import com.lannotix.mobile.databinding.FragmentDebugBindingImpl;
import com.lannotix.mobile.databinding.FragmentDeleteCardBindingImpl;
import com.lannotix.mobile.databinding.FragmentEmailActivationBindingImpl;
import com.lannotix.mobile.databinding.FragmentFavouritesBindingImpl;
import com.lannotix.mobile.databinding.FragmentFavouritesTabBindingImpl;
import com.lannotix.mobile.databinding.FragmentForgetPasswordBindingImpl;
import com.lannotix.mobile.databinding.FragmentMyBookingHolderBindingImpl;
import com.lannotix.mobile.databinding.FragmentNewLoginBindingImpl;
import com.lannotix.mobile.databinding.FragmentProfileUpdateBindingImpl;
import com.lannotix.mobile.databinding.FragmentRequestCardDetailsBindingImpl;
import com.lannotix.mobile.databinding.FragmentSearchStateBindingImpl;
import com.lannotix.mobile.databinding.FragmentSettingsListBindingImpl;
import com.lannotix.mobile.databinding.FragmentSignupBindingImpl;
import com.lannotix.mobile.databinding.FragmentUpdateDetailBindingImpl;
import com.lannotix.mobile.databinding.ItemCreditDetailsBindingImpl;
import com.lannotix.mobile.databinding.ItemHomeEmptyViewBindingImpl;
import com.lannotix.mobile.databinding.ItemStateCardviewBindingImpl;
import com.lannotix.mobile.databinding.ItemStateCardviewHeaderBindingImpl;
import com.lannotix.mobile.databinding.LayoutAddCreditCardTextBindingImpl;
import com.lannotix.mobile.databinding.LayoutListCardsBindingImpl;
import com.lannotix.mobile.databinding.MainFragmentBindingImpl;
import com.lannotix.mobile.databinding.SignUpLandingViewpagerBindingImpl;

import app.request.MiscHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one lookup for this module's 28 layouts. An unknown layout id or tag gives
 * null or 0 rather than an exception, while a known layout with a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal numbers for the 28 layouts, running from 1 to 28 without gaps. They start at 1
     * because SparseIntArray.get returns 0 for an absent key, so 0 is left to mean that the layout
     * does not belong here. A new layout needs a number here, an entry in the static block below,
     * a case in getDataBinder and a tag entry in InnerLayoutIdLookup; without the first two it is
     * never found.
     */
    private static final int LAYOUT_ACTIVITYBIGPAYCHECKOUT = 1;

    private static final int LAYOUT_ACTIVITYGAMES = 2;

    private static final int LAYOUT_ACTIVITYSPLASH = 3;

    private static final int LAYOUT_FRAGMENTADDCARD = 4;

    private static final int LAYOUT_FRAGMENTBOOKINGSEARCH = 5;

    private static final int LAYOUT_FRAGMENTCREDITACCOUNT = 6;

    private static final int LAYOUT_FRAGMENTDEBUG = 7;

    private static final int LAYOUT_FRAGMENTDELETECARD = 8;

    private static final int LAYOUT_FRAGMENTEMAILACTIVATION = 9;

    private static final int LAYOUT_FRAGMENTFAVOURITES = 10;

    private static final int LAYOUT_FRAGMENTFAVOURITESTAB = 11;

    private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 12;

    private static final int LAYOUT_FRAGMENTMYBOOKINGHOLDER = 13;

    private static final int LAYOUT_FRAGMENTNEWLOGIN = 14;

    private static final int LAYOUT_FRAGMENTPROFILEUPDATE = 15;

    private static final int LAYOUT_FRAGMENTREQUESTCARDDETAILS = 16;

    private static final int LAYOUT_FRAGMENTSEARCHSTATE = 17;

    private static final int LAYOUT_FRAGMENTSETTINGSLIST = 18;

    private static final int LAYOUT_FRAGMENTSIGNUP = 19;

    private static final int LAYOUT_FRAGMENTUPDATEDETAIL = 20;

    private static final int LAYOUT_ITEMCREDITDETAILS = 21;

    private static final int LAYOUT_ITEMHOMEEMPTYVIEW = 22;

    private static final int LAYOUT_ITEMSTATECARDVIEW = 23;

    private static final int LAYOUT_ITEMSTATECARDVIEWHEADER = 24;

    private static final int LAYOUT_LAYOUTADDCREDITCARDTEXT = 25;

    private static final int LAYOUT_LAYOUTLISTCARDS = 26;

    private static final int LAYOUT_MAINFRAGMENT = 27;

    private static final int LAYOUT_SIGNUPLANDINGVIEWPAGER = 28;

    /**
     * Maps R.layout ids, which are large resource numbers, to the compact numbers above so
     * getDataBinder can switch on them densely. The capacity of 28 equals the number of puts
     * below, so the array does not have to grow while it is filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each put pairs one layout resource with its constant. A layout that has a case in the
        // switch but no put here is never reached, because get then returns 0 and getDataBinder
        // falls through to return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_pay_checkout, LAYOUT_ACTIVITYBIGPAYCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_games, LAYOUT_ACTIVITYGAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_search, LAYOUT_FRAGMENTBOOKINGSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_account, LAYOUT_FRAGMENTCREDITACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_card, LAYOUT_FRAGMENTDELETECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_activation, LAYOUT_FRAGMENTEMAILACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_tab, LAYOUT_FRAGMENTFAVOURITESTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_booking_holder, LAYOUT_FRAGMENTMYBOOKINGHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_login, LAYOUT_FRAGMENTNEWLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_update, LAYOUT_FRAGMENTPROFILEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_card_details, LAYOUT_FRAGMENTREQUESTCARDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_state, LAYOUT_FRAGMENTSEARCHSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_list, LAYOUT_FRAGMENTSETTINGSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_detail, LAYOUT_FRAGMENTUPDATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_details, LAYOUT_ITEMCREDITDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_empty_view, LAYOUT_ITEMHOMEEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_cardview, LAYOUT_ITEMSTATECARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_cardview_header, LAYOUT_ITEMSTATECARDVIEWHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_credit_card_text, LAYOUT_LAYOUTADDCREDITCARDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_cards, LAYOUT_LAYOUTLISTCARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up_landing_viewpager, LAYOUT_SIGNUPLANDINGVIEWPAGER);
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. The id is first narrowed
     * through INTERNAL_LAYOUT_ID_LOOKUP; for a layout of this module the view must carry a tag,
     * and that tag must equal the layout's expected string exactly, or an exception is thrown. For
     * example, R.layout.fragment_debug maps to 7, case LAYOUT_FRAGMENTDEBUG is taken, and only the
     * tag "layout/fragment_debug_0" yields a new FragmentDebugBindingImpl built from component and
     * view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table reads back as 0, fails the test below and goes
        // straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the id is known to belong here, so this method never
            // requires a tag on views from layouts it does not map.
            final Object tag = view.getTag();
            // A missing tag throws a plain RuntimeException, which is distinct from the
            // IllegalArgumentException thrown in the cases for a wrong tag, so the two failures
            // can be told apart.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with String.equals on a literal, so a tag that is not a String,
            // or a String with any other text, fails the test. It then reaches the throw in its
            // own case; no case falls into the next.
            switch (localizedLayoutId) {
                // All 28 cases share this shape: the expected tag is "layout/" plus the layout
                // file name plus "_0", the same strings used as keys in InnerLayoutIdLookup, and
                // the binding class is constructed from the component and the root view.
                case LAYOUT_ACTIVITYBIGPAYCHECKOUT: {
                    if ("layout/activity_big_pay_checkout_0".equals(tag)) {
                        // A new binding object is built on each successful call; nothing is cached
                        // by this mapper.
                        return new ActivityBriraZoCheckoutBindingImpl(component, view);
                    }
                    // The message is produced by MiscHelpers.appendObject from the received tag
                    // and a fixed text naming the layout, so the failure reports which tag was
                    // actually found.
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_big_pay_checkout is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYGAMES: {
                    if ("layout/activity_games_0".equals(tag)) {
                        return new ActivityGamesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_games is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for activity_splash is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTADDCARD: {
                    if ("layout/fragment_add_card_0".equals(tag)) {
                        return new FragmentAddCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_add_card is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTBOOKINGSEARCH: {
                    if ("layout/fragment_booking_search_0".equals(tag)) {
                        return new FragmentBookingSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_booking_search is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTCREDITACCOUNT: {
                    if ("layout/fragment_credit_account_0".equals(tag)) {
                        return new FragmentCreditAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_credit_account is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTDEBUG: {
                    if ("layout/fragment_debug_0".equals(tag)) {
                        return new FragmentDebugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_debug is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTDELETECARD: {
                    if ("layout/fragment_delete_card_0".equals(tag)) {
                        return new FragmentDeleteCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_delete_card is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTEMAILACTIVATION: {
                    if ("layout/fragment_email_activation_0".equals(tag)) {
                        return new FragmentEmailActivationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_email_activation is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTFAVOURITES: {
                    if ("layout/fragment_favourites_0".equals(tag)) {
                        return new FragmentFavouritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_favourites is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTFAVOURITESTAB: {
                    if ("layout/fragment_favourites_tab_0".equals(tag)) {
                        return new FragmentFavouritesTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_favourites_tab is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTFORGETPASSWORD: {
                    if ("layout/fragment_forget_password_0".equals(tag)) {
                        return new FragmentForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_forget_password is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTMYBOOKINGHOLDER: {
                    if ("layout/fragment_my_booking_holder_0".equals(tag)) {
                        return new FragmentMyBookingHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_my_booking_holder is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTNEWLOGIN: {
                    if ("layout/fragment_new_login_0".equals(tag)) {
                        return new FragmentNewLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_new_login is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTPROFILEUPDATE: {
                    if ("layout/fragment_profile_update_0".equals(tag)) {
                        return new FragmentProfileUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_profile_update is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTREQUESTCARDDETAILS: {
                    if ("layout/fragment_request_card_details_0".equals(tag)) {
                        return new FragmentRequestCardDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_request_card_details is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTSEARCHSTATE: {
                    if ("layout/fragment_search_state_0".equals(tag)) {
                        return new FragmentSearchStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_search_state is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTSETTINGSLIST: {
                    if ("layout/fragment_settings_list_0".equals(tag)) {
                        return new FragmentSettingsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_settings_list is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTSIGNUP: {
                    if ("layout/fragment_signup_0".equals(tag)) {
                        return new FragmentSignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_signup is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTUPDATEDETAIL: {
                    if ("layout/fragment_update_detail_0".equals(tag)) {
                        return new FragmentUpdateDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for fragment_update_detail is invalid. Received: "));
                }
                case LAYOUT_ITEMCREDITDETAILS: {
                    if ("layout/item_credit_details_0".equals(tag)) {
                        return new ItemCreditDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_credit_details is invalid. Received: "));
                }
                case LAYOUT_ITEMHOMEEMPTYVIEW: {
                    if ("layout/item_home_empty_view_0".equals(tag)) {
                        return new ItemHomeEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_home_empty_view is invalid. Received: "));
                }
                case LAYOUT_ITEMSTATECARDVIEW: {
                    if ("layout/item_state_cardview_0".equals(tag)) {
                        return new ItemStateCardviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_state_cardview is invalid. Received: "));
                }
                case LAYOUT_ITEMSTATECARDVIEWHEADER: {
                    if ("layout/item_state_cardview_header_0".equals(tag)) {
                        return new ItemStateCardviewHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for item_state_cardview_header is invalid. Received: "));
                }
                case LAYOUT_LAYOUTADDCREDITCARDTEXT: {
                    if ("layout/layout_add_credit_card_text_0".equals(tag)) {
                        return new LayoutAddCreditCardTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_add_credit_card_text is invalid. Received: "));
                }
                case LAYOUT_LAYOUTLISTCARDS: {
                    if ("layout/layout_list_cards_0".equals(tag)) {
                        return new LayoutListCardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for layout_list_cards is invalid. Received: "));
                }
                case LAYOUT_MAINFRAGMENT: {
                    if ("layout/main_fragment_0".equals(tag)) {
                        return new MainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for main_fragment is invalid. Received: "));
                }
                // The last internal number is 28. A switch value with no matching case would leave
                // the switch and reach return null instead of throwing.
                case LAYOUT_SIGNUPLANDINGVIEWPAGER: {
                    if ("layout/sign_up_landing_viewpager_0".equals(tag)) {
                        return new SignUpLandingViewpagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.appendObject(tag, "The tag for sign_up_landing_viewpager is invalid. Received: "));
                }
            }
        }
        // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. The null result tells the
        // caller that this mapper has no binding for the id.
        return null;
    }

    /**
     * Variant for a layout whose root is given as several views. A null or empty array returns
     * null at once, which also keeps views[0] from throwing ArrayIndexOutOfBoundsException. For a
     * layout of this module it still requires a tag on the first view, but it has no case that
     * builds a binding, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same narrowing as the single-view method. An unknown id returns null without
        // any view being touched.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets here returns null, whether the id is unknown or is known and
        // tagged.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id. A null tag returns 0 before the map
     * is touched, and a tag with no entry also returns 0, so callers see 0 as unknown in both
     * cases. For example, "layout/activity_games_0" returns R.layout.activity_games, while
     * "layout/activity_games_1" returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading sKeys from the nested holder runs that holder's static initializer on the first
        // call, so the tag table is built only when a tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids the NullPointerException that unboxing a missing Integer would
        // throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 76 give a name;
     * for instance 76 gives "viewModel" and 1 gives "action". Any other id gives null, because
     * SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on each call, holding the mappers of other modules, the androidx base
     * adapters mapper and the Epoxy data binding mapper. Each call also constructs a new instance
     * of every mapper, so keeping the returned list avoids repeating that work. The capacity of 25
     * equals the 25 adds below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
        // The list order is the order in which the adds run, with the androidx base adapters
        // mapper first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lannotix.account.DataBinderMapperImpl());
        result.add(new com.lannotix.ads.DataBinderMapperImpl());
        result.add(new com.lannotix.bigrewards.zenlaLinHistory.DataBinderMapperImpl());
        result.add(new com.lannotix.chat.DataBinderMapperImpl());
        result.add(new com.lannotix.core.DataBinderMapperImpl());
        result.add(new com.lannotix.faces.DataBinderMapperImpl());
        result.add(new com.lannotix.featurediscovery.DataBinderMapperImpl());
        result.add(new com.lannotix.genericcountrylisting.DataBinderMapperImpl());
        result.add(new com.lannotix.gift.DataBinderMapperImpl());
        result.add(new com.lannotix.hms.DataBinderMapperImpl());
        result.add(new com.lannotix.homepage.DataBinderMapperImpl());
        result.add(new com.lannotix.inappfeedback.DataBinderMapperImpl());
        result.add(new com.lannotix.miniapps.DataBinderMapperImpl());
        result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
        result.add(new com.lannotix.postbooking.DataBinderMapperImpl());
        result.add(new com.lannotix.galmero.DataBinderMapperImpl());
        result.add(new com.lannotix.rn.DataBinderMapperImpl());
        result.add(new com.lannotix.scanner.DataBinderMapperImpl());
        result.add(new com.lannotix.settings.DataBinderMapperImpl());
        result.add(new com.lannotix.sso.DataBinderMapperImpl());
        result.add(new com.lannotix.universalsearch.DataBinderMapperImpl());
        result.add(new com.lannotix.teltezo.DataBinderMapperImpl());
        result.add(new com.lannotix.wallet.DataBinderMapperImpl());
        // The Epoxy mapper is the only entry whose package lies outside this app's own namespace,
        // and it is added last.
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the table from binding variable ids to their names. It is abstract and has only static
     * members, so it serves as a holder and is never instantiated. Its initializer runs the first
     * time sKeys is read, which happens in convertBrIdToString.
     */
    public abstract static class InnerBrLookup {
        /**
         * Holds 77 entries, ids 0 through 76 with no gaps, so the capacity of 77 fits exactly and
         * no growth happens while the block below runs.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(77);

        static {
            // Id 0 is named "_all", the name that stands for the whole set of binding variables
            // rather than any single one.
            sKeys.put(0, "_all");
            sKeys.put(1, "action");
            sKeys.put(2, "actionIcon");
            sKeys.put(3, "adapter");
            sKeys.put(4, "address");
            sKeys.put(5, "banner");
            sKeys.put(6, "chatCoverUrl");
            sKeys.put(7, "chatInputLayoutStatus");
            sKeys.put(8, "contact");
            sKeys.put(9, "currentStep");
            sKeys.put(10, "description");
            sKeys.put(11, "displayAsAdmin");
            sKeys.put(12, "displayName");
            sKeys.put(13, "email");
            sKeys.put(14, "errorImageId");
            sKeys.put(15, "errorSubTitle");
            sKeys.put(16, "errorTitle");
            sKeys.put(17, "extraLabel");
            sKeys.put(18, "firstName");
            sKeys.put(19, "form");
            sKeys.put(20, "formStatus");
            sKeys.put(21, "game");
            sKeys.put(22, "groupChannel");
            sKeys.put(23, "isBirthdayToday");
            sKeys.put(24, "isDevBuild");
            sKeys.put(25, "isProdDebug");
            sKeys.put(26, "isStagingServer");
            sKeys.put(27, "isUpdate");
            sKeys.put(28, "issuingCountryClickListener");
            sKeys.put(29, "label");
            sKeys.put(30, "lastMessageDate");
            sKeys.put(31, "lastName");
            sKeys.put(32, "member");
            sKeys.put(33, "message");
            sKeys.put(34, "mobilePhoneTextWatcher");
            sKeys.put(35, "model");
            sKeys.put(36, "nationality");
            sKeys.put(37, "onChannelClicked");
            sKeys.put(38, "onChannelsClicked");
            sKeys.put(39, "onChatClicked");
            sKeys.put(40, "onChoosePresetClicked");
            sKeys.put(41, "onCloseClicked");
            sKeys.put(42, "onCloseClickedListener");
            sKeys.put(43, "onCommunitiesClicked");
            sKeys.put(44, "onConversationClicked");
            sKeys.put(45, "onDeletePhotoClicked");
            sKeys.put(46, "onFollowClicked");
            sKeys.put(47, "onFriendsClicked");
            sKeys.put(48, "onGameClicked");
            sKeys.put(49, "onGiftBannerClicked");
            sKeys.put(50, "onJoinClicked");
            sKeys.put(51, "onJoinClickedListener");
            sKeys.put(52, "onJoinedCommunityClicked");
            sKeys.put(53, "onLoginClicked");
            sKeys.put(54, "onMessageRequestClicked");
            sKeys.put(55, "onMoreClicked");
            sKeys.put(56, "onObreLiaClicked");
            sKeys.put(57, "onRefreshClickedListener");
            sKeys.put(58, "onReloadClickedListener");
            sKeys.put(59, "onSearchClicked");
            sKeys.put(60, "onSelectImageClicked");
            sKeys.put(61, "onSendClickedListener");
            sKeys.put(62, "onUploadClicked");
            sKeys.put(63, "onUserClicked");
            sKeys.put(64, "purpose");
            sKeys.put(65, "retryClickListener");
            sKeys.put(66, "setGroupEnabled");
            sKeys.put(67, "showEmptyAppContacts");
            sKeys.put(68, "showGroupNameErrorIcon");
            sKeys.put(69, "status");
            sKeys.put(70, "stickyDateStatus");
            sKeys.put(71, "subTitle");
            sKeys.put(72, "title");
            sKeys.put(73, "solleBexForm");
            sKeys.put(74, "user");
            sKeys.put(75, "value");
            sKeys.put(76, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup it is abstract,
     * holds only statics and is initialized on first use.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * The keys are the exact tag strings that getDataBinder compares against, so the two must
         * be changed together. With HashMap's default load factor of 0.75, a requested capacity of
         * 28 becomes a table of 32 with a threshold of 24, so the 28 puts cause one resize to 64.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // Each value is the R.layout id of the layout named in its key, the same ids used as
            // keys of INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore resolves to an id that
            // getDataBinder accepts, and passing that id back with a view carrying the same tag
            // builds the binding.
            sKeys.put("layout/activity_big_pay_checkout_0", R.layout.activity_big_pay_checkout);
            sKeys.put("layout/activity_games_0", R.layout.activity_games);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
            sKeys.put("layout/fragment_booking_search_0", R.layout.fragment_booking_search);
            sKeys.put("layout/fragment_credit_account_0", R.layout.fragment_credit_account);
            sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
            sKeys.put("layout/fragment_delete_card_0", R.layout.fragment_delete_card);
            sKeys.put("layout/fragment_email_activation_0", R.layout.fragment_email_activation);
            sKeys.put("layout/fragment_favourites_0", R.layout.fragment_favourites);
            sKeys.put("layout/fragment_favourites_tab_0", R.layout.fragment_favourites_tab);
            sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
            sKeys.put("layout/fragment_my_booking_holder_0", R.layout.fragment_my_booking_holder);
            sKeys.put("layout/fragment_new_login_0", R.layout.fragment_new_login);
            sKeys.put("layout/fragment_profile_update_0", R.layout.fragment_profile_update);
            sKeys.put("layout/fragment_request_card_details_0", R.layout.fragment_request_card_details);
            sKeys.put("layout/fragment_search_state_0", R.layout.fragment_search_state);
            sKeys.put("layout/fragment_settings_list_0", R.layout.fragment_settings_list);
            sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
            sKeys.put("layout/fragment_update_detail_0", R.layout.fragment_update_detail);
            sKeys.put("layout/item_credit_details_0", R.layout.item_credit_details);
            sKeys.put("layout/item_home_empty_view_0", R.layout.item_home_empty_view);
            sKeys.put("layout/item_state_cardview_0", R.layout.item_state_cardview);
            sKeys.put("layout/item_state_cardview_header_0", R.layout.item_state_cardview_header);
            sKeys.put("layout/layout_add_credit_card_text_0", R.layout.layout_add_credit_card_text);
            sKeys.put("layout/layout_list_cards_0", R.layout.layout_list_cards);
            sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
            sKeys.put("layout/sign_up_landing_viewpager_0", R.layout.sign_up_landing_viewpager);
        }
    }
}
