/*
 * Builds one of five Avalon remote API service objects, chosen by the integer kind given at
 * construction, from the client manager and an optional Config. Each call to invoke reads the HTTP
 * client and other dependencies from the manager through getValue(). It takes environment,
 * protocol and host from the Config's builder when both exist, and passes them to a new service
 * instance, so two calls never return the same object. Where a service needs a helper, it uses the
 * one set on the manager's builder, or else a new AvalonClientDefaultHelper. Kinds 0 to 3 each
 * pick a specific service, and every other value goes to the default branch.
 */
package app.avalon;

import com.lannotix.avalon.client.AvalonClientDefaultHelper;
import com.lannotix.avalon.client.AvalonClientManager;
import com.lannotix.avalon.client.AvalonClientManagerHelper;
import com.lannotix.avalon.client.cache.SettingsManager;
import com.lannotix.avalon.client.remote.AvalonApiServiceImpl;
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl;
import com.lannotix.avalon.client.remote.OmsApiServiceImpl;
import com.lannotix.avalon.client.remote.StationsApiServiceImpl;
import com.lannotix.avalon.client.remote.TripsApiServiceImpl;

import io.ktor.client.HttpClient;
import io.quateza.kmp.core.Config;
import io.quateza.kmp.core.Environment;

import kotlin.jvm.functions.Function0;

public final class ApiServiceFactory implements Function0 {
    /**
     * Picks the service built in invoke: 0 gives AvalonApiServiceImpl, 1 StationsApiServiceImpl, 2
     * TripsApiServiceImpl, 3 CheckInApiServiceImpl, and any other value, negatives included,
     * OmsApiServiceImpl.
     */
    public final int kind;
    public final AvalonClientManager manager;
    /**
     * May be null; then every value taken from the Config (environment, protocol and, for kind 0,
     * host) reaches the service constructor as null instead of failing.
     */
    public final Config config;

    /**
     * Only stores the references; nothing is read from the manager or the config until invoke, so
     * each call sees their state at that moment.
     */
    public ApiServiceFactory(AvalonClientManager manager, Config config, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Scratch variables set inside the null checks below; getBuilder() is called again for
        // each value, so every read tolerates both a null config and a null builder.
        Config.Builder environmentBuilder;
        Config.Builder protocolBuilder;
        Config.Builder hostBuilder;
        // Holds the host in case 0 and the protocol in all other cases.
        String hostOrProtocol = null;
        Config config = this.config;
        AvalonClientManager manager = this.manager;
        switch (this.kind) {
            case 0: {
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                SettingsManager settingsManager = (SettingsManager) manager.settingsManager.getValue();
                HttpClient httpClient = (HttpClient) manager.hostConfig.getValue();
                // Example: with a non-null config whose getBuilder() returns null, environment and
                // protocol become null and hostOrProtocol keeps its initial null, so all three go
                // to the constructor as null.
                Environment environment = (config == null || (environmentBuilder = config.getBuilder()) == null) ? null : environmentBuilder.getEnvironment();
                String protocol = (config == null || (protocolBuilder = config.getBuilder()) == null) ? null : protocolBuilder.getProtocol();
                if (!(config == null || (hostBuilder = config.getBuilder()) == null)) {
                    hostOrProtocol = hostBuilder.getHost();
                }
                // Falls back to a fresh AvalonClientDefaultHelper when the builder has none, so
                // the service always gets a non-null helper; kinds 2, 3 and the default branch
                // repeat this fallback.
                AvalonClientManagerHelper helper = manager.builder.getHelper$avalon_client_release();
                if (helper == null) {
                    helper = new AvalonClientDefaultHelper();
                }
                // Protocol comes before host in this call; kind 0 is the only branch that also
                // passes a settings manager and a host taken from the Config.
                return new AvalonApiServiceImpl(settingsManager, httpClient, environment, protocol, hostOrProtocol, helper);
            }
            // The stations service takes no helper; its host comes from the manager's builder, and
            // only the protocol is taken from the Config.
            case 1: {
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                HttpClient httpClient = (HttpClient) manager.hostConfig.getValue();
                Environment environment = (config == null || (environmentBuilder = config.getBuilder()) == null) ? null : environmentBuilder.getEnvironment();
                if (!(config == null || (protocolBuilder = config.getBuilder()) == null)) {
                    hostOrProtocol = protocolBuilder.getProtocol();
                }
                String stationsHost = manager.builder.getStationsHost$avalon_client_release();
                return new StationsApiServiceImpl(httpClient, environment, hostOrProtocol, stationsHost);
            }
            // Same inputs as kind 1, plus the trips host and a helper, both read from the
            // manager's builder.
            case 2: {
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                HttpClient httpClient = (HttpClient) manager.hostConfig.getValue();
                Environment environment = (config == null || (environmentBuilder = config.getBuilder()) == null) ? null : environmentBuilder.getEnvironment();
                if (!(config == null || (protocolBuilder = config.getBuilder()) == null)) {
                    hostOrProtocol = protocolBuilder.getProtocol();
                }
                AvalonClientManager.Builder clientBuilder = manager.builder;
                String tripsHost = clientBuilder.getTripsHost$avalon_client_release();
                AvalonClientManagerHelper helper = clientBuilder.getHelper$avalon_client_release();
                if (helper == null) {
                    helper = new AvalonClientDefaultHelper();
                }
                return new TripsApiServiceImpl(httpClient, environment, hostOrProtocol, tripsHost, helper);
            }
            case 3: {
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                // Unlike every other branch, the check-in service gets its HTTP client from
                // apiConfig and not from hostConfig.
                HttpClient httpClient = (HttpClient) manager.apiConfig.getValue();
                Environment environment = (config == null || (environmentBuilder = config.getBuilder()) == null) ? null : environmentBuilder.getEnvironment();
                if (!(config == null || (protocolBuilder = config.getBuilder()) == null)) {
                    hostOrProtocol = protocolBuilder.getProtocol();
                }
                AvalonClientManager.Builder clientBuilder = manager.builder;
                String checkInHost = clientBuilder.getCheckInHost$avalon_client_release();
                String itineraryHost = clientBuilder.getItineraryHost$avalon_client_release();
                String bpHost = clientBuilder.getBpHost$avalon_client_release();
                AvalonClientManagerHelper helper = clientBuilder.getHelper$avalon_client_release();
                if (helper == null) {
                    helper = new AvalonClientDefaultHelper();
                }
                // The builder values are passed by position in this exact order, so any reordering
                // of the CheckInApiServiceImpl constructor parameters needs the same change here.
                return new CheckInApiServiceImpl(httpClient, environment, hostOrProtocol, checkInHost, itineraryHost, bpHost, helper, clientBuilder.getChannelHashSnap$avalon_client_release(), clientBuilder.getChannelHashFlight$avalon_client_release(), clientBuilder.getLocal$avalon_client_release(), clientBuilder.getCurrency$avalon_client_release(), clientBuilder.getItineraryJwtToken$avalon_client_release(), clientBuilder.getGoogleWalletEnabled$avalon_client_release(), clientBuilder.getValidBaggageSSRList$avalon_client_release(), clientBuilder.getContactLessEnabled$avalon_client_release(), clientBuilder.getCheckInUrlChannelHas$avalon_client_release(), clientBuilder.getCheckInJwtValidationSource$avalon_client_release(), clientBuilder.isFacesCheckInPointToReg$avalon_client_release());
            }
            // Reached for kind 4 and for any value outside 0 to 3, so an unexpected kind produces
            // an OmsApiServiceImpl without any error.
            default: {
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                HttpClient httpClient = (HttpClient) manager.hostConfig.getValue();
                Environment environment = (config == null || (environmentBuilder = config.getBuilder()) == null) ? null : environmentBuilder.getEnvironment();
                if (!(config == null || (protocolBuilder = config.getBuilder()) == null)) {
                    hostOrProtocol = protocolBuilder.getProtocol();
                }
                AvalonClientManager.Builder clientBuilder = manager.builder;
                String bookingSearchHotelHost = clientBuilder.getBookingSearchHotelHost$avalon_client_release();
                AvalonClientManagerHelper helper = clientBuilder.getHelper$avalon_client_release();
                if (helper == null) {
                    helper = new AvalonClientDefaultHelper();
                }
                // The hotel API secret is read from the builder at call time, like the other
                // builder values.
                return new OmsApiServiceImpl(httpClient, environment, hostOrProtocol, bookingSearchHotelHost, helper, clientBuilder.getHotelApiSecret$avalon_client_release());
            }
        }
    }
}
