/*
 * Message model extended with the viewer's flag record and a list of reaction records; it derives
 * the caller's reactions and flag state from these and adds both fields to equality, hashing and
 * string output on top of the base message.
 */
package com.syvavia.ekosdk.internal;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import io.reactivex.Flowable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EkoMessageWithReactionAndFlag extends EkoMessage {

    private EkoMessageFlag messageFlag;
    private List<EkoMessageReaction> myMessageReactions;

    public EkoMessageFlag getMessageFlag() {
        return messageFlag;
    }

    public void setMessageFlag(EkoMessageFlag messageFlag) {
        this.messageFlag = messageFlag;
    }

    public List<EkoMessageReaction> getMyMessageReactions() {
        return myMessageReactions;
    }

    public void setMyMessageReactions(List<EkoMessageReaction> myMessageReactions) {
        this.myMessageReactions = myMessageReactions;
    }

    @Override
    public String getId() {
        return super.getId();
    }

    /**
     * Keeps the names of reactions whose user id equals EkoClient.getUserId() and drops any empty
     * name. For example, user u1 with reactions (u1,like), (u2,love), (u1,wow) yields [like, wow].
     * It blocks until the list is built, and myMessageReactions must be set, since Flowable.just
     * rejects null.
     */
    @Override
    public List<String> getMyReactions() {
        String userId = EkoClient.getUserId();
        return Flowable.just(myMessageReactions)
                .flatMapIterable(it -> asIterable(it))
                .map(reaction -> getReactionNameForUser(userId, reaction))
                .filter(name -> !isEmptyName(name))
                .toList()
                .blockingGet();
    }

    /**
     * Returns the empty string for other users' reactions, so the empty-name filter drops them
     * together with reactions that have no name.
     */
    private static String getReactionNameForUser(String userId, EkoMessageReaction reaction) {
        return userId.equals(reaction.getUserId()) ? reaction.getReactionName() : "";
    }

    private static boolean isEmptyName(String name) {
        return StringUtils.isEmpty(name);
    }

    private static Iterable<EkoMessageReaction> asIterable(List<EkoMessageReaction> it) {
        return it;
    }

    /**
     * Delegates to the flag record, so messageFlag must be set before this is called.
     */
    @Override
    public boolean isFlaggedByMe() {
        return messageFlag.isFlaggedByMe();
    }

    @Override
    public boolean equals(Object o) {
        //noinspection SimplifiableIfStatement
        if (!super.equals(o)) return false;
        // The cast is only reached after super.equals has accepted o.
        return Objects.equal(messageFlag, ((EkoMessageWithReactionAndFlag) o).messageFlag) && Objects.equal(myMessageReactions, ((EkoMessageWithReactionAndFlag) o).myMessageReactions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), messageFlag, myMessageReactions);
    }

    @Override
    public String internalToString(MoreObjects.ToStringHelper toStringHelper) {
        toStringHelper.add("messageFlag", messageFlag)
                .add("myMessageReactions", myMessageReactions);
        return super.internalToString(toStringHelper);
    }

}
