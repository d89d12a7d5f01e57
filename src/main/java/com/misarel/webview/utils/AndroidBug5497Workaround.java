/*
 * Resizes an activity's content root so it stays above the soft keyboard, and hides or shows a
 * FragmentTabHost as the visible height changes. assistActivity builds an instance whose
 * constructor reads the status and navigation bar heights once. It then attaches a global-layout
 * listener to the first child of android.R.id.content, and that listener holds the instance. On
 * each layout where the visible height, minus the status bar, differs from the last one, the
 * listener chooses the tab host visibility. It then sets the child's LayoutParams height through
 * setHeight. The activity's content view must already be set, since the child at index 0 is read
 * right away.
 */
package com.misarel.webview.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTabHost;

//解决软键盘弹出
public class AndroidBug5497Workaround {

    /**
     * 导航栏高度资源名
     */
    private static final String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES_NAME = "navigation_bar_width";
    /**
     * 状态栏高度资源名
     */
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";

    /**
     * Every call adds another listener to the same view, so call it once per activity.
     */
    public static void assistActivity(Activity activity,final FragmentTabHost tabHost,final boolean isShow) {
        new AndroidBug5497Workaround(activity,tabHost,isShow);
    }

    private int barStatusHeight = 0; //状态栏高度
    private int navBarHeight = 0; //导航栏高度
    private View mContentView;
    private FrameLayout.LayoutParams mFrameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always counts as a growth in height.
     */
    private int lastUsableHeight = 0;

    private AndroidBug5497Workaround(final Activity activity,final FragmentTabHost tabHost, final boolean isShow) {

        //获得当前状态栏高度和导航栏高度
        this.barStatusHeight = getStatusBarHeight(activity);
        this.navBarHeight = getNavigationBarHeight(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // The layout root from setContentView; its LayoutParams are the ones resized below.
        mContentView = content.getChildAt(0);
        mFrameLayoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightRoot = content.getRootView().getHeight(); //根布局高度
                int heightDecor = content.getHeight(); //内容布局高度（包含了在显示的导航栏和状态栏的高度）
                int usableHeight = computeUsableHeight();
                Log.e("ContentValues", "usableHeight: "+usableHeight+"heightDecor"+heightDecor+"heightRoot"+heightRoot);
                // With the status bar removed, usableHeight can be compared with heightDecor -
                // barStatusHeight when no keyboard is up.
                usableHeight = usableHeight - barStatusHeight;  // 去除状态栏高度
                if (usableHeight != lastUsableHeight) {
                    Log.e("ContentValues", "usableHeight: "+usableHeight+"lastUsableHeight"+lastUsableHeight+"navBarHeight"+ navBarHeight+"is_show"+isShow+"barStatusHeight"+barStatusHeight);
                    if (usableHeight > lastUsableHeight) {

                        // Growth means the keyboard closed or this is the first pass. With isShow
                        // false the tab host is always hidden. Otherwise it is shown when the
                        // decor equals the usable height, or the rise equals exactly navBarHeight,
                        // or heightDecor - barStatusHeight equals the usable height. Example:
                        // decor 2000, status 80, usable 1920 gives 2000 - 80 == 1920, so it is
                        // visible.
                        if(!isShow) {
                            tabHost.setVisibility(View.GONE);
                        }else if(heightDecor-usableHeight != 0 && ((usableHeight-navBarHeight) != lastUsableHeight) && (heightDecor - barStatusHeight) != usableHeight ){
                            tabHost.setVisibility(View.GONE);
                        }else{
                            tabHost.setVisibility(View.VISIBLE);
                        }

                    } else  if (lastUsableHeight - usableHeight != navBarHeight) {
                        tabHost.setVisibility(View.GONE);
                    }

                    lastUsableHeight = usableHeight;
                    int heightDifference = heightDecor - usableHeight;
                    // In multi-window mode on API 24+ the height becomes heightDecor -
                    // heightDifference, which is usableHeight, or -1 (MATCH_PARENT) when there is
                    // no difference. The quarter-height test below is then skipped.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        if (heightDifference > 0) {
                            setHeight(heightDecor - heightDifference);
                        } else {
                            setHeight(-1);
                        }
                        return;
                    }

                    // Example: decor 2000 and usable 1100 give a difference of 900. That is more
                    // than 500, so on KitKat+ the height becomes 2000 - 900 + 80 = 1180. A
                    // difference of 300 resets the height to MATCH_PARENT.
                    if (heightDifference > (heightDecor / 4)) {
                        // keyboard probably just became visible
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The status bar height is added back because it was subtracted from
                        // usableHeight above.
                        setHeight(heightDecor - heightDifference + barStatusHeight);
                        } else
                            setHeight(heightDecor - heightDifference);
                    } else {
                        // keyboard probably just became hidden
                        setHeight(-1);
                    }
                }
            }
        });
    }

    private void setHeight(int height) {
        // Requests layout only on a real change; otherwise each layout pass would trigger the
        // listener into another one.
        if (mFrameLayoutParams.height != height) {
            mFrameLayoutParams.height = height;
            mContentView.requestLayout();
        }
    }

    /*
    * 底部虚拟导航栏高度
    * */
    private static int getNavigationBarHeight(Activity activity){
        // Returns 0 when hasNavBar finds no gap between the real and app display sizes.
        if (hasNavBar(activity)) {
            return getBarHeight(activity, NAV_BAR_HEIGHT_RES_NAME);
        } else {
            return 0;
        }
    }


    /**
     * 检查是否存在虚拟按键栏
     * 核心就是判断 getRealMetrics 而不是 getMetrics
     */
    private static boolean hasNavBar(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics are read only on API 19+; below that the object is left as constructed.
        if (Build.VERSION.SDK_INT >= 19) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels; //包含导航栏高度
        int realWidth = realDisplayMetrics.widthPixels;


        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels; //不包含导航栏高度
        int displayWidth = displayMetrics.widthPixels;


        // A width gap counts too, covering a navigation bar placed at the side in landscape.
        return (realWidth - displayWidth) > 0  ||  (realHeight - displayHeight) > 0 ;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        // The height of the window area not covered by system UI or the keyboard.
        return (r.bottom - r.top); // 键盘出现时，会小于状态栏加导航栏
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity context) {
        return getBarHeight(context,STATUS_BAR_HEIGHT_RES_NAME);
    }

    private static int getBarHeight(Activity activity, String dimenName) {
        // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = activity.getResources().getIdentifier(dimenName, "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }
}
