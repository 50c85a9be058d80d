/*
 * Collects unrelated zero-argument actions in one class, each chosen by the kind code given to the
 * constructor. The target object is cast to the type that kind expects, so pairing a kind with the
 * wrong target fails with a ClassCastException at invoke time. The actions read shared
 * preferences, forward a skip click, dismiss a modal, navigate up, read or replay content
 * channels, pick a snap item, complete a job, or build a polymorphic descriptor. Action-style
 * kinds return Unit, and the rest return the value they compute.
 */
package app.fragment.actions;

import android.app.Activity;

import androidx.navigation.fragment.FragmentKt;

import app.serialization.DescriptorBuilderActions;

import com.lannotix.fragment.SignUpFragment;
import com.lannotix.fragment.SignupDetailFragment;
import com.lannotix.phoenix.databinding.PhoenixDialogModalViewBinding;
import com.lannotix.phoenix.pages.FacesErrorPageView;
import com.lannotix.phoenix.pages.ModalView;
import com.lannotix.phoenix.utils.WheelPicker$LazyListSnapperLayoutInfo;
import com.lannotix.phoenix.utils.WheelPicker$SnapperLayoutItemInfo;
import com.lannotix.sso.account.addresses.view.AddressBookFragmentV2;
import com.lannotix.sso.solleBex.SolleBexFragmentV2;

import io.ktor.client.plugins.internal.ByteChannelReplay;
import io.ktor.http.content.OutgoingContent;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FragmentActions implements Function0 {
    /**
     * Kinds 0 to 9 are matched explicitly; any other value falls to the polymorphic-descriptor
     * branch.
     */
    public final int kind;

    public final Object target;

    public FragmentActions(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((SignUpFragment) this.target).getIPreferenceHelper().getSharedPreference();
            case 1:
                return ((SignupDetailFragment) this.target).getIPreferenceHelper().getSharedPreference();
            case 2:
                {
                    // The listener is read when invoked, so a listener set after construction is
                    // still called; with none set the skip is dropped.
                    FacesErrorPageView.OnButtonClickListener listener = ((FacesErrorPageView) this.target).listener;
                    if (listener != null) {
                        listener.onSkip();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ModalView.Dialog dialog = (ModalView.Dialog) this.target;
                    PhoenixDialogModalViewBinding binding = dialog.binding;
                    // A dialog with no binding or root view is treated as not shown, and nothing
                    // is dismissed.
                    if (binding != null && binding.getRoot() != null) {
                        Activity activity = dialog.getActivity();
                        // Only dismiss while the dialog is still attached to a live activity
                        if (activity != null && dialog.isAdded() && !dialog.isDetached() && !activity.isFinishing()
                                && !activity.isDestroyed()) {
                            // The state-loss variant avoids the exception a normal dismiss throws
                            // after the activity has saved its state.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    FragmentKt.findNavController((SolleBexFragmentV2) this.target).navigateUp();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    FragmentKt.findNavController((AddressBookFragmentV2) this.target).navigateUp();
                    return Unit.INSTANCE;
                }
            case 6:
                return ((OutgoingContent.ReadChannelContent) this.target).readFrom();
            case 7:
                {
                    WheelPicker$LazyListSnapperLayoutInfo layoutInfo = (WheelPicker$LazyListSnapperLayoutInfo) this.target;
                    // Last visible item whose offset does not exceed its snap offset
                    WheelPicker$SnapperLayoutItemInfo closest = null;
                    // The loop does not stop at the first match, so with visible offsets -120, 0,
                    // 150 and a snap offset of 0, it returns the item at 0. An empty list, or one
                    // where no item qualifies, returns null.
                    for (Iterator<WheelPicker$SnapperLayoutItemInfo> iterator = layoutInfo.getVisibleItems().iterator(); iterator.hasNext();) {
                        WheelPicker$SnapperLayoutItemInfo info = iterator.next();
                        if (info.getOffset() <= ((Number) layoutInfo.snapOffsetForItem.invoke(layoutInfo, info)).intValue()) {
                            closest = info;
                        }
                    }
                    return closest;
                }
            case 8:
                {
                    ((CompletableJob) this.target).complete();
                    return Unit.INSTANCE;
                }
            case 9:
                // Returns a fresh replay of the recorded channel each time this action runs.
                return ((ByteChannelReplay) this.target).replay();
            default:
                {
                    PolymorphicSerializer serializer;
                    // Builds an OPEN polymorphic descriptor with no type parameters. The
                    // descriptor is then bound to the serializer's base class.
                    return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                            PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0],
                            new DescriptorBuilderActions(serializer = (PolymorphicSerializer) this.target, 13)), serializer.getBaseClass());
                }
        }
    }
}
