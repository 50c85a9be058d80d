/*
 * Supplies React Native view managers through the javax.inject Provider interface. The kind chosen
 * at construction decides which manager get builds, so each provider builds managers of one type
 * only. Core React Native managers and the two gesture-handler managers share this one class.
 */
package react.managers;

import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;
import com.facebook.react.views.drawer.ReactDrawerLayoutManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.facebook.react.views.text.ReactRawTextManager;
import com.facebook.react.views.text.ReactTextViewManager;
import com.facebook.react.views.text.ReactVirtualTextViewManager;
import com.facebook.react.views.text.frescosupport.FrescoBasedReactTextInlineImageViewManager;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import javax.inject.Provider;

/**
 * Creates a new view manager instance for the given kind.
 */
public final class ReactViewManagerProvider implements Provider {

    /**
     * Acts as a fixed index into the switch in get: 0 to 18 each name one manager. Any other
     * value, including 19 or a negative number, yields the horizontal scroll view manager.
     */
    public final int kind;

    public ReactViewManagerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Every call constructs a new manager and nothing is cached, so two get calls on the same
        // provider return two distinct instances.
        switch (kind) {
            case 0:
                return new DebuggingOverlayManager();
            case 1:
                // Kinds 1 and 2 come from the gesture-handler library rather than from React
                // Native core.
                return new RNGestureHandlerRootViewManager();
            case 2:
                return new RNGestureHandlerButtonViewManager();
            case 3:
                // Kind 3 is the container inside a horizontal scroll view, separate from the
                // scroll view manager itself, which the default case returns.
                return new ReactHorizontalScrollContainerViewManager();
            case 4:
                return new ReactProgressBarViewManager();
            case 5:
                return new ReactSafeAreaViewManager();
            case 6:
                return new ReactScrollViewManager();
            case 7:
                return new ReactSwitchManager();
            case 8:
                return new SwipeRefreshLayoutManager();
            case 9:
                // Kind 9 manages images inlined in text and loaded through Fresco.
                return new FrescoBasedReactTextInlineImageViewManager();
            case 10:
                return new ReactImageManager();
            case 11:
                return new ReactDrawerLayoutManager();
            case 12:
                return new ReactModalHostManager();
            case 13:
                // Kinds 13, 15 and 17 cover raw, regular and virtual text nodes.
                return new ReactRawTextManager();
            case 14:
                return new ReactTextInputManager();
            case 15:
                return new ReactTextViewManager();
            case 16:
                return new ReactViewManager();
            case 17:
                return new ReactVirtualTextViewManager();
            case 18:
                return new ReactUnimplementedViewManager();
            default:
                return new ReactHorizontalScrollViewManager();
        }
    }
}
