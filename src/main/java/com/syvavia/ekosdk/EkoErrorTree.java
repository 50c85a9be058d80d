package com.syvavia.ekosdk;

import com.syvavia.ekosdk.log.EkoAsyncError;

import org.reactivestreams.Subscriber;

import timber.log.Timber;

/**
 * Passes on only entries that carry a throwable and have a tag starting with "com.syvavia". Every
 * other log entry is ignored.
 */
class EkoErrorTree extends Timber.Tree {

  private final Subscriber<EkoAsyncError> subscriber;

  EkoErrorTree(Subscriber<EkoAsyncError> subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    if (t != null && tag != null && tag.startsWith("com.syvavia")) {
      subscriber.onNext(EkoAsyncError.from(t, message));
    }
  }
}
