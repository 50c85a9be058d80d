/*
 * When the dialog is shown, fetches its positive, negative and neutral buttons. It hands each one
 * to Common.a with its role name, the argument Bundle, the dark flag and a default text color read
 * from the context.
 */
package app.dispatch3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import com.reactcommunity.rndatetimepicker.Common;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
  public final AlertDialog alertDialog;
  public final Context context;
  public final Bundle dialogArgs;
  public final boolean isDark;

  public DialogButtonColorizer(Context context, AlertDialog alertDialog, Bundle dialogArgs, boolean isDark) {
    this.alertDialog = alertDialog;
    this.context = context;
    this.dialogArgs = dialogArgs;
    this.isDark = isDark;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    final AlertDialog alertDialog = this.alertDialog;
    final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    final Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

    // Read once and shared by all three buttons. A change here affects every role.
    final int defaultColor = Common.getDefaultDialogButtonTextColor(context);
    final Bundle dialogArgs = this.dialogArgs;
    final boolean isDark = this.isDark;

    // Each call pairs one button with its role string, so the role names must stay in step with
    // the button constants above.
    Common.a(positiveButton, "positive", dialogArgs, isDark, defaultColor);
    Common.a(negativeButton, "negative", dialogArgs, isDark, defaultColor);
    Common.a(neutralButton, "neutral", dialogArgs, isDark, defaultColor);
  }

}
