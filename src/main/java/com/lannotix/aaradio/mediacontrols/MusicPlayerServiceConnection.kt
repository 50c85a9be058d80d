/*
 * Connects to MusicPlayerService through a MediaBrowserCompat as soon as it is constructed, and
 * republishes the service's session as LiveData. When the browser connects, the connection
 * callback builds a MediaControllerCompat from the session token and registers a controller
 * callback, which posts each playback-state and metadata change into the LiveData fields.
 * isConnected tracks connection, suspension, failure and session destruction. mediaController and
 * transportControls can only be used after onConnected has run.
 */
package com.lannotix.aaradio.mediacontrols

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Class responsible for
 *
 * - subscribing/unsubscribing to data sources [MediaBrowserCompat]
 * - Publishing playback state and [MediaMetadataCompat] changes as LiveData.
 */
class MusicPlayerServiceConnection(context: Context) {

    /**
     * Receives whatever state the controller callback gets, including null, since the nullable
     * state is passed straight through.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>()
    private val _currentPlayingSong = MutableLiveData<MediaMetadataCompat>()
    val currentPlayingSong: LiveData<MediaMetadataCompat> get() = _currentPlayingSong
    val isConnected = MutableLiveData<Boolean>()
    /**
     * Declared before mediaBrowser because the browser's constructor needs this callback, and
     * property initializers run in declaration order.
     */
    private val mediaBrowserCallback = MediaBrowserConnectionCallback(context)
    /**
     * Reading this before onConnected throws, because mediaController is still uninitialized then.
     */
    val transportControls: MediaControllerCompat.TransportControls get() = mediaController.transportControls
    /**
     * connect() runs during construction, so the connection starts as soon as this object exists.
     */
    private val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, MusicPlayerService::class.java),
        mediaBrowserCallback,
        null
    ).apply { connect() }
    lateinit var mediaController: MediaControllerCompat

    /**
     * Custom actions are sent with no extras and no result callback, so no reply from the service
     * is observed.
     */
    fun refreshMediaBrowserAction() =
        mediaBrowser.sendCustomAction("REFRESH_MEDIA_BROWSER_ACTION", null, null)

    fun startPlaybackNotification() =  mediaBrowser.sendCustomAction("START_MEDIA_PLAYBACK_ACTION", null, null)

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        mediaBrowser.subscribe(parentId, callback)

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        mediaBrowser.unsubscribe(parentId, callback)

    inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            // The session token is only available once the browser is connected, which is why the
            // controller is built here.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            // postValue can be called from any thread, and observers get the value on the main
            // thread.
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            isConnected.postValue(false)
        }
    }

    inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            playbackState.postValue(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            _currentPlayingSong.postValue(metadata)
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            if (event == "NETWORK_ERROR_EVENT"){
                // network errors are not handled here
            }
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // A destroyed session is handled like a suspended connection, so observers of
            // isConnected see false.
            mediaBrowserCallback.onConnectionSuspended()
        }

    }

}
