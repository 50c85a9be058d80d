/*
 * Sends a callback value to one of four handlers chosen by kind, and each handler acts on target
 * and extra. The casts assume the caller pairs each kind with the matching types, and otherwise
 * they throw ClassCastException. Kind 0 reacts to picture-in-picture changes on a video view. Kind
 * 1 releases a surface and its texture once a surface request completes. Any other kind closes a
 * surface output and unregisters the surface it maps to.
 */
package app.media2

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import com.brentvatne.exoplayer.ReactExoplayerView

class ActionConsumer(val kind: Int, val target: Any, val extra: Any) :
	Consumer<Any> {

	override fun accept(o: Any) {
		when (kind) {
			0 -> {
				val isInPip = (o as PictureInPictureModeChangedInfo).isInPictureInPictureMode
				val view = target as ReactExoplayerView
				view.setIsInPictureInPicture(isInPip)

				// Playback is paused when picture-in-picture ends while the activity is only
				// CREATED, not started or resumed, unless view.y0 is set.
				if (!o.isInPictureInPictureMode && (extra as ComponentActivity).lifecycle.currentState == Lifecycle.State.CREATED && !view.y0) {
					view.setPausedModifier(true)
				}
			}

			1 -> {
				val result = o as SurfaceRequest.Result
				(target as Surface).release()
				(extra as SurfaceTexture).release()
			}

			2 -> {
				val event = o as SurfaceOutput.Event
				val view = target as DefaultSurfaceProcessor
				val surfaceOutput = extra as SurfaceOutput
				surfaceOutput.close()
				val surface = view.h.remove(surfaceOutput)
				surface?.let { view.a.unregisterOutputSurface(it) }
			}

			else -> {

				val event = o as SurfaceOutput.Event
				val view = target as DualSurfaceProcessor
				val surfaceOutput = extra as SurfaceOutput
				surfaceOutput.close()
				val surface = view.h.remove(surfaceOutput)
				surface?.let { view.a.unregisterOutputSurface(it) }
			}
		}
	}
}
