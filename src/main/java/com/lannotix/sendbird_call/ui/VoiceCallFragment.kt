/*
 * Runs the screen for one voice call. It reads ServiceData from the hosting activity's intent,
 * then looks up, dials or accepts a DirectCall and attaches a listener to it. SDK callbacks,
 * button presses and the startup state all pass through setState, which records analytics, fills
 * the name and image views, publishes the state to the activity-scoped CallViewModel and refreshes
 * the CallService notification. The service is bound in onViewCreated, and its reference is kept
 * once the view model's binder LiveData delivers it. Reaching STATE_ENDED finishes the activity,
 * unbinds and stops the service, while a one-second timer shows the connected call's duration.
 */
package com.lannotix.sendbird_call.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.loadImage
import com.lannotix.sendbird_call.CallService
import com.lannotix.sendbird_call.CallStateLiveData
import com.lannotix.sendbird_call.CallStates
import com.lannotix.sendbird_call.CallViewModel
import com.lannotix.sendbird_call.R
import com.lannotix.sendbird_call.ServiceData
import com.lannotix.sendbird_call.databinding.FragmentSendbirdVoiceCallBinding
import com.lannotix.sendbird_call.utils.SendBirdCallHelper
import com.lannotix.sendbird_call.utils.TimeUtils
import com.sendbird.calls.AcceptParams
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.DirectCallListener
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class VoiceCallFragment : BaseFragment<FragmentSendbirdVoiceCallBinding>(),
    KoinComponent {
    /**
     * Scoped to the activity, so the service connection, binder LiveData, intentLiveData and
     * callStateLiveData are shared with the host activity.
     */
    private val callViewModel by activityViewModels<CallViewModel>()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    private val sendBirdCallHelper: SendBirdCallHelper by inject()
    /**
     * Stays null until the binder observer fires, and until then updateCallService does nothing.
     */
    private var callService: CallService? = null
    /**
     * Set from SendBirdCall.getCall for a known callId, or from the dial result in startCall.
     */
    private var call: DirectCall? = null
    /**
     * Parsed from the "activityIntentData" extra, and then changed in place: onConnected writes
     * callState, and startup clears doDial and isRinging.
     */
    private var serviceData: ServiceData? = null
    /**
     * Holds at most one running timer; a new one cancels the old, and onDestroy cancels the last.
     */
    private var durationTimer: Timer? = null

    /**
     * Option codes passed to changeUI, not real contact data.
     */
    val Email = 1
    val Phone = 0

    override val layoutId: Int get() = R.layout.fragment_sendbird_voice_call

    /**
     * Returns at once when no call exists. If serviceData already says ENDING or ENDED, a second
     * end is skipped. If the SDK reports the call already ended, it goes straight to STATE_ENDED
     * and closes. Otherwise it marks ENDING and calls end(), and the listener's onEnded then
     * drives STATE_ENDED.
     */
    private fun endCall() {
        val curCall: DirectCall = call ?: return
        Timber.d("[CallMainActivity] end()")
        if (serviceData?.callState != CallStates.STATE_ENDING &&
            serviceData?.callState != CallStates.STATE_ENDED) {
            if (curCall.isEnded) {
                setState(CallStates.STATE_ENDED, curCall)
            } else {
                setState(CallStates.STATE_ENDING, curCall)
                curCall.end()
            }
        } else {
            Timber.d("[CallMainActivity] Already ending call.");
        }
    }

    /**
     * The service is unbound only when the view model's binder is non-null, and the service is
     * then stopped through CallService.stopService.
     */
    private fun closeCall() {
        activity?.finish()
        Timber.d("[CallMainActivity] unbindCallService()")
        if (callViewModel.binder != null) {
            activity?.unbindService(callViewModel.serviceConnection)
        }
        Timber.d("[CallMainActivity] stopCallService()")
        CallService.stopService(context)
    }

    /**
     * A null nickname or user ID shows an empty label rather than the text "null".
     */
    private fun updateRemoteName() {
        binding?.driverNameText
            ?.text = if (serviceData?.remoteNicknameOrUserId == null) "" else serviceData?.remoteNicknameOrUserId
    }

    /**
     * Passes the remote nickname or user ID as the image source, with the person placeholder; does
     * nothing when it is null.
     */
    private fun loadRemoteImage() {
        serviceData?.remoteNicknameOrUserId
            ?.let {
                binding?.driverImage
                    ?.loadImage(
                        it,
                        R.drawable.ic_placeholder_person,
                        glideImage = true
                    )
            }
    }

    /**
     * Reads the "name" custom item, which startCall puts on calls it dials. A null call sets the
     * label to null, and a missing item gives an empty string.
     */
    private fun updateNameFromCall(call: DirectCall?) {
        val remoteUserName: String? = if (call == null) {
            null
        } else {
            if (call.customItems["name"] == null) "" else call.customItems["name"] as String
        }

        binding?.driverNameText
            ?.text = remoteUserName
    }

    /**
     * Cancelling here stops the timer task from posting text to a binding that no longer exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("[CallMainActivity] onDestroy()")
        durationTimer?.cancel()
        durationTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[CallMainActivity]  bindCallService()")
        // BIND_AUTO_CREATE starts the service if needed; the connection result arrives through
        // callViewModel.binder, which is observed further down.
        activity?.bindService(Intent(context, CallService::class.java), callViewModel.serviceConnection, Context.BIND_AUTO_CREATE);
        binding?.lifecycleOwner = this
        binding?.viewmodel = callViewModel
        binding?.executePendingBindings()

        serviceData = activity?.intent?.getParcelableExtra("activityIntentData")
        // An existing callId means the call came in, so the listener is attached as incoming.
        if (serviceData?.callId != null) {
            call = SendBirdCall.getCall(serviceData?.callId!!)
            setListener(call, true)
        }

        // Only one startup action runs, in this order: doEnd, then doDial, then isRinging. Each
        // flag is cleared before startCall so that updateCallService pushes false to the
        // notification.
        if (serviceData?.doEnd == true) {
            Timber.d("VoiceCallFragment  init() called => (mDoEnd == true)");
            endCall();
        }
        else if (serviceData?.doDial == true) {
            serviceData?.doDial = false
            startCall( false);
        }
        else if (serviceData?.isRinging == true) {
            serviceData?.isRinging = false;
            startCall(true);
        }
        // This initial value is replaced before any click listener can read it.
        var mIsMute = true
        binding?.outgoingLayout?.iconOne?.setOnClickListener {
            changeUI(Email)
        }

        // Muted means local audio is off; with no call it starts unmuted, and the icon's selected
        // state means the mic is on.
        mIsMute = if (call != null) !call!!.isLocalAudioEnabled else false
        binding?.outgoingLayout?.iconTwo?.isSelected = !mIsMute
        binding?.outgoingLayout?.iconTwo?.setOnClickListener {
            mIsMute = !mIsMute
            call?.setMuted(mIsMute)
            it.isSelected = !mIsMute
        }


        // The icon's selected flag is the only record of the speaker state, so each tap flips it
        // and passes the new value to the helper.
        binding?.outgoingLayout?.iconThree?.let {
            it.setOnClickListener {
                val speakerOn: Boolean = !it.isSelected
                sendBirdCallHelper.enableSpeaker(context, speakerOn)
                it.isSelected = speakerOn
            }
        }

        binding?.incomingLayout?.acceptIcon?.setOnClickListener {
            // Accepts only when serviceData.doAccept is true; otherwise startCall falls through to
            // dialing.
            startCall(true)
        }

        binding?.incomingLayout?.rejectIcon?.setOnClickListener {
            // Ending the call triggers onEnded, which closes the screen.
            call?.end()
        }

        binding?.expandCollapseIcon?.setOnClickListener {
            changeUI(Phone)
        }
        // A true value sent by the activity ends the current call.
        callViewModel.intentLiveData.observe(viewLifecycleOwner, {
            if (it == true) {
                call?.end()
            }
        })
        // Once the service binds, the notification is refreshed immediately with the current
        // serviceData.
        callViewModel.binder.observe(viewLifecycleOwner) { binder ->
            if (binder != null) {
                Timber.d("[VoiceCallFragment] Service Connected is being Observed")
                callService = binder.service
                updateCallService()
            }
        }
        // Shows the state carried in the intent after the startup action above has run.
        setCurrentState()
    }

    /**
     * Email shows the two-button row with the primary toolbar colour, and Phone shows the
     * three-button row with the blurred toolbar. Both hide expandCollapseIcon, and any other value
     * changes nothing.
     */
    private fun changeUI(option:Int){
        when(option){
            Email ->{
                binding?.let {
                    it.constrainTwoBtn.visibility = View.VISIBLE
                    it.constrainThreeBtn.visibility = View.GONE
                    it.expandCollapseIcon.visibility = View.GONE
                    it.toolbarBg.background = ContextCompat.getDrawable(requireContext(),
                        R.color.primary)
                    it.toolbarBlur.visibility = View.GONE
                    it.infoLine.visibility = View.VISIBLE
                    it.title.visibility = View.VISIBLE
                }
            }

            Phone->{
                binding?.let {
                    it.constrainTwoBtn.visibility = View.GONE
                    it.constrainThreeBtn.visibility = View.VISIBLE
                    it.expandCollapseIcon.visibility = View.GONE
                    it.toolbarBg.background = ContextCompat.getDrawable(requireContext(),
                        R.color.blum)
                    it.toolbarBlur.visibility = View.VISIBLE
                    it.infoLine.visibility = View.GONE
                    it.title.visibility = View.GONE

                }
            }

        }
    }


    /**
     * Fires at once and then every 1000 ms. TimerTask runs on the timer's own thread, so each tick
     * switches to Dispatchers.Main before reading the duration and writing the label, for example
     * 65000 ms formatted by TimeUtils.
     */
    fun setCallDurationTimer(call: DirectCall) {
        durationTimer?.cancel()
        val timer = Timer()
        durationTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    val ms: Long = call.getDuration()
                    val callDuration: String = TimeUtils.getTimeString(ms)
                    binding?.timerText?.text = callDuration
                }
            }
        }
            , 0, 1000/*ms*/)
    }


    fun setCurrentState() {
        setState(serviceData?.callState, call)
    }


    /**
     * Does nothing when the call is null. isIncoming is captured by the listener and decides which
     * connected state onConnected reports.
     */
    fun setListener(call: DirectCall?, isIncoming: Boolean) {
        Timber.d("[CallMainActivity] setListener ()");
        if (call != null) {
            call.setListener(object : DirectCallListener() {
                override fun onAudioDeviceChanged(
                    call: DirectCall,
                    currentAudioDevice: AudioDevice?,
                    availableAudioDevices: Set<AudioDevice>
                ) {
                    Timber.d("VoiceCallFragment [CallMainActivity] onAudioDeviceChanged(currentAudioDevice: $currentAudioDevice, availableAudioDevices: $availableAudioDevices)");
                }

                // Writing serviceData.callState here lets updateCallService, run first in
                // setState, put the connected state into the notification.
                override fun onConnected(call: DirectCall) {
                    Timber.d("VoiceCallFragment [CallMainActivity] onConnected");
                    sendBirdCallHelper.cancelVibration()
                    serviceData?.callState =
                        if (!isIncoming) CallStates.STATE_CONNECTED_OUTGOING else CallStates.STATE_CONNECTED_INCOMING;
                    setState(serviceData?.callState, call)
                }

                // Stops any vibration, then moves to STATE_ENDED, which closes the activity and
                // service.
                override fun onEnded(call: DirectCall) {
                    Timber.d("VoiceCallFragment [CallMainActivity] onEnded()");
                    sendBirdCallHelper.cancelVibration()
                    setState(CallStates.STATE_ENDED, call);
                }
            });
        }
    }


    /**
     * updateCallService runs first and copies serviceData.callState, which can differ from the
     * state argument. Each handled state copies the current callStateLiveData value with the new
     * callState, or creates a fresh one when the value is null. postValue delivers on the main
     * thread later, while the setValue used for CONNECTED_OUTGOING applies immediately and needs
     * the main thread.
     */
    fun setState(state: CallStates?, call: DirectCall?) {
        updateCallService();
        when (state) {
            CallStates.STATE_ACCEPTING -> {
                analyticsWrapper.trackingVoipRecivedCall()
                // The caller's avatar arrives in the "imageURL" custom item, which startCall sets
                // when dialing.
                if (((call != null) && (call.getCustomItems().get("imageURL") != null))) {
                    val remoteUserURL: String = if (call.getCustomItems().get("imageURL") == null)
                        "" else call.getCustomItems().get("imageURL") as String

                    binding?.driverImage?.loadImage(
                        remoteUserURL, R.drawable.ic_placeholder_person, glideImage = true
                    )
                }
                updateNameFromCall(call)
                val data = callViewModel.callStateLiveData.value?.copy(callState = CallStates.STATE_ACCEPTING)
                    ?: CallStateLiveData(callState = CallStates.STATE_ACCEPTING)
                callViewModel.callStateLiveData.postValue(data)
                binding?.executePendingBindings()

            }

            CallStates.STATE_OUTGOING -> {
                analyticsWrapper.trackingVoipOutGoingCall()
                loadRemoteImage()
                updateRemoteName();
                val data = callViewModel.callStateLiveData.value?.copy(callState = CallStates.STATE_OUTGOING)
                    ?: CallStateLiveData(callState = CallStates.STATE_OUTGOING)
                callViewModel.callStateLiveData.postValue(data)
                binding?.executePendingBindings()
            }
            CallStates.STATE_CONNECTED_OUTGOING -> {
                analyticsWrapper.trackingVoipSuccessfulCall()
                // The duration timer starts only when a call object exists.
                if (call != null) {
                    setCallDurationTimer(call)
                }
                loadRemoteImage()
                updateRemoteName()
                val data = callViewModel.callStateLiveData.value?.copy(callState = CallStates.STATE_CONNECTED_OUTGOING) ?:
                CallStateLiveData(callState = CallStates.STATE_CONNECTED_OUTGOING)
                callViewModel.callStateLiveData.setValue(data)
                Timber.d("^^^${data.callState}")
                binding?.executePendingBindings()
            }
            CallStates.STATE_CONNECTED_INCOMING -> {
                analyticsWrapper.trackingVoipAcceptedCall()
                if (call != null) {
                    setCallDurationTimer(call)
                }
                updateNameFromCall(call)
                val data = callViewModel.callStateLiveData.value?.copy(callState = CallStates.STATE_CONNECTED_INCOMING)
                    ?: CallStateLiveData(callState = CallStates.STATE_CONNECTED_INCOMING)
                callViewModel.callStateLiveData.postValue(data)
                binding?.executePendingBindings()
            }
            // Nothing besides the notification refresh happens here; closing waits for
            // STATE_ENDED.
            CallStates.STATE_ENDING -> {

            }
            CallStates.STATE_ENDED -> {
                val data = callViewModel.callStateLiveData.value?.copy(callState = CallStates.STATE_ENDED)
                    ?: CallStateLiveData(callState = CallStates.STATE_ENDED)
                callViewModel.callStateLiveData.postValue(data)
                // Publishes ENDED before closeCall finishes the activity, so observers still
                // receive it.
                closeCall()
            }
            else -> {
                Timber.d("VoiceCallFragment : State is not being handled")
            }
        }

    }

    /**
     * Audio is always enabled at start. The accept path needs both amICallee and doAccept; every
     * other case dials calleeIdToDial.
     */
    fun startCall(amICallee: Boolean) {
        // "Turn on mic at startup"-option
        val options = CallOptions();
        var isAudioEnabled = true;
        options.setAudioEnabled(isAudioEnabled);
        if (amICallee && serviceData?.doAccept == true) {
            Timber.d("[CallMainActivity]  accept()");
            if (call != null) {
                call?.accept(AcceptParams().setCallOptions(options))
            }
            setListener(call, true);
        }
        else {
            val customData: MutableMap<String, String> = HashMap()
            // Sent as custom items, these are read on the other side by updateNameFromCall and the
            // STATE_ACCEPTING image load.
            customData["name"] = iPreferenceHelper.userFirstName
            customData["imageURL"] = iPreferenceHelper.accountAvtar
            Timber.d("[CallMainActivity] dial()")

            serviceData?.calleeIdToDial?.let {
                // dial returns a DirectCall at once, so the listener can be attached straight
                // away. The completion handler only reassigns this.call, and nothing is dialed
                // when calleeIdToDial is null.
                call = SendBirdCall.dial(
                    DialParams(it)
                        .setVideoCall(false)
                        .setCustomItems(customData)
                        .setCallOptions(options)
                ) { call, _ ->
                    // The DirectCall instance is returned if the call is successful.
                    this.call = call
                }
                setListener(call, false)
            }
        }
    }

    /**
     * Builds a fresh snapshot rather than passing the fragment's own object. Heads-up is always
     * off, callId prefers the live call's id, and the null flags become false.
     */
    fun updateCallService() {
        callService?.let {
            Timber.d("[CallMainActivity] updateCallService()");
            val serviceData = ServiceData()
            serviceData.headsUpNotification = false
            serviceData.remoteNicknameOrUserId = this.serviceData?.remoteNicknameOrUserId;
            serviceData.callState = this.serviceData?.callState;
            serviceData.callId = call?.callId ?: this.serviceData?.callId;
            serviceData.calleeIdToDial = this.serviceData?.calleeIdToDial;
            serviceData.doDial = this.serviceData?.doDial ?: false
            serviceData.isRinging = this.serviceData?.isRinging ?: false;
            it.updateNotification(serviceData)
        }
    }
}
