/*
 * Draws one pager page listing the users who reacted, as a column of rows with avatar, nickname
 * and, only on the current user's row, a remove button. Before drawing, the users list is
 * reordered in place so the current user comes first, and because it is a snapshot list the change
 * is seen by anything else observing it. A row click hands that user to onUserClick. The remove
 * button hands onRemoveClick the entry of reactions at selectedPageIndex.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lannotix.chat.R
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.TextView

@Composable
fun PagerScope.TabsGridForUsersReactionPage(
    page: Int,
    users: SnapshotStateList<UserDetails>,
    currentUserId: String,
    onUserClick: (UserDetails) -> Unit,
    context: Context,
    reactions: ArrayList<Any?>,
    onRemoveClick: (Any?) -> Unit,
    selectedPageIndex: MutableIntState,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Move the current user's entry to the top of the list
        val currentUserIndex = users.indexOfFirst { user -> user.id == currentUserId }
        // Skips -1 (current user not present) and 0 (already first); for index 3 that user is
        // removed and reinserted at 0, shifting the former entries 0 to 2 down by one.
        currentUserIndex.takeIf { it != -1 && it != 0 }?.let { index ->
            val currentUser = users.removeAt(index)
            users.add(0, currentUser)
        }

        for (user in users) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickable { onUserClick(user) },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                AvatarView(
                    userName = user.nickname,
                    imageUrl = user.avatar.url,
                    size = AvatarView.Size.MEDIUM
                )
                // Padding on an empty Spacer gives it a 20dp size, which separates the avatar from
                // the name.
                Spacer(modifier = Modifier.padding(10.dp))
                TextView(
                    text = user.nickname,
                    modifier = Modifier.padding(top = 6.dp),
                    fontSize = 16.sp
                )
                // The weighted spacer takes the remaining row width, pushing the remove button to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))
                if (user.id == currentUserId) {
                    // The reaction index is read when the button is clicked, not when the row is
                    // drawn, so reactions must have an entry at whatever selectedPageIndex holds
                    // then.
                    ButtonView(
                        config = ButtonView.ButtonModel(
                            text = context.getString(R.string.remove),
                            styles = ButtonView.Styles.SECONDARY_SMALL,
                            onClick = { onRemoveClick(reactions[selectedPageIndex.intValue]) }
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}
