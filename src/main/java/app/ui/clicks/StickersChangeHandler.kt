/*
 * Applies sticker choices in a sticker sheet, with type picking the action: 0 and 1 mark the
 * chosen group in one of two group lists from the view model and refresh both adapters, while any
 * other type posts the picked sticker and closes the sheet. Every branch returns Unit.
 */
package app.ui.clicks

import com.lannotix.chat.ui.dialog.StickersBottomSheetFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.Stickers

class StickersChangeHandler(val fragment: StickersBottomSheetFragment, val type: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? = when (type) {
        0 -> {
            val stickers = value as Stickers
            val list = fragment.fetchViewModel().stickersImmutableLiveData.value?.data?.toMutableList()
            val mList = arrayListOf<Stickers>()
            // The flag is set on the group objects held in the view model's list, since
            // toMutableList copies only the list; a group is selected when its hero sticker URL
            // matches the chosen one's.
            list?.mapIndexed { i, sticker ->
                list[i].isSelected = sticker.heroSticker?.url == stickers.heroSticker?.url
            }
            // Each group, flag included, is copied into mList, which is what the selection adapter
            // receives.
            list?.map { item -> mList.add(item.copy()) }
            val stickersList = stickers.stickers ?: arrayListOf()
            // Only this branch toggles the empty-state view.
            if (stickersList.isEmpty()) {
                fragment.binding?.gifsRecyclerView?.hide()
                fragment.binding?.emptyStickerBinding?.root?.show()
            } else {
                fragment.binding?.gifsRecyclerView?.show()
                fragment.binding?.emptyStickerBinding?.root?.hide()
            }
            fragment.stickersAdapter.value.updateList(stickersList)
            fragment.selectionAdapter.value.updateItems(mList)
            Unit
        }
        1 -> {
            val stickers = value as Stickers
            val list = fragment.fetchViewModel().staticStickersImmutableLiveData.value?.data?.toMutableList()
            val mList = arrayListOf<Stickers>()
            list?.mapIndexed { i, sticker ->
                list[i].isSelected = sticker.heroSticker == stickers.heroSticker
            }
            list?.map { item -> mList.add(item.copy()) }
            fragment.stickersAdapter.value.updateList(stickers.stickers ?: arrayListOf())
            fragment.selectionAdapter.value.updateItems(mList)
            Unit
        }
        else -> {
            val sticker = value as Sticker
            // postValue may be called from any thread; observers receive the value on the main
            // thread.
            fragment.fetchViewModel().selectedStickerLiveData.postValue(Resource.success(sticker))
            fragment.dismiss()
            Unit
        }
    }
}
