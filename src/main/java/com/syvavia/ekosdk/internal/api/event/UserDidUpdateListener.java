/*
 * When a user update event concerns the current user, a user get request for that id is sent over
 * the socket with a UserQueryConverter. Updates about other users are parsed and then ignored.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserGetRequest;
import com.syvavia.ekosdk.internal.util.EkoGson;

import java.util.Collections;

public class UserDidUpdateListener extends SocketEventListener {
    @Override
    public String getEvent() {
        return "user.didUpdate";
    }

    @Override
    protected void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        EkoUser user = EkoGson.get().fromJson(args[0].toString(), EkoUser.class);

        // The event's user id must be non-null, since equals is called on it; a null current user
        // id simply fails the comparison.
        if (user.getUserId().equals(EkoClient.getUserId())) {
            ImmutableUserGetRequest request = ImmutableUserGetRequest.builder()
                    .userIds(Collections.singletonList(EkoClient.getUserId()))
                    .build();
            Call call = Call.create(request, new UserQueryConverter());
            EkoSocket.call(call);
        }
    }
}
