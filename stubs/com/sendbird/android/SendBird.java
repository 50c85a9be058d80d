// Stand-in for the chat service SDK (not served): the local chat service. It keeps users, group
// channels and messages in memory on this device; connecting makes a user current, and nothing
// reaches a server.
package com.sendbird.android;

import android.content.Context;
import com.sendbird.android.handlers.InitResultHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendBird {
    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    /** Told of what other users do in a channel. */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
    }

    private static String appId;
    private static User currentUser;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();

    private SendBird() {}

    /**
     * Context and useCaching are ignored: nothing is cached locally, unlike in the SDK, where
     * useCaching turns on its local cache.
     */
    public static synchronized boolean init(String appId, Context context, boolean useCaching, InitResultHandler handler) {
        if (appId == null || appId.isEmpty()) {
            handler.onInitFailed(new SendBirdException("App ID must not be empty.", 800100));
            return false;
        }
        SendBird.appId = appId;
        handler.onInitSucceed();
        return true;
    }

    /**
     * The level is ignored, so this stub logs nothing, while the SDK sets its log level here.
     */
    public static void setLoggerLevel(int level) {}

    /**
     * This stub makes the user current at once, with no server session, and calls the handler
     * before it returns.
     */
    public static void connect(String userId, ConnectHandler handler) {
        User user = null;
        SendBirdException e = null;
        synchronized (SendBird.class) {
            if (appId == null) e = new SendBirdException("SendBird instance hasn't been initialized.", 800100);
            else if (userId == null || userId.isEmpty()) e = new SendBirdException("Invalid user id.", 400111);
            else currentUser = user = user(userId);
        }
        handler.onConnected(user, e);
    }

    public static void disconnect(DisconnectHandler handler) {
        synchronized (SendBird.class) {
            currentUser = null;
        }
        handler.onDisconnected();
    }

    /**
     * This stub never reports CONNECTING, because connect finishes before it returns, while the
     * SDK does report CONNECTING during a connection attempt.
     */
    public static synchronized ConnectionState getConnectionState() {
        return currentUser == null ? ConnectionState.CLOSED : ConnectionState.OPEN;
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static synchronized void addChannelHandler(String id, ChannelHandler handler) {
        channelHandlers.put(id, handler);
    }

    public static synchronized void removeChannelHandler(String id) {
        channelHandlers.remove(id);
    }

    /** A push of a message to this device: the local service delivers every message at once, so nothing is left to mark. */
    public static void markAsDelivered(Map<String, String> data) {}

    public static ApplicationUserListQuery createApplicationUserListQuery() {
        return new ApplicationUserListQuery();
    }

    static synchronized User user(String userId) {
        User user = users.get(userId);
        if (user == null) users.put(userId, user = new User(userId, userId, null));
        return user;
    }

    static synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    static List<GroupChannel> channels() {
        synchronized (GroupChannel.channels) {
            return new ArrayList<>(GroupChannel.channels.values());
        }
    }

    static synchronized SendBirdException checkConnected() {
        return currentUser == null ? new SendBirdException("Connection must be made before you send a request.", 800101) : null;
    }
}
