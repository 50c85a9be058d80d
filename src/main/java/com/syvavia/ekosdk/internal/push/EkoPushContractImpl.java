/*
 * Keeps the backend's push-notification registration in step with what is stored locally. On
 * construction it watches the app context and picks FCM when Google Play services is available,
 * otherwise Baidu. Either path combines the latest stored provider token, each account's push
 * config and the current API key. Each combination becomes a register call when the config state
 * is REGISTERED and an unregister call otherwise, and a failed call is dropped so the stream keeps
 * running. The public methods mainly write tokens into the database, and those writes feed the
 * same streams.
 */
package com.syvavia.ekosdk.internal.push;

import android.content.Context;

import com.syvavia.ekosdk.internal.api.EkoApi;
import com.syvavia.ekosdk.internal.api.http.request.PushNotificationResponse;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoApiKey;
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;
import com.syvavia.ekosdk.internal.util.AppContext;
import com.syvavia.push.EkoPushContract;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Objects;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class EkoPushContractImpl implements EkoPushContract {

  /**
   * This is built when the class loads, so EkoDatabase.get() must work by the time the class is
   * first used. The account list is flattened and kept distinct by user id, so each account's
   * config stream is subscribed only once even when the list is emitted again. flatMap
   * subscribes to all of them together and emits from each as it changes.
   */
  private static Flowable<EkoPushConfig>
      PUSH_CONFIG =
      EkoDatabase.get()
          .accountDao().getAll()
          .flatMapIterable((List<EkoAccount> objects) -> objects)
          .distinct(EkoAccount::getUserId)
          .flatMap(EkoPushContractImpl::pushConfigForAccount);

  /**
   * Shared by both provider paths; combineLatest emits nothing until this stream has produced a
   * key at least once.
   */
  private static Flowable<EkoApiKey>
      API_KEY =
      EkoDatabase.get().apiKeyDao().getCurrentApiKeyFlowable();

  public EkoPushContractImpl() {
    // Each new instance subscribes again, so each instance starts its own provider pipeline.
    initPushService();
  }

  private void initPushService() {
    // selectPushProvider runs for every context the flowable emits, so a second emission starts
    // another provider pipeline next to the first.
    AppContext
        .getFlowable()
        .doOnNext(this::selectPushProvider)
        .subscribe();
  }

  private void selectPushProvider(final Context context) throws Exception {
    if (hasGooglePlayServices(context)) {
      initFcm();
    } else {
      initBaidu();
    }
  }

  /**
   * Watches the config row for one user id. distinctUntilChanged with an identity key compares
   * configs by equals, so re-emitting an equal config does not send another request.
   */
  private static Publisher<EkoPushConfig> pushConfigForAccount(EkoAccount ekoAccount) throws Exception {
    return EkoDatabase
            .get()
            .pushConfigDao()
            .getPushConfig(ekoAccount.getUserId())
            .distinctUntilChanged(EkoPushContractImpl::identityPushConfig);
  }

  private static EkoPushConfig identityPushConfig(final EkoPushConfig ekoPushConfig) throws Exception {
    return ekoPushConfig;
  }

  private void initFcm() {
    // combineLatest waits until the token, config and key streams have each emitted, then emits
    // again whenever any of them changes, pairing it with the latest of the others. With two
    // accounts A and B, one token and one key, it yields one combination per config, so each
    // account gets its own request. flatMapMaybe turns a failed call into an empty result instead
    // of ending the stream.
    Flowable.combineLatest(
        EkoDatabase.get()
            .fcmTokenDao()
            .getFcmToken()
            .distinctUntilChanged(EkoPushContractImpl::identityFcmToken),
        PUSH_CONFIG,
        API_KEY,
        this::combineFcmTokenConfigKey)
        .flatMapMaybe(value -> Single.wrap(fcmRegistrationSingle(value)).toMaybe().onErrorComplete())
        .doOnNext(this::logFcmResponse)
        .subscribeOn(Schedulers.ι())
        .subscribe();
  }

  private static EkoFcmToken identityFcmToken(final EkoFcmToken ekoFcmToken) throws Exception {
    return ekoFcmToken;
  }

  /**
   * The holder is built as a raw type, so the token is later read back with a cast to EkoFcmToken.
   */
  private TokenConfigAndApiKey combineFcmTokenConfigKey(final EkoFcmToken fcmToken,
      final EkoPushConfig config, final EkoApiKey apiKey) {
    return new TokenConfigAndApiKey(fcmToken, config, apiKey);
  }

  /**
   * Objects.equal is null-safe, so a config with a null state takes the unregister branch.
   */
  private SingleSource<PushNotificationResponse> fcmRegistrationSingle(
      final TokenConfigAndApiKey fcmTokenAndConfig) throws Exception {
    if (Objects.equal(EkoPushConfig.State.REGISTERED, fcmTokenAndConfig.config.getState())) {
      // The provider label from Provider.FCM ("fcm") goes in the request's api-key argument; the
      // real API key is passed separately on the call below.
      final RegisterDeviceForPushNotificationRequest
          request = RegisterDeviceForPushNotificationRequest.create(
          fcmTokenAndConfig.config.getUserId(),
          fcmTokenAndConfig.config.getDeviceId(),
          ((EkoFcmToken) fcmTokenAndConfig.token).getToken(),
          Provider.FCM.getApiKey());
      Timber.tag(getClass().getName())
          .i(String.format("fcm registration request:%s", new Gson().toJson(request)));

      // The stored API key is passed with the request; the response is logged by logFcmResponse.
      return EkoApi.notification().registerNotificationToken(
          fcmTokenAndConfig.apiKey.getApiKey(), request);
    } else {
      final UnregisterDeviceForPushNotificationRequest
          request = UnregisterDeviceForPushNotificationRequest.create(
          fcmTokenAndConfig.config.getUserId(),
          fcmTokenAndConfig.config.getDeviceId());
      Timber.tag(getClass().getName())
          .i(String.format("fcm un-registration request:%s", new Gson().toJson(request)));
      return EkoApi.notification().unregisterNotificationToken(
          fcmTokenAndConfig.apiKey.getApiKey(), request);
    }
  }

  private void logFcmResponse(PushNotificationResponse response) throws Exception {
    Timber.tag(getClass().getName())
        .i(String.format("fcm response:%s", new Gson().toJson(response)));
  }

  /**
   * Same pipeline as initFcm, with an extra filter so no request is built before the Baidu ids are
   * known.
   */
  private void initBaidu() {
    Flowable.combineLatest(
        EkoDatabase.get().baiduTokenDao()
            .getBaiduToken()
            .distinctUntilChanged(EkoPushContractImpl::identityBaiduToken),
        PUSH_CONFIG,
        API_KEY,
        this::combineBaiduTokenConfigKey)
        .filter(EkoPushContractImpl::hasBaiduIds)
        .flatMapMaybe(value -> Single.wrap(baiduRegistrationSingle(value)).toMaybe().onErrorComplete())
        .doOnNext(this::logBaiduResponse)
        .subscribeOn(Schedulers.ι())
        .subscribe();
  }

  private static EkoBaiduToken identityBaiduToken(final EkoBaiduToken ekoBaiduToken) throws Exception {
    return ekoBaiduToken;
  }

  private TokenConfigAndApiKey combineBaiduTokenConfigKey(final EkoBaiduToken fcmToken,
      final EkoPushConfig config, final EkoApiKey apiKey) {
    return new TokenConfigAndApiKey(fcmToken, config, apiKey);
  }

  /**
   * Passes only when both the Baidu user id and channel id are present, for example after
   * updateBaiduToken has stored them.
   */
  private static boolean hasBaiduIds(final TokenConfigAndApiKey tokenConfigAndKey) {
    return ((EkoBaiduToken) tokenConfigAndKey.token).getUserId() != null &&
        ((EkoBaiduToken) tokenConfigAndKey.token).getChannelId() != null;
  }


  private SingleSource<PushNotificationResponse> baiduRegistrationSingle(
      final TokenConfigAndApiKey baiduTokenAndConfig) throws Exception {
    if (Objects.equal(EkoPushConfig.State.REGISTERED, baiduTokenAndConfig.config.getState())) {
      // Unlike FCM, the token argument is a JSON string bundling the Baidu token, user id and
      // channel id.
      final RegisterDeviceForPushNotificationRequest
          request = RegisterDeviceForPushNotificationRequest.create(
          baiduTokenAndConfig.config.getUserId(),
          baiduTokenAndConfig.config.getDeviceId(),
          new Gson().toJson(
              new RegisterDeviceForPushNotificationRequest.BaiduToken(
                  ((EkoBaiduToken) baiduTokenAndConfig.token).getToken(),
                  ((EkoBaiduToken) baiduTokenAndConfig.token).getUserId(),
                  ((EkoBaiduToken) baiduTokenAndConfig.token).getChannelId())),
          Provider.BAIDU.getApiKey());
      Timber.tag(getClass().getName())
          .i(String.format("baidu registration request:%s", new Gson().toJson(request)));
      return EkoApi.notification().registerNotificationToken(
          baiduTokenAndConfig.apiKey.getApiKey(), request);
    } else {
      final UnregisterDeviceForPushNotificationRequest
          request = UnregisterDeviceForPushNotificationRequest.create(
          baiduTokenAndConfig.config.getUserId(),
          baiduTokenAndConfig.config.getDeviceId());
      Timber.tag(getClass().getName())
          .i(String.format("baidu un-registration request:%s", new Gson().toJson(request)));
      return EkoApi.notification().unregisterNotificationToken(
          baiduTokenAndConfig.apiKey.getApiKey(), request);
    }
  }

  private void logBaiduResponse(PushNotificationResponse response) throws Exception {
    Timber.tag(getClass().getName())
        .i(String.format("baidu response:%s", new Gson().toJson(response)));
  }

  @Override
  public Completable insertBaiduApiKey(final String apiKey) {
    // fromAction defers the write until the Completable is subscribed, so nothing is stored unless
    // the caller subscribes.
    return Completable.fromAction(() -> insertBaiduToken(apiKey));
  }

  private static void insertBaiduToken(final String apiKey) throws Exception {
    EkoDatabase.get()
        .baiduTokenDao()
        .insertOrUpdate(new EkoBaiduToken(apiKey));
  }

  @Override
  public Completable updateBaiduToken(final String userId, final String channelId,
      final String token) {
    // Updates the stored Baidu row in place; the new ids and token then flow into initBaidu's
    // combination.
    return Completable.fromAction(() -> saveBaiduToken(userId, channelId, token));
  }

  private static void saveBaiduToken(final String userId, final String channelId, final String token)
      throws Exception {
    EkoDatabase.get()
        .baiduTokenDao()
        .updateToken(userId, channelId, token);
  }

  @Override
  public Completable insertFcmToken(final String token) {
    // The inserted token reaches the FCM pipeline through the getFcmToken stream.
    return Completable.fromAction(() -> saveFcmToken(token));
  }

  private static void saveFcmToken(final String token) throws Exception {
    EkoDatabase.get()
        .fcmTokenDao()
        .insert(new EkoFcmToken(token));
  }

  @Override
  public Flowable<Boolean> hasRegisteredConfig() {
    return EkoDatabase.get()
        .pushConfigDao()
        .hasRegisteredConfig();
  }

  @Override
  public boolean hasGooglePlayServices(final Context context) {
    // Any result code other than SUCCESS counts as unavailable, and that code is logged.
    int code = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context);
    if (code == ConnectionResult.SUCCESS) {
      return true;
    } else {
      Timber.tag(getClass().getName())
          .i(String.format("Google play services is not available connection_result:%s", code));
      return false;
    }
  }

  /**
   * Carries one combination through the pipeline; the outer class reads its private fields
   * directly.
   */
  public class TokenConfigAndApiKey<TOKEN> {

    private TOKEN token;
    private EkoPushConfig config;
    private EkoApiKey apiKey;

    private TokenConfigAndApiKey(final TOKEN token, final EkoPushConfig config,
        final EkoApiKey apiKey) {
      this.token = token;
      this.config = config;
      this.apiKey = apiKey;
    }
  }

  enum Provider {
    /**
     * These strings are sent as the provider identifier in register requests.
     */
    FCM("fcm"), BAIDU("baidu");

    private final String apiKey;

    Provider(final String apiKey) {
      this.apiKey = apiKey;
    }

    public final String getApiKey() {
      return apiKey;
    }
  }
}
