/*
 * Renders a row of Material 3 tabs from a list of models and marks as selected the tab whose
 * position equals the shared IntRef value. A click goes through selectTab into selectTabAndNotify,
 * which writes the new index into that IntRef and then reports it through onTabSelected. Each
 * label is built by TabsViewTabLabel from the same IntRef and the colors.
 */
package com.lannotix.phoenix.components

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

// Tab row content: one Tab per model; selectedIndex is shared and updated on click.
internal class TabsViewContent(
    private val tabs: List<TabsView.Model>,
    private val selectedIndex: Ref.IntRef,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
    private val onTabSelected: (Int, TabsView.Model) -> Unit,
    private val selectedContainerColor: Color,
    private val unselectedContainerColor: Color,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color
) {

    @Composable
    operator fun invoke() {
        // Selection is read from selectedIndex.element during composition. An empty list draws no
        // tabs, and if no position matches, no tab is shown as selected.
        tabs.forEachIndexed { index, model ->
            Tab(
                selected = index == selectedIndex.element,
                onClick = { selectTab(selectedIndex, index, onTabSelected, model) },
                text = {
                    TabsViewTabLabel(index = index,
                        selectedIndex = selectedIndex,
                        selectedContainerColor = selectedContainerColor,
                        unselectedContainerColor = unselectedContainerColor,
                        model = model,
                        unselectedTextColor = unselectedTextColor,
                        selectedTextColor = selectedTextColor)()
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
                interactionSource = TabsViewTabInteraction()
            )
        }
    }


    companion object {
        private fun selectTab(
            selectedIndex: Ref.IntRef,
            index: Int,
            onTabSelected: (Int, TabsView.Model) -> Unit,
            model: TabsView.Model
        ) {
            selectTabAndNotify(selectedIndex, index, onTabSelected, model)
        }

        private fun selectTabAndNotify(
            selectedIndex: Ref.IntRef,
            index: Int,
            onTabSelected: (Int, TabsView.Model) -> Unit,
            model: TabsView.Model
        ) {
            // The index is stored before the callback, so the callback already sees the new value.
            // Clicking the third tab stores 2, then calls onTabSelected(2, model).
            selectedIndex.element = index
            onTabSelected(index, model)
        }
    }
}
