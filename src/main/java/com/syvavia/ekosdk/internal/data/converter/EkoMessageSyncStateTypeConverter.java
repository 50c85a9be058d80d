/*
 * Converts EkoMessage.SyncState values to and from the strings Room stores, delegating both
 * directions to SyncState's own fromJson and toJson.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;

import timber.log.Timber;

public class EkoMessageSyncStateTypeConverter {

    /**
     * The fully qualified class name serves as both the Timber tag and the prefix of the logged
     * message.
     */
    private static final String TAG = EkoMessageSyncStateTypeConverter.class.getName();

    @TypeConverter
    public EkoMessage.SyncState stringToEkoMessageSyncState(String state) {
        return EkoMessage.SyncState.fromJson(state);
    }

    @TypeConverter
    public String ekoMessageSyncStateToString(EkoMessage.SyncState state) {
        // A null state is logged as an EkoException with MALFORMED_DATA, its message showing
        // "null", but it is still passed to toJson afterwards, so toJson decides what gets stored.
        if (state == null) {
            String errorMessage = String.format("%s: room trying to convert invalid state: %s", TAG, state);
            Timber.tag(TAG)
                    .e(
                            EkoException.create(
                                    errorMessage,
                                    null,
                                    EkoError.MALFORMED_DATA),
                            errorMessage
                    );
        }
        return EkoMessage.SyncState.toJson(state);
    }
}
