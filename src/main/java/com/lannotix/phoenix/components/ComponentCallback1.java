/*
 * Captures one object and, when called with one argument, hands both to the handler chosen by
 * variant. Six variants build a view from a model and an Android Context. The others react to
 * layout positioning, a sheet-state check, an inline CTA click or a dropdown index change. The
 * handler's result is returned unchanged, and both the target and the argument are cast only at
 * call time, so a mismatched pair throws ClassCastException there.
 */
package com.lannotix.phoenix.components;

import android.content.Context;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback shared by several components; {@code variant} selects the target.
 */
public final class ComponentCallback1 implements Function1 {
    public final int variant;
    public final Object target;

    public ComponentCallback1(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                return ExposedDropdownMenuScopeHelper$menuAnchor$2.onGloballyPositioned((ExposedDropdownMenuScopeHelper) this.target, (LayoutCoordinates) arg);
            case 1:
                return AvatarWithBadgesView.Companion.createView((AvatarWithBadgesView.Model) this.target, (Context) arg);
            case 2:
                // The proposed SheetValue arrives as the argument and is checked against the
                // captured bottom sheet model.
                return BottomSheetViewKt.isStateAllowed((BottomSheetView.Model) this.target, (SheetValue) arg);
            case 3:
                return ChipsView.Companion.createView((ChipsView.Model) this.target, (Context) arg);
            case 4:
                return DateFieldView.Companion.createView((DateFieldView.Model) this.target, (Context) arg);
            case 5:
                return FavouriteView.Companion.createView((FavouriteData) this.target, (Context) arg);
            case 6:
                return FlightTabView.Companion.createView((FlightTabView.FlightTabData) this.target, (Context) arg);
            case 7:
                return GoogleWalletButtonView.Companion.createView((GoogleWalletButtonView.STYLE) this.target, (Context) arg);
            case 8:
                return NotificationView.notifyInlineCTAClick((NotificationView) this.target, (String) arg);
            // Variants 9 and up fall here. In this call the argument comes first and the captured
            // state second, the reverse of the other branches.
            default:
                return TextFieldViewKt.onExposedDropdownIndexChanged((Integer) arg, (MutableIntState) this.target);
        }
    }
}
