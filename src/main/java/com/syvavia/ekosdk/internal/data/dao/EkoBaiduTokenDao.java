/*
 * Stores the Baidu token; insertOrUpdate checks get() to choose between inserting the whole token
 * and updating only its apiKey.
 */
package com.syvavia.ekosdk.internal.data.dao;

import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;

import io.reactivex.Flowable;

public abstract class EkoBaiduTokenDao {

  public void insertOrUpdate(EkoBaiduToken baiduToken) {
    EkoBaiduToken localBaiduToken = this.get();
    // When a row exists, the token, userId and channelId of the argument are not written.
    if (localBaiduToken != null) {
      this.update(baiduToken.getApiKey());
    } else {
      this.insert(baiduToken);
    }
  }


  abstract void insert(EkoBaiduToken baiduToken);

  abstract void update(String apiKey);


  public abstract void updateToken(String token, String userId, String channelId);

  public abstract Flowable<EkoBaiduToken> getBaiduToken();

  abstract EkoBaiduToken get();

}
