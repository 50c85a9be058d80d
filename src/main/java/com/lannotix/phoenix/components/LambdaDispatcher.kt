/*
 * Bundles a target object, a boolean and a kind into one function object so that several unrelated
 * callbacks share a single class. invoke switches on kind, casts target and the argument to the
 * types that branch expects, and returns Unit or the delegate's result cast to R. Kinds 0 and 1
 * delegate to slider semantics and accordion list building. Kind 2 appends one byte to a
 * StringBuilder, kind 3 handles a Galmero like-count response, and every other kind drives the
 * selfie step screen from a loading resource. Casting is unchecked, so a wrong target or argument
 * type fails only when invoke runs.
 */
package com.lannotix.phoenix.components

import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.setHeight
import com.lannotix.core.utils.show
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.SelfieStepFragment
import com.lannotix.faces.ui.steps.SelfieStepFragmentDirections
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.pages.FacesErrorPageView
import com.lannotix.phoenix.widgets.populateAccordionItems
import com.lannotix.galmero.GalmeroEpisodeListingFragment
import com.lannotix.galmero.GalmeroFavCountResponse
import io.ktor.http.*
import com.lannotix.faces.R as FacesR
import com.lannotix.galmero.R as GalmeroR

class LambdaDispatcher<in A, out R>(
    val target: Any?, val flag: Boolean, val kind: Int
) : (A) -> R {
    /**
     * Shortcut for the slider case: kind is fixed at 0 and flag is passed through to
     * sliderSemantics.
     */
    constructor(target: SliderState, flag: Boolean) : this(target, flag, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: A): R = when (kind) {
        0 -> sliderSemantics(flag, target as SliderState, arg1 as SemanticsPropertyReceiver) as R
        1 -> populateAccordionItems(target as kotlin.collections.List<Any?>, flag, arg1 as LazyListScope) as R
        // Encodes one byte into target. Bytes contained in a or f go in unchanged as the character
        // of their value, a space becomes '+' only when flag is set, and anything else is replaced
        // by whatever c returns for it. With flag false, a space not found in a or f falls through
        // to c.
        2 -> run {
            val byte = arg1 as Byte
            (target as StringBuilder).run {
                when {
                    byte in a || byte in f -> append(byte.toInt().toChar())
                    flag && byte == 0x20.toByte() -> append('+')
                    else -> append(c(byte))
                }
            }
            Unit
        } as R
        3 -> run {
            val response = arg1 as Resource<*>?
            val fragment = target as GalmeroEpisodeListingFragment
            // A null response, or any status other than the three handled ones, is ignored.
            when (response?.status) {
                Resource.Status.ERROR, Resource.Status.LOGIN_ERROR -> {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(GalmeroR.string.something_wentWronng),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                Resource.Status.SUCCESS -> {
                    val data = response?.data as GalmeroFavCountResponse?
                    if (data?.status?.toInt() == 200) {
                        val viewData = fragment.viewModel.galmeroEpisodeData.value
                        if (viewData != null) {
                            fragment.viewModel.galmeroEpisodeData.postValue(
                                viewData.copy(
                                    banner = viewData.banner?.copy(totalLikes = "${(response?.data as GalmeroFavCountResponse?)?.data?.totalLikes}"),
                                    isLiked = flag,
                                    episodeReadData = viewData.episodeReadData?.copy(totalLikes = "${(response?.data as GalmeroFavCountResponse?)?.data?.totalLikes}")
                                )
                            )
                        }
                    }
                }

                else -> Unit
            }
            Unit
        } as R
        else -> run {
            // Unlike kind 3, the response must be non-null here; a null argument fails the cast.
            val response = arg1 as Resource<*>
            val fragment = target as SelfieStepFragment
            // Resource.Status ordinals: 0 and 1 show the result, 2 the inflated stub, 3 the loading state
            when (response.status.ordinal) {
                3 -> {
                    fragment.showLoadingDialog()
                    fragment.binding?.noInternetStub?.binding?.root?.hide()
                    fragment.binding?.rvSteps?.show()
                    fragment.binding?.errorView?.hide()
                }

                2 -> {
                    fragment.binding?.rvSteps?.hide()
                    fragment.binding?.errorView?.hide()
                    fragment.hideLoadingDialog()
                    // The inflate listener is set before inflating so onInflateNoInternet runs on
                    // the first inflation; once inflated, later cases just show the existing root
                    // again.
                    fragment.binding?.noInternetStub?.let { stub ->
                        stub.setOnInflateListener { viewStub, view ->
                            fragment.onInflateNoInternet(viewStub, view)
                        }
                        if (!stub.isInflated) {
                            stub.viewStub?.inflate()
                        } else {
                            stub.binding?.root?.show()
                        }
                    }
                }

                0, 1 -> {
                    fragment.hideLoadingDialog()
                    fragment.binding?.noInternetStub?.binding?.root?.hide()
                    fragment.binding?.run {
                        rvSteps.visible(response.isSuccess)
                        bottomAppBar.visible(response.isSuccess)
                        toolbar.visible(response.isSuccess)
                        // On error the error view is set up from the view model's error count.
                        // Otherwise the skip label appears, with a double-height bottom bar, only
                        // when coming from check-in and flag is set.
                        if (response.isError) {
                            val count = fragment.viewModel.errorCount
                            fragment.binding?.errorView?.updateErrorType(
                                count,
                                FacesErrorPageView.ErrorType.SELFIE,
                                fragment.viewModel.isFromCheckIn
                            )
                        } else if (FacesMainActivity.isFromCheckIn(fragment.comingFrom) && flag) {
                            bottomAppBar.setHeight(
                                fragment.resources.getDimension(FacesR.dimen.double_bottom_height).toInt()
                            )
                            skipLabel.visibility = View.VISIBLE
                        } else {
                            skipLabel.visibility = View.GONE
                        }
                        errorView.visible(response.isError)
                    }
                    (response.data as CurrentStep?)?.let {
                        // Steps 0 and 1 keep the user on this screen, 2 moves to the passport
                        // step, 3 to the match step, and any other value only shows a toast.
                        when (it.step) {
                            0,
                            1 -> Unit

                            2 -> {
                                fragment.findNavController()
                                    .navigate(SelfieStepFragmentDirections.actionSelfieStepFragmentToPassportStepFragment())
                            }

                            3 -> {
                                fragment.findNavController()
                                    .navigate(SelfieStepFragmentDirections.actionSelfieStepFragmentToMatchStepFragment())
                            }

                            else -> fragment.showToast("wrong routing! to ${it.step}")
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        } as R
    }
}
