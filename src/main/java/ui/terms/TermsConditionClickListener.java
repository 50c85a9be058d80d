/*
 * Handles the two buttons of a mini-app terms screen, picked by kind: kind 0 records consent and
 * any other value declines. Both branches take their special route only when the bound view
 * model's id equals MiniApp.MINI_APP_GAME_SNACK. The view model is read from the binding again at
 * each check, and a null model counts as a non-matching id.
 */
package ui.terms;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.miniapps.R;
import com.lannotix.miniapps.databinding.FragmentTermsAndConditionBinding;
import com.lannotix.miniapps.ui.naluri.FragmentTermsAndCondition;
import com.lannotix.miniapps.ui.naluri.FragmentTermsAndConditionDirections;
import com.lannotix.miniapps.ui.naluri.MiniApp;
import com.lannotix.miniapps.ui.naluri.MiniAppViewModel;
import com.lannotix.miniapps.ui.naluri.MiniAppsBridge;

public final class TermsConditionClickListener
        implements View.OnClickListener {

    public final int kind;
    public final FragmentTermsAndConditionBinding binding;
    public final FragmentTermsAndCondition fragment;

    public TermsConditionClickListener(
            FragmentTermsAndConditionBinding binding,
            FragmentTermsAndCondition fragment,
            int kind
    ) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Allow button: id 2 is the game snacks mini app
                    MiniAppViewModel viewModel = binding.getViewModel();
                    // The analytics event is logged only for the matching id; other mini apps get
                    // no event on this tap, and for them the button then does nothing more.
                    if (viewModel != null && viewModel.getId() == MiniApp.MINI_APP_GAME_SNACK) {
                        fragment.getAnalyticsWrapper().trackMiniAppAllowBtnGameSnack();
                    }
                    MiniAppViewModel current = binding.getViewModel();
                    Integer id = current != null ? current.getId() : null;
                    if (id != null && id.intValue() == MiniApp.MINI_APP_GAME_SNACK) {
                        // The consent flag is saved before popping. popBackStack with inclusive
                        // true removes the mini app fragment destination and everything above it.
                        fragment.getIPreferenceHelper().setGameSnacksTncAllowed(true);
                        FragmentKt.findNavController(fragment).popBackStack(R.id.NaluMiniAppFragment, true);
                        MiniAppsBridge bridge = FragmentTermsAndCondition.Companion.getMiniAppsBridge();
                        if (bridge != null) {
                            Context context = fragment.getContext();
                            MiniAppViewModel latest = binding.getViewModel();
                            // The redirect needs the bridge held on the companion. If none is set,
                            // consent is still saved and the stack still popped, but no redirect
                            // runs; the URL is null when the view model has gone.
                            bridge.handleGameSnacksRedirection(context, latest != null ? latest.getUrl() : null);
                        }
                    }
                    return;
                }
            default:
                {
                    // Deny button
                    MiniAppViewModel viewModel = binding.getViewModel();
                    if (viewModel != null && viewModel.getId() == MiniApp.MINI_APP_GAME_SNACK) {
                        fragment.getAnalyticsWrapper().trackMiniAppDenyBtnGameSnack();
                    }
                    MiniAppViewModel current = binding.getViewModel();
                    // A matching id goes back by popping past the mini app fragment, as on allow
                    // but without saving consent. Any other id, or a null view model, navigates
                    // forward to that fragment through the generated action.
                    if (current != null && current.getId() == MiniApp.MINI_APP_GAME_SNACK) {
                        FragmentKt.findNavController(fragment).popBackStack(R.id.NaluMiniAppFragment, true);
                    } else {
                        FragmentKt.findNavController(fragment)
                                .navigate(FragmentTermsAndConditionDirections.Companion.actionFragmentTermsAndConditionToNaluMiniAppFragment());
                    }
                    return;
                }
        }
    }
}
