/*
 * Packs five untyped arguments and a kind into one Runnable, so that work can be posted to another
 * thread and dispatched later; each branch casts the slots back to its own types. Kind 2 fetches a
 * JSON document and reads the value stored under a key id, then signals a waiting thread. Kind 3
 * applies an update to work registered under a unique name. Kind 1 passes a new surface request to
 * the video output, and the default branch releases an audio track and lowers a shared count of
 * pending releases.
 */
package com.calratia

import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.facebook.internal.security.OidcSecurityUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.io.readText
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import org.json.JSONObject
import tasks.AudioTrackReleaseTask

/** Runs one of several small tasks, chosen by [kind]. */
class TaskRunnable(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val kind: Int
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> CalratiaModule.b(
        first as CalratiaModule, second as Screen, third as Insets, fourth as Dimensions, fifth as Dimensions
      )

      2 -> {
        val url = first as URL
        // The caller reads the result through this shared reference after it is signalled; if the
        // fetch or the parse fails, the reference is left unchanged.
        val result = second as Ref.ObjectRef<String>
        val kid = third as String
        val lock = fourth as ReentrantLock
        val condition = fifth as Condition
        (
            FirebasePerfUrlConnection.instrument(
              url.openConnection()
            ) as HttpURLConnection
            ).apply {
          try {
            // The whole response body is read as UTF-8 text before it is parsed.
            val text = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).readText()
            inputStream.close()
            // A missing key does not throw here, because optString returns its default value.
            result.element = JSONObject(text).optString(kid)
          } catch (e: Exception) {
            // Errors are logged rather than rethrown, and the finally block still disconnects and
            // signals.
            Log.d(OidcSecurityUtil::class.java.name, e.message ?: "Error getting public key")
          } finally {
            disconnect()
            // The signal is sent under the lock in finally, so a thread waiting on the condition
            // wakes after both success and failure; without it, that waiter could stay blocked.
            lock.withLock {
              condition.signal()
            }
          }
        }
      }

      3 -> {
        val workManager = first as WorkManagerImpl
        val name = second as String
        val operation = third as OperationImpl
        val enqueueNew = fourth as Function0<Unit>
        val workRequest = fifth as WorkRequest
        val workSpecDao = workManager.workDatabase.workSpecDao()
        val workSpecIdAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name)
        // More than one spec under the name means a chain, and the update policy rejects chains.
        if (workSpecIdAndStates.size > 1) {
          operation.markState(
            Operation.State.FAILURE(
              UnsupportedOperationException(
                "Can't apply UPDATE policy to the chains of work.",
              )
            )
          )
        } else {
          val firstIdAndState = workSpecIdAndStates.firstOrNull()
          // When no work exists under the name, the new request is enqueued as it is.
          if (firstIdAndState == null) {
            enqueueNew.invoke()
          } else {
            val workSpecId = firstIdAndState.id
            val workSpec = workSpecDao.getWorkSpec(workSpecId)
            if (workSpec == null) {
              operation.markState(
                Operation.State.FAILURE(
                  IllegalStateException(
                    "WorkSpec with ${workSpecId}, that matches a name \"${name}\", wasn't found",
                  )
                )
              )
            } else if (!workSpec.isPeriodic) {
              // The stored spec must be periodic, because an update has to keep the worker's type.
              operation.markState(
                Operation.State.FAILURE(
                  UnsupportedOperationException(
                    "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.",
                  )
                )
              )
            } else if (firstIdAndState.state == WorkInfo.State.CANCELLED) {
              // A cancelled entry is deleted and replaced by enqueuing the new request, instead of
              // being updated.
              workSpecDao.delete(workSpecId)
              enqueueNew.invoke()
            } else {
              // The new request's spec is copied onto the existing id, so the stored work is
              // targeted rather than a second entry being created.
              val updatedSpec = workRequest.workSpec.copy(firstIdAndState.id)
              try {
                WorkerUpdater.a(
                  workManager.processor,
                  workManager.workDatabase,
                  workManager.configuration,
                  workManager.schedulers,
                  updatedSpec,
                  workRequest.tags
                )
                operation.markState(Operation.SUCCESS)
              } catch (th: Throwable) {
                operation.markState(
                  Operation.State.FAILURE(th)
                )
              }
            }
          }
        }
      }

      1 -> {
        (first as VideoCapture<*>).run {
          // This runs only when the camera passed in is still the one bound to this use case; a
          // call from an earlier binding is ignored.
          if ((third as CameraInternal) === camera) {
            t =
              (second as SurfaceEdge).createSurfaceRequest(
                third as CameraInternal
              )
            (fourth as VideoCaptureConfig<*>)
              .videoOutput.onSurfaceRequested(
                t!!,
                fifth as Timebase,
              )
            j()
          }
        }
      }

      else -> {
        val listener = second as AudioSink.Listener?
        val handler = third as Handler
        val config = fourth as AudioSink.AudioTrackConfig
        val releasedCondition = fifth as ConditionVariable
        with(first as AudioTrack) {
          try {
            // try/finally makes sure the notification and the bookkeeping below run even if flush
            // or release throws.
            flush()
            release()
          } finally {
            // The listener is notified through the handler only when a listener exists and the
            // handler's looper thread is still alive.
            if (listener != null && handler.looper.thread.isAlive) {
              handler.post(
                AudioTrackReleaseTask(
                  22,
                  listener,
                  config,
                )
              )
            }
            // Opening the condition unblocks any thread that is waiting for this release to
            // finish.
            releasedCondition.open()
            synchronized(
              DefaultAudioSink.releaseExecutorLock
            ) {
              // The release that brings the count to zero shuts down the shared executor and
              // clears the field, and the lock keeps the decrement and the shutdown together.
              if (--DefaultAudioSink.pendingReleaseCount == 0) {
                DefaultAudioSink.releaseExecutor!!.shutdown()
                DefaultAudioSink.releaseExecutor = null
              }
            }
          }
        }
      }
    }
  }
}
