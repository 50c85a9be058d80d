/*
 * Channel operations for the current user: server requests sent over the socket, and reads served
 * from the user database's channel and membership tables. Write methods validate ids first, then
 * build an immutable request and return a Completable that drops the response value, so callers
 * see only success or failure. Reads return Room-backed LiveData or Flowable, and getChannel also
 * pairs the local row with a get request through createResource. Query building is delegated to
 * EkoChannelQueryBuilder, and the deprecated collection methods route through its standard-type
 * builder.
 */
package com.syvavia.ekosdk;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelAndMemberSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelSingleConverter;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetDisplayNameRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetMetadataRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetTagsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableCreateChannelRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableCreateConversationRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableGetChannelRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableJoinChannelRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableLeaveChannelRequest;
import com.syvavia.ekosdk.internal.api.socket.request.LeaveChannelRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;
import com.syvavia.ekosdk.membership.EkoChannelParticipation;
import com.syvavia.ekosdk.moderation.EkoChannelModeration;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.io.IOException;

import timber.log.Timber;

public class EkoChannelRepository extends EkoObjectRepository {
    /**
     * Fully qualified class name, used as the Timber tag for failed leave requests.
     */
    private static final String TAG = EkoChannelRepository.class.getName();

    private final EkoChannelDao channelDao;
    private final EkoChannelMembershipDao membershipDao;

    /**
     * Package-private, so instances are created from within this package; both DAOs come from the
     * same user database.
     */
    EkoChannelRepository() {
        channelDao = UserDatabase.get().channelDao();
        membershipDao = UserDatabase.get().channelMembershipDao();
    }

    /**
     * All three arguments are checked before the request is built. The request carries the
     * creation type's JSON value and the option's display name and tags, and ignoreElement
     * discards the converter's result.
     */
    public Completable createChannel(String channelId, EkoChannel.CreationType creationType, EkoChannel.CreateOption option) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        EkoPreconditions.checkValidParameter(creationType, "creationType");
        EkoPreconditions.checkValidParameter(option, "option");
        return EkoSocket.call(Call.create(ImmutableCreateChannelRequest.builder()
                .channelId(channelId)
                .type(creationType.json)
                .displayName(option.getDisplayName())
                .tags(option.getTags())
                .build(), new ChannelAndMemberSingleConverter()
        ))
                .ignoreElement();
    }

    public Completable createConversation(String userId) {
        EkoPreconditions.checkValidId(userId, "userId");
        return EkoSocket.call(Call.create(ImmutableCreateConversationRequest.builder()
                .userId(userId)
                .build(), new ChannelAndMemberSingleConverter()
        ))
                .ignoreElement();
    }

    /**
     * The join request always names the STANDARD type's JSON value, whatever the channel's actual
     * type.
     */
    public Completable joinChannel(String channelId) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        return EkoSocket.call(Call.create(ImmutableJoinChannelRequest.builder()
                .channelId(channelId)
                .type(EkoChannel.Type.STANDARD.json)
                .build(), new ChannelAndMemberSingleConverter()
        ))
                .ignoreElement();
    }

    @Deprecated
    public EkoLiveData<EkoChannel> getOrCreateById(String channelId, EkoChannel.Type channelType) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        EkoPreconditions.checkValidParameter(channelType, "channelType");

        EkoSocket.call(Call.create(ImmutableJoinChannelRequest.builder()
                .channelId(channelId)
                .type(EkoChannel.Type.STANDARD.json)
                .build(), new ChannelAndMemberSingleConverter()
        ));
        return getChannel(channelId);
    }

    public EkoChannelQueryBuilder getChannelCollection(){
        return new EkoChannelQueryBuilder();
    }

    @Deprecated
    public LiveData<PagedList<EkoChannel>> getChannelCollection(EkoChannelFilter filter) {
        return getChannelCollectionByTags(filter, new EkoTags(), new EkoTags());
    }

    @Deprecated
    public LiveData<PagedList<EkoChannel>> getChannelCollectionByTags(EkoChannelFilter filter,
                                                                      EkoTags includingTags) {
        return getChannelCollectionByTags(filter, includingTags, new EkoTags());
    }

    @Deprecated
    public LiveData<PagedList<EkoChannel>> getChannelCollectionByTags(EkoChannelFilter filter,
                                                                      EkoTags includingTags,  EkoTags excludingTags) {
        return getChannelCollection().standardType().filter(filter)
                .includingTags(includingTags)
                .excludingTags(excludingTags)
                .build()
                .query();
    }

    public EkoLiveData<EkoChannel> getChannel(String channelId) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        // Passes createResource the DAO's LiveData for this id, upcast to EkoChannel, together
        // with EkoChannel.PROXY and a get request that lists just this one id.
        return createResource(Transformations.map(channelDao.getById(channelId), EkoChannelRepository::channelFromExtra),
                EkoChannel.PROXY,
                Call.create(ImmutableGetChannelRequest.builder().addChannelIds(channelId).build(), new ChannelQueryConverter())
        );
    }

    public Completable leaveChannel(String channelId) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        final LeaveChannelRequest request = ImmutableLeaveChannelRequest.builder().channelId(channelId).build();
        // The converter runs on the server reply. On success it sets the current user's local
        // membership for this channel to NONE's API key before completing, so the membership table
        // changes only after the server confirms.
        return EkoSocket.call(Call.create(request, (SocketResponse response) -> {
            if (response.isSuccess()) {
                membershipDao.updateMembership(channelId, EkoClient.getUserId(), EkoMembership.NONE.getApiKey());
                return Boolean.TRUE;
            } else {
                // On failure the request and response are formatted into the exception and logged.
                // The exception is then wrapped in IOException, so the returned Completable ends
                // with an error.
                EkoSocketException exception = EkoSocketException.create(String.format("error: request %s response: %s", request, response), response);
                Timber.tag(TAG).e(exception);
                throw new IOException(exception);
            }
        }))
                .ignoreElement();
    }

    /**
     * Read straight from the channel DAO; no request is sent.
     */
    public Flowable<Integer> getTotalUnreadCount() {
        return channelDao.getTotalUnreadCount();
    }

    /**
     * Unlike setMetadata and setTags, displayName goes through checkValidParameter instead of
     * being defaulted. The request is sent through rpc rather than a Call with a converter.
     */
    public Completable setDisplayName(String channelId, String displayName){
        EkoPreconditions.checkValidId(channelId, "channelId");
        EkoPreconditions.checkValidParameter(displayName, "displayName");
        return EkoSocket.rpc(ImmutableChannelSetDisplayNameRequest.builder()
                .channelId(channelId)
                .displayName(displayName)
                .build())
                .ignoreElement();
    }

    public Completable setMetadata(String channelId, JsonObject metadata){
        EkoPreconditions.checkValidId(channelId, "channelId");
        // Null metadata is replaced by an empty JsonObject rather than rejected, so the request
        // always carries an object.
        if(metadata == null){
            metadata = new JsonObject();
        }
        return EkoSocket.rpc(ImmutableChannelSetMetadataRequest.builder()
                .channelId(channelId)
                .metadata(metadata)
                .build())
                .ignoreElement();
    }

    public Completable setTags(String channelId, EkoTags tags){
        EkoPreconditions.checkValidId(channelId, "channelId");
        // Null tags become an empty EkoTags. Unlike the other setters, this one goes through a
        // Call with ChannelSingleConverter.
        if(tags == null){
            tags = new EkoTags();
        }
        return EkoSocket.call(Call.create(ImmutableChannelSetTagsRequest.builder()
                .channelId(channelId)
                .tags(tags)
                .build(), new ChannelSingleConverter()))
                .ignoreElement();
    }

    /**
     * Each of these three methods returns a new wrapper object for the validated id without
     * sending anything.
     */
    public EkoChannelParticipation membership(String channelId){
        EkoPreconditions.checkValidId(channelId, "channelId");
        return new EkoChannelParticipation(channelId);
    }

    public EkoChannelModeration moderate(String channelId){
        EkoPreconditions.checkValidId(channelId, "channelId");
        return new EkoChannelModeration(channelId);
    }

    public EkoChannelNotification notification(String channelId){
        EkoPreconditions.checkValidId(channelId, "channelId");
        return new EkoChannelNotification(channelId);
    }

    /**
     * Identity function: the joined row type is an EkoChannel, so this only changes the static
     * type for Transformations.map.
     */
    private static EkoChannel channelFromExtra(EkoChannelWithMembershipAndExtra extra) {
        return extra;
    }

}
