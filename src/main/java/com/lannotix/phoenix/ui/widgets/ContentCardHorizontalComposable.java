/*
 * Stores the full argument list of a bordered horizontal content card call so that Compose can
 * replay it. invoke takes a Composer and an integer flag word and forwards everything to one of
 * two targets, chosen by the variant fixed at construction. Variant 0 carries the
 * com.lannotix.phoenix.ui types and routes eight arguments through differently named slots. Its
 * branch in invoke casts those slots back and puts each value in its original parameter position.
 * Variant 1 stores and forwards every argument under its own name. The mapping in the variant-0
 * constructor and the casts in case 0 must stay in step, or a cast fails or a value lands in the
 * wrong parameter.
 */
package com.lannotix.phoenix.ui.widgets;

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

/**
 * Each field is final. The Object and Enum slots let one class hold either the ui types or the
 * com.lannotix.phoenix types.
 */
public final class ContentCardHorizontalComposable implements Function2 {
    /**
     * The constructors set this to 0 or 1. Any value other than 0 takes the default branch of
     * invoke.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    // The Object and Enum fields are shared slots; what each one holds depends on the variant.
    public final Object image;
    public final Enum style;
    public final Boolean checked;
    public final Object icon;
    public final String title;
    public final String subtitle;
    public final Object label;
    public final String description;
    /**
     * The MutableState is passed through by reference and never read or written here, so every
     * invocation hands the callee the same state object.
     */
    public final MutableState currentState;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final String badge;
    public final String rightLabel;
    public final Object value;
    public final Float ratio;
    public final Boolean enabled;
    public final Integer count;
    public final Object state;
    public final String leftLabel;
    public final String tag;
    public final List items;
    public final Object secondaryIcon;
    public final Function2 content;
    public final Object checkbox;
    public final Object tertiaryIcon;
    public final Function2 trailingContent;
    public final String caption;
    public final Function0 onItemClick;
    public final Object quaternaryIcon;
    public final Object secondaryLabel;
    /**
     * These four change words and two defaults words come from the captured call. They are
     * forwarded unchanged, in the same order, after the model arguments.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    public final int defaults1;

    /**
     * Builds variant 0 for the com.lannotix.phoenix.ui types. Eight arguments land in differently
     * named slots: label→secondaryIcon, value→tertiaryIcon, state→quaternaryIcon,
     * secondaryIcon→label, checkbox→secondaryLabel, tertiaryIcon→value, quaternaryIcon→state and
     * secondaryLabel→checkbox.
     */
    public ContentCardHorizontalComposable(Modifier modifier, Function0 onClick,
            com.lannotix.phoenix.ui.components.ImageView.Model image, ContentCardView.Style style, Boolean checked,
            com.lannotix.phoenix.ui.components.IconView.Model icon, String title, String subtitle,
            com.lannotix.phoenix.ui.components.LabelView.Model label, String description, MutableState currentState,
            Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function0 onLongClick,
            Function0 onDismiss, String badge, String rightLabel, ContentCardView.Value value, Float ratio,
            Boolean enabled, Integer count, ContentCardView.State state, String leftLabel, String tag, List items,
            com.lannotix.phoenix.ui.components.IconView.Model secondaryIcon, Function2 content,
            com.lannotix.phoenix.ui.components.CheckboxView.Model checkbox,
            com.lannotix.phoenix.ui.components.IconView.Model tertiaryIcon, Function2 trailingContent, String caption,
            Function0 onItemClick, com.lannotix.phoenix.ui.components.IconView.Model quaternaryIcon,
            com.lannotix.phoenix.ui.components.LabelView.Model secondaryLabel, int changed, int changed1,
            int changed2, int changed3, int defaults, int defaults1) {
        // case 0 of invoke relies on this value to read the slots through the reversed mapping
        // below.
        this.variant = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.image = image;
        this.style = style;
        this.checked = checked;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        // case 0 casts secondaryIcon back to LabelView.Model and passes it in the label position.
        this.secondaryIcon = label;
        this.description = description;
        this.currentState = currentState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.badge = badge;
        this.rightLabel = rightLabel;
        // This slot is read back as ContentCardView.Value and passed in the value position.
        this.tertiaryIcon = value;
        this.ratio = ratio;
        this.enabled = enabled;
        this.count = count;
        // This slot is read back as ContentCardView.State and passed in the state position.
        this.quaternaryIcon = state;
        this.leftLabel = leftLabel;
        this.tag = tag;
        this.items = items;
        // The label slot is read back as an ui IconView.Model and passed where secondaryIcon
        // belongs.
        this.label = secondaryIcon;
        this.content = content;
        // secondaryLabel is read back as the CheckboxView.Model, and value is read back as the
        // tertiary IconView.Model.
        this.secondaryLabel = checkbox;
        this.value = tertiaryIcon;
        this.trailingContent = trailingContent;
        this.caption = caption;
        this.onItemClick = onItemClick;
        // state is read back as the quaternary IconView.Model, and checkbox is read back as the
        // secondary LabelView.Model, which completes the round trip.
        this.state = quaternaryIcon;
        this.checkbox = secondaryLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * Builds variant 1 for the com.lannotix.phoenix types; every argument goes to its same-named
     * field.
     */
    public ContentCardHorizontalComposable(Modifier modifier, Function0 onClick, ImageView.Model image,
            com.lannotix.phoenix.widgets.ContentCardView.Style style, Boolean checked, IconView.Model icon,
            String title, String subtitle, LabelView.LabelModel label, String description, MutableState currentState,
            Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function0 onLongClick,
            Function0 onDismiss, String badge, String rightLabel,
            com.lannotix.phoenix.widgets.ContentCardView.Value value, Float ratio, Boolean enabled, Integer count,
            com.lannotix.phoenix.widgets.ContentCardView.State state, String leftLabel, String tag, List items,
            IconView.Model secondaryIcon, Function2 content, CheckboxView.Model checkbox, IconView.Model tertiaryIcon,
            Function2 trailingContent, String caption, Function0 onItemClick, IconView.Model quaternaryIcon,
            LabelView.LabelModel secondaryLabel, int changed, int changed1, int changed2, int changed3, int defaults,
            int defaults1) {
        // Builds variant 1, whose branch in invoke reads each field under its own name. No slot
        // swapping is involved.
        this.variant = 1;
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
        this.currentState = currentState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.badge = badge;
        this.rightLabel = rightLabel;
        this.value = value;
        this.ratio = ratio;
        this.enabled = enabled;
        this.count = count;
        this.state = state;
        this.leftLabel = leftLabel;
        this.tag = tag;
        this.items = items;
        this.secondaryIcon = secondaryIcon;
        this.content = content;
        this.checkbox = checkbox;
        this.tertiaryIcon = tertiaryIcon;
        this.trailingContent = trailingContent;
        this.caption = caption;
        this.onItemClick = onItemClick;
        this.quaternaryIcon = quaternaryIcon;
        this.secondaryLabel = secondaryLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * Both branches cast composerArg to Composer and unbox changedArg to an int, so a null
     * changedArg throws NullPointerException. The return value is whatever the chosen target
     * returns.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // These locals are plain copies of the defaults fields.
                    int defaults = this.defaults;
                    int defaults1 = this.defaults1;
                    // Each cast matches what the variant-0 constructor stored in that slot, which
                    // is why secondaryIcon, tertiaryIcon, quaternaryIcon, label, secondaryLabel,
                    // value, state and checkbox appear out of name order here. A null slot passes
                    // its cast as null.
                    return ContentCardHorizontalViewKt.invokeContentCardHorizontalViewWithBorderLambda(modifier,
                            onClick, (com.lannotix.phoenix.ui.components.ImageView.Model) image,
                            (ContentCardView.Style) style, checked,
                            (com.lannotix.phoenix.ui.components.IconView.Model) icon, title, subtitle,
                            (com.lannotix.phoenix.ui.components.LabelView.Model) secondaryIcon, description,
                            currentState, onPrimaryClick, onSecondaryClick, onTertiaryClick, onLongClick, onDismiss,
                            badge, rightLabel, (ContentCardView.Value) tertiaryIcon, ratio, enabled, count,
                            (ContentCardView.State) quaternaryIcon, leftLabel, tag, items,
                            (com.lannotix.phoenix.ui.components.IconView.Model) label, content,
                            (com.lannotix.phoenix.ui.components.CheckboxView.Model) secondaryLabel,
                            (com.lannotix.phoenix.ui.components.IconView.Model) value, trailingContent, caption,
                            onItemClick, (com.lannotix.phoenix.ui.components.IconView.Model) state,
                            (com.lannotix.phoenix.ui.components.LabelView.Model) checkbox, changed, changed1, changed2,
                            changed3, defaults, defaults1, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    int defaults = this.defaults;
                    int defaults1 = this.defaults1;
                    // This branch reads the same-named fields as com.lannotix.phoenix types. A
                    // variant-0 instance never reaches it, because its variant is 0.
                    return com.lannotix.phoenix.widgets.ContentCardHorizontalViewKt.invokeContentCardHorizontalViewWithBorder(
                            modifier, onClick, (ImageView.Model) image,
                            (com.lannotix.phoenix.widgets.ContentCardView.Style) style, checked, (IconView.Model) icon,
                            title, subtitle, (LabelView.LabelModel) label, description, currentState, onPrimaryClick,
                            onSecondaryClick, onTertiaryClick, onLongClick, onDismiss, badge, rightLabel,
                            (com.lannotix.phoenix.widgets.ContentCardView.Value) value, ratio, enabled, count,
                            (com.lannotix.phoenix.widgets.ContentCardView.State) state, leftLabel, tag, items,
                            (IconView.Model) secondaryIcon, content, (CheckboxView.Model) checkbox,
                            (IconView.Model) tertiaryIcon, trailingContent, caption, onItemClick,
                            (IconView.Model) quaternaryIcon, (LabelView.LabelModel) secondaryLabel, changed, changed1,
                            changed2, changed3, defaults, defaults1, composer, intValue);
                }
        }
    }
}
