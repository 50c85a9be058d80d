/*
 * Adapts a Function0 so that calling the adapter runs it once and returns Unit.INSTANCE instead of
 * whatever the wrapped callback returned. index is fixed at construction and selects a switch
 * branch. Every branch, including default for unlisted values, runs the action the same way; only
 * 12 first reads MainChatFragmentV2.Companion.
 */
package app.di.providers;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delegated function which invokes the [Function0] and returns [Unit]
 */
public final class UnitFunctionInvoker implements Function0 {
    /**
     * Branch selector. Any int is accepted, because default covers values not listed.
     */
    public final int index;
    public  final Function0 action;

    public UnitFunctionInvoker(final Function0 action,final int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
       switch(index) {
           case 12 :
               // Reading this static field makes the JVM initialize MainChatFragmentV2, if it is
               // not initialized yet, before the action runs.
               final MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
               action.invoke();
               return Unit.INSTANCE;
           case 7:
               action.invoke();
               return Unit.INSTANCE;
           case 1:
               action.invoke();
               return Unit.INSTANCE;
           case 0:
               action.invoke();
               return Unit.INSTANCE;
           case 6:
               action.invoke();
               return Unit.INSTANCE;
           case 15:
               action.invoke();
               return Unit.INSTANCE;
           case 14:
               action.invoke();
               return Unit.INSTANCE;
           case 16:
               action.invoke();
               return Unit.INSTANCE;
           case 9:
               action.invoke();
               return Unit.INSTANCE;
           case 3:
               action.invoke();
               return Unit.INSTANCE;
           case 2:
               action.invoke();
               return Unit.INSTANCE;
           case 17:
               action.invoke();
               return Unit.INSTANCE;
           case 10:
               action.invoke();
               return Unit.INSTANCE;
           case 11:
               action.invoke();
               return Unit.INSTANCE;
           case 13:
               action.invoke();
               return Unit.INSTANCE;
           case 4:
               action.invoke();
               return Unit.INSTANCE;
           default:
               // Indices not listed above, such as 5, 8 or 18, land here and behave like the
               // listed cases.
               action.invoke();
               return Unit.INSTANCE;
       }




    }
}
