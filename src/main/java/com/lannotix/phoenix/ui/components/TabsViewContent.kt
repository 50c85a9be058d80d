/*
 * Draws one Material 3 Tab per model and keeps the selection in two places: a caller-owned
 * Ref.IntRef that outlives composition, and a remembered Compose state that drives recomposition.
 * A click first writes the ref and invokes onTabSelected through selectTab, then updates the local
 * state so the new tab redraws as selected. Text colour and text background switch between the
 * selected and unselected colours passed in.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlin.jvm.internal.Ref

class TabsViewContent(
    private val tabs: List<TabsView.Model>,
    private val selectedIndex: Ref.IntRef,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
    private val onTabSelected: (Int, TabsView.Model) -> Unit,
    private val selectedContainerColor: Color,
    private val unselectedContainerColor: Color,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the ref's current value, so a new state seeded from the ref is created when a
        // recomposition sees that value changed; a write to the ref alone does not trigger
        // recomposition, since Ref.IntRef is not observable.
        var currentIndex by remember(selectedIndex.element) { mutableStateOf(selectedIndex.element) }
        tabs.forEachIndexed { index, model ->
            Tab(
                selected = index == currentIndex,
                onClick = { selectTab(selectedIndex, index, onTabSelected, model); currentIndex = index },
                text = {
                    val isSelected = index == currentIndex
                    Text(
                        text = model.label ?: "",
                        color = if (isSelected) selectedTextColor else unselectedTextColor,
                        modifier = Modifier.background(
                            if (isSelected) selectedContainerColor else unselectedContainerColor
                        )
                    )
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
                // Emits no interactions, so the tab shows no press indication
                interactionSource = object : MutableInteractionSource {
                    override val interactions: Flow<Interaction> = emptyFlow()
                    override suspend fun emit(interaction: Interaction) {}
                    // Reports every emit as accepted while discarding it, so callers of tryEmit
                    // see success.
                    override fun tryEmit(interaction: Interaction): Boolean = true
                }
            )
        }
    }

    private companion object {
        /**
         * Writes the ref before calling onTabSelected, so the callback can already read the new
         * index from the shared ref.
         */
        fun selectTab(selectedIndex: Ref.IntRef, index: Int, onTabSelected: (Int, TabsView.Model) -> Unit, model: TabsView.Model) {
            selectedIndex.element = index
            onTabSelected(index, model)
        }
    }
}
