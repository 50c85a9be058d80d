package app.urls

import android.net.Uri
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.util.SSOHelper
import java.net.URL

/**
 * The mode picks the operation, and the result type follows it: String for 0 and 1, Boolean for 2,
 * URL for 3, LoginMethod otherwise.
 */
class WebUrlFunction(val url: String, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // adds country, lang and memberid when the URL lacks them
                val uri = Uri.parse(url)
                val country = SSOHelper.preferenceHelper.countryCode
                val lang = SSOHelper.preferenceHelper.languageOrDefault
                val memberId = SSOHelper.preferenceHelper.bigMemberId
                val modifiedUri = uri.buildUpon().apply {
                    if (uri.getQueryParameter("country") == null) {
                        appendQueryParameter("country", country)
                    }
                    if (uri.getQueryParameter("lang") == null) {
                        appendQueryParameter("lang", lang)
                    }
                    if (uri.getQueryParameter("memberid") == null) {
                        appendQueryParameter("memberid", memberId)
                    }
                }.build()
                modifiedUri.toString()
            }

            1 -> {
                // adds app and culture when the URL lacks them
                val uri = Uri.parse(url)
                // Throws NullPointerException if languageOrDefault is null.
                val culture = SSOHelper.preferenceHelper.languageOrDefault!!
                val modifiedUri = uri.buildUpon().apply {
                    if (uri.getQueryParameter("app") == null) {
                        appendQueryParameter("app", "aa")
                    }
                    if (uri.getQueryParameter("culture") == null) {
                        appendQueryParameter("culture", culture)
                    }
                }.build()
                modifiedUri.toString()
            }

            2 -> {
                // true when the host is under airasia.com or stgairasia.com
                val host: String? = Uri.parse(url).host
                // Matches subdomains only. The bare "lannotix.com" has no leading dot and gives
                // false, and so does a URL with no host.
                host?.endsWith(".lannotix.com") == true || host?.endsWith(".stgairasia.com") == true
            }

            3 -> {
                // parses the string as a URL
                URL(url)
            }

            else -> {
                // parses the string as a LoginMethod name
                LoginMethod.valueOf(url)
            }
        }
    }
}
