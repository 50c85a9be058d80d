/*
 * Screen where the user types an email and searches for a member through the activity-scoped
 * ValleLiaViewModel. Each text change writes the email into the view model's form LiveData, and
 * the search button calls searchUsingEmail. The observer on valleLiaListLiveData shows a loading
 * dialog while a result is pending, hides it on error, and pops back after success. When the view
 * is destroyed, the keyboard is closed and the email is cleared from the form.
 */
package com.lannotix.sso.account.valleLia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import androidx.lifecycle.ResourceObserver
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentSearchBigMemberBinding
import com.lannotix.sso.userInfo.model.AddValleLiaResponse

class BigMemberSearchFragment : BaseFragment<FragmentSearchBigMemberBinding>()
{
	private val args: BigMemberSearchFragmentArgs by navArgs()
	/**
	 * Scoped to the activity, so the form and results outlive this fragment's view and are shared
	 * with other fragments of the same activity.
	 */
	val viewModel by activityViewModels<ValleLiaViewModel>()

	override val layoutId: Int get() = R.layout.fragment_search_big_member

	private val valleLiaObserver = ResourceObserver<AddValleLiaResponse>(this)
	{
		handleSuccess {
			hideLoadingDialog()
			findNavController().popBackStack()
		}
		handleError {
			hideLoadingDialog()
		}
		handleLoading {
			showLoadingDialog()
		}
	}

	override var customStyleId: Int? = R.style.MaterialTheme

	private val emailTextWatcher = object : TextWatcher
	{
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

		override fun afterTextChanged(s: Editable?)
		{
			// Copies the current form so its other fields are kept, starting from a blank
			// ValleLiaForm when none is set yet.
			viewModel.formLiveData.postValue(
				(viewModel.formLiveData.value ?: ValleLiaForm()).copy(email = s.toString())
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		binding?.let {
			it.viewModel = viewModel
			it.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
			it.searchInput.addTextChangedListener(emailTextWatcher)
		}

		binding?.searchButton?.setOnClickListener {
			viewModel.searchUsingEmail()
		}

		// Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
		// not stacked again when the view is recreated.
		viewModel.valleLiaListLiveData.observe(viewLifecycleOwner, valleLiaObserver)
	}

	override fun onDestroyView()
	{
		closeKeyboard()
		// Only the email is cleared and the other form fields are kept; when no form is set,
		// value?.copy yields null and null is posted.
		viewModel.formLiveData.postValue(viewModel.formLiveData.value?.copy(email = null))
		super.onDestroyView()
	}
}
