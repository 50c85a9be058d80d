/*
 * Drives one direct call through a state machine in which every event is forwarded to the current
 * DirectCallState object, and that object may call changeState or start and stop timers. App and
 * peer-connection events are queued on one single-thread executor and then run under this
 * manager's lock through doStateAction. handleReceivedCommand runs on its caller's thread but
 * takes the same lock, so state handlers do not interleave. Acks and most pushes go to the state,
 * while offers and answers with SDP and ICE candidate changes go straight to the DirectCallImpl.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CandidatePushCommand
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesPushCommand
import com.sendbird.calls.internal.command.directcall.SignalingPushCommand
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.uncompress
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class DirectCallStateManager(
    val directCall: DirectCallImpl,
    currentState: DirectCallState
) {

    /**
     * Queued events run in submission order on one thread, so a later accept or end cannot
     * overtake an earlier event.
     */
    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Only changeState replaces this, so readers always see the state whose onCreate has already
     * started.
     */
    var currentState: DirectCallState = currentState
        private set

    private var stateTimer: Timer? = null

    private var connectionTimer: Timer? = null

    /**
     * Each java.util.Timer owns a background thread; the start methods cancel these and create
     * fresh ones.
     */
    init {
        stateTimer = Timer()
        connectionTimer = Timer()
    }

    /**
     * Locks on the manager instance, which serialises executor-thread actions with
     * handleReceivedCommand's calling thread.
     */
    @Synchronized
    private fun doStateAction(task: Runnable) = task.run()
    /**
     * Once the executor is shut down, events are dropped silently instead of raising a rejection
     * error.
     */
    private fun runOnSingleThreadExecutor(run: Runnable) {
        if (!singleThreadExecutor.isShutdown) {
            singleThreadExecutor.execute(run)
        }
    }

    private fun tag(): String =
        if (directCall.amICallee) {
            "[DirectCallStateManager][Callee]"
        } else {
            "[DirectCallStateManager][Caller]"
        }

    /**
     * AcceptRequest in handleReceivedCommand reaches the same currentState.accept, but
     * synchronously instead of queued.
     */
    fun accept() = runOnSingleThreadExecutor { doStateAction { currentState.accept(this) } }

    /**
     * Not locked itself; it relies on being called from state handlers already inside
     * doStateAction.
     */
    fun changeState(nextState: DirectCallState) {
        Logger.v("${tag()} changeState(). ${currentState.stateName} => ${nextState.stateName}")
        // A transition to a state with the same stateName is a no-op, so onDestroy and onCreate
        // never run twice for one state.
        if (currentState.stateName == nextState.stateName) return
        // The old state is torn down before the swap, and the new state's onCreate runs after
        // currentState already points at it.
        currentState.onDestroy(this)
        currentState = nextState
        nextState.onCreate(this)
    }

    fun end() = runOnSingleThreadExecutor { doStateAction { currentState.end(this) } }
    fun handleReceivedCommand(command: Command) = handleReceivedCommand(command, null)
    /**
     * Runs directly on the caller's thread without the executor or the lock.
     */
    fun onCreate() = currentState.onCreate(this)
    fun onPeerConnectionClosed() =
        runOnSingleThreadExecutor { doStateAction { currentState.onPeerConnectionClosed(this) } }

    fun onPeerConnectionConnected() =
        runOnSingleThreadExecutor { doStateAction { currentState.onPeerConnectionConnected(this) } }

    fun onPeerConnectionReconnecting() =
        runOnSingleThreadExecutor { doStateAction { currentState.onPeerConnectionReconnecting(this) } }

    fun startConnectionTimer() {
        // The option is in seconds, so a setting of 60 gives a 60000 ms delay.
        val timeout = SendBirdCall.Options.callConnectionTimeoutSec * 1000L
        Logger.v("${tag()}[${currentState.stateName}] => startConnectionTimer($timeout)")
        // A cancelled Timer cannot schedule again, so the old one is cancelled and replaced, which
        // keeps at most one pending connection timeout.
        connectionTimer?.cancel()
        connectionTimer = Timer().also {
            it.schedule(ConnectionTimeoutTask(this), timeout)
        }
    }

    fun startStateTimer(delayMillis: Long) {
        Logger.v("${tag()}[${currentState.stateName}] => startStateTimer($delayMillis)")
        stateTimer?.cancel()
        // The delay is relative to now, and any earlier state timeout is discarded by the cancel
        // above.
        stateTimer = Timer().also {
            it.schedule(StateTimeoutTask(this), delayMillis)
        }
    }

    fun stopConnectionTimer() {
        Logger.v("${tag()}[${currentState.stateName}] => stopConnectionTimer()")
        connectionTimer?.cancel()
        // Clearing the field makes a second stop a no-op.
        connectionTimer = null
    }

    fun stopStateTimer() {
        Logger.v("${tag()}[${currentState.stateName}] => stopStateTimer()")
        stateTimer?.cancel()
        stateTimer = null
    }

    fun unknownEnd() =
        runOnSingleThreadExecutor { doStateAction { currentState.unknownEnd(this) } }

    /**
     * The exception is passed only to the ack handlers (dial, accept, end); push commands ignore
     * it, and the first matching type in the chain wins.
     */
    fun handleReceivedCommand(command: Command, e: SendBirdException?) {
        Logger.v("${tag()} handleCommand(command: ${command}, e: ${e})")
        doStateAction {
            if (command is DialResponse) {
                currentState.onDialAckReceived(this, command, e)
            } else if (command is AcceptRequest) {
                currentState.accept(this)
            } else if (command is AcceptResponse) {
                currentState.onAcceptAckReceived(this, command, e)
            } else if (command is AcceptPushCommand) {
                currentState.onAcceptReceived(this, command)
            } else if (command is OtherDeviceAcceptedPushCommand) {
                currentState.onOtherDeviceAccepted(this)
            } else if (command is BaseEndResponse) {
                currentState.onEndAckReceived(this, command, e)
            } else if (command is BaseEndPushCommand) {
                currentState.onEndReceived(this, command)
            } else if (command is SignalingPushCommand) {
                // Signaling pushes are mostly handled here rather than by the state, except offers
                // or answers lacking an id or SDP.
                if (command is OfferPushCommand) {
                    // An offer carrying both a peer connection id and an SDP goes straight to the call;
                    // anything else is left to the current state.
                    val peerConnectionId = command.peerConnectionId
                    // processed becomes true as soon as uncompress has been called with the SDP,
                    // whatever the callback later does; only a missing id or SDP falls back to the
                    // state.
                    var processed = false
                    if (peerConnectionId != null) {
                        command.sdp?.let {
                            uncompress(it) { unCompressed ->
                                directCall.setRemoteDescription(
                                    SessionDescription.Type.OFFER,
                                    unCompressed,
                                    peerConnectionId
                                )
                            }
                            processed = true
                        }
                    }
                    // For example, an offer with an SDP but a null peerConnectionId reaches
                    // currentState.onOfferReceived.
                    if (processed.not()) {
                        currentState.onOfferReceived(this, command)
                    }
                } else if (command is AnswerPushCommand) {
                    val peerConnectionId = command.peerConnectionId
                    // Same rule as offers: an answer needs both peerConnectionId and SDP to bypass
                    // the state.
                    var processed = false
                    if (peerConnectionId != null) {
                        command.sdp?.let {
                            uncompress(it) { unCompressed ->
                                directCall.setRemoteDescription(
                                    SessionDescription.Type.ANSWER,
                                    unCompressed,
                                    peerConnectionId
                                )
                            }
                            processed = true
                        }
                    }
                    if (processed.not()) {
                        currentState.onAnswerReceived(this, command)
                    }
                } else if (command is CandidatePushCommand) {
                    // A candidate push without a candidate is dropped, and no state handler is
                    // told.
                    command.candidate?.let { candidate ->
                        val iceCandidate = IceCandidate(
                            candidate.sdpMid,
                            candidate.sdpMLineIndex,
                            candidate.sdp
                        )
                        // Unlike offers and answers, peerConnectionId is passed through even when
                        // it is null.
                        directCall.addRemoteIceCandidate(
                            iceCandidate,
                            command.peerConnectionId
                        )
                    }
                } else if (command is RemoveCandidatesPushCommand) {
                    val candidates = command.candidates
                    // A null or empty list is ignored, so removeRemoteIceCandidates is never
                    // called with an empty array.
                    if (!candidates.isNullOrEmpty()) {
                        // Each entry becomes an IceCandidate, and all of them are removed in one
                        // call for the command's peer connection.
                        candidates.map { candidate ->
                            IceCandidate(
                                candidate.sdpMid,
                                candidate.sdpMLineIndex,
                                candidate.sdp
                            )
                        }.let { iceCandidates ->
                            directCall.removeRemoteIceCandidates(
                                iceCandidates.toTypedArray(),
                                command.peerConnectionId
                            )
                        }
                    }
                }
            }
        }
    }
}
