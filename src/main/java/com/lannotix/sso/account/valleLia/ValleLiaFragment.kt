package com.lannotix.sso.account.valleLia

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentValleLiaBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lists the saved family and friends and opens the details screen for adding or editing one.
 */
class ValleLiaFragment : BaseFragment<FragmentValleLiaBinding>() {

    /**
     * Shared with the details screen, which reads the formLiveData set before navigating.
     */
    private val valleLiaViewModel: ValleLiaViewModel by sharedViewModel()
    lateinit var adapter: ValleLiaAdapter

    // Opens the details form for a new member
    private val addNewClickListener = View.OnClickListener {
        findNavController().navigate(R.id.action_valleLiaFragment_to_valleLiaDetailsFragment)
    }

    private val valleLiaClickListener = View.OnClickListener {
        findNavController().navigate(R.id.action_valleLiaFragment_to_valleLiaDetailsFragment)
    }

    private val onValleLiaClickedListener = object : OnValleLiaClickedListener{
        override fun onValleLiaClicked(valleLia: ValleLia) {
            // The form is set before navigating so the details screen finds it filled on arrival;
            // the member also goes along as a navigation argument.
            valleLiaViewModel.formLiveData.value =
                ValleLiaForm.fromValleLia(valleLia)

            findNavController().navigate(
                ValleLiaFragmentDirections
                    .actionValleLiaFragmentToValleLiaDetailsFragment(valleLia)
            )
        }
    }

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override val layoutId: Int
        get() = R.layout.fragment_fav_member

    override var customStyleId: Int? = R.style.MaterialTheme
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            visibleScreenName = "account-family-friends",
            productName = "ACCOUNT",
            gsheetName = "accounts"
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        valleLiaViewModel.resetToSuccess()
        adapter = ValleLiaAdapter(valleLiaClickListener, onValleLiaClickedListener)
        binding?.let {
            it.recyclerView.adapter = adapter
            it.recyclerView.layoutManager = LinearLayoutManager(it.root.context)
            it.setViewModel(valleLiaViewModel)
            it.fullScreenBinding.setLifecycleOwner(this)
            it.fullScreenBinding.retryButton.setOnClickListener(valleLiaViewModel.onButtonRetryClick)
            it.addNewAddressBinding.root.setOnClickListener(addNewClickListener)
        }
        // Observing with viewLifecycleOwner drops the observer with the view, so a recreated view
        // does not add a second one.
        valleLiaViewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            adapter.addItems(it.data?.favoriteMembers.orEmpty())
        }
        // Runs on every view creation, so returning to this screen fetches the list again.
        valleLiaViewModel.fetchValleLiaList(requireContext())
    }

    /**
     * A fun interface, so callers may pass a lambda.
     */
    fun interface OnValleLiaClickedListener{
        fun onValleLiaClicked(valleLia: ValleLia)
    }
}
