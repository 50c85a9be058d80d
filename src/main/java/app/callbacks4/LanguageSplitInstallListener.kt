/*
 * Logs each progress update of a split-install session under the LANGUAGE_SPLIT_DEBUG tag, mapping
 * the session status to a short message. When a session reaches INSTALLED and the helper
 * classifies it as a language install, the activity restarts with its settings model so the new
 * language takes effect; other installs only log their module names. Several statuses also log the
 * affected modules joined with " - ".
 */
package app.callbacks4

import com.lannotix.mobile.MainActivity2
import com.lannotix.util.GlobalApplicationHelper
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import timber.log.Timber

class LanguageSplitInstallListener(private val activity: MainActivity2) : SplitInstallStateUpdatedListener {

    override fun onStateUpdate(state: SplitInstallSessionState) {
        // Computed once before the status switch, though only the INSTALLED branch reads it.
        val installationType = GlobalApplicationHelper.getInstallationType(state)
        val message = when (state.status()) {
            SplitInstallSessionStatus.PENDING -> "SplitInstall status: PENDING"
            // No confirmation flow is started here. The branch yields an empty message, so the
            // final log line carries only its prefix. Modules ["a", "b"] are logged as "a - b".
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                Timber.d("SplitInstallManager needs users confirmation for ${state.moduleNames().joinToString(" - ")} ")
                ""
            }
            SplitInstallSessionStatus.DOWNLOADING -> {
                Timber.d("SplitInstallManager downloading ${state.moduleNames().joinToString(" - ")} ")
                "SplitInstall status: DOWNLOADING"
            }

            SplitInstallSessionStatus.DOWNLOADED -> "SplitInstall status: DOWNLOADED"
            SplitInstallSessionStatus.INSTALLING -> {
                Timber.d("SplitInstallManager installing ${state.moduleNames().joinToString(" - ")} ")
                "SplitInstall status: INSTALLING"
            }
            SplitInstallSessionStatus.INSTALLED -> {
                // A finished language split needs the activity to apply the new language
                if (installationType == GlobalApplicationHelper.InstallationType.LANGUAGE) {
                    activity.restartForLanguageChange(activity.settingsModel)
                } else {
                    Timber.d("SplitInstallManager installed ${state.moduleNames().joinToString(" - ")} ")
                }
                "SplitInstall status: INSTALLED"
            }
            SplitInstallSessionStatus.FAILED -> {
                Timber.d("SplitInstallManager failed to install ${state.moduleNames().joinToString(" - ")} ")
                "SplitInstall status: FAILED"
            }
            else -> "SplitInstall status: UNKNOWN STATUS ${state.status()}"
        }
        // Runs for every status, after any branch-specific logging.
        Timber.d("LANGUAGE_SPLIT_DEBUG: $message")
    }
}
