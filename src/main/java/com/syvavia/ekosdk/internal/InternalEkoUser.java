/*
 * User model holding the server's flag record and a local cache of whether the current user
 * flagged this user. isFlaggedByMe reconciles the two: it asks the server through UserSocketAPI
 * when the cache's synced hash differs from the flag's hash, and it saves the user through the
 * user DAO.
 */
package com.syvavia.ekosdk.internal;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableIsUserFlaggedRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class InternalEkoUser extends EkoUser {

    public EkoFlag flag;
    public EkoLocalFlag localFlag;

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
     * With no flag, any cached local flag is cleared in the background and false is returned.
     * Otherwise a missing local flag is created in memory. If the flag might be ours and its hash
     * differs from the synced hash, a check is sent and true is returned at once; otherwise the
     * cached answer counts only when the flag might be ours.
     */
    @Override
    public boolean isFlaggedByMe() {
        if (flag != null) {
            boolean mightFlaggedByMe = flag.mightFlaggedByMe();
            if (localFlag == null) {
                localFlag = new EkoLocalFlag();
            }
            if (mightFlaggedByMe && !Objects.equal(flag.getHash(), localFlag.getSyncedUpHash())) {
                // the local state is out of date: ask the server and report flagged until it answers
                EkoFlag currentFlag = flag;
                // The filter skips the request when the captured flag has no hash; errors are
                // ignored, leaving the cache as it was.
                Single.just(ImmutableIsUserFlaggedRequest.builder().userId(getUserId()).build())
                        .filter(request -> currentFlag.getHash() != null)
                        .flatMapSingle(request -> UserSocketAPI.isFlaggedByMe(request))
                        .doOnSuccess(this::updateFlaggedByMe)
                        .subscribe(response -> { }, error -> { });
                return true;
            }
            return mightFlaggedByMe && localFlag.isFlaggedByMe();
        }
        if (localFlag != null) {
            Completable.fromAction(this::resetLocalFlag)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
        return false;
    }

    /**
     * Stores the server's isFlagByMe answer, records the flag's current hash as synced so later
     * calls skip the request until that hash changes, and then persists this user.
     */
    private void updateFlaggedByMe(SocketResponse response) {
        localFlag.setFlaggedByMe(response.getData().get("isFlagByMe").getAsBoolean());
        localFlag.setSyncedUpHash(flag.getHash());
        UserDatabase.get().userDao().update(this);
    }

    private void resetLocalFlag() {
        localFlag = null;
        UserDatabase.get().userDao().update(this);
    }

    @Override
    public boolean equals(Object o) {
        //noinspection SimplifiableIfStatement
        if (!super.equals(o)) return false;
        return Objects.equal(flag, ((InternalEkoUser) o).flag) && Objects.equal(localFlag, ((InternalEkoUser) o).localFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), flag, localFlag);
    }

    @Override
    public String internalToString(MoreObjects.ToStringHelper toStringHelper) {
        toStringHelper.add("flag", flag)
                .add("localFlag", localFlag);
        return super.internalToString(toStringHelper);
    }

}
