/*
 * Helpers for the test app. appendColorText adds a coloured, optionally bold line to a TextView
 * used as a log, keeps that text within 256000 characters, and scrolls an optional ScrollView to
 * the bottom. The two shared-preference methods read and write single strings in a named private
 * preferences file.
 */
package com.lannotix.wallet.helper.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Keep;

/**
 * TestApp app util class
 */
@Keep
public class TestAppUtil {

    public static void appendColorText(TextView textView , ScrollView scroll
            , String message, int color, boolean setBold) {

        final int MAX_BUFFER_SIZE = 256000;

        /* clone the final values for safe access */
        final int fcolor = color;
        final boolean fsetBold = setBold;
        final String fmessage = message;
        final ScrollView scrollView = scroll;
        final TextView fTextView = textView;

        System.out.println("-> " + fmessage);
        // The message is printed at once, but the text change is posted to the view's queue, so it
        // runs on the UI thread after this call returns.
        textView.post(new Runnable() {
            @Override
            public void run() {

                int start = fTextView.getText().length();

                if (fTextView.getText().length() + fmessage.length() >= MAX_BUFFER_SIZE) {

                    if(fmessage.length() < MAX_BUFFER_SIZE) {

                        // Keeps only the last (cap minus message length) old characters. Example:
                        // 255990 old characters plus a 20-character message give 256010, so
                        // startIndex is 10 and 255980 characters remain; after the newline and
                        // message the text is 256001 long.
                        int startIndex = fTextView.getText().length() - (MAX_BUFFER_SIZE - fmessage.length());

                        ForegroundColorSpan[] foregroundSpans = ((Spannable) fTextView.getText ()).getSpans(startIndex, fTextView.getText().length (), ForegroundColorSpan.class);

                        fTextView.setText(fTextView.getText ().subSequence(startIndex, fTextView.getText().length()), TextView.BufferType.SPANNABLE);

                        fTextView.append("\n" + fmessage);

                        // In that example start is 256001 - 20 = 255981, so the span covers the
                        // newline and the message, as in the untrimmed branch.
                        start = fTextView.getText().length() - Math.min(fmessage.length(), MAX_BUFFER_SIZE);

                        Spannable chars = (Spannable) fTextView.getText();
                        chars.setSpan (foregroundSpans, 0, start, 0);


                    }else {

                        StringBuilder stringBuilderRange = new StringBuilder();
                        stringBuilderRange.append(fTextView.getText());
                        stringBuilderRange.append("\n" + fmessage);
                        // A message at least as long as the cap leaves only the last 256000
                        // characters as plain text. start then becomes 0, so the whole text is
                        // coloured.
                        fTextView.setText(stringBuilderRange.substring(stringBuilderRange.length() - MAX_BUFFER_SIZE, stringBuilderRange.length()));

                        start = fTextView.getText().length() - Math.min(fmessage.length(), MAX_BUFFER_SIZE);
                    }
                } else {

                    fTextView.append("\n" + fmessage);
                }

                int end = fTextView.getText().length();

                Spannable spannableText = (Spannable) fTextView.getText();
                spannableText.setSpan(new ForegroundColorSpan(fcolor), start, end, 0);

                if (fsetBold) {
                    spannableText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, 0);
                }

                if (scrollView != null) {
                    // Posted so the scroll runs after the current runnable, once the new text is
                    // in place.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    public static String getSharedPreferenceString(Context context
            , String sharedPreferenceName, String key) {
        String value  = null;
        // A null key returns null without opening the preferences, and a missing key also yields
        // null.
        if(key != null) {
            SharedPreferences sp = context.getSharedPreferences (sharedPreferenceName, Context.MODE_PRIVATE);
            value = sp.getString(key, null);
        }
        return value;
    }

    public static void setSharedPreferenceString(Context context
                , String sharedPreferenceName, String key, String value) {
        if(key != null) {
            SharedPreferences sp = context.getSharedPreferences (sharedPreferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread and its result is not checked. A
            // null key makes this method do nothing.
            editor.commit();
        }
    }
}
