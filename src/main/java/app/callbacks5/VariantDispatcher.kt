/*
 * One object implements many unrelated callback interfaces, and the immutable variant number picks
 * the behaviour in the methods that branch on it. Methods share no state besides variant and may
 * be called in any order. Some methods branch on variant: completion callbacks, extractor choice,
 * ID3 frame filtering and rectangle inclusion. The others, such as adjust, filter, apply, invoke,
 * release and transform, behave the same for every instance.
 */
package app.callbacks5

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.EasingKt
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor

import com.lannotix.ui.splash.SplashFragment
import com.lannotix.util.DeepLinkRouter
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.internal.FeatureManager
import com.facebook.react.bridge.queue.QueueThreadExceptionHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.CancellationException

import timber.log.Timber

// One callback object serving many interfaces; [variant] selects the behaviour where they differ.
class VariantDispatcher(val variant: Int) :
	FeatureManager.Callback,
	ExtractorsFactory,
	Id3Decoder.FramePredicate,
	OnCompleteListener<Any>,
	Easing,
	TextInclusionStrategy,
	DebugViewProvider,
	VisualTransformation,
	CacheKeyFactory,
	ListenerSet.Event<Player.Listener>,
	SelectionAdjustment,
	ListenerSet.IterationFinishedEvent<AnalyticsListener>,
	QueueThreadExceptionHandler,
	DrmSessionManager.DrmSessionReference,
	Predicate<CacheKey> {

	/**
	 * Variants 0 and 1 only switch their feature on and do nothing when enabled is false; every
	 * other variant turns codeless logging on or off to match the flag.
	 */
	override fun onCompleted(enabled: Boolean) {
		when (variant) {
			0 -> if (enabled) InAppPurchaseManager.enableAutoLogging()
			1 -> if (enabled) AppEventsCAPIManager.enable()
			else -> {
				val tracker: ActivityLifecycleTracker = ActivityLifecycleTracker.a
				if (enabled) CodelessManager.enable() else CodelessManager.disable()
			}
		}
	}

	/**
	 * Returns a one-element array whose extractor depends on variant; any variant not listed, such
	 * as 0 or 3, gets a WavExtractor. The unsupported subtitle parser factory is passed only to
	 * the fragmented MP4, MP4 and TS extractors.
	 */
	override fun createExtractors(): Array<Extractor> {
		val subtitleParserFactory = SubtitleParser.Factory.UNSUPPORTED
		return when (variant) {
			2 -> { arrayOf(FlvExtractor()) }
			9 -> { arrayOf(FragmentedMp4Extractor(subtitleParserFactory, 32)) }
			10 -> { arrayOf(Mp4Extractor(subtitleParserFactory, 16)) }
			12 -> { arrayOf(OggExtractor()) }
			15 -> { arrayOf(Ac3Extractor()) }
			16 -> { arrayOf(Ac4Extractor()) }
			17 -> { arrayOf(AdtsExtractor()) }
			18 -> { arrayOf(PsExtractor()) }
			19 -> { arrayOf(TsExtractor(1, subtitleParserFactory)) }
			else -> { arrayOf(WavExtractor()) }
		}
	}

	/**
	 * Variant 3 rejects every frame. Otherwise i2 to i4 are matched against the first three id
	 * characters, and i5 against the fourth unless i1 is 2.
	 */
	override fun evaluate(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
		return when (variant) {
			3 -> false
			// Accepts COMM and MLLT frames (any four-letter id in version 2)
			else -> (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i1 == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i1 == 2))
		}
	}

	/**
	 * For variant 5 a successful task's result is cast to Boolean?, which throws on a non-null
	 * non-Boolean result; success or failure is logged first, then completion is logged either
	 * way. Other variants log nothing.
	 */
	override fun onComplete(task: Task<Any>) {
		when (variant) {
			5 -> {
				val splashStable: Int = SplashFragment.stable
				if (task.isSuccessful) {
					Timber.d("Config params updated: ${task.result as Boolean?}")
				} else Timber.d("Fetch failed")
				Timber.d("Firebase Remote Config fetch complete")
			}
			else -> {
				val routerStable: Int = DeepLinkRouter.stable
			}
		}
	}

	/**
	 * Releasing the reference has no effect here.
	 */
	override fun release() {}
	/**
	 * Returns its input unchanged, so the curve is linear: 0.25 maps to 0.25.
	 */
	override fun transform(f1: Float): Float { val easing: CubicBezierEasing = EasingKt.a; return f1 }

	/**
	 * Variant 7 includes a rect that shares any area with rect2. Other variants require rect2 to
	 * contain rect's centre: a 0..10 square has centre (5,5), so a rect2 spanning 4..20 on both
	 * axes includes it.
	 */
	override fun isIncluded(rect: Rect, rect2: Rect): Boolean {
		return when (variant) {
			7 -> rect.overlaps(rect2)
			else -> rect2.contains(rect.center)
		}
	}
		/**
		 * Keeps the raw handle offsets with no snapping to words or paragraphs; the selection is
		 * marked handles-crossed only when the layout reports CROSSED.
		 */
		override fun adjust(selectionLayout: SelectionLayout): Selection {
		val startOffset = selectionLayout.startInfo.rawStartHandleOffset
		val endOffset = selectionLayout.endInfo.rawEndHandleOffset
		val startSelectionAnchor = selectionLayout.startInfo.anchorForOffset(startOffset)
		val endSelectionAnchor = selectionLayout.endInfo.anchorForOffset(endOffset)
		return Selection(
			startSelectionAnchor, endSelectionAnchor, selectionLayout.crossStatus == CrossStatus.CROSSED
		)
	}

	/**
	 * Wraps and rethrows, so the exception still propagates on the queue thread instead of being
	 * swallowed.
	 */
	override fun handleException(exception: Exception) {
		throw RuntimeException(exception)
	}

	/**
	 * Returns true for every cache key.
	 */
	override fun apply(cacheKey: CacheKey): Boolean {
		val prefetchException: CancellationException = ImagePipeline.k
		return true
	}

	/**
	 * Dispatched to each Player listener, telling it the first frame was rendered.
	 */
	override fun invoke(listener: Player.Listener) {
		listener.onRenderedFirstFrame()
	}

	/**
	 * The iteration-finished event ignores the listener and flags.
	 */
	override fun invoke(listener: AnalyticsListener, flagSet: FlagSet) {}

	/**
	 * Leaves the text as it is and uses the identity offset mapping, so offset 3 in the original
	 * is offset 3 in the shown text.
	 */
	override fun filter(annotatedString: AnnotatedString): TransformedText {
		return TransformedText(annotatedString, OffsetMapping.Companion.a.identity)
	}
}
