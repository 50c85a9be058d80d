// Stand-in for the chat service SDK (not served): what a group channel is created or updated with;
// an unset name, cover, data or type leaves the channel's own.
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GroupChannelParams {
    String name;
    String coverUrl;
    File coverImage;
    String data;
    String customType;
    boolean isPublic;
    boolean isSuper;
    boolean isDistinct;
    boolean isEphemeral;
    List<String> operatorUserIds;
    final List<String> userIds = new ArrayList<>();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public String getCustomType() { return customType; }

    public void setCustomType(String customType) { this.customType = customType; }

    public boolean isPublic() { return isPublic; }

    public void setPublic(boolean isPublic) { this.isPublic = isPublic; }

    public boolean isSuper() { return isSuper; }

    public void setSuper(boolean isSuper) { this.isSuper = isSuper; }

    public boolean isDistinct() { return isDistinct; }

    public void setDistinct(boolean isDistinct) { this.isDistinct = isDistinct; }

    public boolean isEphemeral() { return isEphemeral; }

    public void setEphemeral(boolean isEphemeral) { this.isEphemeral = isEphemeral; }

    public List<String> getOperatorUserIds() { return operatorUserIds; }

    public void setOperatorUserIds(List<String> operatorUserIds) { this.operatorUserIds = operatorUserIds; }

    public void addUserIds(List<String> userIds) {
        for (String userId : userIds) if (userId != null && !this.userIds.contains(userId)) this.userIds.add(userId);
    }

    public void setCoverImage(File coverImage) { this.coverImage = coverImage; }

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
}
