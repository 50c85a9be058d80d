/*
 * Shared base for repositories that turn a paged DataSource.Factory into a live collection, either
 * as LiveData through LivePagedListBuilder or as a Flowable through RxPagedListBuilder. Both paths
 * use the same config: getPageSize() items per page, with placeholders on. The boundary-callback
 * variants also attach a PagedList.BoundaryCallback and a start key, which defaults to 0;
 * EkoMessageRepository passes its own callback and key. createResource wraps single-object
 * LiveData with a proxy and an optional Call into an EkoLiveData.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.syvavia.ekosdk.internal.api.socket.call.Call;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

abstract class EkoObjectRepository {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private <T> LivePagedListBuilder<Integer, T> createLiveDataCollectionBuilder(
            DataSource.Factory<Integer, T> factory, int pageSize) {

        // With placeholders on, a PagedList reports the full item count and returns null for rows
        // not loaded yet, so consumers must handle null items. With the default page size of 10,
        // the library's first load asks for 30 items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setEnablePlaceholders(true)
                .build();

        LivePagedListBuilder<Integer, T> builder = new LivePagedListBuilder<>(factory, config);

        return builder;
    }

    <T> LiveData<PagedList<T>> createLiveDataCollection(
            @NonNull DataSource.Factory<Integer, T> factory) {
        LivePagedListBuilder builder;

        builder = createLiveDataCollectionBuilder(factory, getPageSize());

        return builder.build();
    }

    <T> LiveData<PagedList<T>> createLiveDataCollectionWithBoundaryCallback(
            DataSource.Factory<Integer, T> factory, PagedList.BoundaryCallback<T> callback) {
        return createLiveDataCollectionWithBoundaryCallback(factory, callback, 0);
    }

    <T> LiveData<PagedList<T>> createLiveDataCollectionWithBoundaryCallback(
            DataSource.Factory<Integer, T> factory, PagedList.BoundaryCallback<T> callback,
            int initialLoadKey) {

        LivePagedListBuilder<Integer, T> builder;

        builder = createLiveDataCollectionBuilder(factory, getPageSize());
        builder.setBoundaryCallback(callback);
        builder.setInitialLoadKey(initialLoadKey);

        return builder.build();
    }

    private <T> RxPagedListBuilder<Integer, T> createRxCollectionBuilder(
            DataSource.Factory<Integer, T> factory, int pageSize) {

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setEnablePlaceholders(true)
                .build();

        RxPagedListBuilder<Integer, T> builder = new RxPagedListBuilder<>(factory, config);

        return builder;
    }

    <T> Flowable<PagedList<T>> createRxCollection(
            @NonNull DataSource.Factory<Integer, T> factory) {
        RxPagedListBuilder builder;

        builder = createRxCollectionBuilder(factory, getPageSize());

        // BUFFER keeps every PagedList emitted while the subscriber is slow, instead of dropping
        // any.
        return builder.buildFlowable(BackpressureStrategy.BUFFER);
    }

    <T> Flowable<PagedList<T>> createRxCollectionWithBoundaryCallback(
            DataSource.Factory<Integer, T> factory, PagedList.BoundaryCallback<T> callback) {
        return createRxCollectionWithBoundaryCallback(factory, callback, 0);
    }

    <T> Flowable<PagedList<T>> createRxCollectionWithBoundaryCallback(
            DataSource.Factory<Integer, T> factory, PagedList.BoundaryCallback<T> callback,
            int initialLoadKey) {

        RxPagedListBuilder<Integer, T> builder;

        builder = createRxCollectionBuilder(factory, getPageSize());
        builder.setBoundaryCallback(callback);
        // For positional sources, the key is the row position loading starts from; 0 begins at the
        // first row.
        builder.setInitialLoadKey(initialLoadKey);

        return builder.buildFlowable(BackpressureStrategy.BUFFER);
    }

    <T> EkoLiveData<T> createResource(LiveData<T> data, T proxy) {
        return createResource(data, proxy, null);
    }

    <T> EkoLiveData<T> createResource(LiveData<T> data, T proxy, Call call) {
        return EkoLiveData.create(data, proxy, call);
    }

    /**
     * Every builder reads this value on each call, so an override in a subclass changes the page
     * size of all its collections. PagedList.Config rejects values below 1.
     */
    int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }
}
