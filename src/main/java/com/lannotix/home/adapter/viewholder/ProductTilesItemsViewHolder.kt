/*
 * Binds one ProductTileDetail from a shared list into a tile view: its title, accessibility
 * description, promo label and icon. It also sets a tap handler that reports the tile and its
 * adapter position to the ActionCallBack. concatenate decides whether the promo label is short
 * enough to show, and onBind shows the label only when that result counts as set.
 */
package com.lannotix.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.callback.ActionCallBack
import com.lannotix.core.ui.image.ImageListener
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.loadImageView
import com.lannotix.core.utils.setOnTapListener
import com.lannotix.core.utils.show
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.HomeProductTilesItemBinding
import java.util.regex.Pattern

class ProductTilesItemsViewHolder(
    private val binding: HomeProductTilesItemBinding,
    private val secondaryClickListener: View.OnClickListener? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Without a callback nothing is bound, so a reused view keeps its old title, label and tap
     * listener. tiles must hold an entry at adapterPosition.
     */
    fun onBind(tiles: List<ProductTileDetail>?, action: ActionCallBack?) {
        action ?: return
        tiles?.let {
            // adapterPosition is read here to choose the tile. The tap lambda reads it again when
            // tapped, so a moved row reports its current position.
            val productTile = it[adapterPosition]

            binding.root.setOnTapListener {
                action.handleHomeScreenProductTilesClick(productTile,adapterPosition)
            }

            // An unset title clears both the text and the description, so a recycled view doesn't
            // keep the previous tile's title.
            if (productTile.productTile.isSet()) {
                binding.textTitle.text = productTile.productTile
                binding.root.contentDescription = productTile.productTile
            } else {
                binding.textTitle.text = ""
                binding.root.contentDescription = null
            }

            // The check uses concatenate's result, but the shown text is the unmodified
            // attractText.
            if (productTile.attractText?.let { text -> concatenate(text) }.isSet()) {
                binding.labelPromo.show()
                binding.labelPromo.text = productTile.attractText
            } else {
                binding.labelPromo.text = ""
                binding.labelPromo.visibility = View.GONE
            }

            // The placeholder is shown while the icon loads. The listener does nothing on success
            // or on failure.
            productTile.iconPNG.loadImageView(
                binding.ivIcon,
                placeHolder =  R.drawable.tile_img_placeholder,
                failureCallback = object : ImageListener {
                    override fun onSuccess() {

                    }
                    override fun onFailure() {

                    }
                }
            )
        }
    }
    // Returns "" when the label is too long: more than 8 characters for Latin/Vietnamese text, more than 4 otherwise
    fun concatenate(tile: String): String {
        val textWidth =8
        // Examples: "SALE" matches the pattern and is at most 8 characters, so it is returned.
        // "BIGGEST SALE" (12 characters) fails the length check and is longer than 4, so it
        // becomes "". Any label that fails the pattern is kept only at 4 characters or fewer, and
        // "" itself fails the pattern and returns "".
        return if (!Pattern.matches(
                "[a-zA-Z0-9!@#$%^&*Z()?<>=+.ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêìíòóôõùúăđĩũơƯẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỂưạảấầẩẫậắằẳẵặẹẻẽềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹ\\s]+"
                , tile)|| tile.length > textWidth) {
            if(4 < tile.length) "" else tile
        } else {
            tile
        }
    }
    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
