package app.di.providers;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delegated function which invokes the [Function0] and returns [Unit]
 */
public final class UnitFunctionInvoker implements Function0 {
    /**
     * Only chooses a switch branch. Every value, including ones with no case, ends the same way.
     */
    public final int index;
    public  final Function0 action;

    public UnitFunctionInvoker(final Function0 function0,final int index) {
        this.index = index;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
       // Cases cover 0 to 17 except 5 and 8, which fall to default and behave the same. Whatever
       // the action returns is dropped. The caller always gets Unit.
       switch(index) {
           case 12 :
               // Case 12 reads MainChatFragmentV2.Companion before invoking. Keep that read ahead
               // of the call.
               final MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
               action.invoke();
               return Unit.INSTANCE;
           case 7:
               final Function0 fun7 = action;
               fun7.invoke();
               return Unit.INSTANCE;
           case 1:
               final Function0 fun1 = action;
               fun1.invoke();
               return Unit.INSTANCE;
           case 0:
               final Function0 fun0 = action;
               fun0.invoke();
               return Unit.INSTANCE;
           case 6:
               final Function0 fun6 = action;
               fun6.invoke();
               return Unit.INSTANCE;
           case 15:
               final Function0 fun5 = action;
               fun5.invoke();
               return Unit.INSTANCE;
           case 14:
               final Function0 fun14 = action;
               fun14.invoke();
               return Unit.INSTANCE;
           case 16:
               final Function0 fun16 = action;
               fun16.invoke();
               return Unit.INSTANCE;
           case 9:
               final Function0 fun9 = action;
               fun9.invoke();
               return Unit.INSTANCE;
           case 3:
               final Function0 fun3 = action;
               fun3.invoke();
               return Unit.INSTANCE;
           case 2:
               final Function0 fun2= action;
               fun2.invoke();
               return Unit.INSTANCE;
           case 17:
               final Function0 fun17 = action;
               fun17.invoke();
               return Unit.INSTANCE;
           case 10:
               final Function0 fun10 = action;
               fun10.invoke();
               return Unit.INSTANCE;
           case 11:
               final Function0 fun11 = action;
               fun11.invoke();
               return Unit.INSTANCE;
           case 13:
               final Function0 fun13 = action;
               fun13.invoke();
               return Unit.INSTANCE;
           case 4:
               final Function0 fun4 = action;
               fun4.invoke();
               return Unit.INSTANCE;
           default:
               final Function0 fun8 = action;
               fun8.invoke();
               return Unit.INSTANCE;
       }




    }
}
