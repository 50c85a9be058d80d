/*
 * Stand-in for the device-data collection SDK's service (served nowhere; see README, Stand-ins):
 * collect() reads the device's own build, locale, time zone and screen, and gives them as one
 * JSON text, the payload that the app uploads.
 */
package caldebex

import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

class CaldeBexService private constructor(private val context: Context) {

    class Builder(private val context: Context) {
        fun build(): CaldeBexService = CaldeBexService(context.applicationContext ?: context)
    }

    fun collect(): CaldeBexResult<String> = try {
        val metrics = context.resources.displayMetrics
        val data = JSONObject()
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("brand", Build.BRAND)
            .put("osVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("locale", Locale.getDefault().toLanguageTag())
            .put("timeZone", TimeZone.getDefault().id)
            .put("screen", "${metrics.widthPixels}x${metrics.heightPixels}")
            .put("packageName", context.packageName)
        CaldeBexResult.Success(data.toString())
    } catch (e: Exception) {
        CaldeBexResult.Error(e.toString(), 90)
    }
}
