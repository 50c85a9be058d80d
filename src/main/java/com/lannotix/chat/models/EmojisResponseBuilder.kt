/*
 * Holds a status, a message and data fixed at construction, and turns them into a new
 * EmojisResponse on each build call.
 */
package com.lannotix.chat.models

class EmojisResponseBuilder(
    private val _status: String,
    private val _message: String,
    private val _data: EmojisData) {


    fun build(): EmojisResponse = EmojisResponse(_status, _message, _data)

    companion object {
        // Exposed as a static method so Java callers can use it directly.
        @JvmStatic
        fun builder(status: String,message: String, data: EmojisData) =
            EmojisResponseBuilder(status,message, data)
    }
}
