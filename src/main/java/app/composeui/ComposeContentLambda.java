/*
 * Restart lambda for the Compose runtime: when a scope must recompose, the runtime calls invoke
 * with the current Composer, and the lambda re-runs a composable with the arguments it captured.
 * classId picks the target: 0 and 1 both call the web view composable with the same arguments, and
 * any other value calls the recommendations tab content. The shared Object fields hold different
 * types depending on which constructor ran, so classId must match the constructor or the casts in
 * invoke fail.
 */
package app.composeui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.core.AdCache;
import com.lannotix.homepage.v3.ui.RecommendationsKt;

import io.quateza.kmp.core.ui.compontents.WebView_mobileMainKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.Flow;

public final class ComposeContentLambda implements Function2 {
    public final int classId;
    public final Object modifierOrPagerState;
    public final boolean flag;
    public final Object secondTextOrList;
    public final Object valueOrFlow;
    public final Object secondValueOrFlow;
    public final Object thirdValueOrFlow;
    public final Function firstCallback;
    public final Function secondCallback;
    public final String text;
    public final Object contentOrAdCache;
    public final int changed;
    public final int defaults;

    /**
     * Web view shape: classId comes from the last argument and should be 0 or 1. The trailing
     * Function2 goes into contentOrAdCache, and the two strings go into text and secondTextOrList.
     */
    public ComposeContentLambda(Modifier modifier, String str, String str2, Object value, boolean z, Object secondValue, Object thirdValue, Function0 function0, Function0 function02, Function2 function2, int i, int i2, int i3) {
        this.classId = i3;
        this.modifierOrPagerState = modifier;
        this.text = str;
        this.secondTextOrList = str2;
        this.valueOrFlow = value;
        this.flag = z;
        this.secondValueOrFlow = secondValue;
        this.thirdValueOrFlow = thirdValue;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.contentOrAdCache = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Tab content shape: classId is fixed to 2, so invoke always takes the default branch, which
     * casts the Flows, the list and the AdCache stored here back to their types.
     */
    public ComposeContentLambda(PagerState pagerState, boolean z, PersistentList persistentList, Flow flow, Flow flow2, Flow flow3, Function3 function3, Function1 function1, String str, AdCache adCache, int i, int i2) {
        this.classId = 2;
        this.modifierOrPagerState = pagerState;
        this.flag = z;
        this.secondTextOrList = persistentList;
        this.valueOrFlow = flow;
        this.secondValueOrFlow = flow2;
        this.thirdValueOrFlow = flow3;
        this.firstCallback = function3;
        this.secondCallback = function1;
        this.text = str;
        this.contentOrAdCache = adCache;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Uses the mask captured at construction, not the runtime's argument. OR-ing
                    // in bit 0 marks the call as forced, and updateChangedFlags then normalises
                    // the mask before it goes back into the composable.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The argument order differs from the field order: text is passed second and
                    // the string from secondTextOrList third.
                    WebView_mobileMainKt.WebView((Modifier) this.modifierOrPagerState, this.text, (String) this.secondTextOrList, this.valueOrFlow, this.flag, this.secondValueOrFlow, this.thirdValueOrFlow, (Function0) this.firstCallback, (Function0) this.secondCallback, (Function2) this.contentOrAdCache, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    WebView_mobileMainKt.WebView((Modifier) this.modifierOrPagerState, this.text, (String) this.secondTextOrList, this.valueOrFlow, this.flag, this.secondValueOrFlow, this.thirdValueOrFlow, (Function0) this.firstCallback, (Function0) this.secondCallback, (Function2) this.contentOrAdCache, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The defaults mask is passed through unchanged, so parameters left at their
                    // defaults at first composition keep their defaults on recomposition.
                    RecommendationsKt.TabContent((PagerState) this.modifierOrPagerState, this.flag, (PersistentList) this.secondTextOrList, (Flow) this.valueOrFlow, (Flow) this.secondValueOrFlow, (Flow) this.thirdValueOrFlow, (Function3) this.firstCallback, (Function1) this.secondCallback, this.text, (AdCache) this.contentOrAdCache, composer, updateChangedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
