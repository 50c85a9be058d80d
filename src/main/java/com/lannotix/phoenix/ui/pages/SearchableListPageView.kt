package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.widgets.ContentStateView
import app.phoenix.trace.ComposeHelpers

class SearchableListPageView {
    /**
     * Theme defaults are read from ThemeRegistry.instance when the model is built, so a later
     * theme change doesn't reach existing models. A model built without searchTextState gets fresh
     * state, but copy() shares the same state object.
     */
    data class Model(
        val isSearchFieldEnable: Boolean = true,
        val categoryTitle: String? = null,
        val categoryList: List<ListView.Model>? = null,
        val itemsList: List<ListView.Model>,
        val stickyButtonModel: ButtonView.Model? = null,
        val showAlphabeticalIndex: Boolean = false,
        val isMultipleSelect: Boolean = false,
        val withStickyHeader: Boolean = true,
        val isScrollToSelectedItemEnable: Boolean = true,
        val matcher: ((String, ListView.Model) -> Boolean)? = null,
        val contentState: ContentStateView.Model? = null,
        val searchTextState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
        val categoryTitleFont: Font = ThemeRegistry.instance.sys.typescale.heading_3,
        val categoryTitleColor: Color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry.instance),
        val onItemClick: ((itemModel: ListView.Model, selected: Boolean) -> Unit)? = null
    )
}
