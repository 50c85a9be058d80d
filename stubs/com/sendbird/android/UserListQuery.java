// Stand-in for the chat service SDK (not served): the base of the local chat service's user list queries.
package com.sendbird.android;

import java.util.List;

public abstract class UserListQuery {
    public interface UserListQueryResultHandler {
        void onResult(List<User> users, SendBirdException e);
    }
}
