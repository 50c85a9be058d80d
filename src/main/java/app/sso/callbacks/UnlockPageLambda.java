/*
 * Holds four Object arguments and an int for one of two composable calls and replays that call
 * when Compose invokes it with a Composer and an int. Variant 0 calls UnlockAccountPage. Any other
 * variant treats the first slot as an OrdersV2View.Companion and calls its Compose method with the
 * remaining slots.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter;
import com.lannotix.phoenix.widgets.OrdersV2View;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.UnlockAccountPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnlockPageLambda implements Function2 {
   // selects which composable invoke() calls
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int number;
   // Compose $changed and $default flags of the wrapped call
   public final int changed;
   public final int defaults;

   /**
    * Slot types are not checked here; a wrong type fails with ClassCastException only when invoke
    * casts it.
    */
   public UnlockPageLambda(Object first, Object second, Object third, Object fourth, int number, int changed, int defaults, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.number = number;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0:
         ((Integer)p2).intValue();
         // ORing 1 sets bit 0 of changed, which Compose reads as a forced call, before
         // updateChangedFlags; defaults passes through unchanged.
         UnlockAccountPageKt.UnlockAccountPage((NavHostController)this.first, (SnackbarHostState)this.second, (SsoViewModel)this.third, (String)this.fourth, this.number, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      default:
         ((Integer)p2).intValue();
         ((OrdersV2View.Companion)this.first).Compose((Modifier)this.second, (OrdersV2ViewAdapter)this.third, (List)this.fourth, this.number, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
   }
}
