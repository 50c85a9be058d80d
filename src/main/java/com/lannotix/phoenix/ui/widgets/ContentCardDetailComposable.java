/*
 * Captures every argument of one content card details call so that Compose can run the call again
 * later. invoke takes a Composer and an integer flag word, then passes the stored values and that
 * integer to one of two details functions. The constructor used decides the variant: 0 for the
 * com.lannotix.phoenix.ui types and 1 for the com.lannotix.phoenix types. invoke switches on the
 * variant to pick the casts and the target. Every field is final and set once, so each invocation
 * replays the same arguments.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

import com.lannotix.phoenix.ui.components.CheckboxView;
import com.lannotix.phoenix.ui.components.IconView;
import com.lannotix.phoenix.ui.components.LabelView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that captures the arguments of a content card details view. Variant 0 targets
 * the com.lannotix.phoenix.ui types and variant 1 the com.lannotix.phoenix types; the Enum and
 * Object fields let both sets share one class.
 */
public final class ContentCardDetailComposable implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats any value other than 0 as its
     * default branch, so this field alone decides which casts and which target function a call
     * uses.
     */
    public final int variant;
    // The Object and Enum fields are shared slots; what each one holds depends on the variant.
    public final Enum style;
    public final String title;
    public final String subtitle;
    public final Object label;
    public final String description;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final String primaryText;
    public final String secondaryText;
    public final Object value;
    public final Integer count;
    public final String leadingLabel;
    public final String trailingLabel;
    public final List items;
    public final Object secondaryIcon;
    public final Function2 content;
    public final Object checkbox;
    public final Object tertiaryIcon;
    public final Function2 trailingContent;
    public final String footer;
    public final Function0 onLongClick;
    public final Object quaternaryIcon;
    /**
     * The change bit masks and the defaults mask come from the captured call. They are stored
     * unchanged and forwarded, after the model arguments and before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Builds variant 0. Each ui-typed argument goes into its same-named field, so case 0 of invoke
     * can read the fields straight back in parameter order.
     */
    public ContentCardDetailComposable(ContentCardView.Style style, String title, String subtitle,
            LabelView.Model label, String description, Function0 onExpand, Function0 onCollapse, Function0 onDismiss,
            Function0 onAction, String primaryText, String secondaryText, ContentCardView.Value value, Integer count,
            String leadingLabel, String trailingLabel, List items, IconView.Model secondaryIcon, Function2 content,
            CheckboxView.Model checkbox, IconView.Model tertiaryIcon, Function2 trailingContent, String footer,
            Function0 onLongClick, IconView.Model quaternaryIcon, int changed, int changed1, int changed2,
            int defaults) {
        this.variant = 0;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.count = count;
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
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    /**
     * Builds variant 1. Three arguments rotate through the slots: checkbox is kept in
     * tertiaryIcon, tertiaryIcon in quaternaryIcon, and quaternaryIcon in checkbox. All other
     * arguments keep their own names.
     */
    public ContentCardDetailComposable(com.lannotix.phoenix.widgets.ContentCardView.Style style, String title,
            String subtitle, com.lannotix.phoenix.components.LabelView.LabelModel label, String description,
            Function0 onExpand, Function0 onCollapse, Function0 onDismiss, Function0 onAction, String primaryText,
            String secondaryText, com.lannotix.phoenix.widgets.ContentCardView.Value value, Integer count,
            String leadingLabel, String trailingLabel, List items,
            com.lannotix.phoenix.components.IconView.Model secondaryIcon, Function2 content,
            com.lannotix.phoenix.components.CheckboxView.Model checkbox,
            com.lannotix.phoenix.components.IconView.Model tertiaryIcon, Function2 trailingContent, String footer,
            Function0 onLongClick, com.lannotix.phoenix.components.IconView.Model quaternaryIcon, int changed,
            int changed1, int changed2, int defaults) {
        this.variant = 1;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.count = count;
        this.leadingLabel = leadingLabel;
        this.trailingLabel = trailingLabel;
        this.items = items;
        this.secondaryIcon = secondaryIcon;
        this.content = content;
        // The default branch of invoke undoes this rotation by reading the three slots back into
        // their original parameter positions. Changing one side means changing the other to match.
        this.tertiaryIcon = checkbox;
        this.quaternaryIcon = tertiaryIcon;
        this.trailingContent = trailingContent;
        this.footer = footer;
        this.onLongClick = onLongClick;
        this.checkbox = quaternaryIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    /**
     * Both branches cast composerArg to Composer and unbox changedArg to an int, so a null
     * changedArg throws NullPointerException. The result is whatever the chosen details function
     * returns.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // These locals only copy the fields. They do not change the values passed on.
                    int changed2 = this.changed2;
                    int defaults = this.defaults;
                    // These casts succeed because the variant-0 constructor stored exactly these
                    // ui types in the Object and Enum slots. A null slot passes its cast unchanged
                    // and reaches the callee as null.
                    return ContentCardViewKt.contentCardDetailsView((ContentCardView.Style) style, title, subtitle,
                            (LabelView.Model) label, description, onExpand, onCollapse, onDismiss, onAction,
                            primaryText, secondaryText, (ContentCardView.Value) value, count, leadingLabel,
                            trailingLabel, items, (IconView.Model) secondaryIcon, content,
                            (CheckboxView.Model) checkbox, (IconView.Model) tertiaryIcon, trailingContent, footer,
                            onLongClick, (IconView.Model) quaternaryIcon, changed, changed1, changed2, defaults,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    int changed2 = this.changed2;
                    int defaults = this.defaults;
                    // Arguments go out in the target's parameter order. tertiaryIcon fills the
                    // checkbox position as a CheckboxView.Model, quaternaryIcon fills the
                    // tertiaryIcon position, and checkbox fills the last icon position. Together
                    // these reverse the constructor's rotation.
                    return com.lannotix.phoenix.widgets.ContentCardViewKt.contentCardDetailsUpdate(
                            (com.lannotix.phoenix.widgets.ContentCardView.Style) style, title, subtitle,
                            (com.lannotix.phoenix.components.LabelView.LabelModel) label, description, onExpand,
                            onCollapse, onDismiss, onAction, primaryText, secondaryText,
                            (com.lannotix.phoenix.widgets.ContentCardView.Value) value, count, leadingLabel,
                            trailingLabel, items, (com.lannotix.phoenix.components.IconView.Model) secondaryIcon,
                            content, (com.lannotix.phoenix.components.CheckboxView.Model) tertiaryIcon,
                            (com.lannotix.phoenix.components.IconView.Model) quaternaryIcon, trailingContent, footer,
                            onLongClick, (com.lannotix.phoenix.components.IconView.Model) checkbox, changed, changed1,
                            changed2, defaults, composer, intValue);
                }
        }
    }
}
