package com.lannotix.ui.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.addcard.lambdas.AddCardHideRunnable
import app.addcard.lambdas.AddCardResultCallback
import app.listeners2.MultiCallbackAdapter
import app.ui.lambdas.ClickActionListener
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.show
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentAddCardBinding
import com.lannotix.model.CreditCardListViewModel
import com.lannotix.model.CreditCardSharedViewModel
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.ui.menu.bigClick.CreditCardAdapter

/**
 *  Add Card Fragment lists the saved cards behind an "add card" row, refreshes them on pull and
 *  checks a card added through the penny-drop reference that the checkout activity was opened with
 */
class AddCardFragment : BaseFragment<FragmentAddCardBinding>(),
    CreditCardAdapter.CreditCardInteractionListener {
    /**
     * credit card list view model, shared at activity scope with the delete and request screens
     */
    val viewModel: CreditCardListViewModel by activityViewModels()
    private val creditCardSharedViewModel: CreditCardSharedViewModel by activityViewModels()
    val creditCardAdapter = CreditCardAdapter(this)

    override val layoutId: Int get() = R.layout.fragment_add_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
            it.toolbarView.setNavigationOnClickListener(ClickActionListener(this, 21))
            it.refreshLayout.setOnRefreshListener(MultiCallbackAdapter(this, 17))
            it.savedCardsList.adapter = creditCardAdapter
        }
        viewModel.mediatorLiveData.observe(viewLifecycleOwner, Observer(AddCardResultCallback(this, 0)))
        viewModel.statusCheckLiveData.observe(viewLifecycleOwner, Observer(AddCardResultCallback(this, 1)))
        viewModel.fetchAllCards(SsoManager.userId, false, false)
        activity?.intent?.getStringExtra("pennyDropRef")?.let { viewModel.checkCardStatus(it) }
    }

    /**
     * Shows the add-card error card, which hides itself again after five seconds
     */
    fun showErrorMessage() {
        binding?.apply {
            errorCard.show()
            root.postDelayed(AddCardHideRunnable(this@AddCardFragment, 0), 5000)
        }
    }

    override fun onCardClick(creditCardObject: BriraZo, position: Int) {
        creditCardSharedViewModel.creditCardObject.value = creditCardObject
        findNavController().navigate(AddCardFragmentDirections.actionAddCardFragmentToDeleteCardFragment())
    }

    override fun onAddClick() {
        findNavController().navigate(AddCardFragmentDirections.actionAddCardFragmentToRequestCardDetailsFragment())
    }
}
