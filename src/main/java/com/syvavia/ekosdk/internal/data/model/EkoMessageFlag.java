/*
 * Holds a message's server-side flag together with a locally cached answer to whether the current
 * user flagged it, and persists that cache through the message flag DAO. isFlaggedByMe answers
 * from the cache. When the server flag's hash differs from the last synced hash, it first starts a
 * fire-and-forget request. The static applySocketResponse and clearLocalFlag methods let code
 * outside the class update the cache and store the row.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableIsMessageFlaggedRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import support.ClearLocalFlagAction;
import support.FlagSingleMapper;
import support.FlaggedPredicate;
import support.SocketResponseConsumer;

public class EkoMessageFlag extends EkoObject {

    private String messageId;

    @SerializedName("hashFlag")
    private EkoFlag flag;

    private EkoLocalFlag localFlag;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public EkoFlag getFlag() {
        return flag;
    }

    public void setFlag(EkoFlag flag) {
        this.flag = flag;
    }

    public EkoLocalFlag getLocalFlag() {
        return localFlag;
    }

    public void setLocalFlag(EkoLocalFlag localFlag) {
        this.localFlag = localFlag;
    }

    /**
     * This method has side effects: it creates localFlag if missing, may start a request, and may
     * schedule clearing of the cache.
     */
    public boolean isFlaggedByMe() {
        if (flag != null) {
            boolean flaggedByMe = flag.mightFlaggedByMe();
            if (localFlag == null) {
                localFlag = new EkoLocalFlag();
            }
            // Errors from this chain reach only the empty consumer, so a failed refresh leaves the
            // cache unchanged.
            if (flaggedByMe && !Objects.equal(flag.getHash(), localFlag.getSyncedUpHash())) {
                Single.just(ImmutableIsMessageFlaggedRequest
                        .builder()
                        .messageId(messageId)
                        .build())
                        .filter(new FlaggedPredicate(flag))
                        .flatMapSingle(FlagSingleMapper.INSTANCE)
                        .doOnSuccess(new SocketResponseConsumer(this))
                        .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                // Returns true without waiting for the request's result.
                return true;
            }
            // When the hash is already synced, the result is true only if the server flag allows
            // it and the cached answer is yes.
            return flaggedByMe && localFlag.isFlaggedByMe();
        } else {
            // With no server flag, any cached answer is stale. Clearing is scheduled without
            // blocking, and false is returned at once.
            if (localFlag != null) {
                Completable.ɩ(new ClearLocalFlagAction(this))
                        .subscribeOn(Schedulers.ι())
                        .g_();
            }
            return false;
        }
    }

    /**
     * Requires flag and localFlag to be non-null. It records the server's isFlagByMe answer and
     * the current hash, so later calls with that hash skip the request. Then it updates the stored
     * row.
     */
    private void doApplySocketResponse(SocketResponse socketResponse) {
        localFlag.setFlaggedByMe(socketResponse.getData().get("isFlagByMe").getAsBoolean());
        localFlag.setSyncedUpHash(flag.getHash());
        UserDatabase.get().messageFlagDao().update(this);
    }

    /**
     * After this, the next isFlaggedByMe call with a flag present creates a fresh EkoLocalFlag.
     */
    private void doClearLocalFlag() {
        localFlag = null;
        UserDatabase.get().messageFlagDao().update(this);
    }

    @Override
    public boolean equals(Object obj) {
        // messageId is not compared; after super.equals, only the server flag and the local cache
        // decide equality.
        if (super.equals(obj)) {
            EkoMessageFlag that = (EkoMessageFlag) obj;
            return Objects.equal(this.flag, that.flag)
                    && Objects.equal(this.localFlag, that.localFlag);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), flag, localFlag);
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * These static entry points let code outside this class reach the private update methods.
     */
    public static void clearLocalFlag(EkoMessageFlag flag) {
        flag.doClearLocalFlag();
    }

    public static void applySocketResponse(EkoMessageFlag flag, SocketResponse socketResponse) {
        flag.doApplySocketResponse(socketResponse);
    }
}
