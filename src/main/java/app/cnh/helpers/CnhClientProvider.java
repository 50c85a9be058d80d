/*
 * Builds the three objects a client manager depends on: its helper, its settings store and its
 * repository. Helper and settings are produced by creating a provider with a kind code and calling
 * invoke, which switches on that code. The repository method reads the helper and settings through
 * the manager's lazy values. It then builds one network client from the optional config and hands
 * that same client to both the API service and the repository, together with the builder's
 * connection and idle settings.
 */
package app.cnh.helpers;

import com.lannotix.cnh.client.CnhClientDatabaseDriverFactory;
import com.lannotix.cnh.client.CnhClientDefaultHelper;
import com.lannotix.cnh.client.CnhClientManager;
import com.lannotix.cnh.client.CnhClientManagerHelper;
import com.lannotix.cnh.client.PlatformKt;
import com.lannotix.cnh.client.cache.SettingsManager;
import com.lannotix.cnh.client.repositories.CnhClientRepository;
import io.quateza.kmp.core.Config;

import com.lannotix.cnh.client.cache.Dao;
import com.lannotix.cnh.client.cache.SharedDatabase;
import com.lannotix.cnh.client.remote.CnhApiServiceImpl;
import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CnhClientProvider implements Function0 {
    /**
     * Selects what invoke builds: 0 gives the helper, and every other value gives a settings
     * manager.
     */
    public final int kind;

    public final CnhClientManager manager;

    public CnhClientProvider(CnhClientManager cnhClientManager, int kind) {
        this.kind = kind;
        this.manager = cnhClientManager;
    }

    /** The manager's helper: the builder's, else the default one. */
    public static CnhClientManagerHelper helper(CnhClientManager manager) {
        // A new provider is created on each call, so with no helper on the builder each call
        // returns a fresh default helper.
        return (CnhClientManagerHelper) new CnhClientProvider(manager, 0).invoke();
    }

    /** The manager's settings store. */
    public static SettingsManager scope(CnhClientManager manager) {
        // Each call constructs a new SettingsManager; the repository method reads the manager's
        // lazy scope instead of calling this.
        return (SettingsManager) new CnhClientProvider(manager, 1).invoke();
    }

    /**
     * The manager's repository: its service and socket share one network client (WebSockets with the
     * builder's ping interval), on the database of the given factory or the default one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CnhClientRepository repository(CnhClientManager manager, CnhClientDatabaseDriverFactory factory, Config config) {
        // A null config, or one without a builder, leaves options null. Every option below is then
        // passed as null, and request logging is off.
        Config.Builder options = config == null ? null : config.getBuilder();
        // This one client is shared by the API service and the repository, so its configuration
        // applies to both.
        HttpClient networkClient = CnhApiServiceImpl.Companion.getHttpClient(
                options != null && options.getLogHttpRequests(),
                options == null ? null : options.getInterceptors(),
                options == null ? null : options.getRequestTimeoutMillis(),
                options == null ? null : options.getConnectTimeoutMillis(),
                options == null ? null : options.getEnvironment(),
                options == null ? null : options.getProtocol(),
                options == null ? null : options.getHost(),
                options == null ? null : options.getAppName(),
                options == null ? null : options.getAppVersion()
        ).config((Function1) new CnhClientLambda(manager, 2));
        // Reading the lazy values here means the service and the repository both receive the same
        // settings and helper instances.
        SettingsManager settingsManager = manager.getLazyScope().getValue();
        CnhClientManagerHelper helper = manager.getLazyHelper().getValue();
        CnhApiServiceImpl service = new CnhApiServiceImpl(settingsManager, helper, networkClient,
                options == null ? null : options.getEnvironment(),
                options == null ? null : options.getProtocol(),
                options == null ? null : options.getHost());
        // Socket, idle, reconnect, notification, token and duplicate-message settings come only
        // from the manager's builder, not from the config.
        CnhClientManager.Builder builder = manager.getBuilder();
        return new CnhClientRepository(helper, settingsManager, service,
                new Dao(new SharedDatabase(factory != null ? factory : new CnhClientDatabaseDriverFactory(null, null))),
                networkClient, config,
                builder.getSocketConnectionEnabled(), builder.getAllowIdle(), builder.getIdleDuration(),
                builder.getReconnectAttempts(), builder.getReconnectDelay(), builder.getAppBackgroundIdle(),
                builder.getShowNotification(), builder.getAdminToken(), builder.getAllowDuplicateMessages());
    }

    @Override
    public final Object invoke() {
        CnhClientManager manager = this.manager;
        // Only kind 0 is matched explicitly, so an unexpected kind value silently produces a
        // settings manager.
        switch (this.kind) {
            case 0:
                {
                    // Use the helper configured on the builder, or fall back to the default one
                    CnhClientManagerHelper helper = manager.getBuilder().getHelper();
                    return helper == null ? new CnhClientDefaultHelper() : helper;
                }
            default:
                {
                    CnhClientManager.Builder builder;
                    // Building the settings reads the manager's lazy helper first. The builder is
                    // fetched once into a local, and its message-expiry, size and push-token
                    // values are read from it.
                    return new SettingsManager(PlatformKt.getSettings(), manager.getLazyHelper().getValue(),
                            (builder = manager.getBuilder()).getReceivedMessagesExp(),
                            builder.getReceivedMessagesMaxSize(),
                            builder.getPushNotificationTokenExpSeconds(),
                            builder.getPushNotificationTokenVersion());
                }
        }
    }
}
