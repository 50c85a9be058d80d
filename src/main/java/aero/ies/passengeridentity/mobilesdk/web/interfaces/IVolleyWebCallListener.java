/*
 * Receives a typed result, a completion signal or an exception from a web call.
 */
package aero.ies.passengeridentity.mobilesdk.web.interfaces;

public interface IVolleyWebCallListener<T> {
    void onSuccess(T responseData);

    void onComplete();

    void onError(Exception error);
}
