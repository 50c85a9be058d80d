/*
 * Wraps a single Drawable so design objects can carry an image; the no-arg constructor leaves it
 * null until setDrawable is called.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.drawable.Drawable;

public class SSImageVO {
    private Drawable drawable;

    public SSImageVO() {

    }

    public SSImageVO(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
