/*
 * Holds the process-wide user database in a static field, exposes its DAOs, and starts a
 * background message DAO action each time init runs. init must be called before get, which
 * otherwise returns null.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import actions.MessageDaoAction;

public abstract class UserDatabase extends BaseRoomDatabase {

  /**
   * Null until the first init call; later calls keep the same instance because
   * BaseRoomDatabase.init returns the existing one.
   */
  private static UserDatabase userDatabase;

  public abstract EkoChannelDao channelDao();

  public abstract EkoUserDao userDao();

  public abstract EkoChannelMembershipDao channelMembershipDao();

  public abstract EkoMessageDao messageDao();

  public abstract EkoMessageFlagDao messageFlagDao();

  public abstract EkoChannelExtraDao channelExtraDao();

  public abstract EkoChannelMembershipQueryTokenDao channelMembershipTokenDao();

  public abstract EkoMessageReactionDao messageReactionDao();

  public abstract EkoMessageTagDao messageTagDao();

  public abstract EkoChannelTagDao channelTagDao();

  public static synchronized void init(Context context) {
    userDatabase = init(context, UserDatabase.class, "user",
        userDatabase);
    // runs a message dao action once in the background after the database is set up
    EkoMessageDao messageDao = userDatabase.messageDao();
    // The action runs on an io() scheduler thread, so init returns without waiting. Because this
    // step follows the base init call unconditionally, every call to init submits the action
    // again, even when the database already existed.
    Completable.fromAction(new MessageDaoAction(messageDao))
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  public static UserDatabase get() {
    return userDatabase;
  }
}
