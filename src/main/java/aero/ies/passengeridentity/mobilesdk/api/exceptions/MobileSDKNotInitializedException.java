package aero.ies.passengeridentity.mobilesdk.api.exceptions;

/**
 * Exception that is triggered in case of Initialize function has not been called.<br><br>
 */
public class MobileSDKNotInitializedException extends Exception {
}
