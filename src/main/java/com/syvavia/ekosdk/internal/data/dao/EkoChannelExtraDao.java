/*
 * Channel extra DAO; insertOrUpdate makes sure a row exists for a channel id, and the abstract
 * members read and change extra rows by channel id or by read status.
 */
package com.syvavia.ekosdk.internal.data.dao;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public abstract class EkoChannelExtraDao extends EkoObjectDao<EkoChannelExtra> {

  public void insertOrUpdate(String channelId) {
    // A stored row is passed back to update as read; only a missing id gets a new EkoChannelExtra
    // built from that id.
    EkoChannelExtra localChannelExtra = this.getByIdNow(channelId);
    if (localChannelExtra != null) {
      this.update(localChannelExtra);
    } else {
      EkoChannelExtra ekoChannelExtra = new EkoChannelExtra(channelId);
      this.insert(ekoChannelExtra);
    }
  }

  @Override
  public abstract void deleteAll();

  public abstract void deleteAllFromChannel(String channelId);

  public abstract Flowable<EkoChannelExtra> getById(String channelId);

  @Override
  public abstract EkoChannelExtra getByIdNow(String channelId);

  public abstract void updateAllReadStatuses(EkoChannelReadStatus readStatus);

  public abstract Single<List<String>> getAllIdsByReadStatus(EkoChannelReadStatus readStatus);

  public abstract void updateLocalReadToSegment(String channelId, int readToSegment);

  public abstract void updateReadStatus(String channelId, EkoChannelReadStatus readStatus);

}
