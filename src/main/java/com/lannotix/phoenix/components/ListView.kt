/*
 * Provides a vertical RecyclerView list whose items are diffed asynchronously, plus a Compose data
 * model describing a single list row. At construction the list reads a divider resource from the
 * phoenix_List styleable, and setDivider can attach one decoration built from it. Items flow from
 * ListView.setItems into the attached Adapter, which creates an AsyncListDiffer on its first
 * submission and lets subclasses decide item identity and content equality. An Adapter subclass
 * must be set through setAdapter before setItems is called. Model gathers text, colour and element
 * data for a row and turns its start and end element models into composable lambdas.
 */
package com.lannotix.phoenix.components

import com.lannotix.phoenix.ui.components.ToggleView
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.utils.DividerItemDecoration
import kotlin.properties.Delegates

/**
 * [androidx.recyclerview.widget.RecyclerView] with a vertical [LinearLayoutManager] and an optional
 * divider read from the `phoenix_List` styleable.
 *
 * Items are provided through [com.lannotix.phoenix.components.ListView.Adapter], whose
 * [com.lannotix.phoenix.components.ListView.Adapter.areItemsTheSame] needs to be overridden by
 * the implementation class.
 *
 * - Example to implement [ListView] /w Adapter implementation.
 * ```
 *
 * setAdapter(ListAdapter())
 * setItems(list)
 *
 * ```
 */
open class ListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Resource id of the divider drawable from phoenix_List_divider, or 0 when the attribute is
     * absent; setDivider treats 0 as having no divider.
     */
    private var divider by Delegates.notNull<Int>()

    /**
     * The one decoration created by setDivider, kept so it can be removed later; decorations
     * passed to addDivider are not tracked here.
     */
    private var dividerDecoration: ItemDecoration? = null

    init {
        // javaClass resolves at runtime, so a subclass gets its own simple name as the tag.
        tag = javaClass.simpleName
        // LinearLayoutManager defaults to vertical orientation, which is what makes the list
        // vertical.
        layoutManager = LinearLayoutManager(context)

        // Nullable so the finally block recycles the TypedArray only if it was actually obtained.
        var styledAttrs: TypedArray? = null
        try {
            styledAttrs =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_List, 0, 0)
            divider = styledAttrs.getResourceId(R.styleable.phoenix_List_divider, 0)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any styling failure goes to the global listener if one is set and is otherwise
            // dropped, so construction itself does not throw.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            styledAttrs?.recycle()
            // Runs in finally, so the view is refreshed whether or not reading attributes
            // succeeded.
            refreshView()
        }
    }

    /**
     * With no divider resource (0) or showDivider false, any decoration added earlier is removed;
     * otherwise one is created from the resource id only if none exists yet.
     */
    fun setDivider(showDivider: Boolean) {
        // A single decoration instance is kept, so repeated calls with true add it only once.
        if (divider == 0 || showDivider.not()) {
            dividerDecoration?.let { removeItemDecoration(it) }
            dividerDecoration = null
        } else if (dividerDecoration == null) {
            dividerDecoration = DividerItemDecoration(context, divider).also { addItemDecoration(it) }
        }
    }

    /**
     * Adds a caller-supplied decoration directly, separate from the one setDivider manages.
     */
    fun addDivider(itemDecoration: ItemDecoration) {
        addItemDecoration(itemDecoration)
    }

    /**
     * Removes only the given decoration; if it is the instance setDivider created, that field
     * still holds it, so a later setDivider(true) will not add it again.
     */
    fun removeDivider(itemDecoration: ItemDecoration) {
        removeItemDecoration(itemDecoration)
    }

    fun <I : Any, V : ViewHolder> setAdapter(adapter: Adapter<I, V>) {
        // The cast selects RecyclerView's own setAdapter overload instead of recursing into this
        // generic one.
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }

    /**
     * Submits [items] to the [Adapter] set on this list.
     */
    fun setItems(items: List<Any>) {
        // Items can only be forwarded to this class's Adapter, so a missing or plain RecyclerView
        // adapter fails immediately with a Throwable.
        if (adapter !is Adapter<*, *>) {
            throw Throwable("adapter is not set or you're using custom adapter this method does not support")
        }
        (adapter as Adapter<*, *>).setListItems(items)
    }

    /**
     * Adapter backed by an [AsyncListDiffer].
     *
     * To implement a custom one, must extend this class like so:
     * ```
     * class ListAdapter : ListView.Adapter<Model, ListHolder>()
     * ```
     */
    abstract class Adapter<I : Any, V : ViewHolder> : RecyclerView.Adapter<V>() {

        /**
         * Used by [DiffUtil.ItemCallback.areItemsTheSame] of the adapter's differ.
         */
        abstract fun areItemsTheSame(oldItem: I, newItem: I): Boolean

        /**
         * Used by [DiffUtil.ItemCallback.areContentsTheSame] of the adapter's differ;
         * compares items with `==` unless overridden.
         */
        open fun areContentsTheSame(oldItem: I, newItem: I) = oldItem == newItem

        /**
         * Nullable mirror of differ, so getItemCount can report 0 before the first submission
         * without touching the uninitialized lateinit property.
         */
        private var _differ: AsyncListDiffer<I>? = null
        /**
         * Assigned only on the first setItems call, so reading it or calling getItem earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var differ: AsyncListDiffer<I>

        /**
         * Reads the differ's current list, meaning the last submitted list whose diff has been
         * applied, not one still being computed.
         */
        fun getItem(position: Int) = differ.currentList[position]

        /**
         * Delegates both checks to the adapter's own methods, so a subclass sets the diff rules by
         * overriding areItemsTheSame and optionally areContentsTheSame.
         */
        private val differCallback = object : DiffUtil.ItemCallback<I>() {
            override fun areItemsTheSame(oldItem: I, newItem: I): Boolean =
                this@Adapter.areItemsTheSame(oldItem, newItem)

            override fun areContentsTheSame(oldItem: I, newItem: I): Boolean =
                this@Adapter.areContentsTheSame(oldItem, newItem)
        }

        /**
         * Returns 0 until setItems has created the differ, so an adapter with no items submitted
         * shows an empty list.
         */
        override fun getItemCount() = _differ?.currentList?.size ?: 0

        /**
         * On the first call a differ is created and bound to this adapter; each call then submits
         * the list, and the differ computes the diff off the main thread and dispatches insert,
         * remove, move and change notifications to this adapter.
         */
        fun setItems(items: List<I>) {
            if (_differ == null) {
                AsyncListDiffer(this, differCallback).also {
                    _differ = it
                    differ = it
                }
            }
            differ.submitList(items)
        }

        @Suppress("UNCHECKED_CAST")
        internal fun setListItems(items: List<Any>) {
            try {
                // Generic types are erased, so this cast is unchecked; any Throwable raised while
                // submitting goes to the global exception listener instead of propagating.
                setItems(items as List<I>)
            } catch (e: Throwable) {
                Phoenix.exceptionListener?.invoke(e)
            }
        }
    }

    /**
     * Data Model Class for a [ListView] item.
     *
     * [startElementModel] may be a [com.lannotix.phoenix.components.IconView.Model] or a
     * [com.lannotix.phoenix.components.AvatarView.Model]; [endElementModel] may hold
     * [com.lannotix.phoenix.components.IconView.Model], [com.lannotix.phoenix.components.ButtonView.ButtonModel],
     * [com.lannotix.phoenix.components.TextView.Model], [com.lannotix.phoenix.components.LabelView.LabelModel],
     * [com.lannotix.phoenix.components.ToggleView.Model], [com.lannotix.phoenix.components.CheckboxView.Model]
     * and [com.lannotix.phoenix.components.RadioButtonView.Model] items.
     */
    data class Model(
        val id: String,
        val model: Any? = null,
        val modifier: Modifier? = null,
        val style: Style = Style.STANDARD,
        // region Containers
        val containerColor: Color = DesignTokens.comp.list.container.colour.color(),
        val disabledContainerColor: Color = DesignTokens.comp.list.disabled.container.colour.color(),
        val selectedContainerColor: Color = DesignTokens.comp.list_selection.selected.container.colour.color(),
        // endregion

        // region Text Element
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val supportingText: String? = null,
        val primaryTextModel: TextView.Model,
        val primaryTextAlignment: Alignment.Vertical? = null,
        val primaryTextUnselectedColor: Color = DesignTokens.comp.list.secondaryText.colour.color(),
        val primaryTextSelectedStyle: TextStyle,
        val secondaryTextModel: TextView.Model,
        val supportingTextModel: TextView.Model,
        // endregion

        // region Start and End Elements
        val startElementModel: Any? = null,
        val endElementModel: List<Any>? = null,
        val endElementAlignment: Alignment.Vertical = Alignment.CenterVertically,
        val paddingStart: Dp = 0.dp,
        // endregion

        var isSelected: MutableState<Boolean>,

        val startElement: (@Composable () -> Unit)? = when (startElementModel) {
            is IconView.Model -> {
                // startElementModel is a val parameter, so the smart cast to IconView.Model still
                // holds inside the lambda.
                @Composable {
                    startElementModel.run {
                        IconView(startElementModel)
                    }
                }
            }
            is AvatarView.Model -> {
                @Composable {
                    startElementModel.run {
                        AvatarView(startElementModel)
                    }
                }
            }
            else -> null
        },
        val endElement: @Composable RowScope.() -> Unit = {
            Row(verticalAlignment = Alignment.Top) {
                // When endElementModel is null the Row is emitted empty; element types not listed
                // in the when are skipped without rendering anything.
                endElementModel?.let { endElement ->
                    endElement.forEachIndexed { index, element ->
                        when (element) {
                            is IconView.Model -> IconView(model = element)
                            is ButtonView.ButtonModel -> ButtonView(model = element)
                            is TextView.Model -> TextView(model = element)
                            is LabelView.LabelModel -> LabelView(model = element)
                            is ToggleView.Model -> ToggleView(model = element)
                            is CheckboxView.Model -> CheckboxView(model = element)
                            is RadioButtonView.Model -> RadioButtonView(model = element)
                            else -> null
                        }

                        // Adds a 3dp gap only between elements: with three elements, indices 0 and
                        // 1 are less than 2 and get spacers, index 2 does not.
                        if (index < endElement.size - 1) Spacer(modifier = Modifier.width(3.dp))
                    }
                }
            }

        },
    ) {
        // Default is composable because it calls remember, so it can only be invoked during
        // composition, and each call site keeps its own selection state across recompositions.
        companion object {

            /**
             * Creates a [Model] whose text models and styles come from the list design tokens.
             * The created model uses the given [style].
             *
             * @param id This method required to provide id of the List Item
             * @see [Model]
             */
            @Composable
            fun Default(id: String, primaryText: String?,
                        style: Style = Style.STANDARD,
                        secondaryText: String? = null,
                        supportingText: String? = null): Model {
                // All three text models are built even when their text is null, since Model
                // requires every text model argument.
                val primaryTextModel = TextView.Model(primaryText, color = DesignTokens.comp.list.primaryText.colour.color(), style = DesignTokens.comp.list.primaryText.type.textStyle())
                val secondaryTextModel = TextView.Model(secondaryText, color = DesignTokens.comp.list.secondaryText.colour.color(), style = DesignTokens.comp.list.primaryText.type.textStyle())
                val supportingTextModel = TextView.Model(supportingText, color = DesignTokens.comp.list.supportingText.colour.color(), style = DesignTokens.comp.list.supportingText.type.textStyle())
                val primaryTextSelectedStyle = DesignTokens.comp.list_selection.selected.primaryText.type.textStyle()
                // The style argument is passed on to the created model.
                return Model(id = id,
                    style = style,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    supportingText = supportingText,
                    primaryTextModel = primaryTextModel,
                    primaryTextSelectedStyle = primaryTextSelectedStyle,
                    secondaryTextModel = secondaryTextModel,
                    supportingTextModel = supportingTextModel,
                    isSelected = remember { mutableStateOf(false) })
            }
        }
    }

    /**
     * Value stored in Model.style; STANDARD is the default both in the Model constructor and in
     * Default.
     */
    enum class Style {
        STANDARD,
        SELECTION
    }
}
