/*
 * Holds up to nine arguments of one of three composable calls and replays that call when Compose
 * invokes it with a Composer and an int. The typed constructor builds the searchable-list variant.
 * The general constructor takes every slot as Object plus an explicit variant and stores the slots
 * in parameter order. invoke casts each slot back by variant, so callers must pass values in the
 * order that case casts them, or the call fails with ClassCastException.
 */
package app.sso.callbacks;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.lannotix.homepage.v3.model.RewardsGoalTrackerData;
import com.lannotix.homepage.v3.model.RewardsPointsData;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.TravelInfoPageKt;
import com.brirazo.libs.ui.components.ButtonView$ButtonModel;
import com.brirazo.libs.ui.components.SearchableListPageViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class FormScreenLambda implements Function2 {
   // selects which composable invoke() calls
   public final int variant;
   /**
    * For variant 2 this slot holds the MutableState that SearchableListPageView takes first. The
    * other Object slots are likewise reused per variant.
    */
   public final Object fourth;
   public final Object first;
   public final Object fifth;
   public final Object second;
   public final Object third;
   public final Object sixth;
   public final Object seventh;
   public final Object eighth;
   public final Object ninth;
   // Compose $changed and $default flags of the wrapped call
   public final int changed;
   public final int defaults;

   /**
    * Variant 2 is served by the default branch, which also handles any variant other than 0 and 1
    * given to the general constructor.
    */
   public FormScreenLambda(MutableState fourth, Boolean first, String fifth, List second, List third, ButtonView$ButtonModel sixth, Boolean seventh, Boolean eighth, Function2 ninth, int changed, int defaults) {
      this.variant = 2;
      this.fourth = fourth;
      this.first = first;
      this.fifth = fifth;
      this.second = second;
      this.third = third;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 0 expects first as SsoViewModel, second and third as Lists, and fourth to ninth as
    * MutableStates. Variant 1 expects Modifier, Color, RewardsPointsData, RewardsGoalTrackerData,
    * Float, Arrangement.Vertical, Function1, Boolean and Modifier, in that order.
    */
   public FormScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int changed, int defaults, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
      this.ninth = ninth;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         // reading the static field makes sure the file class is initialised
         Regex pattern = TravelInfoPageKt.nationalIdPattern;
         // changed is passed with bit 0 set, which Compose treats as a forced call, through
         // updateChangedFlags; defaults goes through unchanged.
         TravelInfoPageKt.PassportInfoView((SsoViewModel)this.first, (List)this.second, (List)this.third, (MutableState)this.fourth, (MutableState)this.fifth, (MutableState)this.sixth, (MutableState)this.seventh, (MutableState)this.eighth, (MutableState)this.ninth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         SpotlightKt.RewardsExtendedView_7f3aiak((Modifier)this.first, (Color)this.second, (RewardsPointsData)this.third, (RewardsGoalTrackerData)this.fourth, (Float)this.fifth, (Arrangement.Vertical)this.sixth, (Function1)this.seventh, (Boolean)this.eighth, (Modifier)this.ninth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         // The slots are read in the order the typed constructor filled them: fourth becomes the
         // first argument and first becomes the second.
         SearchableListPageViewKt.SearchableListPageView((MutableState)this.fourth, (Boolean)this.first, (String)this.fifth, (List)this.second, (List)this.third, (ButtonView$ButtonModel)this.sixth, (Boolean)this.seventh, (Boolean)this.eighth, (Function2)this.ninth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
