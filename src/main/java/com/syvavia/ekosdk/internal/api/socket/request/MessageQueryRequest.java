/*
 * Describes a message.query socket call for one channel: tag lists to include and exclude, a
 * parent id with a boolean filterByParentId, and paging options. Only options and parentId are
 * marked @Nullable. The channel id, both lists and the boolean carry no such mark.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageQueryRequest implements SocketRequest {

  @SerializedName("channelId")
  abstract String getChannelId();

  @SerializedName("excludeTags")
  abstract List<String> getExcludeTags();

  @SerializedName("filterByParentId")
  abstract boolean getFilterByParentId();

  @SerializedName("options")
  @Nullable
  abstract Options getOptions();

  @SerializedName("parentId")
  @Nullable
  abstract String getParentId();

  @SerializedName("tags")
  abstract List<String> getTags();

  @Override
  public String method() {
    return "message.query";
  }

  @Value.Immutable
  public interface Options {
    @Nullable
    @SerializedName("after")
    Integer getAfter();

    @Nullable
    @SerializedName("before")
    Integer getBefore();

    @Nullable
    @SerializedName("first")
    Integer getFirst();

    @Nullable
    @SerializedName("last")
    Integer getLast();

    @Nullable
    @SerializedName("token")
    String getToken();
  }
}
