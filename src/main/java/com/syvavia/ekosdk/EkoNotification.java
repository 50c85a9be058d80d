/*
 * Reads and changes whether push notifications are allowed, over the socket connection. Subclasses
 * implement the abstract pair by building their own SocketRequest and passing it to the
 * package-private helpers. isAllowed(request) sends the request through EkoSocket.call, with
 * parseAllowed as the response converter. setAllowed(request) sends it through EkoSocket.rpc and
 * keeps only completion or error.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.SocketRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import timber.log.Timber;

public abstract class EkoNotification {

    public enum LEVEL {
        CHANNEL,
        USER
    }

    abstract Completable setAllowed(boolean flag);

    abstract Single<Boolean> isAllowed();

    Single<Boolean> isAllowed(SocketRequest request) {
        return EkoSocket.call(
                Call.create(request, response -> parseAllowed(this, request, response))
        );
    }

    Completable setAllowed(SocketRequest request) {
        Single single = EkoSocket.rpc(request);
        return RxJavaPlugins.onAssembly(new CompletableFromSingle(single));
    }

    /**
     * A failed response is logged under the runtime subclass name and thrown as an IOException
     * wrapping an EkoSocketException. On success, the boolean is read from the isPushNotifiable
     * member of the response data.
     */
    private Boolean parseAllowedResponse(SocketRequest request, SocketResponse response)
            throws IOException {
        EkoSocketException ex;
        if (!response.isSuccess()) {
            ex = EkoSocketException.create(
                    String.format("error: request %s response: %s", request, response), response
            );

            Timber.tag(EkoNotification.this.getClass().getName()).e(ex);

            throw new IOException(ex);
        }

        return response
                .getData()
                .get("isPushNotifiable").getAsBoolean();
    }

    public static Boolean parseAllowed(EkoNotification notification, SocketRequest request, SocketResponse response) {
        try {
            return notification.parseAllowedResponse(request, response);
        } catch (Throwable thrown) {
            // The throw keyword is only for the compiler: rethrow never returns and throws the
            // original throwable unchanged, so the checked IOException passes through the
            // converter as is.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
