/*
 * Drives the buttons of a fav member details form. Each listener captures the fragment and a kind
 * fixed at construction, and each click reads fresh state from the fragment, its binding or its
 * view model's form live data. When the needed activity, binding or form is null at click time,
 * the click does nothing, except for search, which still navigates. Deletion is confirmed through
 * a dialog whose yes button hands off to OtpNavigationHandler. Saving chooses between edit and
 * submit from the form's edit mode.
 */
package app.vallelia;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.core.ui.BaseFragment;
import com.lannotix.genericcountrylisting.CountryListingHelper;
import com.lannotix.sso.account.valleLia.ValleLiaForm;
import com.lannotix.sso.account.valleLia.ValleLiaFormView;
import com.lannotix.sso.account.valleLia.NewValleLiaDetailsFragment;
import com.lannotix.sso.account.valleLia.NewValleLiaDetailsFragmentDirections;
import com.lannotix.sso.databinding.FragmentValleLiaFormDetailsBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.callbacks.DialogClickListener;

/**
 * Click handling for the fav member details screen: kind 0 goes back, 1 opens
 * the country picker, 2 searches for a member by the form's name, 3 asks to
 * delete the member while editing, and any other kind saves a valid form.
 */
public final class ValleLiaFormClickListener implements View.OnClickListener {
    public final int kind;
    public final NewValleLiaDetailsFragment fragment;

    public ValleLiaFormClickListener(NewValleLiaDetailsFragment fragment,
            int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // getActivity returns null while the fragment is not attached, and in that case
                // the click does nothing.
                ComponentActivity activity =
                        fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            case 1:
                BaseFragment baseFragment = fragment;
                // Each link in the chain from binding to form view to launcher is null-checked,
                // and any missing piece drops the click without feedback.
                FragmentValleLiaFormDetailsBinding binding =
                        (FragmentValleLiaFormDetailsBinding) baseFragment.getBinding();
                if (binding != null) {
                    ValleLiaFormView valleLiaFormView = binding.formView;
                    if (valleLiaFormView != null) {
                        ActivityResultLauncher<Intent> countryListingHelperLauncher =
                                valleLiaFormView.getCountryListingHelperLauncher();
                        if (countryListingHelperLauncher != null) {
                            // The picker is started through the form view's own launcher, so its
                            // result goes to the callback that launcher was registered with.
                            CountryListingHelper.Companion.launcher(baseFragment,
                                    CountryListingHelper.TYPE.COUNTRY_NAMES, null, null,
                                    countryListingHelperLauncher);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 2:
                NewValleLiaDetailsFragment fragment2 =
                        fragment;
                NavController findNavController = FragmentKt.findNavController(fragment2);
                NewValleLiaDetailsFragmentDirections.Companion companion = NewValleLiaDetailsFragmentDirections.Companion;
                ValleLiaForm valleLiaForm =
                        (ValleLiaForm) fragment2.getValleLiaViewModel().getFormLiveData().getValue();
                // The form is read from live data twice rather than once. With no form,
                // String.valueOf on a null String returns the text "null", so that text is what
                // the search action receives for both names.
                String valueOf = String.valueOf(
                        valleLiaForm != null ? valleLiaForm.getFirstName() : null);
                ValleLiaForm valleLiaForm2 =
                        (ValleLiaForm) fragment2.getValleLiaViewModel().getFormLiveData().getValue();
                String valueOf2 = String.valueOf(
                        valleLiaForm2 != null ? valleLiaForm2.getLastName() :
                                null);
                findNavController.navigate(
                        companion.actionValleLiaDetailsFragmentToBigMemberSearch(
                                valueOf, valueOf2));
                break;
            case 3:
                NewValleLiaDetailsFragment fragment3 =
                        fragment;
                ValleLiaForm valleLiaForm3 =
                        (ValleLiaForm) fragment3.getValleLiaViewModel().getFormLiveData().getValue();
                // Delete is offered only for a form in edit mode; with no form or a form not being
                // edited, the click does nothing. Confirming runs OtpNavigationHandler with kind 0
                // for this fragment, and declining uses a DialogClickListener of kind 3.
                if (valleLiaForm3 != null &&
                        valleLiaForm3.getInEditMode()) {
                    new MaterialAlertDialogBuilder(fragment3.requireContext(), com.lannotix.core.R.style.AddressesAlertDialogTheme).setMessage(com.lannotix.sso.R.string.delete_fav_member_title).setPositiveButton(com.lannotix.sso.R.string.yes, new OtpNavigationHandler(fragment3, 0)).setNegativeButton(com.lannotix.sso.R.string.no, new DialogClickListener(3)).create().show();
                    break;
                }
                break;
            default:
                NewValleLiaDetailsFragment fragment4 =
                        fragment;
                ValleLiaForm valleLiaForm4 =
                        (ValleLiaForm) fragment4.getValleLiaViewModel().getFormLiveData().getValue();
                // A missing or invalid form is ignored here without feedback. A valid form is read
                // again and routed by edit mode: editValleLia while editing, and submitNewValleLia
                // otherwise.
                if (valleLiaForm4 != null &&
                        valleLiaForm4.isFormValid()) {
                    ValleLiaForm valleLiaForm5 =
                            (ValleLiaForm) fragment4.getValleLiaViewModel().getFormLiveData().getValue();
                    if (valleLiaForm5 != null &&
                            valleLiaForm5.getInEditMode()) {
                        fragment4.getValleLiaViewModel().editValleLia();
                        break;
                    } else {
                        fragment4.getValleLiaViewModel().submitNewValleLia();
                        break;
                    }
                }
                break;
        }
    }
}
