/*
 * Serves as the two-argument callback for many preview and page composables: callers pass a
 * Composer and an Integer, and invoke forwards the stored int, that Composer and the unboxed
 * Integer to the top-level function chosen by classId. One class covers thirty targets across
 * components, pages, the preview app and widgets, so adding a target means adding a case and
 * constructing this class with the new selector. Nothing is kept between calls, because both
 * fields are final and set once.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;

import com.lannotix.phoenix.ui.pages.OnboardingPageViewKt;
import com.lannotix.phoenix.ui.pages.PageViewKt;
import com.lannotix.phoenix.ui.pages.SearchableListPageViewKt;
import com.lannotix.phoenix.ui.pages.StoriesPageViewKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppKt;
import com.lannotix.phoenix.ui.preview.app.SettingsKt;
import com.lannotix.phoenix.ui.widgets.CoachmarkViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardViewKt;

import kotlin.jvm.functions.Function2;

public final class ComponentComposer implements Function2 {
    public final int classId;
    /**
     * Passed unchanged as the first argument to every target, alongside the per-call Integer.
     */
    public final int argumentInt;

    /**
     * Parameter order is (argument, selector), the reverse of the field order, so the second
     * constructor argument is the selector; new ComponentComposer(5, 3) stores argumentInt 5 and
     * routes to ListViewKt.renderListViewPreview.
     */
    public ComponentComposer(int i, int i2) {
        this.classId = i2;
        this.argumentInt = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed before the switch, so it must be a non-null Integer for
        // every selector; the first argument is cast to Composer only inside each branch.
        int intValue = ((Integer) obj2).intValue();
        int i = this.argumentInt;
        switch (this.classId) {
            case 0:
                return LabelViewKt.recomposeLabelViewPreview(i, (Composer) obj, intValue);
            case 1:
                return LinearLoaderViewKt.updateLinearLoaderViewPreview(i, (Composer) obj, intValue);
            case 2:
                return ListGroupViewKt.invokeListGroupViewPreview(i, (Composer) obj, intValue);
            case 3:
                return ListViewKt.renderListViewPreview(i, (Composer) obj, intValue);
            case 4:
                return NotificationViewKt.NotificationViewPreviewForward(i, (Composer) obj, intValue);
            case 5:
                return ProductTileViewKt.invokeProductTileViewPreview(i, (Composer) obj, intValue);
            case 6:
                return RadioButtonGroupViewKt.radioButtonGroupViewPreviewUpdate(i, (Composer) obj, intValue);
            case 7:
                return RadioButtonViewKt.radioButtonPreviewUpdate(i, (Composer) obj, intValue);
            case 8:
                return SegmentedProgressBarViewKt.previewScopeUpdate(i, (Composer) obj, intValue);
            case 9:
                return SkeletonLoaderViewKt.SkeletonLoaderViewPreviewRestart(i, (Composer) obj, intValue);
            case 10:
                return SnackbarViewKt.snackbarViewPreviewAdapter(i, (Composer) obj, intValue);
            case 11:
                return SpinnerLoaderViewKt.spinnerLoaderViewPreviewUpdateScope(i, (Composer) obj, intValue);
            case 12:
                return StickyBottomBarViewKt.invokeStickyBottomBarViewPreview(i, (Composer) obj, intValue);
            case 13:
                return TabsViewKt.invokeTabsViewPreview(i, (Composer) obj, intValue);
            case 14:
                return TextFieldViewKt.textFieldViewPreview(i, (Composer) obj, intValue);
            case 15:
                return TextViewKt.invokeTextViewPreview(i, (Composer) obj, intValue);
            case 16:
                return ToggleViewKt.rebuildToggleViewPreview(i, (Composer) obj, intValue);
            // Selectors from 17 onward route outside the components package: 17 to 20 go to page
            // previews, 21 to 23 to the preview app and settings, and 24 onward to widget
            // previews.
            case 17:
                return OnboardingPageViewKt.recomposeOnboardingPagePreview(i, (Composer) obj, intValue);
            case 18:
                return PageViewKt.invokePageViewPreview(i, (Composer) obj, intValue);
            case 19:
                return SearchableListPageViewKt.recomposeSearchableListPagePreview(i, (Composer) obj, intValue);
            case 20:
                return StoriesPageViewKt.updateStoriesPageViewPreview(i, (Composer) obj, intValue);
            case 21:
                return PreviewAppKt.forwardMainUIPreview(i, (Composer) obj, intValue);
            case 22:
                return PreviewAppKt.forwardPreviewSearchText(i, (Composer) obj, intValue);
            case 23:
                return SettingsKt.reinvokeSettingsPagePreview(i, (Composer) obj, intValue);
            case 24:
                return CoachmarkViewKt.previewWithUpdatedFlags(i, (Composer) obj, intValue);
            case 25:
                return ContentCardGroupViewKt.reinvokeContentCardGroupViewPreview(i, (Composer) obj, intValue);
            case 26:
                return ContentCardHorizontalGroupViewKt.previewUpdateScope(i, (Composer) obj, intValue);
            case 27:
                return ContentCardHorizontalViewKt.invokePreviewContent(i, (Composer) obj, intValue);
            case 28:
                return ContentCardViewKt.recomposeContentCardViewPreview(i, (Composer) obj, intValue);
            // Selector 29 and every value not listed above land here, so an out-of-range selector
            // renders ContentCardViewKt.recomposeContentCardView instead of failing.
            default:
                return ContentCardViewKt.recomposeContentCardView(i, (Composer) obj, intValue);
        }
    }
}
