/*
 * Handles two clicks on the SolleBex confirm step. One opens the country-name picker for the
 * travel-document form, and the other skips the faces flow. Skipping records a tap event, sets a
 * result code on the activity when the flow came from check-in, and then finishes the activity.
 * The kind fixed at construction chooses the action, and unknown kinds are treated as SKIP.
 */
package app.faces2;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding;
import com.lannotix.faces.ui.main.FacesMainActivity;
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment;
import com.lannotix.faces.utils.Utils;
import com.lannotix.genericcountrylisting.CountryListingHelper;

/**
 * Single parameterized OnClickListener for the two SolleBex Fragment handlers
 * (travel_doc_form launcher and skip button).
 */
public final class SolleBexClickListener implements View.OnClickListener {
    public final SolleBexConfirmStepFragment fragment;
    public final int kind;

    static final int TRAVEL_DOC_FORM = 0;
    static final int SKIP = 1;

    public SolleBexClickListener(SolleBexConfirmStepFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case TRAVEL_DOC_FORM: {
                SolleBexConfirmStepFragment fg = fragment;
                ViewDataBinding viewDataBinding = fg.getBinding();
                // The fragment's binding is held as a general ViewDataBinding, so it is narrowed
                // here. Any other binding type, or null, becomes null, and then nothing is
                // launched.
                FragmentStepSolleBexConfirmBinding binding =
                        viewDataBinding instanceof FragmentStepSolleBexConfirmBinding
                                ? (FragmentStepSolleBexConfirmBinding) viewDataBinding : null;
                // The country-name picker opens only when the solleBexForm view is bound. Its
                // result comes back through startActivityLauncher.
                if (binding != null && binding.solleBexForm != null) {
                    CountryListingHelper.Companion.launcher(fg,
                            CountryListingHelper.TYPE.COUNTRY_NAMES, null, null,
                            fg.getStartActivityLauncher());
                }
                return;
            }
            case SKIP:
            default: {
                // The tap event is sent before the result is set or the activity is finished.
                Utils.INSTANCE.trackFacesTapEvent("EnrolmentScanDocument", "Skip Faces");
                Activity activity = fragment.getActivity();
                // The result is set only for check-in callers, as judged from the view model's
                // coming-from value. Other callers finish without this call setting any result.
                if (activity != null && FacesMainActivity.isFromCheckIn(fragment.getViewModel().getComingFrom())) {
                    // Result code reported to a check-in caller when the faces step is skipped
                    activity.setResult(39);
                }
                // getActivity is read again here, and finish runs whenever an activity is
                // attached, whether or not the result was set.
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                return;
            }
        }
    }
}
