/*
 * Logs an OTP submit event, then hands an entered value to the view model. The constructor's
 * parameter order picks which of two view-model calls runs.
 */
package app.sso.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lannotix.sso.SsoAnalytics;
import com.lannotix.sso.ui.SsoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpSubmitAction implements Function0 {
   // selects which update invoke() submits
   public final int variant;
   public final SsoViewModel viewModel;
   public final MutableState state;
   public final String text;

   /**
    * Variant 0: the state must hold a String, passed first to verifyOtpAtPhoneNumberEmailUpdate
    * with text second.
    */
   public OtpSubmitAction(SsoViewModel viewModel, MutableState state, String text) {
      this.variant = 0;
      this.viewModel = viewModel;
      this.state = state;
      this.text = text;
   }

   /**
    * Variant 1: the state must hold a TextFieldValue, and its text is passed second to
    * updateEmail.
    */
   public OtpSubmitAction(SsoViewModel viewModel, String text, MutableState state) {
      this.variant = 1;
      this.viewModel = viewModel;
      this.text = text;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0: {
         SsoAnalytics.INSTANCE.trackOtpSubmitOtp(false);
         String value = (String)state.getValue();
         viewModel.verifyOtpAtPhoneNumberEmailUpdate(value, this.text);
         return Unit.INSTANCE;
      }
      default: {
         SsoAnalytics.INSTANCE.trackOtpSubmitOtp(false);
         // A state holding anything but a TextFieldValue fails here with ClassCastException, after
         // the analytics event has already been sent.
         String input = ((TextFieldValue)state.getValue()).getText();
         viewModel.updateEmail(this.text, input);
         return Unit.INSTANCE;
      }
      }
   }
}
