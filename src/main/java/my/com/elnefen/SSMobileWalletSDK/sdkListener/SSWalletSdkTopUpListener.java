package my.com.elnefen.SSMobileWalletSDK.sdkListener;

/**
 * The interface Wallet sdk top up listener.
 */
public interface SSWalletSdkTopUpListener extends SSWalletSdkListener {

    /**
     * On cancelled card detail entry.
     */
    void onCancelledCardDetailEntry();

    /**
     * On submit check status request string.
     *
     * @param cardconfirmationSessionID   the cardconfirmation session id
     * @param prebindCardconfirmationInfo the prebind cardconfirmation info
     * @return the string
     */
    String onSubmitCheckStatusRequest(String cardconfirmationSessionID, String prebindCardconfirmationInfo);
}
