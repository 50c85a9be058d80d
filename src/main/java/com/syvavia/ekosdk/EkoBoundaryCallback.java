/*
 * Base paging boundary callback that also observes RxJava Completables, holding the user id, tag
 * filters and page size for subclasses that load more pages. Subscription and completion events
 * are ignored and errors are only logged, so a failed load never reaches the paged list.
 * Subclasses must implement onFirstLoaded.
 */
package com.syvavia.ekosdk;

import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

abstract class EkoBoundaryCallback<EKO_OBJECT extends EkoObject> extends PagedList.BoundaryCallback<EKO_OBJECT> implements CompletableObserver {

  private final String userId;
  private final EkoTags includingTags;
  private final EkoTags excludingTags;
  private final int pageSize;


  EkoBoundaryCallback(EkoTags includingTags, EkoTags excludingTags, int pageSize) {
    // Read once at construction, so later account changes do not reach an existing callback.
    userId = (String) EkoAccountCache.getMyUserId().Ι();
    this.includingTags = includingTags;
    this.excludingTags = excludingTags;
    this.pageSize = pageSize;
  }

  public String getUserId() {
    return userId;
  }

  public EkoTags getIncludingTags() {
    return includingTags;
  }

  public EkoTags getExcludingTags() {
    return excludingTags;
  }

  public int getPageSize() {
    return pageSize;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onError(Throwable e) {
    // The tag is the runtime subclass name, not this base class.
    Timber.tag(getClass().getName()).e(e);
  }

  @Override
  public void onComplete() {

  }

  abstract void onFirstLoaded();
}
