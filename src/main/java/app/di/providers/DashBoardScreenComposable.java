/*
 * Packages the arguments of one DashBoardScreen call into a Compose content lambda. The
 * constructor captures the account balance, the transaction list, four click callbacks, two boxed
 * visibility flags, the loading and refreshing states and two changed-flag words. invoke later
 * replays them against whichever Composer is passed in. Every field is final, so each invoke
 * repeats the same call with the same values, and new data needs a new instance.
 */
package app.di.providers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brirazo.libs.models.AccountBalanceData;
import com.brirazo.libs.models.TransactionListData;
import com.brirazo.libs.ui.screens.DashBoardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashBoardScreenComposable implements Function2 {


    /**
     * All four callbacks are Function0, so the compiler cannot catch a swap. invoke passes them to
     * DashBoardScreen in the constructor's order (first, second, third, fourth), not the order
     * declared here.
     */
    public final Function0 secondCallback;
    public final Function0 firstCallback;
    public final Function0 thirdCallback ;
    public final Function0  fourthCallback;
    public final AccountBalanceData accountBalance;
    public final TransactionListData transactionList;
    /**
     * Boxed Boolean, unlike isLoading and isRefreshing, so null can be stored; it is passed to
     * DashBoardScreen unchanged.
     */
    public final Boolean showBalance;
    public final Boolean showTransactions;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final int changedFlags;
    public final int changedFlags2;


    public DashBoardScreenComposable(final AccountBalanceData data,
                                     final TransactionListData transactionListData,
                                     final Function0 firstCallback,
                                     final Function0 secondCallback,
                                     final Function0 thirdCallback,
                                     final Function0 fourthCallback,
                                     final Boolean showBalance,
                                     final Boolean showTransactions,
                                     final boolean isLoading,
                                     final boolean isRefreshing,
                                     final int changedFlags,
                                     final int changedFlags2) {

        this.accountBalance=data;
        this.transactionList = transactionListData;
        this.firstCallback=firstCallback;
        this.secondCallback= secondCallback;
        this.thirdCallback=thirdCallback;
        this.fourthCallback=fourthCallback;
        this.showBalance = showBalance;
        this.showTransactions = showTransactions;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.changedFlags=changedFlags;
        this.changedFlags2= changedFlags2;
    }


    @Override
    public final Object invoke(final Object param, final Object param2) {
        // The first argument must be the Composer; any other object makes this cast throw
        // ClassCastException.
        final Composer composer = (Composer) param;
        // Bit 0 of changedFlags is set before updateChangedFlags sees it, so 6 becomes 7, while
        // changedFlags2 is passed as stored.
        DashBoardScreenKt.DashBoardScreen (
                this.accountBalance,
                this.transactionList,
                this.firstCallback,
                this.secondCallback,
                this.thirdCallback,
                this.fourthCallback,
                this.showBalance,
                this.showTransactions,
                this.isLoading,
                this.isRefreshing,
                composer,
                 RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                 this.changedFlags2);
        return Unit.INSTANCE;
    }

}
