/*
 * Copies the signed-in user's display name and metadata into the account cache when a user object
 * belonging to them is stored.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;

public class MyUserPersister {

    public static void persistMyUser(EkoUser user) {
        // Users other than the current one are ignored.
        if (user.getUserId().equals(EkoClient.getUserId())) {
            // Null display name and null metadata are cached as "", and metadata is stored as its
            // toString form.
            String displayName = user.getDisplayName() == null ? "" : user.getDisplayName();
            EkoAccountCache.setMyAccount(user.getUserId(), displayName);
            String metadata = user.getMetadata() == null ? "" : user.getMetadata().toString();
            EkoAccountCache.setMyMetadata(metadata);
        }
    }
}
