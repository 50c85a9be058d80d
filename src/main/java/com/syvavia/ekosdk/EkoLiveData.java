/*
 * Wraps a local database LiveData and republishes its non-null values, while separately tracking
 * whether that data is fresh and whether a remote refresh is running. The refresh is a socket Call
 * whose request keys a process-wide LRU of last query times. While the object is active, each
 * socket connection event re-checks that time. Once the time is older than five minutes and the
 * socket is connected, the call is reissued. Data status and loading status are exposed as
 * separate LiveData streams, so observers can show stale or loading states apart from the data
 * values.
 */
package com.syvavia.ekosdk;

import android.util.LruCache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.SocketConnectionEvent;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.request.SocketRequest;
import com.syvavia.ekosdk.internal.util.EkoGson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class EkoLiveData<T> extends MediatorLiveData<T> {

  private static final String TAG = EkoLiveData.class.getName();
  /**
   * Five minutes in milliseconds, which is 300000. A request whose recorded query time is older
   * than this is treated as stale.
   */
  private static final long LIVE_QUERY_EXPIRY = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

  /**
   * Shared by all instances and keyed by request, so requests that compare equal share one
   * timestamp. It holds at most 100 entries. Missing entries are created as 0, so an unseen or
   * evicted request always counts as expired.
   */
  private static LruCache<SocketRequest, Long> lastQueryTimeMap = new LruCache<SocketRequest, Long>(100) {
    @Override
    protected Long create(SocketRequest socketRequest) {
      return 0L;
    }
  };

  /**
   * Null means there is no remote query. In that case data is always reported FRESH and connection
   * events are never watched.
   */
  private final Call<?> liveQueryCall;
  private final MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
  private final MutableLiveData<LoadingStatus> loadingStatus = new MutableLiveData<>();
  private final CompositeDisposable disposable = new CompositeDisposable();

  private EkoLiveData(LiveData<T> dbQuery, T cache, Call liveQuery) {
    liveQueryCall = liveQuery;
    // postValue delivers these initial statuses asynchronously on the main thread rather than
    // setting them immediately.
    dataStatus.postValue(DataStatus.NOT_EXIST);
    loadingStatus.postValue(LoadingStatus.NOT_LOADING);
    addSource(dbQuery, data -> handleSourceChanged(liveQuery, data));
  }

  private void handleSourceChanged(Call liveQuery, T data) {
    // A null emission posts no value, so observers keep the last data but see NOT_EXIST. Non-null
    // data is LOCAL while the remote query is stale and FRESH otherwise.
    if (data != null) {
      postValue(data);
      dataStatus.postValue(shouldCallLiveQuery(liveQuery) ? DataStatus.LOCAL : DataStatus.FRESH);
    } else {
      dataStatus.postValue(DataStatus.NOT_EXIST);
    }
  }

  public LiveData<DataStatus> getDataStatus() {
    return dataStatus;
  }

  public LiveData<LoadingStatus> getLoadingStatus() {
    return loadingStatus;
  }

  private static boolean shouldCallLiveQuery(Call<?> call) {
    if (call == null) {
      return false;
    }

    SocketRequest request = call.getRequest();
    long lastSuccessQueryTime = lastQueryTimeMap.get(request);
    Timber.tag(TAG).d("request: %s lastSuccessQueryTime: %s", EkoGson.get().toJson(request), lastSuccessQueryTime);
    Timber.tag(TAG).d("lastQueryTimeMap: %s size: %s", lastQueryTimeMap, lastQueryTimeMap.size());
    // Example: a last success 180000 ms ago gives 180000 > 300000, which is false, so the request
    // has not expired. An entry of 0 compares the whole current time against the limit and is
    // expired.
    boolean hasExpired = System.currentTimeMillis() - lastQueryTimeMap.get(request) > LIVE_QUERY_EXPIRY;
    return hasExpired;
  }

  private void callLiveQueryIfNeeded(SocketConnectionEvent event, Call<?> liveQuery) {
    SocketRequest request = liveQuery.getRequest();
    if (shouldCallLiveQuery(liveQuery)) {
      if (event.isConnected()) {
        // Read before subscribing, because doOnSubscribe overwrites the entry and the error
        // handler needs this earlier value to restore.
        long lastSuccessQueryTime = lastQueryTimeMap.get(request);
        Timber.tag(TAG).i("restart live query: %s", request);
        EkoSocket
          .call(liveQuery)
          .doOnSubscribe(
            disposable -> {
              // Stamping at subscribe time makes further connection events within the expiry skip
              // the call while this one is in flight.
              lastQueryTimeMap.put(request, System.currentTimeMillis());
              loadingStatus.postValue(LoadingStatus.LOADING);
            }
          )
          .doOnSuccess(
            responseJson -> {
              // Restamped on success so the five-minute window counts from the response rather
              // than the request.
              lastQueryTimeMap.put(request, System.currentTimeMillis());
              loadingStatus.postValue(LoadingStatus.LOADED);
            }
          )
          .doOnError(
            (throwable) -> {
              // restore the previous time so the query is retried on the next chance
              lastQueryTimeMap.put(request, lastSuccessQueryTime);
              loadingStatus.postValue(LoadingStatus.ERROR);
            }
          )
          .subscribe(
            responseJson -> {},
            throwable -> Timber.tag(TAG).e(throwable, "live query failed: %s", request)
          );
      } else {
        // The time is left unchanged here, so a later connected event still finds the request
        // expired and issues the call.
        Timber.tag(TAG).e("live query expired but was not connected to socket");
      }
    }
  }

  @Override
  public void onActive() {
    super.onActive();
    // Connection events are watched only while there are active observers, and only when a remote
    // query exists.
    if (liveQueryCall != null) {
      disposable.ι(
        EkoSocket
          .connectionEvent()
          .subscribeOn(Schedulers.ι())
          .subscribe(event -> callLiveQueryIfNeeded(event, liveQueryCall))
      );
    }
  }

  @Override
  public void onInactive() {
    super.onInactive();
    disposable.ɩ();
  }

  static <T> EkoLiveData<T> create(LiveData<T> dbQuery, T cache, Call liveQuery) {
    return new EkoLiveData<T>(dbQuery, cache, liveQuery);
  }

  /**
   * NOT_EXIST when the database source emits null, LOCAL when data exists but the remote query is
   * stale, and FRESH when it ran within the expiry.
   */
  public enum DataStatus {
    NOT_EXIST,
    LOCAL,
    FRESH,
    ERROR
  }

  /**
   * Follows the remote query: LOADING on subscribe, LOADED on success and ERROR on failure.
   */
  public enum LoadingStatus {
    NOT_LOADING,
    LOADING,
    LOADED,
    ERROR
  }
}
