// Stand-in for the Netcore Smartech / Hansel SDK (served by no registry here): only the members that the app calls.
// The user and its attributes are kept in memory.
package io.hansel.hanselsdk

fun interface HanselDeepLinkListener {
    fun onLaunchUrl(url: String)
}

class HanselUser {
    var userId: String? = null
    val attributes = LinkedHashMap<String, Any?>()

    fun putAttribute(key: String, value: String?) {
        attributes[key] = value
    }

    fun clear() {
        userId = null
        attributes.clear()
    }
}

object Hansel {
    @JvmStatic var debugLogs = false
        private set
    @JvmStatic var deepLinkListener: HanselDeepLinkListener? = null
        private set
    private val user = HanselUser()

    @JvmStatic fun enableDebugLogs() {
        debugLogs = true
    }

    @JvmStatic fun registerHanselDeeplinkListener(listener: HanselDeepLinkListener?) {
        deepLinkListener = listener
    }

    @JvmStatic fun getUser(): HanselUser = user

    /** The index each view was given, kept only while the view lives. */
    val customIndexes = java.util.WeakHashMap<android.view.View, String>()

    @JvmStatic fun setCustomHanselIndex(view: android.view.View, index: String) {
        customIndexes[view] = index
    }
}
