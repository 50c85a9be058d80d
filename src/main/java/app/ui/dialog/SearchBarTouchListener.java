/*
 * Handles touches on the initial search screen's search field by testing whether the finger is
 * over the drawable at the field's right end. In mode 0 that drawable acts as a clear button, and
 * lifting the finger over it empties the field. In any other mode it acts as a microphone:
 * pressing down over it logs a tap event, then starts voice recognition if audio recording is
 * granted or asks for that permission with code 101. Both modes return true only for touches over
 * the icon, so other touches fall through to the field's own handling.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.universalsearch.databinding.FragmentInitialSearchBinding;
import com.lannotix.universalsearch.databinding.UniversalSearchBarBinding;
import com.lannotix.universalsearch.ui.InitialSearchFragment;

public final class SearchBarTouchListener implements View.OnTouchListener {
    // 0: clear-text icon, otherwise microphone icon
    public final int classId;
    public final InitialSearchFragment fragment;

    public SearchBarTouchListener(InitialSearchFragment initialSearchFragment, int classId) {
        this.classId = classId;
        this.fragment = initialSearchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Stays false unless the touch is over the icon, and returning false lets the edit text
        // process the touch itself, for example to place the cursor.
        boolean handled = false;
        InitialSearchFragment initialSearchFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                int i = InitialSearchFragment.initialIndex;
                // 1 is ACTION_UP
                if (motionEvent.getAction() == 1) {
                    FragmentInitialSearchBinding binding = initialSearchFragment.getBinding();
                    if (binding != null) {
                        UniversalSearchBarBinding searchBar = binding.universalSearchBar;
                        if (searchBar != null) {
                            AppCompatEditText searchEditText = searchBar.searchEditText;
                            // Touch landed on the right-hand compound drawable
                            if (searchEditText != null && motionEvent.getRawX()
                                    >= searchEditText.getRight() - searchEditText.getCompoundDrawables()[2].getBounds().width()) {
                                // The clear goes through the binding again, and any null link on
                                // the way skips it while the touch still counts as handled.
                                FragmentInitialSearchBinding binding2 = initialSearchFragment.getBinding();
                                if (binding2 != null) {
                                    UniversalSearchBarBinding searchBar2 = binding2.universalSearchBar;
                                    if (searchBar2 != null) {
                                        TextView textView = searchBar2.searchEditText;
                                        if (textView != null) {
                                            textView.setText("");
                                        }
                                    }
                                }
                                handled = true;
                            }
                        }
                    }
                }
                return handled;
            }
            default: {
                int i2 = InitialSearchFragment.initialIndex;
                FragmentInitialSearchBinding binding = initialSearchFragment.getBinding();
                if (binding != null) {
                    UniversalSearchBarBinding searchBar = binding.universalSearchBar;
                    if (searchBar != null) {
                        AppCompatEditText searchEditText = searchBar.searchEditText;
                        // Touch landed on the right-hand compound drawable
                        if (searchEditText != null && motionEvent.getRawX()
                                >= searchEditText.getRight() - searchEditText.getCompoundDrawables()[2].getBounds().width()) {
                            // 0 is ACTION_DOWN
                            if (motionEvent.getAction() == 0) {
                                initialSearchFragment.getAnalyticsWrapper()
                                        .trackUniversalSearchMicEventTap();
                                Context context = initialSearchFragment.getContext();
                                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when
                                // recording is allowed, and a null context goes to the request
                                // path.
                                if (context != null && ContextCompat.checkSelfPermission(context,
                                        "android.permission.RECORD_AUDIO") == 0) {
                                    initialSearchFragment.startVoiceRecognition();
                                } else if (initialSearchFragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                                    // 101 is the request code the permission result callback
                                    // receives for this request.
                                    initialSearchFragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 101);
                                } else {
                                    initialSearchFragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 101);
                                }
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
            }
        }
    }
}
