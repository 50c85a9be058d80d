/*
 * Wraps one int argument and one target object in a Runnable so a single UI or callback action can
 * be queued and performed later. run casts the target according to kind and hands it the argument,
 * which may be a list position, a colour, a surface id or a trace cookie. Fields are final once
 * built, and the two-argument constructor always fixes kind to 6 for a React root view.
 */
package app.ui.dispatch;

import android.graphics.Color;
import android.view.Window;

import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lannotix.chat.ui.adapters.ChatMessagesAdapter;
import com.lannotix.chat.ui.fragment.ChannelsFragment;
import com.lannotix.sso.account.addresses.AddressBookFragment;
import com.lannotix.sso.account.valleLia.ValleLiaFragment;
import com.lannotix.sso.databinding.FragmentAddressBookBinding;
import com.lannotix.sso.databinding.FragmentValleLiaBinding;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.systrace.Systrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.IntConsumer;

/**
 * kind picks both the action and the type that target is cast to, so a target of the wrong type
 * throws ClassCastException when run. Any other kind does nothing.
 */
public final class UiActionRunnable implements Runnable {
    public final int arg;
    public final Object target;
    // Selects which action run() performs on the target.
    public final int kind;

    public UiActionRunnable(int cookie, ReactRoot rootView) {
        kind = 6;
        this.arg = cookie;
        this.target = rootView;
    }

    /**
     * The handled kinds are 0, 1, 4, 6, 7, 8, 10, 11, 12, 13 and 14, and what arg means depends on
     * which one is chosen.
     */
    public UiActionRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView;
        int i = this.arg;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i);
                return;
            case 1:
                // Kind 1 expects an ArrayList of ViewManager, and each manager in it is told, in
                // list order, that the surface with id arg has stopped.
                Iterator it = ((ArrayList) obj).iterator();
                while (it.hasNext()) {
                    ((ViewManager) it.next()).onSurfaceStopped(i);
                }
                return;
            case 4:
                FragmentValleLiaBinding binding = ((ValleLiaFragment) obj).getBinding();
                // If the fragment has no binding, or the binding has no list, the scroll is
                // skipped without error.
                if (binding != null && (recyclerView = binding.recyclerView) != null) {
                    recyclerView.smoothScrollToPosition(i);
                    return;
                }
                return;
            case 6:
                // The async trace section named here, with the cookie passed in, is ended before
                // the root view is moved to stage 101.
                Systrace.endAsyncSection(
                        0L,
                        "pre_rootView.onAttachedToReactInstance",
                        i);
                ((ReactRoot) obj).onStage(101);
                return;
            case 7:
                ((ChatMessagesAdapter) obj).notifyItemChanged(i);
                return;
            case 8:
                ((CameraCaptureCallback) obj).onCaptureCancelled(i);
                return;
            case 10:
                ChannelsFragment.Companion companion = ChannelsFragment.Companion;
                ((ViewPager2) obj).setCurrentItem(i);
                return;
            case 11:
                TakePictureRequest takePictureRequest = (TakePictureRequest) obj;
                // Progress arg reaches the request only through its on-disk callback, and only
                // when one is set.
                if (takePictureRequest.getOnDiskCallback() != null) {
                    takePictureRequest.getOnDiskCallback().onCaptureProcessProgressed(i);
                    return;
                } else {
                    takePictureRequest.getInMemoryCallback();
                    return;
                }
            case 12:
                ((IntConsumer) obj).accept(i);
                return;
            case 13:
                Window window = (Window) obj;
                WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
                // Kind 13 treats arg as a colour and weighs its channels by 0.299, 0.587 and 0.114
                // to get brightness, and darkness is 1 minus brightness over 255; when darkness is
                // below 0.5 the bar is set light. White gives 255 and darkness 0, so true; pure
                // blue gives about 29.1 and darkness about 0.89, so false; grey 128 gives darkness
                // about 0.498, so true.
                double red = Color.red(i) * 0.299d;
                double green = (Color.green(i) * 0.587d) + red;
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(
                        1 - (((Color.blue(i) * 0.114d) + green) / 255) < 0.5d);
                return;
            case 14:
                // Kind 14 performs the same guarded scroll as kind 4, on the address book list.
                FragmentAddressBookBinding binding2 = ((AddressBookFragment) obj).getBinding();
                if (binding2 != null && (recyclerView = binding2.recyclerView) != null) {
                    recyclerView.smoothScrollToPosition(i);
                    return;
                }
                return;
        }
    }
}
