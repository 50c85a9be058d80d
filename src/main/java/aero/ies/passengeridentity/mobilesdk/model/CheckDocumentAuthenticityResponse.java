package aero.ies.passengeridentity.mobilesdk.model;

/**
 * Document authenticity check response of the identity server, handed on to the caller as it came.
 */
@SuppressWarnings("all")
public class CheckDocumentAuthenticityResponse {
}
