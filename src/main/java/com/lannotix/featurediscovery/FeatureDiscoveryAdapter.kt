/*
 * Shows a server-described list of feature-discovery components in a RecyclerView, turning each
 * NRSComponent into one of eleven card layouts or an empty placeholder. setData stores an entry id
 * and hands the list to an AsyncListDiffer, whose currentList is the only source for getItemCount,
 * getItemViewType and onBindViewHolder. getItemViewType maps the component's type string to an
 * int, onCreateViewHolder inflates the binding for that int, and onBindViewHolder picks the
 * matching component sub-field by holder class, so these three must be changed together. Each
 * holder converts its V3 model into a phoenix widget model and routes clicks to the adapter's
 * listener and to analytics, both read when the click happens.
 */
package com.lannotix.featurediscovery

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryComfortableBannerBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryComfortableTileCardBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompactBannerBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompactTileCardBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryCompressedTileCardBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryContentCardBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryEmptyViewBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryHeaderBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryProductCardGridBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryProductCardListBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryPromoCodeCardBinding
import com.lannotix.featurediscovery.databinding.FeatureDiscoveryStepsBinding
import com.lannotix.phoenix.adapter.FeatureGroupAdapterListener
import com.lannotix.phoenix.adapters.ProductCardsViewListener
import com.lannotix.phoenix.adapters.ProductViewListener
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.models.BannerImageConnection
import com.lannotix.phoenix.models.Edge
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.Group
import com.lannotix.phoenix.models.IconConnection
import com.lannotix.phoenix.models.Node
import com.lannotix.phoenix.models.TileCardAvatar
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.models.TileCardMain
import com.lannotix.phoenix.models.TileCardPrimary
import com.lannotix.phoenix.models.Voucher
import com.lannotix.phoenix.models.VoucherHeader
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductCardView
import com.lannotix.phoenix.widgets.ProductData
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView
import com.lannotix.phoenix.widgets.ProductsData
import com.lannotix.phoenix.widgets.StepView
import com.lannotix.phoenix.widgets.TileCardView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inherits KoinComponent only so the analytics wrapper can be resolved through inject(); the
 * adapter is created with no arguments and is set up afterwards through setData and a listener.
 */
class FeatureDiscoveryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Every click handler reads this field at click time rather than capturing it at bind time, so
     * a listener assigned after rows are bound still gets their clicks; while it is null, taps
     * send no redirects or copy events, though analytics calls still run.
     */
    @JvmField var listener: FeatureDiscoveryAdapterListener? = null
    /**
     * Koin's inject() is lazy, so the wrapper is first resolved on the first tile or product
     * click, and Koin must be started by then.
     */
    val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * Sent with every tile and product-card analytics event; holders read it when the tap happens,
     * so a tap on an old row reports the id from the latest setData call.
     */
    var entryId: String? = null

    /**
     * The differ computes list diffs off the main thread and then dispatches insert, remove, move
     * and change notifications to this adapter; its currentList is the list every position lookup
     * below uses.
     */
    private val differ = AsyncListDiffer(
        this,
        DIFF_CALLBACK,
    )

    /**
     * Uses the differ's current list, which is empty before the first submit and after submitting
     * null.
     */
    override fun getItemCount(): Int = differ.currentList.size

    // view types match the branches of onCreateViewHolder; 11 is the empty view
    override fun getItemViewType(position: Int): Int {
        // Any type string not listed falls through to 11, so unknown server components get an
        // empty placeholder instead of crashing onCreateViewHolder; e.g. "NrsV3GridProductCard"
        // gives 10 and inflates the grid product binding.
        return when (differ.currentList[position].type) {
            "NrsV3ComfortableBanner" -> 0
            "NrsV3CompactBanner" -> 1
            "NrsV3ComponentsPromoCodeCard" -> 2
            "NrsV3ComponentsHeader" -> 3
            "NrsV3ComponentsContentCard" -> 4
            "NrsV3ComfortableTileCard" -> 5
            "NrsV3CompactTileCard" -> 6
            "NrsV3CompressedTileCard" -> 7
            "NrsV3ComponentsStepsList" -> 8
            "NrsV3ListProductCard" -> 9
            "NrsV3GridProductCard" -> 10
            else -> 11
        }
    }

    /**
     * Picks what to bind from the holder's class, not from the type string, and passes only the
     * component field that layout uses; a null component or field reaches onBind as null, and
     * every onBind except the empty one then leaves the holder's views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner types 0 and 1 both read component.banner, tile types 5, 6 and 7 all read
        // component.tileCard, and product types 9 and 10 both read component.productCard; only the
        // layout differs.
        when (holder) {
            is HeaderViewHolder -> holder.onBind(differ.currentList[position].component?.header)
            is BannerComfortableViewHolder -> holder.onBind(differ.currentList[position].component?.banner)
            is BannerCompactViewHolder -> holder.onBind(differ.currentList[position].component?.banner)
            is PromoCodeCardViewHolder -> holder.onBind(differ.currentList[position].component?.promoCodeCard)
            is TileCardComfortableViewHolder -> holder.onBind(differ.currentList[position].component?.tileCard)
            is TileCardCompressedViewHolder -> holder.onBind(differ.currentList[position].component?.tileCard)
            is TileCardCompactViewHolder -> holder.onBind(differ.currentList[position].component?.tileCard)
            is StepsListViewHolder -> holder.onBind(differ.currentList[position].component?.stepsList)
            is ProductCardListViewHolder -> holder.onBind(differ.currentList[position].component?.productCard)
            is ProductCardGridViewHolder -> holder.onBind(differ.currentList[position].component?.productCard)
            is ContentCardViewHolder -> holder.onBind(differ.currentList[position].component?.contentCard)
            is EmptyViewHolder -> holder.onBind()
        }
    }

    /**
     * Each branch inflates with attachToParent false, because RecyclerView attaches the row view
     * itself, and the parent is still passed so the layout's root params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Type 0, comfortable banner; the int must match the "NrsV3ComfortableBanner"
                // mapping in getItemViewType.
                val binding = FeatureDiscoveryComfortableBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return BannerComfortableViewHolder(binding)
            }

            1 -> {
                val binding = FeatureDiscoveryCompactBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return BannerCompactViewHolder(binding)
            }

            2 -> {
                val binding = FeatureDiscoveryPromoCodeCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return PromoCodeCardViewHolder(binding)
            }

            3 -> {
                val binding = FeatureDiscoveryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return HeaderViewHolder(binding)
            }

            4 -> {
                val binding = FeatureDiscoveryContentCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return ContentCardViewHolder(binding)
            }

            7 -> {
                val binding = FeatureDiscoveryCompressedTileCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return TileCardCompressedViewHolder(binding)
            }

            6 -> {
                val binding = FeatureDiscoveryCompactTileCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return TileCardCompactViewHolder(binding)
            }

            5 -> {
                val binding = FeatureDiscoveryComfortableTileCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return TileCardComfortableViewHolder(binding)
            }

            8 -> {
                val binding = FeatureDiscoveryStepsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return StepsListViewHolder(binding)
            }

            9 -> {
                val binding = FeatureDiscoveryProductCardListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return ProductCardListViewHolder(binding)
            }

            10 -> {
                val binding = FeatureDiscoveryProductCardGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return ProductCardGridViewHolder(binding)
            }

            else -> {
                // Covers 11 and any other int, matching the else branch of getItemViewType.
                val binding = FeatureDiscoveryEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return EmptyViewHolder(binding)
            }
        }
    }

    /**
     * Stores the entry id before submitting, so any bind or click after this call sees the new id;
     * submitting null clears the list through the differ.
     */
    fun setData(list: List<NRSComponent>?, entryId: String?) {
        this.entryId = entryId
        // The diff runs asynchronously, so getItemCount can still report the old list right after
        // this returns until the differ applies the result.
        differ.submitList(list)
    }

    /**
     * Does the same as assigning the public listener field; either path replaces any earlier
     * listener.
     */
    fun setListener(listener: FeatureDiscoveryAdapterListener) {
        this.listener = listener
    }

    /**
     * Inner class so its click handler can reach the adapter's listener through
     * this@FeatureDiscoveryAdapter.
     */
    inner class BannerComfortableViewHolder(private val binding: FeatureDiscoveryComfortableBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Copies the banner into a phoenix FeatureDiscovery model, passing every image edge
         * through rather than one chosen image.
         */
        fun onBind(data: Banner?) {
            data?.let {
                // map is used only for its side effect: each source edge becomes a new Edge
                // wrapping a Node with that edge's url, added in order, and edges with a null node
                // still add an Edge whose url is null; a missing connection or edge list leaves
                // the list empty.
                val setLists = mutableListOf<Edge>().apply {
                    it.imageConnection?.edges?.map { node ->
                        Node(node.node?.url).also { nodes ->
                            add(Edge(nodes))
                        }
                    }
                }
                binding.banner.apply {
                    setData(
                        FeatureDiscovery(
                            bannerHeader = it.title,
                            bannerImageConnection = BannerImageConnection(edges = setLists),
                            bannerRedirectionText = it.ctaText,
                            bannerRedirectionUrl = it.ctaUrl,
                            bannerSubHeader = it.description,
                        ),
                    )
                    // Set on every bind and so replaces the previous row's listener; the lambda
                    // captures this bind's banner, and a null ctaUrl makes the tap do nothing.
                    buttonView.setOnClickListener { _ ->
                        it.ctaUrl?.let { url ->
                            this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a banner through the ride widget, which takes a single background image instead of an
     * edge list.
     */
    inner class BannerCompactViewHolder(private val binding: FeatureDiscoveryCompactBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: Banner?) {
            data?.let {
                // the url of the last edge is used
                var url: String? = null
                // Because each edge overwrites url, a last edge with a null node yields null even
                // when earlier edges have urls; with no edges the background url stays null.
                it.imageConnection?.edges?.forEach { edge ->
                    url = edge.node?.url
                }

                binding.rideView.apply {
                    setData(
                        ProductRide(
                            backgroundImageUrl = url,
                            buttonLabel = it.ctaText,
                            title = it.title,
                            subTitle = it.description,
                        ),
                    )
                    // Uses the banner's ctaUrl, not the image url computed above; nothing is sent
                    // when ctaUrl is null.
                    buttonView.setOnClickListener { _ ->
                        it.ctaUrl?.let { ctaUrl ->
                            this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(ctaUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a promo code card onto the phoenix voucher widget with fixed colours from this module's
     * resources.
     */
    inner class PromoCodeCardViewHolder(private val binding: FeatureDiscoveryPromoCodeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: PromoCodeCardV3?) {
            // The row view's context supplies the colour resources for the voucher's text, stroke
            // and background.
            val context = binding.root.context
            val resource = context.resources
            data?.let {
                // Server fields fill only the text slots: code, value text, validity, description
                // as the type and CTA text as the copy label; every colour and the 4F copy-code
                // radius are fixed here.
                val voucher = Voucher(
                    voucherCode = it.promoCode,
                    voucherPrice = it.promoValueText,
                    voucherPriceTextColor = resource.getColor(R.color.phoenix_color_212124, null),
                    voucherCodeTextColor = resource.getColor(R.color.phoenix_color_212124, null),
                    voucherExpiryDate = it.validityText,
                    voucherType = it.description,
                    voucherCopyCode = it.ctaText,
                    voucherCopyCodeTextColor = resource.getColor(R.color.phoenix_color_4B4FA6, null),
                    voucherCopyCodeRadius = 4F,
                    voucherActiveBackground = resource.getColor(R.color.phoenix_white, null),
                    voucherCopyCodeStrokeColor = resource.getColor(R.color.phoenix_color_C5C9D0, null),
                    voucherCopyCodeBackgoundColor = resource.getColor(R.color.phoenix_color_F8F8F8, null),
                    voucherActiveTextColor = resource.getColor(R.color.phoenix_color_75767A, null),
                )
                // setData comes before the click wiring so the copy label returned by
                // getCopyCodeLabel belongs to the freshly populated voucher view.
                binding.voucherView.apply {
                    setData(voucher)
                    // Reports the promo code from this bind, or an empty string when it is null,
                    // so the listener always gets a non-null value.
                    getCopyCodeLabel().setOnClickListener { _ ->
                        this@FeatureDiscoveryAdapter.listener?.onCopyCodeClicked(it.promoCode ?: "")
                    }
                }
            }
        }
    }

    /**
     * Not an inner class because it reads no adapter state; it only gives unknown component types
     * a view to occupy.
     */
    class EmptyViewHolder(binding: FeatureDiscoveryEmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind() {
            // do nothing
        }
    }

    /**
     * Builds the step widget's model list from the server steps and sets the section title and
     * description.
     */
    inner class StepsListViewHolder(private val binding: FeatureDiscoveryStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Title and description are assigned even when null, which clears any text left from a
         * previous bind.
         */
        fun onBind(data: StepsListV3?) {
            data?.let {
                binding.title.text = it.title
                binding.description.text = it.description
                // One model is added per server step, in server order; a null steps list gives an
                // empty list.
                val models = mutableListOf<StepView.Model>()
                it.steps?.forEach { step ->
                    var url: String? = null
                    // As with the compact banner, the last edge's url wins, e.g. edges with urls a
                    // then b give b, and no edges give null.
                    step.imageConnection?.edges?.forEach { edge ->
                        url = edge.node?.url
                    }
                    // Every model gets id 1, so the step widget receives identical ids for all
                    // steps.
                    models.add(
                        StepView.Model(
                            id = 1,
                            title = step.title,
                            description = step.description,
                            imageUrl = url,
                        ),
                    )
                }
                // Hands the full list over in one call, replacing the previous contents of the
                // step list.
                binding.stepsList.setList(models)
            }
        }
    }

    /**
     * Inner class so the button can reach the adapter's listener, written here without the this@
     * qualifier.
     */
    inner class ContentCardViewHolder(private val binding: FeatureDiscoveryContentCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Renders HTML content and one call-to-action button whose style comes from ctaType.
         */
        fun onBind(data: ContentCard?) {
            data?.let {
                val message = binding.message
                message.handleCustomHtmlTags = true // enable html
                message.handleHtml = true // enable html
                // The content is formatted into the content_message string resource, and the
                // message view is switched to HTML handling before the text is set.
                message.text = binding.root.context.getString(R.string.content_message, it.content)
                val ctaText = it.ctaText
                val button = binding.button
                button.text = ctaText
                // Only "secondary" and "tertiary" choose other styles; any other value, including
                // null, gives the primary style, e.g. "Secondary" with a capital letter is still
                // primary.
                when (it.ctaType) {
                    "secondary" -> button.setSecondaryStyle()
                    "tertiary" -> button.setTertiaryStyle()
                    else -> {
                        button.setPrimaryButton()
                    }
                }
                // The button tap does nothing when ctaUrl is null, even though the button still
                // shows ctaText.
                button.setOnClickListener { _ ->
                    it.ctaUrl?.let { url ->
                        listener?.openRedirectionUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Shows a section header whose info icon can show the description in a toast.
     */
    inner class HeaderViewHolder(private val binding: FeatureDiscoveryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inside the header's apply block, context is the header view's own context.
         */
        fun onBind(data: HeaderV3?) {
            data?.let {
                binding.header.apply {
                    // showIcon is true only when tooltip is exactly true; a null tooltip counts as
                    // false.
                    setData(
                        VoucherHeader(
                            title = it.title,
                            description = it.description,
                            icon = context?.let { ctx ->
                                ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.phoenix_ic_info,
                                )
                            },
                            showIcon = it.tooltip ?: false,
                        ),
                    )
                    // The toast listener is attached only when the tooltip is enabled.
                    if (it.tooltip == true) {
                        // The toast shows the header's description again, captured from this bind.
                        infoIcon.setOnClickListener { _ ->
                            Toast.makeText(context, it.description, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tile becomes a MAIN tile with a label, coloured either by theme or by custom server
     * colours.
     */
    inner class TileCardComfortableViewHolder(private val binding: FeatureDiscoveryComfortableTileCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Tiles are rebuilt from scratch on every bind, and the tile widget receives them through
         * setList.
         */
        fun onBind(data: TileCardV3?) {
            data?.let {
                // Keeps the server's tile order; a null tiles list gives an empty list and an
                // empty tile strip.
                val setList = mutableListOf<TileCardData>().apply {
                    it.tiles?.forEach { model ->
                        var labelTheme = LabelView.ColorCode.BLUE
                        // Each stays null unless its colour string is present and parses.
                        var colorLabelBackground: Int? = null
                        var colorLabelText: Int? = null
                        // Color.parseColor throws for a string it cannot parse; if the background
                        // parse throws, the text colour line in this block does not run, so its
                        // colour stays null as well.
                        tryRun {
                            colorLabelBackground = model.bgColor?.let { c -> Color.parseColor(c) }
                            colorLabelText = model.labelColor?.let { c -> Color.parseColor(c) }
                        }
                        // custom label colours only when both are present
                        if (colorLabelBackground != null &&
                            colorLabelText != null
                        ) {
                            // Worked case: a valid bgColor with a null labelColor keeps the BLUE
                            // theme, yet the parsed background is still passed as
                            // labelBackgroundColor below.
                            labelTheme = LabelView.ColorCode.CUSTOM
                        }

                        // The last avatar edge's url is used, the same last-one-wins rule as the
                        // other image loops.
                        var imagePath: String? = null
                        model.avatarConnection?.edges?.forEach { edge ->
                            imagePath = edge.node?.url
                        }
                        // The avatar uses a rounded rectangle with radius 12 and size 244 by 112;
                        // the tile's onClickUrl becomes its redirectUrl.
                        add(
                            TileCardData(
                                avatar = TileCardAvatar(
                                    url = imagePath,
                                    shape = AvatarView.ImageShape.ROUNDED_RECTANGLE,
                                    radius = 12F,
                                    width = 244,
                                    height = 112,
                                ),
                                type = TileCardView.ViewType.MAIN,
                                mainDetail = TileCardMain(
                                    label = model.label,
                                    labelColor = labelTheme,
                                    labelBackgroundColor = colorLabelBackground,
                                    labelTextColor = colorLabelText,
                                    title = model.title,
                                    description = model.description,
                                ),
                                redirectUrl = model.onClickUrl,
                            ),
                        )
                    }
                }
                // The title is only shown and set when it is non-null. A null title hides the
                // view.
                binding.title.visibility = View.GONE
                it.title?.let {
                    binding.title.apply {
                        show()
                        text = it
                    }
                }
                // The list is handed over before the listener is attached, and both are replaced
                // on every bind.
                binding.tiles.apply {
                    setList(setList)
                    // The listener object captures this bind's TileCardV3 as it, so the analytics
                    // title is the section title, not the tile's own.
                    setListener(
                        object : TileCardAdapterListener {
                            override fun onItemClicked(tileCardData: TileCardData) {
                                tileCardData.redirectUrl?.let { url ->
                                    this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(url)
                                }
                                // Runs after the redirect attempt and also runs when the tile has
                                // no url; category is the tile title and label is the tile label.
                                analyticsWrapper.trackFeatureDiscoveryV3TilesClicked(
                                    title = it.title,
                                    layoutType = "comfortable",
                                    category = tileCardData.mainDetail?.title,
                                    entryId = entryId,
                                    label = tileCardData.mainDetail?.label,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Same flow as the comfortable variant but with PRIMARY tiles that have no label or custom
     * colours.
     */
    inner class TileCardCompactViewHolder(private val binding: FeatureDiscoveryCompactTileCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each tile keeps only title, description, one avatar url and redirect url.
         */
        fun onBind(data: TileCardV3?) {
            data?.let {
                val setList = mutableListOf<TileCardData>().apply {
                    // Last avatar edge wins; tiles without edges get a null avatar url.
                    it.tiles?.forEach { model ->
                        var imagePath: String? = null
                        model.avatarConnection?.edges?.forEach { edge ->
                            imagePath = edge.node?.url
                        }
                        // Avatar is a rounded rectangle, radius 12, size 104 by 136.
                        add(
                            TileCardData(
                                avatar = TileCardAvatar(
                                    url = imagePath,
                                    shape = AvatarView.ImageShape.ROUNDED_RECTANGLE,
                                    radius = 12F,
                                    width = 104,
                                    height = 136,
                                ),
                                type = TileCardView.ViewType.PRIMARY,
                                primaryDetail = TileCardPrimary(
                                    title = model.title,
                                    description = model.description,
                                ),
                                redirectUrl = model.onClickUrl,
                            ),
                        )
                    }
                }
                // Reset to gone on every bind so a holder recycled from a titled section does not
                // keep showing that title when the new section has none.
                binding.title.visibility = View.GONE
                it.title?.let {
                    binding.title.apply {
                        show()
                        text = it
                    }
                }
                // Listener and list are replaced together so clicks always refer to the tiles of
                // the current bind.
                binding.tiles.apply {
                    setList(setList)
                    setListener(
                        object : TileCardAdapterListener {
                            override fun onItemClicked(tileCardData: TileCardData) {
                                tileCardData.redirectUrl?.let { url ->
                                    this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(url)
                                }
                                // Compact tiles have no label, so label is sent as null and
                                // category comes from primaryDetail's title.
                                analyticsWrapper.trackFeatureDiscoveryV3TilesClicked(
                                    title = it.title,
                                    layoutType = "compact",
                                    category = tileCardData.primaryDetail?.title,
                                    entryId = entryId,
                                    label = null,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Shows tiles through the feature-group list widget, wrapping them as Group entries in a
     * FeatureDiscovery model.
     */
    inner class TileCardCompressedViewHolder(private val binding: FeatureDiscoveryCompressedTileCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Unlike the other two tile layouts, every avatar edge is kept as an icon edge, not just
         * the last one.
         */
        fun onBind(data: TileCardV3?) {
            data?.let {
                // One Group per tile in server order, with tile title as heading and onClickUrl as
                // url.
                val listProduct = mutableListOf<Group>().apply {
                    it.tiles?.forEach { model ->
                        val setLists = mutableListOf<Edge>().apply {
                            // Same edge copy as the comfortable banner: each source edge becomes
                            // an Edge around a Node with its url, null urls included.
                            model.avatarConnection?.edges?.map { node ->
                                Node(node.node?.url).also { nodes ->
                                    add(Edge(nodes))
                                }
                            }
                        }
                        this.add(
                            Group(
                                description = model.description,
                                heading = model.title,
                                iconConnection = IconConnection(edges = setLists),
                                url = model.onClickUrl,
                            ),
                        )
                    }
                }
                binding.title.visibility = View.GONE
                it.title?.let {
                    binding.title.apply {
                        show()
                        text = it
                    }
                }
                binding.featureGroupList.apply {
                    // The widget takes a FeatureDiscovery holding only the group list.
                    setList(FeatureDiscovery(group = listProduct))
                    setListener(
                        object : FeatureGroupAdapterListener {
                            // The widget can pass a null group; then no redirect happens and
                            // analytics gets a null category.
                            override fun onItemClicked(group: Group?) {
                                group?.url?.let { url ->
                                    this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(url)
                                }
                                // Sent even when the group has no url, with layout "compressed"
                                // and the group heading as category.
                                analyticsWrapper.trackFeatureDiscoveryV3TilesClicked(
                                    title = it.title,
                                    layoutType = "compressed",
                                    category = group?.heading,
                                    entryId = entryId,
                                    label = null,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Builds product rows for the phoenix list widget using the adapters package's ProductsData,
     * which differs from the widgets ProductsData used by the grid holder.
     */
    inner class ProductCardListViewHolder(private val binding: FeatureDiscoveryProductCardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only item taps act; the other product callbacks are left empty.
         */
        fun onBind(data: ProductCardV3?) {
            data?.let {
                // map is used only for its side effect of adding one row per product; a null
                // products list gives an empty list.
                val listProduct = mutableListOf<com.lannotix.phoenix.adapters.ProductsData>().apply {
                    it.products?.map { model ->
                        var imagePath: String? = null
                        model.avatarUrlConnection?.edges?.forEach { edge ->
                            imagePath = edge.node?.url
                        }
                        // type is fixed at 1 and lineOfBusiness at "aa-food"; time and distance
                        // are string-interpolated with a " ." suffix, and isFav is always false.
                        add(
                            com.lannotix.phoenix.adapters.ProductsData(
                                type = 1,
                                favouriteData = ProductView.ProductDataItem(
                                    lineOfBusiness = "aa-food",
                                    mobileLink = model.ctaUrl,
                                    time = "${model.time} .",
                                    distance = "${model.distance} .",
                                    description = model.description,
                                    alertMessage = model.alertMessage,
                                    labelMessage = model.labelMessage,
                                    isFav = false,
                                    data = ProductView.Data(
                                        image = imagePath,
                                        name = model.title,
                                    ),
                                ),
                            ),
                        )
                    }
                }
                binding.title.visibility = View.GONE
                it.title?.let {
                    binding.title.apply {
                        show()
                        text = it
                    }
                }
                // setList comes before setListener, and both replace what the previous bind set.
                binding.productView.apply {
                    setList(listProduct)
                    setListener(
                        object : ProductViewListener {
                            // This callback and the error, favourite and share callbacks below are
                            // deliberately empty.
                            override fun onButtonClicked() {
                            }

                            override fun onErrorButtonClicked() {
                            }

                            override fun onFavClicked(itemList: ProductView.ProductDataItem?) {
                            }

                            // The tapped item's mobileLink holds the product's ctaUrl from the
                            // mapping above, so that is what gets opened.
                            override fun onItemClicked(itemList: ProductView.ProductDataItem?) {
                                itemList?.mobileLink?.let { url ->
                                    this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(url)
                                }
                                // The event name and category are fixed strings; tags carry the
                                // item's labelMessage and product carries its name.
                                analyticsWrapper.trackFeatureDiscoveryV3CardClicked(
                                    eventName = "nrs_product_clicked",
                                    title = it.title,
                                    category = "NRS v3|product",
                                    entryId = entryId,
                                    product = itemList?.data?.name,
                                    layoutType = "list",
                                    tags = itemList?.labelMessage,
                                )
                            }

                            override fun onShareClicked(item: ProductView.ProductDataItem?) {
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Builds the grid of food product cards through the phoenix product card widget.
     */
    inner class ProductCardGridViewHolder(private val binding: FeatureDiscoveryProductCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the card tap acts; the favourite, life, ride and animation callbacks are empty.
         */
        fun onBind(data: ProductCardV3?) {
            data?.let {
                // The list is an ArrayList of the widgets package's ProductsData, unlike the list
                // holder's type.
                val listProduct = arrayListOf<ProductsData>().apply {
                    it.products?.map { model ->
                        var imagePath: String? = null
                        model.avatarUrlConnection?.edges?.forEach { edge ->
                            imagePath = edge.node?.url
                        }
                        // Each product becomes a food ProductCardItem; ctaUrl is carried as
                        // deepLink and labelMessage as tags, and type is fixed at "food".
                        add(
                            ProductsData(
                                data = ProductData(
                                    productCardItem = ProductCardItem(
                                        lob = ProductCardView.ProductCardType.food,
                                        productSubTitle = model.description,
                                        productImage = imagePath,
                                        productTitle = model.title,
                                        productEstimatedTime = model.time,
                                        productDistance = model.distance,
                                        deepLink = model.ctaUrl,
                                        tags = model.labelMessage,
                                        alertMessage = model.alertMessage,
                                    ),
                                ),
                                type = "food",
                            ),
                        )
                    }
                }
                binding.title.visibility = View.GONE
                it.title?.let {
                    binding.title.apply {
                        show()
                        text = it
                    }
                }
                binding.productView.apply {
                    setList(listProduct)
                    // The anonymous listener captures this bind's ProductCardV3, so the analytics
                    // title is the section title.
                    setListener(
                        object : ProductCardsViewListener {
                            override fun onProductCardItemClicked(
                                item: ProductCardItem?,
                                position: Int,
                            ) {
                                // Nothing is opened for a null item or a null deep link, but the
                                // analytics event below is still sent.
                                item?.deepLink?.let { deepLink ->
                                    this@FeatureDiscoveryAdapter.listener?.openRedirectionUrl(deepLink)
                                }
                                analyticsWrapper.trackFeatureDiscoveryV3CardClicked(
                                    eventName = "nrs_product_clicked",
                                    title = it.title,
                                    category = "NRS v3|product",
                                    entryId = entryId,
                                    product = item?.productTitle,
                                    layoutType = "grid",
                                    tags = item?.tags,
                                )
                            }

                            // This callback and the remaining ones below are no-ops for the grid.
                            override fun onProductLifeItemClicked(item: ProductView.ProductDataItem?, position: Int) {
                            }

                            override fun onProductCardFavClick(item: ProductCardItem?) {
                            }

                            override fun onProductRideItemClicked(item: ProductRide?, position: Int) {
                            }

                            override fun onProductRideCardFavClick(item: ProductRide?) {
                            }

                            override fun onAnimationTrigger(id: String?) {
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Implemented by the host to act on taps; the adapter calls it only through its listener
     * field.
     */
    interface FeatureDiscoveryAdapterListener {

        /**
         * Receives only non-null urls, because every caller checks the url before calling.
         */
        fun openRedirectionUrl(url: String)

        /**
         * Receives an empty string when the promo code is null.
         */
        fun onCopyCodeClicked(promoCode: String)
    }

    companion object {
        /**
         * Tells the AsyncListDiffer how to match old and new components.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NRSComponent>() {

            override fun areItemsTheSame(
                oldItem: NRSComponent,
                newItem: NRSComponent,
            ): Boolean {
                // Items match by type string alone, so if a new list has a component of the same
                // type at the same place, its data change is shown as a change to that row, not as
                // a removal plus an insertion.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: NRSComponent,
                newItem: NRSComponent,
            ): Boolean {
                // Uses ==, which calls NRSComponent's equals; when it returns false the row is
                // rebound.
                return oldItem == newItem
            }
        }
    }
}
