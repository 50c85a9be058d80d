/*
 * Keeps one socket.io connection for the current account that has a non-empty access token, and
 * builds a new socket and disconnects the old one whenever that account changes. Shared static
 * state ties the parts together: INSTANCE owns the socket stream, currentSocket holds the latest
 * socket for requests, connectionEventRelay republishes lifecycle events, and rpcId numbers
 * outgoing requests. rpc and call send one named request on the latest socket, waiting for a
 * connect event if needed, and complete a Single from the server's acknowledgement or from a
 * connection error. Each new socket gets listeners for domain events, a global-ban check, a
 * reconnect on server-side disconnects, and channel synchronisation on connect.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.ekosdk.internal.api.event.ChannelDidBanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidJoinListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidLeaveListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidMarkSeenListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidUnbanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidUpdateListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidDeleteListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidUpdateListener;
import com.syvavia.ekosdk.internal.api.event.SocketEventListener;
import com.syvavia.ekosdk.internal.api.event.UserDidUpdateListener;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.InactiveChannelIdsConverter;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelStartReadingsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableGetInactiveChannelIdsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.syvavia.ekosdk.internal.util.RxEko;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.rx.ReplayingShare;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every member a caller can reach is static and delegates to the eager INSTANCE, so all callers
 * share one connection.
 */
@Deprecated
public class EkoSocket {

   private static final String TAG = EkoSocket.class.getName();
   /**
    * Each socket built by init connects to this base address.
    */
   private static final String AUTHORITY = "https://api.messaging.example/";

   /**
    * Sentinel socket that is never connected; the scan compares against it so the first step has
    * no previous socket to disconnect.
    */
   private static final Socket PROXY = new Socket(null, null, null);
   /**
    * Incremented once per emitted request and used only in log lines to pair a request with its
    * acknowledgement.
    */
   private static final AtomicInteger rpcId = new AtomicInteger(0);
   /**
    * Built during class initialisation, so the first use of any static member here triggers the
    * EkoDatabase lookup in the constructor.
    */
   private static final EkoSocket INSTANCE = new EkoSocket();

   /**
    * Emits the current account only while it has a non-empty access token; every emission is
    * logged before the filter.
    */
   private final Flowable<EkoAccount> account;
   private final Flowable<Socket> socket;
   /**
    * Holds the latest connection event, so a new subscriber gets the most recent one straight
    * away.
    */
   private final BehaviorRelay<SocketConnectionEvent> connectionEventRelay = BehaviorRelay.create();
   /**
    * Holds the latest socket, so a request's firstOrError gets a socket at once after the first
    * one has arrived.
    */
   private final BehaviorProcessor<Socket> currentSocket = BehaviorProcessor.create();
   private final AtomicBoolean currentSocketSubscribed = new AtomicBoolean();

   private EkoSocket() {
      account = EkoDatabase.get().accountDao().getCurrentAccountFlowable()
         .doOnNext(EkoSocket::logActiveAccount)
         .filter(acc -> !Strings.isNullOrEmpty(acc.getAccessToken()));

      // Initial accumulator for the scan below, pairing a placeholder account with the PROXY
      // sentinel.
      final EkoAuthenticatedSocket seed = new EkoAuthenticatedSocket(EkoAccount.create("seed"), PROXY);

      // Each incoming pair carries PROXY as its socket, and the scan reads only its account; the
      // real socket comes from init.
      socket = Flowable.ɩ(account, Flowable.just(PROXY), EkoAuthenticatedSocket::new)
         .subscribeOn(Schedulers.ι())
         .scan(seed, (old, newState) -> {
            final EkoAccount oldAccount = old.account;
            final Socket oldSocket = old.socket;

            final EkoAccount newAccount = newState.account;
            // A URISyntaxException thrown here ends the socket stream with that error.
            final Socket newSocket = init(newAccount);

            Timber.tag(TAG).e("scan: oldSocket: %s (connected: %s), oldAccount: %s", Integer.toHexString(oldSocket.hashCode()), oldSocket.connected(), oldAccount);
            Timber.tag(TAG).e("scan: newSocket: %s (connected: %s), newAccount: %s", Integer.toHexString(newSocket.hashCode()), newSocket.connected(), newAccount);

            if (!PROXY.equals(oldSocket)) {
               oldSocket.disconnect();
               Timber.tag(TAG).e("scan: DISCONNECTING oldSocket: %s (connected: %s)", Integer.toHexString(oldSocket.hashCode()), oldSocket.connected());
            }

            // Each new socket gets its own watcher, bound to that account's user id.
            autoDisconnectWhenAccountIsInactive(newAccount.getUserId(), newSocket);

            // socket.io's connect() returns the same socket, so the pair stores the socket that is
            // now connecting.
            return new EkoAuthenticatedSocket(newAccount, newSocket.connect());
         })
         .map(authenticatedSocket -> authenticatedSocket.socket)
         .compose(ReplayingShare.instance());
   }

   /**
    * Saves the cursor of the latest inactive channel ids query for the next sync.
    *
    * @param dto {@link EkoInactiveChannelIdsDto} cursor values
    */
   private static void saveInactiveChannelIds(EkoInactiveChannelIdsDto dto) {
      EkoDatabase.get().accountDao().updateLastInactiveChannelIdsQuery(dto);
   }

   private static void logActiveAccount(EkoAccount account) {
      Timber.tag(TAG).i("active account changed: %s", account);
   }

   /**
    * Disconnects the socket once the account with the given user id becomes inactive.
    */
   private void autoDisconnectWhenAccountIsInactive(String userId, Socket socket) {
      // The container is created before the subscription so the callback can reach the
      // subscription that holds it.
      final CompositeDisposable disposable = new CompositeDisposable();
      disposable.ι(EkoDatabase.get().accountDao().getByIdFlowable(userId)
         .filter(acc -> !acc.isActive())
         .doOnNext(acc -> {
            disposable.ɩ();
            // Runs on the first inactive emission for this user id and closes only the socket it
            // was created for.
            socket.disconnect();
         })
         .subscribe());
   }

   /**
    * compareAndSet lets exactly one caller, even among concurrent first callers, run the line
    * inside the if; every later call just returns the processor.
    */
   private static Flowable<Socket> socket() {
      // One lasting subscription serves every rpc and keeps the shared socket stream connected.
      if (INSTANCE.currentSocketSubscribed.compareAndSet(false, true)) {
         INSTANCE.socket.ι(INSTANCE.currentSocket);
      }
      return INSTANCE.currentSocket;
   }

   public static Flowable<SocketConnectionEvent> connectionEvent() {
      // BUFFER queues events for a subscriber that falls behind rather than dropping them.
      return INSTANCE.connectionEventRelay.toFlowable(BackpressureStrategy.BUFFER);
   }

   /**
    * Sends the call's request through rpc and converts the raw response with the call's converter;
    * an exception from the converter becomes an error in map. hide() keeps callers from reaching
    * the subject itself.
    */
   public static <T> Single<T> call(final Call<T> call) {
      final SingleSubject<T> res = SingleSubject.create();
      rpc(call.getRequest())
         .map(o -> call.getConverter().convert(o))
         .ι(res);
      return res.hide();
   }

   public static Single<SocketResponse> rpc(final SocketRequest socketRequest) {
      // The request's own method name is used as the socket event name.
      return rpc(socketRequest.method(), socketRequest);
   }

   public static Single<SocketResponse> rpc(final String method) {
      // A null request is sent as an empty JSON object.
      return rpc(method, (Object) null);
   }

   /**
    * Takes one socket from the shared stream and fails if the stream ends without one. The outcome
    * is pushed into a subject, so work started here goes on whether or not the returned Single is
    * subscribed.
    */
   public static Single<SocketResponse> rpc(final String method, final Object request) {
      final SingleSubject<SocketResponse> res = SingleSubject.create();

      socket()
         .subscribeOn(Schedulers.ι())
         .firstOrError()
         .doOnSuccess(socket -> {
            Timber.tag(TAG).i("rpc: socket: %s (connected: %s)", socket, socket.connected());

            final String rawRequest = EkoGson.get().toJson(request);
            // Gson writes a null request as the text null, which is not a JSON object, so null is
            // turned into an empty object instead of being parsed.
            final JSONObject data = request == null ? new JSONObject() : new JSONObject(rawRequest);

            // A connect error or a general socket error during this request fails it with
            // CONNECTION_ERROR; once() reacts only to the next occurrence.
            for (String error : new String[]{Socket.EVENT_CONNECT_ERROR, Socket.EVENT_ERROR}) {
               final Emitter.Listener listener = args -> {
                  String errorMsg = method + ": " + Arrays.deepToString(args);
                  final int errorCode = EkoError.CONNECTION_ERROR.getCode();
                  res.onError(EkoSocketException.create(errorMsg, errorCode));
                  Timber.tag(TAG).e("rpc: %s error (%s): %s", error, errorCode, errorMsg);
               };
               socket.once(error, listener);
               // Removes the listener when the request ends, either way, so later errors on the
               // shared socket do not reach a request that has finished.
               res.subscribe((r, t) -> socket.off(error, listener));
            }

            if (socket.connected()) {
               emit(method, data, res, socket);
            } else {
               // A socket that is not connected yet defers the emit to its next connect event.
               socket.once(Socket.EVENT_CONNECT, args -> emit(method, data, res, socket));
               Timber.tag(TAG).w("rpc: reschedule: %s parameter: %s", method, data);
            }
         }).subscribe();

      // Errors pass through the unauthorized-error consumer before they reach the caller.
      return res.doOnError(RxEko.CATCH_UNAUTHORIZED_ERROR_CONSUMER)
         .hide();
   }

   /**
    * Emits with an acknowledgement callback and parses the first ack argument as a SocketResponse.
    * Success completes the subject, and otherwise it fails with the server's message and code.
    */
   private static void emit(final String method, final Object data, final SingleSubject<SocketResponse> res, final Socket sock) {
      final int id = rpcId.getAndIncrement();
      Timber.tag(TAG).i("rpc: %s [%s] parameter: %s", method, id, data);
      sock.emit(method, data, (Ack) args -> {
         final SocketResponse response = EkoGson.get().fromJson(args[0].toString(), SocketResponse.class);
         if (response.isSuccess()) {
            Timber.tag(TAG).i("rpc: %s [%s] success socket response: %s", method, id, Arrays.deepToString(args));
            res.onSuccess(response);
         } else {
            final String errorMessage = response.getMessage();
            final int errorCode = response.getCode();
            Timber.tag(TAG).e("rpc: %s [%s] error socket response (%s): %s", method, id, errorCode, Arrays.deepToString(args));
            final EkoSocketException exception = EkoSocketException.create(errorMessage, errorCode);
            res.onError(exception);
         }
      });
   }

   private static Socket init(final EkoAccount account) throws URISyntaxException {
      final String accountId = account.getUserId();
      Timber.tag(TAG).i("init new socket for: %s", accountId);
      IO.Options options = new IO.Options();
      // Only the websocket transport is used.
      options.transports = new String[]{"websocket"};
      // Puts the account's access token after token= with String.format.
      options.ӏ = String.format("token=%s", account.getAccessToken());
      final Socket socket = IO.socket(AUTHORITY, options);

      // Every lifecycle event in this set is forwarded, tagged with this account's id, to
      // dispatchSocketEvent.
      for (String event : ImmutableSet.<String>builder()
         .add(Socket.EVENT_CONNECT)
         .add(Socket.EVENT_CONNECT_ERROR)
         .add(Socket.EVENT_CONNECT_TIMEOUT)
         .add(Socket.EVENT_CONNECTING)
         .add(Socket.EVENT_DISCONNECT)
         .add(Socket.EVENT_ERROR)
         .add(Socket.EVENT_RECONNECT)
         .add(Socket.EVENT_RECONNECT_ATTEMPT)
         .add(Socket.EVENT_RECONNECT_FAILED)
         .add(Socket.EVENT_RECONNECTING)
         .add(Socket.EVENT_PING)
         .add(Socket.EVENT_PONG)
         .add(Socket.EVENT_MESSAGE)
         .build()) {
         socket.on(event, args -> dispatchSocketEvent(socket, accountId, event, args));
      }

      // Extra handlers on the same socket: a disconnect may reconnect, and an error is checked for
      // a global ban.
      socket.on(Socket.EVENT_DISCONNECT, args -> reconnectIfServerDisconnect(socket, args));
      socket.on(Socket.EVENT_ERROR, args -> checkGlobalBan(accountId, args));

      // Local channel cleanup runs on a background scheduler, and the connect handler is added
      // only after that cleanup completes.
      Completable.fromAction(EkoSocket::deleteLocallyInactiveChannels)
         .doOnComplete(() -> addConnectHandler(socket, account))
         .subscribeOn(Schedulers.ι())
         .g_();

      // Each domain listener is registered under the event name it reports.
      subscribeSocketEvent(socket, new ChannelDidBanListener());
      subscribeSocketEvent(socket, new ChannelDidCreateListener());
      subscribeSocketEvent(socket, new ChannelDidJoinListener());
      subscribeSocketEvent(socket, new ChannelDidLeaveListener());
      subscribeSocketEvent(socket, new ChannelDidMarkSeenListener());
      subscribeSocketEvent(socket, new ChannelDidUnbanListener());
      subscribeSocketEvent(socket, new ChannelDidUpdateListener());
      subscribeSocketEvent(socket, new MessageDidCreateListener());
      subscribeSocketEvent(socket, new MessageDidDeleteListener());
      subscribeSocketEvent(socket, new MessageDidUpdateListener());
      subscribeSocketEvent(socket, new UserDidUpdateListener());

      return socket;
   }

   private static void dispatchSocketEvent(final Socket sock, final String accountId, final String eventName, final Object[] args) {
      // Forwards the event only if this socket equals the one the shared socket stream returns
      // first for a new subscriber, which is its latest cached value, so events from a replaced
      // socket are not republished.
      if (Objects.equal(sock, INSTANCE.socket.blockingFirst())) {
         INSTANCE.connectionEventRelay.accept(new SocketConnectionEvent(accountId, sock, eventName, args));
      }
   }

   private static void reconnectIfServerDisconnect(final Socket socket, final Object[] args) {
      // The first argument is the disconnect reason, and only the reason "io server disconnect"
      // triggers a reconnect.
      if (args.length > 0 && Objects.equal(args[0], "io server disconnect")) {
         socket.connect();
      }
   }

   /**
    * Error handler for user global ban errors
    *
    * @param accountId - active account id
    */
   private static void checkGlobalBan(String accountId, final Object[] args) {
      try {
         // The args are rendered as text and parsed back as a JSON array; for example, args
         // holding one object with message and code fields render as a one-element array. Input of
         // any other shape throws and is logged below.
         final JsonArray array = new JsonParser().parse(Arrays.deepToString(args)).getAsJsonArray();
         final JsonObject e = array.get(0).getAsJsonObject();

         final EkoError error = EkoError.from(EkoException.create(e.get("message").getAsString(), null, e.get("code").getAsInt()));

         if (error.is(EkoError.USER_IS_GLOBAL_BANNED)) {
            // A global ban deactivates the account, which fires the watcher set up in
            // autoDisconnectWhenAccountIsInactive and disconnects this socket.
            EkoDatabase.get()
               .accountDao()
               .deactivateAccount(accountId);
         }
      } catch (Exception exception) {
         Timber.tag(TAG).e(exception, String.format("event: error arg: %s", Arrays.deepToString(args)));
      }
   }

   /**
    * Deletes locally inactive channels and marks all active channels as not reading.
    */
   private static void deleteLocallyInactiveChannels() {
      UserDatabase.get().channelDao().deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading();
   }

   private static void addConnectHandler(Socket socket, EkoAccount account) {
      // The handler keeps the account object as it was when init ran and reuses it on every
      // connect.
      socket.on(Socket.EVENT_CONNECT, args -> syncChannelsOnConnect(account, args));
   }

   /**
    * Synchronizes channels after connecting: first removes remotely inactive channels,
    * then starts reading on all channels with the `READING` status.
    *
    * @param account    - session user account param
    * @param unusedArgs - socket connection callback params
    */
   private static void syncChannelsOnConnect(EkoAccount account, final Object[] unusedArgs) {
      // andThen starts reading only after the inactive-channel request succeeds; if that request
      // fails, start reading is skipped for this connect.
      deleteAllRemotelyInactiveChannels(account)
         .andThen(callStartReadingOnAllChannelsWithReadingStatus())
         .g_();
   }

   /**
    * Requests the remotely inactive channel ids since the last stored query
    * and saves the new cursor state for the next sync.
    *
    * @param account - session user account param
    * @return completable of the request
    */
   private static Completable deleteAllRemotelyInactiveChannels(EkoAccount account) {
      // The since cursor is taken from the account object captured at socket creation.
      return call(Call.create(ImmutableGetInactiveChannelIdsRequest.builder()
         .since(account.getLastInactiveChannelIdsQuery())
         .build(), new InactiveChannelIdsConverter()))
         .doOnSuccess(EkoSocket::saveInactiveChannelIds) // save new cursor for synchronization
         .toCompletable();
   }

   /**
    * Calls start reading for all channels with the `READING` status, if there are any.
    *
    * @return completable of the request
    */
   private static Completable callStartReadingOnAllChannelsWithReadingStatus() {
      return UserDatabase.get().channelExtraDao()
         .getAllIdsByReadStatus(EkoChannelReadStatus.READING)
         .filter(l -> l.size() > 0)
         .flatMapCompletable(list -> rpc(ImmutableChannelStartReadingsRequest.builder()
            .channelIds(list.toArray(new String[0]))
            .build())
            .toCompletable());
   }

   private static void subscribeSocketEvent(Socket socket, SocketEventListener listener) {
      // Registers the listener under the event name it reports for itself.
      socket.on(listener.getEvent(), listener);
   }

   /**
    * Pairs an account with its socket so the scan can disconnect the previous socket when the
    * account changes.
    */
   public static class EkoAuthenticatedSocket {
      final EkoAccount account;
      final Socket socket;

      public EkoAuthenticatedSocket(EkoAccount account, Socket socket) {
         this.account = account;
         this.socket = socket;
      }
   }
}
