/*
 * Runs a deferred call selected by an integer kind; only kind 13 is handled and every other kind
 * does nothing.
 */
package app.tasks

import com.lannotix.mobile.MainActivity2

class DeferredAction : Runnable {
    val kind: Int
    val target: Any
    val argument: Any

    constructor(kind: Int, target: Any,argument: Any) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }
    override fun run() {
        when(this.kind){
            // Throws ClassCastException unless target is a MainActivity2 and argument a String.
            13 -> {
                (this.target as MainActivity2).launchPWAWebFragment(
                    this.argument as kotlin.String,
                    false,
                    false,
                    true,
                    false,
                    false
                )
            }
        }
    }
}
