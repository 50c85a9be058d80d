/*
 * Supplies a base activity that sets locale and theme while attaching its context, finds the
 * visible fragment, and links screenshot detection to an in-app feedback flow. When the
 * enable_screen_shot flag is on, onStart hooks up detection. On Android 14 and up it registers a
 * platform screen-capture callback. On older releases it starts a lazily built ScreenshotDetector,
 * which may first ask for a storage read permission through permissionLauncher. onStop undoes
 * whichever path was taken. sendScreenshotFeedback reads the visible fragment's arguments, builds
 * a feedback deep link, hands it with the image to the bridge held by ScreenshotDetector, and then
 * removes the overlay layout.
 */
package com.lannotix.core.ui

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.ScreenshotDetector
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.tryRun
import com.google.android.play.core.splitcompat.SplitCompat
import io.quateza.android.RemoteContextThemeWrapper
import app.screenshot.ScreenCaptureListener
import java.io.File
import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The fragment that receives the next onActivityResult; it is cleared after one delivery and
     * again on destroy.
     */
    var activityResultFragment: Fragment? = null

    /**
     * Registered while the activity is being constructed, as the result API requires. A grant
     * starts the detector; a denial does nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                getScreenshotDetector().start()
            }
        }

    override fun attachBaseContext(newBase: Context?) {
        // If changeLocalIfNeeded returns null, super receives null and no override configuration
        // is applied. The remote theme wrapper is added only when the enable_quateza flag is on.
        val context = CoreUtils.changeLocalIfNeeded(newBase)?.run {
            if (CoreManager.isFlagEnabled("enable_quateza")) {
                RemoteContextThemeWrapper(this@run)
            } else {
                this@run
            }
        }
        super.attachBaseContext(context)
        context?.let {
            applyOverrideConfiguration(it.resources.configuration)
        }
        // SplitCompat is installed only when CoreManager reports GPS as available.
        if (CoreManager.isGPSAvailable()) {
            SplitCompat.installActivity(this)
        }
    }

    fun removeView(view: View) {
        // Only a view that is still shown is removed, so a window already taken down elsewhere is
        // not removed a second time.
        if (view.isShown) {
            windowManager.removeView(view)
        }
    }

    // Navigation host fragments are looked through to find the visible child screen.
    fun getActiveFragment(fragmentManager: FragmentManager): Fragment? {
        // Returns the first fragment, in list order, that is both visible and resumed. For a
        // navigation host it takes the first visible, resumed child and recurses into that child's
        // manager, falling back to the child itself. A host with no such child yields null, and
        // the search moves on to the next top-level fragment.
        for (fragment in fragmentManager.fragments) {
            val result = if (fragment.isVisible && fragment.isResumed) {
                // The dynamic host is matched by its simple class name rather than by type.
                if (fragment !is NavHostFragment && fragment.javaClass.simpleName != "DynamicNavHostFragment") {
                    fragment
                } else {
                    var activeFragment: Fragment? = null
                    for (childFragment in fragment.childFragmentManager.fragments) {
                        if (childFragment.isVisible && childFragment.isResumed) {
                            activeFragment = getActiveFragment(childFragment.childFragmentManager) ?: childFragment
                            break
                        }
                    }
                    activeFragment
                }
            } else null
            if (result != null) return result
        }
        return null
    }

    override fun getAssets(): AssetManager {
        return super.getAssets()
    }

    fun sendScreenshotFeedback(file: File, layout: FrameLayout) {
        getActiveFragment(supportFragmentManager).let {
            // Each value falls back when missing or empty. For example, a fragment without
            // ARG_PRODUCT gives product=others, and no active fragment at all gives others,
            // general and others.
            val visibleView = it?.arguments?.getString("ARG_VISIBLE_VIEW")
                .takeUnless { value -> value.isNullOrEmpty() } ?: "others"
            val arPrd = it?.arguments?.getString("ARG_PRODUCT")
                .takeUnless { value -> value.isNullOrEmpty() } ?: "others"
            val arGSheetName = it?.arguments?.getString("ARG_GSHEET")
                .takeUnless { value -> value.isNullOrEmpty() } ?: "general"
            val deeplinkUrl = Uri.Builder()
                .scheme("airasia")
                .authority("feedback")
                .appendPath("internal")
                .appendQueryParameter("product", arPrd)
                .appendQueryParameter("gsheetName", arGSheetName)
                .appendQueryParameter("screenName", visibleView).build().toString()

            // Without an active fragment no feedback screen is opened, but the layout is still
            // removed below.
            it?.let { destinationFragment ->
                if (destinationFragment::class.java.simpleName.contains("ScreenFragment")) {
                    ScreenshotDetector.screenShotFeedbackBridge?.openFeedbackFromScreenShot(this, deeplinkUrl, file, true)
                } else {
                    ScreenshotDetector.screenShotFeedbackBridge?.openFeedbackFromScreenShot(this, deeplinkUrl, file)
                }
            }

        }
        windowManager.removeView(layout)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super and then cleared, so each registration receives only one result.
        activityResultFragment?.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        activityResultFragment = null
    }

    override fun onDestroy() {
        super.onDestroy()

        @Suppress("DEPRECATION")
        activityResultFragment = null
    }

    /**
     * Only the setter method below may change this, which keeps the property read-only from
     * outside.
     */
    var moreActionBottomSheetEvents: MoreActionBottomSheet.MoreActionBottomSheetEvents? = null
        private set

    /** The events of the next more-actions sheet that this activity shows (its callers' form). */
    fun setMoreActionBottomSheetEvents(events: MoreActionBottomSheet.MoreActionBottomSheetEvents?) {
        moreActionBottomSheetEvents = events
    }

    /**
     * Image uri handed over by the detector while the storage permission request is pending.
     */
    var uri: Uri? = null

    override fun onStart() {
        super.onStart()
        // The flag is checked with a default of 1L.
        if (CoreManager.isFlagEnabled("enable_screen_shot", 1L)) {
            getScreenshotDetector().listener = FeedbackWindowShower(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Registration happens only when a callback exists, and screenCaptureRegistered
                // lets onStop unregister only what was actually registered.
                screenCaptureCallback?.let { screenCaptureListener ->
                    registerScreenCaptureCallback(mainExecutor, screenCaptureListener)
                    screenCaptureRegistered = true
                }
            } else {
                // The detector hands over the image that it could not read; the storage permission
                // is asked for it.
                getScreenshotDetector().requestPermissionListener = { imageUri ->
                    uri = imageUri
                    permissionLauncher.launch(ScreenshotDetector.readScreenshotPermission)
                }
                getScreenshotDetector().start()
            }
        }
    }

    @JvmField
    internal var screenCaptureRegistered = false

    /**
     * Built during construction only on Android 14 and up, where registerScreenCaptureCallback
     * exists; it is null on older releases.
     */
    @JvmField
    internal val screenCaptureCallback: ScreenCaptureListener? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ScreenCaptureListener(this)
        } else null

    override fun onStop() {
        super.onStop()
        tryRun {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (screenCaptureRegistered) {
                    screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
                    screenCaptureRegistered = false
                }
            } else {
                getScreenshotDetector().stop()
            }
        }
    }

    companion object {

        const val defaultValue = 0
    }

    /**
     * Built on first use and given a weak reference, so the detector does not hold this activity
     * strongly.
     */
    private val screenshotDetector: Lazy<ScreenshotDetector> = lazy {
        ScreenshotDetector(WeakReference(this))
    }

    fun getScreenshotDetector(): ScreenshotDetector {
        return screenshotDetector.value
    }
}
