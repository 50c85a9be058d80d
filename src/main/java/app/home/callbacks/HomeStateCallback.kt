/*
 * Applies results to a shared MutableState and reports analytics, with the constructor's mode
 * picking the handler. Mode 0 marks passkey creation successful, mode 1 handles a passkey
 * ClientException, and any other mode stores an expand flag. Analytics may be null, in which case
 * tracking is skipped but the state still changes.
 */
package app.home.callbacks

import androidx.compose.runtime.MutableState

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.isUserCancelled

import io.quateza.kmp.core.models.ClientException

class HomeStateCallback(
	private val analytics: AnalyticsWrapper?,
	private val state: MutableState<Any?>,
	private val mode: Int
) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		when (mode) {
			0 -> {
				value as Boolean
				analytics?.trackPasskeyCreated("Home")
				state.value = State.Success

				return Unit
			}
			1 -> {
				val error = value as ClientException
				val isUserCancelled = error.isUserCancelled()
				// A user cancellation is only tracked: it is not logged to Crashlytics and leaves
				// the state unchanged, so no error appears.
				if (!isUserCancelled) {
					CrashlyticsHolder.logException(error)
					analytics?.trackAddPasskeyApiError(
						error.message,
						null, null,
						error.code,
						"Home"
					)
					state.value = State.Error(ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR))
				} else {
					analytics?.trackPasskeyAddPasskeyUserCancelled(
						error.code,
						error.message,
						"Home"
					)
				}

				return Unit
			}
			else -> {
				val isExpanded = value as Boolean
				// In this mode the state holds the Boolean itself, not a State value.
				state.value = isExpanded
				analytics?.trackGoalTrackerIconClick(
					"expand",
					SsoManager.userId,
					"fullwidth"
				)

				return Unit
			}
		}
	}
}
