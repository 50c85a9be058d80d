package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.socket.request.ImmutableNotificationGetSettingsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableNotificationSaveSettingsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The {@link EkoUser} level notification settings.
 */
public class EkoUserNotification extends EkoNotification {

    private final String userId;

    EkoUserNotification(String userId) {
        this.userId = userId;
    }

    /**
     * Set user notification allowed or not.
     *
     * @param allowed {@code true} if user notification allowed
     * @return a {@link Completable} for this operation
     */
    @Override
    public Completable setAllowed(boolean allowed) {
        // The request carries only the USER level and the flag. The inherited setAllowed sends it.
        return setAllowed(ImmutableNotificationSaveSettingsRequest.builder()
                .level(LEVEL.USER)
                .isPushNotifiable(allowed)
                .build());
    }

    /**
     * Check this user notification allowed or not.
     *
     * @return an observable {@link Boolean} to indicate allowed
     */
    @Override
    public Single<Boolean> isAllowed() {
        // The query names only the USER level. The inherited isAllowed returns the answer.
        return isAllowed(ImmutableNotificationGetSettingsRequest.builder()
                .level(LEVEL.USER)
                .build());
    }
}
