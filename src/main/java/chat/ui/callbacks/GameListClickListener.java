/*
 * Handles clicks on the game list screen: kind 0 pops the navigation back stack one level, and any
 * other kind asks the view model for older games.
 */
package chat.ui.callbacks;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.chat.ui.fragment.GameListFragment;
import com.lannotix.chat.viewmodel.GameListViewModel;
import com.lannotix.core.utils.NetWorkManager;

// One click listener for several buttons of the owning fragment (see [kind]).
public final class GameListClickListener implements View.OnClickListener {
    public final int kind;
    public final GameListFragment fragment;

    public GameListClickListener(GameListFragment gameListFragment, int kind) {
        this.kind = kind;
        this.fragment = gameListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentKt.findNavController(this.fragment).navigateUp();
                break;
            }
            default: {
                // While NetWorkManager reports a disconnection, the click does nothing, with no
                // message and no retry, so no older-games request starts offline.
                if (!NetWorkManager.INSTANCE.isDisconnected()) {
                    this.fragment.getViewModel().getOlderGameList();
                }
                break;
            }
        }
    }
}
