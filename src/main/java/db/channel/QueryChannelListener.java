package db.channel;

import app.cash.sqldelight.Query;

import kotlinx.coroutines.channels.Channel;

// Query listener that holds the channel to be notified of result changes.
public final class QueryChannelListener implements Query.Listener {
    public final Channel channel;

    /**
     * Stores the given channel as is; null is not checked here.
     */
    public QueryChannelListener(Channel channel) {
        this.channel = channel;
    }
}
