/*
 * Stores one model object and a changed mask so that one of fourteen component functions can be
 * invoked again with a Composer. invoke casts the Composer and Integer arguments, casts $model to
 * the model type of the selected component, and returns the target's result unchanged. Which cast
 * applies depends only on $variant, so the creator must pair each selector with a matching model.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentContentComposable implements Function2 {
    // picks which component function the call is forwarded to
    public final int $variant;
    /**
     * Typed Object because its real type differs per selector: case 3 expects a String, and every
     * other case expects a component model.
     */
    public final Object $model;
    /**
     * Passed to every target as given, without updateChangedFlags or any bit set here.
     */
    public final int $changed;

    /**
     * obj is the model, i is the changed mask, and i2 is the selector, which is stored in
     * $variant.
     */
    public ComponentContentComposable(Object obj, int i, int i2) {
        this.$variant = i2;
        this.$model = obj;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        Object obj3 = this.$model;
        // Selectors 0 to 12 each have a case. Any other value, such as 13 or -1, falls to the
        // default and is treated as a ToggleView model.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The incoming Integer is unboxed and passed as the last argument, so a null here
                // throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                int i2 = this.$changed;
                return AvatarViewKt.invokeAvatarView((AvatarView.Model) obj3, i2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.$changed;
                return BadgeViewKt.invokeBadgeViewModel((BadgeView.Model) obj3, i3, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i4 = this.$changed;
                return ButtonViewKt.invokeButtonView((ButtonView.ButtonModel) obj3, i4, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i5 = this.$changed;
                String str = (String) obj3;
                // Unlike the other cases, the changed mask comes before the model, and the model
                // is a String rather than a model class.
                return CheckboxGroupViewKt.invokeCheckboxItem(i5, str, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                int i6 = this.$changed;
                return ChipViewKt.rerenderChipView((ChipView.Model) obj3, i6, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                int i7 = this.$changed;
                return ImageViewKt.invokeImageViewFromModel((ImageView.Model) obj3, i7, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                int i8 = this.$changed;
                return LabelViewKt.labelViewRecompose((LabelView.LabelModel) obj3, i8, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                int i9 = this.$changed;
                return LinearLoaderViewKt.invokeLinearLoaderViewRestart((LinearLoaderView.Model) obj3, i9, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                int i10 = this.$changed;
                return ListViewKt.renderListView((ListView.Model) obj3, i10, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                int i11 = this.$changed;
                return ProductTileViewKt.productTileViewWithChangedFlagsModel((ProductTileView.Model) obj3, i11, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                int i12 = this.$changed;
                return SegmentedProgressBarViewKt.invokeViewUpdate((SegmentedProgressBarView.Model) obj3, i12, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                int i13 = this.$changed;
                return StickyBottomBarViewKt.stickyBottomBarViewRecompose((StickyBottomBarView.Model) obj3, i13, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                int i14 = this.$changed;
                return TextViewKt.recomposeTextView((TextView.Model) obj3, i14, composer13, intValue13);
            default:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                int i15 = this.$changed;
                // A $model that is not a ToggleView.Model throws ClassCastException here,
                // including when a bad selector lands in this branch.
                return ToggleViewKt.updateToggleViewModelScope((ToggleView.Model) obj3, i15, composer14, intValue14);
        }
    }
}
