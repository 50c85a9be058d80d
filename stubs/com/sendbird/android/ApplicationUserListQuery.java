// Stand-in for the chat service SDK (not served): pages through the users the local chat service knows.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class ApplicationUserListQuery extends UserListQuery {
    private int limit = 20;
    private int offset;
    private String nicknameStartsWith;

    public void setLimit(int limit) { this.limit = limit; }

    public void setNicknameStartsWithFilter(String nickname) { this.nicknameStartsWith = nickname; }

    /**
     * Users come from the list held in memory on this device, and the nickname filter runs here,
     * where the Sendbird SDK queries its server.
     */
    public synchronized void next(UserListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        List<User> all = new ArrayList<>();
        for (User user : SendBird.users()) {
            if (nicknameStartsWith == null || (user.nickname != null && user.nickname.startsWith(nicknameStartsWith))) all.add(user);
        }
        List<User> page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        offset += page.size();
        handler.onResult(page, null);
    }
}
