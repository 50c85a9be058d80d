package aero.ies.passengeridentity.mobilesdk.model.enums;

/**
 *  Check Document Authenticity State
 */
public enum CheckDocumentAuthenticityState {
    /**
     * New is the first constant; ordinals follow the declaration order.
     */
    New, Authenticating, AuthenticationError, AuthenticationComplete
}
