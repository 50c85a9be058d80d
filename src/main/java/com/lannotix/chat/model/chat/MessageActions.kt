/*
 * Holds five on/off flags for message actions, all off unless passed in, and gives the class value
 * semantics by hand: equals and hashCode cover every flag in the same order, toString prints them,
 * and hasNoActions tells whether none is set.
 */
package com.lannotix.chat.model.chat

class MessageActions(
    var replyEnabled: Boolean = false,
    var reportEnabled: Boolean = false,
    var copyEnabled: Boolean = false,
    var shareEnabled: Boolean = false,
    var deleteEnabled: Boolean = false

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageActions) return false

        if (replyEnabled != other.replyEnabled) return false
        if (reportEnabled != other.reportEnabled) return false
        if (copyEnabled != other.copyEnabled) return false
        if(shareEnabled !=other.shareEnabled) return false
        if (deleteEnabled != other.deleteEnabled) return false

        return true

    }


    /**
     * True only when all five flags are false, as in a default-constructed instance.
     */
    fun hasNoActions(): Boolean {

        return !replyEnabled && !reportEnabled && !copyEnabled && !shareEnabled && !deleteEnabled

    }


    /**
     * Folds the flag hashes with the multiply-by-31 step in equals' order; because the flags are
     * var, changing one after the instance is stored as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = replyEnabled.hashCode()

        result = 31 * result + reportEnabled.hashCode()
        result = 31 * result + copyEnabled.hashCode()
        result = 31 * result + shareEnabled.hashCode()
      result = 31 * result + deleteEnabled.hashCode()
        return result
    }


    override fun toString(): String = buildString {

        append("MessageActions(")
        append("replyEnabled=")
        append(replyEnabled)
        append(", ")
        append("reportEnabled=")
        append(reportEnabled)
        append(", ")
        append("copyEnabled=")
        append(copyEnabled)
        append(", ")
        append("shareEnabled=")
        append(shareEnabled)
        append(", ")
        append("deleteEnabled=")
        append(deleteEnabled)
        append(")")


    }
}
