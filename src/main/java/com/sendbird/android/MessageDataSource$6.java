package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Writes back only when the stored message exists and applyReactionEvent returns true. Otherwise
 * returns null, so a non-null result means dao.upsert was called.
 */
class MessageDataSource$6 implements BaseDataSource.DBJob<MessageDao, BaseMessage> {
    public final ReactionEvent reactionEvent;

    public MessageDataSource$6(ReactionEvent reactionEvent) {
        this.reactionEvent = reactionEvent;
    }

    @Override
    public BaseMessage call(MessageDao dao) {
        BaseMessage targetMessage = dao.get(this.reactionEvent.getMessageId());
        BaseMessage baseMessage = null;
        if (!(targetMessage == null || !targetMessage.applyReactionEvent(this.reactionEvent))) {
            dao.upsert(targetMessage);
            baseMessage = targetMessage;
        }
        return baseMessage;
    }
}
