package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Looks up the message by the event's target message id. It is written back only when
 * applyThreadInfoUpdateEvent returns true, and null is returned otherwise.
 */
class MessageDataSource$7 implements BaseDataSource.DBJob<MessageDao, BaseMessage> {
    public final ThreadInfoUpdateEvent threadInfoUpdateEvent;

    public MessageDataSource$7(ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        this.threadInfoUpdateEvent = threadInfoUpdateEvent;
    }

    @Override
    public BaseMessage call(MessageDao dao) {
        BaseMessage targetMessage = dao.get(this.threadInfoUpdateEvent.getTargetMessageId());
        BaseMessage baseMessage = null;
        if (!(targetMessage == null || !targetMessage.applyThreadInfoUpdateEvent(this.threadInfoUpdateEvent))) {
            dao.upsert(targetMessage);
            baseMessage = targetMessage;
        }
        return baseMessage;
    }
}
