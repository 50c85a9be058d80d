package app.cnh.helpers;

import com.lannotix.cnh.client.CnhClientDefaultHelper;
import com.lannotix.cnh.client.CnhClientManager;
import com.lannotix.cnh.client.CnhClientManagerHelper;
import com.lannotix.cnh.client.PlatformKt;
import com.lannotix.cnh.client.cache.SettingsManager;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for two CnhClientManager values. Kind 0 yields the helper; any other kind
 * yields the SettingsManager.
 */
public final class CnhClientProvider implements Function0 {
    public final int kind;

    public final CnhClientManager manager;

    public CnhClientProvider(CnhClientManager cnhClientManager, int kind) {
        this.kind = kind;
        this.manager = cnhClientManager;
    }

    @Override
    public final Object invoke() {
        CnhClientManager manager = this.manager;
        switch (this.kind) {
            case 0:
                {
                    // Use the helper configured on the builder, or fall back to the default one
                    CnhClientManagerHelper helper = manager.builder.getHelper$cnh_client_release();
                    // A helper set on the builder always wins; the default helper is created only
                    // when none was set.
                    return helper == null ? new CnhClientDefaultHelper() : helper;
                }
            default:
                {
                    CnhClientManager.Companion companion = CnhClientManager.companion;
                    CnhClientManager.Builder builder;
                    // Getting helperLazy's value forces the helper to exist before the settings
                    // are built. The expiry, size and token values are read from the same builder.
                    return new SettingsManager(PlatformKt.getSettings(), (CnhClientManagerHelper) manager.helperLazy.getValue(),
                            (builder = manager.builder).getReceivedMessagesExp$cnh_client_release(),
                            builder.getReceivedMessagesMaxSize$cnh_client_release(),
                            builder.getPushNotificationTokenExpSeconds$cnh_client_release(),
                            builder.getPushNotificationTokenVersion$cnh_client_release());
                }
        }
    }
}
