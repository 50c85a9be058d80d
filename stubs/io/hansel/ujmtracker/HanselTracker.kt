// Stand-in for the Netcore Smartech / Hansel SDK (served by no registry here): only the members that the app calls.
// Logged events go to the registered listeners.
package io.hansel.ujmtracker

fun interface TrackerListener {
    fun onEvent(eventName: String, vendor: String?, eventProperties: HashMap<String, Any>?)
}

object HanselTracker {
    private val listeners = mutableListOf<TrackerListener>()

    @JvmStatic fun registerListener(listener: TrackerListener) {
        listeners += listener
    }

    @JvmStatic fun logEvent(eventName: String, vendor: String, properties: HashMap<String, Any>) {
        listeners.forEach { it.onEvent(eventName, vendor, properties) }
    }
}
