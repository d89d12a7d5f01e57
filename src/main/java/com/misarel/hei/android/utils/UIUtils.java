/*
 * Shows and hides one app-wide loading dialog and builds preset view animations chosen by an
 * integer id. The dialog lives in a single static field shared by every show and hide overload. A
 * show is skipped while that dialog is still showing, and a hide dismisses it and clears the field
 * so the next show builds a fresh one. Most overloads post through Activity.runOnUiThread, which
 * runs at once when already on the UI thread, and all show paths end in the three-argument method.
 * The animation factory does not touch the dialog state.
 */
package com.misarel.hei.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class UIUtils {
    /**
     * Spin animation. This is an infinite animation.
     */
    public static final int ANIM_SPIN = 0;
    /**
     * Fade-in animation
     */
    public static final int ANIM_FADEIN = 1;
    /**
     * Fade-out animation.
     */
    public static final int ANIM_FADEOUT = 2;
    /**
     * Slide from bottom animation
     */
    public static final int ANIM_SLIDE_FROM_BOTTOM = 3;
    /**
     * Slide to top animation
     */
    public static final int ANIM_SLIDE_TO_TOP = 4;
    /**
     * Slide from left animation.
     */
    public static final int ANIM_SLIDE_FROM_LEFT = 5;
    /**
     * Zoom in/Scale animation.
     */
    public static final int ANIM_ZOOM_IN = 6;
    /**
     * Zoom out animation
     */
    public static final int ANIM_ZOOM_OUT = 7;

    private static final String TAG = "UIUtils";

    private static final String LAYOUT_LOADING = "misarel_view_loading";

    /**
     * Null until the first show, and null again after a successful hide; only one loading dialog
     * is tracked at a time.
     */
    static Dialog sLoadingWindow;

    /**
     * Delegates with a null listener, and the chain ends with cancelable set to false, so the back
     * key does not dismiss this dialog.
     */
    public static final void showLoadingDialog(final Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(context, (DialogInterface.OnCancelListener) null);
            }
        });
    }

    public static final void showLoadingDialog(final Activity context, final DialogInterface.OnCancelListener listener) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(context, listener, false);
            }
        });
    }

    public static final void showLoadingDialog(final Activity context, final boolean cancelable) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(context, (DialogInterface.OnCancelListener) null, cancelable);
            }
        });
    }

    /**
     * Runs on the calling thread without posting, so background callers should use a wrapping
     * overload. It returns early when the Activity is finishing, so no dialog is attached to a
     * closing Activity, and when the tracked dialog is still showing, so repeated calls never
     * stack dialogs.
     */
    public static final void showLoadingDialog(Activity context,
                                               DialogInterface.OnCancelListener listener, boolean cancelable) {
        if (context.isFinishing())
            return;
        if (sLoadingWindow != null && sLoadingWindow.isShowing())
            return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
                RR.layout(context, LAYOUT_LOADING), null
        );
        sLoadingWindow = new Dialog(context);
        sLoadingWindow.setCancelable(cancelable);
        if (listener != null)
            sLoadingWindow.setOnCancelListener(listener);
        Window window = sLoadingWindow.getWindow();
        // The title feature must be requested before setContentView below; requesting it after
        // content is set makes Android throw.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wl = window.getAttributes();
        // A near-zero dim amount leaves the Activity behind the dialog practically undimmed.
        wl.dimAmount = 0.0001f;
        window.setAttributes(wl);
        // Color 0 is fully transparent ARGB, so only the inflated view shows, without the default
        // dialog background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        sLoadingWindow.setContentView(view);
        sLoadingWindow.show();
    }

    /**
     * Runs on the caller's thread. The field is cleared only after dismiss returns normally; an
     * exception is printed, not rethrown, and the dialog stays referenced.
     */
    public static final void hideLoadingDialog() {
        try {
            if (sLoadingWindow != null && sLoadingWindow.isShowing()) {
                sLoadingWindow.dismiss();
                sLoadingWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the same check-and-dismiss to the UI thread; the Activity is only used to reach that
     * thread.
     */
    public static final void hideLoadingDialog(final Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The Activity here is the caller's, not necessarily the one that owns the
                    // dialog; the dialog is dismissed and the field cleared even if it is
                    // finishing.
                    if (context != null && sLoadingWindow != null && sLoadingWindow.isShowing()) {
                        sLoadingWindow.dismiss();
                        sLoadingWindow = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a new Animation for one of the ANIM_ ids, left for the caller to start on a view;
     * any id outside 0 to 7 returns null.
     */
    public static final Animation createAnimation(int id) {
        switch (id) {
            case ANIM_FADEIN: {
                // Linear opacity ramp from transparent to opaque over 1200 ms; the fade-out case
                // runs the same ramp in reverse.
                AlphaAnimation anim = new AlphaAnimation(0, 1);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(1200);
                return anim;
            }

            case ANIM_FADEOUT: {
                AlphaAnimation anim = new AlphaAnimation(1,0);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(1200);
                return anim;
            }

            case ANIM_SLIDE_FROM_BOTTOM: {
                // Passing true shares the set's linear interpolator with both children. The slide
                // starts one view-height above the layout position (negative Y delta) and lands in
                // place after 500 ms, the later of its two durations.
                AnimationSet anim = new AnimationSet(true);
                anim.setInterpolator(new LinearInterpolator());
                TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        -1f, Animation.RELATIVE_TO_SELF, 0f);
                slide.setDuration(300);
                slide.setDuration(500);
                anim.addAnimation(slide);

                AlphaAnimation a = new AlphaAnimation(0, 1);
                a.setDuration(350);
                // The fade runs from 350 ms to 700 ms, ending 200 ms after the slide, so the whole
                // set lasts 700 ms.
                a.setStartOffset(350);
                anim.addAnimation(a);
                return anim;
            }

            case ANIM_SLIDE_TO_TOP: {
                // Moves the view up by its own height from its layout position; the later 500 ms
                // duration is the one that applies.
                TranslateAnimation inputAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF,-1f);
                inputAnimation.setDuration(300);
                inputAnimation.setDuration(500);
                return inputAnimation;
            }

            case ANIM_SLIDE_FROM_LEFT: {
                // Starts 70 percent of the view's own width to the left and slides into place over
                // 500 ms.
                TranslateAnimation inputAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        -0.7f, Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF,0f);
                inputAnimation.setDuration(150);
                inputAnimation.setDuration(500);
                return inputAnimation;
            }

            case ANIM_SPIN: {
                // 3600 degrees is ten turns per 20000 ms cycle, 2 seconds per turn about the
                // view's center. Ending on a multiple of 360 with a linear interpolator makes each
                // infinite repeat continue without a jump or easing.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setDuration(20000);

                return rotateAnimation;
            }

            case ANIM_ZOOM_IN: {
                // Scales both axes from 0 to full size. Pivot values of 0 give a zero offset, so
                // the view grows out of its top-left corner over 300 ms.
                ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        ScaleAnimation.RELATIVE_TO_PARENT, 0f, ScaleAnimation.RELATIVE_TO_PARENT, 0f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(300);
                return animation;
            }

            case ANIM_ZOOM_OUT: {
                // Shrinks toward the same top-left pivot over 300 ms.
                ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                        ScaleAnimation.RELATIVE_TO_PARENT, 0f, ScaleAnimation.RELATIVE_TO_PARENT, 0f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(300);
                return animation;
            }
            default:
                return null;
        }
    }
}
