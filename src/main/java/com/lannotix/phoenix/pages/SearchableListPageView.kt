/*
 * Holds the settings for a searchable list page as an immutable Model. The settings are the item
 * list and an optional category list, display flags, an optional matcher and click callback,
 * styling, and the search text state. Each value is fixed at construction, except that
 * searchTextState wraps a Compose state whose text can change without building a new Model. copy,
 * equals, hashCode and toString are written out by hand over the same fifteen fields. Adding a
 * field therefore means updating the constructor and all four methods together, so that equal
 * models still hash alike.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.widgets.ContentStateView
import unnamed.ComposeNodeHelper

/**
 * The outer class has no state of its own; Model is nested, not inner, so a Model carries no
 * reference to a SearchableListPageView instance.
 */
class SearchableListPageView () {

    /**
     * Only itemsList lacks a default. Each construction that omits searchTextState creates a fresh
     * state holder, and the default categoryTitleColor is computed anew through
     * ComposeNodeHelper.titleColor on every construction that omits it.
     */
    class Model(
        val isSearchFieldEnable: Boolean = true,
        val categoryTitle:String?=null,
        val categoryList: List<ListView.Model>? = null,
        val itemsList: List<ListView.Model>,
        val stickyButtonModel: ButtonView.ButtonModel? = null,
        val showAlphabeticalIndex:Boolean=false,
        val isMultipleSelect:Boolean=false,
        val withStickyHeader:Boolean=true,
        val isScrollToSelectedItemEnable:Boolean=true,
        val matcher: ((String, ListView.Model) -> Boolean)? = null,
        val contentState: ContentStateView.Model? = null,
        val searchTextState:MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
        val categoryTitleFont: Font = DesignTokens.sys.typescale.heading_3,
        val categoryTitleColor: Color = ComposeNodeHelper.titleColor(DesignTokens),
        val onItemClick: ((ListView.Model, Boolean) -> Unit)? = null
    ) {
        /**
         * The defaults reuse this model's own searchTextState instance, so every copy shares one
         * mutable search text, and an edit seen through one copy shows in all of them. Pass a
         * fresh state to decouple a copy.
         */
        fun copy(
            isSearchFieldEnable: Boolean = this.isSearchFieldEnable,
            categoryTitle: String? = this.categoryTitle,
            categoryList: List<ListView.Model>? = this.categoryList,
            itemsList: List<ListView.Model> = this.itemsList,
            stickyButtonModel: ButtonView.ButtonModel? = this.stickyButtonModel,
            showAlphabeticalIndex: Boolean = this.showAlphabeticalIndex,
            isMultipleSelect: Boolean = this.isMultipleSelect,
            withStickyHeader: Boolean = this.withStickyHeader,
            isScrollToSelectedItemEnable: Boolean = this.isScrollToSelectedItemEnable,
            matcher: ((String, ListView.Model) -> Boolean)? = this.matcher,
            contentState: ContentStateView.Model? = this.contentState,
            searchTextState: MutableState<TextFieldValue> = this.searchTextState,
            categoryTitleFont: Font = this.categoryTitleFont,
            categoryTitleColor: Color = this.categoryTitleColor,
            onItemClick: ((ListView.Model, Boolean) -> Unit)? = this.onItemClick
        ): Model {
            // Lists, lambdas and models are passed through as the same references, so a copy
            // shares them with the original rather than duplicating them.
            return Model(
                isSearchFieldEnable = isSearchFieldEnable,
                categoryTitle = categoryTitle,
                categoryList = categoryList,
                itemsList = itemsList,
                stickyButtonModel = stickyButtonModel,
                showAlphabeticalIndex = showAlphabeticalIndex,
                isMultipleSelect = isMultipleSelect,
                withStickyHeader = withStickyHeader,
                isScrollToSelectedItemEnable = isScrollToSelectedItemEnable,
                matcher = matcher,
                contentState = contentState,
                searchTextState = searchTextState,
                categoryTitleFont = categoryTitleFont,
                categoryTitleColor = categoryTitleColor,
                onItemClick = onItemClick
            )
        }

        override fun equals(other: Any?): Boolean {
            // Identity short-circuits before any field is compared.
            if (this === other) return true
            if (other !is Model) return false

            if (isSearchFieldEnable != other.isSearchFieldEnable) return false
            if (categoryTitle != other.categoryTitle) return false
            // List equality compares elements in order, so it depends on how ListView.Model
            // defines equals; a null categoryList equals only another null.
            if (categoryList != other.categoryList) return false
            if (itemsList != other.itemsList) return false
            if (stickyButtonModel != other.stickyButtonModel) return false
            if (showAlphabeticalIndex != other.showAlphabeticalIndex) return false
            if (isMultipleSelect != other.isMultipleSelect) return false
            if (withStickyHeader != other.withStickyHeader) return false
            if (isScrollToSelectedItemEnable != other.isScrollToSelectedItemEnable) return false
            // Function values compare through their own equals, and separately created lambdas are
            // usually distinct objects, so two models built with fresh lambdas can be unequal even
            // when the lambda bodies match.
            if (matcher != other.matcher) return false
            if (contentState != other.contentState) return false
            // Two models that each took the default get separate state holders, so their equality
            // here depends on how the holder type defines equals.
            if (searchTextState != other.searchTextState) return false
            if (categoryTitleFont != other.categoryTitleFont) return false
            if (categoryTitleColor != other.categoryTitleColor) return false
            if (onItemClick != other.onItemClick) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the Boolean hash, 1231 for true or 1237 for false, then folds in each
            // field in the equals order as 31 times the running value plus the field's hash, with
            // null counted as 0. For example, true followed by a null categoryTitle gives 31 *
            // 1231 + 0 = 38161. Int multiplication wraps on overflow rather than failing.
            var result = isSearchFieldEnable.hashCode()
            result = 31 * result + (categoryTitle?.hashCode() ?: 0)
            result = 31 * result + (categoryList?.hashCode() ?: 0)
            result = 31 * result + itemsList.hashCode()
            result = 31 * result + (stickyButtonModel?.hashCode() ?: 0)
            result = 31 * result + showAlphabeticalIndex.hashCode()
            result = 31 * result + isMultipleSelect.hashCode()
            result = 31 * result + withStickyHeader.hashCode()
            result = 31 * result + isScrollToSelectedItemEnable.hashCode()
            result = 31 * result + (matcher?.hashCode() ?: 0)
            result = 31 * result + (contentState?.hashCode() ?: 0)
            // The state holder's own hashCode is used here, matching the holder comparison in
            // equals.
            result = 31 * result + searchTextState.hashCode()
            result = 31 * result + categoryTitleFont.hashCode()
            result = 31 * result + categoryTitleColor.hashCode()
            result = 31 * result + (onItemClick?.hashCode() ?: 0)
            return result
        }

        /**
         * The matcher is included, so its reference appears in logs.
         */
        override fun toString(): String {
            // Lists print through their elements' toString, so a long itemsList makes this string
            // long.
            return "Model(isSearchFieldEnable=$isSearchFieldEnable, categoryTitle=$categoryTitle, categoryList=$categoryList, itemsList=$itemsList, stickyButtonModel=$stickyButtonModel, showAlphabeticalIndex=$showAlphabeticalIndex, isMultipleSelect=$isMultipleSelect, withStickyHeader=$withStickyHeader, isScrollToSelectedItemEnable=$isScrollToSelectedItemEnable, matcher=$matcher, contentState=$contentState, searchTextState=$searchTextState, categoryTitleFont=$categoryTitleFont, categoryTitleColor=$categoryTitleColor, onItemClick=$onItemClick)"
        }
    }
}
