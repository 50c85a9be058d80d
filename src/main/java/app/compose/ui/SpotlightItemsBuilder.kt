/*
 * Registers the spotlight pages with a lazy list. When uiState holds a page list, it emits one
 * item per page, each with a key built from a KeySelector and the list, a content type looked up
 * by index, and a composable body. That body receives the list together with the callbacks and
 * states given to the constructor. This class itself only forwards them: it never invokes a
 * callback or reads a state's value.
 */
package app.compose.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.homepage.v3.ui.`SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$1`
import com.lannotix.homepage.v3.ui.`SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$2`
import com.lannotix.homepage.v3.ui.`SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$3`
import com.lannotix.homepage.v3.ui.`SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$4`
import kotlinx.collections.immutable.ImmutableList
import lambdas.KeySelector

/** Adds one lazy row item per spotlight page. */
public class SpotlightItemsBuilder : Function1<LazyListScope, Unit> {
    constructor(
        uiState: SpotlightUiState,
        onPageSelected: Function1<*, *>,
        onPageDismissed: Function1<*, *>,
        selectedIndexState: MutableState<*>,
        scrollState: MutableState<*>,
        onScrollChanged: Function1<*, *>,
        onItemVisible: Function1<*, *>,
        itemContent: Function2<*, *, *>,
        onPageLoaded: Function1<*, *>,
        visibleState: MutableState<*>,
        keyProvider: Function1<*, *>,
        onPageAction: Function1<*, *>,
        listState: State<*>
    ) {
        this.uiState = uiState
        this.onPageSelected = onPageSelected
        this.onPageDismissed = onPageDismissed
        this.selectedIndexState = selectedIndexState
        this.scrollState = scrollState
        this.onScrollChanged = onScrollChanged
        this.onItemVisible = onItemVisible
        this.itemContent = itemContent
        this.onPageLoaded = onPageLoaded
        this.visibleState = visibleState
        this.keyProvider = keyProvider
        this.onPageAction = onPageAction
        this.listState = listState
    }

    /**
     * Read on every invoke, so the registered items follow whatever page list the state holds when
     * the list content is built.
     */
    private val uiState: SpotlightUiState

    private val onPageSelected: Function1<*, *>

    private val onPageDismissed: Function1<*, *>

    private val selectedIndexState: MutableState<*>

    private val scrollState: MutableState<*>

    private val onScrollChanged: Function1<*, *>

    private val onItemVisible: Function1<*, *>

    private val itemContent: Function2<*, *, *>

    private val onPageLoaded: Function1<*, *>

    private val visibleState: MutableState<*>

    private val keyProvider: Function1<*, *>

    private val onPageAction: Function1<*, *>

    private val listState: State<*>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListScope) {
        // A null page list emits no items at all; an empty one emits zero items through the same
        // items call.
        val pages: ImmutableList<SpotlightPage>? = this.uiState.pages
        if (pages != null) {
            val keySelector = KeySelector(19)
            val contentTypeLambda = `SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$1`.a
            // The item count is fixed here, and the key, content type and body lambdas are each
            // built from this same list instance.
            val size = pages.size
            val keyLambda = `SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$2`(keySelector,
                pages)
            val contentTypeByIndex = `SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$3`(contentTypeLambda,
                pages)
            // Arguments are positional, so their order must match what the body lambda takes;
            // swapping two callbacks of the same shape would still compile.
            val itemContentLambda = `SpotlightKt$Spotlight$2$invoke$lambda$15$lambda$14$lambda$13$lambda$12$$inlined$items$default$4`(pages,
                onPageSelected, onPageDismissed, selectedIndexState, scrollState, onScrollChanged, onItemVisible,
                itemContent, onPageLoaded, visibleState, this.keyProvider, onPageAction, pages, listState)
            // The key lambda supplies each item's key. The cast gives the wrapped body the
            // LazyItemScope item-content type that items expects.
            p1.items(size, keyLambda, contentTypeByIndex,
                composableLambdaInstance(-632812321, true, itemContentLambda) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }

}
