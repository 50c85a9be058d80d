/*
 * Turns a user's account rows into a managed socket. init subscribes to the account stream for
 * userId and filters it; each account that passes builds a socket through createSocket, which is
 * swapped in and connected. Listeners added in createSocket push connection events into
 * connectionEventRelay, which getConnectionEvent exposes. The constructor only stores userId, so
 * no socket exists before init and the reference holds PROXY.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Keeps one socket.io connection per user and replaces it whenever the stored account's access
 * token changes. Events from every socket it creates are republished through one relay. The
 * current socket is disconnected when the account stream completes or fails; dispose also cancels
 * the subscription and disconnects the current socket.
 */
public class RxSocket implements Disposable {

    /**
     * Only these socket.io event names get listeners, so any other event never reaches
     * getConnectionEvent.
     */
    private static final ImmutableSet<String> CONNECTION_EVENTS = ImmutableSet.<String>builder()

            .add("connect")
            .add("connect_error")
            .add("connect_timeout")
            .add("connecting")
            .add("disconnect")
            .add("error")
            .add("reconnect")
            .add("reconnect_attempt")
            .add("reconnect_failed")
            .add("reconnecting")
            .add("ping")
            .add("pong")
            .add("message")
            .build();
    private static final String TAG = RxSocket.class.getName();
    // Placeholder socket used until the first real socket is created
    private static final Socket PROXY = new Socket(null, null, null) {
        @Override
        public final Socket close() {
            return this;
        }

        @Override
        public final Socket connect() {
            return this;
        }

        @Override
        public final boolean connected() {
            return false;
        }

        @Override
        public final String id() {
            return "proxy";
        }
    };

    /**
     * Holds the init subscription for dispose and isDisposed; it is null before init.
     */
    private final AtomicReference<Disposable> disposable = new AtomicReference<>();
    /**
     * The current socket; swapped atomically so dispose and onTerminate act on whichever socket
     * was set last.
     */
    private final AtomicReference<Socket> socket = new AtomicReference<>(PROXY);
    private final String userId;
    private BehaviorRelay<ConnectionEvent> connectionEventRelay = BehaviorRelay.create();

    public RxSocket(String userId) {
        this.userId = userId;
    }


    public String getUserId() {
        return userId;
    }

    private static void emitEvent(
            String userId,
            Socket socket,
            String event,
            Relay<ConnectionEvent> relay,
            Object[] args
    ) {
        relay.accept(new ConnectionEvent(userId, socket, event, args));
    }

    private static boolean isInactive(EkoAccount account) throws Exception {
        return !account.isActive();
    }

    /**
     * The new socket is built before the old one is swapped out, so if createSocket throws, the
     * current socket stays and the error ends the stream. On the first account the old socket is
     * PROXY.
     */
    private void replaceSocketInstance(EkoAccount account) throws Exception {
        Socket newSocket = createSocket(account, connectionEventRelay);
        Socket oldSocket = socket.getAndSet(newSocket);
        oldSocket.disconnect();
        Timber.tag(TAG).w("disconnect oldSocket: %s", oldSocket.id());
        newSocket.connect();
        Timber.tag(TAG).w("connect newSocket: %s", newSocket.id());
    }

    /**
     * doOnTerminate runs on completion or error but not on cancellation, which is why dispose
     * disconnects on its own. Unlike dispose, this leaves the socket's listeners attached.
     */
    private void onTerminate() throws Exception {
        Socket s = socket.get();
        Timber.tag(TAG).i("onTerminate: socketId: %s userId: %s", s.id(), userId);
        s.disconnect();
    }

    /**
     * Returning true makes distinctUntilChanged drop the account; two null tokens count as equal.
     * Tokens A, A, B yield sockets for A and B only. Only the last ten characters of each token
     * are logged.
     */
    private static boolean compareAccessTokens(EkoAccount previousAccount, EkoAccount currentAccount) throws Exception {
        String previousAccountAccessToken = previousAccount.getAccessToken();
        String currentAccountAccessToken = currentAccount.getAccessToken();
        boolean sameToken = Objects.equal(previousAccountAccessToken, currentAccountAccessToken);
        Timber.tag(TAG).i(
                "distinctUntilChanged: sameToken: %s %s -> %s",
                sameToken,
                StringUtils.right(previousAccountAccessToken, 10),
                StringUtils.right(currentAccountAccessToken, 10)
        );
        return sameToken;
    }


    /**
     * The token goes in the token query parameter and only the websocket transport is used. Each
     * listener captures this socket, so a replaced socket's later events, such as its disconnect,
     * still reach the relay tagged with that socket.
     */
    private static Socket createSocket(EkoAccount account, Relay<ConnectionEvent> relay) throws URISyntaxException {

        String userId = account.getUserId();

        Timber.tag(TAG).i("create new socket for: %s", userId);

        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.query = String.format("token=%s", account.getAccessToken());
        String url = "https://api.chat.example/";
        Socket socket = IO.socket(url, options);

        for (String event : CONNECTION_EVENTS) {
            socket.on(event, args -> emitEvent(userId, socket, event, relay, args));
        }
        return socket;
    }

    /**
     * takeUntil passes the first inactive account through before completing. If that account's
     * token differs, it still triggers a replacement; the completion then runs onTerminate.
     */
    public void init() {
        Flowable<EkoAccount> accountFlowable = EkoDatabase.get().accountDao().getByIdFlowable(userId);

        // reconnect only while the account is active and its access token changes
        Flowable<EkoAccount> refCount = accountFlowable
                .takeUntil(RxSocket::isInactive)
                .distinctUntilChanged(RxSocket::compareAccessTokens);

        Disposable disposable = refCount
                .doOnNext(this::replaceSocketInstance)
                .doOnTerminate(this::onTerminate)
                .subscribe();

        DisposableHelper.ǃ(this.disposable, disposable);
    }


    /**
     * LATEST keeps only the newest pending event for a slow subscriber, so events such as ping or
     * pong can be dropped. A new subscriber first gets the relay's last event.
     */
    public Flowable<ConnectionEvent> getConnectionEvent() {
        return connectionEventRelay.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * The account subscription is cancelled first so no later account swaps in a new socket. Then
     * the current socket is disconnected and all its listeners are removed with off().
     */
    @Override
    public void dispose() {
        DisposableHelper.dispose(disposable);
        Socket s = socket.get();
        s.disconnect();
        s.off();
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the account subscription, not the socket; it is false before init.
        return DisposableHelper.isDisposed(disposable.get());
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("hashCode", hashCode())
                .add("userId", userId)
                .toString();
    }

    /**
     * Snapshot of one socket.io event: user, source socket, event name and raw listener arguments.
     */
    public static class ConnectionEvent {

        final String userId;
        final Socket socket;
        final String event;
        final Object[] args;

        private ConnectionEvent(String userId, Socket socket, String event, Object[] args) {
            this.userId = userId;
            this.socket = socket;
            this.event = event;
            this.args = args;
        }

        public Socket getSocket() {
            return socket;
        }

        /**
         * Reads the socket's state at call time, not when the event fired, so a connect event can
         * report false once that socket is replaced.
         */
        public boolean isConnected() {
            return socket.connected();
        }

        public String getEvent() {
            return event;
        }

        @Override
        public String toString() {
            // deepToString prints nested arrays in the arguments, and prints null args as "null".
            return MoreObjects.toStringHelper(this)
                    .add("userId", userId)
                    .add("socket", socket.id())
                    .add("event", event)
                    .add("args", Arrays.deepToString(args))
                    .toString();
        }

    }
}
