/*
 * Runs the SDK's one-time startup when onCreate is called: it plants a debug log tree, wraps the
 * global RxJava error handler, sets up Joda-Time, stores the application context, initializes the
 * client and points the upload service at an OkHttp client from the SDK's builder. It then
 * subscribes to the stored accounts only to log them, and sets the shared flag last, so
 * isInitialized() reports true only after every earlier step has returned.
 */
package com.syvavia.ekosdk.internal.init;

import android.content.Context;

import com.syvavia.core.init.BaseInitProvider;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.http.EkoOkHttp;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.util.AppContext;
import com.syvavia.ekosdk.internal.util.RxEko;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.danlew.android.joda.JodaTimeAndroid;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class EkoSdkInitProvider extends BaseInitProvider {

  /**
   * Static, so it is shared across the process; AtomicBoolean makes the value set at the end of
   * onCreate visible to callers on other threads.
   */
  private static final AtomicBoolean isInitialized = new AtomicBoolean(false);

  public static boolean isInitialized() {
    return isInitialized.get();
  }

  @Override
  public boolean onCreate() {
    Timber.plant(new Timber.DebugTree());
    final Context context = getContext();

    // Installed before the other setup steps so RxJava errors raised while they run also reach the
    // SDK's log consumer.
    initRxJavaPlugins();

    JodaTimeAndroid.init(context);

    AppContext.init(context);

    EkoClient.init(context);
    initUploadService(context);

    final EkoDatabase ekoDatabase = EkoDatabase.get();
    ekoDatabase.accountDao()
        .getAll()
        .subscribe(EkoSdkInitProvider::logAccounts);

    isInitialized.set(true);
    return true;
  }

  /**
   * Numbers accounts from 1 rather than the list index, so the second account logs as "2: uid: ...
   * isActive: ...".
   */
  private static void logAccounts(final List<EkoAccount> accounts) throws Exception {
    Timber.Ι("=== accounts ===");
    for (int i = 0; i < accounts.size(); i++) {
      final EkoAccount account = accounts.get(i);
      Timber.Ι(
          "%s: uid: %s isActive: %s",
          i + 1,
          account.getUserId(),
          account.isActive());
    }
  }

  private static void initRxJavaPlugins() {
    // Captures any handler installed earlier so it still receives each error; the new handler
    // calls it first and then the SDK's log consumer.
    final Consumer<? super Throwable> oldErrorConsumer = RxJavaPlugins.getErrorHandler();
    RxJavaPlugins.setErrorHandler(throwable -> logRxError(oldErrorConsumer, throwable));
  }

  private static void logRxError(final Consumer<? super Throwable> oldErrorConsumer,
      final Throwable throwable) throws Exception {
    if (oldErrorConsumer != null) {
      oldErrorConsumer.accept(throwable);
    }
    RxEko.LOG_ERROR_CONSUMER.accept(throwable);
  }

  private static void initUploadService(final Context context) {
    final OkHttpClient okHttpClient = EkoOkHttp.newBuilder().build();
    // The upload service namespace is set to the host app's package name.
    UploadService.NAMESPACE = context.getPackageName();
    UploadService.HTTP_STACK = new OkHttpStack(okHttpClient);
  }
}
