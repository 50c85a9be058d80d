/*
 * Replays one component's composable with a captured model and change mask. invoke unboxes the
 * Composer and the incoming changed value first, then lambdaId picks the target. Ids 0 to 12 map
 * in turn to avatar, badge, button, checkbox item, chip, image, label, linear loader, list,
 * product tile, segmented progress bar, sticky bottom bar and text, and any other id goes to the
 * toggle. invoke returns whatever the target returns.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentContentLambda implements Function2 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    /**
     * Typed Object because its real type depends on lambdaId; a model of the wrong type throws
     * ClassCastException only when invoke runs.
     */
    public final Object $model;
    public final int $changed;

    /**
     * The second argument is the change mask and the third is the id; both are ints, so swapping
     * them compiles.
     */
    public ComponentContentLambda(Object obj, int i, int i2) {
        this.lambdaId = i2;
        this.$model = obj;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.lambdaId) {
            case 0:
                return AvatarViewKt.forwardAvatarView((AvatarView.Model) this.$model, this.$changed, composer, changed);
            case 1:
                return BadgeViewKt.BadgeViewRestart((BadgeView.Model) this.$model, this.$changed, composer, changed);
            case 2:
                return ButtonViewKt.recomposeButtonView((ButtonView.Model) this.$model, this.$changed, composer, changed);
            case 3:
                // The checkbox item takes the mask before its model, and its model must be a
                // String rather than a Model object.
                return CheckboxGroupViewKt.recomposeCheckboxItem(this.$changed, (String) this.$model, composer, changed);
            case 4:
                return ChipViewKt.updateChipModel((ChipView.Model) this.$model, this.$changed, composer, changed);
            case 5:
                return ImageViewKt.recomposeImageViewModel((ImageView.Model) this.$model, this.$changed, composer, changed);
            case 6:
                return LabelViewKt.renderLabelModel((LabelView.Model) this.$model, this.$changed, composer, changed);
            case 7:
                return LinearLoaderViewKt.updateLinearLoaderModel((LinearLoaderView.Model) this.$model, this.$changed, composer, changed);
            case 8:
                return ListViewKt.renderListView((ListView.Model) this.$model, this.$changed, composer, changed);
            case 9:
                return ProductTileViewKt.invokeProductTileViewModel((ProductTileView.Model) this.$model, this.$changed, composer, changed);
            case 10:
                return SegmentedProgressBarViewKt.progressBarViewScopeUpdate((SegmentedProgressBarView.Model) this.$model, this.$changed, composer, changed);
            case 11:
                return StickyBottomBarViewKt.invokeStickyBottomBarView((StickyBottomBarView.Model) this.$model, this.$changed, composer, changed);
            case 12:
                return TextViewKt.invokeTextViewRestart((TextView.Model) this.$model, this.$changed, composer, changed);
            default:
                return ToggleViewKt.rebuildToggleModel((ToggleView.Model) this.$model, this.$changed, composer, changed);
        }
    }
}
