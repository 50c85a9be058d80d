/*
 * When run, asks the view model to load the language list for the stored code and the two flags,
 * then sets the stored state to false. The state changes only after the request call returns.
 */
package app.sso.callbacks;

import androidx.compose.runtime.MutableState;

import com.lannotix.sso.ui.SsoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanguageFetchAction implements Function0 {
   public final SsoViewModel viewModel;
   public final String languageCode;
   public final boolean flagOne;
   public final boolean flagTwo;
   public final MutableState visibilityState;

   public LanguageFetchAction(SsoViewModel viewModel, String languageCode, boolean flagOne, boolean flagTwo, MutableState visibilityState) {
      this.viewModel = viewModel;
      this.languageCode = languageCode;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.visibilityState = visibilityState;
   }

   @Override
   public final Object invoke() {
      SsoViewModel viewModel = this.viewModel;
      boolean flagOne = this.flagOne;
      boolean flagTwo = this.flagTwo;
      viewModel.getLanguageList(languageCode, flagOne, flagTwo);
      // If getLanguageList throws, this write is skipped and the state keeps its previous value.
      visibilityState.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
