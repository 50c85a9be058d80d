package my.com.elnefen.SSMobileWalletSDK;

import android.app.Activity;
import android.content.Context;

import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException;
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum;
import my.com.elnefen.SSMobileWalletSDK.common.internal.SdkActionDispatcher;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener;
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener;
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantListModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO;

/**
 * Static entry point for the host app. It keeps no state of its own and passes arguments to
 * SdkActionDispatcher unchanged. Null checks, threading and listener callbacks are decided there,
 * not in this class.
 */
public final class SSMobileWalletSdk {
	
	/**
	 * Method to initialize the SDK
	 * 
	 * @param sdkConfig
	 *            - SDK configuration parameters
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void initializeSdk(SSConfigVO sdkConfig,
			SSWalletSdkListener listener) throws NullArgumentException {

		// Config and listener are forwarded untouched. The declared NullArgumentException can only
		// arise in the dispatcher, since this method checks nothing.
		SdkActionDispatcher.initializeSdk(sdkConfig, listener);
	}

	/**
	 * Method to perform the SDK init call
	 *
	 * @param context
	 *            - context
	 * @param primaryValue
	 *            - first init value
	 * @param secondaryValue
	 *            - second init value
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performInit(Context context, String primaryValue, String secondaryValue,
			SSWalletSdkListener listener) throws NullArgumentException {

		// Accepts any Context, where most calls below need an Activity. The two values keep their
		// order, primary then secondary.
		SdkActionDispatcher.init(context, primaryValue, secondaryValue, listener);
	}
	
	/**
	 * Method to obtain card detail
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param cardDetailModelVO
	 *            - Card Detail
	 * @param designVO
	 *            - UI Design (Label/Color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performViewCardDetails(Activity activityContext, SSWalletCardModelVO cardDetailModelVO,
			SSDesignVO designVO, SSWalletSdkListener listener) throws NullArgumentException {

		// The design VO is forwarded as is. This wrapper reads no field of any argument.
		SdkActionDispatcher.viewCardDetails(activityContext, cardDetailModelVO, designVO, listener);
	}

	/**
	 * Method to activate a card
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardDetailModelVO
	 *            - Card Detail
	 * @param designVO
	 *            - UI Design (Label/Color/Animation)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performActivateCard(Activity activityContext, SSWalletCardModelVO cardDetailModelVO,
								   SSDesignVO designVO, SSWalletActivateVisaCardListener listener) throws NullArgumentException {

		// Uses the activation-specific listener, not SSWalletSdkListener.
		// performCancelActivateVisaCard stops this flow.
		SdkActionDispatcher.activateCard(activityContext, cardDetailModelVO, designVO, listener);
	}

	/**
	 * Method to cancel UI call of card activation
	 */
	public final static void performCancelActivateVisaCard() {
		// Takes no arguments, so it acts on whichever activation flow the dispatcher is tracking.
		SdkActionDispatcher.cancelActivateVisaCard();
	}

	/**
	 * Authenticate CDCVM using device verification(if no CDCVM set),
	 * or CDCVM password/fingerprint
	 * during transaction
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param traceNumber
	 *            - transaction trace number
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param cdcvmTransactionType
	 *            - cdcvm transaction type
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performCdcvmValidation(Activity activityContext,
			String traceNumber, SSDesignVO uiDesignVO,
			SSMobileWalletSdkEnum.CdcvmTransactionType cdcvmTransactionType,
			SSWalletSdkCdcvmListener listener) throws NullArgumentException {
		
		// traceNumber and cdcvmTransactionType reach the dispatcher as given.
		// performGetProfileBarcode takes the same enum type.
		SdkActionDispatcher.validateCdcvm(activityContext, traceNumber, uiDesignVO, cdcvmTransactionType, listener);
	}

	/**
	 * Change CDCVM password/fingerprint
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardId
	 *            - card ID
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performChangeCdcvmPIN(Activity activityContext, String cardId,
												   SSDesignVO uiDesignVO, SSWalletSdkCdcvmListener listener)
			throws NullArgumentException {

		// Shares SSWalletSdkCdcvmListener with the other CDCVM calls. All of them are stopped with
		// performCancelCdcvm.
		SdkActionDispatcher.changeCdcvmPin(activityContext, cardId, uiDesignVO, listener);
	}

	/**
	 * Cancel CDCVM UI
	 */
	public final static void performCancelCdcvm() {

		// Takes no arguments, so it acts on whichever CDCVM flow the dispatcher is tracking.
		SdkActionDispatcher.cancelCdcvm();
	}

	/**
	 * Setup fingerprint of CDCVM password/fingerprint
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardId
	 *            - card ID
	 * @param enableFingerprint
	 *            - whether fingerprint is enabled
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSetupCdcvmFingerprint(Activity activityContext, String cardId,
														  boolean enableFingerprint, SSDesignVO uiDesignVO, SSWalletSdkCdcvmListener listener)
			throws NullArgumentException {

		// enableFingerprint is a primitive, so unlike the other arguments it can never be null.
		// The flow is stopped with performCancelCdcvm.
		SdkActionDispatcher.setupCdcvmFingerprint(activityContext, cardId, enableFingerprint, uiDesignVO, listener);
	}

	/**
	 * Setup CDCVM password/fingerprint
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardId
	 *            - card ID
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSetupCdcvmPIN(Activity activityContext, String cardId,
												  SSDesignVO uiDesignVO, SSWalletSdkCdcvmListener listener)
			throws NullArgumentException {

		// First-time CDCVM setup for cardId. It uses the same listener type and the same cancel as
		// the change and reset calls.
		SdkActionDispatcher.setupCdcvmPin(activityContext, cardId, uiDesignVO, listener);
	}

	/**
	 * Reset CDCVM password/fingerprint
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardId
	 *            - card ID
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performResetCdcvmPIN(Activity activityContext, String cardId,
												  SSDesignVO uiDesignVO, SSWalletSdkCdcvmListener listener)
			throws NullArgumentException {

		// Takes the same arguments as the setup and change calls, but goes to a different
		// dispatcher method.
		SdkActionDispatcher.resetCdcvmPin(activityContext, cardId, uiDesignVO, listener);
	}

	/**
	 * Change Virtual/Physical Card PIN
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardDetailVO
	 *            - Card Detail
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performChangeCardPin(Activity activityContext, SSWalletCardModelVO cardDetailVO,
			SSDesignVO uiDesignVO, SSWalletSdkCardPinListener listener)
			throws NullArgumentException {
	}

	/**
	 * Reset Virtual/Physical Card PIN
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardDetailVO
	 *            - Card Detail
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performResetCardPin(Activity activityContext, SSWalletCardModelVO cardDetailVO,
			SSDesignVO uiDesignVO, SSWalletSdkCardPinListener listener)
			throws NullArgumentException {

		// Takes the whole card VO, while performForgotCardPin takes only a card ID string.
		// performCancelCardPin stops this flow.
		SdkActionDispatcher.resetCardPin(activityContext, cardDetailVO, uiDesignVO, listener);
	}

	/**
	 * Forgot Virtual/Physical Card PIN
	 *
	 * @param activityContext
	 *            - activity context
	 * @param cardId
	 *            - card ID
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performForgotCardPin(Activity activityContext, String cardId,
			SSWalletSdkCardPinListener listener) throws NullArgumentException {

		// Takes neither a design VO nor a card VO. Only cardId and the listener reach the
		// dispatcher.
		SdkActionDispatcher.forgotCardPin(activityContext, cardId, listener);
	}


	/**
	 * Cancel UI call of card PIN
	 */
	public final static void performCancelCardPin() {

		// Takes no arguments, so it acts on whichever card PIN flow the dispatcher is tracking.
		SdkActionDispatcher.cancelCardPin();
	}

	/**
	 * Method to define the spending limit
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param cardDetailVO
	 *            - Card Detail
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performChangeCreditLimit(Activity activityContext,SSWalletCardModelVO cardDetailVO, 
			SSWalletSdkListener listener) throws NullArgumentException {

		// Reports through the generic SSWalletSdkListener, not a card-specific listener type.
		SdkActionDispatcher.changeCreditLimit(activityContext, cardDetailVO, listener);
	}
	
	/**
	 * Change Mobile Number of an existing Wallet User
	 *
	 * @param activity
	 *            - activity
	 * @param modelVO
	 *            - Change mobile number model VO
	 * @param listener
	 *            - SDK callback
	 */
	public final static void performChangeMobileNumber(Activity activity, SSChangeMobileNumberModelVO modelVO, SSWalletSdkChangeMobileNumberListener listener)
            throws NullArgumentException {

		// Passes false as the last dispatcher argument. This public method gives the caller no way
		// to set that flag.
		SdkActionDispatcher.changeMobileNumber(activity,modelVO,listener,false);
	}

	/**
	 * Cancel validate profile call
	 *
	 */
	public final static void performCancelValidateProfile(boolean isKeepPreviousData) {

		// Unlike the other cancel methods, this one takes an argument, and isKeepPreviousData is
		// forwarded as given. The matching start call is performValidateProfile.
		SdkActionDispatcher.cancelValidateProfile(isKeepPreviousData);
	}


	/**
	 * Method to obtain transaction history
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param transactionHistoryModelVO
	 *            - Request data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performGetTransactionHistory(Activity activityContext, SSTransactionHistoryModelVO transactionHistoryModelVO,
			SSWalletSdkListener listener) throws NullArgumentException {

		// Both the request VO and the listener are forwarded untouched.
		SdkActionDispatcher.getTransactionHistory(activityContext, transactionHistoryModelVO, listener);
	}

	/**
	 * Method to obtain Merchant List
	 *
	 * @param activityContext
	 *            - activity context
	 * @param merchantListModelVO
	 *            - Request data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performGetMerchantList(Activity activityContext, SSMerchantListModelVO merchantListModelVO,
														SSWalletSdkListener listener) throws NullArgumentException {

		SdkActionDispatcher.getMerchantList(activityContext, merchantListModelVO, listener);
	}

	/**
	 * Method to obtain Merchant Sub Partner List
	 *
	 * @param activityContext
	 *            - activity context
	 * @param merchantListModelVO
	 *            - Request data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performGetSubPartnerMerchantList(Activity activityContext, SSMerchantListModelVO merchantListModelVO,
														SSWalletSdkListener listener) throws NullArgumentException {

		// Same argument types as performGetMerchantList, but a different dispatcher call.
		SdkActionDispatcher.getSubPartnerMerchantList(activityContext, merchantListModelVO, listener);
	}
	
	/**
	 * Method to login the wallet user
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param loginModelVO
	 *            - Login credential
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performLogin(Activity activityContext, SSLoginModelVO loginModelVO,
			SSWalletSdkLoginListener listener) throws NullArgumentException {

		// Passes false as the last dispatcher argument, as performChangeMobileNumber does. Callers
		// cannot change it from here.
		SdkActionDispatcher.login(activityContext,loginModelVO,listener,false);
	}

	/**
	 * Method to logout the wallet user
	 *
	 * @param activityContext
	 *            - activity context
	 * @param logoutValue
	 *            - logout request value
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performLogout(Activity activityContext, String logoutValue,
			SSWalletSdkListener listener) throws NullArgumentException {

		// logoutValue is forwarded as a plain string with no checks here.
		SdkActionDispatcher.logout(activityContext, logoutValue, listener);
	}

	/**
	 * Method to start MyInfo
	 *
	 * @param activityContext
	 *            - activity context
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - MyInfo callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performInitialMyInfo(Activity activityContext, SSDesignVO uiDesignVO,
												  SSWalletSdkMyInfoListener listener) throws NullArgumentException {

		// Has its own listener type. performCancelMyInfo stops this flow.
		SdkActionDispatcher.initialMyInfo(activityContext, uiDesignVO, listener);
	}


	/**
	 * Cancel MyInfo UI
	 */
	public final static void performCancelMyInfo() {

		// Takes no arguments, so it acts on whichever MyInfo flow the dispatcher is tracking.
		SdkActionDispatcher.cancelMyInfo();
	}

	/**
	 * Cancel spending passthrough UI
	 */
	public final static void performCancelSpendingPassthrough() {

		// Takes no arguments. It pairs with performSpendingPassthrough.
		SdkActionDispatcher.cancelSpendingPassthrough();
	}

	/**
	 * Cancel top-up UI
	 */
	public final static void performCancelTopUp() {

		// Takes no arguments. It pairs with performTopUp.
		SdkActionDispatcher.cancelTopUp();
	}

	/**
	 * Cancel pre-auth UI
	 */
	public final static void performCancelPreAuth() {

		// Takes no arguments. It pairs with performPreAuth.
		SdkActionDispatcher.cancelPreAuth();
	}

	/**
	 * Method to register a wallet user
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param registerModelVO
	 *            - Registration data
	 * @param registerationListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performRegister(Activity activityContext,
			SSRegisterModelVO registerModelVO,
			SSWalletSdkRegistrationListener registerationListener)
			throws NullArgumentException {

		// First registration step, with no design VO. performRegisterContinue follows with the
		// same model type.
		SdkActionDispatcher.register(activityContext, registerModelVO, registerationListener);
	}

	/**
	 * Method to continue the registration of a wallet user
	 *
	 * @param activityContext
	 *            - activity context
	 * @param registerModelVO
	 *            - Registration data
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param registerationListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performRegisterContinue(Activity activityContext,
			SSRegisterModelVO registerModelVO, SSDesignVO uiDesignVO,
			SSWalletSdkRegistrationListener registerationListener)
			throws NullArgumentException {

		// Passes false as the last dispatcher argument, which performRegister does not take. This
		// second registration step also adds a design VO.
		SdkActionDispatcher.registerContinue(activityContext, registerModelVO, uiDesignVO, registerationListener, false);
	}
	
	/**
	 * Method to issue a wallet card
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param cardModelVO
	 *            - Wallet Card model
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performIssueCard(Activity activityContext,
		SSWalletCardModelVO cardModelVO, SSWalletSdkListener listener)
		throws NullArgumentException {
		
		// The card model and listener go to the dispatcher unchanged.
		SdkActionDispatcher.issueCard(activityContext, cardModelVO,listener);
	}
	
	/**
	 * Method to verify OTP while creating a wallet user.
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param otpModelVO
	 *            - OTP Data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performOTPValidation(Activity activityContext, SSOtpModelVO
			otpModelVO, SSWalletSdkListener listener)
			throws NullArgumentException {
		
		// Validation and resend share SSOtpModelVO, so one model can serve both calls.
		SdkActionDispatcher.validateOtp(activityContext, otpModelVO, listener);
	}
	
	/**
	 * Method to resend OTP while creating a wallet user.
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param otpModelVO
	 *            - Mobile number data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performOTPResend(Activity activityContext, SSOtpModelVO
			otpModelVO, SSWalletSdkListener listener)
			throws NullArgumentException {
		
		// Same argument types as performOTPValidation, but a different dispatcher call.
		SdkActionDispatcher.resendOtp(activityContext, otpModelVO, listener);
	}
	
	
	/**
	 * Method to update the profile of a wallet user
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param updateProfileModelVO
	 *            - Profile data to be updated
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performUpdateProfile(Activity activityContext, SSUpdateProfileModelVO
			updateProfileModelVO, SSWalletSdkListener listener)
			throws NullArgumentException {
		
		// SSUpdateProfileModelVO is also the request type for the barcode, supplementary card and
		// detach QR calls.
		SdkActionDispatcher.updateProfile(activityContext, updateProfileModelVO, listener);
	}

	/**
	 * Method to obtain the barcode of the current wallet user
	 * @param activityContext
	 * 			- activity context
	 * @param updateProfileModelVO
	 * 			- profile data of wallet user
	 * @param cdcvmTransactionType
	 * 			- cdcvm transaction type
	 * @param listener
	 * 			- SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performGetProfileBarcode(Activity activityContext, SSUpdateProfileModelVO
			updateProfileModelVO, SSMobileWalletSdkEnum.CdcvmTransactionType cdcvmTransactionType, SSWalletSdkListener listener)
			throws NullArgumentException {

		// The profile VO and CDCVM type are forwarded unchanged.
		SdkActionDispatcher.getProfileBarcode(activityContext, updateProfileModelVO, cdcvmTransactionType, listener);
	}

	/**
	 *
	 * Configure child-supplementary cards
	 * @param activityContext
	 * @param updateProfileModelVO
	 * @param listener
	 * @throws NullArgumentException
	 */

	public final static void performConfigureSupCard(Activity activityContext, SSUpdateProfileModelVO
            updateProfileModelVO, SSWalletSdkListener listener)throws NullArgumentException {
		
		// Configures supplementary cards from the profile VO, as performLinkSupCard and
		// performUnlinkSupCard do.
		SdkActionDispatcher.configureSupCard(activityContext, updateProfileModelVO, listener);
	}

	/**
	 * Runs profile validation with a design VO and its own listener type.
	 * performCancelValidateProfile stops this flow.
	 */
	public final static void performValidateProfile(Activity activityContext, SSUpdateProfileModelVO
			updateProfileModelVO, SSDesignVO designVO, SSWalletSdkProfileValidationListener listener)
			throws NullArgumentException {

		// All four arguments are forwarded as given. Any NullArgumentException comes from the
		// dispatcher.
		SdkActionDispatcher.validateProfile(activityContext,updateProfileModelVO,designVO, listener);
	}


	
	/**
	 * Method to unbind a card
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param bindCardModelVO
	 *            - Bank Card model to be unbinded
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performUnbindCard(Activity activityContext, SSBindCardModelVO
			bindCardModelVO, SSWalletSdkListener listener)
			throws NullArgumentException {
		
		// The bind card model is forwarded as is.
		SdkActionDispatcher.unbindCard(activityContext, bindCardModelVO, listener);
	}
	
	/**
	 * Method to perform spending
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkSpendingListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSpending(Activity activityContext,
			SSSpendingModelVO spendingModelVO,
			SSWalletSdkSpendingListener walletSdkSpendingListener)
			throws NullArgumentException {

		// Uses the spending-specific listener, unlike performStatusEnquiry, which takes the same
		// model type.
		SdkActionDispatcher.spending(activityContext, spendingModelVO, walletSdkSpendingListener);
	}


	/**
	 * Method to perform InApp Purchase
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkSpendingListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performInAppPurchase(Activity activityContext, SSSpendingModelVO spendingModelVO, SSWalletSdkListener walletSdkSpendingListener)
			throws NullArgumentException {

		// Passes false as the last dispatcher argument. The listener is the generic
		// SSWalletSdkListener, not the spending listener that performSpending takes, despite the
		// parameter name.
		SdkActionDispatcher.inAppPurchase(activityContext,spendingModelVO,walletSdkSpendingListener,false);
	}

	/**
	 * Confirm pending spending operation that need confirmation
	 * @param activityContext
	 * @param spendingModelVO
	 * @param walletSdkSpendingListener
	 * @throws NullArgumentException
	 */
	public final static void performConfirmSpending(Activity activityContext, SSSpendingModelVO spendingModelVO,
				 SSWalletSdkSpendingListener walletSdkSpendingListener) throws NullArgumentException {

			// Takes the same model type as performSpending, so the spending model can be passed
			// back for confirmation.
			SdkActionDispatcher.confirmSpending(activityContext,spendingModelVO,walletSdkSpendingListener);
	}

	/**
	 * Method to perform spending QR request
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkSpendingListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSpendingQRRequest(Activity activityContext, SSSpendingModelVO spendingModelVO,
			   SSWalletSdkSpendingListener walletSdkSpendingListener) throws NullArgumentException {

		// Passes false as the last dispatcher argument. performSpendingQRCheckStatus takes the
		// same model type and listener type.
		SdkActionDispatcher.requestSpendingQr(activityContext,spendingModelVO,walletSdkSpendingListener,false);
	}

	/**
	 * Method to perform spending QR request check status
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkSpendingListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSpendingQRCheckStatus(Activity activityContext, SSSpendingModelVO spendingModelVO,
																	 SSWalletSdkSpendingListener walletSdkSpendingListener) throws NullArgumentException {

		// Takes the same model and listener types as performSpendingQRRequest.
		SdkActionDispatcher.checkSpendingQrStatus(activityContext,spendingModelVO,walletSdkSpendingListener);
	}

	/**
	 * Method for request to pay P2P
	 *
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet transfer model for P2P
	 * @param walletSdkListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performRequestP2P(Activity activityContext,
			SSWalletTransferModelVO walletTransferModelVO, SSWalletSdkListener walletSdkListener)
			throws NullArgumentException {

		// SSWalletTransferModelVO is shared by the P2P, history, verify and supplementary card
		// top-up calls.
		SdkActionDispatcher.requestP2P(activityContext, walletTransferModelVO,walletSdkListener);
	}

	/**
	 * Method for request to history P2P
	 *
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet transfer model for P2P
	 * @param walletSdkListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performRequestHistory(Activity activityContext,
			SSWalletTransferModelVO walletTransferModelVO, SSWalletSdkListener walletSdkListener)
			throws NullArgumentException {

		// Same argument types as performRequestP2P, but a different dispatcher call.
		SdkActionDispatcher.requestHistory(activityContext, walletTransferModelVO,walletSdkListener);
	}

	/**
	 * Method to transfer P2P
	 *
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet model
	 * @param walletSdkPerformTransferListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performTransferP2P(Activity activityContext,
			SSWalletTransferModelVO walletTransferModelVO,
			SSWalletSdkListener walletSdkPerformTransferListener)
			throws NullArgumentException {

		// Reports through the generic SSWalletSdkListener, despite the parameter name.
		SdkActionDispatcher.transferP2P(activityContext, walletTransferModelVO, walletSdkPerformTransferListener);
	}

	/**
	 * Method to link a child-supplementary card
	 *
	 * @param activityContext
	 *            - activity context
	 * @param updateProfileModelVO
	 *            - profile data
	 * @param walletSdkTopUpSubcardListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performLinkSupCard(Activity activityContext,
			SSUpdateProfileModelVO updateProfileModelVO,
			SSWalletSdkListener walletSdkTopUpSubcardListener)
			throws NullArgumentException {

		// Linking takes a profile VO, not a wallet transfer model.
		SdkActionDispatcher.linkSupCard(activityContext, updateProfileModelVO, walletSdkTopUpSubcardListener);
	}

	/**
	 * Method to unlink a child-supplementary card
	 *
	 * @param activityContext
	 *            - activity context
	 * @param updateProfileModelVO
	 *            - profile data
	 * @param walletSdkTopUpSubcardListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performUnlinkSupCard(Activity activityContext,
			SSUpdateProfileModelVO updateProfileModelVO,
			SSWalletSdkListener walletSdkTopUpSubcardListener)
			throws NullArgumentException {

		// Same argument types as performLinkSupCard, but a different dispatcher call.
		SdkActionDispatcher.unlinkSupCard(activityContext, updateProfileModelVO, walletSdkTopUpSubcardListener);
	}

	/**
	 * Method to do top-up to child-supplementary card
	 *
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet transfer model
	 * @param walletSdkTopUpSubcardListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performTopUpSupCard(Activity activityContext,
			SSWalletTransferModelVO walletTransferModelVO,
			SSWalletSdkListener walletSdkTopUpSubcardListener)
			throws NullArgumentException {

		// Top-up to a supplementary card uses the transfer model, not SSTopUpModelVO.
		SdkActionDispatcher.topUpSupCard(activityContext, walletTransferModelVO, walletSdkTopUpSubcardListener);
	}


	/**
	 * Method to verify Transfer P2P
	 * 
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet transfer model
	 * @param walletSdkVerifyTransferListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performVerifyP2P(Activity activityContext,
			SSWalletTransferModelVO walletTransferModelVO,
			SSWalletSdkListener walletSdkVerifyTransferListener)
			throws NullArgumentException {

		// Reports through SSWalletSdkListener, while the barcode variant below needs
		// SSWalletSdkWalletTransferListener.
		SdkActionDispatcher.verifyP2P(activityContext, walletTransferModelVO, walletSdkVerifyTransferListener);
	}

	/**
	 * Method to verify Transfer P2P Barcode
	 *
	 * @param activityContext
	 *            - activity context
	 * @param walletTransferModelVO
	 *            - wallet transfer model
	 * @param walletSdkVerifyTransferListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performVerifyP2PBarcode(Activity activityContext,
											   SSWalletTransferModelVO walletTransferModelVO,
											   SSWalletSdkWalletTransferListener walletSdkVerifyTransferListener)
			throws NullArgumentException {

		// Its listener type differs from performVerifyP2P, so callers cannot reuse that listener
		// here.
		SdkActionDispatcher.verifyP2PBarcode(activityContext, walletTransferModelVO, walletSdkVerifyTransferListener);
	}


	/**
	 * Method to perform process detach QR
	 *
	 * @param activityContext
	 *            - activity context
	 * @param updateProfileModelVO
	 *            - profile data
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performProcessDetachQR(Activity activityContext, SSUpdateProfileModelVO updateProfileModelVO,
			SSWalletSdkListener listener)	throws NullArgumentException {

		// The profile VO is forwarded unchanged.
		SdkActionDispatcher.processDetachQr(activityContext, updateProfileModelVO, listener);
	}



	/**
	 * Method to perform spending passthrough
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingPassthroughModelVO
	 *            - spending model
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param sdkSpendingPassthroughListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSpendingPassthrough(Activity activityContext,
			SSSpendingPassthroughModelVO spendingPassthroughModelVO, SSDesignVO uiDesignVO,
			SSWalletSdkSpendingPassthroughListener sdkSpendingPassthroughListener)
			throws NullArgumentException {

		// The design VO sits between the model and the listener, and the order is kept for the
		// dispatcher.
		SdkActionDispatcher.spendingPassthrough(activityContext,spendingPassthroughModelVO, uiDesignVO,sdkSpendingPassthroughListener);
	}

	/**
	 * Method to perform spending passthrough check status
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingPassthroughModelVO
	 *            - spending model
	 * @param sdkSpendingPassthroughListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSpendingPassthroughCheckStatus(Activity activityContext,
							SSSpendingPassthroughModelVO spendingPassthroughModelVO,
				   			SSWalletSdkSpendingPassthroughListener sdkSpendingPassthroughListener)
			throws NullArgumentException {

		// Takes no design VO, and its model and listener types match performSpendingPassthrough.
		SdkActionDispatcher.checkSpendingPassthroughStatus(activityContext,spendingPassthroughModelVO,sdkSpendingPassthroughListener);
	}

	/**
	 * Method to confirm withdrawal
	 *
	 * @param activityContext
	 *            - activity context
	 * @param withdrawModelVO
	 *            - confirm withdrawal model
	 * @param walletSdkWithdrawalListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performConfirmWithdrawal(Activity activityContext, SSWithdrawalModelVO withdrawModelVO,
				  SSWalletSdkWithdrawalListener walletSdkWithdrawalListener) throws NullArgumentException {

		// The confirm, request and check calls all share SSWithdrawalModelVO and the withdrawal
		// listener.
		SdkActionDispatcher.confirmWithdrawal(activityContext,withdrawModelVO,walletSdkWithdrawalListener);
	}

	/**
	 * Method to request of withdrawal
	 *
	 * @param activityContext
	 *            - activity context
	 * @param withdrawModelVO
	 *            - request of withdrawal model
	 * @param walletSdkWithdrawalListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performWithdrawal(Activity activityContext, SSWithdrawalModelVO withdrawModelVO,
				   SSWalletSdkWithdrawalListener walletSdkWithdrawalListener)	throws NullArgumentException {

		// Same argument types as performConfirmWithdrawal, but a different dispatcher call.
		SdkActionDispatcher.withdrawal(activityContext,withdrawModelVO,walletSdkWithdrawalListener);
	}

	/**
	 * Method to check status withdrawal
	 *
	 * @param activityContext
	 *            - activity context
	 * @param withdrawModelVO
	 *            - check status withdrawal model
	 * @param walletSdkWithdrawalListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performWithdrawalCheck(Activity activityContext, SSWithdrawalModelVO withdrawModelVO,
						SSWalletSdkWithdrawalListener walletSdkWithdrawalListener)	throws NullArgumentException {

		// Checks status using the same model type that performWithdrawal takes.
		SdkActionDispatcher.checkWithdrawal(activityContext,withdrawModelVO,walletSdkWithdrawalListener);
	}

	/**
	 * Method for pre-auth request
	 *
	 * @param activity
	 *            - activity
	 * @param preAuthModelVO
	 *            - pre auth model VO
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performPreAuth (Activity activity, SSPreAuthModelVO preAuthModelVO,
			SSDesignVO uiDesignVO, SSWalletSdkPreAuthListener listener) throws NullArgumentException {

		// Pairs with performCancelPreAuth and performPreAuthCheckStatus.
		SdkActionDispatcher.preAuth(activity, preAuthModelVO, uiDesignVO, listener);
	}

	/**
	 * Method for pre-auth check status
	 *
	 * @param activity
	 *            - activity
	 * @param preAuthModelVO
	 *            - pre auth model VO
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performPreAuthCheckStatus(Activity activity, SSPreAuthModelVO preAuthModelVO,
			SSWalletSdkPreAuthListener listener)  throws NullArgumentException {

		// Takes no design VO, and its model and listener types match performPreAuth.
		SdkActionDispatcher.checkPreAuthStatus(activity,preAuthModelVO,listener);
	}

	/**
	 * Method to enquire the status of a transaction
	 *
	 * @param activityContext
	 *            - activity context
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkSpendingListener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performStatusEnquiry(Activity activityContext,
			SSSpendingModelVO spendingModelVO,
			SSWalletSdkListener walletSdkSpendingListener)
			throws NullArgumentException {

		// Takes a spending model but reports through the generic listener.
		SdkActionDispatcher.statusEnquiry(activityContext,spendingModelVO,walletSdkSpendingListener);
	}

	/**
	 * Functionality: API to remove a biller from the favourite
	 * list.
	 * 
	 * @param activity
	 *            - activity
	 * @param spendingModelVO
	 *            - spending model
	 * @param walletSdkListener
	 *            - SDK callback
	 */

	public final static void performUnfavouriteBiller(Activity activity,
			SSSpendingModelVO spendingModelVO,
			SSWalletSdkListener walletSdkListener)
			throws NullArgumentException {

		// The biller to remove is passed inside the spending model.
		SdkActionDispatcher.unfavouriteBiller(activity, spendingModelVO, walletSdkListener);
	}

	/**
	 * Method for top-up
	 *
	 * @param activity
	 *            - activity
	 * @param topUpModelVO
	 *            - top up model VO
	 * @param uiDesignVO
	 *            - UI design (custom label, color)
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performTopUp (Activity activity, SSTopUpModelVO topUpModelVO, SSDesignVO uiDesignVO,
										   SSWalletSdkTopUpListener listener)  throws NullArgumentException{

		// Pairs with performCancelTopUp and performTopUpCheckStatus.
		SdkActionDispatcher.topUp(activity, topUpModelVO, uiDesignVO, listener);
	}

	/**
	 * Method top-up check status
	 *
	 * @param activity
	 *            - activity
	 * @param topUpModelVO
	 *            - top up model VO
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performTopUpCheckStatus(Activity activity, SSTopUpModelVO topUpModelVO,
													 SSWalletSdkTopUpListener listener)  throws NullArgumentException{

		// Takes no design VO, and its model and listener types match performTopUp.
		SdkActionDispatcher.checkTopUpStatus(activity,topUpModelVO,listener);
	}

	/**
	 * Method to do sync data
	 *
	 * @param activityContext
	 *            - activity context
	 * @param ssDevice
	 *            - sync data value
	 * @param listener
	 *            - SDK callback
	 * @throws NullArgumentException
	 *             - null/empty argument(s)
	 */
	public final static void performSyncData(Activity activityContext, String ssDevice, SSWalletSdkSyncDataListener listener) throws NullArgumentException{

		// ssDevice is forwarded as a plain string with no checks here.
		SdkActionDispatcher.syncData(activityContext, ssDevice, listener);
	}




}
