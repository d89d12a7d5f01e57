/*
 * Serializable settings holder for the web view screen: a list of tab settings, an optional bound
 * URL, an orientation string, visibility flags and resource ids for the bars and buttons. The id
 * fields double as switches: the divider, back and close buttons count as shown only when their id
 * is non-zero. Call checkSelf after the tab list is set and before the flags are read. It rejects
 * a missing list and turns the tab bar off for a single tab.
 */
package com.misarel.webview;

import com.misarel.webview.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;

public class Sdk_config implements Serializable {
    /**
     * Null until setTab_configs is called; checkSelf returns false while it stays null.
     */
    private ArrayList<Tab_config> tab_configs;
    private String bind_url = null;  //绑定url
    /**
     * Free-form string with no validation; any value passed to setDeviceOrientation is returned
     * unchanged.
     */
    private String device_orientation = "portrait";
    private boolean tab_bar_show = true;
    private boolean top_bar_show = true;
    private boolean is_post = false;
    private boolean top_textimg_show = true;
    private boolean use_https = false;
    private String lang = null;
    /**
     * Resource ids where 0 means none was given; the isShow_divide_line, isBack_btn_show and
     * isClose_btn_show helpers read 0 as hidden.
     */
    private int top_bar_bg =0;
    private int back_btn_id =0;
    private int close_btn_id =0;
    private int tab_bar_bg = 0;
    private int divide_line_id =0;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isUse_https() {
        return use_https;
    }

    public void setUse_https(boolean use_https) {
        this.use_https = use_https;
    }

    public int getBack_btn_id() {
        return back_btn_id;
    }

    public void setBack_btn_id(int back_btn_id) {
        this.back_btn_id = back_btn_id;
    }

    public int getClose_btn_id() {
        return close_btn_id;
    }

    public void setClose_btn_id(int close_btn_id) {
        this.close_btn_id = close_btn_id;
    }

    public void setTop_bar_bg(int top_bar_bg){
        this.top_bar_bg = top_bar_bg;
    }

    public int getTop_bar_bg(){
        return this.top_bar_bg;
    }

    public int getTab_bar_bg(){
        return this.tab_bar_bg ;
    }
    public void setTab_bar_bg(int tab_bar_bg){
        this.tab_bar_bg = tab_bar_bg;
    }

    public boolean isShow_divide_line(){
        // Example: divide_line_id 0 gives false, and any other id, even a negative one, gives
        // true.
        return divide_line_id == 0 ?false:true ;
    }

    public int getDivide_line_id(){
        return this.divide_line_id ;
    }
    public void setDivide_line_id(int divide_line_id){
        this.divide_line_id = divide_line_id;
    }

    /**
     * An empty list passes, because its size is 0, not 1, and it keeps the tab bar. A one-entry
     * list forces tab_bar_show to false even if setTab_bar_show(true) ran earlier. A later
     * setTab_bar_show call can turn it back on.
     */
    public boolean checkSelf(){
        if (tab_configs == null){
            return false;
        }
        if (tab_configs.size() == 1){
            tab_bar_show = false ;
        }
        return true ;
    }

    public ArrayList<Tab_config> getTab_configs() {
        return tab_configs;
    }

    public void setTab_configs(ArrayList<Tab_config> tab_configs) {
        // Keeps the caller's list object itself, so later edits to that list show up here.
        this.tab_configs = tab_configs;
    }

    public boolean is_bind() {
        return !Tools.isNullOrEmpty(bind_url);
    }


    public String getBind_url() {
        return bind_url;
    }

    public void setBind_url(String bind_url) {
        this.bind_url = bind_url;
    }

    public boolean isTab_bar_show() {
        return tab_bar_show;
    }

    public void setTab_bar_show(boolean tab_bar_show) {
        this.tab_bar_show = tab_bar_show;
    }

    public boolean isTop_bar_show() {
        return top_bar_show;
    }

    public void setTop_bar_show(boolean top_bar_show) {
        this.top_bar_show = top_bar_show;
    }

    public boolean is_post() {
        return is_post;
    }

    public void setIs_post(boolean is_post) {
        this.is_post = is_post;
    }

    public boolean isTop_textimg_show() {
        return top_textimg_show;
    }

    public void setTop_textimg_show(boolean top_textimg_show) {
        this.top_textimg_show = top_textimg_show;
    }

    public boolean isBack_btn_show() {
        // Visibility is derived only from whether an id was set; there is no separate flag.
        return back_btn_id == 0? false:true;
    }

    public boolean isClose_btn_show() {
        return close_btn_id == 0? false:true;
    }

    public void setDeviceOrientation(String device_orientation){
        this.device_orientation = device_orientation;
    }

    public String getDeviceOrientation(){
        return this.device_orientation;
    }
}
