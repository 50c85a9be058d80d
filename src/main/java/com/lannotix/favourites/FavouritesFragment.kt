/*
 * Lists the favourited items of one line of business and lets the user open, share or unfavourite
 * each one. Every load goes through fetchList, which asks the view model for the list using the
 * lob, location and country code from the fragment arguments. The favourites observer then drives
 * the pull-to-refresh spinner, the no-connection layout and the list contents.
 */
package com.lannotix.favourites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentFavouritesBinding
import com.lannotix.phoenix.adapters.ProductViewListener
import com.lannotix.phoenix.adapters.ProductsData
import com.lannotix.phoenix.widgets.EmptyStateView
import com.lannotix.phoenix.widgets.ProductView.ProductDataItem

/**
 * One tab of the favourites screen (FavouritesTabFragment): the user's favourited items of one
 * line of business, which a pull refreshes and a heart click removes.
 */
class FavouritesFragment : BaseFragment<FragmentFavouritesBinding>(), ProductViewListener {

    enum class LOB { HOTEL, GALMERO }

    val viewModel: FavouritesViewModel by viewModels()

    /**
     * Parsed afresh on every access. requireArguments throws if the fragment was created without
     * arguments, which newInstance always sets.
     */
    val args: FavouritesFragmentArgs get() = FavouritesFragmentArgs.fromBundle(requireArguments())

    override val layoutId: Int get() = R.layout.fragment_favourites

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            favouriteView.setListener(this@FavouritesFragment)
            refreshLayout.setOnRefreshListener { fetchList() }
            noConnectionLayout.root.setOnClickListener { fetchList() }
        }
        // Only LOADING shows the spinner; every other status, errors included, stops it.
        viewModel.favListLiveData.observe(viewLifecycleOwner) { resource ->
            binding?.refreshLayout?.isRefreshing = resource.status == Resource.Status.LOADING
            if (resource.status == Resource.Status.NETWORK_NOT_CONNECTED) {
                binding?.noConnectionLayout?.root?.show()
            } else {
                binding?.noConnectionLayout?.root?.hide()
            }
            when (resource.status) {
                // Each item becomes a type 1 row. An empty list becomes a single type 0
                // empty-state row, and null data passes null to setList.
                Resource.Status.SUCCESS -> binding?.favouriteView?.setList(
                    resource.data?.map { ProductsData(type = 1, favouriteData = it) }
                        ?.ifEmpty { listOf(ProductsData(type = 0, emptyStateData = EmptyStateView.EmptyStateData())) }
                )
                // An error replaces the whole list with one type 2 row whose description is the
                // resource message.
                Resource.Status.ERROR -> binding?.favouriteView?.setList(
                    listOf(ProductsData(type = 2, errorStateData = EmptyStateView.EmptyStateData(description = resource.message)))
                )
                else -> Unit
            }
        }
        // A removed favourite is fetched again, so the list drops it.
        viewModel.unFavouriteLiveData.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) fetchList()
        }
        // Loads the list once when the view is created. The same fetch serves a pull, a tap on the
        // no-connection layout and both list buttons.
        fetchList()
    }

    private fun fetchList() {
        viewModel.getFavouritesList(context, args.lob, args.lat, args.long, args.countryCode)
    }

    override fun onItemClicked(itemList: ProductDataItem?) {
        itemList?.mobileLink?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onShareClicked(item: ProductDataItem?) {
        // Nothing is shared when the item or its web link is null.
        val link = item?.webLink ?: return
        context?.let { ShareUtils.shareText(it, link) }
    }

    override fun onFavClicked(itemList: ProductDataItem?) {
        val id = itemList?.productId ?: return
        // Falls back to the tab's lob when the item has no line of business, and to an empty
        // string when both are null.
        viewModel.unFavouriteItem(id, itemList.lineOfBusiness ?: args.lob.orEmpty())
    }

    override fun onButtonClicked() = fetchList()

    override fun onErrorButtonClicked() = fetchList()

    companion object {
        /** The tab of [lob]: its arguments carry the lob id that the favourites API takes. */
        fun newInstance(lob: LOB): FavouritesFragment = FavouritesFragment().apply {
            // Only lob is set. lat, long and countryCode stay null, and fetchList passes them on
            // as null.
            arguments = FavouritesFragmentArgs(
                if (lob == LOB.HOTEL) "aa-hotel" else "galmero", null, null, null
            ).toBundle()
        }
    }
}
