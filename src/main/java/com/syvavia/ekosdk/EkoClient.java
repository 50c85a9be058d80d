/*
 * Holds the SDK's static entry points. init prepares logging, the two databases, the channel
 * reader, the push contract and Firebase; setup then stores an API key, and registerDevice
 * activates an account, trades it for tokens over HTTP and waits on the socket. Most other
 * operations read the current account from EkoDatabase, then either write push-config rows or send
 * a user request through EkoSocket. Log output routed through EkoErrorTree feeds one shared error
 * stream exposed by errors(). setup and registerDevice start their work at once and return a
 * hidden CompletableSubject, while the other Completables are chains for the caller to subscribe
 * to.
 */
package com.syvavia.ekosdk;

import android.content.Context;

import com.syvavia.ekosdk.internal.api.EkoApi;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.SocketConnectionEvent;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceResponse;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.UserSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserGetRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserUpdateRequest;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;
import com.syvavia.ekosdk.internal.data.model.EkoApiKey;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider;
import com.syvavia.ekosdk.internal.push.EkoPushContractImpl;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;
import com.syvavia.ekosdk.internal.util.RxEko;
import com.syvavia.ekosdk.log.EkoAsyncError;
import com.syvavia.push.EkoPushContractWrapper;
import com.github.davidmoten.rx2.RetryWhen;
import com.google.common.base.Objects;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rx.ReplayingShare;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EkoClient {

    private static final String TAG = EkoClient.class.getName();

    /**
     * Static, so every EkoErrorTree planted by init feeds this same processor; a PublishProcessor
     * drops errors emitted while nobody is subscribed.
     */
    private static final FlowableProcessor<EkoAsyncError> errorProcessor = PublishProcessor.create();
    /**
     * onBackpressureLatest keeps only the newest undelivered error for a slow subscriber, and
     * ReplayingShare shares one upstream among all subscribers while replaying the last error to
     * late ones, so a screen subscribing after a failure still sees it.
     */
    private static final Flowable<EkoAsyncError> errors = errorProcessor
            .onBackpressureLatest()
            .compose(ReplayingShare.instance());

    /**
     * Synchronized so concurrent calls do not interleave the steps; the tree is planted first so
     * that logging from the later steps already reaches the error stream.
     */
    public static synchronized void init(Context context) {

        Timber.plant(new EkoErrorTree(errorProcessor));

        EkoDatabase.init(context);
        UserDatabase.init(context);

        EkoChannelReader.init();
        EkoPushContractWrapper.init(new EkoPushContractImpl());

        FirebaseApp.initializeApp(context);

        Timber.tag(TAG).i("Initialized Eko SDK %s (%s)", "3.1.1", "b38ba6d703c64f99c034c59a17eda3ad1e071f60");
    }

    /**
     * When EkoSdkInitProvider reports no initialization, the key is not validated or stored and
     * Completable.Ι() is returned; otherwise checkValidId runs on the calling thread before any
     * database work.
     */
    public static Completable setup(String apiKey) {
        if (!EkoSdkInitProvider.isInitialized()) {
            // SDK not initialized; setup is ignored.
            return Completable.Ι();
        }
        EkoPreconditions.checkValidId(apiKey, "apiKey");

        // The chain is subscribed into this subject right away, so the key is stored even if the
        // caller never subscribes, and late subscribers still receive the cached completion or
        // error.
        CompletableSubject cachedSetupCompletable = CompletableSubject.create();

        EkoApiKeyDao ekoApiKeyDao = EkoDatabase.get().apiKeyDao();

        // The current key is a Maybe: with a stored key "A" and argument "B", doOnSuccess wipes
        // user data and inserts "B"; with no stored key the Maybe completes empty and doOnComplete
        // saves "B"; with "A" stored and "A" passed, nothing is written.
        ekoApiKeyDao.getCurrentApiKey()

                .subscribeOn(Schedulers.ι())

                .doOnSuccess(key -> checkApiKeyChanged(apiKey, ekoApiKeyDao, key))

                .doOnComplete(() -> saveApiKeyEntry(ekoApiKeyDao, apiKey))

                .flatMapCompletable(EkoClient::emptyCompletable)

                .subscribe(cachedSetupCompletable);

        return cachedSetupCompletable.hide();
    }

    /**
     * Objects.equal is null-safe, so a stored row whose key is null also counts as changed. The
     * user tables are cleared before the new key is inserted, so cached users, channels or
     * messages tied to the old key are not kept under the new one.
     */
    private static void checkApiKeyChanged(
            String apiKey, EkoApiKeyDao ekoApiKeyDao, EkoApiKey key) {

        String prevApiKey = key.getApiKey();
        if (!Objects.equal(prevApiKey, apiKey)) {
            Timber.tag(TAG).e("The apiKey changed.");

            Timber.tag(TAG).e("deleting user database");
            UserDatabase.get().clearAllTables();

            ekoApiKeyDao.insert(EkoApiKey.create(apiKey));
        }
    }

    private static void saveApiKeyEntry(EkoApiKeyDao ekoApiKeyDao, String apiKey) {
        ekoApiKeyDao.insert(EkoApiKey.create(apiKey));
        Timber.tag(TAG).d("New apiKey saved");
    }

    /**
     * Ignores its argument; the key handling has already run in doOnSuccess, and this only gives
     * flatMapCompletable a source to finish on.
     */
    private static CompletableSource emptyCompletable(EkoApiKey ekoApiKey) {
        return Completable.ǃ();
    }

    // Push notifications
    public static Completable registerDeviceForPushNotification() {
        // Only writes a REGISTERED EkoPushConfig row for the current account's user and device; no
        // network call happens in this code, so anything acting on that row lives elsewhere.
        return EkoDatabase.get().accountDao().getCurrentAccountSingle()
                .flatMapCompletable(EkoClient::buildPushRegistrationCompletable)
                .subscribeOn(Schedulers.ι());
    }

    private static void saveRegisteredConfig(EkoAccount account) {
        EkoDatabase.get().pushConfigDao().insert(
                new EkoPushConfig(
                        account.getUserId(), account.getDeviceId(),
                        EkoPushConfig.State.REGISTERED));
    }

    private static CompletableSource buildPushRegistrationCompletable(EkoAccount account) {
        return Completable.fromAction(() -> saveRegisteredConfig(account));
    }

    /**
     * Marks every stored push config as unregistered, whatever user it belongs to.
     */
    private static void unregisterAllPushConfigsInDb() {
        EkoDatabase.get().pushConfigDao().unregisterAll();
    }

    public static Completable unregisterDeviceForPushNotification() {

        return Completable.fromAction(EkoClient::unregisterAllPushConfigsInDb)
                .subscribeOn(Schedulers.ι());
    }


    /**
     * This API unregister the device from {@param userId} so that device does not receive
     * push notification for this account anymore.
     *
     * @param userId The user ID of {@link EkoAccount} that want to unregister device.
     * @return Completable
     */
    public static Completable unregisterDeviceForPushNotification(String userId) {
        EkoPreconditions.checkValidId(userId, "userId");

        // When no account has this id, the chain switches to Maybe.ι(); for a found account an
        // UNREGISTERED row for its user and device is written.
        return EkoDatabase.get().accountDao().getByIdMaybe(userId)
                .switchIfEmpty(Maybe.ι())
                .flatMapCompletable(EkoClient::unregisterPushCompletable)
                .subscribeOn(Schedulers.ι());
    }


    private static void saveUnregisteredConfig(EkoAccount ekoAccount) {
        EkoDatabase.get().pushConfigDao().insert(
                new EkoPushConfig(
                        ekoAccount.getUserId(), ekoAccount.getDeviceId(),
                        EkoPushConfig.State.UNREGISTERED));
    }


    private static CompletableSource unregisterPushCompletable(EkoAccount ekoAccount) {
        return Completable.fromAction(() -> saveUnregisteredConfig(ekoAccount));
    }

    /**
     * The chain reads the API key, activates the account and fetches tokens, fires a user query,
     * waits for the socket's first disconnect and then its first reconnect, and queries the user
     * again. The two doOnError consumers only observe failures; the error still reaches the
     * returned Completable. If no API key is stored the map step is skipped and the chain switches
     * to Maybe.ι().
     */
    public static Completable registerDevice(String userId, String displayName) {
        EkoPreconditions.checkValidId(userId, "userId");
        EkoPreconditions.checkValidParameter(displayName, "displayName");

        // Same pattern as setup: the work starts at once and its outcome is cached for whoever
        // subscribes later.
        CompletableSubject cachedSubject = CompletableSubject.create();

        EkoDatabase database = EkoDatabase.get();
        EkoApiKeyDao ekoApiKeyDao = database.apiKeyDao();
        EkoAccountDao ekoAccountDao = database.accountDao();

        ekoApiKeyDao.getCurrentApiKey()

                .map(ekoApiKey -> activateAccount(ekoAccountDao, userId, displayName, ekoApiKey))

                .doOnSuccess(account -> queryUser(userId, account))


                .flatMap(EkoClient::awaitSocketDisconnectedMaybe)


                .flatMap(EkoClient::awaitSocketReconnectedMaybe)

                .doOnError(RxEko.CATCH_UNAUTHORIZED_ERROR_CONSUMER)

                .doOnError(RxEko.LOG_ERROR_CONSUMER)

                .switchIfEmpty(Maybe.ι())

                .doOnSuccess(event -> queryUserAfterReconnectCall(userId, event))

                .ignoreElement()

                .subscribeOn(Schedulers.ι())
                .subscribe(cachedSubject);

        return cachedSubject.hide();
    }

    /**
     * The account is activated first because its device id goes into the request. blockingGet
     * blocks the subscribing thread; maxRetries(5) with a 5-second delay means up to 6 attempts
     * and about 25 seconds of waiting before the error propagates. The returned tokens are written
     * onto the account and persisted with update.
     */
    private static EkoAccount activateAccount(
            EkoAccountDao accountDao, String userId, String displayName, EkoApiKey ekoApiKey) {

        EkoAccount account = accountDao.activateAccount(userId, displayName);
        Timber.tag(TAG).e("activated account: %s", account);

        String apiKey = ekoApiKey.getApiKey();
        RegisterDeviceRequest request =
                RegisterDeviceRequest.create(userId, displayName, account.getDeviceId());
        RegisterDeviceResponse response = EkoApi.auth()
                .registerDevice(apiKey, request)
                .retryWhen(RetryWhen.maxRetries(5).delay(5L, TimeUnit.SECONDS).build())
                .blockingGet();

        account.setRefreshToken(response.getRefreshToken());
        account.setAccessToken(response.getAccessToken());
        accountDao.update(account);

        return account;
    }

    /**
     * Sends a user get request for userId over EkoSocket.rpc; the chain does not wait for its
     * answer.
     */
    private static void queryUser(String userId, EkoAccount account) {
        EkoSocket.rpc(ImmutableUserGetRequest.builder()
                .userIds(Collections.singletonList(userId)).build());
    }

    /**
     * elementAt(0) on the filtered stream yields the first disconnect event as a Maybe, empty if
     * the stream ends first; together with the reconnect wait this delays the follow-up query
     * until the socket has dropped and come back.
     */
    private static MaybeSource<SocketConnectionEvent> awaitSocketDisconnectedMaybe(EkoAccount account) {
        return EkoSocket.connectionEvent()
                .filter(EkoClient::isDisconnectEvent)
                .elementAt(0);
    }


    /**
     * Logs every event it inspects, including the ones it rejects.
     */
    private static boolean isDisconnectEvent(SocketConnectionEvent connectionEvent) {
        Timber.tag(TAG).e("waiting for socket disconnect: %s", connectionEvent);
        return !connectionEvent.isConnected();
    }

    private static MaybeSource<SocketConnectionEvent> awaitSocketReconnectedMaybe(SocketConnectionEvent event) {
        return EkoSocket.connectionEvent()
                .filter(EkoClient::isReconnectEvent)
                .elementAt(0);
    }

    private static boolean isReconnectEvent(SocketConnectionEvent connectionEvent) {
        Timber.tag(TAG).e("waiting for socket reconnect: %s", connectionEvent);
        return connectionEvent.isConnected();
    }

    /**
     * Uses a Call with UserQueryConverter; the returned value is discarded, so this query's
     * outcome does not affect registerDevice's completion.
     */
    private static void queryUserAfterReconnectCall(
            String userId, SocketConnectionEvent connectionEvent) {

        EkoSocket.call(
                Call.create(ImmutableUserGetRequest.builder()
                                .userIds(Collections.singletonList(userId)).build(),
                        new UserQueryConverter())
        );
    }

    private static void deactivateAccount() {
        EkoDatabase.get().accountDao().deactivateAccount(getUserId());
    }

    /**
     * The user id is read from EkoAccountCache when the action runs on subscription, not when
     * unregisterDevice is called.
     */
    public static Completable unregisterDevice() {
        return Completable.fromAction(EkoClient::deactivateAccount)
                .subscribeOn(Schedulers.ι());
    }

    /**
     * Reads EkoAccountCache only; no database access happens here.
     */
    public static String getUserId() {
        return EkoAccountCache.getMyUserId().Ι();
    }

    public static String getDisplayName() {
        return EkoAccountCache.getMyDisplayName().Ι();
    }

    /**
     * Returns null for a null or empty cached string; otherwise the JSON is parsed with a new Gson
     * each call.
     */
    public static JsonObject getUserMetadata() {
        String metadata = EkoAccountCache.getMyMetadata().Ι();
        return StringUtils.isEmpty(metadata)
                ? null
                : new Gson().fromJson(metadata, JsonObject.class);
    }

    /**
     * The cache is updated synchronously before the server answers, so getDisplayName shows the
     * new name even if the request later fails; nothing here reverts it.
     */
    static Completable setDisplayName(String userId, String displayName) {
        EkoAccountCache.setMyAccount(userId, displayName);
        Single<?> userSingle =
                EkoSocket.call(Call.create(
                        ImmutableUserUpdateRequest.builder()
                                .userId(userId)
                                .displayName(displayName)
                                .build(),
                        new UserSingleConverter())
                );
        // toCompletable drops the converted user and keeps only success or failure.
        return userSingle.toCompletable();
    }


    /**
     * The parameter is checked at call time, while the current account is resolved when the Single
     * runs.
     */
    public static Completable setDisplayName(String displayName) {
        EkoPreconditions.checkValidParameter(displayName, "displayName");
        return EkoDatabase.get().accountDao().getCurrentAccountSingle()
                .flatMapCompletable(account -> setDisplayNameForAccount(displayName, account));
    }

    private static CompletableSource setDisplayNameForAccount(
            String displayName, EkoAccount account) {

        return setDisplayName(account.getUserId(), displayName);
    }


    /**
     * Same flow as setDisplayName, but EkoAccountCache is not touched.
     */
    public static Completable setRoles(EkoRoles roles) {
        EkoPreconditions.checkValidParameter(roles, "roles");
        return EkoDatabase.get().accountDao().getCurrentAccountSingle()
                .flatMapCompletable(account -> setRolesForAccount(roles, account));
    }

    private static CompletableSource setRolesForAccount(EkoRoles roles, EkoAccount account) {
        String userId = account.getUserId();

        Single<?> userSingle =
                EkoSocket.call(Call.create(
                        ImmutableUserUpdateRequest.builder()
                                .userId(userId)
                                .roles(roles)
                                .build(),
                        new UserSingleConverter())
                );

        return userSingle.toCompletable();
    }



    /**
     * Unlike setDisplayName, this does not update EkoAccountCache, so getUserMetadata keeps
     * returning the cached value until the cache changes.
     */
    public static Completable setUserMetadata(JsonObject metadata) {
        EkoPreconditions.checkValidParameter(metadata, "metadata");
        return EkoDatabase.get().accountDao().getCurrentAccountSingle()
                .flatMapCompletable(account -> setMetadataForAccount(metadata, account));
    }

    private static CompletableSource setMetadataForAccount(JsonObject metadata, EkoAccount account) {
        String userId = account.getUserId();

        Single<?> userSingle =
                EkoSocket.call(Call.create(
                        ImmutableUserUpdateRequest.builder()
                                .userId(userId)
                                .metadata(metadata)
                                .build(),
                        new UserSingleConverter())
                );
        return userSingle.toCompletable();
    }


    /**
     * The user id is read at call time, and a new EkoUserRepository is built for each call.
     */
    public static EkoLiveData<EkoUser> getCurrentUser() {
        return newUserRepository().getUser(EkoClient.getUserId());
    }


    public static Flowable<EkoAsyncError> errors() {
        return errors;
    }

    /**
     * The notification object is bound to the user id current at call time.
     */
    public static EkoUserNotification notification() {
        return new EkoUserNotification(getUserId());
    }

    /**
     * Each call returns a new repository instance.
     */
    public static EkoChannelRepository newChannelRepository() {
        return new EkoChannelRepository();
    }

    public static EkoMessageRepository newMessageRepository() {
        return new EkoMessageRepository();
    }

    public static EkoUserRepository newUserRepository() {
        return new EkoUserRepository();
    }

    public static EkoChannelMembershipRepository newChannelMembershipRepository() {
        return new EkoChannelMembershipRepository();
    }
}
