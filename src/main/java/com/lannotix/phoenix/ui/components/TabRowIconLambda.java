/*
 * One Function2 class serves two jobs that share its fields. Case 0 is the measure callback of a
 * tab row, called with a SubcomposeMeasureScope and Constraints. Every other case recomposes an
 * icon button view with a Composer and an Integer. Each constructor fixes caseIndex and fills the
 * fields in its own layout, and invoke casts them back to the types that layout used. In the tab
 * row layout, several slots hold values unrelated to their names, so the casts in each branch show
 * what a field really holds.
 */
package com.lannotix.phoenix.ui.components;

import com.lannotix.phoenix.components.TabsView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.lannotix.phoenix.models.Icon;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Either measures the tab row (caseIndex 0) or recomposes the icon view; the fields are shared by both.
public final class TabRowIconLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds an IconView.Model in the icon case and a Float in the tab row case.
     */
    public final Object firstArg;
    public final float sizeDp;
    /**
     * In the tab row case, modifier holds a Function2 and contentDesc a second Function2. tint
     * holds an ArrayList, tintFilter a List and iconObject another ArrayList. badgeModel holds the
     * ScrollableTabData and onClick a Function3.
     */
    public final Object modifier;
    public final Object contentDesc;
    public final Object tint;
    public final Object iconObject;
    public final Object tintFilter;
    public final Object badgeModel;
    public final Function onClick;
    /**
     * count and index are ints in both layouts. Each callee receives them in the same order, count
     * before index.
     */
    public final int count;
    public final int index;

    /**
     * Builds the icon case. Each argument goes to the field in the matching position, and the last
     * two ints become count and index.
     */
    public TabRowIconLambda(IconView.Model model, float f, Modifier modifier, String str, ColorFilter colorFilter, Icon icon, ColorFilter colorFilter2, BadgeView.Model model2, Function0 function0, int i, int i2) {
        this.caseIndex = 1;
        this.firstArg = model;
        this.sizeDp = f;
        this.modifier = modifier;
        this.contentDesc = str;
        this.tint = colorFilter;
        this.iconObject = icon;
        this.tintFilter = colorFilter2;
        this.badgeModel = model2;
        this.onClick = function0;
        this.count = i;
        this.index = i2;
    }

    /**
     * Builds the tab row case, with arguments stored out of field order. For example, the first
     * int becomes count, the second int becomes index, the second Function2 goes to contentDesc
     * and the Function3 goes to onClick.
     */
    public TabRowIconLambda(Float f, int i, float f2, Function2 function2, ArrayList arrayList, List list, ArrayList arrayList2, Function2 function22, TabsView.ScrollableTabData scrollableTabData, int i2, Function3 function3) {
        this.caseIndex = 0;
        this.firstArg = f;
        this.count = i;
        this.sizeDp = f2;
        this.modifier = function2;
        this.tint = arrayList;
        this.tintFilter = list;
        this.iconObject = arrayList2;
        this.contentDesc = function22;
        this.badgeModel = scrollableTabData;
        this.index = i2;
        this.onClick = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Measure branch: the scope and constraints arrive as the two arguments and are
                // passed last, after the eleven captured values.
                SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                Float f = (Float) this.firstArg;
                int i = this.count;
                float f2 = this.sizeDp;
                Function2 function2 = (Function2) this.modifier;
                ArrayList arrayList = (ArrayList) this.tint;
                List list = (List) this.tintFilter;
                ArrayList arrayList2 = (ArrayList) this.iconObject;
                Function2 function22 = (Function2) this.contentDesc;
                TabsView.ScrollableTabData scrollableTabData = (TabsView.ScrollableTabData) this.badgeModel;
                int i2 = this.index;
                Function3 function3 = (Function3) this.onClick;
                // The order of the call to measure differs from field order: count follows the
                // Float, and the Function3 comes last among the captured values.
                return TabsView$Companion$TabRow$1.measure(f, i, f2, function2, arrayList, list, arrayList2, function22, scrollableTabData, i2, function3, subcomposeMeasureScope, constraints);
            default:
                // Icon branch: casts the slots back to the icon constructor's types. The tab row
                // constructor always sets caseIndex to 0, so its layout never reaches these casts.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                IconView.Model model = (IconView.Model) this.firstArg;
                float f3 = this.sizeDp;
                Modifier modifier = (Modifier) this.modifier;
                String str = (String) this.contentDesc;
                ColorFilter colorFilter = (ColorFilter) this.tint;
                Icon icon = (Icon) this.iconObject;
                ColorFilter colorFilter2 = (ColorFilter) this.tintFilter;
                BadgeView.Model model2 = (BadgeView.Model) this.badgeModel;
                Function0 function0 = (Function0) this.onClick;
                int i3 = this.count;
                int i4 = this.index;
                // The Composer and the unboxed Integer come last, after the eleven captured
                // values.
                return IconViewKt.recomposeIconButtonViewModel(model, f3, modifier, str, colorFilter, icon, colorFilter2, model2, function0, i3, i4, composer, intValue);
        }
    }
}
