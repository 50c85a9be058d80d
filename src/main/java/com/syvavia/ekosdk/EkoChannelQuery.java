/*
 * Builds a paged, live channel list from the local database for a fixed set of channel types, a
 * membership filter, and included and excluded tags. query() validates the four stored parameters
 * and turns the types into their JSON strings. It then picks one of four DAO data sources,
 * depending on whether any tags are included and any memberships are requested. A boundary
 * callback built from the same parameters both maps the source and is handed to the repository.
 * Its PublishSubject is shared with hotfix, so the resulting LiveData subscribes upstream only
 * once that subject emits.
 */
package com.syvavia.ekosdk;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;
import com.google.common.collect.FluentIterable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableDelaySubscriptionOther;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Set;

/**
 * Subclasses pass the parameters through the package-private constructor, and nothing here changes
 * them afterwards.
 */
public abstract class EkoChannelQuery {
    private final Set<EkoChannel.Type> types;
    private final EkoChannelFilter filter;
    private final EkoTags includingTags;
    private final EkoTags excludingTags;

    EkoChannelQuery(Set<EkoChannel.Type> types, EkoChannelFilter filter, EkoTags includingTags, EkoTags excludingTags) {
        this.types = types;
        this.filter = filter;
        this.includingTags = includingTags;
        this.excludingTags = excludingTags;
    }

    /**
     * Each call creates a new repository, data source factory and subject, so two calls return
     * independent LiveData objects.
     */
    public LiveData<PagedList<EkoChannel>> query() {
        return getChannelCollection(types, filter, includingTags, excludingTags);
    }

    private LiveData<PagedList<EkoChannel>> getChannelCollection(Set<EkoChannel.Type> types, EkoChannelFilter filter, EkoTags includingTags, EkoTags excludingTags) {
        EkoPreconditions.checkValidParameter(types, "types");
        EkoPreconditions.checkValidParameter(filter, "filter");
        EkoPreconditions.checkValidParameter(includingTags, "includingTags");
        EkoPreconditions.checkValidParameter(excludingTags, "excludingTags");
        final EkoChannelRepository ekoChannelRepository = EkoClient.newChannelRepository();
        final EkoChannelDao ekoChannelDao = UserDatabase.get().channelDao();
        // An empty type set means every channel type: an empty set queries all types from
        // getAllChannelTypes, while a set holding only STANDARD yields just STANDARD's JSON
        // string.
        Iterable<EkoChannel.Type> queryTypes = types.isEmpty() ? EkoChannel.Type.getAllChannelTypes() : types;
        String[] queryTypeJsons = FluentIterable.from(queryTypes)
                .transform(type -> type.json)
                .toArray(String.class);
        DataSource.Factory factory;
        List<String> memberships = filter.getMemberships();
        // Excluded tags go to every variant, while includingTags and memberships only choose the
        // method. For example, no included tags but two memberships selects
        // getAllByMembershipsOrderByLastActivity with both membership strings.
        if (includingTags.isEmpty()) {
            if (memberships.isEmpty()) {
                factory = ekoChannelDao.getAllOrderByLastActivity(queryTypeJsons, excludingTags.toArray(new String[0]));
            } else {
                factory = ekoChannelDao.getAllByMembershipsOrderByLastActivity(queryTypeJsons, excludingTags.toArray(new String[0]), memberships.toArray(new String[0]));
            }
        } else {
            if (memberships.isEmpty()) {
                factory = ekoChannelDao.getAllByTagsOrderByLastActivity(queryTypeJsons, includingTags.toArray(new String[0]), excludingTags.toArray(new String[0]));
            } else {
                factory = ekoChannelDao.getAllByMembershipsAndTagsOrderByLastActivity(queryTypeJsons, includingTags.toArray(new String[0]), excludingTags.toArray(new String[0]), memberships.toArray(new String[0]));
            }
        }
        // The subject is shared: the boundary callback receives it, and hotfix holds back the
        // upstream subscription until it emits.
        final PublishSubject<Boolean> subscriptionIndicator = PublishSubject.create();
        final EkoChannelBoundaryCallback boundaryCallback = new EkoChannelBoundaryCallback(queryTypeJsons, filter, includingTags, excludingTags, ekoChannelRepository.getPageSize(), subscriptionIndicator);
        return hotfix(ekoChannelRepository.createRxCollectionWithBoundaryCallback(factory.map(boundaryCallback), boundaryCallback), subscriptionIndicator);
    }

    /*
        Delays the subscription to the PagedList flowable until the subscription indicator
        emits a signal
     */
    @Deprecated
    private LiveData<PagedList<EkoChannel>> hotfix(Flowable<PagedList<EkoChannel>> flowable, Subject<Boolean> subscriptionIndicator) {
        // BUFFER keeps indicator signals that arrive before the delayed subscriber requests them.
        final Flowable<Boolean> subscriptionFlowable = subscriptionIndicator.toFlowable(BackpressureStrategy.BUFFER);
        ObjectHelper.requireNonNull(subscriptionFlowable, "subscriptionIndicator is null");
        return LiveDataReactiveStreams.fromPublisher(RxJavaPlugins.onAssembly(new FlowableDelaySubscriptionOther<>(flowable, subscriptionFlowable)));
    }
}
