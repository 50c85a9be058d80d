/*
 * Turns a ProductTiles item into a list of TilesModel entries and shows them in the productTiles
 * component. The tile count decides the grid shape and whether the track indicator appears. onBind
 * stores the callback and registers this holder with the adapter before it builds the list. Tile
 * taps come back through onItemClicked, which rebuilds a ProductTileDetail and passes it to that
 * stored callback. saveScrollState reads the first fully visible position from the component's
 * LinearLayoutManager and hands it to the view model. When the eight-tile case replaces the root
 * layout params, the original ones are kept in defaultRootLayoutParams so that binds with other
 * counts can put them back.
 */
package com.lannotix.home.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.callback.ActionCallBack
import com.lannotix.chat.util.Utils
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.dp
import com.lannotix.phoenix.extensions.sp
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.home.adapter.HomeAdapterV2
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.homepage.model.ProductTiles
import com.lannotix.mobile.databinding.ItemHomeProductTilesHorizontalBinding
import com.lannotix.phoenix.adapters.TilesAdapterListener
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.models.AvatarModel
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.models.TitleModel
import com.lannotix.phoenix.models.getScreenWidth
import com.lannotix.phoenix.models.pxToDp
import io.hansel.hanselsdk.Hansel
import java.util.regex.Pattern
import org.koin.java.KoinJavaComponent

class ProductTilesHorizontalViewHolder(
    private val binding: ItemHomeProductTilesHorizontalBinding,
    private val homeAdapter: HomeAdapterV2?,
    private val homePageViewModel: HomePageViewModel?
) :
    RecyclerView.ViewHolder(binding.root),TilesAdapterListener {
    /**
     * Set by each onBind that gets a non-null item; until then onItemClicked does nothing.
     */
    private var actionCallBack: ActionCallBack? = null
    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
    /**
     * Null until the first eight-tile bind, which stores the root's original params here. Binds
     * with more or fewer than eight tiles restore them.
     */
    private var defaultRootLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * A null item returns at once, so the callback, the adapter registration and the view all stay
     * as last bound.
     */
    fun onBind(item: ProductTiles?, callback: ActionCallBack?) {
        item ?: return
        actionCallBack = callback
        // Each bind overwrites this field, so the adapter holds only the most recently bound
        // holder of this kind.
        homeAdapter?.horizontalListViewHolder = this
        val size = item.productTileDetails?.size
        val list: MutableList<TilesModel> = arrayListOf()
        // position is 1-based: the tile at index 0 gets position 1, and onItemClicked later reads
        // it back.
        item.productTileDetails?.forEachIndexed { index, productTileDetail ->
            list.add(
                TilesModel(
                    productTileDetail.productID,
                    avatarModel = AvatarModel(
                        width = 52,
                        height = 52,
                        marginLeft = 16,
                        marginRight = 16,
                        url = productTileDetail.iconPNG,
                        shape = AvatarView.ImageShape.CIRCLE,
                    ),
                    titleModel = TitleModel(
                        text = productTileDetail.productTile,
                        textColor = Color.BLACK,
                        marginLeft = 4f,
                        marginRight = 4f
                    ),
                    labelModel = run {
                        // The label keeps attractText only if its length fits a limit read from
                        // the "attract_text_limit" JSON; otherwise its text is empty.
                        val color = Color.parseColor("#DC3224")
                        var limit: Int? =0
                        val tileLabel = productTileDetail.attractText ?: ""
                        val json = CoreManager.getJsonObject("attract_text_limit")
                        val language = preferenceHelper.languageOrDefault
                        // Latin and Vietnamese text uses the "en-GB" limit, other scripts the language or default limit
                        if (Pattern.matches(
                                "[a-zA-Z0-9!@#$%^&*Z()?<>=+.ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêìíòóôõùúăđĩũơƯẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỂưạảấầẩẫậắằẳẵặẹẻẽềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹ\\s]+"
                                , tileLabel)){
                            // A missing "en-GB" key falls back to 8. The value goes through
                            // toString().toInt(), so a non-numeric value throws
                            // NumberFormatException.
                            limit = if(json.has("en-GB")) json.get("en-GB").toString().toInt() else 8
                        } else if (language != null && json.has(language)) {
                            // The language limit applies only when the text is not entirely
                            // Latin/Vietnamese and the JSON has a key for the current language.
                            limit = json.get(language).toString().toInt()
                        } else {
                            // A missing "default" key falls back to 4.
                            limit = if(json.has("default")) json.get("default").toString().toInt() else 4
                        }
                        // Example with limit 8: "NEW DEAL" (8 characters) is kept and "NEW DEALS"
                        // (9) becomes "". A null attractText becomes "", which fails the pattern
                        // because it needs at least one character, takes the language or default
                        // limit, and stays "".
                        val text = if (tileLabel.length <= limit!!) tileLabel else ""

                        LabelModel(
                            text = text,
                            color = color,
                            textSize = 11.sp().toFloat(),
                            backgroundColor = Color.parseColor("#FADFDF"),
                            hasLabel = true,
                            labelStyle = LabelView.LabelStyle(30.dp().toFloat(), 1.dp())
                        )
                    },
                    label2Model = LabelModel(hasLabel = false),
                    deeplink = productTileDetail.redirectionUrl,
                    position = index + 1
                )
            )
        }

        binding.root.post(Runnable {
            productTilesHorizontalRV?.setPadding(16.dp(), 0, 16.dp(), 0)
        })

        binding.productTiles.apply {
            // Over eight tiles: two rows with two spans, indicator visible, and the root's saved
            // params restored if an eight-tile bind replaced them.
            if (list.size > 8) {
                setLayout(2, spanCount = 2)
                binding.trackIndicator.visibility = View.VISIBLE
                defaultRootLayoutParams?.let { rootView?.layoutParams = it }
            } else if (list.size == 8) {
                // Exactly eight tiles: two rows with the indicator hidden, and the root is
                // centered with side margins.
                setLayout(2, spanCount = 2)
                binding.trackIndicator.visibility = View.GONE

                // Center the tiles horizontally within the screen width
                binding.root.context?.let {
                    val width = it.getScreenWidth()
                    val layoutParam = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The screen width is converted to dp, 268 is subtracted and the rest is
                    // halved. For a 360dp wide screen this gives (360 - 268) / 2 = 46dp on each
                    // side.
                    val padding = (binding.root.context.pxToDp(width) - 268) / 2
                    layoutParam.setMargins(padding.dp(), 16, padding.dp(), 0)
                    // Saves only once, so repeated eight-tile binds don't replace the original
                    // params with the centered ones.
                    if (defaultRootLayoutParams == null) defaultRootLayoutParams = rootView?.layoutParams
                    rootView?.layoutParams = layoutParam
                }
            } else {
                // Fewer than eight tiles, including none, takes this branch: one span, indicator
                // visible, saved root params restored.
                setLayout(2, spanCount = 1)
                binding.trackIndicator.visibility = View.VISIBLE
                defaultRootLayoutParams?.let { rootView?.layoutParams = it }
                // The params are assigned back so the view picks up the WRAP_CONTENT height
                // change.
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
            // The list is set after the layout is chosen, so the tiles are laid out with the
            // chosen span count.
            setList(list)
        }
        binding.productTiles.setListener(this)
        binding.productTiles.peekTiles(4.5F)
        binding.trackIndicator.apply {
            // Ties the indicator's progress to the scrolling of the productTiles component. The
            // styling below is applied on every bind.
            setTrackBarProgress(this@ProductTilesHorizontalViewHolder.binding.productTiles)
            setWidth(40F)
            setMinValue(0)
            setIndicatorBackgroundColor(Color.parseColor("#D9DBE0"))
            setThumbIndicator(Color.parseColor("#4B4FA6"), 15f.toFloat(), 100)
            disableTouchSlide()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val productTilesHorizontalRV: RecyclerView?
        get() {
            return null
        }

    /**
     * attractText is not carried back. position is the 1-based position as a string, and a missing
     * position falls back to 1.
     */
    override fun onItemClicked(tilesModel: TilesModel) {
        // Does nothing when no callback has been bound yet. id and deeplink come straight from the
        // TilesModel built in onBind.
        actionCallBack?.handleHomeScreenProductTilesClick(
            ProductTileDetail(
                productTile = tilesModel.titleModel?.text,
                iconPNG = tilesModel.avatarModel?.url,
                attractText = null,
                redirectionUrl = tilesModel.deeplink,
                position = tilesModel.position.toString(),
                productID = tilesModel.id
            ),
            tilesModel.position ?: 1
        )
    }

    /**
     * Does nothing without a view model. The cast throws if the layout manager is null or is not a
     * LinearLayoutManager. When no item is fully visible, RecyclerView.NO_POSITION (-1) is saved.
     */
    fun saveScrollState() {
        if (homePageViewModel != null) {
            val llm =  binding.productTiles.layoutManager as LinearLayoutManager
            homePageViewModel.setPreviousScrollPositionHorizontalTiles(llm.findFirstCompletelyVisibleItemPosition())
        }
    }

    /**
     * Forwards the index straight to the Hansel SDK for the given item view.
     */
    override fun setHanselIndex(itemView: View, hanselIndex: String) {
        Hansel.setCustomHanselIndex(itemView, hanselIndex)
    }

}
