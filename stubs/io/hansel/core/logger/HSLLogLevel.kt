// Stand-in for the Netcore Smartech / Hansel SDK (served by no registry here): only the members that the app calls.
package io.hansel.core.logger

enum class HSLLogLevel {
    all, mid, debug;

    var isEnabled: Boolean = false
}
