/*
 * Captures the whole parameter set of a content card, forty values plus the selector, so the card
 * can be run later as a Function2 of a Composer and an int. invoke passes every stored value, in
 * one fixed order, to either the horizontal bordered card or the full regular card, chosen by
 * classId, and adds the Composer and the unboxed int at the end. Both targets take the same
 * argument list, so one set of fields serves either card. Every field is final and set only by the
 * constructor.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.components.CheckboxView;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.components.ImageView;
import com.lannotix.phoenix.components.LabelView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCardLayoutLambda implements Function2 {
    // Selects the horizontal (0) or the regular content card composable.
    public final int classId;
    /**
     * The declaration order here differs from the call order: the constructor and both calls in
     * invoke take modifier before onClick.
     */
    public final Function0 onClick;
    public final Modifier modifier;
    public final ImageView.Model image;
    public final ContentCardView.Style style;
    public final Boolean selected;
    public final IconView.Model icon;
    public final String title;
    public final String subtitle;
    public final LabelView.LabelModel label;
    public final String caption;
    /**
     * The same MutableState object given to the constructor is handed to the target, so a change
     * made through it is also visible to whoever created this instance.
     */
    public final MutableState expandedState;
    public final Function0 onExpand;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final String primaryText;
    public final String secondaryText;
    public final ContentCardView.Value value;
    /**
     * selected, progress and badgeCount are boxed types, so a null reaches the target as it is;
     * nothing in this class unboxes them.
     */
    public final Float progress;
    public final Integer badgeCount;
    public final ContentCardView.State state;
    public final String footerText;
    public final String footerLabel;
    public final List items;
    public final IconView.Model trailingIcon;
    public final Function2 itemRenderer;
    public final CheckboxView.Model checkbox;
    public final IconView.Model leadingIcon;
    public final Function2 contentRenderer;
    public final String contentDescription;
    public final Function0 onRetry;
    public final IconView.Model actionIcon;
    public final LabelView.LabelModel badge;
    /**
     * Four changedBits ints and then two defaultBits ints, forwarded untouched in that order after
     * the content values; all six are plain ints, so swapping two would compile and silently
     * misroute the flags.
     */
    public final int changedBits0;
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;
    public final int defaultBits0;
    public final int defaultBits1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 goes to the regular card, so an unexpected selector has no
        // error path.
        switch (this.classId) {
            case 0:
                // The casts assume a Composer and a non-null Integer; any other argument throws
                // ClassCastException, or NullPointerException on unboxing, before the target runs.
                return ContentCardHorizontalViewKt.invokeContentCardHorizontalViewWithBorder(this.modifier, this.onClick, this.image, this.style, this.selected, this.icon, this.title, this.subtitle, this.label, this.caption, this.expandedState, this.onExpand, this.onDismiss, this.onAction, this.onSecondaryAction, this.onTertiaryAction, this.primaryText, this.secondaryText, this.value, this.progress, this.badgeCount, this.state, this.footerText, this.footerLabel, this.items, this.trailingIcon, this.itemRenderer, this.checkbox, this.leadingIcon, this.contentRenderer, this.contentDescription, this.onRetry, this.actionIcon, this.badge, this.changedBits0, this.changedBits1, this.changedBits2, this.changedBits3, this.defaultBits0, this.defaultBits1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This argument list is the same as in the horizontal branch; keeping both calls
                // identical is what lets one instance serve either card.
                return ContentCardViewKt.contentCardViewFullUpdate(this.modifier, this.onClick, this.image, this.style, this.selected, this.icon, this.title, this.subtitle, this.label, this.caption, this.expandedState, this.onExpand, this.onDismiss, this.onAction, this.onSecondaryAction, this.onTertiaryAction, this.primaryText, this.secondaryText, this.value, this.progress, this.badgeCount, this.state, this.footerText, this.footerLabel, this.items, this.trailingIcon, this.itemRenderer, this.checkbox, this.leadingIcon, this.contentRenderer, this.contentDescription, this.onRetry, this.actionIcon, this.badge, this.changedBits0, this.changedBits1, this.changedBits2, this.changedBits3, this.defaultBits0, this.defaultBits1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The selector comes last as i, after all forty content and flag values; many neighbouring
     * parameters share a type, so callers must keep this exact positional order.
     */
    public ContentCardLayoutLambda(Modifier modifier, Function0 onClick, ImageView.Model image, ContentCardView.Style style, Boolean selected, IconView.Model icon, String title, String subtitle, LabelView.LabelModel label, String caption, MutableState expandedState, Function0 onExpand, Function0 onDismiss, Function0 onAction, Function0 onSecondaryAction, Function0 onTertiaryAction, String primaryText, String secondaryText, ContentCardView.Value value, Float progress, Integer badgeCount, ContentCardView.State state, String footerText, String footerLabel, List items, IconView.Model trailingIcon, Function2 itemRenderer, CheckboxView.Model checkbox, IconView.Model leadingIcon, Function2 contentRenderer, String contentDescription, Function0 onRetry, IconView.Model actionIcon, LabelView.LabelModel badge, int changedBits0, int changedBits1, int changedBits2, int changedBits3, int defaultBits0, int defaultBits1, int i) {
        this.classId = i;
        this.modifier = modifier;
        this.onClick = onClick;
        this.image = image;
        this.style = style;
        this.selected = selected;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.expandedState = expandedState;
        this.onExpand = onExpand;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.progress = progress;
        this.badgeCount = badgeCount;
        this.state = state;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.items = items;
        this.trailingIcon = trailingIcon;
        this.itemRenderer = itemRenderer;
        this.checkbox = checkbox;
        this.leadingIcon = leadingIcon;
        this.contentRenderer = contentRenderer;
        this.contentDescription = contentDescription;
        this.onRetry = onRetry;
        this.actionIcon = actionIcon;
        this.badge = badge;
        this.changedBits0 = changedBits0;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits0 = defaultBits0;
        this.defaultBits1 = defaultBits1;
    }
}
