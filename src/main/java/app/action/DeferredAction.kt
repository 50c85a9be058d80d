/*
 * Packs a deferred callback into one function object: four untyped captured values plus an integer
 * kind, with invoke switching on the kind and casting the values back to the types that branch
 * needs. Branches either forward to view models, navigation, analytics and callbacks, or write
 * Compose state holders in place, often flipping or resetting them after the call. The fallback
 * branch and kind 16 form a two-step chain: the fallback asks Firebase Dynamic Links about an
 * Intent, and its completion listener builds a new kind-16 instance with the finished task in
 * first, which checks the result and posts a DispatchTask on the router's handler. No state is
 * kept between calls beyond the captured values.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.request.DispatchTask
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.MoreOption
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.core.utils.SsoManager
import com.lannotix.homepage.v3.model.RewardsData
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.phoenix.ui.widgets.OrderCardView
import com.lannotix.phoenix.ui.widgets.dismissMenuAndInvokeAction
import com.lannotix.rn.modules.NativeGTM
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.SsoHelper
import com.lannotix.sso.solleBex.SolleBexViewModelV2
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUserNameAndPassword
import com.lannotix.util.DeepLinkRouter
import com.brirazo.libs.R
import com.tallevel.litecore.models.Gender
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.russhwolf.settings.SharedPreferencesSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Runs one of several deferred actions, selected by [kind], on the four captured values.
 */
@Suppress("SameParameterValue")
class DeferredAction(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int,
): () -> Any? {

  /**
   * Each kind casts first to fourth to fixed types, so a value of the wrong type for that kind
   * throws ClassCastException. Most kinds return Unit, and kind 7 returns what it delegates to.
   */
  override fun invoke(): Any? {
    when (kind) {
      1 -> {
        // The submit event is tracked before any cast, so it is recorded even when a cast below
        // throws.
        SsoAnalytics.trackOtpSubmitOtp(false)
        val otp = third as MutableState<String>
        val viewModel = second as SsoViewModel
        val emailAddress = first as String?
        val phoneNumber = (fourth as String?)
        // The email address wins. The phone update runs only when first is null and fourth is not.
        // If both are null, nothing is verified, but the submit event was already tracked.
        if (emailAddress != null) {
          viewModel.verifyEmailOtpForPhoneNumberUpdate(otp.value, emailAddress)
        } else if (phoneNumber != null) {
          viewModel.verifyOtpAndUpdatePhoneNumber(otp.value)
        }
        return Unit
      }
      2 -> {
        val ssoHelper = SsoHelper
        val from = first as String
        // When the address counts as opened in an in-app browser, the navigation callback first
        // gets its URL and name; the login navigation below runs either way.
        if (ssoHelper.isEmailOpenedInAppBrowser(from)) {
          (second as SsoNavigation).onEmailOpenedInAppBrowser.invoke(
            ssoHelper.getEmailURL(from),
            ssoHelper.getEmailName(from),
          )
        }
        val email = from
        val password = third as String
        val navController = fourth as NavHostController
        // An empty password goes to the plain login route; any other value, even whitespace, goes
        // through withUserNameAndPassword, with first reused as the user name.
        if (password.isEmpty()) navController.navigate(SsoPages.Login.route)
        else navController.navigate(SsoPages.Login.withUserNameAndPassword(email, password))
        return Unit
      }
      3 -> {
        val languageState = fourth as MutableState<String>
        (first as SsoNavigation).onLanguageChanged(languageState.value)
        val selectedLanguage = languageState.value
        (second as SsoViewModel).updateUserCultureCode(selectedLanguage)
        (third as MutableState<Boolean>).value = false
        return Unit
      }
      4 -> {
        val ssoViewModel = first as SsoViewModel
        val emailAndPhoneNumber: String = second as String
        val emailForOtp: String = third as String
        val otpType: String = fourth as String
        ssoViewModel.requestPhoneOtpForEmailUpdate(emailAndPhoneNumber, emailForOtp, otpType)
        return Unit
      }
      5 -> {
        val analyticsObject = first as AnalyticsWrapper?
        val onClick = third as (Boolean) -> Unit
        val expandForegroundTracker = fourth as MutableState<Boolean>
        // Collapsed with analytics sends the plain label with fullwidth; expanded sends
        // destination and target joined by pipes with expanded, for example "rewards|home|100", or
        // "rewards|null|null" when the tracker data is missing. A null analytics object skips
        // both, but the toggle below still runs.
        if (!expandForegroundTracker.value && analyticsObject != null) {
          analyticsObject.trackGoalTrackerIconClick(
            "rewards",
            SsoManager.getUserId(),
            "fullwidth"
          )
        } else if (analyticsObject != null) {
          // Second is cast only on this branch, so a value of the wrong type there throws only
          // when the state is expanded.
          val data = second as RewardsData
          val rewardsDestination = data.rewardsGoalTrackerData?.destination
          var target: Any? = null
          data.rewardsGoalTrackerData?.trackerPoints?.unformatted
            ?.target?.let {
              target = it
            }
          analyticsObject.trackGoalTrackerIconClick(
            "rewards|${rewardsDestination}|${target}",
            SsoManager.getUserId(),
            "expanded"
          )
        }
        // The flag is flipped before onClick, so the callback gets the new state: false becomes
        // true and onClick(true) is called.
        expandForegroundTracker.value = !expandForegroundTracker.value
        onClick(
          expandForegroundTracker.value
        )
        return Unit
      }
      6 -> {
        val item = first as WalletSummaryItem
        val analyticsObject = second as AnalyticsWrapper?
        val onClick = third as (Boolean) -> Unit
        val expandForegroundTracker = fourth as MutableState<Boolean>
        // The branches are the reverse of kind 5: the detailed label is sent when the state is
        // already true, and every event uses compact. With null rewards or goal tracker data,
        // nothing is tracked on the true branch, yet the toggle still happens.
        if (expandForegroundTracker.value) {
          val data = item.rewardsData
          data?.rewardsGoalTrackerData?.let { rewardsData ->
            if (analyticsObject != null) {
              val rewardsDestination = rewardsData.destination
              var targetValue: Any? = null
              rewardsData.trackerPoints?.unformatted
                ?.target
                ?.let {
                  targetValue = it
                }
              analyticsObject.trackGoalTrackerIconClick(
                "rewards|${rewardsDestination}|${targetValue}",
                SsoManager.getUserId(),
                "compact"
              )
            }
          }
        } else {
          analyticsObject?.trackGoalTrackerIconClick(
            "rewards",
            SsoManager.getUserId(),
            "compact"
          )
        }
        expandForegroundTracker.value = !expandForegroundTracker.value
        onClick(
          expandForegroundTracker.value
        )
        return Unit
      }
      7 -> {
        return dismissMenuAndInvokeAction(
          first as MutableState<Boolean>,
          second as ((OrderCardView.Model, OrderCardView.Action) -> Unit),
          third as OrderCardView.Model,
          fourth as OrderCardView.Action
        )
      }
      8 -> {
        // A null callback skips only the option call; the float state is reset to 0 either way. A
        // null id is passed as an empty string.
        if (first != null) {
          (first as ((MoreOption, String) -> Unit)).invoke(second as MoreOption, (third as ChatLandingPageView.ItemAvatarHeaderSubTextData).id ?: "")
        }
        (fourth as MutableFloatState).floatValue = 0f
        return Unit
      }
      9 -> {
        // The current text goes to the callback with the message, then the text is cleared and the
        // second callback gets null, in that order.
        val initialValue = fourth as MutableState<String>
        (first as ((String, Message) -> Unit)).invoke(
          initialValue.value,
          second as Message
        )
        initialValue.value = ""
        (third as ((Message?) -> Unit)).invoke(null)
        return Unit
      }
      10 -> {
        val offsetState = third as MutableState<Float>
        // Only an offset strictly above 50 fires the message callback; exactly 50 does not. The
        // offset returns to 0 on both branches and the boolean is cleared afterwards.
        if (offsetState.value > 50f) {
          (first as ((AbstractMessage) -> Unit)).invoke(second as AbstractMessage)
          offsetState.value = 0f
        } else {
          offsetState.value = 0f
        }

        (fourth as MutableState<Boolean>).value = false
        return Unit
      }
      11 -> {
        (fourth as MutableState<String>).value = first as String
        // Gender is chosen by comparing first with the localized male string; any other text,
        // including an empty one, maps to Female. The text state is written before the callback
        // runs.
        if (first == (second as Context).getString(R.string.brirazo_review_male)) (third as ((Gender) -> Unit)).invoke(
          Gender.Male
        )
        else (third as ((Gender) -> Unit)).invoke(Gender.Female)
        return Unit
      }
      12 -> {
        val updateState = first as (String) -> Unit
        val prefs = second as SharedPreferencesSettings
        val key = third as String
        val defaultValue = fourth as String
        // The callback receives the stored string for key, or defaultValue when nothing is stored
        // under it.
        updateState(prefs.getString(key, defaultValue))
        return Unit
      }
      // Passes the filter settings value as it is at click time, then sets the boolean state to
      // false.
      13 -> {
        (first as AvalonViewModel).updateFilter(second as Order.FulfillmentTime, ((third as MutableState<FilterSettings>).value))
        (fourth as MutableState<Boolean>).value = false
        return Unit
      }
      14 -> {
        var successV = second as ReadableMap
        var errorV = third as ReadableMap
        var promiseBridge = first as String
        // The bare cast smart-casts fourth so the call below compiles; a wrong type throws here.
        fourth as NativeGTM
        fourth.trackEventEcommerce(promiseBridge, successV, errorV)
        return Unit
      }
      15 -> {
        val expiryText = first as String?
        val current = second as String?
        val original = third as String?
        val sdf: DateFormat =
          SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // Expiry date
        val validDate: Date? = expiryText?.let { sdf.parse(it) }
        // A null expiry text gives a null date and so false; text that does not match dd/MM/yyyy
        // makes parse throw. Example: 01/01/2000 with current "A" and original "B" is true, while
        // equal strings, including both null, make it false.
        val isValidExpiryDate = (validDate?.before(Date()) ?: false) && (current != original)
        fourth as SolleBexViewModelV2
        val value = expiryText != null && isValidExpiryDate
        val screenInfoState = fourth.screenInfoState
        // When value is true, the passport is marked expired and not expiring. Otherwise the
        // expiring check is delegated with a possibly null date, and it is not expired.
        screenInfoState.tryEmit(screenInfoState.value.copy(
          isPassportExpiring = if (value) {
          false
       } else {
          // Calendar.getInstance().time is the current moment, passed along with the parsed date,
          // which may be null.
          fourth.isPassportExpiring(Calendar.getInstance().time, validDate)
       },
          isPassportExpired = value,
        )
        )
        return Unit
      }
      16 -> {
        // The result is read only after this success check, so a failed task returns Unit without
        // calling getResult.
        if (!(first as Task<PendingDynamicLinkData?>).isSuccessful()) {
          return Unit
        }
        val pendingDynamicLinkData: PendingDynamicLinkData? = (first as Task<PendingDynamicLinkData?>).getResult()
        if (pendingDynamicLinkData != null) {
          if (pendingDynamicLinkData.getLink() != null) {
            // A finishing or destroyed activity stops here, so nothing is posted for it.
            if ((second as Activity).isFinishing() || (second as Activity).isDestroyed()) {
              return Unit
            }

            val intent = third as Intent
            Timber.d("DeepLinkRouter FirebaseDynamicLinks link is %s",  intent )
            fourth as DeepLinkRouter
            // The handler is nullable; with none, the post is skipped and nothing else happens.
            // Otherwise the work runs later on that handler rather than inside the completion
            // listener.
            fourth.handler?.post(DispatchTask(
              fourth,
              second as Activity,
              intent,
              19,
            ))
          }
        }
        return Unit
      }
      else -> {
        // Any kind not listed above, including 0 and negative values, lands here. First is the
        // Intent queried, while the Intent in third is only carried into kind 16.
        val dynamicLink: Task<PendingDynamicLinkData?> = FirebaseDynamicLinks.getInstance().getDynamicLink(first as Intent)
        val intent = third as Intent
        (fourth as DeepLinkRouter)
        // The listener runs on completion whether or not the task succeeded, which is why kind 16
        // checks isSuccessful first. The Activity cast happens inside the listener, so a wrong
        // second value throws only then.
        dynamicLink.addOnCompleteListener { task ->
          DeferredAction(task, second as Activity, intent, fourth, 16)()
        }
        return Unit
      }
    }
  }
}
