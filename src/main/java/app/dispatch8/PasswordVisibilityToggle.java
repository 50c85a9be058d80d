/*
 * Switches the login password field between shown and hidden text on each click, using the
 * fragment's saveLoginEnabled flag as the current state. Each click swaps the eye icon and the
 * input type, sets the stored typeface again, moves the cursor to the end and then flips the flag.
 */
package app.dispatch8;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lannotix.mobile.R;
import com.lannotix.mobile.databinding.FragmentNewLoginBinding;
import com.lannotix.ui.sso.LoginFragment;

/**
 * OnClickListener that toggles password visibility in the login fragment.
 */
public final class PasswordVisibilityToggle implements View.OnClickListener {
    public final LoginFragment loginFragment;
    public final AppCompatImageView visibilityIcon;
    public final FragmentNewLoginBinding binding;
    public final Typeface typeface;

    public PasswordVisibilityToggle(LoginFragment loginFragment, AppCompatImageView visibilityIcon,
                                    FragmentNewLoginBinding binding, Typeface typeface) {
        this.loginFragment = loginFragment;
        this.visibilityIcon = visibilityIcon;
        this.binding = binding;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View view) {
        // When this flag is true the password is currently hidden, so this branch reveals it.
        // After the flip below, false marks the visible state.
        if (loginFragment.saveLoginEnabled) {
            visibilityIcon.setImageResource(R.drawable.ic_visibility_on_gray);
            // text, visible password, no suggestions
            binding.loginPassword.setInputType(524433);
            // The stored typeface is set again after every input-type change, so both states keep
            // the same font.
            binding.loginPassword.setTypeface(typeface);
            // Puts the cursor after the last character. Null text gives position 0.
            binding.loginPassword.setSelection(binding.loginPassword.getText() != null
                    ? binding.loginPassword.getText().length() : 0);
        } else {
            visibilityIcon.setImageResource(R.drawable.ic_visibility_off_gray);
            // text, hidden password, no suggestions
            binding.loginPassword.setInputType(524417);
            binding.loginPassword.setTypeface(typeface);
            binding.loginPassword.setSelection(binding.loginPassword.getText() != null
                    ? binding.loginPassword.getText().length() : 0);
        }
        // The flag is flipped last, so the branch above always acts on the state from before the
        // click.
        loginFragment.saveLoginEnabled = !loginFragment.saveLoginEnabled;
    }
}
