package app.config

import android.content.Intent
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.client.settings
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.phoenix.models.Colours
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.models.ref
import com.lannotix.phoenix.models.toColour
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpErrorModel
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpErrorModel
import com.lannotix.util.GlobalApplicationHelper
import com.facebook.imageformat.ImageFormatChecker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.ktor.util.Attributes
import io.quateza.kmp.core.Config
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.koin.java.KoinJavaComponent

/**
 * Kind selects the value or side effect; return types differ per kind, so each caller casts to
 * what its kind yields. Unlisted kinds fall to the last branch.
 */
class ValueSupplier(val kind: Int) : Function0<Any> {
	override fun invoke(): Any {
		when (kind) {
			0 -> return "PushBase_8.4.0_NavigationAction writeToParcel()"
			1 -> {
				// Locale.US fixes "." as the separator regardless of device locale. "#.#" keeps at
				// most one decimal and drops a trailing zero, and DOWN truncates toward zero: 2.97
				// gives "2.9", 2.0 gives "2", -2.97 gives "-2.9".
				val instance = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
				instance.roundingMode = RoundingMode.DOWN
				return instance
			}

			2 -> return 100
			3 -> {
				val instance = MessagesTabViewModel.Companion
				return CoreManager.isFlagEnabled("enable_new_chat_v3")
			}

			4 -> return Unit
			5 -> {
				// Copies the default palette field by field; any Colours parameter not listed
				// here, such as isDarkMode, takes its constructor default.
				val lightColours = Colours.getDefault()
				return Theme(
					themeId = "theme_light", system = com.lannotix.phoenix.models.System(
						colour = Colours(
							primary = lightColours.primary,
							on_primary = lightColours.on_primary,
							primary_variant = lightColours.primary_variant,
							secondary = lightColours.secondary,
							on_secondary = lightColours.on_secondary,
							secondary_low = lightColours.secondary_low,
							secondary_high = lightColours.secondary_high,
							interactive = lightColours.interactive,
							on_interactive = lightColours.on_interactive,
							interactive_link = lightColours.interactive_link,
							interactive_link_reversed = lightColours.interactive_link_reversed,
							sentiment_low = lightColours.sentiment_low,
							sentiment_low_container = lightColours.sentiment_low_container,
							sentiment_medium = lightColours.sentiment_medium,
							sentiment_medium_container = lightColours.sentiment_medium_container,
							sentiment_high = lightColours.sentiment_high,
							sentiment_high_container = lightColours.sentiment_high_container,
							sentiment_success = lightColours.sentiment_success,
							sentiment_success_container = lightColours.sentiment_success_container,
							content_primary = lightColours.content_primary,
							content_secondary = lightColours.content_secondary,
							content_reversed = lightColours.content_reversed,
							outline_none = lightColours.outline_none,
							outline_low = lightColours.outline_low,
							outline_medium = lightColours.outline_medium,
							outline_high = lightColours.outline_high,
							container_none = lightColours.container_none,
							container_low = lightColours.container_low,
							container_medium = lightColours.container_medium,
							container_high = lightColours.container_high,
							container_max = lightColours.container_max,
							container_highlight = lightColours.container_highlight,
							bg_primary = lightColours.bg_primary,
							bg_secondary = lightColours.bg_secondary,
							state_low20 = lightColours.state_low20,
							state_low40 = lightColours.state_low40,
							state_high20 = lightColours.state_high20,
							state_high40 = lightColours.state_high40,
							overlay = lightColours.overlay,
							inline_white = lightColours.inline_white,
							inline_container = lightColours.inline_container,
							inline_alert = lightColours.inline_alert,
							inline_rewards_red = lightColours.inline_rewards_red,
							inline_rewards_gold = lightColours.inline_rewards_gold,
							inline_rewards_platinum = lightColours.inline_rewards_platinum,
							inline_rewards_black = lightColours.inline_rewards_black,
							inline_brirazo = lightColours.inline_brirazo,
							inline_movepay = lightColours.inline_movepay,
							inline_aa = lightColours.inline_aa,
							inline_overlay_black = lightColours.inline_overlay_black,
							inline_overlay_white = lightColours.inline_overlay_white,
							inline_voucher = lightColours.inline_voucher,
							tertiary = lightColours.tertiary,
							on_tertiary = lightColours.on_tertiary,
							tertiary_low = lightColours.tertiary_low
						)
					)
				)
			}

			6 -> {
				val instance2 = Theme.Companion
				// Passes true where kind 5 passes nothing, and builds on Theme.lightTheme, so
				// everything outside system.colour stays as in the light theme; only the colours,
				// themeId and isDarkMode differ.
				val darkColours = Colours.getDefault(true)
				val instance3 = Theme.Companion
				val lightTheme = instance3.lightTheme
				return lightTheme.copy(
					themeId = "theme_dark", system = instance3.lightTheme.system.copy(
						colour = Colours(
							isDarkMode = true,
							primary = darkColours.primary,
							on_primary = darkColours.on_primary,
							primary_variant = darkColours.primary_variant,
							secondary = darkColours.secondary,
							on_secondary = darkColours.on_secondary,
							secondary_low = darkColours.secondary_low,
							secondary_high = darkColours.secondary_high,
							interactive = darkColours.interactive,
							on_interactive = darkColours.on_interactive,
							interactive_link = darkColours.interactive_link,
							interactive_link_reversed = darkColours.interactive_link_reversed,
							sentiment_low = darkColours.sentiment_low,
							sentiment_low_container = darkColours.sentiment_low_container,
							sentiment_medium = darkColours.sentiment_medium,
							sentiment_medium_container = darkColours.sentiment_medium_container,
							sentiment_high = darkColours.sentiment_high,
							sentiment_high_container = darkColours.sentiment_high_container,
							sentiment_success = darkColours.sentiment_success,
							sentiment_success_container = darkColours.sentiment_success_container,
							content_primary = darkColours.content_primary,
							content_secondary = darkColours.content_secondary,
							content_reversed = darkColours.content_reversed,
							outline_none = darkColours.outline_none,
							outline_low = darkColours.outline_low,
							outline_medium = darkColours.outline_medium,
							outline_high = darkColours.outline_high,
							container_none = darkColours.container_none,
							container_low = darkColours.container_low,
							container_medium = darkColours.container_medium,
							container_high = darkColours.container_high,
							container_max = darkColours.container_max,
							container_highlight = darkColours.container_highlight,
							bg_primary = darkColours.bg_primary,
							bg_secondary = darkColours.bg_secondary,
							state_low20 = darkColours.state_low20,
							state_low40 = darkColours.state_low40,
							state_high20 = darkColours.state_high20,
							state_high40 = darkColours.state_high40,
							overlay = darkColours.overlay,
							inline_white = darkColours.inline_white,
							inline_container = darkColours.inline_container,
							inline_alert = darkColours.inline_alert,
							inline_rewards_red = darkColours.inline_rewards_red,
							inline_rewards_gold = darkColours.inline_rewards_gold,
							inline_rewards_platinum = darkColours.inline_rewards_platinum,
							inline_rewards_black = darkColours.inline_rewards_black,
							inline_brirazo = darkColours.inline_brirazo,
							inline_movepay = darkColours.inline_movepay,
							inline_aa = darkColours.inline_aa,
							inline_overlay_black = darkColours.inline_overlay_black,
							inline_overlay_white = darkColours.inline_overlay_white,
							inline_voucher = darkColours.inline_voucher,
							tertiary = darkColours.tertiary,
							on_tertiary = darkColours.on_tertiary,
							tertiary_low = darkColours.tertiary_low
						)
					),
					isDarkMode = true
				)
			}

			7 -> {
				val instance4 = Theme.Companion
				val lightTheme2 = instance4.lightTheme
				// Starts from the light theme's colours and overrides only those listed;
				// on_secondary, the sentiment colours other than sentiment_high, and all others
				// stay as in lightTheme.
				val superAppTheme = lightTheme2.copy(
					themeId = "theme_superapp",
					system = instance4.lightTheme.system.copy(
						colour = instance4.lightTheme.system.colour.copy(
							primary = "#DC3224".toColour(),
							on_primary = "#FFFFFF".toColour(),
							primary_variant = "#C92D21".toColour(),
							secondary = "#4B4FA6".toColour(),
							secondary_low = "#EDEDF6".toColour(),
							secondary_high = "#4448A0".toColour(),
							interactive = "#DC3224".toColour(),
							on_interactive = ref.palette.neutral0.toColour(),
							interactive_link = "#DC3224".toColour(),
							interactive_link_reversed = "#DC3224".toColour(),
							sentiment_high = "#C82828".toColour()
						)
					)
				)
				return superAppTheme
			}
			8 -> return pd.resolution.screenWidth()
			9 -> return pd.resolution.screenHeight()
			10 -> return "android"
			11 -> {
				return ImageFormatChecker()

			}
			12 -> {
				val instance = ChatClientManager.Companion
				return SettingsManager(settings)
			}
			13 -> return Unit
			14 -> {
				val instance4 = SSOViewModel.Companion
				return CoreManager.isFlagEnabled("enable_sso_login_2fa", 1L)
			}

			15 -> {
				// Each call builds a new Moshi and adapter. KotlinJsonAdapterFactory reads Kotlin
				// classes by reflection, honouring default parameter values and non-null types.
				return Moshi.Builder()
					.add(KotlinJsonAdapterFactory())
					.build()
					.adapter(VerifyOtpErrorModel::class.java)

			}

			16 -> return Moshi.Builder()
				.add(KotlinJsonAdapterFactory())
				.build()
				.adapter(SignUpModelRequest::class.java)

			17 -> return Moshi.Builder()
				.add(KotlinJsonAdapterFactory())
				.build()
				.adapter(GenerateOtpErrorModel::class.java)

			18 -> return "[RNScreens] Context was null-ed before dummy layout was initialized"
			19 -> return "[RNScreens] ReactContext missing in onHostResume! This should not happen."
			20 -> return "[RNScreens] Attempt to require missing react context"
			21 -> {
				return Attributes(true)
			}

			22 -> {
				// Resolves from the global Koin container and throws if no IPreferenceHelper
				// definition is registered.
				return KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
			}

			23 -> return Unit
			24 -> {
				val instance = GlobalApplicationHelper
				return CoreManager.isFlagEnabled("cnh_analytics_enabled", 1L)
			}

			25 -> {
				// Kind 26 measures the time spent in the background from this timestamp.
				GlobalApplicationHelper.appForground = false
				GlobalApplicationHelper.application_open_timestamp =
					java.lang.Long.valueOf(System.currentTimeMillis())
				CrashlyticsHolder.sendLog("CnhAppEventsObserver, onEnterBackground")
				return Unit
			}

			26 -> {
				GlobalApplicationHelper.appForground = true
				CrashlyticsHolder.sendLog("CnhAppEventsObserver, onEnterForeground")
				// Without a stored timestamp there is no gap to measure, so no restart.
				if (GlobalApplicationHelper.application_open_timestamp != null) {
					val longValue = GlobalApplicationHelper.application_open_timestamp!!
						.toLong()
					// The default is 720 minutes; zero or a negative value turns the restart off.
					val restartThresholdMinutes: Long =
						CoreManager.getLong("app_restart_timelapse_in_minutes", 720L)
							.toLong()
					// Restart when the app stayed in the background longer than the configured threshold
					if (restartThresholdMinutes > 0 && TimeUnit.MILLISECONDS.toMinutes(
							abs(System.currentTimeMillis() - longValue)
						) > restartThresholdMinutes
					) {
						// Cleared first so a later foreground event cannot restart again from the
						// same timestamp.
						GlobalApplicationHelper.application_open_timestamp = null
						GlobalApplicationHelper.restartApp()
					}
				}
				return Unit
			}

			27 -> {
				val intent = Intent(
					GlobalApplicationHelper.application, MainActivity2::class.java
				)
				// NEW_TASK is required to start an activity from the application context; with
				// CLEAR_TASK the existing task is removed, leaving MainActivity2 as its only
				// activity.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				GlobalApplicationHelper.application.startActivity(intent)
				return Unit
			}

			28 -> return KoinJavaComponent.get<Config>(Config::class.java)

			else -> return CoreManager.isFlagEnabled("enable_microsoft_clarity")
		}
	}

}
