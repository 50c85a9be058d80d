package my.com.elnefen.SSMobileWalletSDK.sdkListener;

/**
 * The interface Wallet sdk bind card listener.
 */
public interface SSWalletSdkBindCardListener extends SSWalletSdkListener {

    /**
     * On cancelled card detail entry.
     */
    void onCancelledCardDetailEntry();

    /**
     * On submit bind card check status request string.
     *
     * @param cardconfirmationSessionID   the cardconfirmation session id
     * @param prebindCardconfirmationInfo the prebind cardconfirmation info
     * @return the string
     */
    String onSubmitBindCardCheckStatusRequest(String cardconfirmationSessionID, String prebindCardconfirmationInfo);
}
