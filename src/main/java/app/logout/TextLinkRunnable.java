/*
 * Installs the shared LinkMovementMethod instance on the captured TextView when run, so that links
 * in its text respond to touch, and kind does not change this behaviour.
 */
package app.logout;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class TextLinkRunnable implements Runnable {
    public final int kind;
    public final TextView textView;
    public TextLinkRunnable(TextView textView, final int kind) {
        this.kind = kind;
        this.textView = textView;
    }
    @Override
    public final void run() {
        final TextView view = this.textView;
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
