/*
 * Pops the recommended posts fragment's navigation back stack when clicked. Both codes run the
 * same steps, so the code given at construction does not change behavior, and the clicked View is
 * not read.
 */
package app.account;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.account.fragments.RecommendedPostsFragment;

public final class RecommendedPostsBackListener implements View.OnClickListener {

    public final int actionType;

    public final RecommendedPostsFragment fragment;

    public RecommendedPostsBackListener(RecommendedPostsFragment recommendedPostsFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = recommendedPostsFragment;
    }

    @Override
    public final void onClick(View view) {
        RecommendedPostsFragment recommendedPostsFragment = this.fragment;
        switch (this.actionType) {
            case 0:
                int ZERO = RecommendedPostsFragment.ZERO;
                NavController navController = FragmentKt.findNavController(recommendedPostsFragment);
                // findNavController throws IllegalStateException when there is no NavController;
                // popBackStack returns false when nothing can be popped, and that result is
                // ignored.
                navController.popBackStack();
                break;
            default:
                int zero = RecommendedPostsFragment.ZERO;
                NavController backNavController = FragmentKt.findNavController(recommendedPostsFragment);
                backNavController.popBackStack();
                break;
        }
    }
}
