/*
 * Hosts SDK screens inside a fixed base layout that holds a toolbar and a content container, and
 * swaps content views in and out with optional fade animations. onCreate installs the base layout,
 * sets FLAG_SECURE when the Logger2 config forbids screenshots, and then looks up the views that
 * setTitle and setToolbarDesign use. Callers place screens through setContentViewWithAnimation,
 * which tracks currentView and previousView so that each new view replaces the one before it.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.common.internal.Logger2;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSToolbarDesignVO;

public class SSCustomUIAppBaseActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private ViewGroup contentContainer;
    private ViewGroup mainContainer;
    private View currentView;
    private View previousView;
    private ImageButton navCancelButton;
    private TextView toolbarTitle;
    private ImageButton cancelButton;
    /**
     * Fade length in milliseconds, used for both the incoming and the outgoing view.
     */
    private final int animationDuration = 400;

    int sdkVersion = android.os.Build.VERSION.SDK_INT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base layout is installed through super.setContentView, and the toolbar and container
        // fields can only be found after this.
        super.setContentView(R.layout.ss_activity_wallet_sdk_customui_app_base);

        // When Logger2 has no config, the window is left without FLAG_SECURE.
        if(Logger2.getConfig() != null && !Logger2.getConfig().isScreenshotAllowed()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        //Init toolbar and controls
        this.initViews();
    }

    /**
     * The empty override means the system back button neither finishes this activity nor navigates
     * anywhere.
     */
    @Override
    public void onBackPressed() {
    }

    public void btnCancelOnClicked (View sender){
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // getTitle returns the value that super.setTitle just stored, and it is mirrored into the
        // custom toolbar text. This needs onCreate to have run first, because toolbarTitle is only
        // assigned in initViews.
        this.toolbarTitle.setText(this.getTitle());
    }

    //Design

    public void setToolbarDesign(SSToolbarDesignVO toolbarDesignVO) {
        // Each design property is applied only when it is set, so null drawables, a zero color or
        // a zero size keep the layout's defaults.
        if (toolbarDesignVO != null) {
            if (toolbarDesignVO.getGradientDrawable() != null) {
                this.toolbar.setBackground(toolbarDesignVO.getGradientDrawable());
            }
            if (toolbarDesignVO.getCancelIconDrawable() != null) {
                this.navCancelButton.setImageDrawable(toolbarDesignVO.getCancelIconDrawable());
            }
            if (toolbarDesignVO.getToolBarTitleFont() != null) {
                if (toolbarDesignVO.getToolBarTitleFont().getColor() != 0) {
                    this.toolbarTitle.setTextColor(toolbarDesignVO.getToolBarTitleFont().getColor());
                }
                if (toolbarDesignVO.getToolBarTitleFont() != null) {
                    this.toolbarTitle.setTypeface(toolbarDesignVO.getToolBarTitleFont().getFontTypeFace());
                }
                if (toolbarDesignVO.getToolBarTitleFont().getSize() != 0.0f) {
                    this.toolbarTitle.setTextSize(toolbarDesignVO.getToolBarTitleFont().getSize());
                }
                if (toolbarDesignVO.getToolBarTitleFont().getTextAlignmentType() != null) {
                    // Left maps to start, right maps to end, and middle maps to center. Any other
                    // value falls back to start.
                    switch (toolbarDesignVO.getToolBarTitleFont().getTextAlignmentType()) {
                        case ComponentAlignmentTypeLeft:
                            this.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            break;
                        case ComponentAlignmentTypeRight:
                            this.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                            break;
                        case ComponentAlignmentTypeMiddle:
                            this.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            break;
                        default:
                            this.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            break;
                    }
                }
            }
        }
    }

//  ======= Helpers ====================

    private void initViews() {

        this.mainContainer = findViewById(R.id.layout_main_custom_app_base);
        this.contentContainer = findViewById(R.id.base_content_view);
        this.toolbar = findViewById(R.id.toolbar);
        this.navCancelButton = findViewById(R.id.nav_btn_cancel);
        this.toolbarTitle = findViewById(R.id.toolbar_title);

    }

    public void setContentViewWithAnimation(int layoutResID, Boolean useAnimation) {
        LayoutInflater inflater = getLayoutInflater();

        // The view is inflated with no parent, so it is only attached later, when addView puts it
        // into contentContainer.
        View newView = inflater.inflate(layoutResID, null);

        setContentViewWithAnimation(newView, useAnimation);
    }

    public void setContentViewWithAnimation(View contentView, Boolean useAnimation) {

        // The fade path runs only when animation is requested and the device is on API level 12 or
        // later.
        if (useAnimation && sdkVersion >= Build.VERSION_CODES.HONEYCOMB_MR1) {

            // The new view starts fully transparent and fades to full opacity over
            // animationDuration.
            contentView.setAlpha(0);

            //Re Attach previous current view if existing
            if (this.currentView == contentView) {
                this.contentContainer.removeView(this.currentView);
                this.currentView = null;
            }

            this.contentContainer.addView(contentView);

            contentView.animate().alpha(1.0f).setDuration(animationDuration).setListener(null);

        } else {
            if (this.currentView == contentView) {
                this.contentContainer.removeView(this.currentView);
                this.currentView = null;
            }
            this.contentContainer.addView(contentView);
        }

        // For example, with A showing, passing B sets previousView to A and currentView to B. A
        // then fades out and is removed, and with animation both views sit in the container for
        // 400 ms.
        if (this.currentView != null) {
            this.previousView = currentView;
            this.currentView = contentView;

            if (useAnimation && sdkVersion >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                // The listener captures this final copy, so the view it removes is the one that
                // faded, even if a later call changes previousView first.
                final View outgoingView = previousView;
                outgoingView.animate().alpha(0.0f).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        contentContainer.removeView(outgoingView);
                    }
                });
            } else {
                this.contentContainer.removeView(previousView);
            }
        } else {
            // On a first view, or on a view that was re-added, there is no previous view to
            // remove.
            this.currentView = contentView;
        }
    }
}
