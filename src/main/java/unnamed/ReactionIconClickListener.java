/*
 * Forwards a click on a reaction icon to the adapter's onReactionClick callback, passing the boxed
 * position that was captured when the listener was created.
 */
package unnamed;

import android.view.View;

public final class ReactionIconClickListener implements View.OnClickListener {
    public final ReactionOnMessageIconAdapter adapter;
    public final int position;

    public ReactionIconClickListener(ReactionOnMessageIconAdapter reactionOnMessageIconAdapter, int position) {
        this.adapter = reactionOnMessageIconAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed at construction, so a listener reused after items move still
        // reports its original index.
        this.adapter.onReactionClick.invoke(Integer.valueOf(this.position));
    }
}
