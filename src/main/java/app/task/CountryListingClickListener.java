/*
 * Click handler for the country listing fragment with two behaviours picked by mode. Mode 0 clears
 * and focuses the search field and then shows the soft keyboard. Any other mode sets a result on
 * the hosting activity with an empty Intent and then navigates back through goBack.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lannotix.core.utils.CoreUtils;
import com.lannotix.genericcountrylisting.CountryListingFragment;
import com.lannotix.genericcountrylisting.databinding.FragmentCountryListingBinding;

public final class CountryListingClickListener implements View.OnClickListener {
    public final int mode;
    public final CountryListingFragment fragment;

    public CountryListingClickListener(CountryListingFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CountryListingFragment owner = this.fragment;
        switch (this.mode) {
            case 0:
                CountryListingFragment.Companion companion = CountryListingFragment.Companion;
                FragmentCountryListingBinding binding = this.fragment.getBinding();
                // Both the binding and the search field are null-checked, so a missing view skips
                // the field reset but still reaches the keyboard call.
                if (binding != null) {
                    EditText searchView = binding.searchEditText;
                    if (searchView != null) {
                        // The text is cleared before focus is requested, so the keyboard shown
                        // below opens onto an empty search field.
                        searchView.setText("");
                        searchView.requestFocus();
                    }
                }
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // unlike the getActivity call in the other branch, which returns null.
                CoreUtils.INSTANCE.showKeyboard(owner.requireActivity());
                return;
            default:
                CountryListingFragment.Companion companion2 = CountryListingFragment.Companion;
                this.fragment.getClass();
                Intent intent = new Intent();
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Result code 0 is Activity.RESULT_CANCELED, and the intent carries no extras.
                    // This step is skipped when getActivity returns null.
                    activity.setResult(0, intent);
                }
                // Runs even when no activity was found and no result was set.
                this.fragment.goBack();
                return;
        }
    }
}
