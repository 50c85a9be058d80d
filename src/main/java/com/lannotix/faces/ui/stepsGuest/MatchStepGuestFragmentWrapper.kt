/*
 * Lets one fragment show a loading, success or failed layout, chosen from its navigation argument
 * state. The layout is inflated through data binding, with an optional theme override.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.CustomProgressDialog
import com.lannotix.faces.R

abstract class MatchStepGuestFragmentWrapper<loading : ViewDataBinding, success : ViewDataBinding, failed : ViewDataBinding> :
    BaseFragment<loading>() {

  /**
   * State 1 picks the success layout, 2 the failed one, and any other value, including 0, picks
   * the loading one.
   */
  override val layoutId: Int get() = when (navArgs.state) {
    1 -> R.layout.fragment_step_match_sucess
    2 -> R.layout.fragment_step_match_failed
    else -> R.layout.fragment_step_match_loading
  }

  /**
   * Exposed as a plain ViewDataBinding because the inflated layout may be any of the three binding
   * types.
   */
  val matchBinding: ViewDataBinding?
    get() = binding
  private val navArgs: MatchStepGuestFragmentArgs by navArgs<MatchStepGuestFragmentArgs>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // When customStyleId and the activity are both present, inflation goes through an inflater
    // cloned with that theme. Otherwise inflate is null and the passed-in inflater is used.
    val inflate = customStyleId?.let { customStyle ->
      val contextThemeWrapper = activity?.let { ContextThemeWrapper(it, customStyle) }
      contextThemeWrapper?.let { context -> inflater.cloneInContext(context) }
    }
    // Read once, so the inflated layout and the failed check below always agree.
    val layoutId = this.layoutId
    // The base binding holds whichever of the three layouts the state picked (null until onCreateView has run).
    @Suppress("UNCHECKED_CAST")
    binding = DataBindingUtil.inflate<ViewDataBinding>(inflate ?: inflater, layoutId, container,
        false) as loading?
    binding?.lifecycleOwner = viewLifecycleOwner
    // Only the failed layout gets a progress dialog, and only when the fragment has a context.
    if (layoutId == R.layout.fragment_step_match_failed) {
      customProgressDialog = context?.let { CustomProgressDialog(context = it) }
    }
    return binding?.root
  }
}
