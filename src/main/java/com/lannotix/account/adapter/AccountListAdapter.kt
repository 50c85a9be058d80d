/*
 * Binds account menu entries to ItemListView rows, using the inherited differ, which matches rows
 * by menu id and compares their contents by equality. onBindViewHolder sets the row model first.
 * ViewHolder.onBind then adjusts avatar, title and padding constraints according to which text
 * lines exist, wires clicks to the listener and sets the chevron. It ends by calling
 * setEndLabelInMenuList, which decorates the row end by menu id. The credit balance given at
 * construction and preference values from Koin decide what those end labels show.
 */
package com.lannotix.account.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.account.AccountHelper
import com.lannotix.account.R
import com.lannotix.account.models.NewMenuItems
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.setMargin
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import org.koin.java.KoinJavaComponent.inject

/**
 * The balance is fixed for the adapter's lifetime; when it is null, the creditAccount row never
 * shows an amount.
 */
internal class AccountListAdapter(private val creditAccountBalance: CreditAccountBalanceResponse?) :
    ListView.Adapter<NewMenuItems, RecyclerView.ViewHolder>() {

    /**
     * Stays null until setListener is called; clicks made before then are dropped by the safe
     * calls.
     */
    private var listener: ListAdapterListener? = null
    /**
     * A Koin lazy, so the preference helper is resolved on the first read of value, not at
     * construction.
     */
    private val preferenceHelperLazy = inject<IPreferenceHelper>(IPreferenceHelper::class.java)

    /**
     * Returns the differ's current snapshot, which reflects a submitted list only after diffing
     * has applied it.
     */
    fun getItemList(): List<NewMenuItems> = differ.currentList

    fun setListener(listener: ListAdapterListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.apply {
            // The model must be set before onBind, because onBind reads itemListView.avatarUrl and
            // setEndLabelInMenuList reads the model's tooltip.
            itemListView.model = getItem(position).item
            onBind(getItem(position))
        }
    }

    /**
     * Every view type gets the same full-width, wrap-height row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemListView = ItemListView(parent.context)
        itemListView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(itemListView)
    }

    /**
     * Chosen by menu item id. Both labels are hidden first, then the favourites and
     * myPocketWallet branches may show the o label and the other listed ids the m label.
     */
    fun setEndLabelInMenuList(id: String, itemListView: ItemListView) {
        // Rows are recycled, so both labels are reset on every bind; otherwise a label shown for
        // one id would stay on a row rebound to another id.
        itemListView.binding.o.hide()
        itemListView.binding.m.visibility = View.GONE
        when (id) {
            "favourites" -> {
                // The red "new" label appears only while the favourites preference flag is true.
                if (preferenceHelperLazy.value.newFavouritesFlag) {
                    itemListView.binding.o.show()
                    itemListView.binding.o.apply {
                        text = getRemoteString(context, R.string.favourites_new)
                        textSize = 12.0F
                        setColorCode(
                            LabelView.ColorCode.RED,
                            style = LabelView.LabelStyle(
                                strokeWidth = 8.0F,
                                verticalMargin = 6.0F,
                                horizontalMargin = 4.0F
                            )
                        )
                    }
                }
            }

            "currency" -> {
                itemListView.binding.m.visibility = View.VISIBLE
                itemListView.binding.m.apply {
                    // Shows the stored currency preference as text on m.
                    text = preferenceHelperLazy.value.userCurrency
                    setTextColor(ContextCompat.getColor(itemListView.context, R.color.color_F3693F))
                }
            }
            "language" -> {
                itemListView.binding.m.visibility = View.VISIBLE
                itemListView.binding.m.apply {
                    text =
                        AccountHelper.bridge?.selectedLocalString(itemListView.context)
                    setTextColor(ContextCompat.getColor(itemListView.context, R.color.color_F3693F))
                }
            }
            "creditAccount" -> {
                // The amount shows only when balance data exists, the balance string is not
                // exactly "0", and the remote flag is on. A string such as "0.00" is not equal to
                // "0", so it still shows.
                if (creditAccountBalance != null &&
                    creditAccountBalance.creditBalance != null
                    && creditAccountBalance.creditBalance?.equals("0") == false
                    && CoreManager.isFlagEnabled("android_show_credit_amount")
                ) {
                    itemListView.binding.m.apply {
                        // Example: currencyCode "USD" and creditBalance "12.5" give "USD 12.50". A
                        // non-numeric balance makes toFloat throw NumberFormatException.
                        text = String.format(
                            "${creditAccountBalance.currencyCode} ${
                                creditAccountBalance.creditBalance?.toFloat()
                                    .let { "%.2f".format(it) }
                            }"
                        )
                        setTextColor(ContextCompat.getColor(itemListView.context, R.color.color_4B4FA6))
                    }
                    itemListView.binding.m.visibility = View.VISIBLE
                } else {
                    itemListView.binding.m.visibility = View.GONE
                }
            }
            "myPocketWallet" -> {
                // The blue "activate now" label appears only while the stored walletId is empty.
                if (preferenceHelperLazy.value.walletId.isEmpty()) {
                    itemListView.binding.o.show()
                    itemListView.binding.o.apply {
                        text = getRemoteString(context, R.string.activate_now)
                        textSize = 12.0F
                        setColorCode(
                            LabelView.ColorCode.BLUE,
                            style = LabelView.LabelStyle(
                                strokeWidth = 8.0F,
                                verticalMargin = 6.0F,
                                horizontalMargin = 4.0F
                            )
                        )
                    }
                }
            }
            "miniapp" -> {
                val body = itemListView.model?.tooltip?.body
                val header = itemListView.model?.tooltip?.header
                // The tooltip tap on q is wired only when both header and body are non-blank.
                if (body.isNullOrBlank().not() && header.isNullOrBlank().not()) {
                    itemListView.binding.q.setOnClickListener {
                        itemListView.showToolTipDialog(header, body)
                    }
                }
            }

            else -> {
                // Every id not listed above keeps m hidden.
                itemListView.binding.m.visibility = View.GONE
            }
        }
    }

    /**
     * Inner, so that binding can reach the adapter's listener and setEndLabelInMenuList.
     */
    inner class ViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView) {
        fun onBind(menuItem: NewMenuItems) {
            // The avatar image comes from itemListView.avatarUrl, which reflects the model set
            // just before onBind.
            if (menuItem.item.avatarUrl != null) {
                itemListView.binding.f.show()
                itemListView.binding.f.setAvatarImage(itemListView.avatarUrl)
            } else {
                itemListView.binding.f.hide()
            }

            // Rows with a second line get 16px top and bottom padding and a 16x16 avatar, centred
            // vertically in the parent and placed before the title.
            if (menuItem.item.secondLine != null) {
                //root
                val rootLayout = itemListView.binding.root
                val rootParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
                rootLayout.setPaddingRelative(
                    0, 16,
                    0, 16
                )
                // Reassigning the params makes the view request a new layout.
                rootLayout.layoutParams = rootParams

                //avatar
                val avatarView = itemListView.binding.f
                val params = avatarView.layoutParams as ConstraintLayout.LayoutParams
                // The set is cloned from the root's current constraints, so applying it keeps them
                // and only adds full percent height and a 1:1 ratio for the avatar.
                val clonedConstraintSet = ConstraintSet()
                clonedConstraintSet.clone(itemListView.binding.root)
                clonedConstraintSet.constrainPercentHeight(itemListView.binding.f.id, 1.0F)
                clonedConstraintSet.setDimensionRatio(itemListView.binding.f.id, "1:1")
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToStart = itemListView.binding.p.id
                params.width = 16
                params.height = 16
                avatarView.setMargin(0, 0, 0, 0)
                avatarView.setPadding(0, 0, 0, 0)
                avatarView.setPaddingRelative(0, 0, 0, 0)
                clonedConstraintSet.applyTo(itemListView.binding.root)
                avatarView.layoutParams = params

                //title
                if (menuItem.item.avatarUrl != null) {
                    val labelParams =
                        itemListView.binding.p.layoutParams as ConstraintLayout.LayoutParams
                    labelParams.topToTop = itemListView.binding.f.id
                    labelParams.bottomToBottom = itemListView.binding.f.id
                    labelParams.startToEnd = itemListView.binding.f.id
                    itemListView.binding.p.gravity = Gravity.CENTER_VERTICAL
                    labelParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    itemListView.binding.p.apply {
                        setMargin(0, 0, 0, 0)
                        setPaddingRelative(0, 0, 0, 0)
                        layoutParams = labelParams
                    }
                } else {
                    val labelParams =
                        itemListView.binding.p.layoutParams as ConstraintLayout.LayoutParams
                    labelParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    labelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    itemListView.binding.p.apply {
                        setMargin(0, 0, 0, 0)
                        layoutParams = labelParams
                    }
                }
            }

            // This runs after the second-line branch, so when both lines exist, the root's 16px
            // vertical padding is replaced by zero.
            if (menuItem.item.firstLine != null) {
                if (menuItem.item.avatarUrl == null) {
                    val params =
                        itemListView.binding.n.layoutParams as ConstraintLayout.LayoutParams
                    itemListView.binding.n.apply {
                        // Without an avatar, n is indented by a 20px start padding.
                        setPaddingRelative(20, 0, 0, 0)
                        layoutParams = params
                    }
                }
                //root
                val rootLayout = itemListView.binding.root
                val rootParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
                rootLayout.setPaddingRelative(0, 0, 0, 0)
                rootLayout.layoutParams = rootParams
            }

            //item click
            itemListView.binding.root.setOnClickListener {
                listener?.onItemClicked(menuItem)
            }

            //chevron
            if (menuItem.isChevronVisible) {
                val param =
                    itemListView.binding.k.layoutParams as ConstraintLayout.LayoutParams
                // Centres the chevron vertically on the title p.
                param.topToTop = itemListView.binding.p.id
                param.bottomToBottom = itemListView.binding.p.id
                itemListView.binding.k.layoutParams = param
                // An up arrow marks an expanded row and a down arrow a collapsed one.
                if (menuItem.isExpanded) {
                    itemListView.binding.k.setImageDrawable(
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            itemListView.context,
                            com.lannotix.account.R.drawable.account_ic_keyboard_arrow_up
                        )
                    )
                } else {
                    itemListView.binding.k.setImageDrawable(
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            itemListView.context,
                            com.lannotix.account.R.drawable.account_ic_keyboard_arrow_down
                        )
                    )
                }
                itemListView.binding.k.show()

                itemListView.binding.root.setOnClickListener {
                    // Passes the state as it was at bind time, before any toggle; the listener
                    // decides the new state.
                    listener?.onExpandClicked(menuItem,menuItem.isExpanded)

                }

            } else {
                itemListView.binding.k.hide()
            }
            // Runs last, after the model and layout are set, because it resets and then re-shows
            // the end labels for this id.
            setEndLabelInMenuList(menuItem.item.id, itemListView)

        }
    }

    /**
     * Items with the same id count as the same row, so a changed item keeps its position and is
     * rebound in place.
     */
    override fun areItemsTheSame(oldItem: NewMenuItems, newItem: NewMenuItems) =
        oldItem.item.id == newItem.item.id

    /**
     * Any inequality under NewMenuItems' equals makes the differ rebind that row.
     */
    override fun areContentsTheSame(oldItem: NewMenuItems, newItem: NewMenuItems): Boolean {
        return oldItem == newItem
    }
}
