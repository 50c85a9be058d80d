/*
 * Builds a set of device-state queries that read settings and system-service flags and turn each
 * one into a string or null. Each collect method passes the inherited addQuery a ColumnSpec from
 * the companion together with a lambda, and returns the collector so calls can be chained.
 * getExtractor then hands the accumulated _items, the permission helper and the logger to a
 * PhoneSettingsExtractor. The system services are resolved lazily and shared by all the lambdas,
 * while the content resolver, configuration and package manager are captured once at construction.
 * Values come from the Settings.System, Settings.Secure and Settings.Global tables and from the
 * NFC, UI mode, power, location, audio, alarm, autofill, notification, fingerprint and biometric
 * managers.
 */
package caldebex.collector

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.location.LocationManager
import android.media.AudioManager
import android.nfc.NfcManager
import android.os.PowerManager
import android.provider.Settings
import android.view.autofill.AutofillManager

import caldebex.internal.v1.contract.IExtractor
import caldebex.internal.v1.contract.ILogger
import caldebex.internal.v1.contract.IPermissionHelper
import caldebex.collector.Column.ColumnSpec

/**
 * The context is not kept as a property, but the lazy initialisers below capture it. Every query
 * method follows one pattern: a spec constant paired with a reader lambda, wrapped in apply so the
 * builder itself is returned.
 */
class DeviceStateCollector(
    context: Context,
    private val permissionHelper: IPermissionHelper,
    private val logger: ILogger,
) : ExtractorBuilder(context) {

    /**
     * Each manager is fetched from the context on first access and then reused by every lambda
     * that touches it. The nullable cast lets a missing service come back as null instead of
     * failing the cast.
     */
    private val nfcManager by lazy { context.getSystemService(Context.NFC_SERVICE) as NfcManager? }
    private val uiModeManager by lazy { context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager? }
    private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? }
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? }
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? }
    private val fingerprintManager by lazy { context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager? }
    private val powerManager by lazy { context.getSystemService(Context.POWER_SERVICE) as PowerManager? }
    private val autofillManager by lazy { context.getSystemService(Context.AUTOFILL_MANAGER_SERVICE) as AutofillManager? }
    private val notificationManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    private val biometricManager by lazy { context.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager? }

    /**
     * Public, unlike the other captured objects. Every Settings read in this class goes through
     * this resolver.
     */
    val contentResolver = context.contentResolver
    /**
     * Captured once at construction. collectOrientation reads from this same object.
     */
    private val configuration = context.resources.configuration
    private val packageManager = context.packageManager

    /**
     * Settings.Global.getString returns null for an absent key, and the lambdas pass that null
     * through unchanged.
     */
    private fun globalSetting(name: String) = Settings.Global.getString(contentResolver, name)

    /**
     * Same contract as globalSetting, but reads the Secure table.
     */
    private fun secureSetting(name: String) = Settings.Secure.getString(contentResolver, name)

    /**
     * Returns the stored System-table string as it is, without the 1/0 normalisation applied to
     * the manager-based flags.
     */
    fun collectHapticFeedback() = apply {
        addQuery(HAPTIC_FEEDBACK_SPEC) {
            Settings.System.getString(
                contentResolver,
                Settings.System.HAPTIC_FEEDBACK_ENABLED
            )
        }
    }

    /**
     * Stored as a decimal string such as "1.0". No parsing happens here.
     */
    fun collectFontScale() = apply {
        addQuery(FONT_SCALE_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.FONT_SCALE)
        }
    }

    /**
     * Gives "1" or "0" from the default adapter, and null when there is no NFC service or no
     * adapter. This lets the column tell absent hardware apart from a disabled radio.
     */
    fun collectNfcEnabled() = apply {
        addQuery(NFC_ENABLED_SPEC) {
            if (nfcManager != null && nfcManager!!.defaultAdapter != null) {
                (if (nfcManager!!.defaultAdapter.isEnabled) 1 else 0).toString()
            } else null
        }
    }

    /**
     * Uses the same guard as collectNfcEnabled. Its spec limits the column to minSdk 29.
     */
    fun collectNfcSecure() = apply {
        addQuery(NFC_SECURE_SPEC) {
            if (nfcManager != null && nfcManager!!.defaultAdapter != null) {
                (if (nfcManager!!.defaultAdapter.isSecureNfcEnabled) 1 else 0).toString()
            } else null
        }
    }

    /**
     * This is the only lambda that uses its argument: it hands the argument to SharedValueReader
     * and returns whatever that produces.
     */
    fun collectSharedValue() = apply {
        addQuery(SHARED_SPEC) { SharedValueReader(it) }
    }

    /**
     * The orientation constant as text, e.g. ORIENTATION_PORTRAIT (1) becomes "1".
     */
    fun collectOrientation() = apply {
        addQuery(ORIENTATION_SPEC) {
            configuration.orientation.toString()
        }
    }

    /**
     * The mode-type constant as text, e.g. UI_MODE_TYPE_NORMAL (1) becomes "1".
     */
    fun collectUiModeType() = apply {
        addQuery(UI_MODE_TYPE_SPEC) {
            uiModeManager?.currentModeType!!.toString()
        }
    }

    /**
     * MODE_NIGHT_NO (1) becomes "1" and MODE_NIGHT_YES (2) becomes "2".
     */
    fun collectNightMode() = apply {
        addQuery(NIGHT_MODE_SPEC) {
            uiModeManager?.nightMode!!.toString()
        }
    }

    /**
     * "1" when the device is interactive, "0" otherwise.
     */
    fun collectInteractive() = apply {
        addQuery(INTERACTIVE_SPEC) {
            (if (powerManager!!.isInteractive) 1 else 0).toString()
        }
    }

    /**
     * With a manager present, the flag maps to "1" or "0". With a null manager, the nullable
     * toString yields the text "null" rather than a null value, unlike the NFC queries.
     */
    fun collectLocationEnabled() = apply {
        addQuery(LOCATION_SPEC) {
            locationManager?.isLocationEnabled?.let { if (it) 1 else 0 }.toString()
        }
    }

    /**
     * The raw System-table value, returned unconverted.
     */
    fun collectSoundEffects() = apply {
        addQuery(SOUND_EFFECTS_SPEC) {
            Settings.System.getString(
                contentResolver,
                Settings.System.SOUND_EFFECTS_ENABLED
            )
        }
    }

    /**
     * The raw brightness level string, normally 0 to 255.
     */
    fun collectScreenBrightness() = apply {
        addQuery(SCREEN_BRIGHTNESS_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        }
    }

    /**
     * SCREEN_BRIGHTNESS_MODE_MANUAL is stored as "0" and automatic as "1".
     */
    fun collectBrightnessMode() = apply {
        addQuery(SCREEN_BRIGHTNESS_MODE_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
        }
    }

    /**
     * Timeout in milliseconds as stored, e.g. "30000" for thirty seconds.
     */
    fun collectScreenOffTimeout() = apply {
        addQuery(SCREEN_OFF_TIMEOUT_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
        }
    }

    fun collectShowPassword() = apply {
        addQuery(SHOW_PASSWORD_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.TEXT_SHOW_PASSWORD)
        }
    }

    /**
     * Either "12" or "24", or null when the user never chose a format.
     */
    fun collectTimeFormat() = apply {
        addQuery(TIME_12_24_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.TIME_12_24)
        }
    }

    /**
     * Trigger time of the next alarm clock in epoch milliseconds. Null when no alarm clock is set
     * or the service is absent.
     */
    fun collectNextAlarm() = apply {
        addQuery(NEXT_ALARM_SPEC) {
            alarmManager?.nextAlarmClock?.triggerTime?.toString()
        }
    }

    /**
     * "1" while battery saver is on, "0" otherwise.
     */
    fun collectPowerSaveMode() = apply {
        addQuery(POWER_SAVE_MODE_SPEC) {
            (if (powerManager!!.isPowerSaveMode) 1 else 0).toString()
        }
    }

    /**
     * Same mapping as the location query, so a null manager produces the text "null".
     */
    fun collectDeviceIdleMode() = apply {
        addQuery(DEVICE_IDLE_MODE_SPEC) {
            powerManager?.isDeviceIdleMode?.let { if (it) 1 else 0 }.toString()
        }
    }

    /**
     * Gives "true" or "false" rather than 1/0, so readers of this column get the word form. Null
     * without the service.
     */
    fun collectAutofillSupported() = apply {
        addQuery(AUTOFILL_SUPPORTED_SPEC) {
            autofillManager?.isAutofillSupported?.toString()
        }
    }

    /**
     * Same word form as collectAutofillSupported.
     */
    fun collectAutofillEnabled() = apply {
        addQuery(AUTOFILL_ENABLED_SPEC) {
            autofillManager?.isEnabled?.toString()
        }
    }

    /**
     * ComponentName text of the active autofill service, e.g. "ComponentInfo{pkg/cls}". Null when
     * none is set or the service is absent.
     */
    fun collectAutofillService() = apply {
        addQuery(AUTOFILL_SERVICE_SPEC) {
            autofillManager?.autofillServiceComponentName?.toString()
        }
    }

    /**
     * "1" while notifications are paused, "0" otherwise.
     */
    fun collectNotificationsPaused() = apply {
        addQuery(NOTIFICATIONS_PAUSED_SPEC) {
            (if (notificationManager.areNotificationsPaused()) 1 else 0).toString()
        }
    }

    /**
     * The filter constant as text, e.g. INTERRUPTION_FILTER_ALL (1) becomes "1".
     */
    fun collectInterruptionFilter() = apply {
        addQuery(INTERRUPTION_FILTER_SPEC) {
            notificationManager.currentInterruptionFilter.toString()
        }
    }

    /**
     * A NotificationManager.Policy sender constant, e.g. PRIORITY_SENDERS_ANY (0) becomes "0".
     */
    fun collectPriorityCallSenders() = apply {
        addQuery(PRIORITY_CALL_SENDERS_SPEC) {
            notificationManager.notificationPolicy.priorityCallSenders.toString()
        }
    }

    fun collectPriorityConversationSenders() = apply {
        addQuery(PRIORITY_CONVERSATION_SENDERS_SPEC) {
            notificationManager.notificationPolicy.priorityConversationSenders.toString()
        }
    }

    fun collectPriorityMessageSenders() = apply {
        addQuery(PRIORITY_MESSAGE_SENDERS_SPEC) {
            notificationManager.notificationPolicy.priorityMessageSenders.toString()
        }
    }

    /**
     * Bit flags combined into one integer, e.g. calls (8) plus messages (4) give "12".
     */
    fun collectPriorityCategories() = apply {
        addQuery(PRIORITY_CATEGORIES_SPEC) {
            notificationManager.notificationPolicy.priorityCategories.toString()
        }
    }

    /**
     * Also a bitmask, printed as one decimal number.
     */
    fun collectSuppressedVisualEffects() = apply {
        addQuery(SUPPRESSED_VISUAL_EFFECTS_SPEC) {
            notificationManager.notificationPolicy.suppressedVisualEffects.toString()
        }
    }

    /**
     * The importance granted to this app's notifications, e.g. IMPORTANCE_DEFAULT (3) becomes "3".
     */
    fun collectImportance() = apply {
        addQuery(IMPORTANCE_SPEC) {
            notificationManager.importance.toString()
        }
    }

    /**
     * RINGER_MODE_SILENT is 0, VIBRATE is 1 and NORMAL is 2.
     */
    fun collectRingerMode() = apply {
        addQuery(RINGER_MODE_SPEC) {
            audioManager?.ringerMode!!.toString()
        }
    }

    /**
     * The alarm ringtone URI string, returned as stored.
     */
    fun collectAlarmAlertSound() = apply {
        addQuery(ALARM_SOUND_SPEC) {
            Settings.System.getString(contentResolver, Settings.System.ALARM_ALERT)
        }
    }

    /**
     * Reads a literal key instead of a Settings constant and returns the raw string or null.
     */
    fun collectEndButtonBehavior() = apply {
        addQuery(END_BUTTON_BEHAVIOR_SPEC) {
            Settings.System.getString(contentResolver, "end_button_behavior")
        }
    }

    /**
     * The flattened component name of the default keyboard, as stored.
     */
    fun collectDefaultInputMethod() = apply {
        addQuery(DEFAULT_INPUT_METHOD_SPEC) {
            secureSetting(Settings.Secure.DEFAULT_INPUT_METHOD)
        }
    }

    fun collectRttMode() = apply {
        addQuery(RTT_MODE_SPEC) {
            secureSetting(Settings.Secure.RTT_CALLING_MODE)
        }
    }

    /**
     * Literal System key. An absent row gives null.
     */
    fun collectAutoReplace() = apply {
        addQuery(AUTO_REPLACE_SPEC) {
            Settings.System.getString(contentResolver, "auto_replace")
        }
    }

    /**
     * Literal System key. An absent row gives null.
     */
    fun collectAutoPunctuate() = apply {
        addQuery(AUTO_PUNCTUATE_SPEC) {
            Settings.System.getString(contentResolver, "auto_punctuate")
        }
    }

    /**
     * The stored accessibility flag, usually "1" or "0".
     */
    fun collectAccessibilityEnabled() = apply {
        addQuery(ACCESSIBILITY_ENABLED_SPEC) {
            secureSetting(Settings.Secure.ACCESSIBILITY_ENABLED)
        }
    }

    /**
     * Gives "1" when at least one fingerprint is enrolled and "0" otherwise, or null when the
     * service is absent. Its spec carries USE_FINGERPRINT and minSdk 23.
     */
    fun collectFingerprintEnrolled() = apply {
        addQuery(FINGERPRINT_ENROLLED_SPEC) {
            if (fingerprintManager != null) {
                fingerprintManager?.let { manager ->
                    (if (manager.hasEnrolledFingerprints()) 1 else 0).toString()
                }
            } else null
        }
    }

    fun collectNotificationsEnabled() = apply {
        addQuery(NOTIFICATIONS_ENABLED_SPEC) {
            (if (notificationManager.areNotificationsEnabled()) 1 else 0).toString()
        }
    }

    /**
     * "1" when bubbles are allowed, "0" otherwise.
     */
    fun collectBubblesEnabled() = apply {
        addQuery(BUBBLES_ENABLED_SPEC) {
            (if (notificationManager.areBubblesEnabled()) 1 else 0).toString()
        }
    }

    /**
     * BUBBLE_PREFERENCE_NONE is 0, ALL is 1 and SELECTED is 2.
     */
    fun collectBubblePreference() = apply {
        addQuery(BUBBLE_PREFERENCE_SPEC) {
            notificationManager.bubblePreference.toString()
        }
    }

    /**
     * Literal Secure key, returned raw.
     */
    fun collectAccessibilityDisplayInversion() = apply {
        addQuery(ACCESSIBILITY_DISPLAY_INVERSION_SPEC) {
            secureSetting("accessibility_display_inversion_enabled")
        }
    }

    /**
     * "1" when the device booted in safe mode, "0" otherwise.
     */
    fun collectSafeMode() = apply {
        addQuery(SAFE_MODE_SPEC) {
            (if (packageManager.isSafeMode()) 1 else 0).toString()
        }
    }

    fun collectBootCount() = apply {
        addQuery(BOOT_COUNT_SPEC) {
            Settings.Global.getString(contentResolver, Settings.Global.BOOT_COUNT)
        }
    }

    /**
     * Literal Global key, returned raw.
     */
    fun collectContactSync() = apply {
        addQuery(CONTACT_SYNC_SPEC) {
            globalSetting("contact_metadata_sync_enabled")
        }
    }

    fun collectDevelopmentSettings() = apply {
        addQuery(DEVELOPMENT_SETTINGS_SPEC) {
            Settings.Global.getString(
                contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED
            )
        }
    }

    /**
     * Literal Global key. The stored value is returned as a string without conversion.
     */
    fun collectMobileDataTransition() = apply {
        addQuery(MOBILE_DATA_TRANSITION_SPEC) {
            globalSetting("wifi_mobile_data_transition_wakelock_timeout_ms")
        }
    }

    fun collectWifiOpenNetworksKept() = apply {
        addQuery(WIFI_OPEN_NETWORKS_KEPT_SPEC) {
            globalSetting(Settings.Global.WIFI_NUM_OPEN_NETWORKS_KEPT)
        }
    }

    fun collectWifiRepeatDelay() = apply {
        addQuery(WIFI_REPEAT_DELAY_SPEC) {
            globalSetting(Settings.Global.WIFI_NETWORKS_AVAILABLE_REPEAT_DELAY)
        }
    }

    fun collectDebugApp() = apply {
        addQuery(DEBUG_APP_SPEC) {
            globalSetting(Settings.Global.DEBUG_APP)
        }
    }

    fun collectWifiLockdown() = apply {
        addQuery(WIFI_LOCKDOWN_SPEC) {
            globalSetting(Settings.Global.WIFI_DEVICE_OWNER_CONFIGS_LOCKDOWN)
        }
    }

    // Read from the secure table under the global key name.
    fun collectDhcpRetryCount() = apply {
        addQuery(DHCP_RETRY_COUNT_SPEC) {
            secureSetting(Settings.Global.WIFI_MAX_DHCP_RETRY_COUNT)
        }
    }

    /**
     * Passes the biometric manager to i_2.z and returns its result as text. Null when there is no
     * biometric service.
     */
    fun collectBiometricFeature() = apply {
        addQuery(BIOMETRIC_FEATURE_SPEC) {
            biometricManager?.let { androidx.core.view.i_2.z(it).toString() }
        }
    }

    /**
     * Passes the manager to i_2.c and stringifies the result. Null without the service.
     */
    fun collectBiometricHardware() = apply {
        addQuery(BIOMETRIC_HARDWARE_SPEC) {
            biometricManager?.let { androidx.core.view.i_2.c(it).toString() }
        }
    }

    /**
     * Passes the manager to i_2.v and stringifies the result. Null without the service.
     */
    fun collectBiometricEnrollment() = apply {
        addQuery(BIOMETRIC_ENROLLMENT_SPEC) {
            biometricManager?.let { androidx.core.view.i_2.v(it).toString() }
        }
    }

    /**
     * The no-argument canAuthenticate result code, e.g. BIOMETRIC_SUCCESS (0) becomes "0".
     */
    fun collectBiometricCanAuthenticate() = apply {
        addQuery(BIOMETRIC_CAN_AUTHENTICATE_SPEC) {
            biometricManager?.canAuthenticate()?.toString()
        }
    }

    /**
     * Builds the extractor from every query registered so far, so all collect calls must come
     * before this one.
     */
    override fun getExtractor(): IExtractor = PhoneSettingsExtractor(
        permissionHelper,
        _items,
        logger
    )

    /**
     * Spec constants shared by all instances, one per column.
     */
    companion object {
        // A single empty list reused both for spec values and for empty permission lists.
        private val noValues: List<String> = emptyList()
        private val fingerprintPermissions = listOf(Manifest.permission.USE_FINGERPRINT)
        private val biometricPermissions = listOf(Manifest.permission.USE_BIOMETRIC)

        // The first arguments run from 1 to 73 with no repeats, one per spec in declaration order.
        private val SETTING_SPEC_01 = ColumnSpec(1, noValues)
        private val SETTING_SPEC_02 = ColumnSpec(2, noValues)
        private val SETTING_SPEC_03 = ColumnSpec(3, noValues)
        private val SETTING_SPEC_04 = ColumnSpec(4, noValues)
        private val SETTING_SPEC_05 = ColumnSpec(5, noValues)
        private val SETTING_SPEC_06 = ColumnSpec(6, noValues)
        private val SETTING_SPEC_07 = ColumnSpec(7, noValues)
        private val SETTING_SPEC_08 = ColumnSpec(8, noValues)
        private val SETTING_SPEC_09 = ColumnSpec(9, noValues)
        private val SETTING_SPEC_10 = ColumnSpec(10, noValues)
        private val SETTING_SPEC_11 = ColumnSpec(11, noValues)
        private val SETTING_SPEC_12 = ColumnSpec(12, noValues)
        private val SETTING_SPEC_13 = ColumnSpec(13, noValues)
        private val SETTING_SPEC_14 = ColumnSpec(14, noValues)
        private val SETTING_SPEC_15 = ColumnSpec(15, noValues)
        private val SETTING_SPEC_16 = ColumnSpec(16, noValues)
        private val ACCESSIBILITY_ENABLED_SPEC = ColumnSpec(17, noValues)
        private val DEVELOPMENT_SETTINGS_SPEC = ColumnSpec(18, noValues, permissions = noValues)
        private val DHCP_RETRY_COUNT_SPEC = ColumnSpec(19, noValues)
        private val BOOT_COUNT_SPEC = ColumnSpec(20, noValues, permissions = noValues)
        private val DEBUG_APP_SPEC = ColumnSpec(21, noValues)
        private val MOBILE_DATA_TRANSITION_SPEC = ColumnSpec(22, noValues)
        private val WIFI_REPEAT_DELAY_SPEC = ColumnSpec(23, noValues)
        private val WIFI_OPEN_NETWORKS_KEPT_SPEC = ColumnSpec(24, noValues)
        private val CONTACT_SYNC_SPEC = ColumnSpec(25, noValues, permissions = noValues)
        private val WIFI_LOCKDOWN_SPEC = ColumnSpec(26, noValues, permissions = noValues)
        private val ACCESSIBILITY_DISPLAY_INVERSION_SPEC = ColumnSpec(27, noValues, permissions = noValues)
        // Specs that pass minSdk or permissions name them explicitly. The rest rely on
        // ColumnSpec's defaults.
        private val DEVICE_IDLE_MODE_SPEC = ColumnSpec(28, noValues, permissions = noValues, minSdk = 23)
        private val SAFE_MODE_SPEC = ColumnSpec(29, noValues)
        private val ORIENTATION_SPEC = ColumnSpec(30, noValues)
        private val FONT_SCALE_SPEC = ColumnSpec(31, noValues)
        private val HAPTIC_FEEDBACK_SPEC = ColumnSpec(32, noValues)
        private val SCREEN_BRIGHTNESS_MODE_SPEC = ColumnSpec(33, noValues)
        private val SCREEN_OFF_TIMEOUT_SPEC = ColumnSpec(34, noValues)
        private val SOUND_EFFECTS_SPEC = ColumnSpec(35, noValues)
        private val RINGER_MODE_SPEC = ColumnSpec(36, noValues)
        private val NFC_ENABLED_SPEC = ColumnSpec(37, noValues)
        private val NFC_SECURE_SPEC = ColumnSpec(38, noValues, permissions = noValues, minSdk = 29)
        private val UI_MODE_TYPE_SPEC = ColumnSpec(39, noValues)
        private val NIGHT_MODE_SPEC = ColumnSpec(40, noValues)
        private val LOCATION_SPEC = ColumnSpec(41, noValues, permissions = noValues, minSdk = 28)
        private val POWER_SAVE_MODE_SPEC = ColumnSpec(42, noValues, permissions = noValues)
        private val TIME_12_24_SPEC = ColumnSpec(43, noValues)
        private val SCREEN_BRIGHTNESS_SPEC = ColumnSpec(44, noValues)
        private val SHOW_PASSWORD_SPEC = ColumnSpec(45, noValues)
        // One of the five specs that carry a permission list, here USE_FINGERPRINT. The other four
        // use USE_BIOMETRIC.
        private val FINGERPRINT_ENROLLED_SPEC = ColumnSpec(46, noValues, minSdk = 23, permissions = fingerprintPermissions)
        private val NEXT_ALARM_SPEC = ColumnSpec(47, noValues, permissions = noValues)
        private val AUTOFILL_SUPPORTED_SPEC = ColumnSpec(48, noValues, minSdk = 26)
        private val AUTOFILL_ENABLED_SPEC = ColumnSpec(49, noValues, minSdk = 26)
        private val AUTOFILL_SERVICE_SPEC = ColumnSpec(50, noValues, minSdk = 28)
        private val INTERACTIVE_SPEC = ColumnSpec(51, noValues)
        private val INTERRUPTION_FILTER_SPEC = ColumnSpec(52, noValues, minSdk = 23)
        private val PRIORITY_CALL_SENDERS_SPEC = ColumnSpec(53, noValues, minSdk = 28)
        private val PRIORITY_CONVERSATION_SENDERS_SPEC = ColumnSpec(54, noValues, minSdk = 30)
        private val PRIORITY_MESSAGE_SENDERS_SPEC = ColumnSpec(55, noValues, minSdk = 28)
        private val PRIORITY_CATEGORIES_SPEC = ColumnSpec(56, noValues, minSdk = 28)
        private val SUPPRESSED_VISUAL_EFFECTS_SPEC = ColumnSpec(57, noValues, minSdk = 28)
        private val BUBBLE_PREFERENCE_SPEC = ColumnSpec(58, noValues, minSdk = 31)
        private val IMPORTANCE_SPEC = ColumnSpec(59, noValues, minSdk = 28)
        private val NOTIFICATIONS_PAUSED_SPEC = ColumnSpec(60, noValues, minSdk = 29)
        private val NOTIFICATIONS_ENABLED_SPEC = ColumnSpec(61, noValues, minSdk = 24)
        private val BUBBLES_ENABLED_SPEC = ColumnSpec(62, noValues, minSdk = 31)
        private val ALARM_SOUND_SPEC = ColumnSpec(63, noValues)
        private val END_BUTTON_BEHAVIOR_SPEC = ColumnSpec(64, noValues)
        private val DEFAULT_INPUT_METHOD_SPEC = ColumnSpec(65, noValues)
        private val RTT_MODE_SPEC = ColumnSpec(66, noValues, minSdk = 28)
        private val AUTO_REPLACE_SPEC = ColumnSpec(67, noValues)
        private val AUTO_PUNCTUATE_SPEC = ColumnSpec(68, noValues)
        private val SHARED_SPEC = ColumnSpec(69, noValues)
        // The only spec with a maxSdk, bounding this column to API levels 29 through 30.
        private val BIOMETRIC_CAN_AUTHENTICATE_SPEC = ColumnSpec(70, noValues, permissions = biometricPermissions, minSdk = 29, maxSdk = 30)
        private val BIOMETRIC_ENROLLMENT_SPEC = ColumnSpec(71, noValues, permissions = biometricPermissions, minSdk = 30)
        private val BIOMETRIC_FEATURE_SPEC = ColumnSpec(72, noValues, permissions = biometricPermissions, minSdk = 30)
        private val BIOMETRIC_HARDWARE_SPEC = ColumnSpec(73, noValues, permissions = biometricPermissions, minSdk = 30)
    }
}
