/*
 * Builds a Wi-Fi configuration extractor whose columns are picked by chained include calls. Each
 * call registers a column spec and its mapper through addQuery and returns the same collector.
 * getExtractor then builds a WifiConfigExtractor over the gathered items, the permission helper
 * and the logger. Every spec lists ACCESS_WIFI_STATE as its permission.
 */
package caldebex.collector

import android.Manifest
import android.content.Context
import android.net.wifi.WifiConfiguration
import caldebex.internal.v1.contract.IExtractor
import caldebex.internal.v1.contract.ILogger
import caldebex.internal.v1.contract.IPermissionHelper

class WifiConfigCollector(
    context: Context,
    private val permissionHelper: IPermissionHelper,
    private val logger: ILogger,
) : ExtractorBuilder<WifiConfiguration>(context) {

    override fun getExtractor(): IExtractor =
        WifiConfigExtractor(context, permissionHelper, items, logger)

    /**
     * The specs are shared by every collector instance. Each pairs a column number with an empty
     * list and the shared permission list, and the home-provider and passpoint specs add a fourth
     * value, 26 and 23.
     */
    companion object {
        private val permissions: List<String> = listOf(Manifest.permission.ACCESS_WIFI_STATE)

        val hiddenSsidSpec: ExtractorRegistry.ColumnSpec =
            ExtractorRegistry.ColumnSpec(4, emptyList(), permissions)
        val homeProviderSpec: ExtractorRegistry.ColumnSpec =
            ExtractorRegistry.ColumnSpec(5, emptyList(), permissions, 26)
        val passwordSpec: ExtractorRegistry.ColumnSpec =
            ExtractorRegistry.ColumnSpec(11, emptyList(), permissions)
        val statusSpec: ExtractorRegistry.ColumnSpec =
            ExtractorRegistry.ColumnSpec(12, emptyList(), permissions)
        val passpointSpec: ExtractorRegistry.ColumnSpec =
            ExtractorRegistry.ColumnSpec(13, emptyList(), permissions, 23)
    }

    /**
     * The column's mapper yields only "1" or "0" for whether a pre-shared key is set, not the key
     * text.
     */
    fun includePassword(): WifiConfigCollector {
        addQuery(passwordSpec, mapper = PasswordFieldMapper)
        return this
    }

    fun includeHiddenSsid(): WifiConfigCollector {
        addQuery(hiddenSsidSpec, mapper = HiddenSsidMapper)
        return this
    }

    fun includeHomeProvider(): WifiConfigCollector {
        addQuery(homeProviderSpec, mapper = HomeProviderMapper)
        return this
    }

    fun includePasspoint(): WifiConfigCollector {
        addQuery(passpointSpec, mapper = PasspointMapper)
        return this
    }

    fun includeStatus(): WifiConfigCollector {
        addQuery(statusSpec, mapper = StatusMapper)
        return this
    }
}
