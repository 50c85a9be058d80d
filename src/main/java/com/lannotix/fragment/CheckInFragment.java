/*
 * Shows one of three check-in screens, chosen by an integer mode: a passenger list for 8, a web
 * page of terms for 21, and a booking lookup form otherwise. newInstance stores the mode and an
 * optional booking in the arguments bundle, and onCreate reads them back from it. On the form, a
 * booking prefills two fields. A clickable span leads to manage-flight or to login, depending on a
 * saved login flag. A layout listener hides the next button while the keyboard is up. On the terms
 * page, two inner clients drive a progress bar and reveal the start button once loading settles.
 */
package com.lannotix.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.dialog.Bubble;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.LoginActivity;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class CheckInFragment extends Fragment {

    int mode;
    BookingInfoModel booking;


    /**
     * No booking key is stored, so onCreate reads a null booking and the form stays empty.
     */
    public static CheckInFragment newInstance(int mode){
        CheckInFragment frag = new CheckInFragment();
        frag.mode = mode;
        frag.booking = null;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        frag.setArguments(args);
        return frag;
    }


    /**
     * The booking also goes into the arguments, so it is restored when the system rebuilds the
     * fragment.
     */
    public static CheckInFragment newInstance(int mode, BookingInfoModel bookingInfoModel){
        CheckInFragment frag = new CheckInFragment();
        frag.mode = mode;
        frag.booking = bookingInfoModel;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putSerializable("booking", bookingInfoModel);
        frag.setArguments(args);
        return frag;
    }

    SharedPreferences prefs;
    AQuery aq;
    ToolTipRelativeLayout tooltipLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlast the system recreating this fragment, where the fields do not.
        mode = getArguments().getInt("mode");
        // Null when the one-argument newInstance was used.
        booking = (BookingInfoModel) getArguments().getSerializable("booking");
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        RelativeLayout current;

        // Mode 0 is MODE_PRIVATE; these prefs are read later for the IS_LOGIN flag.
        prefs = getActivity().getSharedPreferences("AIRASIAAPP", 0);

        // The layout picked here decides which view ids exist below, so the second mode check must
        // follow the same branches.
        if(mode == 8){
            LogHelper.e("Check in");
            current = (RelativeLayout) inflater.inflate(R.layout.fragment_check_in, null);
            GTMHolder.sendScreenName(getActivity(), "Check-in Passenger List");
        }else{
            if(mode == 21){
                current = (RelativeLayout) inflater.inflate(R.layout.fragment_check_in_term_info, null);
                GTMHolder.sendScreenName(getActivity(), "Check-in Terms");
            }else{
                current = (RelativeLayout) inflater.inflate(R.layout.fragment_check_in_term, null);
                GTMHolder.sendScreenName(getActivity(), "Check-in - UnLogin");
            }
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        aq = new AQuery(current);

        if(mode == 8){
            aq.id(2131624469).getView().setBackgroundColor(getActivity().getResources().getColor(R.color.yellot_pop_background));
        }else {
            if(mode == 21){
                // Both clients are set before loadUrl so they see the first page's start, progress
                // and finish.
                aq.id(R.id.mainCheckinTermInfo).getWebView().setWebChromeClient(new CustomWebChromeClient());
                aq.id(R.id.mainCheckinTermInfo).getWebView().setWebViewClient(new CustomWebClient());
                aq.id(R.id.mainCheckinTermInfo).getWebView().loadUrl(ConstantHolder.getWebViewUrl(3, ConstantHelper.getLanguageCode(getActivity(), null)));

                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setAppCacheEnabled(false);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setBlockNetworkImage(true);//true to prevent loading images from the network
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setLoadsImagesAutomatically(true);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setGeolocationEnabled(false);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setNeedInitialFocus(false);
                aq.id(R.id.mainCheckinTermInfo).getWebView().getSettings().setSaveFormData(false);
            }else if (mode != 23) {
                tooltipLayout = (ToolTipRelativeLayout) aq.id(R.id.tooltipframelayout).getView();
                aq.id(R.id.imgVerificationCode).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bubble is placed at the button's on-screen x and y, read at click
                        // time so scrolling is taken into account.
                        Bubble checkinInfo = new Bubble(MainActivity.instance);
                        int[] location = new int[2];
                        aq.id(R.id.imgVerificationCode).getButton().getLocationOnScreen(location);
                        checkinInfo.showContent(inflater.inflate(R.layout.bubble_checkin_info, null), location[0], location[1], getString(R.string.where_is_booking_code));
                    }
                });

                // The visible text and the tag are set separately; the tag carries the code.
                aq.id(R.id.spinnerDepartingFrom).getButton().setText("Kuala Lumpur (KUL)");
                aq.id(R.id.spinnerDepartingFrom).getButton().setTag("KUL");

                if (booking != null) {
                    if (booking.getBookingNumber() != null)
                        aq.id(R.id.edittxtBookingRef).text(booking.getBookingNumber());

                    // Only the first passenger's last name is used, cast to MemberInfoModel.
                    if (booking.getPassengers() != null && !booking.getPassengers().isEmpty()) {
                        if (booking.getPassengers().get(0) != null) {
                            aq.id(R.id.edittxtLastName).text(((MemberInfoModel) booking.getPassengers().get(0)).getLastName());
                        }
                    }
                }
                setupTermsText();

                // Runs on every layout pass. Example: a root height of 2000 with a visible bottom
                // of 1200 gives 800, above 300 (15%), so the button is hidden until the keyboard
                // closes.
                aq.id(R.id.scrollview).getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = aq.id(R.id.scrollview).getView();
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);

                        int screenHeight = view.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) {
                            aq.id(R.id.btnNextForMainCheckin2).gone();
                        } else {
                            aq.id(R.id.btnNextForMainCheckin2).visible();
                        }
                    }
                });

            }
        }
        return current;
    }

    /**
     * When logged in, it opens manage-flight through MainActivity, so the host must be a
     * MainActivity. Otherwise it starts LoginActivity with frag_type 1 and frag_id 8 under request
     * code 23.
     */
    ClickableSpan loginSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Clearing focus, selection and highlight stops the tapped text from staying
            // highlighted.
            widget.setFocusable(false);
            widget.setSelected(false);
            widget.setActivated(false);
            ((TextView) widget).setHighlightColor(getActivity().getResources().getColor(android.R.color.transparent));

            if(prefs.getBoolean("IS_LOGIN", false)) {
                //go to manage flight
                ((MainActivity) getActivity()).showManageFlight();
            }else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                Bundle b = new Bundle();
                b.putInt("frag_type", 1);
                b.putInt("frag_id", 8);
                intent.putExtras(b);
                // Launching through MainActivity.instance makes the result go to that activity;
                // without it, the result goes to this fragment.
                if (MainActivity.instance != null) {
                    MainActivity.instance.startActivityForResult(intent, 23);
                } else {
                    startActivityForResult(intent, 23);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

        }
    };

    /**
     * Makes the tail of the terms string clickable. The tail length depends on the language: for
     * the default, a 60-character string gives start 49, so the last 11 characters form the link.
     * When logged in, a different string is used and all of it becomes the link.
     */
    public void setupTermsText(){
        aq.id(R.id.checkinTermsText);
        String string = getResources().getString(R.string.checkin_terms);
        int length = string.length();
        int start;

        switch (ConstantHelper.getLanguageCode(getActivity(), null)){
            case "ms-MY":
                start = length - 19;
                break;
            case "zh-CN":
                start = length - 5;
                break;
            case "zh-TW":
                start = length - 6;
                break;
            case "zh-HK":
                start = length - 6;
                break;
            case "en-TT":
                start = length - 15;
                break;
            case "ja-JP":
                start = length - 13;
                break;
            case "ko-KR":
                start = length - 7;
                break;
            case "id-ID":
                start = length - 15;
                break;
            default:
                start = length - 11;
                break;
        }

        // This check comes after the switch, so the logged-in string replaces both the text and
        // the span range.
        if(prefs.getBoolean("IS_LOGIN", false)){
            string = getResources().getString(R.string.checkin_terms_logged);
            length = string.length();
            start = 0;
        }

        SpannableString loginButton = new SpannableString(string);
        // Exclusive on both ends, so text inserted at the edges does not extend the link.
        loginButton.setSpan(loginSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        aq.id(R.id.checkinTermsText).text(loginButton);

        // Without LinkMovementMethod the span is drawn but gets no clicks.
        aq.id(R.id.checkinTermsText).getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * loaded and redirected together tell a real finish from a page that was replaced before it
     * finished, so the start button shows only after a settled load.
     */
    private class CustomWebClient extends WebViewClient {
        boolean loaded = true;
        boolean redirected = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A new URL requested while the current page is still loading counts as a redirect.
            // The URL is loaded in this same view, and returning true stops the default handling.
            if(!loaded) redirected = true;
            loaded = false;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            LogHelper.e("ssl error " + error.toString());
            ConstantHelper.handleSslError(view, handler, error);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);
            loaded = false;
            LogHelper.e("PAGE LOADING NOW");
            // The start button stays hidden from each page start until a settled finish.
            aq.id(R.id.btnStartChecking).getButton().setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url){
            // Trace: page A starts (loaded false), then redirects to B (redirected true). A
            // finishes, so redirected is reset and the button stays hidden. B finishes, so loaded
            // becomes true and the button shows.
            if(!redirected) {
                loaded = true;
            }

            if(loaded && !redirected) {
                LogHelper.e("HAS LOADED PAGE");
                aq.id(R.id.btnStartChecking).getButton().setVisibility(View.VISIBLE);
            }else{
                redirected = false;
            }
        }
    }

    /**
     * Shows the bar again when a load below 100 begins after it was hidden. It sets the progress
     * on each update and hides the bar at 100. The null check covers layouts without a progress
     * bar.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(aq.id(R.id.progressBar).getView() != null){
                if(newProgress < 100 && aq.id(R.id.progressBar).getView().getVisibility() == View.GONE){
                    aq.id(R.id.progressBar).visible();
                }

                aq.id(R.id.progressBar).progress(newProgress);

                if(newProgress == 100){
                    aq.id(R.id.progressBar).gone();
                }
            }
        }
    }
}
