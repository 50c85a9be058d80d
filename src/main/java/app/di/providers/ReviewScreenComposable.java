/*
 * Captures one set of review-screen arguments and, when invoked with a Composer, renders either
 * the full ReviewScreen or only ReviewContent. The constructor used decides which one. The
 * constructor taking a Function0 content sets kind to 0, and the one taking PaddingValues sets
 * kind to 1; both keep that value in the shared content field. invoke switches on kind, casts
 * content back to the type its constructor accepted, then forwards the other captured values in a
 * fixed order. All fields are final, so kind and the runtime type of content agree for the life of
 * an instance.
 */
package app.di.providers;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.brirazo.libs.ui.screens.ReviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Utility class used to implement the dispatching of the Composable with runtime
 * parameters
 */
public final class ReviewScreenComposable implements Function2{

    /**
     * 0 selects ReviewScreen and 1 selects ReviewContent. invoke treats any value other than 0
     * like 1, but the constructors only ever assign these two.
     */
    public  final int kind;
    /**
     * Typed Object because it holds a Function0 when kind is 0 and a PaddingValues when kind is 1.
     * Read it only through the matching cast in invoke.
     */
    public  final Object content;
    public final Function0 onBack;
    public final Function1 startLoadingProviderLambda;
    public final Function1 loadingProviderLambda;
    public final Function1 reviewFormProviderLambda;
    public final Function1 moreErrorProviderLambda;
    public final Function1 resultFailureCompositionProviderLambda;
    public final Function1 resultSuccessCompositionProviderLambda;
    public final Function1 loadingCompositionProviderLambda;
    public final Function1 secondaryButtonOnClickComposableProviderLambda;
    public final Function1 primaryButtonProviderLambda;
    public final Function1 userInteractionProviderLambda;
    /**
     * A Compose State passed to both targets in the same slot, between loadingProviderLambda and
     * startLoadingProviderLambda.
     */
    public final State state;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Full-screen variant: sets kind to 0 and stores the Function0 content, so invoke calls
     * ReviewScreen. onBack comes first here, ahead of content.
     */
    public ReviewScreenComposable(final Function0 onBack,
                                  final Function0 content,
                                  final Function1 userInteractionProviderLambda,
                                  final Function1 primaryButtonProviderLambda,
                                  final Function1 secondaryButtonOnClickComposableProviderLambda,
                                  final Function1 loadingCompositionProviderLambda,
                                  final Function1 resultSuccessCompositionProviderLambda,
                                  final Function1  resultFailureCompositionProviderLambda,
                                  final Function1 moreErrorProviderLambda,
                                  final Function1 reviewFormProviderLambda,
                                  final Function1 loadingProviderLambda,
                                  final State state,
                                  final Function1 startLoadingProviderLambda,
                                  final int changedFlags,
                                  final int changedFlags2) {
        this.kind=0;
        this.onBack=onBack;
        this.content=content;
        this.userInteractionProviderLambda=userInteractionProviderLambda;
        this.primaryButtonProviderLambda=primaryButtonProviderLambda;
        this.secondaryButtonOnClickComposableProviderLambda=secondaryButtonOnClickComposableProviderLambda;
        this.loadingCompositionProviderLambda=loadingCompositionProviderLambda;
        this.resultSuccessCompositionProviderLambda=resultSuccessCompositionProviderLambda;
        this.resultFailureCompositionProviderLambda=resultFailureCompositionProviderLambda;
        this.moreErrorProviderLambda=moreErrorProviderLambda;
        this.reviewFormProviderLambda=reviewFormProviderLambda;
        this.loadingProviderLambda=loadingProviderLambda;
        this.state=state;
        this.startLoadingProviderLambda = startLoadingProviderLambda;
        this.changedFlags=changedFlags;
        this.changedFlags2=changedFlags2;
    }

    /**
     * Content-only variant: sets kind to 1 and keeps paddingValues in content, so invoke calls
     * ReviewContent. The padding comes first and onBack second, matching ReviewContent's leading
     * parameters. The two constructors are therefore told apart by the type of their first
     * argument.
     */
    public ReviewScreenComposable(final  androidx.compose.foundation.layout.PaddingValues paddingValues,
                                  final Function0 onBack,
                                  final Function1 userInteractionProviderLambda,
                                  final Function1 primaryButtonProviderLambda,
                                  final  Function1 secondaryButtonOnClickComposableProviderLambda,
                                  final  Function1 loadingCompositionProviderLambda,
                                  final  Function1 resultSuccessCompositionProviderLambda,
                                  final  Function1 resultFailureCompositionProviderLambda,
                                  final  Function1 moreErrorProviderLambda,
                                  final  Function1 reviewFormProviderLambda,
                                  final  Function1 loadingProviderLambda,
                                  final State state,
                                  final Function1 startLoadingProviderLambda,
                                  final int changedFlags,
                                  final int changedFlags2) {
       this.kind = 1;
       this.content = paddingValues;
       this.onBack = onBack;
       this.userInteractionProviderLambda = userInteractionProviderLambda;
       this.primaryButtonProviderLambda = primaryButtonProviderLambda;
       this.secondaryButtonOnClickComposableProviderLambda = secondaryButtonOnClickComposableProviderLambda;
       this.loadingCompositionProviderLambda = loadingCompositionProviderLambda;
       this.resultSuccessCompositionProviderLambda = resultSuccessCompositionProviderLambda;
       this.resultFailureCompositionProviderLambda = resultFailureCompositionProviderLambda;
       this.moreErrorProviderLambda = moreErrorProviderLambda;
        this.reviewFormProviderLambda = reviewFormProviderLambda;
       this.loadingProviderLambda = loadingProviderLambda;
       this.state = state;
       this.startLoadingProviderLambda = startLoadingProviderLambda;
       this.changedFlags = changedFlags;
       this.changedFlags2 = changedFlags2;
    }


    @Override
    public final Object invoke(final Object param, final  Object param2) {

      // Dispatches on the kind set at construction. Each constructor sets kind and content
      // together, so the cast of content in either branch matches what was stored.
      final int kind = this.kind;
    switch(kind){
        // param must be a Composer, or this cast throws ClassCastException.
        case 0 : final Composer composer = (Composer) param;
                    // Both flag words go through updateChangedFlags, and changedFlags also gets
                    // bit 0 set first, so 2 becomes 3. The nine Function1 values share one type,
                    // so their order must track ReviewScreen's parameter list exactly, or
                    // callbacks are silently swapped.
                    ReviewScreenKt.ReviewScreen(this.onBack,
                                                (Function0)this.content,
                            this.userInteractionProviderLambda,
                            this.primaryButtonProviderLambda,
                            this.secondaryButtonOnClickComposableProviderLambda,
                            this.loadingCompositionProviderLambda,
                            this.resultSuccessCompositionProviderLambda,
                            this.resultFailureCompositionProviderLambda,
                            this.moreErrorProviderLambda,
                            this.reviewFormProviderLambda,
                            this.loadingProviderLambda,
                            this.state,
                            this.startLoadingProviderLambda,
                             composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                             RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                    return Unit.INSTANCE;
        // Reached for kind 1: content is cast to PaddingValues and placed first, ahead of onBack,
        // with the same flag handling as the branch above.
        default : final Composer contentComposer = (Composer) param;
                     ReviewScreenKt.ReviewContent((PaddingValues)this.content,
                             this.onBack,
                             this.userInteractionProviderLambda,
                             this.primaryButtonProviderLambda,
                             this.secondaryButtonOnClickComposableProviderLambda,
                             this.loadingCompositionProviderLambda,
                             this.resultSuccessCompositionProviderLambda,
                             this.resultFailureCompositionProviderLambda,
                             this.moreErrorProviderLambda,
                             this.reviewFormProviderLambda,
                             this.loadingProviderLambda,
                             this.state,
                             this.startLoadingProviderLambda,
                             contentComposer,
                             RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                             RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
                        return Unit.INSTANCE;
        }

    }

}
