/*
 * Shows the screen that confirms a completed enrolment and draws it edge to edge behind
 * transparent system bars. onCreateView saves the window's system UI visibility and bar colours
 * before changing them, and onDestroyView writes the saved values back. The toolbar is padded down
 * by the status-bar inset so it stays clear of the bar. The activity-scoped FacesViewModel's
 * current step fills in the travel-document text and picks the title of the update item in the
 * overflow menu. Tapping the document text opens the preview bottom sheet.
 */
package com.lannotix.faces.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentVerifiedBinding
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import java.util.Locale

internal class VerifiedFragment : BaseFragment<FragmentVerifiedBinding>() {
    /**
     * Each value is captured in onCreateView. A null here means no activity or window was there to
     * read, and onDestroyView then leaves that setting alone.
     */
    var originalSystemUiVisibility: Int? = null
    var originalStatusBarColor: Int? = null
    var originalNavigationBarColor: Int? = null
    /**
     * Scoped to the activity, so this screen reads the same current-step data as the other faces
     * screens in that activity.
     */
    private val viewModel by activityViewModels<FacesViewModel>()
    override val layoutId: Int = R.layout.fragment_verified
    override val toolbarView: Toolbar? get() = binding?.toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The saving has to happen before the writes below. Otherwise onDestroyView would restore
        // this screen's own transparent settings.
        originalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility
        originalStatusBarColor = activity?.window?.statusBarColor
        originalNavigationBarColor = activity?.window?.navigationBarColor
        // Lay the content out behind the transparent status and navigation bars
        val flag =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        activity?.window?.decorView?.systemUiVisibility = flag
        activity?.window?.statusBarColor = Color.TRANSPARENT
        activity?.window?.navigationBarColor = Color.TRANSPARENT
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Writes back only the values that were captured, so the next screen gets the window as it
        // was before this one.
        originalSystemUiVisibility?.let { activity?.window?.decorView?.systemUiVisibility = it }
        originalStatusBarColor?.let { activity?.window?.statusBarColor = it }
        originalNavigationBarColor?.let { activity?.window?.navigationBarColor = it }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reads the last cached step without waiting for a new one. A null anywhere along this
        // chain leads to the combined title.
        val profileInfo = viewModel.currentStepLiveData.value?.data?.facesProfile
        val solleBexInfo = profileInfo?.solleBexInfo
        val solleBexType = solleBexInfo?.documentType

        return facesOnOptionsItemSelected(
            item, "EnrolmentComplete", viewModel, true,
            updateSolleBexTitle = when {
                // Only a document of type "P" for which isPassportAboutToExpire is true gets the
                // passport-only title. A "P" document that is not near expiry, any other type, or
                // no document at all gets the combined passport or national-ID title.
                solleBexInfo != null -> {
                    if (solleBexInfo.documentType == "P" && solleBexInfo.isPassportAboutToExpire()) {
                        getString(R.string.faces_update_passport)
                    } else {
                        getString(R.string.faces_update_passport_national_id)
                    }
                }
                else -> {
                    getString(R.string.faces_update_passport_national_id)
                }
            },
            manageGuestsEnabled = CoreManager.isFlagEnabled("android_faces_manage_guests")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.trackFacesViewEvent("EnrolmentComplete", "Registration Successful")
        binding?.run {
            // The window now lays content under the status bar, so the toolbar is padded down by
            // the top system-bar inset. The insets are returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(this.toolbar) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                this.toolbar.updatePadding(top = systemBars.top)
                insets
            }
            solleBex.setOnClickListener {
                // Opens the document preview bottom sheet with its state argument set to PREVIEW.
                failSafeNavigation(
                    R.id.action_verifiedFragment_to_passportPreviewBottomSheet,
                    bundleOf("state" to PREVIEW)
                )
            }
        }
        // Tied to the view's lifecycle, so updates stop after onDestroyView. Null emissions are
        // skipped.
        viewModel.currentStepLiveData.observe(viewLifecycleOwner) {
            it?.run { updateUI(this) }
        }
    }

    private fun updateUI(resource: Resource<CurrentStep>) {
        // Only SUCCESS with data changes the text. Every other status leaves the current text as
        // it is.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.apply {
                    val profileInfo = this.facesProfile
                    val solleBexNumber = profileInfo?.solleBexInfo?.documentNo
                    val solleBexInfo = when {
                        // A null or blank number shows the no-number string. Otherwise every
                        // character that is not a letter or digit is removed, so "A12-345 6"
                        // becomes "A123456".
                        solleBexNumber.isNullOrBlank() -> getString(R.string.faces_no_travel_doc_number)
                        else -> profileInfo?.solleBexInfo?.documentNo.filterSolleBexString()
                    }
                    (binding?.solleBex as? TextView)?.text =
                        when (Locale.getDefault().language) {
                            "en" -> {
                                // The English locale uses this format string and every other
                                // language uses the _bm one. Both take the document type's name
                                // first and the number second.
                                getString(
                                    R.string.faces_travel_doc_type_val,
                                    profileInfo?.solleBexInfo?.documentType?.translateDocumentResourceId,
                                    solleBexInfo
                                )
                            }
                            else -> {
                                getString(
                                    R.string.faces_travel_doc_type_val_bm,
                                    profileInfo?.solleBexInfo?.documentType?.translateDocumentResourceId,
                                    solleBexInfo
                                )
                            }
                        }
                }
            }
            else -> Unit
        }
    }

    /** The document type's name: a passport for "P", else a national ID. */
    private val String.translateDocumentResourceId: String
        get() = getString(if (this == "P") R.string.faces_passport else R.string.faces_doc_national_id)
}

/** The state the document preview opens in: the verified document. */
private const val PREVIEW = 3

/** The document number with only its letters and digits. */
private fun String?.filterSolleBexString(): String = orEmpty().filter { it.isLetterOrDigit() }
