/*
 * Observes Resource emissions for the in-app feedback home screen. Kind 0 handles the result of
 * loading the survey widgets, and any other kind handles the result of a submit. The widgets
 * handler posts the thank-you info and the close text to the view model, and the submit handler
 * reads them back when it navigates to the confirmation screen. So those values are only set if a
 * widgets result with data arrived before the submit succeeded. The widgets handler also binds
 * each score face to a click listener carrying the matching survey section, and it fills the
 * detractor options grid.
 */
package app.feedback.click

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status.ERROR
import com.lannotix.core.mvvm.Resource.Status.LOADING
import com.lannotix.core.mvvm.Resource.Status.SUCCESS
import com.lannotix.core.ui.views.GridSpaceItemDecoration
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.safeNavigate
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.models.DetractorOption
import com.lannotix.inappfeedback.remote.InAppFeedbackResponse
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragmentDirections
import com.lannotix.inappfeedback.ui.adapters.DetractorOptionsAdapter

class FeedbackHomeObserver(
    private val fragment: InAppFeedbackHomeFragment,
    private val kind: Int,
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (kind) {
            // Kind 0 handles widget loading. Any other kind value is treated as a submit result.
            0 -> return onWidgetsResult(resource)
        }
        return onSubmitResult(resource)
    }

    fun onWidgetsResult(resource: Resource<*>) {
        // The data is cast as nullable, so a resource without data skips all binding, but the
        // status toast below still runs.
        val response = resource.data as InAppFeedbackResponse?
        val widget = response?.widget
        if(widget != null) {
            // Each section takes the first widget entry whose list for that section is non-empty,
            // then the first item of that list. If no entry has one, the value is null and the
            // texts bound from it become null.
            val translations =
                widget.find { !it.translations.isNullOrEmpty() }?.translations?.firstOrNull()
            val detractor =
                widget.find { !it.detractor.isNullOrEmpty() }?.detractor?.firstOrNull()
            val passive =
                widget.find { !it.passive.isNullOrEmpty() }?.passive?.firstOrNull()
            val promoter =
                widget.find { !it.promoter.isNullOrEmpty() }?.promoter?.firstOrNull()
            val thankYou =
                widget.find { !it.thankyou.isNullOrEmpty() }?.thankyou?.firstOrNull()
            // postValue may be called from any thread. onSubmitResult later reads these values
            // back from the view model.
            fragment.viewModel.thankYouInfo.postValue(thankYou)
            fragment.viewModel.closeBtnText.postValue(translations?.closeText)
            // If binding is null, no listeners or texts are set.
            fragment.binding?.apply {
                closeImage.setOnClickListener(FeedbackHomeClickListener(fragment, 3))
                // The two lowest faces share the detractor section and the two highest share the
                // promoter section. Each face passes a distinct trailing int: 4, 0, 1, 2 and 3.
                angryAnimation.setOnClickListener(FeedbackScoreClickListener(fragment, this, detractor, 4))
                sadAnimation.setOnClickListener(FeedbackScoreClickListener(fragment, this, detractor, 0))
                okayAnimation.setOnClickListener(FeedbackScoreClickListener(fragment, this, passive, 1))
                happyAnimation.setOnClickListener(FeedbackScoreClickListener(fragment, this, promoter, 2))
                loveAnimation.setOnClickListener(FeedbackScoreClickListener(fragment, this, promoter, 3))
                titleText.text = translations?.buttonTitle
                experienceQuestionText.text = translations?.title
                submitButton.setText(translations?.submitText)
                verySatisfiedText.text = translations?.maxScoreText
                veryDissatisfiedText.text = translations?.minScoreText
                val optionsList =
                    detractor?.optionsId?.split("|")?.map { it.trim() }?.toList()?.map { DetractorOption(it, false) }
                        ?: emptyList()
                val detractorOptionsAdapter =
                    DetractorOptionsAdapter(optionsList, fragment.detractorOptionListener)
                rvDetractor.apply {
                    adapter = detractorOptionsAdapter
                    // The grid has two columns, and the spacing decoration is given the same
                    // column count of 2.
                    layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                    addItemDecoration(
                        GridSpaceItemDecoration(
                            fragment.requireContext().resources.getDimensionPixelSize(R.dimen._12sdp),
                            2,
                        ),
                    )
                    setHasFixedSize(true)
                }
                // The options container is hidden each time widgets are bound.
                containerOptions.hide()
                submitButton.setOnClickListener(FeedbackHomeClickListener(fragment, 2))
            }
        }
        // The toast depends only on status, not on whether data was bound. LOADING shows the
        // connectivity message and ERROR shows the generic failure message.
        when(resource.status) {
            LOADING -> Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.make_sure_you_connected_internet),
                Toast.LENGTH_SHORT,
            ).show()
            SUCCESS -> {}
            ERROR -> Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT,
            ).show()
            else -> {}
        }
    }

    fun onSubmitResult(resource: Resource<*>) {
        when(resource.status) {
            LOADING -> Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.make_sure_you_connected_internet),
                Toast.LENGTH_SHORT,
            ).show()
            SUCCESS -> {
                // On success, the survey's gsheetName is tracked first. Then it navigates using
                // the view model's thank-you info and close text, and the close text falls back to
                // an empty string if it was never posted.
                fragment.analytics.trackInAppFeedbackSurveySuccessView(fragment.args.model.gsheetName)
                fragment.findNavController().safeNavigate(
                    InAppFeedbackHomeFragmentDirections.actionToInAppFeedbackConfirmationFragment(
                        fragment.viewModel.thankYouInfo.value,
                        fragment.args.model,
                        fragment.viewModel.closeBtnText.value ?: "",
                    ),
                )
            }
            ERROR -> {
                // On error, the failure is tracked with the same gsheetName before the toast is
                // shown.
                fragment.analytics.trackInAppFeedbackSurveyErrorView(fragment.args.model.gsheetName)

                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {}
        }
    }
}
