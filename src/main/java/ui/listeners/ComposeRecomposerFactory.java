package ui.listeners;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A implementation class for the [WindowRecomposerFactory] which creates
 * a lifecycle-aware [Recomposer] for a window root view.
 */
public final class ComposeRecomposerFactory implements WindowRecomposerFactory {

    @Override
    public final Recomposer createRecomposer(final View windowRootView) {
        // The null lifecycle lets the library find the lifecycle from the root view's tree. The
        // empty context adds no coroutine elements.
        return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(
                windowRootView, EmptyCoroutineContext.INSTANCE, null);
    }
}
