/*
 * Keeps one shared object that carries a back-button StateListDrawable between callers.
 * getInstance creates it on first use under a class lock, so concurrent first calls get the same
 * object.
 */
package io.card.payment;

import android.graphics.drawable.StateListDrawable;

public class CardIOApplicationState {
    public static CardIOApplicationState instance;
    public StateListDrawable btnBackStateListDrawable  = null;

    public final static CardIOApplicationState getInstance() {
        if ( CardIOApplicationState.instance == null) {
            synchronized (CardIOApplicationState.class) {
                if ( CardIOApplicationState.instance == null) {
                    CardIOApplicationState.instance = new CardIOApplicationState();
                }
            }
        }
        return CardIOApplicationState.instance;
    }

    /**
     * The next getInstance call builds a fresh object, so the stored drawable is back to null.
     */
    public final static void resetInstance() {
        CardIOApplicationState.instance = null;
    }

    public StateListDrawable getBtnBackStateListDrawable() {
        return btnBackStateListDrawable;
    }

    public void setBtnBackStateListDrawable(StateListDrawable btnBackStateListDrawable) {
        this.btnBackStateListDrawable = btnBackStateListDrawable;
    }
}
