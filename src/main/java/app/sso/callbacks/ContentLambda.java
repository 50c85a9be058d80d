/*
 * Holds the arguments of one of four composable calls and replays that call when Compose invokes
 * it with a Composer and an int. Each constructor fixes the variant and puts its arguments into
 * shared slots. invoke casts the slots back to the types that variant's constructor accepted, so
 * the two must stay in step. Three variants return Unit; the radio-button variant returns whatever
 * radioButtonItemUpdate returns.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.chat.models.DataItem;
import com.lannotix.chat.ui.compose.LandingPageRecommendationKt;
import com.lannotix.phoenix.ui.components.RadioButtonGroupViewKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.LanguageBottomSheetKt;
import com.lannotix.sso.ui.pages.MenuPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   // selects which composable invoke() calls
   public final int variant;
   /**
    * The slot's type depends on the variant: a MutableState for 0, a SnackbarHostState for 1, a
    * Function0 for 2 and a DataItem for 3. The other Object slots are reused the same way.
    */
   public final Object first;
   public final Object second;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Object third;
   // Compose $changed and $default flags of the wrapped call
   public final int changed;
   public final int defaults;

   public ContentLambda(MutableState first, String second, boolean firstFlag, boolean secondFlag, SsoViewModel third, int changed, int defaults) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 3 has no case of its own in invoke. It is reached through the default branch, as is
    * any value other than 0, 1 or 2.
    */
   public ContentLambda(DataItem first, boolean firstFlag, boolean secondFlag, Function1 second, Function1 third, int changed, int defaults) {
      this.variant = 3;
      this.first = first;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.second = second;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 2 keeps changed and defaults as given, and invoke passes them on unaltered.
    */
   public ContentLambda(String second, boolean firstFlag, Function0 first, Modifier third, boolean secondFlag, int changed, int defaults) {
      this.variant = 2;
      this.second = second;
      this.firstFlag = firstFlag;
      this.first = first;
      this.third = third;
      this.secondFlag = secondFlag;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ContentLambda(String second, boolean firstFlag, boolean secondFlag, SnackbarHostState first, SsoViewModel third, int changed, int defaults) {
      this.variant = 1;
      this.second = second;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.first = first;
      this.third = third;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0:
         ((Integer)p2).intValue();
         // ORing 1 sets bit 0 of the stored $changed mask, which Compose reads as a forced call,
         // before updateChangedFlags prepares it for this call.
         LanguageBottomSheetKt.LanguageBottomSheet((MutableState)this.first, (String)this.second, this.firstFlag, this.secondFlag, (SsoViewModel)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 1:
         ((Integer)p2).intValue();
         MenuPageKt.MenuPage((String)this.second, this.firstFlag, this.secondFlag, (SnackbarHostState)this.first, (SsoViewModel)this.third, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      case 2:
         // Unlike the other branches, this one passes the raw changed value and the caller's int
         // straight through, and it returns the callee's result instead of Unit.
         return RadioButtonGroupViewKt.radioButtonItemUpdate((String)this.second, this.firstFlag, (Function0)this.first, (Modifier)this.third, this.secondFlag, this.changed, this.defaults, (Composer)p1, ((Integer)p2).intValue());
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         // reading the static field makes sure the file class is initialised
         List sections = LandingPageRecommendationKt.landingSections;
         LandingPageRecommendationKt.RecommendationSectionCard((DataItem)this.first, this.firstFlag, this.secondFlag, (Function1)this.second, (Function1)this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
