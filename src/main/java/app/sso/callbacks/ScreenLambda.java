/*
 * Holds the arguments of one of four composable calls and replays that call when Compose invokes
 * it with a Composer and an int. Each constructor fixes the variant and places its arguments in
 * six shared Object slots plus one boolean, not always in parameter order. invoke reads them back
 * with casts that match that variant's callee. The boolean is passed to every callee, but its
 * position in the argument list differs between them.
 */
package app.sso.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.lannotix.phoenix.widgets.ContentsView;
import com.lannotix.sso.models.LoginMethod;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.CancelDeleteAccountDialogKt;
import com.brirazo.libs.ui.screens.PassCodeScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
   // selects which composable invoke() calls
   public final int variant;
   /**
    * Holds a MutableState, a ContentsView.Companion, a Function1 or a Modifier.Companion depending
    * on the variant. The other Object slots are reused the same way.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final boolean flag;
   // Compose $changed and $default flags of the wrapped call
   public final int changed;
   public final int defaults;

   public ScreenLambda(MutableState first, String second, LoginMethod third, String fourth, String fifth, SsoViewModel sixth, boolean flag, int changed, int defaults) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 3, replayed by the default branch. The ImageVector goes to fifth and the Function1 to
    * third, and invoke reads them back in that crossed order.
    */
   public ScreenLambda(Modifier.Companion first, String second, ImageVector fifth, String fourth, Function1 third, Function0 sixth, boolean flag, int changed, int defaults) {
      this.variant = 3;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.fourth = fourth;
      this.third = third;
      this.sixth = sixth;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 1. The Companion is kept so invoke can call Compose on it; the first Float goes to
    * third while the ArrayList goes to fourth.
    */
   public ScreenLambda(ContentsView.Companion first, Modifier second, ArrayList fourth, ContentsView.Orientation fifth, Float third, Float sixth, boolean flag, int changed, int defaults) {
      this.variant = 1;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
      this.sixth = sixth;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 2. The Function1 is stored in first although PasscodeScreen takes it second, after
    * the String.
    */
   public ScreenLambda(String second, Function1 first, Function0 fourth, Function0 fifth, boolean flag, Function0 third, State sixth, int changed, int defaults) {
      this.variant = 2;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
      this.third = third;
      this.sixth = sixth;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         CancelDeleteAccountDialogKt.CancelDeleteAccountDialog((MutableState)this.first, (String)this.second, (LoginMethod)this.third, (String)this.fourth, (String)this.fifth, (SsoViewModel)this.sixth, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         // Here the first slot is the receiver of the call rather than an argument, and the
         // Composer is taken straight from p1.
         ContentsView.Companion companion = (ContentsView.Companion)this.first;
         ((Integer)p2).intValue();
         // Setting bit 0 of changed marks a forced call for Compose, and updateChangedFlags then
         // adapts the mask, as in the other branches.
         companion.Compose((Modifier)this.second, (ArrayList)this.fourth, (ContentsView.Orientation)this.fifth, (Float)this.third, (Float)this.sixth, this.flag, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         PassCodeScreenKt.PasscodeScreen((String)this.second, (Function1)this.first, (Function0)this.fourth, (Function0)this.fifth, this.flag, (Function0)this.third, (State)this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).getClass();
         PassCodeScreenKt.PasscodeKey((Modifier.Companion)this.first, (String)this.second, (ImageVector)this.fifth, (String)this.fourth, (Function1)this.third, (Function0)this.sixth, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
