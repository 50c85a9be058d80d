/*
 * Stores messages in the SQLite table sendbird_message_table, keeping several plain columns for
 * filtering, sorting and deleting next to the full serialized message. Only the serialized_data
 * blob is read back, and each row is rebuilt into a BaseMessage from it, skipping rows that cannot
 * be rebuilt. upsert is the central write. It removes unsent copies of a message that has now
 * succeeded, then inserts the row or falls back to an update guarded by updated_at, and then
 * refreshes the parent copy held by reply messages. The bulk methods wrap their per-item calls in
 * one outer transaction so a batch commits or rolls back together.
 */
package com.sendbird.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.db.MessageDao;
import com.sendbird.android.log.Logger;
import com.sendbird.android.log.Tag;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
final class MessageDaoImpl extends ContentProvider<BaseMessage> implements MessageDao {
    //*******************************************************************
    // region constants
    //*******************************************************************
    public static final String[] columns = new String[]{
            "channel_url",
            "message_id",
            "request_id",
            "created_at",
            "updated_at",
            "sending_status",
            "custom_type",
            "sender_user_id",
            "message_type",
            "parent_message_id",
            "is_reply_to_channel",
            "auto_resend_registered",
            "poll_id",
            "serialized_data"
    };

    // endregion


    //*******************************************************************
    // region constructor
    //*******************************************************************
    public MessageDaoImpl(SQLiteDatabase writer, SQLiteDatabase reader) {
        super(writer, reader);
    }

    // endregion


    //*******************************************************************
    // region static
    //*******************************************************************
    @NonNull
    public static SQLiteQueryBuilder buildStatusQuery(@NonNull BaseMessage.SendingStatus sendingStatus) {
        // Limits the message table to one sending status, escaping the value as a string literal;
        // the caller supplies projection and sort order, as loadMessages does.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("sendbird_message_table");
        queryBuilder.appendWhere("sending_status" + " = ");
        queryBuilder.appendWhereEscapeString(sendingStatus.getValue());

        return queryBuilder;
    }

    // endregion

    //*******************************************************************
    // region instance
    //*******************************************************************
    public final boolean deleteIfSucceeded(@NonNull BaseMessage msg) {
        // Only a message that has succeeded triggers the cleanup; for any other status nothing is
        // deleted and false is returned.
        if (msg.getSendingStatus() != BaseMessage.SendingStatus.SUCCEEDED) {
            return false;
        }

        // Removes rows that share the request id but are still in some status other than
        // SUCCEEDED; the result is true when at least one such row went away.
        return delete(
                "sendbird_message_table",
                "request_id=? AND NOT sending_status=?",
                new String[]{msg.getRequestId(), BaseMessage.SendingStatus.SUCCEEDED.getValue()}) >= 1;
    }

    public final ArrayList<BaseMessage> loadMessages(@NonNull SQLiteQueryBuilder builder) {
        // Rows come back oldest first by created_at, and only serialized_data is fetched because
        // the entity is rebuilt from that blob alone.
        String sortOrder = "created_at" + " " + "ASC"; // sort by creation time ascending
        Logger.dt(Tag.DB, "loadMessage(), query builder: %s, order: %s, limit: %s", builder.toString(), sortOrder, -1);

        ArrayList<BaseMessage> messages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = builder.query(
                    getReader(),
                    new String[]{"serialized_data"},
                    null,
                    null,
                    null,
                    null,
                    sortOrder,
                    null);

            // No cursor or no rows yields the empty list; the finally block still closes a cursor
            // that exists.
            if (cursor == null || cursor.getCount() == 0) {
                return messages;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BaseMessage msg = cursorToEntity(cursor);
                // Rows whose blob cannot be rebuilt are dropped, so the list can be shorter than
                // the row count.
                if (msg != null) {
                    messages.add(msg);
                }

                cursor.moveToNext();
            }

            Logger.dt(Tag.DB, "++ total fetched message size=%s", messages.size());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        Logger.dt(Tag.DB, "loadMessage(). size: %s", messages.size());

        return messages;
    }

    // endregion


    //*******************************************************************
    // region implements ContentProvider
    //*******************************************************************
    @Override
    public void clear() {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::clear()");

        // A null where clause deletes every row in the table.
        delete("sendbird_message_table", null, null);
    }

    @Nullable
    public BaseMessage cursorToEntity(@NonNull Cursor cursor) {
        // Marked nullable; every caller in this class skips a null result instead of failing.
        return BaseMessage.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));
    }

    /**
     * Finds every stored reply whose parent_message_id matches, applies the new parent to each
     * rebuilt reply, and writes it back through update.
     */
    public final void updateChildMessagesParent(@NonNull BaseMessage parentMessage) {
        Logger.dt(Tag.DB, "updateParentMessageInChildMessage, parent messageId: %s", parentMessage.getMessageId());

        String[] columns = new String[]{
                "serialized_data"
        };
        String selection = "parent_message_id = ?";
        String[] selectionArgs = new String[]{
                String.valueOf(parentMessage.getMessageId())
        };

        Cursor cursor = null;
        try {
            cursor = query("sendbird_message_table", columns, selection, selectionArgs, null);

            if (cursor == null || cursor.getCount() == 0) return;

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BaseMessage entity = cursorToEntity(cursor);
                if (entity != null) {
                    entity.applyParentMessage(parentMessage);
                    // update only rewrites the row if the stored updated_at is at most the reply's
                    // own updated_at, so a row changed to a newer value in between is left alone.
                    update(entity);
                }

                cursor.moveToNext();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // endregion


    //*******************************************************************
    // region public interface overrides MessageDao
    //*******************************************************************

    @Override
    public int delete(long messageId) {
        Logger.dt(Tag.DB, "delete messageId: %s", messageId);

        String whereClause = "message_id = ?";
        String[] whereArgs = new String[]{String.valueOf(messageId)};

        // Returns the number of rows removed, which is zero when no row has that id.
        return delete("sendbird_message_table", whereClause, whereArgs);
    }

    @Override
    public int deleteAll(@NonNull String channelUrl) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=%s", channelUrl);

        String whereClause = "channel_url = ?";
        String[] whereArgs = new String[]{channelUrl};

        return delete("sendbird_message_table", whereClause, whereArgs);
    }


    @Override
    public int deleteAllBefore(@NonNull String channelUrl, long ts) {
        Logger.dt(Tag.DB, "deleteAllBefore() in channel: %s, ts: %s", channelUrl, ts);

        // The bound is inclusive: with ts 1000 a message created at exactly 1000 is deleted too.
        String whereClause = "channel_url =? AND created_at <= ?";
        String[] whereArgs = new String[]{channelUrl, String.valueOf(ts)};

        int affectedRows = delete("sendbird_message_table", whereClause, whereArgs);

        Logger.dt(Tag.DB, "deleteAllBefore(). affectedRows: %s", affectedRows);

        return affectedRows;
    }

    @Override
    public List<BaseMessage> deleteInvalidAndLoadAllPendingMessages() {
        Logger.dt(Tag.DB, "deleteInvalidAndLoadAllPendingMessages");

        // One transaction covers reading, marking and rereading, so the returned list reflects the
        // same state that is committed.
        getWriter().beginTransaction();
        try {
            List<BaseMessage> pendingMessages = loadAllPendingMessages();

            // pending messages older than 3 days are expired
            final long EXPIRED_AT = System.currentTimeMillis() - 259200000L;
            // With now at 1,000,000,000,000 the cutoff is 999,740,800,000, so a message created at
            // 999,700,000,000 is past expiry.
            for (BaseMessage pendingMessage : pendingMessages) {
                // pending messages not registered for auto resend are marked as failed.
                if (!pendingMessage.autoResendRegistered) {
                    // Because the clone is FAILED, the deleteIfSucceeded step inside upsert
                    // deletes nothing and only this message's row is written.
                    BaseMessage newMsg = BaseMessage.clone(pendingMessage);
                    newMsg.sendingStatus = BaseMessage.SendingStatus.FAILED;
                    newMsg.errorCode = 800180;

                    upsert(newMsg);
                    continue;
                }

                // pending messages whose expiration has been reached are marked as failed.
                if (pendingMessage.getCreatedAt() < EXPIRED_AT) {
                    // An unregistered message has already taken the branch above, so this branch
                    // sees only registered ones; the stored row afterwards no longer reports
                    // auto-resend.
                    BaseMessage newMsg = BaseMessage.clone(pendingMessage);
                    newMsg.sendingStatus = BaseMessage.SendingStatus.FAILED;
                    newMsg.autoResendRegistered = false;
                    upsert(newMsg);
                }
            }

            // Reloading after the marking pass leaves only registered, unexpired messages in the
            // pending result.
            pendingMessages = loadAllPendingMessages();
            getWriter().setTransactionSuccessful();

            return pendingMessages;

        } finally {
            // If an exception skipped setTransactionSuccessful, endTransaction rolls back every
            // status change made above.
            getWriter().endTransaction();
        }
    }

    @Override
    public int deleteAll(@NonNull List<String> channelUrl) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=%s", channelUrl.size());

        int count = 0;
        try {
            // The per-channel deletes share one transaction, so an exception in any of them rolls
            // back all; count sums the rows each removed.
            getWriter().beginTransaction();
            for (String url : channelUrl) {
                count += deleteAll(url);
            }
            getWriter().setTransactionSuccessful();

            return count;

        } finally {
            getWriter().endTransaction();
        }

    }

    @Override
    public List<Boolean> deleteLocalMessages(@NonNull List<BaseMessage> targetMessages) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteLocalMessages()");

        getWriter().beginTransaction();
        try {
            ArrayList<Boolean> result = new ArrayList<>();

            for (BaseMessage msg : targetMessages) {
                // Each entry says whether unsent copies of that message were deleted; a message
                // that is not SUCCEEDED always yields false.
                result.add(deleteIfSucceeded(msg));
            }

            getWriter().setTransactionSuccessful();
            return result;

        } finally {
            getWriter().endTransaction();
        }
    }

    @Nullable
    @Override
    public BaseMessage get(long messageId) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::getMessage()");

        String selection = "message_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(messageId)};

        Cursor cursor = null;
        try {
            cursor = query("sendbird_message_table", new String[]{"serialized_data"}, selection, selectionArgs, null);

            // Returns null when no row matches; if several match, only the first is rebuilt.
            if (cursor == null || cursor.getCount() == 0) return null;

            cursor.moveToFirst();
            return cursorToEntity(cursor);

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    @Override
    public int getCountInChunk(@NonNull GroupChannel channel) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::getChunkMessageCount(%s). chunk=%s", channel.getUrl(), channel.messageChunk);
        MessageChunk messageChunk = channel.messageChunk;
        // A channel with no chunk counts as empty without running a query.
        if (messageChunk == null) {
            return 0;
        }

        // Both bounds are inclusive: a chunk from 100 to 500 counts messages created at 100
        // through 500.
        String selection = "channel_url = ? AND created_at >= ? AND created_at <= ?";
        String[] selectionArgs = new String[]{
                channel.getUrl(),
                String.valueOf(messageChunk.getOldestTs()),
                String.valueOf(messageChunk.getLatestTs()),
        };

        Cursor cursor = null;
        try {
            cursor = query("sendbird_message_table", columns, selection, selectionArgs, null, null);

            if (cursor == null) {
                return 0;
            }

            // The count comes from the cursor, so every matching row is fetched with all columns
            // just to be counted.
            int count = cursor.getCount();

            Logger.dt(Tag.DB, ">> MessageDaoImpl::getChunkMessageCount(). count: %s", count);

            return count;

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    @NonNull
    public List<BaseMessage> loadAllFailedMessages() {
        Logger.dt(Tag.DB, "loadAllFailedMessages");

        return loadMessages(buildStatusQuery(BaseMessage.SendingStatus.FAILED));
    }

    @NonNull
    public List<BaseMessage> loadAllPendingMessages() {
        Logger.dt(Tag.DB, "loadAllPendingMessages");

        return loadMessages(buildStatusQuery(BaseMessage.SendingStatus.PENDING));
    }

    @NonNull
    public ContentValues toContentValues(@NonNull BaseMessage entity) {
        ContentValues values = new ContentValues();

        values.put("channel_url", entity.getChannelUrl());
        values.put("message_id", entity.getMessageId());
        values.put("request_id", entity.getRequestId());
        values.put("created_at", entity.getCreatedAt());
        values.put("updated_at", entity.getUpdatedAt());
        values.put("sending_status", entity.sendingStatus.getValue());
        values.put("custom_type", entity.getCustomType());
        // A message without a sender is stored with an empty sender id rather than null.
        values.put("sender_user_id", entity.getSender() != null ? entity.getSender().getUserId() : "");
        // Any message that is neither a UserMessage nor a FileMessage is stored with the ADMIN
        // type value.
        values.put("message_type",
                entity instanceof UserMessage ? BaseChannel.MessageTypeFilter.USER.value() :
                        entity instanceof FileMessage ? BaseChannel.MessageTypeFilter.FILE.value() :
                                BaseChannel.MessageTypeFilter.ADMIN.value());
        values.put("parent_message_id", entity.getParentMessageId());
        values.put("is_reply_to_channel", entity.isReplyToChannel());
        // This blob is the only column read back; the other columns serve filtering, sorting and
        // deleting.
        values.put("serialized_data", entity.serialize());
        values.put("auto_resend_registered", entity.autoResendRegistered);

        return values;
    }

    public long update(BaseMessage entity) {
        // The guard keeps newer stored data: with stored updated_at 300 and entity 250 no row
        // matches and nothing changes.
        String whereClause = "updated_at <= ? AND message_id = ?";
        String[] whereArgs = new String[]{String.valueOf(entity.getUpdatedAt()), String.valueOf(entity.getMessageId())};

        return super.update("sendbird_message_table", toContentValues(entity), whereClause, whereArgs);
    }

    @Override
    public long upsert(BaseMessage entity) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::upsert() messageId:[%s], requestId: [%s]", entity.getMessageId(), entity.getRequestId());

        ContentValues values = toContentValues(entity);
        long rowId = -1;

        // Cleanup, insert or update, and the child refresh run in one transaction and commit
        // together.
        getWriter().beginTransaction();
        try {
            // Runs first so a succeeded message removes its unsent copies with the same request id
            // before its own row is written; the boolean result is not needed here.
            deleteIfSucceeded(entity);

            try {
                // insertOrThrow raises on a constraint conflict instead of returning -1, which is
                // what routes a duplicate into the update branch.
                rowId = super.insertOrThrow("sendbird_message_table", values);

            } catch (SQLiteConstraintException e) {
                // the row conflicts with an existing one, so update it instead.
                String whereClause = "updated_at <= ? AND message_id = ?";
                String[] whereArgs = new String[]{String.valueOf(entity.getUpdatedAt()), String.valueOf(entity.getMessageId())};
                // rowId now holds what super.update returns rather than an inserted row id; the
                // check below only needs it to be above zero.
                rowId = super.update("sendbird_message_table", values, whereClause, whereArgs);
            }

            // a stored parent message with replies updates the copies of it held by its child messages
            if (rowId > 0 && entity.messageId > 0 && entity.parentMessageId == 0) {
                ThreadInfo threadInfo = entity.threadInfo;
                if (threadInfo != null && threadInfo.replyCount > 0) {
                    Logger.d("BaseMessage::hasChildMessages(). messageId: %s, threadInfo : %s", entity.messageId, entity.threadInfo);
                    // Runs inside this transaction, so the reply updates commit or roll back with
                    // the parent write.
                    updateChildMessagesParent(entity);
                }
            }

            getWriter().setTransactionSuccessful();
            return rowId;

        } finally {
            getWriter().endTransaction();
        }
    }

    @Override
    public boolean upsertAll(List<? extends BaseMessage> entities) {
        // An empty list returns false without opening a transaction; otherwise the result is true
        // once all upserts have run.
        if (entities.isEmpty()) return false;
        Logger.dt(Tag.DB, ">> MessageDaoImpl::upsertAll()");

        // Each upsert opens a nested transaction; on Android, if any nested one ends without being
        // marked successful, the whole outer transaction rolls back.
        getWriter().beginTransaction();
        try {
            for (BaseMessage entity : entities) {
                upsert(entity);
            }

            getWriter().setTransactionSuccessful();
            return true;

        } finally {
            getWriter().endTransaction();
        }
    }

    // endregion
}
