/*
 * Hosts a full-screen WebView that walks the user through a provider page for one of several
 * wallet flows: top-up, direct spending, pre-auth, MyInfo, or card binding, which is the fallback.
 * The mode read from the intent decides which WalletCoreManager redirect flag, which flags
 * singleton and which service each step uses. WebViewLoader callbacks drive the flow: a load whose
 * URL holds the start URL marks the redirect as started, and a finished load whose URL holds the
 * response or cancel URL starts a status check. A failed load, the cancel button, the back key, or
 * a return after more than ten minutes in the background also end in a status check. onCreate must
 * run its steps in order: container, WebView, intent extras, mode-based resets, settings, then the
 * load.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Calendar;

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WebViewMode;
import my.com.elnefen.SSMobileWalletCore.common.WalletCoreManager;
import my.com.elnefen.SSMobileWalletSDK.engine.flow.state.DefaultFlags;
import my.com.elnefen.SSMobileWalletSDK.engine.flow.state.DirectSpendingFlags;
import my.com.elnefen.SSMobileWalletSDK.engine.flow.state.MyInfoFlags;
import my.com.elnefen.SSMobileWalletSDK.engine.flow.state.PreAuthFlags;
import my.com.elnefen.SSMobileWalletSDK.engine.flow.state.TopUpFlags;
import my.com.elnefen.SSMobileWalletSDK.business.service.BindCardService;
import my.com.elnefen.SSMobileWalletSDK.business.service.MyInfoService;
import my.com.elnefen.SSMobileWalletSDK.business.service.PreAuthService;
import my.com.elnefen.SSMobileWalletSDK.business.service.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.business.service.SpendingService;
import my.com.elnefen.SSMobileWalletSDK.business.service.TopUpService;
import my.com.elnefen.SSMobileWalletSDK.common.internal.Logger2;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.webview.WebViewHandlerListener;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.webview.WebViewLoader;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO;

/**
 * Each mode-based chain in this class compares webViewMode in the same order and ends in a plain
 * else, so any mode not named there, including null, takes the bind-card branch.
 */
public class WalletSdkTopUpWebViewActivity extends SSCustomUIAppBaseActivity  implements WebViewHandlerListener {
    /**
     * Assigned from the layout in onCreate before createWebView runs, because createWebView adds
     * the new WebView to this container.
     */
    RelativeLayout webViewContainer;
    private WebView webView;
    private SSDesignVO designVo;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it, and
     * the callbacks below call through it rather than through ownWebViewLoader.
     */
    private static WebViewLoader webViewLoader;

    private String webViewData;
    private String baseUrl;
    private String selectedCardId;
    /**
     * Stays 0 until the first onPause; isEnterBackgroundTimestampExceeded reads 0 as never having
     * gone to the background.
     */
    private long backgroundTimestamp;
    /**
     * Read once in onCreate and not refreshed; every request method skips its service call while
     * this is null.
     */
    private String transactionRequestId;
    private String startLoadUrl;
    private String responseUrl;
    private String cancelUrl;
    private String myInfoResponseUrl;
    /**
     * False until btnCancelOnClicked sets it, and passed unchanged to every service call, so only
     * checks started by the cancel path carry true.
     */
    private boolean cancelled;
    /**
     * Remembers the loader this instance created, so onDestroy can tell whether the static loader
     * still belongs to it or has been replaced by a newer instance.
     */
    private WebViewLoader ownWebViewLoader;

    /**
     * Left null when the intent carries no "Webview_Mode" extra; null then falls to the last else
     * of every mode chain.
     */
    private SSMobileWalletCoreEnumType.WebViewMode webViewMode;

    private TopUpService topUpService;
    private SpendingService spendingService;
    private BindCardService bindCardService;
    private PreAuthService preAuthService;
    private MyInfoService myInfoService;

    private static final String LOG_TAG  = "WalletSdkTopUpWebViewActivity :: ";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_topup_webview,false);

        this.webViewContainer = this.findViewById(R.id.ss_mobile_top_up_webview_layout);

        // Must come after webViewContainer is found, because createWebView adds the WebView to
        // that container.
        createWebView();

        // Must come before applyToolbarDesign, which reads designVo, and before any mode branch,
        // since webViewMode is set here.
        readIntentExtras();

        applyToolbarDesign();

        // Only one try block, so if any getter throws SSError the fields after it stay null; the
        // load callbacks test each URL for null before matching, so an unread URL never matches.
        try {
            responseUrl = WalletCoreManager.getInstance().getResponseUrl();
            cancelUrl = WalletCoreManager.getInstance().getCancelUrl();
            startLoadUrl = WalletCoreManager.getInstance().getStartLoadUrl();
            myInfoResponseUrl = WalletCoreManager.getInstance().getMyInfoResponseUrl();
            // Clears the redirect-started flag for the current mode; webViewHandlerDidStartLoad
            // sets it to true again once a page from the start URL begins to load.
            if (webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp) {
                WalletCoreManager.getInstance().setTopUpRedirectStarted(false);
            } else if (webViewMode == WebViewMode.WebViewModeDirectSpending) {
                WalletCoreManager.getInstance().setDirectSpendingRedirectStarted(false);
            } else if (webViewMode == WebViewMode.WebViewModePreAuth) {
                WalletCoreManager.getInstance().setPreAuthRedirectStarted(false);
            } else if (webViewMode == WebViewMode.WebViewModeMyInfo) {
                WalletCoreManager.getInstance().setMyInfoRedirectStarted(false);
            } else {
                WalletCoreManager.getInstance().setBindCardRedirectStarted(false);
            }
        }catch (SSError error){

        }

        // Resets the in-progress and pending-status-check flags for this mode, so a pending flag
        // set by an earlier session does not start a check in the first onResume.
        if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
            TopUpFlags.getInstance().setInProgress(false);
            TopUpFlags.getInstance().setPendingStatusCheck(false);
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
            DirectSpendingFlags.getInstance().setInProgress(false);
            DirectSpendingFlags.getInstance().setPendingStatusCheck(false);
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
            PreAuthFlags.getInstance().setInProgress(false);
            PreAuthFlags.getInstance().setPendingStatusCheck(false);
        }
        else if(webViewMode == WebViewMode.WebViewModeMyInfo){
            MyInfoFlags.getInstance().setInProgress(false);
            MyInfoFlags.getInstance().setPendingStatusCheck(false);
        }
        else {
            DefaultFlags.getInstance().setInProgress(false);
            DefaultFlags.getInstance().setPendingStatusCheck(false);
        }

        //Check current request if its existing or not
        transactionRequestId = getTransactionRequestId();

        //configure webview settings
        configureWebView();

        // The same new loader is stored in the static field and in ownWebViewLoader, and this
        // activity becomes its listener for all page events.
        webViewLoader = new WebViewLoader();
        ownWebViewLoader = webViewLoader;
        webViewLoader.setListener(this);

        // The first page is built from the HTML string and base URL in the intent;
        // webViewHandlerDidFinishLoad switches the loader to URL mode after that first load ends.
        webViewLoader.load(webViewData,
                baseUrl,
                webView,
                WebViewLoader.LoadMode.loadByData);

        // Registers this activity as the current one with both SdkManager and ActivityBridge once
        // loading has been started.
        SdkManager.getInstance().setCurrentActivity(this);
        ActivityBridge.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        // Clears the static loader only when it is still the one this instance made; if a newer
        // instance has already replaced it, that instance's loader and listener are left in place.
        if (webViewLoader != null && webViewLoader == ownWebViewLoader) {
            webViewLoader.setListener(null);
            webViewLoader = null;
        }
        ownWebViewLoader = null;
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Records when the activity left the foreground and hides the loading overlay; onResume
        // uses the timestamp to decide on a timeout cancel.
        handleGoingToBackground();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending status check is consumed first: the flag is cleared before the request, so
        // each pending flag leads to a single check. Without one, the background timeout is tested
        // instead.
        if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
            if(TopUpFlags.getInstance().isPendingStatusCheck()){
                TopUpFlags.getInstance().setPendingStatusCheck(false);
                requestTopUpCheckStatus("handleReturnFromBackground");
            }
            else{
                handleReturnFromBackground();
            }
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
            if(DirectSpendingFlags.getInstance().isPendingStatusCheck()){
                DirectSpendingFlags.getInstance().setPendingStatusCheck(false);
                requestDirectSpendingCheckStatus("handleReturnFromBackground");
            }
            else{
                handleReturnFromBackground();
            }
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
            if(PreAuthFlags.getInstance().isPendingStatusCheck()){
                PreAuthFlags.getInstance().setPendingStatusCheck(false);
                requestPreAuthCheckStatus("handleReturnFromBackground");
            }
            else{
                handleReturnFromBackground();
            }
        }
        else{
            // Every mode other than the three above, MyInfo and null included, uses DefaultFlags
            // and the bind-card status check here.
            if(DefaultFlags.getInstance().isPendingStatusCheck()){
                DefaultFlags.getInstance().setPendingStatusCheck(false);
                requestBindCardCheckStatus("handleReturnFromBackground");
            }
            else{
                handleReturnFromBackground();
            }
        }

    }

    @Override
    public void onBackPressed() {

        // The back key runs the same cancel path as the cancel button instead of simply closing
        // the activity.
        btnCancelOnClicked(null);
    }

    /**
     * The services and the design object come from SdkManager and are not null-checked here; each
     * extra overwrites its field only when present, so a missing extra leaves the field null.
     */
    private void readIntentExtras(){

        designVo = SdkManager.getInstance().getDesignVO();
        topUpService = SdkManager.getInstance().getTopUpService();
        spendingService = SdkManager.getInstance().getSpendingService();
        bindCardService = SdkManager.getInstance().getBindCardService();
        preAuthService = SdkManager.getInstance().getPreAuthService();
        myInfoService = SdkManager.getInstance().getMyInfoService();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if( !StringFormatUtil.isEmptyString(extras.getString("Webview_Data_Intent"))){
                webViewData = extras.getString("Webview_Data_Intent");
            }

            if( !StringFormatUtil.isEmptyString(extras.getString("Webview_Base_Url_Intent"))){
                baseUrl = extras.getString("Webview_Base_Url_Intent");
            }

            // Only null is tested here, so an empty card id can be stored; the spending, pre-auth
            // and bind-card requests test for empty, but the top-up request sets the id as given.
            if(extras.getString("Webview_Selected_Card_Id") != null){
                selectedCardId = getIntent().getStringExtra("Webview_Selected_Card_Id");
            }

            if(extras.getSerializable("Webview_Mode") != null){
                webViewMode = (SSMobileWalletCoreEnumType.WebViewMode) getIntent().getSerializableExtra("Webview_Mode");
            }
        }
    }

    /**
     * Returns the request id WalletCoreManager holds for the current mode, or null when it holds
     * none or when the read throws SSError, which is swallowed.
     */
    private String getTransactionRequestId(){

        String currentTransactionRequestID = null;
        try {

            if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
                currentTransactionRequestID = WalletCoreManager.getInstance().getTopUpTransactionRequestId();
            }
            else if(webViewMode == WebViewMode.WebViewModeDirectSpending){
                currentTransactionRequestID = WalletCoreManager.getInstance().getDirectSpendingTransactionRequestId();
            }
            else if(webViewMode == WebViewMode.WebViewModePreAuth){
                currentTransactionRequestID = WalletCoreManager.getInstance().getPreAuthTransactionRequestId();
            }
            else if(webViewMode == WebViewMode.WebViewModeMyInfo){
                currentTransactionRequestID = WalletCoreManager.getInstance().getMyInfoTransactionRequestId();
            }
            else {
                currentTransactionRequestID = WalletCoreManager.getInstance().getBindCardTransactionRequestId();
            }

            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled()) {
                Logger2.getLogger().debug(LOG_TAG + " ===== getTransactionRequestID: " + " ===== " + currentTransactionRequestID);
            }
        } catch (SSError error) {
        }

        return currentTransactionRequestID;
    }

    /**
     * Built in code rather than in the layout, and sized MATCH_PARENT in both directions so it
     * fills webViewContainer.
     */
    private void createWebView(){

        this.webView = new WebView(this);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

        this.webView.setLayoutParams(layoutParams);

        this.webViewContainer.addView(webView);
    }

    /**
     * Hands the captured transactionRequestId to WalletCoreManager's add method for the current
     * mode. The request methods call it only when the manager currently reports no id, so the
     * service then has an id to work on.
     */
    private void cancelPendingTransaction(){
        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled()) {
            Logger2.getLogger().debug(LOG_TAG + " ===== addTransactionRequestID: " + " ===== " + transactionRequestId);
        }

        try {
            if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
                WalletCoreManager.getInstance().addTopUpTransactionRequestId(transactionRequestId);
            }
            else if(webViewMode == WebViewMode.WebViewModeDirectSpending){
                WalletCoreManager.getInstance().addDirectSpendingTransactionRequestId(transactionRequestId);
            }
            else if(webViewMode == WebViewMode.WebViewModePreAuth){
                WalletCoreManager.getInstance().addPreAuthTransactionRequestId(transactionRequestId);
            }
            else if(webViewMode == WebViewMode.WebViewModeMyInfo){
                WalletCoreManager.getInstance().addMyInfoTransactionRequestId(transactionRequestId);
            }
            else {
                WalletCoreManager.getInstance().addBindCardTransactionRequestId(transactionRequestId);
            }
        } catch (SSError error) {

        }
    }

    private void destroyWebView(){
        if(this.webView != null){
            this.webView.destroy();
        }
    }



    /**
     * Does nothing except log when no id was captured in onCreate. Otherwise it builds a
     * synchronous top-up model holding the selected card, makes sure the manager holds the id, and
     * asks the top-up service to check status with the cancelled flag.
     */
    private void requestTopUpCheckStatus(String trigger){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== requestTopUpCheckStatus trying to be triggered by : " + " =====" + trigger );
        }

        if(transactionRequestId == null){

            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
            {
                Logger2.getLogger().debug(LOG_TAG + " ===== requestTopUpCheckStatus currentTransactionRequestID is NULL =====");
            }
        }
        else{

            SSTopUpModelVO topUpModelVo = new SSTopUpModelVO();
            // Asynchronous checking is turned off for every status request built in this class.
            topUpModelVo.setAsyncCheck(Boolean.FALSE);

            SSWalletCardVO walletCardVo = new SSWalletCardVO();
            // Unlike the other flows, the card is attached even when selectedCardId is null or
            // empty.
            walletCardVo.setCardId(selectedCardId);

            topUpModelVo.setSelectedWalletCard(walletCardVo);

            //Check atleast one transaction request ID then no need to add and call
            if(getTransactionRequestId() == null) {
                cancelPendingTransaction();
            }

            topUpService.checkStatus(topUpModelVo, cancelled);
        }
    }

    /**
     * Follows the same steps as requestTopUpCheckStatus, but attaches a card only when
     * selectedCardId is non-empty and calls the spending service.
     */
    private void requestDirectSpendingCheckStatus(String trigger){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== requestDirectSpendingCheckStatus trying to be triggered by : " + " =====" + trigger );
        }

        if(transactionRequestId == null){

            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
            {
                Logger2.getLogger().debug(LOG_TAG + " ===== requestDirectSpendingCheckStatus currentTransactionRequestID is NULL =====");
            }
        }
        else{

            SSSpendingPassthroughModelVO topUpModelVo = new SSSpendingPassthroughModelVO();
            topUpModelVo.setAsyncCheck(Boolean.FALSE);

            if(selectedCardId != null && !selectedCardId.isEmpty()){
                SSWalletCardVO walletCardVo = new SSWalletCardVO();
                walletCardVo.setCardId(selectedCardId);

                topUpModelVo.setSelectedWalletCard(walletCardVo);
            }

            //Check atleast one transaction request ID then no need to add and call
            if(getTransactionRequestId() == null) {
                cancelPendingTransaction();
            }
            spendingService.checkStatus(topUpModelVo, cancelled);
        }
    }

    /**
     * Same steps for pre-auth: a card is attached only when an id is present, and the pre-auth
     * service receives the model and the cancelled flag.
     */
    private void requestPreAuthCheckStatus(String trigger){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== requestPreAuthCheckStatus trying to be triggered by : " + " =====" + trigger );
        }

        if(transactionRequestId == null){

            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
            {
                Logger2.getLogger().debug(LOG_TAG + " ===== requestPreAuthCheckStatus currentTransactionRequestID is NULL =====");
            }
        }
        else{

            SSPreAuthModelVO preAuthModelVO = new SSPreAuthModelVO();
            preAuthModelVO.setAsyncCheck(Boolean.FALSE);

            if(selectedCardId != null && !selectedCardId.isEmpty()){
                SSWalletCardVO walletCardVo = new SSWalletCardVO();
                walletCardVo.setCardId(selectedCardId);

                preAuthModelVO.setSelectedWalletCard(walletCardVo);
            }

            //Check atleast one transaction request ID then no need to add and call
            if(getTransactionRequestId() == null) {
                cancelPendingTransaction();
            }
            preAuthService.checkStatus(preAuthModelVO, cancelled);
        }
    }

    /**
     * Bind-card version: the card detail object goes on the model only when a card id exists, so
     * with no id the model carries no bind-card detail at all.
     */
    private void requestBindCardCheckStatus(String trigger){


        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== requestBindCardCheckStatus trying to be triggered by : " + " =====" + trigger );
        }

        if(transactionRequestId == null){

            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
            {
                Logger2.getLogger().debug(LOG_TAG + " ===== requestBindCardCheckStatus currentTransactionRequestID is NULL =====");
            }
        }
        else{

            SSBindCardModelVO bindCardModelVo = new SSBindCardModelVO();
            bindCardModelVo.setAsyncCheck(Boolean.FALSE);

            SSBindCardDetailVO bindCardDetailVO = new SSBindCardDetailVO();
            if(selectedCardId != null && !selectedCardId.isEmpty()){
                SSWalletCardVO walletCardVo = new SSWalletCardVO();
                walletCardVo.setCardId(selectedCardId);
                bindCardDetailVO.setCreditDebitCard(walletCardVo);
                bindCardModelVo.setBindCardDetail(bindCardDetailVO);
            }


            //Check atleast one transaction request ID then no need to add and call
            if(getTransactionRequestId() == null) {
                cancelPendingTransaction();
            }
            bindCardService.checkStatus(bindCardModelVo, cancelled);
        }
    }

    /**
     * Unlike the status checks, this puts the captured id on the model directly and calls
     * retrieveMyInfo on the MyInfo service rather than a status check.
     */
    private void requestRetrieveMyInfo(String trigger) {
        if (Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled()) {
            Logger2.getLogger().debug(LOG_TAG + " ===== requestRetrieveMyInfo trying to be triggered by : " + " =====" + trigger);
        }

        if (transactionRequestId == null) {
            if (Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled()) {
                Logger2.getLogger().debug(LOG_TAG + " ===== requestRetrieveMyInfo currentTransactionRequestID is NULL =====");
            }
        } else {
            //Check atleast one transaction request ID then no need to add and call
            if (getTransactionRequestId() == null) {
                cancelPendingTransaction();
            }
            SSRegisterModelVO vo = new SSRegisterModelVO();
            vo.setTransactionRequestId(transactionRequestId);
            myInfoService.retrieveMyInfo(vo, cancelled);
        }
    }


    /**
     * Removes every '%' from the URL before it is logged; for example "a%20b" becomes "a20b". The
     * pattern has no regex meaning, so only that one character is removed.
     */
    private String stripPercent(String url){

        String remove1 = url.replaceAll("%", "");

        return remove1;
    }

    private void handleGoingToBackground(){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " Activity LifeCycle -- " + " [ handleGoingToBackground ]");
        }

        // Wall-clock milliseconds, later compared against the time at resume.
        this.backgroundTimestamp = Calendar.getInstance().getTimeInMillis();

        WebViewLoader.hideLoading();
    }

    /**
     * Cancels the flow through btnCancelOnClicked when the activity was in the background longer
     * than the timeout; otherwise the page stays as it was.
     */
    private void handleReturnFromBackground(){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " Activity LifeCycle -- " + " [ handleReturnFromBackground ]");
        }

        if(this.isEnterBackgroundTimestampExceeded()){
            this.btnCancelOnClicked(null);
        }
    }

    /**
     * Applies the toolbar style only when the design defines one; designVo itself must already be
     * set by readIntentExtras.
     */
    private void applyToolbarDesign(){

        if(designVo.getToolbar() != null){
            setToolbarDesign(designVo.getToolbar());
        }
    }

    /**
     * Turns JavaScript and DOM storage on for the hosted page, loads images automatically, and
     * hides zoom controls and both scroll bars.
     */
    private void configureWebView(){

        WebSettings ws = webView.getSettings();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

    }

    /**
     * Sets cancelled before the request, so the service call made from this path receives true. It
     * destroys the WebView before asking for the mode's status check or MyInfo retrieval.
     */
    @Override
    public void btnCancelOnClicked(View view) {
        cancelled = true;
        destroyWebView();
        if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
            requestTopUpCheckStatus("Cancel button pressed");
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
            requestDirectSpendingCheckStatus("Cancel button pressed");
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
            requestPreAuthCheckStatus("Cancel button pressed");
        }
        else if(webViewMode == WebViewMode.WebViewModeMyInfo){
            requestRetrieveMyInfo("Cancel button pressed");
        }
        else {
            requestBindCardCheckStatus("Cancel button pressed");
        }
    }

    /**
     * Public check used on resume. For example, with a pause at 1,000,000 ms and a resume at
     * 1,601,000 ms the gap is 601,000 ms, which is over the 600,000 ms limit, so the result is
     * true. At exactly 600,000 ms it is still false, because the test is strictly greater.
     */
    public boolean isEnterBackgroundTimestampExceeded(){

        boolean result = false;

        if(this.backgroundTimestamp > 0){
            // 600 * 1000 milliseconds, which is ten minutes.
            final long TIME_OUT_SECOND = 600 * 1000L;

            long timeElapsed = Calendar.getInstance().getTimeInMillis() - this.backgroundTimestamp;
            if(timeElapsed > TIME_OUT_SECOND ){
                result = true;
            }
        }

        return result;
    }

    /**
     * Connection open and close events need no action in this activity.
     */
    @Override
    public void webViewHandlerDidOpenConnection() {
        return;
    }

    @Override
    public void webViewHandlerDidCloseConnection() {
        return;
    }

    /**
     * Sends the URL to whatever external app handles ACTION_VIEW for it; when no app can handle
     * it, the failure is only logged and the WebView stays on its current page.
     */
    @Override
    public void webViewHandlerOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled()) {
                Logger2.getLogger().debug(LOG_TAG + " ===== No activity found to handle : " + " ===== " + stripPercent(url));
            }
        }
    }
    /**
     * Runs after each completed page load. It hides the overlay, moves the loader from data mode
     * to URL mode after the first page, then compares the current URL against the configured URLs.
     */
    @Override
    public void webViewHandlerDidFinishLoad(WebView view){

        webViewLoader.hideLoading();

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== webViewHandlerDidFinishLoad : " + " ===== " + stripPercent(view.getUrl()));
        }

        // Only the first finished load, the HTML given through the intent, is in data mode; every
        // later load counts as a URL load.
        if(webViewLoader.getLoadMode() == WebViewLoader.LoadMode.loadByData){
            webViewLoader.setLoadMode(WebViewLoader.LoadMode.loadByURL);
        }

        webView.getUrl();

        // Matching is by substring, so a page URL that holds the response URL anywhere, query
        // parameters included, counts. The response URL is tested before the cancel URL, so a URL
        // that holds both goes to the response branch. In this chain MyInfo mode is not named, so
        // a response match in MyInfo mode takes the bind-card branch.
        if((responseUrl != null && !responseUrl.isEmpty()) && (webView.getUrl().contains(responseUrl))){

            if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
                requestTopUpCheckStatus("Response URL");
            }
            else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
                requestDirectSpendingCheckStatus("Response URL");
            }
            else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
                requestPreAuthCheckStatus("Response URL");
            }
            else {
                requestBindCardCheckStatus("Response URL");
            }
        }
        else  if((cancelUrl != null && !cancelUrl.isEmpty()) && (webView.getUrl().contains(cancelUrl))){
            if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
                requestTopUpCheckStatus("Cancel URL");
            }
            else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
                requestDirectSpendingCheckStatus("Cancel URL");
            }
            else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
                requestPreAuthCheckStatus("Cancel URL");
            }
            else {
                requestBindCardCheckStatus("Cancel URL");
            }
        }
        else if((myInfoResponseUrl != null && !myInfoResponseUrl.isEmpty()) && (webView.getUrl().contains(myInfoResponseUrl))) {
            if (webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeMyInfo) {
                requestRetrieveMyInfo("Response URL");
            }
        }
    }

    /**
     * Shows the loading overlay at the start of every page load. When the new URL holds the start
     * URL, it marks the redirect as started for the current mode, and a SSError from the manager
     * is ignored.
     */
    @Override
    public void webViewHandlerDidStartLoad(WebView view) {

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== webViewHandlerDidStartLoad : " + " ===== " + stripPercent(view.getUrl()));
        }
        if(Logger2.getLogger() != null) {
            Logger2.getLogger().debug(LOG_TAG+ " ===== webViewHandlerDidStartLoad : " + " ===== " + stripPercent(view.getUrl()));
        }
        WebViewLoader.showLoading(this, R.style.SSFadeInOutAnim);
        if((startLoadUrl != null && !startLoadUrl.isEmpty()) && (webView.getUrl().contains(startLoadUrl))){
            try {
                if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
                    WalletCoreManager.getInstance().setTopUpRedirectStarted(true);
                }
                else if(webViewMode == WebViewMode.WebViewModeDirectSpending){
                    WalletCoreManager.getInstance().setDirectSpendingRedirectStarted(true);
                }
                else if(webViewMode == WebViewMode.WebViewModePreAuth){
                    WalletCoreManager.getInstance().setPreAuthRedirectStarted(true);
                }
                else if(webViewMode == WebViewMode.WebViewModeMyInfo){
                    WalletCoreManager.getInstance().setMyInfoRedirectStarted(true);
                }
                else {
                    WalletCoreManager.getInstance().setBindCardRedirectStarted(true);
                }
            }catch (SSError error){

            }

        }
    }

    /**
     * A failed load is handled like a finished flow: the mode's status check or MyInfo retrieval
     * runs with the current cancelled flag, so the service can settle the transaction.
     */
    @Override
    public void webViewHandlerDidLoadFailed(WebView view, SSError error){

        if(Logger2.getLogger() != null && Logger2.getLogger().isDebugEnabled())
        {
            Logger2.getLogger().debug(LOG_TAG + " ===== webViewHandlerDidLoadFailed : " + " ===== " + stripPercent(view.getUrl()));
            Logger2.getLogger().debug(LOG_TAG + " ===== Error : " + " =====" + error.getCode() + " - " + error.getMessage());
        }

        if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp){
            requestTopUpCheckStatus("webViewHandlerDidLoadFailed");
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending){
            requestDirectSpendingCheckStatus("webViewHandlerDidLoadFailed");
        }
        else if(webViewMode == SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth){
            requestPreAuthCheckStatus("webViewHandlerDidLoadFailed");
        }
        else if(webViewMode == WebViewMode.WebViewModeMyInfo){
            requestRetrieveMyInfo("webViewHandlerDidLoadFailed");
        }
        else {
            requestBindCardCheckStatus("webViewHandlerDidLoadFailed");
        }
    }

}
