/*
 * Click handler for the five reaction icons of the feedback home binding, with index choosing the
 * reaction. Each click posts a score string to the view model's scoreSelected, resets the icons
 * through setInactiveReactionIcons, switches the chosen icon to its active drawable, and opens
 * either the options view or the message view with the stored reaction.
 */
package app.feedback.click;

import android.view.View;

import com.lannotix.inappfeedback.R;
import com.lannotix.inappfeedback.databinding.FragmentFeedbackHomeBinding;
import com.lannotix.inappfeedback.remote.FeedbackReaction;
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment;

public final class FeedbackScoreClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        InAppFeedbackHomeFragment fragment;
        FragmentFeedbackHomeBinding binding;
        switch (this.index) {
            case 0:
                fragment = this.fragment;
                // Cases 0 to 3 post a score one above the index, so index 0 posts "2" and index 3
                // posts "5"; the scores are strings, not numbers.
                fragment.getViewModel().getScoreSelected().postValue("2");
                binding = this.binding;
                // Icons are reset before the chosen one is set active, so the reset cannot
                // overwrite the active drawable.
                InAppFeedbackHomeFragment.setInactiveReactionIcons(binding);
                binding.sadAnimation.setImageResource(R.drawable.ic_iaf_sad_active);
                // Scores 1 and 2 open the options view, while scores 3, 4 and 5 open the message
                // view.
                fragment.showOptionsView(binding, this.reaction);
                break;
            case 1:
                fragment = this.fragment;
                fragment.getViewModel().getScoreSelected().postValue("3");
                binding = this.binding;
                InAppFeedbackHomeFragment.setInactiveReactionIcons(binding);
                binding.okayAnimation.setImageResource(R.drawable.ic_iaf_okay_active);
                fragment.showMessageView(binding, this.reaction);
                break;
            case 2:
                fragment = this.fragment;
                fragment.getViewModel().getScoreSelected().postValue("4");
                binding = this.binding;
                InAppFeedbackHomeFragment.setInactiveReactionIcons(binding);
                binding.happyAnimation.setImageResource(R.drawable.ic_iaf_happy_active);
                fragment.showMessageView(binding, this.reaction);
                break;
            case 3:
                fragment = this.fragment;
                fragment.getViewModel().getScoreSelected().postValue("5");
                binding = this.binding;
                InAppFeedbackHomeFragment.setInactiveReactionIcons(binding);
                binding.loveAnimation.setImageResource(R.drawable.ic_iaf_love_it_active);
                fragment.showMessageView(binding, this.reaction);
                break;
            // Any index outside 0 to 3, such as 4 or -1, lands here and posts the lowest score
            // "1".
            default:
                fragment = this.fragment;
                fragment.getViewModel().getScoreSelected().postValue("1");
                binding = this.binding;
                InAppFeedbackHomeFragment.setInactiveReactionIcons(binding);
                binding.angryAnimation.setImageResource(R.drawable.ic_iaf_angry_active);
                fragment.showOptionsView(binding, this.reaction);
        }
        return;
    }

    public final int index;
    public final InAppFeedbackHomeFragment fragment;
    public final FragmentFeedbackHomeBinding binding;
    /**
     * Passed unchanged to whichever view the click opens.
     */
    public final FeedbackReaction reaction;

    public FeedbackScoreClickListener(InAppFeedbackHomeFragment fragment, FragmentFeedbackHomeBinding binding,
            FeedbackReaction reaction, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
        this.reaction = reaction;
    }

}
