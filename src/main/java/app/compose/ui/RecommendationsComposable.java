/*
 * Stores the arguments of one of two composables in shared fields and replays the call with the
 * Composer given to invoke. Variant 0 targets RecommendationsListView and variant 1 targets
 * ChipView. Each constructor fixes the variant and fills the Object fields with its own types.
 * Those fields are cast back in invoke, so a field read outside its variant's branch would hold a
 * different type. The text and flag fields keep one type across both variants, but their position
 * in the target call differs.
 */
package app.compose.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.paging.compose.LazyPagingItems;

import com.lannotix.core.AdCache;
import com.lannotix.homepage.repository.RecommendationType;
import com.lannotix.homepage.v3.ui.RecommendationsKt;
import com.lannotix.phoenix.models.Icon;
import com.lannotix.phoenix.ui.components.ChipViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecommendationsComposable implements Function2 {
    public final int variant;
    /**
     * Variant 0 stores the LazyStaggeredGridState for the list here, and variant 1 stores the
     * Modifier handed to ChipView.
     */
    public final Object gridStateOrModifier;
    /**
     * Variant 0 stores the LazyPagingItems here, and variant 1 stores the
     * MutableInteractionSource.
     */
    public final Object pagingItemsOrInteraction;
    /**
     * Variant 0 stores the Function3 action callback here, and variant 1 stores the Shape.
     */
    public final Object callbackOrShape;
    public final boolean flag;
    /**
     * Variant 0 stores the RecommendationType here, and variant 1 stores the Icon.
     */
    public final Object typeOrIcon;
    /**
     * Typed String for both variants. It goes sixth to RecommendationsListView and first to
     * ChipView.
     */
    public final String text;
    /**
     * Variant 0 stores the label String here, and variant 1 stores the MutableState.
     */
    public final Object labelOrState;
    /**
     * Variant 0 stores the AdCache here, and variant 1 stores the Function2 passed last to
     * ChipView.
     */
    public final Object adCacheOrOnClick;
    public final int flags;
    public final int extraFlags;

    /**
     * Sets variant 0. Each argument lands in the field whose variant-0 meaning matches it, in
     * RecommendationsListView's parameter order.
     */
    public RecommendationsComposable(LazyStaggeredGridState lazyStaggeredGridState, LazyPagingItems lazyPagingItems, Function3 onAction, boolean flag, RecommendationType recommendationType, String text, String label, AdCache adCache, int flags, int extraFlags) {
        this.variant = 0;
        this.gridStateOrModifier = lazyStaggeredGridState;
        this.pagingItemsOrInteraction = lazyPagingItems;
        this.callbackOrShape = onAction;
        this.flag = flag;
        this.typeOrIcon = recommendationType;
        this.text = text;
        this.labelOrState = label;
        this.adCacheOrOnClick = adCache;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // For example, flags 0 becomes 1 before updateChangedFlags. The stored field stays
                // 0, so the next invoke computes the same value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.extraFlags;
                RecommendationsKt.RecommendationsListView((LazyStaggeredGridState) this.gridStateOrModifier, (LazyPagingItems) this.pagingItemsOrInteraction, (Function3) this.callbackOrShape, this.flag, (RecommendationType) this.typeOrIcon, this.text, (String) this.labelOrState, (AdCache) this.adCacheOrOnClick, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                // As variant 0: flags gets bit 0 set, extraFlags is the defaults mask.
                ((Integer) changedObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int extraFlags = this.extraFlags;
                ChipViewKt.ChipView(this.text, (Modifier) this.gridStateOrModifier, this.flag, (MutableInteractionSource) this.pagingItemsOrInteraction, (Shape) this.callbackOrShape, (Icon) this.typeOrIcon, (MutableState) this.labelOrState, (Function2) this.adCacheOrOnClick, composer, flags, extraFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1. The Object fields receive ChipView's arguments, and the assignment order
     * differs from the field declaration order.
     */
    public RecommendationsComposable(String text, Modifier modifier, boolean flag, MutableInteractionSource mutableInteractionSource, Shape shape, Icon icon, MutableState mutableState, Function2 onClick, int flags, int extraFlags) {
        this.variant = 1;
        this.text = text;
        this.gridStateOrModifier = modifier;
        this.flag = flag;
        this.pagingItemsOrInteraction = mutableInteractionSource;
        this.callbackOrShape = shape;
        this.typeOrIcon = icon;
        this.labelOrState = mutableState;
        this.adCacheOrOnClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
