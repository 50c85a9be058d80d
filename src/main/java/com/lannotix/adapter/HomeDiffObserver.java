/*
 * Receives a DiffUtil result from an Rx Single and applies it to HomeAdapter. The adapter's item
 * map is replaced first, so rebinds triggered by the dispatched insert, remove, move and change
 * notifications read the new items. Errors are only logged through Timber.
 */
package com.lannotix.adapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import timber.log.Timber;

public class HomeDiffObserver implements SingleObserver {
  final HomeAdapter adapter;
  final HashMap map;

  public HomeDiffObserver(HomeAdapter adapter, HashMap map) {
    this.adapter = adapter;
    this.map = map;
  }


  @Override
  public void onSubscribe(Disposable d) {}

  @Override
  public final void onSuccess(Object t) {
    adapter.itemMap.clear();
    adapter.itemMap.putAll(map);
    ((DiffUtil.DiffResult) t).dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
  }

  @Override
  public void onError(Throwable exception) {
    Timber.ι(exception);
  }
}
