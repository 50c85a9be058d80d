// DualSurfaceProcessor's constructor is package-private in CameraX.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home.callbacks

import androidx.camera.core.CompositionSettings
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor

import com.lannotix.homepage.v3.model.BannerType
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.ui.RecommendationAction
import com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION

/**
 * Acts as a three-argument callback whose behavior is fixed by the mode given at construction.
 * Modes 0 to 3 only cast their arguments to the types that mode expects and return Unit, so an
 * argument of another type throws ClassCastException; modes 2 and 3 apply the same casts. Any
 * other mode builds and returns a DualSurfaceProcessor from a DynamicRange and two
 * CompositionSettings; this is reachable only through the visibility suppression above.
 */
class HomeEventFunction3(private val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
		return when (mode) {
			0 -> {
				@Suppress("unused") val item = first as RecommendationItem
				@Suppress("unused") val action = second as RecommendationAction
				@Suppress("unused") val pos = third as Int
				Unit
			}
			1 -> {
				@Suppress("unused") val errorMessage = first as String
				@Suppress("unused") val errorCode = second as Int
				@Suppress("unused") val retryAction = third as BannerType
				Unit
			}
			2 -> {
				@Suppress("unused") val page = first as Int
				@Suppress("unused") val pageSize = second as Long
				@Suppress("unused") val action = third as NAVIGATION
				Unit
			}
			3 -> {
				@Suppress("unused") val page = first as Int
				@Suppress("unused") val pageSize = second as Long
				@Suppress("unused") val action = third as NAVIGATION
				Unit
			}
			else -> DualSurfaceProcessor(
				first as DynamicRange,
				second as CompositionSettings,
				third as CompositionSettings,
			)
		}
	}
}
