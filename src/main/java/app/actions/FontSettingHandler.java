/*
 * Handles a font choice from the chat settings screen by pairing it with the other current
 * selection and publishing the pair to the view model's selectedFont. Type 0 treats the argument
 * as a new family and keeps the currently selected size. Any other type treats it as a new size
 * and keeps the currently selected family.
 */
package app.actions;

import com.lannotix.chat.model.chat.FontFamily;
import com.lannotix.chat.model.chat.FontSize;
import com.lannotix.chat.viewmodel.ChatSettingsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSettingHandler implements Function1 {
    public final int type;
    public final ChatSettingsViewModel viewModel;

    public FontSettingHandler(ChatSettingsViewModel chatSettingsViewModel, int type) {
        this.type = type;
        this.viewModel = chatSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                FontFamily fontFamily = (FontFamily) obj;
                // The size is read at call time, so the published pair holds whatever size was
                // selected when the family changed.
                FontSize selectedSize = (FontSize) this.viewModel.fontSettings.getSelectedFontSize().getValue();
                this.viewModel.selectedFont.setValue(new Pair<>(fontFamily, selectedSize));
                return Unit.INSTANCE;
            default:
                FontSize fontSize = (FontSize) obj;
                FontFamily selectedFamily = (FontFamily) this.viewModel.fontSettings.getSelectedFontFamily().getValue();
                this.viewModel.selectedFont.setValue(new Pair<>(selectedFamily, fontSize));
                return Unit.INSTANCE;
        }
    }
}
