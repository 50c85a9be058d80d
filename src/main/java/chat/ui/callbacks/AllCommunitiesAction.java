/*
 * Maps one integer kind to a single fragment action, so the same class can serve as several
 * no-argument callbacks handed to UI code. Nothing is cached: each call looks up the fragment's
 * view model, navigation args or nav controller afresh. Kind 0 and any value above 4 navigate up,
 * 1 and 2 reload communities from the navigation args, and 3 and 4 hide the bottom sheet. Every
 * kind returns Unit.
 */
package chat.ui.callbacks;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.chat.ui.fragment.AllCommunitiesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One () -> Unit for several actions of the owning fragment (see [kind]).
public final class AllCommunitiesAction implements Function0<Unit> {
    public final int kind;
    public final AllCommunitiesFragment fragment;

    public AllCommunitiesAction(AllCommunitiesFragment allCommunitiesFragment, int kind) {
        this.kind = kind;
        this.fragment = allCommunitiesFragment;
    }

    @Override
    public final Unit invoke() {
        AllCommunitiesFragment allCommunitiesFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                FragmentKt.findNavController(allCommunitiesFragment).navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                // Requests again the communities list named in the fragment's navigation
                // arguments; kind 2 does exactly the same.
                allCommunitiesFragment.getCommunitiesViewModel().getCommunities(allCommunitiesFragment.getArgs().getCommunities());
                return Unit.INSTANCE;
            }
            case 2: {
                allCommunitiesFragment.getCommunitiesViewModel().getCommunities(allCommunitiesFragment.getArgs().getCommunities());
                return Unit.INSTANCE;
            }
            case 3: {
                allCommunitiesFragment.getCommunitiesViewModel().isShowBottomSheet(false);
                return Unit.INSTANCE;
            }
            case 4: {
                allCommunitiesFragment.getCommunitiesViewModel().isShowBottomSheet(false);
                return Unit.INSTANCE;
            }
            default: {
                FragmentKt.findNavController(allCommunitiesFragment).navigateUp();
                return Unit.INSTANCE;
            }
        }
    }
}
