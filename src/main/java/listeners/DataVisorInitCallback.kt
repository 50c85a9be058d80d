/*
 * Stores the token from DataVisor's init callback in shared preferences under data_visor_token,
 * writing it asynchronously with apply; a failed init overwrites any earlier token.
 */
package listeners

import android.content.SharedPreferences
import com.lannotix.phoenix.ui.extensions.isSet
import com.datavisor.vangogh.face.DVTokenClient
import timber.log.Timber

/** Keeps the DataVisor token that initToken hands back in [preferences]; [mode] names the caller. */
class DataVisorInitCallback(private val preferences: SharedPreferences, val mode: Int) : DVTokenClient.InitResultListener {

    override fun onResult(token: String?, resultCode: Int) {
        // Only result code 0 with a token that isSet accepts counts as success; any other code, or
        // a null token, takes the failure branch.
        if (resultCode == 0 && token.isSet()) {
            Timber.i("initDataVisorSDK() -> dataVisortoken received")
            preferences.edit().putString("data_visor_token", token).apply()
        } else {
            Timber.e("initDataVisorSDK() Error ")
            preferences.edit().putString("data_visor_token", "").apply()
        }
    }
}
