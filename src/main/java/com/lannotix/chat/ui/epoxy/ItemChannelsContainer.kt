/*
 * Renders a row of selectable chips in a ChannelsContainerView from a state object that holds the
 * chips and the selected chip id. A full bind pushes the chips with the font style, then the
 * selection, then the checked-chip callback. The diff bind compares against the previously bound
 * model so that chips and selection are touched only when needed. Unbind clears the callback so a
 * recycled view holds no listener.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_channels_container)
abstract class ItemChannelsContainer : EpoxyModelWithHolder<ItemChannelsContainer.ViewHolder>() {

    /**
     * Holds the chip list and the selected chip id, and is read by both bind paths.
     */
    @EpoxyAttribute
    lateinit var state: ChannelsContainerView.State

    @EpoxyAttribute
    lateinit var onChipCheckedCallback: ((String) -> Unit)

    @EpoxyAttribute
    lateinit var fontStyle: String

    /**
     * Selection is applied after updateChips so that it targets the chips just built.
     */
    override fun bind(holder: ViewHolder) {
        holder.channelsContainerView.updateChips(
            chips = state.chips, typeFace = fontStyle)
        holder.channelsContainerView.updateSelection(chipId = state.selectedChipId)
        holder.channelsContainerView.onChipCheckedListener = onChipCheckedCallback
    }

    /**
     * Inside run, the bare names selectedChipId and hasSameChips refer to the previous model's
     * state, while state is this model's. If the previous model is not an ItemChannelsContainer,
     * this method does nothing.
     */
    override fun bind(holder: ViewHolder, previouslyBoundModel: EpoxyModel<*>) {
        (previouslyBoundModel as? ItemChannelsContainer)?.state?.run {
            // Chips are rebuilt only when they or the font style differ from the previous model's.
            val chipsRebuilt = !hasSameChips(state) ||
                (previouslyBoundModel as ItemChannelsContainer).fontStyle != this@ItemChannelsContainer.fontStyle
            if (chipsRebuilt) {
                holder.channelsContainerView.updateChips(
                    chips = state.chips, typeFace = this@ItemChannelsContainer.fontStyle)
            }
            // Selection is reapplied when the chips were rebuilt or the selected id changed.
            if (chipsRebuilt || selectedChipId != state.selectedChipId) {
                holder.channelsContainerView.updateSelection(chipId = state.selectedChipId)
            }
            // The listener is reassigned even when nothing else changed, so the view calls this
            // model's callback rather than the previous one.
            holder.channelsContainerView.onChipCheckedListener = onChipCheckedCallback
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.item_channels_container

    /**
     * Tells Epoxy to save and restore this view's state when the row is recycled and shown again.
     */
    override fun shouldSaveViewState(): Boolean = true

    /**
     * Dropping the listener keeps a recycled view from calling this model's callback after it is
     * rebound to another model.
     */
    override fun unbind(holder: ViewHolder) {
        holder.channelsContainerView.onChipCheckedListener = null
    }

    class ViewHolder : KotlinEpoxyHolder() {

        val channelsContainerView by bind<ChannelsContainerView>(R.id.channels_container_view)
    }
}
