/*
 * Renders a rewards membership card as a ConstraintLayout, filled from a Model either by XML
 * attributes at inflation or by callers through setData. The init block reads the styled
 * attributes into a Model and sends it through setData, the same path callers use. Any exception
 * there goes to Phoenix.exceptionListener, and the finally block still recycles the attributes and
 * refreshes the view. setData writes each Model field into the inflated binding, picking the tier
 * background, points row, action row and up to four tiles. Click handling is separate: setListener
 * must be called on its own, and Compose hosts the view inside Jetpack Compose.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TilesAdapter
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewMembershipCardBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.phoenix.extensions.setHeightPx
import com.lannotix.phoenix.extensions.setMarginPx
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.utils.getDrawableFromURL

class MembershipCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Every field is nullable, and setData decides per field whether null hides a child, falls
     * back to a default, or leaves the child as it was. The init path never fills actionDeeplink,
     * actions or membershipTier, so a card built only from XML uses the default background.
     */
    data class Model(
        var headerTitle: String? = null,
        var rewardsId: String? = null,
        var cardTitle: String? = null,
        var cardTitleColor: Int? = null,
        var cardIconURL: String? = null,
        var actionTitle: String? = null,
        var actionURL: String? = null,
        var actionDeeplink: String? = null,
        var actionTitleColor: Int? = null,
        var pointsDeeplink: String? = null,
        var redirectionIconURL: String? = null,
        var points: Int? = null,
        var pointsTextColor: Int? = null,
        var pointsStaticTitle: String? = null,
        var bgImgURL: String? = null,
        var actions: List<TilesModel>? = null,
        var membershipTier: MembershipCardType? = null,
    )

    /**
     * Property initializers and init blocks run in declaration order, so binding is already
     * inflated and attached to this view when init calls setData.
     */
    val binding = PhoenixViewMembershipCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Exposes the copy icon so callers can attach behaviour to it. setData shows it only when a
     * rewards id is present.
     */
    val copyCodeLabel: AvatarView get() = binding.copyIcon

    /**
     * The constants are lowercase. red has no branch in getBckgroundDrawable, so it gets the
     * default background, the same as null.
     */
    enum class MembershipCardType {
        red, gold, black, platinum
    }

    init {
        tag = "MembershipCardView"
        var typedArray: TypedArray? = null
        try {
            // Passing 0 for both defStyleAttr and defStyleRes means only the XML attributes and
            // theme are consulted, so the defStyleAttr from the constructor is not used here.
            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_MembershipCardView, 0, 0)
            val headerTitle = typedArray.getString(R.styleable.phoenix_MembershipCardView_header)
            val cardTitle = typedArray.getString(R.styleable.phoenix_MembershipCardView_cardTitle)
            val cardTitleColor =
                typedArray.getColor(
                    R.styleable.phoenix_MembershipCardView_cardTitleColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_EB2525)
                )
            val cardIconURL = typedArray.getString(R.styleable.phoenix_MembershipCardView_cardIconURL)
            val actionTitle = typedArray.getString(R.styleable.phoenix_MembershipCardView_actionTitle)
            val actionURL = typedArray.getString(R.styleable.phoenix_MembershipCardView_actionURL)
            val actionTitleColor =
                typedArray.getColor(
                    R.styleable.phoenix_MembershipCardView_actionTitleColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_EB2525)
                )
            val pointsDeeplink = typedArray.getString(R.styleable.phoenix_MembershipCardView_pointsDeeplink)
            val redirectionIconDeeplink = typedArray.getString(R.styleable.phoenix_MembershipCardView_redirectionIconURL)
            // This defaults to 0 rather than null, so a card inflated from XML always gets a
            // non-null points value. Without the attribute, setData therefore shows "0" and the
            // redirection icon.
            val points = typedArray.getInt(R.styleable.phoenix_MembershipCardView_points, 0)
            val pointsTextColor =
                typedArray.getColor(
                    R.styleable.phoenix_MembershipCardView_pointsTextColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_EB2525)
                )
            val membershipId = typedArray.getString(R.styleable.phoenix_MembershipCardView_membershipId)
            val bgURL = typedArray.getString(R.styleable.phoenix_MembershipCardView_bgImgURL)
            val pointsStaticTitle = typedArray.getString(R.styleable.phoenix_MembershipCardView_pointsStaticTitle)
            setData(
                Model(
                    headerTitle = headerTitle,
                    rewardsId = membershipId,
                    cardTitle = cardTitle,
                    cardTitleColor = cardTitleColor,
                    cardIconURL = cardIconURL,
                    actionTitle = actionTitle,
                    actionURL = actionURL,
                    actionTitleColor = actionTitleColor,
                    pointsDeeplink = pointsDeeplink,
                    redirectionIconURL = redirectionIconDeeplink,
                    points = points,
                    pointsTextColor = pointsTextColor,
                    bgImgURL = bgURL,
                    pointsStaticTitle = pointsStaticTitle
                )
            )
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // The safe call means the exception is silently dropped when no listener is
            // registered.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // typedArray stays null if obtainStyledAttributes threw, so the null check prevents a
            // second exception inside finally.
            typedArray?.recycle()
            refreshView()
        }
    }

    /**
     * Maps the tier to a bundled card background. This resource is also passed as the fallback
     * when a background URL is given.
     */
    private fun getBckgroundDrawable(membershipTier: MembershipCardType?): Int {
        return when (membershipTier) {
            MembershipCardType.gold -> R.drawable.phoenix_membership_gold
            MembershipCardType.black -> R.drawable.phoenix_membership_black
            MembershipCardType.platinum -> R.drawable.phoenix_membership_platinum
            else -> R.drawable.phoenix_membership_default
        }
    }

    /**
     * Shows [data] as action tiles laid out in [spanCount] columns, or hides the tiles and divider when empty.
     */
    private fun setActionWidgetTiles(data: List<TilesModel>?, spanCount: Int) {
        // Null and empty lists are treated the same way: the tile row and its divider are both
        // removed.
        if (data.isNullOrEmpty()) {
            binding.dividerView.hide()
            binding.actionTiles.visibility = GONE
        } else {
            binding.actionTiles.visibility = VISIBLE
            binding.dividerView.show()
            // The divider is forced to a 1-pixel height every time tiles are shown.
            binding.dividerView.setHeightPx(1)
            (binding.actionTiles.adapter as TilesAdapter).setList(data)
            binding.actionTiles.setLayout(3, spanCount = spanCount)
        }
    }

    fun setData(membershipData: Model) {
        binding.header.setTextOrHide(membershipData.headerTitle)
        if (membershipData.rewardsId.isSet()) {
            // The reward id margin is changed only when the header is absent.
            if (membershipData.headerTitle == null) {
                binding.rewardId.setMarginPx(0, 0, 0, 16)
            }
            // Adds a prefix to the id, so rewardsId "12345" is shown as "ID# 12345".
            binding.rewardId.setTextOrHide("ID# ${membershipData.rewardsId}")
            binding.copyIcon.visible()
        } else {
            binding.rewardId.hide()
            binding.copyIcon.hide()
        }
        binding.cardTitle.setTextOrHide(membershipData.cardTitle)
        binding.cardTitle.setTextColor(
            membershipData.cardTitleColor ?: ContextCompat.getColor(context, R.color.phoenix_color_EB2525)
        )
        // When actionTitle is null, the whole block is skipped, so the action text, colour and
        // icon keep whatever they held before.
        if (membershipData.actionTitle != null) {
            binding.cardAction.setTextOrHide(membershipData.actionTitle)
            binding.cardAction.setTextColor(
                membershipData.actionTitleColor ?: ContextCompat.getColor(context, R.color.phoenix_color_EB2525)
            )
            // DrawableCompat.wrap lets the tint below apply on older API levels. If the URL yields
            // no drawable, the chevron resource is used instead.
            val icon = DrawableCompat.wrap(
                getDrawableFromURL(membershipData.actionURL) ?: resources.getDrawable(
                    R.drawable.phoenix_ic_chevron_right_24px, null
                )
            )
            // The icon fallback colour is white, while the text fallback above is
            // phoenix_color_EB2525. With actionTitleColor null, the text is therefore red and the
            // icon white.
            DrawableCompat.setTint(
                icon, membershipData.actionTitleColor ?: resources.getColor(R.color.phoenix_white, null)
            )
            binding.cardAction.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
        // When points is null, the points value, title and icon keep whatever they held before.
        membershipData.points?.let {
            binding.pointsValue.text = it.toString()
            // pointsStaticTitle is assigned even when null, so it clears any previous title
            // instead of hiding the view.
            binding.pointsStaticTitle.text = membershipData.pointsStaticTitle
            binding.pointsValue.setTextColor(
                membershipData.pointsTextColor ?: ContextCompat.getColor(context, R.color.phoenix_white)
            )
            binding.pointsStaticTitle.setTextColor(
                membershipData.pointsTextColor ?: ContextCompat.getColor(context, R.color.phoenix_white)
            )
            binding.pointsRedirectionIcon.visible()
            binding.pointsRedirectionIcon.loadImage(
                membershipData.redirectionIconURL ?: "", R.drawable.phoenix_right_arrow_white, false
            )
        }
        binding.cardIcon.loadImage(membershipData.cardIconURL ?: "", R.drawable.phoenix_biggie_icon, false)
        // A null or blank URL uses the tier resource directly. Otherwise the URL is loaded, with
        // the tier resource passed alongside it.
        membershipData.bgImgURL.let {
            if (it.isNullOrBlank()) {
                binding.membershipCard.setBackgroundResource(getBckgroundDrawable(membershipData.membershipTier))
            } else {
                binding.membershipCard.setDrawableFromImageUrl(
                    it,
                    getBckgroundDrawable(membershipData.membershipTier)
                )
            }
        }

        // Show at most four action tiles
        membershipData.actions?.let {
            // With 6 actions, the first 4 are shown in 4 columns. With 3 actions, 3 are shown in 3
            // columns. Null or empty actions never reach setActionWidgetTiles, so the tile row
            // keeps its previous state.
            if (it.size > 4) {
                setActionWidgetTiles(membershipData.actions?.subList(0, 4), 4)
            } else if (it.isNotEmpty()) {
                setActionWidgetTiles(membershipData.actions, it.size)
            }
        }
    }

    /**
     * The click lambdas capture the data passed here, not the Model last given to setData. Callers
     * must pass the matching model and call this again after changing it.
     */
    fun setListener(data: Model?, listener: MembershipCardListener) {
        binding.pointsContainer.setOnClickListener {
            listener.onPointRedirectionClick(data)
        }
        binding.cardActionContainer.setOnClickListener {
            listener.onActionClick(data)
        }
        binding.actionTiles.setListener(listener)
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model) {
            // AndroidView runs the factory only when it first creates the view, and no update
            // block is given. A later recomposition with a different model therefore does not call
            // setData again.
            AndroidView(
                factory = { context ->
                    MembershipCardView(context).apply {
                        setData(model)
                    }
                },
                modifier = modifier
            )
        }
    }
}
