/*
 * Captures every argument of a styled content card call and replays it when Compose invokes it
 * with a Composer and an integer flag word. Unlike its sibling classes, it has a single
 * constructor and concretely typed fields, because both targets take the same ui types in the same
 * order. The variant passed in only chooses the target: the horizontal styled view or the content
 * card styled view. invoke forwards the fields, then the flag words, the Composer and the unboxed
 * integer.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.components.CheckboxView;
import com.lannotix.phoenix.ui.components.IconView;
import com.lannotix.phoenix.ui.components.ImageView;
import com.lannotix.phoenix.ui.components.LabelView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each field is final and forwarded unchanged. No slot is reused, so no casts are needed in
 * invoke.
 */
public final class ContentCardStyledComposable implements Function2 {
    /**
     * This comes from the constructor's last argument. 0 selects the horizontal styled view, and
     * every other value, negatives included, selects the content card styled view.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ImageView.Model image;
    public final ContentCardView.Style style;
    public final Boolean checked;
    public final IconView.Model icon;
    public final String title;
    public final String subtitle;
    public final LabelView.Model label;
    public final String description;
    /**
     * The MutableState is passed by reference and never touched here, so every invocation gives
     * the target the same state object.
     */
    public final MutableState mutableState;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final Function0 onSelect;
    public final String primaryText;
    public final String secondaryText;
    public final ContentCardView.Value value;
    /**
     * This is a boxed Float, so a null captured here reaches the target as null.
     */
    public final Float height;
    public final Integer count;
    public final ContentCardView.State state;
    public final String leadingLabel;
    public final String trailingLabel;
    public final List items;
    public final IconView.Model secondaryIcon;
    public final Function2 content;
    public final CheckboxView.Model checkbox;
    public final IconView.Model tertiaryIcon;
    public final Function2 trailingContent;
    public final String footer;
    public final Function0 onLongClick;
    public final IconView.Model quaternaryIcon;
    public final LabelView.Model secondaryLabel;
    /**
     * These four change words and two defaults words are stored as captured. They follow the model
     * arguments in the forwarded call.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    public final int defaults1;

    /**
     * The variant comes last, after the flag words. Callers must put it there, or a flag word
     * would be taken as the variant.
     */
    public ContentCardStyledComposable(Modifier modifier, Function0 onClick, ImageView.Model image,
            ContentCardView.Style style, Boolean checked, IconView.Model icon, String title, String subtitle,
            LabelView.Model label, String description, MutableState mutableState, Function0 onExpand,
            Function0 onCollapse, Function0 onDismiss, Function0 onAction, Function0 onSelect, String primaryText,
            String secondaryText, ContentCardView.Value value, Float height, Integer count,
            ContentCardView.State state, String leadingLabel, String trailingLabel, List items,
            IconView.Model secondaryIcon, Function2 content, CheckboxView.Model checkbox, IconView.Model tertiaryIcon,
            Function2 trailingContent, String footer, Function0 onLongClick, IconView.Model quaternaryIcon,
            LabelView.Model secondaryLabel, int changed, int changed1, int changed2, int changed3, int defaults,
            int defaults1, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onClick = onClick;
        this.image = image;
        this.style = style;
        this.checked = checked;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.mutableState = mutableState;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.height = height;
        this.count = count;
        this.state = state;
        this.leadingLabel = leadingLabel;
        this.trailingLabel = trailingLabel;
        this.items = items;
        this.secondaryIcon = secondaryIcon;
        this.content = content;
        this.checkbox = checkbox;
        this.tertiaryIcon = tertiaryIcon;
        this.trailingContent = trailingContent;
        this.footer = footer;
        this.onLongClick = onLongClick;
        this.quaternaryIcon = quaternaryIcon;
        this.secondaryLabel = secondaryLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast composerArg to Composer and unbox changedArg to an int, so a null
        // changedArg throws NullPointerException.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // These locals copy the defaults fields and do not change them.
                    int defaults = this.defaults;
                    int defaults1 = this.defaults1;
                    // This branch is reached only when variant is exactly 0.
                    return ContentCardHorizontalViewKt.contentCardHorizontalStyledView(modifier, onClick, image, style,
                            checked, icon, title, subtitle, label, description, mutableState, onExpand, onCollapse,
                            onDismiss, onAction, onSelect, primaryText, secondaryText, value, height, count, state,
                            leadingLabel, trailingLabel, items, secondaryIcon, content, checkbox, tertiaryIcon,
                            trailingContent, footer, onLongClick, quaternaryIcon, secondaryLabel, changed, changed1,
                            changed2, changed3, defaults, defaults1, composer, intValue);
                }
            // This branch covers every variant other than 0, such as 1 or -1.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    int defaults = this.defaults;
                    int defaults1 = this.defaults1;
                    // The argument list is identical to case 0, so the two targets must keep
                    // matching parameter lists.
                    return ContentCardViewKt.contentCardStyledView(modifier, onClick, image, style, checked, icon,
                            title, subtitle, label, description, mutableState, onExpand, onCollapse, onDismiss,
                            onAction, onSelect, primaryText, secondaryText, value, height, count, state, leadingLabel,
                            trailingLabel, items, secondaryIcon, content, checkbox, tertiaryIcon, trailingContent,
                            footer, onLongClick, quaternaryIcon, secondaryLabel, changed, changed1, changed2, changed3,
                            defaults, defaults1, composer, intValue);
                }
        }
    }
}
