/*
 * Defines the Room SQLite database behind the message store: eleven tables for channels, channel
 * tags, memberships, paging tokens, per-channel extras, messages, message tags, users, reactions
 * and flags. Room calls createOpenHelper once to get an open helper whose delegate creates, drops,
 * opens and checks the schema. createInvalidationTracker and clearAllTables work on the same
 * eleven table names, so a table added to the schema must be added to each of these lists. The DAO
 * getters create each DAO lazily, once per database instance, passing this database to its
 * constructor.
 */
package com.syvavia.ekosdk.internal.data;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao_Impl;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class that fills in the schema and DAO factory methods of UserDatabase; every
 * override here must agree on the same table names.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Each DAO field starts null and is set once, by its getter, under the lock on this object;
   * volatile lets a thread that skips the lock see a fully built DAO.
   */
  private volatile EkoChannelDao _ekoChannelDao;

  private volatile EkoChannelTagDao _ekoChannelTagDao;

  private volatile EkoChannelMembershipDao _ekoChannelMembershipDao;

  private volatile EkoChannelMembershipQueryTokenDao _ekoChannelMembershipQueryTokenDao;

  private volatile EkoChannelExtraDao _ekoChannelExtraDao;

  private volatile EkoMessageDao _ekoMessageDao;

  private volatile EkoMessageTagDao _ekoMessageTagDao;

  private volatile EkoUserDao _ekoUserDao;

  private volatile EkoMessageReactionDao _ekoMessageReactionDao;

  private volatile EkoMessageFlagDao _ekoMessageFlagDao;

  /**
   * Builds the helper Room uses for every connection: the RoomOpenHelper callback carries the
   * schema logic, and the factory from the configuration supplies the SQLite implementation.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 30101. The first hash passed after it is the same
    // string that createAllTables writes into room_master_table, and it must be changed in both
    // places together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30101) {
      // Runs only on a new, empty database file; every statement must stay in step with the
      // expected schema in validateMigration, or opening a migrated database throws.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and counters are INTEGER NOT NULL; lists such as tags and metadata are stored
        // as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`channelId` TEXT NOT NULL, `channelType` TEXT, `displayName` TEXT, `metadata` TEXT, `isDistinct` INTEGER NOT NULL, `messageCount` INTEGER NOT NULL, `isRateLimited` INTEGER NOT NULL, `isMuted` INTEGER NOT NULL, `lastActivity` TEXT, `memberCount` INTEGER NOT NULL, `tags` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`channelId`))");
        // Indexes the primary key column again by name; validateMigration expects this exact index
        // name, so removing it here means removing it there too. Unlike the tables, the indices
        // have no IF NOT EXISTS, so this must only run on a fresh schema.
        _db.execSQL("CREATE  INDEX `index_channel_channelId` ON `channel` (`channelId`)");
        // One row per channel and tag pair. Deleting a channel deletes its tags, but only while
        // foreign keys are switched on, which onOpen does for each connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_tag` (`channelId` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`channelId`, `tagName`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`channelId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by channel and user, so a user has at most one membership row per channel. There
        // is no foreign key, so these rows stay when their channel row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_membership` (`channelId` TEXT NOT NULL, `userId` TEXT NOT NULL, `readToSegment` INTEGER NOT NULL, `membership` TEXT, `isMuted` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, `roles` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`channelId`, `userId`))");
        // One pair of previous and next tokens per combination of filter, included tags and
        // excluded tags; all three key parts are NOT NULL, so an empty tag list must be stored as
        // a non-null text value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_query_token` (`filter` TEXT NOT NULL, `includingTags` TEXT NOT NULL, `excludingTags` TEXT NOT NULL, `previous` TEXT, `next` TEXT, PRIMARY KEY(`filter`, `includingTags`, `excludingTags`))");
        // Paging tokens for member lists, one row per channel and filter; there is no foreign key
        // to channel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_membership_query_token` (`channelId` TEXT NOT NULL, `filter` TEXT NOT NULL, `previous` TEXT, `next` TEXT, PRIMARY KEY(`channelId`, `filter`))");
        // Local state kept per channel beside the channel row, with no foreign key, so clearing or
        // replacing a channel leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_extra` (`channelId` TEXT NOT NULL, `readStatus` TEXT, `localReadToSegment` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`channelId`))");
        // Messages carry no foreign key to channel; channelId, userId and parentId are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `channelId` TEXT, `userId` TEXT, `parentId` TEXT, `type` TEXT, `channelSegment` INTEGER NOT NULL, `childrenNumber` INTEGER NOT NULL, `editedAt` TEXT, `data` TEXT, `isDeleted` INTEGER NOT NULL, `readByCount` INTEGER NOT NULL, `flagCount` INTEGER NOT NULL, `tags` TEXT, `reactions` TEXT, `reactionCount` INTEGER NOT NULL, `syncState` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`messageId`))");
        // Plain, non-unique indices. The two composite ones lead with channelId, so SQLite can use
        // them for lookups by channel alone and for ranges on createdAt or channelSegment within a
        // channel.
        _db.execSQL("CREATE  INDEX `index_message_channelId` ON `message` (`channelId`)");
        _db.execSQL("CREATE  INDEX `index_message_syncState` ON `message` (`syncState`)");
        _db.execSQL("CREATE  INDEX `index_message_channelId_createdAt` ON `message` (`channelId`, `createdAt`)");
        _db.execSQL("CREATE  INDEX `index_message_channelId_channelSegment` ON `message` (`channelId`, `channelSegment`)");
        // Tag rows for messages, removed with their message through the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_tag` (`messageId` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`messageId`, `tagName`), FOREIGN KEY(`messageId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Users keyed by userId; flagCount is NOT NULL while both flag columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`flag` TEXT, `localFlag` TEXT, `userId` TEXT NOT NULL, `displayName` TEXT, `roles` TEXT, `flagCount` INTEGER NOT NULL, `metadata` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`userId`))");
        // The key is message, user and reaction name, so a user can add each reaction name once
        // per message. reactionId is NOT NULL but not unique. Rows cascade away with their
        // message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_reaction` (`reactionId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `reactionName` TEXT NOT NULL, `userId` TEXT NOT NULL, `userDisplayName` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`messageId`, `userId`, `reactionName`), FOREIGN KEY(`messageId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by messageId alone, so each message has at most one flag row; it cascades with the
        // message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_flag` (`messageId` TEXT NOT NULL, `flag` TEXT, `localFlag` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's own bookkeeping table, which holds the schema hash it checks when opening.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed, and INSERT OR REPLACE keeps a single row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d68d61cd7451e7383d97b57a08ebf329\")");
      }

      // Drops the eleven data tables but not room_master_table; IF EXISTS lets it run on a schema
      // that is only partly present.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_membership`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_query_token`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_membership_query_token`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_extra`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `message_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `message_reaction`");
        _db.execSQL("DROP TABLE IF EXISTS `message_flag`");
      }

      // Forwards creation to the callbacks registered on the database builder, in list order;
      // mCallbacks is null when none were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before anything else, so the invalidation tracker and user callbacks below
        // already see an open database.
        mDatabase = _db;
        // SQLite leaves foreign keys off for each new connection, so without this the ON DELETE
        // CASCADE rules on channel_tag, message_tag, message_reaction and message_flag would not
        // run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Set up before user callbacks run, so writes they make are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks after a migration that every table matches the expected schema, in table order, and
      // throws IllegalStateException at the first mismatch. TableInfo.Column takes name, type, NOT
      // NULL flag and primary key position, where 0 means not in the key and 1, 2, 3 give the
      // order within the key.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 13 matches the number of channel columns; it only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(13);
        _columnsChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
        _columnsChannel.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0));
        _columnsChannel.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsChannel.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
        _columnsChannel.put("isDistinct", new TableInfo.Column("isDistinct", "INTEGER", true, 0));
        _columnsChannel.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0));
        _columnsChannel.put("isRateLimited", new TableInfo.Column("isRateLimited", "INTEGER", true, 0));
        _columnsChannel.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0));
        _columnsChannel.put("lastActivity", new TableInfo.Column("lastActivity", "TEXT", false, 0));
        _columnsChannel.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0));
        _columnsChannel.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsChannel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsChannel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        // channel has no foreign keys, so the table read from disk must not declare any either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(1);
        // Must match the index created in createAllTables by name, uniqueness (false) and column
        // list.
        _indicesChannel.add(new TableInfo.Index("index_channel_channelId", false, Arrays.asList("channelId")));
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        // Reads the table as it exists on disk. If the table is missing the result is empty, and
        // the comparison below fails.
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        // The message lists the expected and found layouts, so a migration that left out a column
        // or index shows exactly what differs.
        if (! _infoChannel.equals(_existingChannel)) {
          throw new IllegalStateException("Migration didn't properly handle channel(com.syvavia.ekosdk.EkoChannel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // channelId and tagName are key positions 1 and 2, matching PRIMARY KEY(channelId,
        // tagName).
        final HashMap<String, TableInfo.Column> _columnsChannelTag = new HashMap<String, TableInfo.Column>(2);
        _columnsChannelTag.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
        _columnsChannelTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelTag = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, so this reads CASCADE on delete and NO ACTION
        // on update, as in createAllTables.
        _foreignKeysChannelTag.add(new TableInfo.ForeignKey("channel", "CASCADE", "NO ACTION",Arrays.asList("channelId"), Arrays.asList("channelId")));
        final HashSet<TableInfo.Index> _indicesChannelTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelTag = new TableInfo("channel_tag", _columnsChannelTag, _foreignKeysChannelTag, _indicesChannelTag);
        final TableInfo _existingChannelTag = TableInfo.read(_db, "channel_tag");
        if (! _infoChannelTag.equals(_existingChannelTag)) {
          throw new IllegalStateException("Migration didn't properly handle channel_tag(com.syvavia.ekosdk.internal.data.model.EkoChannelTag).\n"
                  + " Expected:\n" + _infoChannelTag + "\n"
                  + " Found:\n" + _existingChannelTag);
        }
        // Two-column key: channelId at position 1, userId at 2; no foreign keys or indices are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsChannelMembership = new HashMap<String, TableInfo.Column>(9);
        _columnsChannelMembership.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
        _columnsChannelMembership.put("userId", new TableInfo.Column("userId", "TEXT", true, 2));
        _columnsChannelMembership.put("readToSegment", new TableInfo.Column("readToSegment", "INTEGER", true, 0));
        _columnsChannelMembership.put("membership", new TableInfo.Column("membership", "TEXT", false, 0));
        _columnsChannelMembership.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0));
        _columnsChannelMembership.put("isBanned", new TableInfo.Column("isBanned", "INTEGER", true, 0));
        _columnsChannelMembership.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        _columnsChannelMembership.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsChannelMembership.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelMembership = new TableInfo("channel_membership", _columnsChannelMembership, _foreignKeysChannelMembership, _indicesChannelMembership);
        final TableInfo _existingChannelMembership = TableInfo.read(_db, "channel_membership");
        if (! _infoChannelMembership.equals(_existingChannelMembership)) {
          throw new IllegalStateException("Migration didn't properly handle channel_membership(com.syvavia.ekosdk.EkoChannelMembership).\n"
                  + " Expected:\n" + _infoChannelMembership + "\n"
                  + " Found:\n" + _existingChannelMembership);
        }
        // The three key columns take positions 1 to 3 in the order filter, includingTags,
        // excludingTags; previous and next are nullable.
        final HashMap<String, TableInfo.Column> _columnsChannelQueryToken = new HashMap<String, TableInfo.Column>(5);
        _columnsChannelQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 1));
        _columnsChannelQueryToken.put("includingTags", new TableInfo.Column("includingTags", "TEXT", true, 2));
        _columnsChannelQueryToken.put("excludingTags", new TableInfo.Column("excludingTags", "TEXT", true, 3));
        _columnsChannelQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0));
        _columnsChannelQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelQueryToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelQueryToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelQueryToken = new TableInfo("channel_query_token", _columnsChannelQueryToken, _foreignKeysChannelQueryToken, _indicesChannelQueryToken);
        final TableInfo _existingChannelQueryToken = TableInfo.read(_db, "channel_query_token");
        if (! _infoChannelQueryToken.equals(_existingChannelQueryToken)) {
          throw new IllegalStateException("Migration didn't properly handle channel_query_token(com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken).\n"
                  + " Expected:\n" + _infoChannelQueryToken + "\n"
                  + " Found:\n" + _existingChannelQueryToken);
        }
        // Key is channelId then filter; the token columns stay nullable so a missing page
        // direction can be stored as null.
        final HashMap<String, TableInfo.Column> _columnsChannelMembershipQueryToken = new HashMap<String, TableInfo.Column>(4);
        _columnsChannelMembershipQueryToken.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
        _columnsChannelMembershipQueryToken.put("filter", new TableInfo.Column("filter", "TEXT", true, 2));
        _columnsChannelMembershipQueryToken.put("previous", new TableInfo.Column("previous", "TEXT", false, 0));
        _columnsChannelMembershipQueryToken.put("next", new TableInfo.Column("next", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelMembershipQueryToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelMembershipQueryToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelMembershipQueryToken = new TableInfo("channel_membership_query_token", _columnsChannelMembershipQueryToken, _foreignKeysChannelMembershipQueryToken, _indicesChannelMembershipQueryToken);
        final TableInfo _existingChannelMembershipQueryToken = TableInfo.read(_db, "channel_membership_query_token");
        if (! _infoChannelMembershipQueryToken.equals(_existingChannelMembershipQueryToken)) {
          throw new IllegalStateException("Migration didn't properly handle channel_membership_query_token(com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken).\n"
                  + " Expected:\n" + _infoChannelMembershipQueryToken + "\n"
                  + " Found:\n" + _existingChannelMembershipQueryToken);
        }
        // localReadToSegment must stay NOT NULL INTEGER; a migration that adds it as nullable
        // fails this check.
        final HashMap<String, TableInfo.Column> _columnsChannelExtra = new HashMap<String, TableInfo.Column>(5);
        _columnsChannelExtra.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
        _columnsChannelExtra.put("readStatus", new TableInfo.Column("readStatus", "TEXT", false, 0));
        _columnsChannelExtra.put("localReadToSegment", new TableInfo.Column("localReadToSegment", "INTEGER", true, 0));
        _columnsChannelExtra.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsChannelExtra.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelExtra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelExtra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelExtra = new TableInfo("channel_extra", _columnsChannelExtra, _foreignKeysChannelExtra, _indicesChannelExtra);
        final TableInfo _existingChannelExtra = TableInfo.read(_db, "channel_extra");
        if (! _infoChannelExtra.equals(_existingChannelExtra)) {
          throw new IllegalStateException("Migration didn't properly handle channel_extra(com.syvavia.ekosdk.EkoChannelExtra).\n"
                  + " Expected:\n" + _infoChannelExtra + "\n"
                  + " Found:\n" + _existingChannelExtra);
        }
        // Eighteen columns, with messageId the only key column; channelId is nullable here, so
        // messages without a channel pass the check.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(18);
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessage.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0));
        _columnsMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMessage.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMessage.put("channelSegment", new TableInfo.Column("channelSegment", "INTEGER", true, 0));
        _columnsMessage.put("childrenNumber", new TableInfo.Column("childrenNumber", "INTEGER", true, 0));
        _columnsMessage.put("editedAt", new TableInfo.Column("editedAt", "TEXT", false, 0));
        _columnsMessage.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsMessage.put("readByCount", new TableInfo.Column("readByCount", "INTEGER", true, 0));
        _columnsMessage.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0));
        _columnsMessage.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsMessage.put("reactions", new TableInfo.Column("reactions", "TEXT", false, 0));
        _columnsMessage.put("reactionCount", new TableInfo.Column("reactionCount", "INTEGER", true, 0));
        _columnsMessage.put("syncState", new TableInfo.Column("syncState", "TEXT", false, 0));
        _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsMessage.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        // The four indices must match those created in createAllTables by name and column order;
        // for example, (channelId, createdAt) is not equal to (createdAt, channelId).
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(4);
        _indicesMessage.add(new TableInfo.Index("index_message_channelId", false, Arrays.asList("channelId")));
        _indicesMessage.add(new TableInfo.Index("index_message_syncState", false, Arrays.asList("syncState")));
        _indicesMessage.add(new TableInfo.Index("index_message_channelId_createdAt", false, Arrays.asList("channelId","createdAt")));
        _indicesMessage.add(new TableInfo.Index("index_message_channelId_channelSegment", false, Arrays.asList("channelId","channelSegment")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(com.syvavia.ekosdk.EkoMessage).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Same shape as channel_tag, with the cascade pointing at message instead of channel.
        final HashMap<String, TableInfo.Column> _columnsMessageTag = new HashMap<String, TableInfo.Column>(2);
        _columnsMessageTag.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessageTag.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("messageId")));
        final HashSet<TableInfo.Index> _indicesMessageTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTag = new TableInfo("message_tag", _columnsMessageTag, _foreignKeysMessageTag, _indicesMessageTag);
        final TableInfo _existingMessageTag = TableInfo.read(_db, "message_tag");
        if (! _infoMessageTag.equals(_existingMessageTag)) {
          throw new IllegalStateException("Migration didn't properly handle message_tag(com.syvavia.ekosdk.internal.data.model.EkoMessageTag).\n"
                  + " Expected:\n" + _infoMessageTag + "\n"
                  + " Found:\n" + _existingMessageTag);
        }
        // Column order in the map does not matter; userId is key position 1 even though it is
        // declared third.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("flag", new TableInfo.Column("flag", "TEXT", false, 0));
        _columnsUser.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUser.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        _columnsUser.put("flagCount", new TableInfo.Column("flagCount", "INTEGER", true, 0));
        _columnsUser.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
        _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.syvavia.ekosdk.internal.InternalEkoUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageReaction = new HashMap<String, TableInfo.Column>(7);
        // reactionId has position 0, so it is outside the key. messageId, userId and reactionName
        // take positions 1, 2 and 3, matching PRIMARY KEY(messageId, userId, reactionName);
        // swapping the 2 and 3 would fail against a database built by createAllTables.
        _columnsMessageReaction.put("reactionId", new TableInfo.Column("reactionId", "TEXT", true, 0));
        _columnsMessageReaction.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageReaction.put("reactionName", new TableInfo.Column("reactionName", "TEXT", true, 3));
        _columnsMessageReaction.put("userId", new TableInfo.Column("userId", "TEXT", true, 2));
        _columnsMessageReaction.put("userDisplayName", new TableInfo.Column("userDisplayName", "TEXT", false, 0));
        _columnsMessageReaction.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsMessageReaction.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageReaction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessageReaction.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("messageId")));
        final HashSet<TableInfo.Index> _indicesMessageReaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageReaction = new TableInfo("message_reaction", _columnsMessageReaction, _foreignKeysMessageReaction, _indicesMessageReaction);
        final TableInfo _existingMessageReaction = TableInfo.read(_db, "message_reaction");
        if (! _infoMessageReaction.equals(_existingMessageReaction)) {
          throw new IllegalStateException("Migration didn't properly handle message_reaction(com.syvavia.ekosdk.internal.data.model.EkoMessageReaction).\n"
                  + " Expected:\n" + _infoMessageReaction + "\n"
                  + " Found:\n" + _existingMessageReaction);
        }
        // A single key column, messageId, plus a cascading foreign key to message, as declared in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMessageFlag = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageFlag.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageFlag.put("flag", new TableInfo.Column("flag", "TEXT", false, 0));
        _columnsMessageFlag.put("localFlag", new TableInfo.Column("localFlag", "TEXT", false, 0));
        _columnsMessageFlag.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsMessageFlag.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageFlag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessageFlag.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("messageId")));
        final HashSet<TableInfo.Index> _indicesMessageFlag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageFlag = new TableInfo("message_flag", _columnsMessageFlag, _foreignKeysMessageFlag, _indicesMessageFlag);
        final TableInfo _existingMessageFlag = TableInfo.read(_db, "message_flag");
        if (! _infoMessageFlag.equals(_existingMessageFlag)) {
          throw new IllegalStateException("Migration didn't properly handle message_flag(com.syvavia.ekosdk.internal.data.model.EkoMessageFlag).\n"
                  + " Expected:\n" + _infoMessageFlag + "\n"
                  + " Found:\n" + _existingMessageFlag);
        }
      }
    }, "d68d61cd7451e7383d97b57a08ebf329", "3ed27075a9bbe599c0e0e23d93c90bd2");
    // The name comes from the Room configuration; with the framework SQLite helper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file; that happens on the first readable or writable
    // database request, which then runs the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Lists every table that observers may watch; a table left out here would never report changes
    // to LiveData or other observers.
    return new InvalidationTracker(this, "channel","channel_tag","channel_membership","channel_query_token","channel_membership_query_token","channel_extra","message","message_tag","user","message_reaction","message_flag");
  }

  /**
   * Empties every table in one transaction and then tries to shrink the file; the schema and
   * room_master_table stay.
   */
  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign key checks is only used from Android Lollipop onward; older versions
    // switch foreign keys off instead.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so this must run before
      // beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes run parents before children, but all of them commit together, so by commit no
      // child row points at a missing parent.
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `channel_tag`");
      _db.execSQL("DELETE FROM `channel_membership`");
      _db.execSQL("DELETE FROM `channel_query_token`");
      _db.execSQL("DELETE FROM `channel_membership_query_token`");
      _db.execSQL("DELETE FROM `channel_extra`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `message_tag`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `message_reaction`");
      _db.execSQL("DELETE FROM `message_flag`");
      // Without this mark, endTransaction below rolls back every DELETE.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a DELETE threw, so the transaction is always closed and foreign keys
      // are switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies pending write-ahead log pages into the main file; the cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when none is open and the database is
      // not in write-ahead logging mode.
      if (!_db.inWriteAheadLoggingMode() && !_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second check inside
   * the lock stops two threads that both saw null from building two DAOs. Every getter below locks
   * the same object.
   */
  @Override
  public final EkoChannelDao channelDao() {
    // Once set, the field never goes back to null, so this path needs no lock.
    if (_ekoChannelDao != null) {
      return _ekoChannelDao;
    } else {
      synchronized(this) {
        if(_ekoChannelDao == null) {
          // Assigned to the volatile field before leaving the lock, so later lock-free reads see
          // the finished object.
          _ekoChannelDao = new EkoChannelDao_Impl(this);
        }
        return _ekoChannelDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, cached in _ekoChannelTagDao.
   */
  @Override
  public final EkoChannelTagDao channelTagDao() {
    if (_ekoChannelTagDao != null) {
      return _ekoChannelTagDao;
    } else {
      synchronized(this) {
        if(_ekoChannelTagDao == null) {
          _ekoChannelTagDao = new EkoChannelTagDao_Impl(this);
        }
        return _ekoChannelTagDao;
      }
    }
  }

  /**
   * Builds EkoChannelMembershipDao_Impl at most once per database instance.
   */
  @Override
  public final EkoChannelMembershipDao channelMembershipDao() {
    if (_ekoChannelMembershipDao != null) {
      return _ekoChannelMembershipDao;
    } else {
      synchronized(this) {
        if(_ekoChannelMembershipDao == null) {
          _ekoChannelMembershipDao = new EkoChannelMembershipDao_Impl(this);
        }
        return _ekoChannelMembershipDao;
      }
    }
  }

  /**
   * Despite the method name, it returns the membership query token DAO from
   * _ekoChannelMembershipQueryTokenDao.
   */
  @Override
  public final EkoChannelMembershipQueryTokenDao channelMembershipTokenDao() {
    if (_ekoChannelMembershipQueryTokenDao != null) {
      return _ekoChannelMembershipQueryTokenDao;
    } else {
      synchronized(this) {
        if(_ekoChannelMembershipQueryTokenDao == null) {
          _ekoChannelMembershipQueryTokenDao = new EkoChannelMembershipQueryTokenDao_Impl(this);
        }
        return _ekoChannelMembershipQueryTokenDao;
      }
    }
  }

  /**
   * Lazy getter for EkoChannelExtraDao; concurrent first calls wait on the shared lock.
   */
  @Override
  public final EkoChannelExtraDao channelExtraDao() {
    if (_ekoChannelExtraDao != null) {
      return _ekoChannelExtraDao;
    } else {
      synchronized(this) {
        if(_ekoChannelExtraDao == null) {
          _ekoChannelExtraDao = new EkoChannelExtraDao_Impl(this);
        }
        return _ekoChannelExtraDao;
      }
    }
  }

  /**
   * The message DAO is built on first use and reused afterwards.
   */
  @Override
  public final EkoMessageDao messageDao() {
    if (_ekoMessageDao != null) {
      return _ekoMessageDao;
    } else {
      synchronized(this) {
        if(_ekoMessageDao == null) {
          _ekoMessageDao = new EkoMessageDao_Impl(this);
        }
        return _ekoMessageDao;
      }
    }
  }

  /**
   * Lazy getter for EkoMessageTagDao, checked again under the lock.
   */
  @Override
  public final EkoMessageTagDao messageTagDao() {
    if (_ekoMessageTagDao != null) {
      return _ekoMessageTagDao;
    } else {
      synchronized(this) {
        if(_ekoMessageTagDao == null) {
          _ekoMessageTagDao = new EkoMessageTagDao_Impl(this);
        }
        return _ekoMessageTagDao;
      }
    }
  }

  /**
   * Returns the single EkoUserDao for this database, creating it on the first call.
   */
  @Override
  public final EkoUserDao userDao() {
    if (_ekoUserDao != null) {
      return _ekoUserDao;
    } else {
      synchronized(this) {
        if(_ekoUserDao == null) {
          _ekoUserDao = new EkoUserDao_Impl(this);
        }
        return _ekoUserDao;
      }
    }
  }

  /**
   * Same pattern for EkoMessageReactionDao.
   */
  @Override
  public final EkoMessageReactionDao messageReactionDao() {
    if (_ekoMessageReactionDao != null) {
      return _ekoMessageReactionDao;
    } else {
      synchronized(this) {
        if(_ekoMessageReactionDao == null) {
          _ekoMessageReactionDao = new EkoMessageReactionDao_Impl(this);
        }
        return _ekoMessageReactionDao;
      }
    }
  }

  /**
   * Last lazy getter, for EkoMessageFlagDao; like the others, it passes this database to the
   * constructor.
   */
  @Override
  public final EkoMessageFlagDao messageFlagDao() {
    if (_ekoMessageFlagDao != null) {
      return _ekoMessageFlagDao;
    } else {
      synchronized(this) {
        if(_ekoMessageFlagDao == null) {
          _ekoMessageFlagDao = new EkoMessageFlagDao_Impl(this);
        }
        return _ekoMessageFlagDao;
      }
    }
  }
}
