package app.callbacks4

import android.content.SharedPreferences
import com.google.android.gms.appset.AppSetIdInfo
import timber.log.Timber

/**
 * mode 0 receives an AppSetIdInfo and any other mode a Throwable. Both write "ads_id", so the key
 * always holds a value afterwards.
 */
class SplashAdsIdCallback(val preferences: SharedPreferences, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val adsIdInfo = value as AppSetIdInfo

                // apply() writes asynchronously and does not report failures.
                val mAdsId = adsIdInfo.id
                // Save the APPSET ID when successfully obtained
                preferences.edit().putString("ads_id", mAdsId).apply()
                Timber.d("##SPLASH get APPSET ID: $mAdsId")
            }
            else -> {
                val error = value as Throwable
                // Could not get the ads id: store a blank one
                preferences.edit().putString("ads_id", " ").apply()
                Timber.d("##SPLASH ERROR get adsId: " + error.localizedMessage)
            }
        }
    }
}
