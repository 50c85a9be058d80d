/*
 * Captures every argument of a HeaderView composable call so Compose can re-run that call when its
 * recompose scope is invalidated. invoke receives the Composer and an Integer from the runtime. It
 * forwards the stored arguments to the ui-package HeaderView when classId is 0 and to the
 * com.lannotix.phoenix.widgets HeaderView for any other id. All fields are final and set once by
 * the constructor, so every recomposition replays the same arguments; only the Composer and the
 * recomputed change flags differ between calls.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.components.AvatarView;
import com.lannotix.phoenix.ui.components.IconView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderViewLambda implements Function2 {
    // Selects which header composable this instance recomposes.
    public final int classId;
    /**
     * $changed and $changed1 are the Compose change-flag bit fields for the first and second
     * groups of HeaderView parameters; invoke runs both through updateChangedFlags before
     * forwarding them.
     */
    public final int $changed;
    public final int $changed1;
    public final boolean $withSelection;
    public final Function0 $onClick;
    public final float $elevation;
    public final Modifier $modifier;
    public final Object $action;
    public final List $items;
    public final String $supportingText;
    public final Enum $style;
    public final String $title;
    public final float $height;
    public final long $containerColor;
    public final Function2 $content;
    public final Object $avatar;
    public final Function2 $trailingContent;
    public final Object $icon;
    /**
     * Passed unchanged as the last HeaderView argument; under Compose's calling convention its set
     * bits mark parameters that should take their declared defaults.
     */
    public final int $$default;
    public final String $titleEnd;

    /**
     * The argument order differs from the field order. The final int is classId, and changed, changed1 and defaultMask
     * are stored as $changed, $changed1 and $$default. Swapping any of these ints still compiles
     * but passes the wrong flags.
     */
    public HeaderViewLambda(Modifier modifier, Enum style, String title, Function0 onTitleClicked, Object icon, String titleEnd, String supportingText, boolean withSelection, Object action, Function2 content, Object avatar, List actions, Function2 endWith, float elevation, float height, long containerColor, int changed, int changed1, int defaultMask, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$style = style;
        this.$title = title;
        this.$onClick = onTitleClicked;
        this.$icon = icon;
        this.$titleEnd = titleEnd;
        this.$supportingText = supportingText;
        this.$withSelection = withSelection;
        this.$action = action;
        this.$content = content;
        this.$avatar = avatar;
        this.$items = actions;
        this.$trailingContent = endWith;
        this.$elevation = elevation;
        this.$height = height;
        this.$containerColor = containerColor;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        Modifier modifier = this.$modifier;
        int changed = this.$changed;
        int changed1 = this.$changed1;
        int defaultMask = this.$$default;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                // changed | 1 sets bit 0, which Compose reads as a forced call so the target does
                // not skip; for example a stored changed of 6 becomes 7. changed1 goes through
                // updateChangedFlags without that bit.
                HeaderViewKt.HeaderView(modifier, (HeaderView.Style) this.$style, this.$title, this.$onClick, (IconView.Model) this.$icon, this.$titleEnd, this.$supportingText, this.$withSelection, (HeaderView.Action) this.$action, this.$content, (AvatarView.Model) this.$avatar, this.$items, this.$trailingContent, this.$elevation, this.$height, this.$containerColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultMask);
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, including negative ids. This branch casts
            // style, icon, action and avatar to the com.lannotix.phoenix.widgets and
            // com.lannotix.phoenix.components types, so an instance built with the ui-package types
            // throws here.
            default:
                com.lannotix.phoenix.widgets.HeaderViewKt.HeaderView(modifier, (com.lannotix.phoenix.widgets.HeaderView.Style) this.$style, this.$title, this.$onClick, (com.lannotix.phoenix.components.IconView.Model) this.$icon, this.$titleEnd, this.$supportingText, this.$withSelection, (com.lannotix.phoenix.widgets.HeaderView.Action) this.$action, this.$content, (com.lannotix.phoenix.components.AvatarView.Model) this.$avatar, this.$items, this.$trailingContent, this.$elevation, this.$height, this.$containerColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultMask);
                return Unit.INSTANCE;
        }
    }
}
