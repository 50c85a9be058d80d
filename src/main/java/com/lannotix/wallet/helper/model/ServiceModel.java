/*
 * Wraps each remote wallet operation in one shared call path and turns failures into readable
 * errors. Each public perform method packs the payload with the environment's merchant key and
 * partner id and the shared locale into a fresh ServiceVO via generateServiceVO. It hands that
 * request, with the current activity from ApplicationVO, to
 * BaseServiceAdapter.startServiceInBackground and returns whatever that yields. When the adapter
 * throws SSError, postProcessServiceError fills an empty application-type message with a localized
 * not-available text, resolved through the stored context, before the error is rethrown. State
 * lives on the one lazily created instance: the locale and context, set through the setters before
 * calls, and a prompt flag that the methods with an isPromptAlert parameter overwrite on failure.
 */
package com.lannotix.wallet.helper.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.lannotix.wallet.helper.model.vo.ApplicationVO;
import com.lannotix.wallet.helper.model.vo.EnvironmentVO;
import com.lannotix.wallet.helper.model.vo.ServiceVO;
import com.lannotix.wallet.helper.service.BaseServiceAdapter;

import io.quateza.android.ViewExtentionsKt;

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

@Keep
public class ServiceModel {

    /**
     * Single shared instance, created on the first getInstance call. Locale, context and prompt
     * flag are fields of this one object, so a value set by one caller is seen by every later
     * call.
     */
    private static ServiceModel instance;

    /**
     * Starts true and is overwritten only inside the catch blocks of the perform methods that take
     * an isPromptAlert argument. Nothing in this class resets it, so the last failing flagged
     * call's value stays until another failing flagged call replaces it.
     */
    private boolean isPromptAlert   = true;

    /**
     * Context handed to getRemoteString when a failure message has to be filled in. It stays null
     * until setCurrentActiveContext is called, so set it before any service call whose error may
     * reach postProcessServiceError.
     */
    private Context currentActiveContext    = null;
    /**
     * Locale code copied into every request; null means generateServiceVO sends "en" instead.
     */
    private String selectedLocale           = null;


    /**
     * Builds a new request object per call, taking the merchant key and partner id from the
     * environment and the locale from this singleton. environmentVO must not be null: its getters
     * are called directly, so a null throws NullPointerException before the adapter is reached.
     */
    private ServiceVO generateServiceVO(String payload, EnvironmentVO environmentVO){
        ServiceVO serviceVO = new ServiceVO();
        serviceVO.setMerchantKey(environmentVO.getPmk());
        serviceVO.setPartnerId(environmentVO.getPartnerId());
        serviceVO.setPayload(payload);

        // Example: with selectedLocale never set, the request carries "en". After
        // setSelectedLocale("ms") it carries "ms", and after setSelectedLocale(null) it goes back
        // to "en".
        if(selectedLocale == null) {
            serviceVO.setLocale("en");
        }else{
            serviceVO.setLocale(selectedLocale);
        }

        return serviceVO;
    }

    /**
     * Creates the instance lazily on first use and returns that same object on every later call.
     */
    public static final ServiceModel getInstance(){
        if(instance == null) instance = new ServiceModel();

        return instance;
    }

    //-----------------------------------------------------------------------------------------//

    private SSError postProcessServiceError(SSError ssError){

        // Only application-type errors whose message is empty are rewritten. Any other type, or an
        // application error that already has a message, is returned unchanged. The error is
        // modified in place rather than copied.
        if(ssError.getType() == SSErrorType.SSErrorTypeApplication
                && StringFormatUtil.isEmptyString(ssError.getMessage())){

            // The inner code wins over the code when both are present. With inner code "E12" and
            // code "500", the message becomes the localized not-available text followed by "
            // (E12)".
            if(!StringFormatUtil.isEmptyString(ssError.getInnerCode())){
                ssError.setMessage(String.format("%s (%s)", ViewExtentionsKt.getRemoteString(currentActiveContext, com.lannotix.wallet.R.string.wallet_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG), ssError.getInnerCode()));
                ssError.setMessage(String.format("%s (%s)", ViewExtentionsKt.getRemoteString(currentActiveContext, com.lannotix.wallet.R.string.wallet_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG), ssError.getInnerCode()));
            } else if(!StringFormatUtil.isEmptyString(ssError.getCode())){
                // Reached only when the inner code is empty. With code "500", the message becomes
                // the not-available text followed by " (500)".
                ssError.setMessage(String.format("%s (%s)", ViewExtentionsKt.getRemoteString(currentActiveContext, com.lannotix.wallet.R.string.wallet_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG), ssError.getCode()));
            } else {
                // With neither code available, the message is just the localized not-available
                // text, with no parenthesised suffix.
                ssError.setMessage(ViewExtentionsKt.getRemoteString(currentActiveContext, com.lannotix.wallet.R.string.wallet_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG));
            }
        }

        // Returns the same object it received, so callers rethrow the error they caught, now
        // carrying the filled message.
        return ssError;
    }

    /**
     * Template for every perform method below: wrap the payload, run the service selected by
     * serviceID through the background adapter, and hand back its result untouched. The method
     * name does not choose the remote operation; serviceID does, so the caller must pass the id
     * that matches this operation.
     */
    public Object performBindCardService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The activity is looked up from ApplicationVO on every call rather than cached. The
            // request object is built as an argument here, so the locale in effect at this moment
            // is the one sent. Every perform method passes the same fixed false argument.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            // Filling the message before rethrowing means whoever catches this sees text instead
            // of an empty message. Only SSError is caught, so runtime exceptions leave the method
            // without this rewriting. That includes a NullPointerException from generateServiceVO.
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performBindCardServiceCheckService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        // Same flow as performBindCardService, plus the isPromptAlert argument, which is stored
        // only when the call fails.
        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            // The flag is written before the message rewrite and only on failure. A successful
            // call leaves the previous value in the shared field, so later readers see whatever
            // the last failing flagged call stored.
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performCdcvmValidationService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // This method adds no checks of its own on payload or serviceID; both are passed
            // through as given.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performChangeCdcvmPINService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The return is whatever startServiceInBackground yields, including null. No cast or
            // check is made here, so callers decide the concrete type.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performChangeMobileNumberService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // mObject is assigned only inside try, and the catch always throws. So the return
            // below is reached only after the adapter call completes without an SSError.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performConfigureSupCardService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The environment is used twice: its merchant key and partner id go into the request,
            // and the whole object is also passed to the adapter alongside it.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performConfirmSpendingService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The payload string is neither parsed nor validated here; it is placed in the request
            // exactly as received.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performGetMerchantListService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Each call builds its own ServiceVO, so no request state carries over between calls
            // except the locale read from the shared field.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    /**
     * Identical in body to performGetMerchantListService; the two differ only in the service id
     * the caller passes.
     */
    public Object performGetSubPartnerMerchantListService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            // The rethrown error is the same object that was caught, so its type, codes and any
            // existing message are preserved; only an empty application-type message is filled.
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performInAppPurchaseService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Error text for this call is resolved through currentActiveContext. selectedLocale
            // plays no part in building the error message, only in the request.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performInitService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try{
            // No state is set here on success. Locale and context must already be configured
            // through the setters, since this call reads them like any other.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performLinkSupCardService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Successful results are not post-processed in any way; only the error path goes
            // through postProcessServiceError.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performLoginService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try{
            // Like every other operation here, this takes no credential argument of its own;
            // anything the service needs must already be inside the payload string.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performLogoutService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try{
            // This clears no fields of this singleton: locale, context and prompt flag keep their
            // values for any call that follows.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performOTPRequestService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The resend and validation methods below share this exact body. Pass the serviceID of
            // the intended step, since the method itself adds nothing that distinguishes them.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performOTPResendService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performOTPValidationService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performPreAuthCheckService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            // A flag-taking variant: on failure the caller's isPromptAlert replaces the shared
            // value. This happens even when the message itself is left unchanged because it was
            // not empty or not application-type.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performPreAuthService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            // Identical to performPreAuthCheckService apart from the id the caller passes; the
            // flag is again recorded only on the failure path.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performProcessDetachQRService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // This method returns only when startServiceInBackground returns and hands its value
            // straight back. Whatever background work that adapter does, the result or error seen
            // here comes from its return or throw.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performRegisterContinueService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try{
            // This and performRegisterService below share the same body; the step is chosen solely
            // by serviceID and the payload contents.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performRegisterService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try{
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performRequestHistoryService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performRequestP2PService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Not one of the flag-taking variants, so a failure here leaves isPromptAlert as the
            // last failing flagged call set it.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSetupCdcvmFingerprintService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSetupCdcvmPINService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // This body matches performSetupCdcvmFingerprintService above word for word.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSpendingPassthroughCheckService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            // Flag-taking variant: the caller's isPromptAlert is copied into the shared field only
            // if the adapter throws SSError. A runtime exception skips both the flag write and the
            // message rewrite.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSpendingPassthroughService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSpendingQRCheckStatusService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Adapter failures surface as SSError; a non-error result, whatever status it
            // describes, is returned unchanged.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSpendingQRRequestService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSpendingService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performStatusEnquiry(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            // Also a flag-taking variant, so its failures overwrite isPromptAlert like those of
            // the other methods with an isPromptAlert parameter.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performSyncDataService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Results are returned raw; nothing here stores them in this object's fields.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performTopUpCheckService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            // This and performTopUpService below share this body, and both record the flag on
            // failure.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performTopUpService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performTransactionHistoryService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performTransferP2PService(String payload, String serviceID, EnvironmentVO environmentVO, boolean isPromptAlert) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            // The parameter shadows the field of the same name, which is why the assignment uses
            // this. to reach the field; without it the parameter would be assigned to itself.
            this.isPromptAlert = isPromptAlert;
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performUnbindCardService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performUnfavouriteBillerService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performUnlinkSupCardService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performUpdateCdcvmService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // The request holds exactly four values set in generateServiceVO: merchant key,
            // partner id, payload and locale.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performUpdateProfileService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performValidateProfile(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Lacks the Service suffix of its neighbours but follows the same call and error path.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performVerifyP2PService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performWithdrawalCheckService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            // Check, confirm and plain withdrawal share this body. None takes the prompt flag, so
            // none of them changes isPromptAlert.
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performWithdrawalConfirmService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Object performWithdrawalService(String payload, String serviceID, EnvironmentVO environmentVO) throws SSError {

        Object mObject;

        try {
            mObject = BaseServiceAdapter.getInstance().startServiceInBackground(ApplicationVO.getInstance().getActivity(), serviceID, this.generateServiceVO(payload, environmentVO), false, environmentVO);
        } catch (SSError ssError) {
            ssError = this.postProcessServiceError(ssError);
            throw ssError;
        }

        return mObject;
    }

    //-----------------------------------------------------------------------------------------//

    public Context getCurrentActiveContext() {
        // Returns the context last set, or null if none has been set.
        return currentActiveContext;
    }

    /**
     * Returns the raw field, so null here means requests are sent with "en". That default is
     * applied only inside generateServiceVO and never stored.
     */
    public String getSelectedLocale() {
        return selectedLocale;
    }

    /**
     * Call this before service calls whose failures may need the fallback message.
     * postProcessServiceError reads this field when a failure happens, not when the call starts.
     */
    public void setCurrentActiveContext(Context currentActiveContext) {
        this.currentActiveContext = currentActiveContext;
    }

    /**
     * Passing null restores the "en" default for later requests. The value is sent as given, with
     * no check here on its form.
     */
    public void setSelectedLocale(String selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

}
