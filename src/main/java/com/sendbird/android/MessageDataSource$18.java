package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

import java.util.Collections;
import java.util.List;

/**
 * deleteLocalMessages takes a list, so the one message is wrapped in a singleton list.
 */
class MessageDataSource$18 implements BaseDataSource.DBJob<MessageDao, List<Boolean>> {
    public final BaseMessage message;

    public MessageDataSource$18(BaseMessage message) {
        this.message = message;
    }

    @Override
    public List<Boolean> call(MessageDao dao) {
        return dao.deleteLocalMessages(Collections.singletonList(this.message));
    }
}
