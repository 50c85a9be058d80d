/*
 * Translates the SDK's upload notification settings into the upload library's
 * UploadNotificationConfig. mapConfig starts from a fresh library config and applies the settings
 * in turn: the channel id, the ringtone flag, then four status configs. Each status config is
 * copied field by field into its own member of the library config, and its action list is
 * converted on the way. A null input is replaced by a default EkoUploadNotificationConfig, so
 * callers such as FileMessage can pass whatever their builder holds. The class keeps no state and
 * cannot be instantiated.
 */
package com.syvavia.ekosdk.messaging;

import android.text.TextUtils;

import com.syvavia.ekosdk.messaging.notification.EkoUploadNotificationAction;
import com.syvavia.ekosdk.messaging.notification.EkoUploadNotificationConfig;
import com.syvavia.ekosdk.messaging.notification.EkoUploadNotificationStatusConfig;

import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.UploadNotificationAction;
import net.gotev.uploadservice.UploadNotificationConfig;

class EkoUploadNotificationMapper {

    /**
     * Hide constructor
     */
    private EkoUploadNotificationMapper() {
        //not called
    }

    /**
     * Returns a new config on every call. Any setting the SDK config leaves unset keeps the
     * library's own default only where an apply step skips it, which only the channel id step
     * does.
     */
    static UploadNotificationConfig mapConfig(EkoUploadNotificationConfig ekoUploadNotificationConfig) {
        UploadNotificationConfig config = new UploadNotificationConfig();
        // A null config means the caller chose no notification settings. It is swapped for a
        // default instance so the getters below can be called without null checks.
        if (ekoUploadNotificationConfig == null) {
            ekoUploadNotificationConfig = new EkoUploadNotificationConfig();
        }

        applyChannelIdConfig(config, ekoUploadNotificationConfig);
        applyRingtoneEnabledConfig(config, ekoUploadNotificationConfig);

        // Each status getter's result is dereferenced directly by its apply method, so each of the
        // four must return non-null. The progress, completed, error and cancelled settings go to
        // the members ı, Ι, ι and Ɩ respectively.
        applyProgressStatusConfig(config,
                ekoUploadNotificationConfig.getProgressStatusNotificationConfig());
        applyCompletedStatusConfig(config,
                ekoUploadNotificationConfig.getCompletedStatusNotificationConfig());
        applyErrorStatusConfig(config,
                ekoUploadNotificationConfig.getErrorStatusNotificationConfig());
        applyCancelledStatusConfig(config,
                ekoUploadNotificationConfig.getCancelledStatusNotificationConfig());

        return config;
    }

    /**
     * A null or empty channel id is skipped, which leaves the library config's existing value in
     * place instead of overwriting it with an empty one.
     */
    private static void applyChannelIdConfig(UploadNotificationConfig config, EkoUploadNotificationConfig ekoUploadNotificationConfig) {
        String notificationChannelId = ekoUploadNotificationConfig.getNotificationChannelId();
        if (!TextUtils.isEmpty(notificationChannelId)) {
            config.ɩ = notificationChannelId;
        }
    }

    /**
     * Unlike the channel id, this is always copied, so an SDK default overrides the library
     * default.
     */
    private static void applyRingtoneEnabledConfig(UploadNotificationConfig config, EkoUploadNotificationConfig ekoUploadNotificationConfig) {
        config.ǃ = ekoUploadNotificationConfig.isRingToneEnabled();
    }

    /**
     * The four status apply methods differ only in the member of the library config they write to.
     * A change to the field mapping has to be made in all four.
     */
    private static void applyProgressStatusConfig(UploadNotificationConfig config, EkoUploadNotificationStatusConfig ekoUploadNotificationStatusConfig) {
        config.ı.ı = ekoUploadNotificationStatusConfig.getTitle();
        config.ı.Ι = ekoUploadNotificationStatusConfig.getMessage();
        config.ı.ι = ekoUploadNotificationStatusConfig.isAutoClear();
        config.ı.ɩ = ekoUploadNotificationStatusConfig.getIconResourceId();
        config.ı.І = ekoUploadNotificationStatusConfig.getIconColorResourceId();
        config.ı.ǃ = ekoUploadNotificationStatusConfig.getLargeIcon();
        config.ı.і = ekoUploadNotificationStatusConfig.isClearOnAction();
        config.ı.Ɩ = ekoUploadNotificationStatusConfig.getClickIntent();
        config.ı.ɹ = mapNotificationActionList(ekoUploadNotificationStatusConfig.getActions());
    }

    private static void applyCompletedStatusConfig(UploadNotificationConfig config, EkoUploadNotificationStatusConfig ekoUploadNotificationStatusConfig) {
        config.Ι.ı = ekoUploadNotificationStatusConfig.getTitle();
        config.Ι.Ι = ekoUploadNotificationStatusConfig.getMessage();
        config.Ι.ι = ekoUploadNotificationStatusConfig.isAutoClear();
        config.Ι.ɩ = ekoUploadNotificationStatusConfig.getIconResourceId();
        config.Ι.І = ekoUploadNotificationStatusConfig.getIconColorResourceId();
        config.Ι.ǃ = ekoUploadNotificationStatusConfig.getLargeIcon();
        config.Ι.і = ekoUploadNotificationStatusConfig.isClearOnAction();
        config.Ι.Ɩ = ekoUploadNotificationStatusConfig.getClickIntent();
        config.Ι.ɹ = mapNotificationActionList(ekoUploadNotificationStatusConfig.getActions());
    }

    private static void applyErrorStatusConfig(UploadNotificationConfig config, EkoUploadNotificationStatusConfig ekoUploadNotificationStatusConfig) {
        config.ι.ı = ekoUploadNotificationStatusConfig.getTitle();
        config.ι.Ι = ekoUploadNotificationStatusConfig.getMessage();
        config.ι.ι = ekoUploadNotificationStatusConfig.isAutoClear();
        config.ι.ɩ = ekoUploadNotificationStatusConfig.getIconResourceId();
        config.ι.І = ekoUploadNotificationStatusConfig.getIconColorResourceId();
        config.ι.ǃ = ekoUploadNotificationStatusConfig.getLargeIcon();
        config.ι.і = ekoUploadNotificationStatusConfig.isClearOnAction();
        config.ι.Ɩ = ekoUploadNotificationStatusConfig.getClickIntent();
        config.ι.ɹ = mapNotificationActionList(ekoUploadNotificationStatusConfig.getActions());
    }

    private static void applyCancelledStatusConfig(UploadNotificationConfig config, EkoUploadNotificationStatusConfig ekoUploadNotificationStatusConfig) {
        config.Ɩ.ı = ekoUploadNotificationStatusConfig.getTitle();
        config.Ɩ.Ι = ekoUploadNotificationStatusConfig.getMessage();
        config.Ɩ.ι = ekoUploadNotificationStatusConfig.isAutoClear();
        config.Ɩ.ɩ = ekoUploadNotificationStatusConfig.getIconResourceId();
        config.Ɩ.І = ekoUploadNotificationStatusConfig.getIconColorResourceId();
        config.Ɩ.ǃ = ekoUploadNotificationStatusConfig.getLargeIcon();
        config.Ɩ.і = ekoUploadNotificationStatusConfig.isClearOnAction();
        config.Ɩ.Ɩ = ekoUploadNotificationStatusConfig.getClickIntent();
        config.Ɩ.ɹ = mapNotificationActionList(ekoUploadNotificationStatusConfig.getActions());
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so the library config then
     * holds null actions. Otherwise the actions are converted in their original order; two input
     * actions give a two-element list in the same order.
     */
    private static ArrayList<UploadNotificationAction> mapNotificationActionList(List<EkoUploadNotificationAction> ekoUploadNotificationActions) {
        if (ekoUploadNotificationActions != null && !ekoUploadNotificationActions.isEmpty()) {
            ArrayList<UploadNotificationAction> uploadNotificationActions = new ArrayList<>();
            for (EkoUploadNotificationAction ekoUploadNotificationAction : ekoUploadNotificationActions) {
                uploadNotificationActions.add(mapNotificationAction(ekoUploadNotificationAction));
            }
            return uploadNotificationActions;
        }
        return null;
    }

    /**
     * Passes icon, title and action intent positionally to the library constructor, so the
     * argument order must match its signature.
     */
    private static UploadNotificationAction mapNotificationAction(EkoUploadNotificationAction ekoUploadNotificationAction) {
        return new UploadNotificationAction(
                ekoUploadNotificationAction.getIcon(),
                ekoUploadNotificationAction.getTitle(),
                ekoUploadNotificationAction.getActionIntent()
        );
    }

}
