/*
 * Reacts to sticker loads for a StickersBottomSheetFragment and ignores every status other than
 * SUCCESS, as well as null data. Kind 0 handles the package list: it refreshes the package
 * selector and shows the first package, or the empty view when the recent-stickers package has no
 * stickers. Any other kind shows the stickers of all packages together in one list.
 */
package app.ui.clicks

import androidx.lifecycle.Observer
import com.lannotix.chat.ui.dialog.StickersBottomSheetFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.Stickers

class StickersResultObserver(
    private val fragment: StickersBottomSheetFragment,
    private val kind: Int,
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        val res = resource as Resource<Any?>
        when (kind) {
            // Sticker packages: fill the package selector and show the first package
            0 -> {
                if (res.status == Resource.Status.SUCCESS) {
                    @Suppress("UNCHECKED_CAST")
                    val data = res.data as List<Stickers>? ?: return
                    fragment.selectionAdapter.value.updateItems(data)
                    // An empty list gives a null first package, so the sticker list is empty.
                    // Because the id check then fails, the recycler stays visible and the empty
                    // view stays hidden.
                    val firstList = data.getOrNull(0)
                    var stickersList: List<Sticker> = firstList?.stickers ?: ArrayList()
                    if (firstList?.packageId == "RECENT_STICKERS_PACKAGE_NAME" &&
                        firstList?.stickers?.isEmpty() == true
                    ) {
                        fragment.binding?.gifsRecyclerView?.hide()
                        fragment.binding?.emptyStickerBinding?.root?.show()
                    } else {
                        fragment.binding?.gifsRecyclerView?.show()
                        fragment.binding?.emptyStickerBinding?.root?.hide()
                    }
                    fragment.stickersAdapter.value.updateList(stickersList)
                }
            }
            // Flattens the stickers of all packages into one list
            else -> {
                if (res.status == Resource.Status.SUCCESS) {
                    @Suppress("UNCHECKED_CAST")
                    val data = res.data as List<Stickers>? ?: return
                    val stickers: MutableList<Sticker> = ArrayList()
                    // Packages with null stickers add nothing; two packages holding 3 and 2
                    // stickers give one list of 5, in package order.
                    data.forEach { stickers.addAll(it.stickers ?: ArrayList()) }
                    fragment.stickersAdapter.value.updateList(stickers)
                }
            }
        }
    }
}
