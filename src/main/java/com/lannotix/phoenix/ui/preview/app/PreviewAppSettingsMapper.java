/*
 * Maps one argument through one of seven handlers picked by classId; the instance holds no other
 * state.
 */
package com.lannotix.phoenix.ui.preview.app;

import android.content.Context;

import com.lannotix.common.models.AALocale;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class PreviewAppSettingsMapper implements Function1 {
    public final int classId;

    public PreviewAppSettingsMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Id 0 configures a JsonBuilder, id 1 builds an image loader from a Context, and id 2
            // passes an AALocale to acceptLocale.
            case 0:
                return SettingsKt$SettingsPage$3.configureJson((JsonBuilder) obj);
            case 1:
                return PreviewAppKt.createImageLoader((Context) obj);
            case 2:
                return PreviewAppKt.acceptLocale((AALocale) obj);
            // Ids 3, 4 and 5 and any other id each take a Boolean. In that order they pass it to
            // ignoreSettingsPageToggle, ignoreSettingsPageSwitch, ignorePreviewToggle or
            // ignorePreviewSwitch.
            case 3:
                return SettingsKt.ignoreSettingsPageToggle((Boolean) obj);
            case 4:
                return SettingsKt.ignoreSettingsPageSwitch((Boolean) obj);
            case 5:
                return SettingsKt.ignorePreviewToggle((Boolean) obj);
            default:
                return SettingsKt.ignorePreviewSwitch((Boolean) obj);
        }
    }
}
