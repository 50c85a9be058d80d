// Stand-in for the calls SDK's handler types (the tree's partial copy lacks them): the callbacks that
// com.sendbird.calls.SendBirdCall and the app hand in.
package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.Room
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User

fun interface AuthenticateHandler {
    fun onResult(user: User?, e: SendBirdException?)
}

fun interface CompletionHandler {
    fun onResult(e: SendBirdException?)
}

fun interface CustomItemsHandler {
    fun onResult(customItems: Map<String, String>?, affectedKeys: List<String>?, e: SendBirdException?)
}

fun interface DialHandler {
    fun onResult(call: DirectCall?, e: SendBirdException?)
}

fun interface RoomHandler {
    fun onResult(room: Room?, e: SendBirdException?)
}

interface RecordingListener

abstract class SendBirdCallListener {
    abstract fun onRinging(call: DirectCall)
}

abstract class DirectCallListener {
    open fun onConnected(call: DirectCall) {}
    open fun onEnded(call: DirectCall) {}
}
