/*
 * Holds the arguments of one of three one-argument callbacks in shared, loosely typed fields and
 * casts them back on invoke. Kinds 0 and 1 apply expandable text semantics through same-named
 * helpers in two packages, taking a semantics receiver as the argument. Kind 2 builds a contents
 * view from a Context. What each field holds depends on which constructor set it.
 */
package com.lannotix.phoenix.components;

import android.content.Context;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.lannotix.phoenix.widgets.ContentsView;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Text field semantics (kinds 0 and 1) or the contents view factory (kind 2).
 */
public final class ContentsSemanticsLambda implements Function1<Object, Object> {
    public final int kind;
    public final Serializable items;
    public final Object min;
    public final Object max;
    public final boolean enabled;
    public final Object orientation;

    /**
     * Fixes kind to 2. Here items, min, max and orientation carry a list, two Floats and an
     * orientation enum, matching the casts in the default branch.
     */
    public ContentsSemanticsLambda(ArrayList items, Float min, Float max, boolean enabled, ContentsView.Orientation orientation) {
        this.kind = 2;
        this.items = items;
        this.min = min;
        this.max = max;
        this.enabled = enabled;
        this.orientation = orientation;
    }

    /**
     * Used for kinds 0 and 1, with Strings in items, min and max and a Function0 in orientation.
     * Passing 2 here would send these Strings to the Float casts of the default branch and fail
     * with ClassCastException.
     */
    public ContentsSemanticsLambda(boolean enabled, String items, String min, String max, Function0 orientation, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.items = items;
        this.min = min;
        this.max = max;
        this.orientation = orientation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                String min = (String) this.min;
                String max = (String) this.max;
                return TextFieldViewKt.applyExpandableSemantics(this.enabled, (String) this.items, min, max, (Function0) this.orientation, receiver);
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                String min = (String) this.min;
                String max = (String) this.max;
                return com.lannotix.phoenix.ui.components.TextFieldViewKt.applyExpandableSemantics(this.enabled, (String) this.items, min, max, (Function0) this.orientation, receiver);
            }
            default: {
                Context context = (Context) obj;
                Float max = (Float) this.max;
                boolean enabled = this.enabled;
                return ContentsView.Companion.createView((ArrayList) this.items, (Float) this.min, max, enabled, (ContentsView.Orientation) this.orientation, context);
            }
        }
    }
}
