/*
 * Sends flag and unflag requests for one user over the socket and, once a request completes, asks
 * the local user database's message DAO to update that user ID. The server's single user reply is
 * converted by UserSingleConverter and then dropped with ignoreElement, so callers only see
 * completion or an error. The public no-argument methods pass the hate speech type to the
 * package-private varargs versions.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.UserSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserFlagRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserUnflagRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;

import io.reactivex.Completable;

/**
 * A flagger for {@link EkoUser}.
 */
public class EkoUserFlagger extends EkoFlagger {

    private final String userId;

    /**
     * Built by EkoUser.report with the user's own ID, or by EkoUserRepository.report after its ID
     * check.
     */
    EkoUserFlagger(String userId) {
        this.userId = userId;
    }

    @Override
    Completable flag(EkoFlagType... flagTypes) {
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes");
        // The request carries only the user ID; doOnComplete runs the local update only after the
        // call succeeds, so an error skips it and reaches the subscriber.
        return EkoSocket.call(Call.create(
                ImmutableUserFlagRequest.builder().userId(userId).build(),
                new UserSingleConverter()
                ))
                .ignoreElement()
                .doOnComplete(this::updateFlaggedUser);
    }

    private void updateFlaggedUser() {
        UserDatabase.get().messageDao().updateUser(userId);
    }

    @Override
    Completable unflag(EkoFlagType... flagTypes) {
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes");
        // Mirrors flag: same user-ID-only request, with the local update run only on successful
        // completion.
        return EkoSocket.call(Call.create(
                ImmutableUserUnflagRequest.builder().userId(userId).build(),
                new UserSingleConverter()
                ))
                .ignoreElement()
                .doOnComplete(this::updateUnflaggedUser);
    }

    private void updateUnflaggedUser() {
        UserDatabase.get().messageDao().updateUser(userId);
    }

    /**
     * Flag with the hate speech type.
     *
     * @return a {@link Completable} for this operation
     */
    public Completable flag() {
        // Goes through the varargs override, so the parameter check and local update happen there.
        return flag(EkoFlagType.HATE_SPEECH);
    }

    /**
     * Unflag the hate speech type.
     *
     * @return a {@link Completable} for this operation
     */
    public Completable unflag() {
        return unflag(EkoFlagType.HATE_SPEECH);
    }

}
