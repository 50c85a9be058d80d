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

/**
 * One class serves two header composables. classId picks the target, and both branches read the
 * same stored fields, so every field must be set whichever target is used.
 */
public final class HeaderViewLambda implements Function2 {
    // Selects which header composable this instance recomposes.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final float $startPadding;
    public final Modifier $modifier;
    public final Object $action;
    public final List $items;
    public final String $label;
    public final Enum $style;
    public final String $title;
    public final float $endPadding;
    public final long $duration;
    public final Function2 $content;
    public final Object $avatar;
    public final Function2 $trailingContent;
    public final Object $icon;
    public final int $$default;
    public final String $subtitle;

    /**
     * The argument order differs from the field order. The final int is classId, and i1, i2 and i
     * are stored as $changed, $changed1 and $$default. Swapping any of these ints still compiles
     * but passes the wrong flags.
     */
    public HeaderViewLambda(Modifier modifier, Enum style, String title, Function0 function0, Object icon, String str, String str2, boolean z, Object action, Function2 content, Object avatar, List list, Function2 function2, float f, float f2, long d, int i1, int i2, int i, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$style = style;
        this.$title = title;
        this.$onClick = function0;
        this.$icon = icon;
        this.$subtitle = str;
        this.$label = str2;
        this.$enabled = z;
        this.$action = action;
        this.$content = content;
        this.$avatar = avatar;
        this.$items = list;
        this.$trailingContent = function2;
        this.$startPadding = f;
        this.$endPadding = f2;
        this.$duration = d;
        this.$changed = i1;
        this.$changed1 = i2;
        this.$$default = i;
    }

    /**
     * Compose calls this with a Composer and a boxed Integer. Any other argument types fail with a
     * ClassCastException on the casts below.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Modifier modifier = this.$modifier;
        int i2 = this.$changed;
        int i3 = this.$changed1;
        int i4 = this.$$default;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                HeaderViewKt.HeaderView(modifier, (HeaderView.Style) this.$style, this.$title, this.$onClick, (IconView.Model) this.$icon, this.$subtitle, this.$label, this.$enabled, (HeaderView.Action) this.$action, this.$content, (AvatarView.Model) this.$avatar, this.$items, this.$trailingContent, this.$startPadding, this.$endPadding, this.$duration, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, including negative ids. This branch casts
            // style, icon, action and avatar to the com.lannotix.phoenix.widgets and
            // com.lannotix.phoenix.components types, so an instance built with the ui-package types
            // throws here.
            default:
                com.lannotix.phoenix.widgets.HeaderViewKt.HeaderView(modifier, (com.lannotix.phoenix.widgets.HeaderView.Style) this.$style, this.$title, this.$onClick, (com.lannotix.phoenix.components.IconView.Model) this.$icon, this.$subtitle, this.$label, this.$enabled, (com.lannotix.phoenix.widgets.HeaderView.Action) this.$action, this.$content, (com.lannotix.phoenix.components.AvatarView.Model) this.$avatar, this.$items, this.$trailingContent, this.$startPadding, this.$endPadding, this.$duration, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return Unit.INSTANCE;
        }
    }
}
