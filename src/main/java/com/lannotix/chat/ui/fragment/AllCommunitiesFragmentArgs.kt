/*
 * Carries the three navigation arguments for the all-communities screen and rebuilds them from a
 * Bundle. fromBundle reads each key with its own default, casts every stored parcelable to
 * CommunityChannels, and passes the values to the constructor. equals, hashCode and toString then
 * work on those three fields only.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lannotix.sso.account.models.CommunityChannels
import java.util.Arrays

class AllCommunitiesFragmentArgs(
    val communities: Array<com.lannotix.sso.account.models.CommunityChannels>?,
    val userId: String?,
    val isPublic: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllCommunitiesFragmentArgs) return false
        // Arrays are compared by reference here
        if (this.communities != other.communities) return false
        if (this.userId != other.userId) return false
        if (this.isPublic != other.isPublic) return false
        return true
    }

    /**
     * Folds the fields as 31 * previous + field hash. Arrays.hashCode hashes the array by content
     * and gives 0 for null, and a null userId also counts as 0. Example: communities null, userId
     * null and isPublic true give 31*(31*0+0)+1231 = 1231.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + Arrays.hashCode(this.communities)
        __result = 31 * __result + (this.userId?.hashCode() ?: 0)
        __result = 31 * __result + this.isPublic.hashCode()
        return __result
    }

    override fun toString(): String = buildString {
        append("AllCommunitiesFragmentArgs(")
        append("communities=")
        append(Arrays.toString(this@AllCommunitiesFragmentArgs.communities))
        append(", ")
        append("userId=")
        append(this@AllCommunitiesFragmentArgs.userId)
        append(", ")
        append("isPublic=")
        append(this@AllCommunitiesFragmentArgs.isPublic)
        append(")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllCommunitiesFragmentArgs {
            // Sets the class loader before any read so that the parcelables stored under
            // communities can be unmarshalled into CommunityChannels.
            bundle.classLoader = AllCommunitiesFragmentArgs::class.java.classLoader
            val __communities : Array<com.lannotix.sso.account.models.CommunityChannels>?
            if (bundle.containsKey("communities")) {
                val __array = bundle.getParcelableArray("communities")
                if (__array != null) {
                    // Copies into a typed array element by element. An element that is not a
                    // CommunityChannels throws ClassCastException here.
                    __communities = Array<com.lannotix.sso.account.models.CommunityChannels>(__array.size) {
                        __array[it] as com.lannotix.sso.account.models.CommunityChannels
                    }
                } else {
                    __communities = null
                }
            } else {
                __communities = null
            }
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
            } else {
                __userId = ""
            }
            @Suppress("NAME_SHADOWING")
            val __isPublic : Boolean
            // An absent isPublic key falls back to false rather than failing.
            if (bundle.containsKey("isPublic")) {
                __isPublic = bundle.getBoolean("isPublic")
            } else {
                __isPublic = false
            }
            return AllCommunitiesFragmentArgs(__communities, __userId, __isPublic)
        }
    }
}
