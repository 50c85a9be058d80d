/*
 * Returns one of many unrelated values, picked by kind, when called as a no-argument function. The
 * values are fixed strings and numbers, feature-flag checks, light, dark and red-accented themes,
 * Moshi adapters, Koin lookups and app lifecycle handlers with side effects. Each call runs its
 * branch again, and most branches build new objects. Kinds 25 and 26 share GlobalApplicationHelper
 * state and work as a pair: 25 records when the app goes to the background, and 26 reads that
 * record on return to decide whether to restart the app. Any kind not matched, including a
 * negative one, falls through to a final flag check.
 */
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
 * kind is fixed for the life of an instance, so an instance always takes the same branch; callers
 * choose the value by the kind they pass to the constructor.
 */
class ValueSupplier(val kind: Int) : Function0<Any> {
	/**
	 * The return type is Any, so callers must cast to the type their branch yields, and a wrong
	 * cast fails at the caller rather than here.
	 */
	override fun invoke(): Any {
		when (kind) {
			// Kind 0 returns a fixed message string.
			0 -> return "PushBase_8.4.0_NavigationAction writeToParcel()"
			1 -> {
				val instance = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
				// DOWN truncates toward zero instead of rounding. With at most one fraction digit,
				// 3.79 formats as "3.7", -1.25 as "-1.2" and 2.0 as "2". The US symbols keep the
				// dot as the decimal separator whatever the device locale is.
				instance.roundingMode = RoundingMode.DOWN
				return instance
			}

			2 -> return 100
			3 -> {
				val instance = MessagesTabViewModel.Companion
				// Kinds 3, 14, 24 and the fallback return whatever CoreManager.isFlagEnabled
				// reports for their key; 14 and 24 pass an extra 1L argument that the others leave
				// out.
				return CoreManager.isFlagEnabled("enable_new_chat_v3")
			}

			// Kinds 4, 13 and 23 do nothing and return Unit.
			4 -> return Unit
			5 -> {
				val lightColours = Colours.getDefault()
				// Each colour slot is copied one by one from the default light colours. isDarkMode
				// is not passed here, unlike the dark branch, so Colours keeps its constructor
				// default.
				return Theme(
					name = "theme_light", system = com.lannotix.phoenix.models.System(
						colour = Colours(
							_primary = lightColours.primary,
							_on_primary = lightColours.on_primary,
							_primary_variant = lightColours.primary_variant,
							_secondary = lightColours.secondary,
							_on_secondary = lightColours.on_secondary,
							_secondary_low = lightColours.secondary_low,
							_secondary_high = lightColours.secondary_high,
							_interactive = lightColours.interactive,
							_on_interactive = lightColours.on_interactive,
							_interactive_link = lightColours.interactive_link,
							_interactive_link_reversed = lightColours.interactive_link_reversed,
							_sentiment_low = lightColours.sentiment_low,
							_sentiment_low_container = lightColours.sentiment_low_container,
							_sentiment_medium = lightColours.sentiment_medium,
							_sentiment_medium_container = lightColours.sentiment_medium_container,
							_sentiment_high = lightColours.sentiment_high,
							_sentiment_high_container = lightColours.sentiment_high_container,
							_sentiment_success = lightColours.sentiment_success,
							_sentiment_success_container = lightColours.sentiment_success_container,
							_content_primary = lightColours.content_primary,
							_content_secondary = lightColours.content_secondary,
							_content_reversed = lightColours.content_reversed,
							_outline_none = lightColours.outline_none,
							_outline_low = lightColours.outline_low,
							_outline_medium = lightColours.outline_medium,
							_outline_high = lightColours.outline_high,
							_container_none = lightColours.container_none,
							_container_low = lightColours.container_low,
							_container_medium = lightColours.container_medium,
							_container_high = lightColours.container_high,
							_container_max = lightColours.container_max,
							_container_highlight = lightColours.container_highlight,
							_bg_primary = lightColours.bg_primary,
							_bg_secondary = lightColours.bg_secondary,
							_state_low20 = lightColours.state_low20,
							_state_low40 = lightColours.state_low40,
							_state_high20 = lightColours.state_high20,
							_state_high40 = lightColours.state_high40,
							_overlay = lightColours.overlay,
							_inline_white = lightColours.inline_white,
							_inline_container = lightColours.inline_container,
							_inline_alert = lightColours.inline_alert,
							_inline_rewards_red = lightColours.inline_rewards_red,
							_inline_rewards_gold = lightColours.inline_rewards_gold,
							_inline_rewards_platinum = lightColours.inline_rewards_platinum,
							_inline_rewards_black = lightColours.inline_rewards_black,
							_inline_brirazo = lightColours.inline_brirazo,
							_inline_movepay = lightColours.inline_movepay,
							_inline_aa = lightColours.inline_aa,
							_inline_overlay_black = lightColours.inline_overlay_black,
							_inline_overlay_white = lightColours.inline_overlay_white,
							_inline_voucher = lightColours.inline_voucher,
							_tertiary = lightColours.tertiary,
							_on_tertiary = lightColours.on_tertiary,
							_tertiary_low = lightColours.tertiary_low
						)
					)
				)
			}

			6 -> {
				val instance2 = Theme.Companion
				val darkColours = Colours.getDefault(true)
				// Starts from Theme.lightTheme, so any non-colour parts of the theme and its
				// system match the light theme. Every colour slot is then replaced with the dark
				// defaults, and dark mode is set on both the Colours and the Theme.
				return Theme.lightTheme.copy(
					name = "theme_dark", system = Theme.lightTheme.system.copy(
						colour = Colours(
							isDarkMode = true,
							_primary = darkColours.primary,
							_on_primary = darkColours.on_primary,
							_primary_variant = darkColours.primary_variant,
							_secondary = darkColours.secondary,
							_on_secondary = darkColours.on_secondary,
							_secondary_low = darkColours.secondary_low,
							_secondary_high = darkColours.secondary_high,
							_interactive = darkColours.interactive,
							_on_interactive = darkColours.on_interactive,
							_interactive_link = darkColours.interactive_link,
							_interactive_link_reversed = darkColours.interactive_link_reversed,
							_sentiment_low = darkColours.sentiment_low,
							_sentiment_low_container = darkColours.sentiment_low_container,
							_sentiment_medium = darkColours.sentiment_medium,
							_sentiment_medium_container = darkColours.sentiment_medium_container,
							_sentiment_high = darkColours.sentiment_high,
							_sentiment_high_container = darkColours.sentiment_high_container,
							_sentiment_success = darkColours.sentiment_success,
							_sentiment_success_container = darkColours.sentiment_success_container,
							_content_primary = darkColours.content_primary,
							_content_secondary = darkColours.content_secondary,
							_content_reversed = darkColours.content_reversed,
							_outline_none = darkColours.outline_none,
							_outline_low = darkColours.outline_low,
							_outline_medium = darkColours.outline_medium,
							_outline_high = darkColours.outline_high,
							_container_none = darkColours.container_none,
							_container_low = darkColours.container_low,
							_container_medium = darkColours.container_medium,
							_container_high = darkColours.container_high,
							_container_max = darkColours.container_max,
							_container_highlight = darkColours.container_highlight,
							_bg_primary = darkColours.bg_primary,
							_bg_secondary = darkColours.bg_secondary,
							_state_low20 = darkColours.state_low20,
							_state_low40 = darkColours.state_low40,
							_state_high20 = darkColours.state_high20,
							_state_high40 = darkColours.state_high40,
							_overlay = darkColours.overlay,
							_inline_white = darkColours.inline_white,
							_inline_container = darkColours.inline_container,
							_inline_alert = darkColours.inline_alert,
							_inline_rewards_red = darkColours.inline_rewards_red,
							_inline_rewards_gold = darkColours.inline_rewards_gold,
							_inline_rewards_platinum = darkColours.inline_rewards_platinum,
							_inline_rewards_black = darkColours.inline_rewards_black,
							_inline_brirazo = darkColours.inline_brirazo,
							_inline_movepay = darkColours.inline_movepay,
							_inline_aa = darkColours.inline_aa,
							_inline_overlay_black = darkColours.inline_overlay_black,
							_inline_overlay_white = darkColours.inline_overlay_white,
							_inline_voucher = darkColours.inline_voucher,
							_tertiary = darkColours.tertiary,
							_on_tertiary = darkColours.on_tertiary,
							_tertiary_low = darkColours.tertiary_low
						)
					),
					isDarkMode = true
				)
			}

			7 -> {
				// Only the listed slots are overridden; every other colour, such as content,
				// background and container colours, stays as in Theme.lightTheme. _on_interactive
				// takes the palette's neutral0 instead of a literal hex value.
				val superAppTheme = Theme.lightTheme.copy(
					name = "theme_superapp",
					system = Theme.lightTheme.system.copy(
						colour = Theme.lightTheme.system.colour.copy(
							_primary = "#DC3224".toColour(),
							_on_primary = "#FFFFFF".toColour(),
							_primary_variant = "#C92D21".toColour(),
							_secondary = "#4B4FA6".toColour(),
							_secondary_low = "#EDEDF6".toColour(),
							_secondary_high = "#4448A0".toColour(),
							_interactive = "#DC3224".toColour(),
							_on_interactive = ref.palette.neutral0.toColour(),
							_interactive_link = "#DC3224".toColour(),
							_interactive_link_reversed = "#DC3224".toColour(),
							_sentiment_high = "#C82828".toColour()
						)
					)
				)
				return superAppTheme
			}
			// Kinds 8 and 9 read the screen width and height at each call rather than once.
			8 -> return pd.resolution.screenWidth()
			9 -> return pd.resolution.screenHeight()
			10 -> return "android"
			11 -> {
				// Returns the shared ImageFormatChecker instance instead of building one.
				return ImageFormatChecker.instance

			}
			12 -> {
				val instance = ChatClientManager.Companion
				// A new SettingsManager wrapping the shared settings object is built on each call,
				// so two calls give two distinct managers.
				return SettingsManager(settings)
			}
			13 -> return Unit
			14 -> {
				val instance4 = SSOViewModel.Companion
				return CoreManager.isFlagEnabled("enable_sso_login_2fa", 1L)
			}

			15 -> {
				// Kinds 15 to 17 each build a new Moshi with KotlinJsonAdapterFactory, which maps
				// Kotlin constructor parameters by reflection, and return an adapter for one model
				// class. The whole builder chain runs again on every call.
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
				// With concurrent set to true, ktor's Attributes uses a thread-safe map, so
				// several coroutines can share it.
				return Attributes(true)
			}

			22 -> {
				// Resolved from Koin's global context on every call; if no IPreferenceHelper
				// definition is registered, Koin throws instead of returning null.
				return KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
			}

			23 -> return Unit
			24 -> {
				val instance = GlobalApplicationHelper
				return CoreManager.isFlagEnabled("cnh_analytics_enabled", 1L)
			}

			25 -> {
				// Going to the background clears the foreground flag and stores the current time,
				// which kind 26 later uses to measure how long the app stayed away.
				GlobalApplicationHelper.appForground = false
				GlobalApplicationHelper.application_open_timestamp =
					java.lang.Long.valueOf(System.currentTimeMillis())
				CrashlyticsHolder.sendLog("CnhAppEventsObserver, onEnterBackground")
				return Unit
			}

			26 -> {
				GlobalApplicationHelper.appForground = true
				CrashlyticsHolder.sendLog("CnhAppEventsObserver, onEnterForeground")
				// With no stored time, for example right after a restart cleared it, no restart
				// check runs.
				if (GlobalApplicationHelper.application_open_timestamp != null) {
					val longValue = GlobalApplicationHelper.application_open_timestamp!!
						.toLong()
					// The threshold is 720 minutes when the config has no value, and zero or a
					// negative value turns restarts off. toMinutes truncates, so a gap of 720
					// minutes 59 seconds counts as 720, which is not above 720, and there is no
					// restart. A gap of 780 minutes does restart. abs keeps the gap positive if
					// the clock moved backwards.
					val restartThresholdMinutes: Long =
						CoreManager.getLong("app_restart_timelapse_in_minutes", 720L)
							.toLong()
					// Restart when the app stayed in the background longer than the configured threshold
					if (restartThresholdMinutes > 0 && TimeUnit.MILLISECONDS.toMinutes(
							abs(System.currentTimeMillis() - longValue)
						) > restartThresholdMinutes
					) {
						// The stored time is cleared before restarting, so a later foreground
						// event finds null and cannot trigger a second restart from the same time.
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
				// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
				// and FLAG_ACTIVITY_CLEAR_TASK removes the activities already in the task, so
				// MainActivity2 becomes its root.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				GlobalApplicationHelper.application.startActivity(intent)
				return Unit
			}

			// Kind 28 resolves Config from Koin and throws if none is registered. Every kind not
			// listed above returns a feature-flag check.
			28 -> return KoinJavaComponent.get<Config>(Config::class.java)

			else -> return CoreManager.isFlagEnabled("enable_microsoft_clarity")
		}
	}

}
