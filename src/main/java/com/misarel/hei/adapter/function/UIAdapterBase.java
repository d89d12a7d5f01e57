/*
 * Holds the display hooks a channel subclass overrides: splash logo and style, more-games and
 * community entries, and the exit dialog. The has methods return false by default and most action
 * methods are empty. showChannelLogo is the one default that builds views: it paints the given
 * splash layout white and adds a full-size logo image to it.
 */
package com.misarel.hei.adapter.function;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.android.utils.RR;

/**
 * <pre>
 * 
 *   界面显示相关
 * 
 * </pre>
 */
public class UIAdapterBase {
    // -----------------------------------开屏部分-------------------------------

    /**
     * 是否接入其他渠道的闪屏展现
     */
    public boolean hasChannelSplash() {
        // False by default, so no channel splash is used unless a subclass says so.
        return false;
    }

    /**
     * 显示渠道的启动页logo
     */
    public void showChannelLogo(Activity activity, FrameLayout splashLayout, String drawable) {

        FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frame.setBackgroundColor(Color.WHITE);

        ImageView logo = new ImageView(activity);
        // Paints the splash layout white so any area the logo leaves uncovered matches.
        splashLayout.setBackgroundColor(Color.WHITE);
        // -1 is MATCH_PARENT for both width and height, so the logo takes the full size of the
        // splash layout.
        logo.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // FIT_XY stretches the image to those bounds without keeping its aspect ratio.
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        // The caller's drawable name goes to RR.drawable, and the result is used as the image
        // resource id.
        logo.setImageResource(RR.drawable(activity, drawable));

        // Adds the logo to the caller's layout after any views already in it; the caller keeps
        // ownership of splashLayout.
        splashLayout.addView(logo);
    }

    /**
     * 显示欢乐logo
     */
    public void showMisaRelLogo(Activity activity, FrameLayout splashLayout) {

    }

    /**
     * 配置渠道闪屏图片的缩放格式
     */
    public String getSplashScaleType() {
        // Returns an empty string rather than null.
        return "";
    }

    /**
     * 配置闪屏的背景色
     */
    public String getSplashBackgroundColor() {
        return "";
    }

    // -----------------------------------更多-------------------------

    /**
     * 渠道是否有更多游戏入口
     */
    public boolean hasMoreGame() {
        return false;
    }

    /**
     * 弹出渠道的更多游戏menu
     */
    public void moreGame(Activity activity) {
    }

    // -----------------------------------社区-------------------------

    /**
     * 是否需要显示社区按钮.
     */
    public boolean hasCommunity() {
        return false;
    }

    /**
     * 执行渠道的社区入口弹出.
     */
    public void openCommunity(Activity activity, ChannelSDKCallback callback) {
    }

    // -----------------------------------退出-------------------------------

    /**
     * 是否显示HappyElements logo
     */
    public boolean isShowHeLogo(Context context) {
        // True by default, so the logo is shown unless a channel overrides this.
        return true;
    }

    /**
     * 是否具有渠道的退出弹窗
     */
    public boolean hasExit() {
        return false;
    }

    /**
     * 弹出渠道的退出弹窗
     */
    public void exit(Activity activity, ChannelSDKCallback callback) {
    }

}
