/*
 * Serializable settings for one tab: its URL and three resource ids for the selected background,
 * the unselected background and a custom top bar. The accessors end in "bgm" but read and write
 * the matching "_bg" fields.
 */
package com.misarel.webview;

import java.io.Serializable;

public class Tab_config  implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    String tab_url;
    //选中后的背景图
    int selected_bg;
    //非选中的背景图
    int noselect_bg;
    //自定义顶部导航
    int tab_top_bg;

    public String getTab_url() {
        return tab_url;
    }

    public void setTab_url(String tab_url) {
        this.tab_url = tab_url;
    }

    public int getSelected_bgm() {
        return selected_bg;
    }

    public void setSelected_bgm(int selected_bg) {
        this.selected_bg = selected_bg;
    }

    public int getNoselect_bgm() {
        return noselect_bg;
    }

    public void setNoselect_bgm(int noselect_bg) {
        this.noselect_bg = noselect_bg;
    }

    public int getTab_top_bgm() {
        return tab_top_bg;
    }

    public void setTab_top_bgm(int tab_top_bg) {
        this.tab_top_bg = tab_top_bg;
    }
}
