/*
 * Holds the three optional navigation arguments passed to the communities screen. It rebuilds them
 * from a Bundle with fromBundle and compares instances by value. Any key missing from the bundle
 * yields null for that field.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class CommunitiesFragmentArgs(
    val gameId: String?,
    val gameName: String?,
    val additionalView: String?
) : NavArgs {
    override fun toString(): String {
        return "CommunitiesFragmentArgs(" +
                "gameId=$gameId, " +
                "gameName=$gameName, " +
                "additionalView=$additionalView)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitiesFragmentArgs) return false
        if (this.gameId != other.gameId) return false
        if (this.gameName != other.gameName) return false
        if (this.additionalView != other.additionalView) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31; for example, with only gameId
        // set, the result is gameId.hashCode() * 961.
        var result: Int = this.gameId?.hashCode() ?: 0
        result = 31 * result + (this.gameName?.hashCode() ?: 0)
        result = 31 * result + (this.additionalView?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunitiesFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = CommunitiesFragmentArgs::class.java.classLoader
            val __gameId : String?
            if (bundle.containsKey("game_id")) {
                __gameId = bundle.getString("game_id")
            } else {
                __gameId = null
            }
            val __gameName : String?
            if (bundle.containsKey("gameName")) {
                __gameName = bundle.getString("gameName")
            } else {
                __gameName = null
            }
            val __additionalView : String?
            if (bundle.containsKey("additionalView")) {
                __additionalView = bundle.getString("additionalView")
            } else {
                __additionalView = null
            }
            return CommunitiesFragmentArgs(__gameId, __gameName, __additionalView)
        }
    }
}
