/*
 * Hosts the faces flow's navigation and handles back presses: it pops one destination, or finishes
 * when there is nothing left to pop. On a restore from saved state, it relaunches itself with the
 * same intent instead of restoring. Every status the view model emits for the current step goes to
 * a CallbackDispatcher. The step number also names the screen in the in-app feedback sheet, which
 * opens from the feedback button. The companion keeps shared static data: the step names, the
 * check-in origins and the bridge.
 */
package com.lannotix.faces.ui.main

import android.content.Context
import app.callbacks3.CallbackDispatcher
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.isSet
import com.lannotix.faces.BASE_URL
import com.lannotix.core.utils.safeNavigate
import com.lannotix.faces.FacesGraphDirections
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.ActivityFacesMainBinding
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject

class FacesMainActivity : BaseActivity() {

    private val analytics: AnalyticsWrapper by inject()

    /**
     * The callback is built lazily and enabled from the start, and it reads navController only
     * when back is pressed.
     */
    private val pressBackCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // At the start destination (no previous entry) the activity finishes instead of
                // popping to an empty host.
                if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                    finish()
                }
            }
        }
    }

    /**
     * Runs during construction, before onCreate. With the activity as owner, the callback is
     * removed when the activity is destroyed.
     */
    init {
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
    }

    lateinit var binding: ActivityFacesMainBinding

    /**
     * Resolved on first use, which comes after setContentView has inflated the nav host.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Restart from scratch instead of restoring a saved state
        if (savedInstanceState != null) {

            startActivity(intent)
            finish()
            // Zero enter and exit animations hide the swap to the relaunched instance.
            overridePendingTransition(0, 0)
        }


        binding = ActivityFacesMainBinding.inflate(layoutInflater)

        // The status branches are empty, so every emission, a null one included, is simply
        // forwarded below.
        viewModel.currentStepLiveData.observe(this) { resource ->


            when (resource?.status) {
                Resource.Status.ERROR -> {

                }

                Resource.Status.LOADING -> {

                }

                Resource.Status.SUCCESS -> {

                }

                else -> {}
            }
            CallbackDispatcher(this, 29).invoke(resource)
        }

        binding.feedback.setOnClickListener {
            handleAppFeedback(null)
        }

        setContentView(binding.root)
    }

    /**
     * Of the given widget, only its screenshot file is reused; the feedback button passes null, so
     * no screenshot is attached.
     */
    fun handleAppFeedback(widget: InAppFeedbackWidget?) {
        val additionalFeedbackParamsJson = JSONObject()
        // The entrypoint is "checkin" when comingFrom matches a check-in origin, otherwise empty.
        additionalFeedbackParamsJson.put("entrypoint", if (isFromCheckIn(viewModel.comingFrom)) "checkin" else "")
        // The feedback sheet's fields: the product is the module, the screen the current step.
        val feedbackWidget = InAppFeedbackWidget(
            gsheetName = "faces",
            screenName = stepNames[viewModel.currentStepLiveData.value?.data?.step ?: 0] ?: "FACES-Intro",
            product = "FACES",
            spacesKey = "",
            spacesToken = SecretsHolder.feedbackApiKey ?: "",
            additionalinfo = additionalFeedbackParamsJson.toString(),
            imageFileSS = widget?.imageFileSS,
        )
        // The step names the screen: step 2 gives "Travel-Document-Scan", an unmapped step such as
        // 3 gives "FACES-Intro", and no data at all counts as step 0.
        navController.safeNavigate(
            FacesGraphDirections.actionFacesToInAppFeedbackActionBottomSheet(
                feedbackWidget
            )
        )
    }

    /**
     * The error counters are also reset when the instance finishes during the saved-state
     * relaunch.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.errorCount = 0
        viewModel.guestErrorCount = 0
    }

    companion object {
        private val checkInOrigins = arrayOf("Check-in tab", "Upcoming Flight Widget", "MMB", "Self", "Check-in guest details")
        /**
         * Holds the same keys as stepNames.
         */
        val stepKeys = arrayOf(
            0,
            1,
            2,
            5
        )
        private val stepNames = hashMapOf<Int, String>().apply {
            put(0, "FACES-Intro")
            put(1, "Selfie")
            put(2, "Travel-Document-Scan")
            put(5, "Enrolment-Completed")
        }
        /**
         * Casts the context to this activity when it is one, and gives null otherwise.
         */
        fun Context.facesMainActivity(): FacesMainActivity? {
            return if (this is FacesMainActivity) {
                this
            } else {
                null
            }
        }
        @JvmStatic
        fun isFromCheckIn(comingFrom: String?): Boolean {
            return checkInOrigins.map { it.uppercase() }.contains(comingFrom?.uppercase())
        }
        /**
         * Lives in the companion, so every instance shares it and it outlives the saved-state
         * relaunch.
         */
        var facesBridge: FacesBridge? = null
    }

    /**
     * Created lazily on first access, which happens from onCreate onwards.
     */
    private val viewModel by viewModels<FacesViewModel>()

    /**
     * Falls back to the default up handling when the graph has nothing to navigate up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Lets the host supply the privacy link, email suggestions and an issuing-country hint for a
     * form.
     */
    interface FacesBridge {
        val privacyUrl: String
        fun getEmailSuggestions(context: Context): List<String>
        fun getIssuingCountryHint(context: Context, solleBexForm: SolleBexForm): String
    }

    /**
     * Shows the faces server's picture of the given file name in the image view, or the default
     * image when there is no name or nothing could be downloaded.
     */
    suspend fun loadPicture(imageFileName: String?, defaultImage: Drawable?, root: View, imageView: ImageView?) {
        // The name is appended to BASE_URL, so "a.jpg" downloads BASE_URL + "a.jpg". The download
        // runs on the IO dispatcher, then control returns to the caller's context.
        val bitmap = if (imageFileName.isSet()) {
            withContext(DispatchersProvider.getIO()) { viewModel.downloadImage(BASE_URL + imageFileName) }
        } else null
        // A null image view shows nothing; a failed download falls back to the default drawable.
        if (bitmap != null) imageView?.setImageBitmap(bitmap) else imageView?.setImageDrawable(defaultImage)
    }
}
