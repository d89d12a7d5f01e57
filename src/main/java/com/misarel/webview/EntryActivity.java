/*
 * Hosts a configurable, full-screen, tabbed web container whose behaviour comes from two intent
 * extras: a Sdk_config object and a userInfo string map. onCreate runs parse_params (validate
 * extras, hand credentials to GspProxy, optionally rewrite URLs to https), then pri_init (network
 * check, orientation, window flags), then builds the top bar and one FragmentTabHost tab per
 * Tab_config. On each tab change a single WebView in webViewContainer is replaced, a 10-second
 * load timer is started, and the tab or bind URL is loaded by GET or POST with GspProxy's
 * parameters. File uploads share mUploadMessage and FILE_MULTE across the chrome-client chooser
 * callbacks, onRequestPermissionsResult and onActivityResult, so only one upload can be pending at
 * a time.
 */
package com.misarel.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.misarel.smtt.export.external.interfaces.IX5WebChromeClient;
import com.misarel.smtt.sdk.QbSdk;
import com.misarel.smtt.sdk.ValueCallback;
import com.misarel.smtt.sdk.WebChromeClient;
import com.misarel.smtt.sdk.WebSettings;
import com.misarel.smtt.sdk.WebView;
import com.misarel.smtt.sdk.WebViewClient;
import com.misarel.webview.utils.AndroidBug5497Workaround;
import com.misarel.webview.utils.Constants;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.webview.utils.PremissionHelper;
import com.misarel.webview.utils.Tools;
import com.misarel.webview.utils.Uiutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EntryActivity extends FragmentActivity implements TabHost.OnTabChangeListener {

    /**
     * Pending upload callback from the current page. A new chooser request first answers any older
     * callback with null. The result paths then reply with a value or null and clear this field,
     * so one callback is not answered twice.
     */
    private ValueCallback mUploadMessage;
    private ImageView top_imgview;
    private ImageView top_back;
    private ImageView top_close;
    /**
     * Stays null until onCreate assigns it after pri_init, so pri_init and parse_params use the
     * application context for their toasts instead.
     */
    private Context mContext = null;

    private final String TAG = EntryActivity.class.toString();

    private static final int READ_REQUEST_CODE = 42;
    /**
     * Request code for the storage permission request made from the file-chooser callbacks;
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int PERMISSION_CAMERA_WITH_STORAGE = 33;
    /**
     * Request code for the chooser activity; onActivityResult ignores every other code.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;

    private FragmentTabHost mTabHost;
    private LayoutInflater layoutInflater;
    private ProgressBar loadingAnime;
    /**
     * Load-timeout timer. onTabChanged replaces it, and onPageFinished or onReceivedError cancel
     * it before it fires.
     */
    private Timer timer;
    /**
     * The only live WebView. resetWebView replaces it on every tab change, so any reference kept
     * from an earlier tab points to a detached view.
     */
    private WebView webView;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Null until parse_params reads it from the intent. Almost every other method dereferences it,
     * which is why parse_params must run first.
     */
    private Sdk_config sdk_config = null;
    RelativeLayout top_part;

    private  boolean  FILE_MULTE = false; //回调是否为Uri[]形式的flag
    /**
     * Written only by checkHasrefuse.
     */
    private boolean hasrefuse;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Only what == 2 is handled; the onTabChanged timer sends it 10 seconds after a
                // tab starts loading, unless the page finished or failed first.
                switch (msg.what) {
                    case 2:
                        Toast.makeText(mContext, Constants.WEBVIEW_TIME_TIPS, Toast.LENGTH_LONG).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Fills sdk_config and the language. pri_init dereferences sdk_config on its first
            // line, so this call must come before it.
            parse_params();
            // A false return means there is no network; pri_init has already shown a toast and
            // called finish.
            if (!pri_init()) return;
            mContext = EntryActivity.this;
            // getPremissioncheck returns an empty array here, so nothing is requested at start
            // unless a subclass overrides it.
            PremissionHelper.checkPremission(EntryActivity.this, getPremissioncheck());


            // The layout is looked up by name at runtime rather than through a compile-time R
            // reference; the views below are found the same way.
            setContentView(getResources().getIdentifier("sdk_main","layout", getPackageName()));

            //内容延伸到刘海区域并全屏显示
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Drawing into the display cutout is only requested on Android P and later, where the
            // attribute exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
            // The fullscreen and hide-navigation bits are OR-ed onto the current flags, so any
            // visibility bits already set are kept.
            int uiFlags = getWindow().getDecorView().getSystemUiVisibility()
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);

            //适配刘海屏
            top_part= findViewById(getResources().getIdentifier("top_part","id",getPackageName()));
            // On notched screens the top bar grows by the status-bar height and is padded by the
            // same amount. For example, a 48px bar with a 24px status bar becomes 72px, and its
            // content still starts 48px below the notch area.
            if (Uiutil.hasNotchScreen(this)){
                Log.i("sdk_main_activity", "has screen");
                int statusBarHeight = Uiutil.getBarHeight(this);
                layoutParams = (RelativeLayout.LayoutParams) top_part.getLayoutParams();
                layoutParams.height+=statusBarHeight;
                top_part.setLayoutParams(layoutParams);
                top_part.setPadding(0,statusBarHeight,0,0);
            }

            // init_view must come before init_env, because init_env attaches click listeners to
            // the back and close views that init_view looks up.
            init_view();
            init_env();

            /*键盘出来时 Tabbar 显示/隐藏 */
            AndroidBug5497Workaround.assistActivity(this, mTabHost, sdk_config.isTab_bar_show());

        } catch (Exception e) {
            // Any failure during setup logs the message and closes the activity rather than
            // showing a partly built screen.
            Log.e(TAG, e.getMessage());
            finish();
        }
    }

    private boolean pri_init() {
        // The language was already filled in by parse_params (defaulting to "zh-hans"), so
        // Constants picks its localized strings from it.
        Constants.init(sdk_config.getLang());

        if (!NetworkUtils.isConnect(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), Constants.NETWORK_NOT_AVAILABLE_TIPS, Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }

        String orientation = sdk_config.getDeviceOrientation();
        // Only the exact strings "landscape" and "portrait" lock the orientation; any other value
        // lets the sensor decide.
        if (orientation.equals("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation.equals("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Window features must be requested before setContentView, which onCreate calls only after
        // this method returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return true;
    }

    private void init_view() {
        init_top_nav();
        init_tab_and_pager();
    }

    @SuppressLint("ResourceType")
    private void init_top_nav() {
        top_part= findViewById(getResources().getIdentifier("top_part","id",getPackageName()));
        // When the bar is hidden, the image, back and close views are never looked up and stay
        // null. init_env and onTabChanged check for this before touching them.
        if (sdk_config.isTop_bar_show() == false) {
            top_part.setVisibility(View.GONE);
        } else {
            // A background id of 0 means no resource was configured; -1 as an ARGB int is opaque
            // white, used as the fallback.
            if (sdk_config.getTop_bar_bg() != 0) {
                top_part.setBackgroundResource(sdk_config.getTop_bar_bg());
            } else {
                top_part.setBackgroundColor(-1);
            }

            top_imgview = (ImageView) findViewById(this.getResources().getIdentifier("top_img", "id", getPackageName()));
            if (sdk_config.isTop_textimg_show() == false) {
                top_imgview.setVisibility(View.GONE);
            }

            top_back = (ImageView) findViewById(this.getResources().getIdentifier("btn_back", "id", getPackageName()));
            if (sdk_config.isBack_btn_show() == false) {
                top_back.setVisibility(View.GONE);
            } else {
                top_back.setImageResource(sdk_config.getBack_btn_id());
            }

            top_close = (ImageView) findViewById(this.getResources().getIdentifier("btn_close", "id", getPackageName()));
            if (sdk_config.isClose_btn_show() == false) {
                top_close.setVisibility(View.GONE);
            } else {
                top_close.setImageResource(sdk_config.getClose_btn_id());
            }
        }
    }

    private void init_tab_and_pager() {
        loadingAnime = (ProgressBar) findViewById(this.getResources().getIdentifier("loading_animation", "id", getPackageName()));
        layoutInflater = LayoutInflater.from(this);

        mTabHost = (FragmentTabHost) findViewById(this.getResources().getIdentifier("tabhost", "id", getPackageName()));
        // Fragments for the tabs are placed into the layout_content container through the support
        // fragment manager.
        mTabHost.setup(EntryActivity.this, getSupportFragmentManager(), getResources().getIdentifier("layout_content", "id", getPackageName()));
        // The listener is registered before the tabs are added. Adding the first tab makes TabHost
        // select tab 0 and call onTabChanged, which performs the first page load.
        mTabHost.setOnTabChangedListener(this);

        int count = sdk_config.getTab_configs().size();
        // With no tab configs a toast is shown and finish is called; the loop below then adds no
        // tabs.
        if (count < 1) {
            Toast.makeText(mContext, "Tab Config error", Toast.LENGTH_SHORT).show();
            finish();
        }

        if (sdk_config.isTab_bar_show() == false) {
            mTabHost.setVisibility(View.GONE);
        } else {
            if (sdk_config.getTab_bar_bg() != 0) {
                mTabHost.setBackgroundResource(sdk_config.getTab_bar_bg());
            } else {
                mTabHost.setBackgroundColor(-1);
            }
        }

        // Every tab uses Fragment_Web with no arguments, and its tag is "tab" plus its index, so
        // the page to load is chosen by position in onTabChanged, not by the fragment.
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("tab" + i).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, Fragment_Web.class, null);
            // The host's tag is overwritten on each pass, so after the loop it holds count - 1.
            mTabHost.setTag(i);
        }

    }

    /**
     * Inflates one tab indicator and gives its image a selected/unselected drawable pair taken
     * from the Tab_config at the same index.
     */
    private View getTabItemView(int index) {

        ArrayList<Tab_config> configs = sdk_config.getTab_configs();

        View view = layoutInflater.inflate(getResources().getIdentifier("tab_content","layout", getPackageName()), null);
        ImageView imageView = (ImageView) view.findViewById(getResources().getIdentifier("tab_imageview","id", getPackageName()));
        StateListDrawable drawable = createDrawableSelector(this, configs.get(index).getSelected_bgm(), configs.get(index).getNoselect_bgm());
        imageView.setImageDrawable(drawable);
        return view;
    }

    private void init_env() {
        // Starts QbSdk core initialization before the button listeners are attached.
        initX5();
        if(sdk_config.isBack_btn_show() == true && top_back != null) {
            // The top back button only steps back through web history; unlike onBackPressed, it
            // does nothing when there is no history.
            top_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (webView != null) {
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG + " onBackPressed()", e.getCause().toString());
                    }
                }
            });
        }
        if (sdk_config.isClose_btn_show() == true && top_close != null) {
            // The close button always ends the activity, whatever the web history.
            top_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    //为ImageView设置Selector
    private StateListDrawable createDrawableSelector(Context context, int drawableSelectId, int drawableNormalId) {
        Drawable bgSelect = context.getResources().getDrawable(drawableSelectId);//选中时图片
        Drawable bgNormal = context.getResources().getDrawable(drawableNormalId);//常规时的图片
        // StateListDrawable uses the first entry whose states all match the view, so the selected
        // and pressed entries must come before the plain enabled and catch-all entries.
        StateListDrawable sd = new StateListDrawable();

         /*可用且已选中*/
        sd.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, bgSelect);
         /*可用且按下*/
        sd.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, bgSelect);
        //已选中
        sd.addState(new int[]{android.R.attr.state_selected}, bgSelect);
        //按下
        sd.addState(new int[]{android.R.attr.state_pressed}, bgSelect);
        // An enabled, unselected, unpressed tab reaches this entry and shows the normal image. An
        // enabled, selected tab already matched the first entry, for example.
        sd.addState(new int[]{android.R.attr.state_enabled}, bgNormal);
        // The empty state set matches any view, so a disabled, unselected tab still gets the
        // normal image.
        sd.addState(new int[]{}, bgNormal);
        return sd;

    }

    //////////////////////////////////////////选择文件 回调函数//////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only chooser results are handled. A null mUploadMessage means the request was already
        // answered (for example, by a permission refusal), so there is nothing to reply to.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = null;
            // A cancelled chooser or an intent without data leaves result null, and the page
            // receives null so its pending upload ends.
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            if (result == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else {
                // On API levels above LOLLIPOP, the picked content is copied into the cache
                // directory and the page gets a file Uri, so no storage permission or filesystem
                // path is needed.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        DocumentFile documentFile = DocumentFile.fromSingleUri(this, result);
                        // 将所选文件复制到缓存目录，再以文件Uri回传
                        InputStream stream = getContentResolver().openInputStream(documentFile.getUri());
                        // The temp-file suffix is the display name from its last dot. For example,
                        // "photo.jpg" gives ".jpg" and a file like "upload123.jpg" in
                        // getCacheDir(). A name with no dot makes substring(-1) throw, which lands
                        // in the outer catch and replies null.
                        File cacheFile = File.createTempFile("upload", documentFile.getName().substring(documentFile.getName().lastIndexOf(".")),getCacheDir());
                        FileOutputStream outputStream  = new FileOutputStream(cacheFile);
                        // Copies in chunks of 1 MiB (1,048,576 bytes) until read returns -1.
                        byte[] buffer = new byte[1024 * 1024];
                        int  length ;
                        while ((length = stream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                        stream.close();
                        outputStream.close();
                        result = Uri.fromFile(cacheFile);
                        try{
                            // FILE_MULTE picks the callback form: a one-element Uri[] for
                            // onShowFileChooser, or a single Uri for the openFileChooser variants.
                            if(FILE_MULTE){
                                mUploadMessage.onReceiveValue(new Uri[]{result});
                                FILE_MULTE=false;
                            }else {
                                mUploadMessage.onReceiveValue(result);
                            }
                        }catch (Exception e){
                            Log.e("ChooseFile", "onActivityResult error "+e.getMessage());
                            Toast.makeText(webView.getContext(), Constants.ERROR_TIPS, Toast.LENGTH_SHORT).show();
                        }finally {
                            mUploadMessage = null;
                        }
                        // Returns here so the outer catch below is not reached after a successful
                        // reply; the finally block has already cleared the callback.
                        return;
                    } catch (Exception e) {
                        // Any failure while opening, naming or copying the file ends the upload
                        // with a null reply.
                        e.printStackTrace();
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }

                } else {
                    // The older path resolves a real filesystem path, which needs
                    // READ_EXTERNAL_STORAGE. Without it the upload fails with a toast and a null
                    // reply.
                    if(!PremissionHelper.justCheckPermission(mContext,Manifest.permission.READ_EXTERNAL_STORAGE)){
                        Toast.makeText(mContext,Constants.UPLOAD_FAIL_TIPS, Toast.LENGTH_LONG).show();
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                        return;
                    }
                    String path = FileUtils.getPath(getApplicationContext(), result);

                    // FileUtils.getPath returns nothing usable for some Uris; those end the upload
                    // with null rather than sending a bad file Uri.
                    if (TextUtils.isEmpty(path)) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                        return;
                    }
                    result = Uri.fromFile(new File(path));
                    try {
                        if (FILE_MULTE) {
                            mUploadMessage.onReceiveValue(new Uri[]{result});
                            FILE_MULTE = false;
                        } else {
                            mUploadMessage.onReceiveValue(result);
                        }
                    } catch (Exception e) {
                        Log.e("ChooseFile", "onActivityResult error " + e.getMessage());
                        Toast.makeText(webView.getContext(), Constants.ERROR_TIPS, Toast.LENGTH_SHORT).show();
                    } finally {
                        mUploadMessage = null;
                    }
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initX5 () {
        // Both callbacks only log or do nothing, so page loading does not wait for the core to
        // finish initializing.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d("MainApplication","x5 core load success");
            }
            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });

    }

    private void parse_params() {
        Map<String, String> params = null;
        try {
            // Either cast can throw if an extra has another type; the catch logs and calls finish.
            params = (Map<String, String>) getIntent().getSerializableExtra("userInfo");
            sdk_config = (Sdk_config) getIntent().getSerializableExtra("sdk_config");
        } catch (Exception e) {
            Log.e(TAG, "require param cast failed");
            finish();
        }

        if (params == null || sdk_config == null || sdk_config.checkSelf() == false) {
            Log.e(TAG, "userInfo or is tab_config is null or require param checkSelf error");
            finish();
        }

        String key;
        String secret = null;
        // Each of these keys must be present in userInfo, or the method logs the missing key,
        // calls finish and stops before GspProxy is set up.
        String[] array = new String[]{"app", "uid", "level", "name", "secret"};
        for (int i = 0; i < array.length; i++) {
            key = array[i];
            if (params.containsKey(key) == false) {
                Log.e(TAG, "missing necessary param:" + key);
                finish();
                return;
            }

            // The secret is taken out of the map, so it reaches GspProxy.init only as its own
            // argument and not inside the params that build_param may send.
            if (key == "secret") {
                secret = params.get(key);
                params.remove(key);
            }
        }

        if (sdk_config.isUse_https()) {
            convert2https();
        }

        // A language in sdk_config wins. Otherwise the userInfo "lang" entry is used, and
        // "zh-hans" is the default when both are absent.
        if (sdk_config.getLang() == null) {
            String lang = params.get("lang");
            if (lang != null) {
                sdk_config.setLang(lang);
            } else {
                sdk_config.setLang("zh-hans");
            }
        }

        // GspProxy is a shared singleton. Its state set here is what build_param reads in
        // onTabChanged to form the request parameters.
        GspProxy gspProxy = GspProxy.getInstance();
        gspProxy.init(params.get("app"), secret, params.get("uid"), params);
    }

    /**
     * Rewrites the bind URL and every tab URL in place inside sdk_config, so later loads use the
     * https form; null or empty URLs are skipped.
     */
    private void convert2https() {

        String bind_url = sdk_config.getBind_url();
        if (!Tools.isNullOrEmpty(bind_url)) {
            String temp = http2https(bind_url);
            sdk_config.setBind_url(temp);
        }

        String url_temp;
        for (int i = 0; i < sdk_config.getTab_configs().size(); i++) {
            Tab_config tab_config = sdk_config.getTab_configs().get(i);
            url_temp = tab_config.getTab_url();
            if (!Tools.isNullOrEmpty(url_temp)) {
                String temp1 = http2https(url_temp);
                tab_config.setTab_url(temp1);
            }
        }
    }

    private String http2https(String url) {
        if (url.startsWith("http://")) {
            String temp = url.replaceFirst("http://", "https://");
            Log.e("test", "convert from " + url + " to " + temp);
            return temp;
        } else {
            return url;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTabChanged(String tabId) {

        int position = mTabHost.getCurrentTab();
        // The tab index matches the Tab_config index, because init_tab_and_pager adds tabs in list
        // order.
        Tab_config curr_tab_config = sdk_config.getTab_configs().get(position);
        // top_imgview exists only when the top bar is shown, and is only updated when its image is
        // meant to be visible.
        if (sdk_config.isTop_bar_show() && sdk_config.isTop_textimg_show()) {
            top_imgview.setImageResource(curr_tab_config.getTab_top_bgm());
        }

        // A timer left from the previous tab is cancelled first, so a quick tab switch does not
        // produce the earlier tab's timeout toast.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The timer thread is non-daemon. After 10000 ms it posts message 2, which shows the
        // timeout toast unless the page finished or failed first.
        timer = new Timer(false);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message m = new Message();
                m.what = 2;
                handler.sendMessage(m);
            }
        }, 10000); // 10 秒

        // The WebView is rebuilt only when the loading spinner view exists; the spinner is shown
        // until onPageFinished or onReceivedError hides it.
        if (loadingAnime != null) {
            resetWebView(tabId);
            loadingAnime.setVisibility(View.VISIBLE);
        }

        String url;
        // The bind URL is used once: it is cleared after being taken, so later tab changes load
        // the tab's own URL.
        if (sdk_config.is_bind()) {
            url = sdk_config.getBind_url();
            sdk_config.setBind_url(null);
        } else {
            url = curr_tab_config.getTab_url();
        }

        String params = GspProxy.getInstance().build_param();

        if (sdk_config.is_post()) {
            if (url.contains("index.php/bind/wx")){    //特殊修复，微信绑定页面使用GET方式
                http_send(webView, url, params,true);
            }else {
                http_send(webView, url, params,false);
            }
        }else{
            // Without POST mode, every URL is loaded by GET with the parameters appended to the
            // query string.
            http_send(webView, url, params,true);
        }


    }

    /**
     * Stops the old view, empties the container and inserts a new WebView tagged with the tab id.
     * Only one WebView exists per tab change, and no page state carries over between tabs.
     */
    private void resetWebView(String tag) {
        LinearLayout webViewContainer = (LinearLayout) findViewById(getResources().getIdentifier("webViewContainer","id", getPackageName()));
        if (webViewContainer != null) {
            if (webView != null) {
                webView.stopLoading();
                webView = null;
            }
            webViewContainer.removeAllViews();
            webView = createNewWebView(tag);
            webViewContainer.addView(webView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA_WITH_STORAGE) {
            // Only the first result is checked, which is READ_EXTERNAL_STORAGE in the request
            // order used by the chooser callbacks. On success an image-only chooser opens,
            // whatever type the page asked for.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            } else {
                Toast.makeText(this, Constants.ALERT_PERMISSION_REFUSED_TIPS, Toast.LENGTH_SHORT).show();
                // On refusal the pending page callback gets null, so the page's upload request
                // ends.
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Protected so that a subclass can name permissions for onCreate to check; here the list is
     * empty.
     */
    protected String[] getPremissioncheck(){
        return new String[]{};
    }

    /**
     * Returns the read and write storage pair that the chooser callbacks also request.
     */
    protected String[] getPremission2check(){
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Returns false at the first listed permission whose result is non-zero, since
     * PERMISSION_GRANTED is 0. Entries that Tools.isNullOrEmpty treats as empty are skipped, and
     * an empty permission list returns true.
     */
    private boolean handlePermissionResult(Map<String, Integer> resultMap) {
        String[] premissions = getPremissioncheck();
        for (String premission : premissions) {
            Integer result = resultMap.get(premission);
            if (!Tools.isNullOrEmpty(result)) {
                if (result != 0) {
                    Toast.makeText(mContext, Constants.PREMISSION_MISS_TIPS+"3333", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        return true;
    }

    private WebView createNewWebView(String tag) {

        WebView webView = new WebView(this);
        // The tab id is stored as the view's tag, so the view can be matched to the tab that
        // created it.
        webView.setTag(tag);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Remote debugging of page contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings webSettings = webView.getSettings();
        /*支持JavaScript*/
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        /*设置缓存，使webview能加载html5时出现的缓存效果*/
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The HTML5 app cache, limited to 8 MiB (8,388,608 bytes) by the line above, is stored in
        // the app's cache directory.
        webSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        /*允许webview访问本地文件*/
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // A fixed default font size and a 100% text zoom keep page text at the size the page sets,
        // regardless of the device's font scale setting.
        webSettings.setDefaultFontSize(16);
        webSettings.setTextZoom(100);

        webView.setWebViewClient(new WebViewClient() {
            /*用webview自身打开界面*/
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links ending in ".apk", or with ".apk?" before a query such as "x.apk?v=2", go
                // to the system browser activity by explicit class name. If that activity is
                // missing, it is only logged, and the WebView never loads the file.
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no activity to open " + url);
                    }
                    return true;
                }else if (url.startsWith("fcbridge://")) {
                    // 直接拦截，不做处理
                    return true;
                } else if (url.startsWith("tbopen://")|| url.startsWith("taobao://")) {
                	// Each of these app schemes opens in its app only when the matching package is
                	// installed; otherwise the link is logged and dropped. Returning true stops
                	// the WebView from trying to load a scheme it cannot handle.
                	boolean b = isPkgInstalled(getBaseContext(),"com.taobao.taobao");
                	if (b) {
                		Intent intent = new Intent();
                		intent.setAction(Intent.ACTION_VIEW);
                		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                		Uri content_url = Uri.parse(url);
                		intent.setData(content_url);
                		startActivity(intent);
                	} else {
                		Log.e("OPEN_SHOP","您还没有安装淘宝客户端！");
                	}
                    return true;
                } else if (url.startsWith("tmall://") ) {
                	boolean b = isPkgInstalled(getBaseContext(),"com.tmall.wireless");
                	if (b) {
                		Intent intent = new Intent();
                		intent.setAction(Intent.ACTION_VIEW);
                		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                		Uri content_url = Uri.parse(url);
                		intent.setData(content_url);
                		startActivity(intent);
                	} else {
                		Log.e("OPEN_SHOP","您还没有安装天猫客户端！");
                	}
                    return true;
                } else if (url.startsWith("weibo://") || url.startsWith("sinaweibo://")  || url.startsWith("sinaweibo510://")) {
                	boolean b = isPkgInstalled(getBaseContext(),"com.sina.weibo");
                	if (b) {
                		Intent intent = new Intent();
                		intent.setAction(Intent.ACTION_VIEW);
                		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                		Uri content_url = Uri.parse(url);
                		intent.setData(content_url);
                		startActivity(intent);
                	} else {
                		Log.e("OPEN_SHOP","您还没有安装微博客户端！");
                	}
                    return true;
                }
                else{
                    //正常
                    view.loadUrl(url);
                    // Every branch returns true, so all navigation stays inside this WebView or is
                    // handed off; it never falls through to the default handling.
                    return true;
                }

            }


            // Cancelling the timer here stops the 10-second timeout toast for a page that finished
            // in time.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                if (loadingAnime != null) {
                    loadingAnime.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
            // An error also ends the wait: the timer is cancelled and the spinner hidden, so the
            // error page is visible and no timeout toast follows.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (loadingAnime != null) {
                    loadingAnime.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Holds the full-screen view the page supplied, so onHideCustomView can swap it back
            // out for the WebView.
            View myView;
            IX5WebChromeClient.CustomViewCallback mCallback;

            //进入全屏  显示webview定制的View
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // myFullScreen flips the orientation. The WebView is then replaced in its parent
                // by the page's view, and both bars are hidden.
                myFullScreen();
                mCallback=callback;
                myView=view;
                Log.e(TAG, "onShowCustomView" );
                ViewGroup parent = (ViewGroup) webView.getParent();
                top_part.setVisibility(View.GONE);
                mTabHost.setVisibility(View.GONE);
                parent.removeView(webView);
                parent.addView(view);
                Log.e(TAG, "showCustomView done");
            }
            //退出全屏  释放资源
            @Override
            public void onHideCustomView() {
                // Calling myFullScreen again flips the orientation back. For example, portrait
                // becomes landscape on enter, and the landscape configuration becomes portrait on
                // exit.
                myFullScreen();
                mTabHost.setVisibility(View.VISIBLE);
                top_part.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                parent.addView(webView);
                parent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                myView = null;
                Log.e(TAG, "onHideCustomView");
            }

            // Single-Uri chooser entry point, with any file type allowed. Without the read
            // permission, it either shows the settings alert (after an earlier refusal) or
            // requests the storage permissions, and the chooser then opens from
            // onRequestPermissionsResult.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                if(ContextCompat.checkSelfPermission(EntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    if (checkHasrefuse()) {
                        hasrefuseAlert();
                    } else {
                        ActivityCompat.requestPermissions(EntryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_CAMERA_WITH_STORAGE);
                    }
                } else {
                    startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );
                }
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                if(ContextCompat.checkSelfPermission(EntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    if (checkHasrefuse()) {
                        hasrefuseAlert();
                    } else {
                        ActivityCompat.requestPermissions(EntryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_CAMERA_WITH_STORAGE);
                    }
                } else {
                    startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadFile;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                Log.e(TAG, "onShowFileChooser: start");
                if(ContextCompat.checkSelfPermission(EntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    if (checkHasrefuse()) {
                        hasrefuseAlert();
                    } else {
                        ActivityCompat.requestPermissions(EntryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_CAMERA_WITH_STORAGE);
                    }

                } else {
                    startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,  ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = filePathCallback;
                FILE_MULTE = true;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if(fileChooserParams!=null && fileChooserParams.getAcceptTypes()!=null && fileChooserParams.getAcceptTypes().length>0) {
                    if (!fileChooserParams.getAcceptTypes()[0].trim().equals("")) {
                        i.setType(fileChooserParams.getAcceptTypes()[0]);
                    } else {
                        i.setType("*/*");
                    }
                }else {
                    i.setType("*/*");
                }
                // Above LOLLIPOP the chooser opens without a permission check, because
                // onActivityResult copies the content through the content resolver instead of
                // reading a file path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                }else {
                    if (ContextCompat.checkSelfPermission(EntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (checkHasrefuse()) {
                            hasrefuseAlert();
                        } else {
                            ActivityCompat.requestPermissions(EntryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA_WITH_STORAGE);
                        }
                    } else {
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                    }
                }
                // Returning true tells the WebView this callback will be answered, which every
                // path above does directly or through onActivityResult.
                return true;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test reports what was under the long press; for image hits, extra holds
                // the image URL.
                final WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                String extra =result.getExtra();
                Log.i(TAG,"type:"+type+"____"+"extra:"+extra);
                // Only image hits get the save dialog and consume the press; any other type
                // returns false so the default long-press handling runs.
                switch(type){
                    case WebView.HitTestResult.IMAGE_TYPE:
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EntryActivity.this);
                        alertDialogBuilder.setTitle(Constants.ALERT_PERMISSION_TITLE);
                        alertDialogBuilder.setMessage(Constants.ALERT_SAVE_IMAGE_CONTENT);
                        alertDialogBuilder.setPositiveButton(Constants.ALERT_SAVE_IMAGE_GO, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SeveImage(extra);
                            }
                        });
                        alertDialogBuilder.setNegativeButton(Constants.ALERT_PERMISSION_BUTTON_CANCEL, null);

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                        return true;
                }
                return false;

            }
        });
        return webView;
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e(TAG, "config changed!");

        super.onConfigurationChanged(newConfig);
        // Portrait shows the status bar by forcing not-fullscreen; landscape switches back to
        // fullscreen. Each case clears the opposite flag first.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Toggles the requested orientation based on the current one: portrait goes to landscape, and
     * any other orientation goes to portrait.
     */
    private void myFullScreen() {
        int flag =  getResources().getConfiguration().orientation;
        //横屏
        if (flag == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.e(TAG, "fullScreen: 横屏");
            return;
        }
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.e(TAG, "fullScreen: 竖屏");
    }

    private void http_send(WebView webView, String url, String params ,boolean isGet) {

        // A null or empty WebView or URL, as judged by Tools.isNullOrEmpty, makes this a no-op.
        if (Tools.isNullOrEmpty(webView) || Tools.isNullOrEmpty(url)) {
            return;
        }

        webView.stopLoading();
        if (isGet){
            if (url.contains("?")) {
                params = "&" + params;
            } else {
                params = "?" + params;
            }
            webView.loadUrl(url + params);
            Log.d("teee", "load url is:" + url+params);
        }else {
            // For POST, the parameter string becomes the request body, encoded with the platform
            // default charset, which is UTF-8 on Android.
            webView.postUrl(url, params.getBytes());
            Log.d("teee", "load url is:" + url);
        }
    }

    public Boolean checkHasrefuse(){
        // shouldShowRequestPermissionRationale is true after an earlier refusal without "don't ask
        // again"; the chooser callbacks then show the settings alert instead of requesting again.
        hasrefuse = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        hasrefuse = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasrefuse) {
            return true;
        } else {
            return false;
        }
    }

    public void  hasrefuseAlert(){

        // The app's label is formatted into the localized alert text, and the Go button opens this
        // app's settings page.
        String content = String.format(Constants.ALERT_PERMISSION_BUTTON_CONTENT, getAppName(getBaseContext()));
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(Constants.ALERT_PERMISSION_TITLE);
        alertDialog.setMessage(content);
        alertDialog.setPositiveButton(Constants.ALERT_PERMISSION_BUTTON_GO, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getAppDetailSettingIntent();
            }
        });
        alertDialog.setNegativeButton(Constants.ALERT_PERMISSION_BUTTON_CANCEL, null);
        alertDialog.show();

        // The dialog does not block, so the pending upload is answered with null right away
        // instead of waiting for the user's choice.
        mUploadMessage.onReceiveValue(null);
        mUploadMessage = null;
    }

    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the application-details settings action with a "package:" Uri for
        // this app; the else branch targets the settings activity class directly.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",getPackageName());
        }
        startActivity(localIntent);
    }

    // 判断是否拥有权限
    private boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and leaves the activity only when there is nothing
        // to go back to, or when the WebView throws.
        try {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e(TAG + " onBackPressed()", e.getCause().toString());
            super.onBackPressed();
        }
    }

    // 自定义内部类
    private class InsideWebViewClient extends WebViewClient
    {
        /**
         * Loads every requested URL in the same view; the WebViews made by createNewWebView use
         * their own client instead.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
    }

    public static boolean isPkgInstalled(Context context, String pkgName) {
    	PackageInfo packageInfo = null;
    	try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves packageInfo null and gives false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        }catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    	if(packageInfo == null){
    		return false;
    	}else {
    		return true;
    	}
    }

    private void SeveImage(String src){
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(src);
        DownloadManager.Request req;
        try {
            // DownloadManager.Request accepts only http and https URIs. Other sources, such as
            // data: image URLs, throw here and end with an error toast.
            req = new DownloadManager.Request(uri);
        } catch (IllegalArgumentException e) {
            Toast.makeText(mContext, Constants.ERROR_TIPS, Toast.LENGTH_SHORT).show();
            return;
        }
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        req.allowScanningByMediaScanner();//设置扫描
        req.setShowRunningNotification(false);//不显示下载中的通知
        req.setNotificationVisibility(1);//下载中及下载完毕后在通知栏显示
        req.setVisibleInDownloadsUi(true);
        // The file goes into this app's external Pictures directory and is named by the current
        // time in milliseconds plus ".jpg", so two saves do not collide.
        req.setDestinationInExternalFilesDir(EntryActivity.this, Environment.DIRECTORY_PICTURES, System.currentTimeMillis()+".jpg");
        downloadManager.enqueue(req);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        DownloadMangerReceiver receiver = new DownloadMangerReceiver();
        // A new receiver is registered for each save; each one shows a toast when it receives a
        // download-complete broadcast.
        registerReceiver(receiver, filter);
    }

    /**
     * Shows a completion toast for ACTION_DOWNLOAD_COMPLETE broadcasts; the manager it fetches is
     * not used after being assigned.
     */
    class DownloadMangerReceiver extends BroadcastReceiver {
        private DownloadManager manager;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Toast.makeText(context,"文件下载完成",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the user-visible label of this app from its ApplicationInfo through the application's
     * PackageManager.
     */
    public static String getAppName(Context context) {
        String appName;
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        appName = (String) packageManager.getApplicationLabel(applicationInfo);
        return appName;
    }
}
