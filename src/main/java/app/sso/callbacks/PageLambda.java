/*
 * Holds the arguments of one of five composable calls and replays that call when Compose invokes
 * it with a Composer and an int. Three typed constructors fix variants 1, 2 and 3. The general
 * constructor takes an explicit variant and stores its arguments in declaration order, which is
 * how variant 0 and the default branch are built. Each case of invoke casts the shared Object
 * slots back to its callee's parameter types, so a slot of the wrong type fails with
 * ClassCastException only when Compose invokes it.
 */
package app.sso.callbacks;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.model.chat.emoji.EmojisData;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.homepage.v3.ui.EmptyViewKt;
import com.lannotix.phoenix.models.Font;
import com.lannotix.sso.models.OTPGenerateRequestBody;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ChangeEmailOtpPageKt;
import com.lannotix.sso.ui.pages.PersonalInfoPageKt;
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform;
import com.lannotix.sso.ui.pages.VerifyOtpPageKt;
import com.lannotix.sso.ui.pages.VerifyOtpScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageLambda implements Function2 {
   // selects which composable invoke() calls
   public final int variant;
   public final Object first;
   /**
    * The single int argument of every callee, passed unchanged in each case.
    */
   public final int number;
   /**
    * What each Object slot holds depends on the variant: for example, fourth is a String for
    * variants 0 to 3 and a Function1 for the default branch.
    */
   public final Object fourth;
   public final Object fifth;
   public final Object second;
   public final Object third;
   public final Object sixth;
   public final Object seventh;
   // Compose $changed and $default flags of the wrapped call
   public final int changed;
   public final int defaults;

   /**
    * Variant 3. second and third both hold Font values, read back as EmptyView's fifth and sixth
    * arguments.
    */
   public PageLambda(Modifier first, int number, String fourth, String fifth, Font second, Font third, Modifier sixth, Arrangement.Vertical seventh, int changed, int defaults) {
      this.variant = 3;
      this.first = first;
      this.number = number;
      this.fourth = fourth;
      this.fifth = fifth;
      this.second = second;
      this.third = third;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 2. fifth holds the OTPGenerateRequestBody and fourth the String, and invoke passes
    * fifth before fourth, matching this parameter order.
    */
   public PageLambda(NavHostController first, SnackbarHostState second, SsoViewModel third, int number, OTPGenerateRequestBody fifth, String fourth, VerifyOtpScreen sixth, SocialPlatform seventh, int changed, int defaults) {
      this.variant = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.number = number;
      this.fifth = fifth;
      this.fourth = fourth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 1. The view model sits in third although PersonalInfoPage takes it second, so invoke
    * reads third before second.
    */
   public PageLambda(NavHostController first, SsoViewModel third, SnackbarHostState second, String fourth, List sixth, List seventh, String fifth, int number, int changed, int defaults) {
      this.variant = 1;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.fifth = fifth;
      this.number = number;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Used for variant 0 and for the default branch, which takes every value outside 0 to 3. For
    * variant 0, fourth to seventh must all be Strings.
    */
   public PageLambda(Object first, Object second, Object third, int number, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int defaults, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.number = number;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         // Bit 0 is ORed into the stored changed mask, which Compose reads as a forced call,
         // before updateChangedFlags. Every case does the same.
         ChangeEmailOtpPageKt.ChangeEmailOtpPage((NavHostController)this.first, (SnackbarHostState)this.second, (SsoViewModel)this.third, this.number, (String)this.fourth, (String)this.fifth, (String)this.sixth, (String)this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         PersonalInfoPageKt.PersonalInfoPage((NavHostController)this.first, (SsoViewModel)this.third, (SnackbarHostState)this.second, (String)this.fourth, (List)this.sixth, (List)this.seventh, (String)this.fifth, this.number, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         VerifyOtpPageKt.VerifyOtpPage((NavHostController)this.first, (SnackbarHostState)this.second, (SsoViewModel)this.third, this.number, (OTPGenerateRequestBody)this.fifth, (String)this.fourth, (VerifyOtpScreen)this.sixth, (SocialPlatform)this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         EmptyViewKt.EmptyView((Modifier)this.first, this.number, (String)this.fourth, (String)this.fifth, (Font)this.second, (Font)this.third, (Modifier)this.sixth, (Arrangement.Vertical)this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      // Reached by any variant above 3 or below 0. It expects an AbstractMessage, two Function1s
      // before the int and one after, then EmojisData, a Function0 and a MutableState.
      default: {
         Composer composer = (Composer)p1;
         ((Integer)p2).intValue();
         ChatRoomConversationsKt.SentTransferPointsMessage((AbstractMessage)this.first, (Function1)this.second, (Function1)this.third, this.number, (Function1)this.fourth, (EmojisData)this.fifth, (Function0)this.sixth, (MutableState)this.seventh, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
