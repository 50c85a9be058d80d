package app.request

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.ui.sso.VerifyOtpFragment
import com.lannotix.util.DeepLinkRouter
import com.brentvatne.common.api.Source
import com.brentvatne.common.toolbox.DebugLog
import com.brentvatne.exoplayer.ReactExoplayerView
import com.facebook.react.uimanager.ThemedReactContext
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.model.AppStatus
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.PushToInAppHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inapp.internal.showTestInApp
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.inbox.core.internal.InboxProcessor
import com.moengage.inbox.core.listener.UnClickedCountListener
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.PushProcessor
import com.moengage.pushbase.internal.addNotificationToInboxIfRequired
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.reactnativepagerview.NestedScrollableHost
import com.reactnativepagerview.PagerViewViewManager
import com.th3rdwave.safeareacontext.SafeAreaView
import app.dispatch8.DispatchedLambda
import app.media2.ActionConsumer
import app.media2.ComposeViewFactory
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/** Runs one of several small deferred actions; [n] selects which one and how the three values are read. */
class DispatchTask : Runnable {
  /**
   * Fixed at construction. run casts first, second and third differently per kind, so a mismatched
   * kind or value order throws ClassCastException when the task runs.
   */
  val n: Int
  val first: Any?
  val second: Any?
  val third: Any?

  constructor(second: Any?, first: Context, third: Any?, n: Int) {
    this.n = n
    this.first = first
    this.second = second
    this.third = third
  }
  /**
   * Holds the same fields as the other constructor. Only the parameter order differs, and here
   * first need not be a Context.
   */
  constructor(first: Any?, n: Int, second: Any?, third: Any?) {
    this.n = n
    this.first = first
    this.second = second
    this.third = third
  }
  override fun run() {
    when (this.n) {
      0 -> {
        val activity = this.first as Activity
        val instance = this.second as SdkInstance
        val config = this.third as InAppConfigMeta
        ConfigurationChangeHandler.getInstance().showInAppOnConfigurationChange(activity, instance, config)
        return
      }
      1 -> {
        val controller = this.first as InAppController
        val position = this.third as InAppPosition
        val context = this.second as Context
        controller.showNudgeIfPossible(context, position)
        return
      }
      2 -> {
        val ctx = this.first as Context
        val handler = this.second as PushToInAppHandler
        val campaign = this.third as TestInAppCampaignData
        // Only the campaign id is passed on, not the whole test campaign data.
        showTestInApp(ctx, handler.a, campaign.campaignId)
        return
      }
      3 -> {
        val host = this.third as NestedScrollableHost
        val view = this.first as ViewPager2
        val themeContext = this.second as ThemedReactContext
        PagerViewViewManager.a(view, themeContext, host)
        return
      }
      4 -> {
        val fragment = this.first as VerifyOtpFragment
        val binding = this.second as FragmentOtpVerifyBinding
        val value = this.third as String
        val action = DispatchedLambda(fragment, 0, binding, value)
        tryRun(block = action)
        return
      }
      5 -> {
        val context = this.first as Context
        val instance = this.second as SdkInstance
        val listener = this.third as UnClickedCountListener
        val inboxProcessor = InboxProcessor()
        inboxProcessor.getUnClickedMessageCountAsync(context, instance, listener)
        return
      }
      6 -> {
        val ctx = this.first as Context
        val inst = this.second as SdkInstance
        val message = this.third as InboxMessage
        val inboxProcessor = InboxProcessor()
        inboxProcessor.trackMessageClicked(ctx, inst, message)
        return
      }
      7 -> {
        val requestContext = this.first as Context
        val helper = this.second as NotificationHandler
        val payload = this.third as NotificationPayload
        addNotificationToInboxIfRequired(requestContext, helper.a, payload)
        return
      }
      8 -> {
        val instance = this.second as SdkInstance
        val context = this.first as Context
        val pushPayload = this.third as Bundle
        PushBaseInstanceProvider.getNotificationHandlerForInstance(instance).handleNotification(context, pushPayload)
        return
      }
      9 -> {
        val instance = this.second as SdkInstance
        val context = this.first as Context
        val intent = this.third as Intent
        val processor = PushProcessor(instance)
        processor.logNotificationClicked(context, intent)
        return
      }
      10 -> {
        val processor = this.first as Processor
        val future = this.second as ListenableFuture<*>
        val work = this.third as WorkerWrapper
        val tag = Processor.l
        // Stays true when the future is interrupted or fails, so listeners are then told to
        // reschedule.
        var reschedule = true
        try {
          val result = future.get()
          // Only InterruptedException and ExecutionException are caught, so a null or non-Boolean
          // result throws here.
          reschedule = result as Boolean
        } catch (e: InterruptedException) {
          // keeps the default reschedule value
        } catch (e: ExecutionException) {
          // keeps the default reschedule value
        }
        val lock = processor.k
        // The identity check, the log line and the listener calls all happen while processor.k is
        // held.
        synchronized(lock) {
          val spec = work.workGenerationalId
          val workSpecId = spec.workSpecId
          val currentWork = processor.b(workSpecId)
          // Identity, not equality: a runs only when b returns this very wrapper, not another one
          // for the same id.
          if (currentWork === work) {
            processor.a(workSpecId)
          }
          Logger.get().debug(tag, "${processor.javaClass.simpleName} ${workSpecId} executed; reschedule = $reschedule")
          val listeners = processor.j
          // Each listener gets the generational id plus the flag, still inside the lock.
          for (listener in listeners) {
            listener.onExecuted(spec, reschedule)
          }
        }
        return
      }
      11 -> {
        val activity = this.first as ComponentActivity
        val mode = this.second as ActionConsumer
        // Both listeners are removed from the same activity. Dropping either call leaves it
        // attached.
        @Suppress("UNCHECKED_CAST")
        activity.removeOnPictureInPictureModeChangedListener(mode as androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo>)
        val factory = this.third as ComposeViewFactory
        activity.removeOnUserLeaveHintListener(factory)
        return
      }
      12 -> {
        val player = this.first as ReactExoplayerView
        val isPlaying = player.K0
        val source = this.second as Source
        // Identity check. k is skipped only when K0 is true and R_2 holds this exact Source
        // object.
        if (!isPlaying || source !== player.R_2) {
          try {
            player.k(source)
          } catch (e: Exception) {
            (this.third as ReactExoplayerView).l = true
            DebugLog.e("ReactExoplayerView", "Failed to initialize Player! 1")
            DebugLog.e("ReactExoplayerView", e.toString())
            e.printStackTrace()
            // Reports the failure with code "1001" after logging it.
            player.a.c_3.invoke(e.toString(), e, "1001")
          }
        }
        return
      }
      13 -> {
        val helper = this.first as ComplianceHelper
        val context = this.second as Context
        val sdkStatus = this.third as SdkStatus
        helper.a(context, sdkStatus, false)
        return
      }
      14 -> {
        val core = this.first as CoreController
        val context = this.second as Context
        val status = this.third as AppStatus
        core.b.trackInstallOrUpdate(context, status)
        return
      }
      15 -> {
        val handler = this.first as CampaignHandler
        val campaignId = this.second as String
        val triggerPoint = this.third as EvaluationTriggerPoint
        handler.evaluateHasNotExecutedCampaign(campaignId, triggerPoint)
        return
      }
      16 -> {
        val eventDispatcher = this.first as AudioRendererEventListener.EventDispatcher
        // castNonNull only changes the static type. A null listener fails at the call below.
        val rendererEventListener = Util.castNonNull(eventDispatcher.b)
        val format = this.second as Format
        val evaluation = this.third as DecoderReuseEvaluation
        rendererEventListener.onAudioInputFormatChanged(format, evaluation)
        return
      }
      17 -> {
        val processor = this.first as DefaultSurfaceProcessor
        val processingTask = this.second as Runnable
        val errorTask = this.third as Runnable
        // Exactly one of the two tasks runs, chosen by j at the time run executes.
        if (processor.j) {
          processingTask.run()
        } else {
          errorTask.run()
        }
        return
      }
      18 -> {
        val node = this.first as SurfaceProcessorNode
        val edge = this.second as SurfaceEdge
        val output = this.third as Map.Entry<*, *>
        node.a(edge, output)
        return
      }
      19 -> {
        val router = this.second as DeepLinkRouter
        val activity = this.first as Activity
        val intent = this.third as Intent
        val obj = DeepLinkRouter.initialValue
        router.route(activity, intent)
        return
      }
      20 -> {
        val router = this.first as DeepLinkRouter
        val context = this.second as Context
        val uri = this.third as Uri
        router.route(context, uri)
        return
      }
      21 -> {
        val handler = this.first as DataTrackingHandler
        val context = this.second as Context
        val attribute = this.third as Attribute
        val delegate = handler.e.value as UserAttributeHandler
        delegate.trackUserAttribute(context, attribute)
        return
      }
      22 -> {
        val processor = this.first as DualSurfaceProcessor
        val processingTask = this.second as Runnable
        val errorTask = this.third as Runnable
        // Exactly one of the two tasks runs, chosen by f at the time run executes.
        if (processor.f) {
          processingTask.run()
        } else {
          errorTask.run()
        }
        return
      }
      23 -> {
        val dispatcher = this.first as DrmSessionEventListener.EventDispatcher
        // The window index and media period come from the dispatcher, not from the listener value.
        val windowIndex = dispatcher.windowIndex
        val mediaPeriodId = dispatcher.mediaPeriodId
        val listener = this.second as DrmSessionEventListener
        val error = this.third as Exception
        listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
        return
      }
      24 -> {
        val signal = this.second as Ref.BooleanRef
        val condition = this.third as Condition
        val block = SafeAreaView.f
        val lock = this.first as ReentrantLock
        // The flag is checked and set under the lock, so repeated runs signal at most once. A
        // waiter can test the flag to tell this wake from a spurious one.
        lock.lock()
        try {
          if (!signal.element) {
            signal.element = true
            condition.signal()
          }
        } finally {
          // Unlocking in finally keeps the lock from staying held if signal throws.
          lock.unlock()
        }
        return
      }
      25 -> {
        val handler = this.first as ReportsHandler
        val context = this.second as Context
        val triggerPoint = this.third as ReportSyncTriggerPoint
        handler.syncData(context, triggerPoint)
        return
      }
      else -> {
        // Every n outside 0 to 25 lands here, so an unknown kind is read as Context, SdkInstance
        // and trigger point.
        val data = this.second as SdkInstance
        val context = this.first as Context
        val triggerPoint = this.third as ReportSyncTriggerPoint
        val handler = CoreInstanceProvider.getReportsHandlerForInstance(data)
        handler.batchAndSyncInteractionData(context, triggerPoint)
        return
      }
    }
  }
}
