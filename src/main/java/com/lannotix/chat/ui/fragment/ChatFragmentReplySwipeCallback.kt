/*
 * Lets a message row be swiped right to start a reply to it. The drawn offset is capped at a tenth
 * of the screen width either way, while ItemTouchHelper still completes the swipe. On completion
 * the device vibrates, the swiped message becomes the reply target, any marked message is cleared
 * and the row is notified as changed so the adapter redraws it in place.
 */
package com.lannotix.chat.ui.fragment

import android.content.Context
import android.graphics.Canvas
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.views.UiUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Call back for swipe to reply feature.
 */
internal class ChatFragmentReplySwipeCallback(private val fragment: ChatFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Worked example: on a 1080-pixel-wide screen maxSwipeWidth is 108, so a dX of 300 is
        // drawn as 108 and -300 as -108.
        val MAX_SWIPE_FRACTION = 0.1f
        val maxSwipeWidth = (UiUtils.getScreenWidth() * MAX_SWIPE_FRACTION).toInt()

        val limitedDx = when {
            dX < 0 -> max(dX, -maxSwipeWidth.toFloat())
            else -> min(dX, maxSwipeWidth.toFloat())
        }

        super.onChildDraw(c, recyclerView, viewHolder, limitedDx, dY, actionState, isCurrentlyActive)
    }

    /**
     * Every drag move is rejected; the constructor enables only rightward swipes.
     */
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val vibrator = fragment.requireContext().getSystemService(
            Context.VIBRATOR_SERVICE
        ) as Vibrator


        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        val pos = viewHolder.adapterPosition

        val channel = (fragment.chatViewModel.channelLiveData.value as Resource<GroupChannel?>?)?.data
        val item = fragment.messagesAdapter.getItem(pos)
        // When getItem returns null or the item has no base message, the reply is left unchanged.
        item?.baseMessage?.let { fragment.updateReplyMessage(it) }

        fragment.chatViewModel.clearMarkedMessage()
        fragment.messagesAdapter.notifyItemChanged(pos)

        when (channel?.customType) {
            "flight" -> {}
            "community" -> {}
            "conversation" -> {}
        }
    }
}
