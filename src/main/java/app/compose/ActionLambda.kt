/*
 * Runs one of many small deferred actions selected by an integer kind, so a single Function0 class
 * can stand in for many separate closures. Each kind casts receiver and argument to the types it
 * expects and then navigates, updates Compose state, writes SharedPreferences, forwards callbacks
 * or routes push messages. Kind 13 builds and invokes a kind 14 instance from its listener, so the
 * result of a dynamic link lookup reaches the caller's reference only after the asynchronous task
 * completes.
 */
package app.compose

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.models.DataItem
import com.lannotix.chat.models.FeaturedItem
import com.lannotix.chat.models.MuteDuration
import com.lannotix.chat.models.ViewMoreData
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.compose.LandingPageServices
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.faces.SolleBexForm
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.SplashScreenViewModel
import com.lannotix.push.RideNotificationHelper
import com.lannotix.push.RideStatusService
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaData
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.valleLia.view.ValleLiaFragmentV2
import com.lannotix.sso.account.valleLia.view.ValleLiaFragmentV2Directions
import com.lannotix.sso.account.passkey.model.RegisteredPasskeyUIModel
import com.lannotix.ui.games.GamesActivity
import com.lannotix.ui.main.MainFragment
import com.lannotix.ui.splash.SplashFragment
import com.lannotix.util.DeepLinkRouter
import com.lannotix.util.GlobalApplicationHelper
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.models.RequestOtpData
import com.brirazo.libs.models.ResponseData
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import io.ktor.http.Url
import io.quateza.kmp.core.Log
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.util.Locale

/**
 * Runs one of several small deferred actions, chosen by [kind] and
 * working on [receiver] and [argument].
 */
class ActionLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * A kind given the wrong receiver or argument types fails at its cast with a
     * ClassCastException. Kind 5 returns a String and kind 26 a Bitmap; all others return
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Every branch returns explicitly, so the when statement never falls through to code after
        // it.
        when (kind) {
            0 -> {
                (receiver as (ValleLia) -> Unit).invoke(argument as ValleLia)
                return Unit
            }
            1 -> {
                val secondArg =
                    receiver as com.lannotix.ui.games.GamesActivity.WebViewJavascriptInterface
                // Only the receiver's activity reference is checked for null; the activity that is
                // finished is the one passed as the argument.
                if (secondArg.activity != null) {
                    val activity = argument as GamesActivity
                    // Skipping a finishing or destroyed activity avoids hiding progress on, or
                    // finishing, an activity that is already going away.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.hideProgress()
                        activity.finish()
                    }
                }
                return Unit
            }
            3 -> {
                // A null favourites list counts as 0, so navigation happens whenever there are
                // fewer than 15 favourites; at 15 or more, nothing happens.
                if (((argument as State<ValleLiaData>).value.favoriteMembers?.size
                        ?: 0) < 15
                ) {
                    (receiver as ValleLiaFragmentV2).findNavController()
                        .navigate(ValleLiaFragmentV2Directions.actionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(
                            null))
                }
                return Unit
            }
            4 -> {
                val firstArg = receiver as ComposeView
                val secondArg = argument as MainFragment
                // With no context attached to the view, no redirect is made.
                firstArg.context?.let {
                    val deepLinkRouter = DeepLinkRouter()
                    deepLinkRouter.redirectToCheckIn(it, null, secondArg.checkInArguments())
                }
                return Unit
            }
            5 -> {
                // Path part of the URL: from the first '/' after "scheme://" up to '?' or '#'
                var path = ""
                // An empty receiver list skips parsing and returns the empty path.
                if (!(receiver as List<*>).isEmpty()) {
                    val url = argument as Url
                    val urlString = url.toString()
                    val pathStart = urlString.indexOf('/', url.protocol.name.length + 3)
                    // A URL with no '/' after the host returns the empty path.
                    if (pathStart != -1) {
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        // With neither '?' nor '#', the path runs to the end of the string.
                        path = if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
                return path
            }
            8 -> {
                (receiver as BriraZoOTPViewModel).requestOtpMutable.value =
                    RequestOtpData(ResponseData(
                        com.brirazo.libs.models.State.SUCCESS), null, argument as String)
                return Unit
            }
            9 -> {
                val activity = receiver as MainActivity2
                val intent = argument as Intent?
                // Forward the new intent to every visible fragment of the current navigation host
                activity.supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager
                    ?.fragments
                    ?.forEach { fragment ->
                        if (fragment.isAdded && !fragment.isDetached && fragment.isVisible
                            && fragment is BaseFragment<*> && intent != null
                        ) {
                            fragment.onNewIntent(intent)
                        }
                    }
                // The activity handles the intent after the fragments do, and it does so even when
                // the intent is null.
                activity.handleIntent(intent)
                return Unit
            }
            10 -> {
                if (GlobalApplicationHelper.isHuaweiMobileServicesAvailable()) {
                    // The Huawei advertising id (OAID) is read only when Huawei Mobile Services
                    // are available, and it is handed to the AppsFlyer manager.
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(receiver as Application).id
                    (argument as SplashScreenViewModel).appsFlyerManager.setOaid(id)
                    Timber.d("huawei adsId: $id")
                }
                return Unit
            }
            11 -> {
                val firstArg = receiver as String
                val preferences = argument as SharedPreferences
                // An empty user name clears the login flag first, so the USER_NAME write and the
                // mmb_reload flag below are both skipped.
                if (firstArg.isEmpty()) {
                    preferences.edit().putBoolean("IS_LOGIN_V2", false).apply()
                }
                // The user name is stored only once, on the first run after login
                if (preferences.getBoolean("IS_LOGIN_V2", false)
                    && !preferences.getBoolean("check_secret_key", false)
                ) {
                    preferences.edit().putString("USER_NAME", firstArg).apply()
                }
                preferences.edit().putBoolean("check_secret_key", true).apply()
                preferences.edit().putBoolean("FIRST_TIME_OPEN", true).apply()
                // Re-reads the login flag after the possible reset above, so a reload is requested
                // only for a logged-in user.
                if (preferences.getBoolean("IS_LOGIN_V2", false)) {
                    preferences.edit().putBoolean("mmb_reload", true).apply()
                }
                return Unit
            }
            12 -> {
                val firstArg = receiver as SplashScreenViewModel
                val id = com.google.android.gms.ads.identifier.AdvertisingIdClient
                    .getAdvertisingIdInfo(firstArg.getApplicationContext()).id
                Timber.d("##SPLASH get ADSID as 0000000: $id")
                val preferences = argument as SharedPreferences
                // An id made only of zeros and dashes is a placeholder, so fall back to another source
                if (id != null && Regex("[0-]+").matches(id)) {
                    firstArg.getApsId(preferences)
                } else {
                    // A null id also takes this branch, and null is stored under ads_id.
                    preferences.edit().putString("ads_id", id).apply()
                    Timber.d("##SPLASH get ADSID: $id")
                }
                return Unit
            }
            13 -> {
                // Without Google Play Services, the reference passed as the argument is never set.
                if (GlobalApplicationHelper.isGooglePlayServicesAvailable()) {
                    FirebaseDynamicLinks.getInstance()
                        .getDynamicLink((receiver as SplashFragment).requireActivity().intent)
                        .addOnCompleteListener { task ->
                            ActionLambda(14, task, argument as Ref.ObjectRef<*>).invoke()
                        }
                }
                return Unit
            }
            14 -> {
                val task = receiver as Task<*>
                // A failed task leaves the reference unchanged; a successful task with no pending
                // link stores null.
                if (task.isSuccessful) {
                    val link = (task.result as PendingDynamicLinkData?)?.link
                    (argument as Ref.ObjectRef<Any?>).element = link
                    Timber.d("FirebaseDynamicLinks link is %s", link)
                }
                return Unit
            }
            15 -> {
                (receiver as (ChatLandingPageView.ItemAvatarHeaderSubTextData) -> Unit)
                    .invoke(argument as ChatLandingPageView.ItemAvatarHeaderSubTextData)
                return Unit
            }
            16 -> {
                (receiver as MutableState<Float>).value = 0.0f
                (argument as MutableState<Boolean>).value = false
                return Unit
            }
            17 -> {
                (receiver as (FeaturedItem) -> Unit).invoke(argument as FeaturedItem)
                return Unit
            }
            18 -> {
                // A data item without view-more data passes a default ViewMoreData instead of
                // null.
                val data = (argument as DataItem).viewMoreData ?: ViewMoreData()
                (receiver as (ViewMoreData) -> Unit).invoke(data)
                return Unit
            }
            19 -> {
                (receiver as (LandingPageServices.GridItemData) -> Unit)
                    .invoke(argument as LandingPageServices.GridItemData)
                return Unit
            }
            20 -> {
                (receiver as (Emoji?, Boolean) -> Unit).invoke(argument as Emoji?, false)
                return Unit
            }
            21 -> {
                (receiver as MutableState<Boolean>).value = true
                (argument as (Emoji?, Boolean) -> Unit).invoke(null, true)
                return Unit
            }
            22 -> {
                (receiver as (String) -> Unit).invoke(
                    (argument as ChatActionItem).id.lowercase(Locale.ROOT))
                return Unit
            }
            23 -> {
                (receiver as (UserDetails) -> Unit).invoke(argument as UserDetails)
                return Unit
            }
            24 -> {
                val dateText = receiver as String?
                if (dateText != null) {
                    (argument as Ref.ObjectRef<Any?>).element = SolleBexForm.sdf1.parse(dateText)
                }
                return Unit
            }
            25 -> {
                (receiver as (String?) -> Unit).invoke((argument as RegisteredPasskeyUIModel).id)
                return Unit
            }
            26 -> {
                val source = ImageDecoder.createSource((receiver as Context).contentResolver, argument as Uri)
                // The bitmap is decoded synchronously on the calling thread; ImageDecoder throws
                // IOException if the source cannot be read.
                return ImageDecoder.decodeBitmap(source)
            }
            27 -> {
                (argument as MutableState<String>).value = (receiver as MuteDuration).id ?: ""
                return Unit
            }
            28 -> {
                val helper = receiver as RideNotificationHelper
                val message = argument as RemoteMessage
                with(Log) { helper.logDebug("handleRemoteMessage " + message.data) }
                // Messages whose "event" value is not a valid ride event are logged and then
                // dropped.
                if (RideNotificationHelper.RideEvents.isValidEvent(message.data["event"])) {
                    val clientMessage = ClientMessage.from("", message.data)
                    // The latest message is recorded before it is shown or handed on, in both
                    // branches.
                    helper.latestRideMessage = clientMessage
                    // In the foreground without the ride service, show it here; otherwise hand it to the service
                    if (GlobalApplicationHelper.isAppForeground() && !RideStatusService.running) {
                        helper.showNotification(clientMessage)
                        helper.dispatchRideMessage(clientMessage)
                    } else {
                        // Passes the message to the service's remoteMessages callback.
                        RideStatusService.remoteMessages.invoke(clientMessage)
                    }
                }
                return Unit
            }
            // Kinds no file builds do nothing: the ride service's stop check, which the service
            // holds itself.
            else -> return Unit
        }
    }

}
