package caldebex.collector

import android.net.wifi.WifiConfiguration

// Reports "1" when a pre-shared key is set, "0" otherwise.
internal object PasswordFieldMapper : (WifiConfiguration?) -> Any? {
    override fun invoke(configuration: WifiConfiguration?): Any? {
        // A null configuration gives null. A null or empty key counts as unset and reports "0".
        return configuration?.let { (if (it.preSharedKey?.isNotEmpty() == true) 1 else 0).toString() }
    }
}
