/*
 * Runs one splash ad request for one placement: it checks the inputs, starts a timeout, fetches a
 * list of channel strategies from the strategy server and then loads ads through per-channel
 * adapters. Up to maxConcurrent strategies load at the same time, and the rest wait as backups
 * that start one at a time as loads fail. Adapters report back through the bridge listener methods
 * at the bottom of the class. The first ad received while loading is shown, later results are
 * ignored, and a failure is sent to the listener when all strategies fail or the timeout fires.
 * adStatus, backupIndex, adapterErrors and presentFailed are the state that the timeout handler
 * and these callbacks share. When the request has an app title, the class builds its own container
 * over the decor view: an ad area above a bottom bar with the app icon, title and description.
 */
package com.selmetix.windad.Splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.SdkUtils;
import com.selmetix.sdk.common.serialize.Serializer;
import com.selmetix.sdk.common.network.StrategyConfig;
import com.selmetix.sdk.common.network.StrategyRequest;
import com.selmetix.sdk.common.utils.DisplayUtils;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.common.models.AdStatus;
import com.selmetix.sdk.common.models.SigmobError;
import com.selmetix.sdk.common.mta.PointEntityWind;
import com.selmetix.sdk.common.mta.PointEntityWindError;
import com.selmetix.windad.Adapter.SigmobSplashAdAdapter;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdError;
import com.selmetix.windad.WindAdLifecycleManager;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.common.PointEntityWindUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements the bridge listener so that each adapter's bridge, created in createAdapter with this
 * object as listener, routes load, show, click, skip and close events back to the one splash
 * request this instance holds.
 */
public final class WindSplashAD implements WindSplashAdBridge.WindSplashAdBridgeListener {

    /**
     * Sent as the request type in the strategy fetch, and as the string "2" in the tracking point
     * committed by createAdapter.
     */
    private static final int REQUESTCREATIVE = 2;
    /**
     * Default limit on parallel loads; it is replaced only by a positive server value. In
     * loadAllStrategies a value of zero or less means all strategies load at once, and
     * updateStrategyNames treats zero the same way.
     */
    private int maxConcurrent = 4;
    /**
     * Index in strategies of the next strategy not yet started. loadAllStrategies sets it to the
     * number of parallel loads, each started backup advances it, and it jumps to strategies.size()
     * once an ad is shown so that no further backup can start.
     */
    private int backupIndex = 0;
    /**
     * Goes from None to Loading in loadAllStrategies, then to Ready when an ad is shown or to
     * Close when the timeout fires; in Ready or Close every later load result is ignored.
     */
    public AdStatus adStatus = AdStatus.AdStatusNone;
    /**
     * Created only by initViewGroup, which runs only when an app title is set; otherwise it stays
     * null, and hideContainer and the show step leave visibility alone.
     */
    private RelativeLayout splashContainer;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    // Message 1 fires when the splash ad was not ready within the fetch delay
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {

        // Runs on the main looper the handler was built with, so the timeout report and the posted
        // failure callback in reportPresentError both run on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 is the only message this handler handles. It is removed when an ad is shown
            // and when a failure is reported, so it fires only if neither happened within
            // fetchDelay seconds.
            if (msg.what == 1) {
                SigmobLog.e("splash load timeout");
                PointEntityWindUtils.WindError("timeout", request, null, SigmobError.ERROR_SIGMOB_SPLASH_TIMEOUT.getErrorCode(), SigmobError.ERROR_SIGMOB_SPLASH_TIMEOUT.getMessage(), null);
                // Close is set before reporting so that strategies arriving later start no loads
                // and late adapter results are dropped.
                adStatus = AdStatus.AdStatusClose;
                // request is non-null here because the message is only sent at the end of the
                // constructor, after every input check has passed.
                reportPresentError(WindAdError.ERROR_SIGMOB_SPLASH_TIMEOUT, request.getPlacementId());
            }
        }
    };

    /**
     * Holds one random UUID per placement, made once in the constructor; every tracking point of
     * this request reads it, so they all share one load id.
     */
    private Map<String, String> loadIds = new HashMap<>();
    private List<ADStrategy> strategies;
    /**
     * Keyed by "channel name-placement id". Its size is compared with the strategy count to decide
     * that every strategy has failed, and a key that fails twice counts once.
     */
    private Map<String, WindAdAdapterError> adapterErrors;
    /**
     * Keyed by adapter class name, so strategies that resolve to the same class reuse one adapter
     * instance.
     */
    private Map<String, WindSplashAdAdapter> adapters;
    private WindSplashAdRequest request;
    private WindSplashADListener splashListener;
    private Activity activity;
    private ViewGroup adViewGroup;
    private int layoutType;
    /**
     * Seconds; the constructor replaces the default 5 with the request's value and multiplies it
     * by 1000 for the handler delay.
     */
    private int fetchDelay = 5;
    /**
     * Cached channel grouping string; empty means it has not been built, or building it threw.
     */
    private String vlist = "";
    private boolean disableAutoHide = false;

    /**
     * Set inside the runnable posted by reportPresentError when the listener is called; once set,
     * reportPresentError returns before doing anything.
     */
    private boolean presentFailed = false;

    /**
     * Each failed check calls onSplashAdFailToPresent and returns before any field is set. The
     * checks run in this order: null request (reported with a null placement id), null activity,
     * SDK not initialized, GDPR denied, then empty placement id. Only after all of them pass does
     * the constructor store state, start the timeout and fetch strategies.
     */
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener adListener) {
        if (request == null) {
            WindAdError error = WindAdError.ERROR_SIGMOB_REQUEST;
            SigmobLog.e("WindAdRequest is null");
            if (adListener != null) {
                adListener.onSplashAdFailToPresent(error, null);
            }
            return;
        }

        if (activity == null) {
            WindAdError error = WindAdError.ERROR_SIGMOB_REQUEST;
            SigmobLog.e("activity is null");
            if (adListener != null) {
                adListener.onSplashAdFailToPresent(error, request.getPlacementId());
            }
            return;
        }

        if (!WindAds.isInited) {
            WindAdError error = WindAdError.ERROR_SIGMOB_NOT_INIT;
            SigmobLog.e("WindAds not initialize");
            if (adListener != null) {
                adListener.onSplashAdFailToPresent(error, request.getPlacementId());
            }
            return;
        }

        if (!SdkUtils.isGdprAllowed()) {
            WindAdError error = WindAdError.ERROR_SIGMOB_GDPR_DENIED;
            SigmobLog.e(error.toString());
            if (adListener != null) {
                adListener.onSplashAdFailToPresent(error, request.getPlacementId());
            }
            return;

        }

        // The lifecycle manager is created here if it is missing, because loadWithStrategy
        // registers each adapter with WindAdLifecycleManager.getInstance() without a null check.
        if (WindAdLifecycleManager.getInstance() == null) {
            WindAdLifecycleManager.initalize(activity.getApplication());
        }

        String placementId = request.getPlacementId();

        if (TextUtils.isEmpty(placementId)) {
            WindAdError error = WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY;
            SigmobLog.e("placementId with WindAdRequest is empty");
            if (adListener != null) {
                adListener.onSplashAdFailToPresent(error, request.getPlacementId());
            }
            return;
        }
        adViewGroup = container;
        this.activity = activity;
        splashListener = adListener;
        strategies = new ArrayList<>();
        adapterErrors = new HashMap<>();
        adapters = new HashMap<>();

        this.request = request;
        this.fetchDelay = this.request.getFetchDelay();
        // Read once here; hideContainer uses it to leave the SDK container on screen after a close
        // or a failure.
        this.disableAutoHide = this.request.isDisableAutoHideAd();

        loadIds.put(this.request.getPlacementId(), UUID.randomUUID().toString());
        // Goes full screen when the SDK will build its own container (title set) or will draw over
        // the decor view (no container given).
        if (!TextUtils.isEmpty(this.request.getAppTitle()) || adViewGroup == null) {
            setFullScreen();
        }
        // The timer starts before the fetch, so it covers both the strategy request and the
        // adapter loads; for example, a fetch delay of 3 fires message 1 after 3000 ms unless it
        // is removed first.
        timeoutHandler.sendEmptyMessageDelayed(1, this.fetchDelay * 1000);
        requestStrategies(this.request, REQUESTCREATIVE);
    }


    /**
     * Provides the application's own launcher icon for the bottom bar.
     */
    private Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * Commits an "init" tracking point on every call, even when the adapter is already cached. A
     * new adapter class is loaded by reflection and accepted only if its direct superclass is
     * WindSplashAdAdapter; a deeper subclass returns null. The adapter gets a bridge that carries
     * the strategy, the request, the options and this listener, and its SDK is initialized if it
     * is not already. Reflection exceptions propagate to the catch in loadWithStrategy.
     */
    private WindSplashAdAdapter createAdapter(ADStrategy strategy, String adapterClsName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        PointEntityWind pointEntityWind = PointEntityWind.WindTracking("init", request.getPlacementId(), String.valueOf(REQUESTCREATIVE));
        pointEntityWind.setPlatform(strategy.getName());
        pointEntityWind.setLoad_id(loadIds.get(request.getPlacementId()));
        pointEntityWind.setVlist(getVlist());
        pointEntityWind.commit();

        WindSplashAdAdapter adAdapter = adapters.get(adapterClsName);
        if (adAdapter == null) {
            Class<?> aClass = Class.forName(adapterClsName);
            // Compares the immediate superclass exactly, not with isAssignableFrom, so only direct
            // subclasses pass.
            if (aClass.getSuperclass() == WindSplashAdAdapter.class) {
                WindSplashAdBridge adBridge = WindSplashAdBridge.Bridge();
                adBridge.setStrategy(strategy);
                adBridge.setRequest(request);
                adBridge.setAdBridgeListener(this);
                adBridge.setOptions(strategy.getOptions());
                adAdapter = (WindSplashAdAdapter) aClass.newInstance();
                adAdapter.initWithWAdConnector(adBridge);
                // initializeSdk is skipped when the adapter already reports itself initialized.
                if (!adAdapter.isInit()) {
                    adAdapter.initializeSdk(WindAds.sharedAds().getContext(), strategy);
                }

                adapters.put(adapterClsName, adAdapter);
                SigmobLog.i("initializeChannelAdapter: " + strategy.getName() + " cls: " + adapterClsName + "success");
            } else {
                SigmobLog.e("initializeChannelAdapter: " + strategy.getName() + " cls: " + adapterClsName + " failed!");
                adAdapter = null;
            }
        }

        return adAdapter;
    }

    /**
     * Uses the strategy's own adapter class when Class.forName can load it. Otherwise it builds a
     * name from the first two package segments of this class plus a per-channel path. For example,
     * "com.selmetix.windad.Splash.WindSplashAD" gives "com.selmetix", so channel "gdt" maps to
     * "com.selmetix.gdt.GDTSplashAdAdapter". A null strategy or an unknown channel returns null.
     */
    private String resolveAdapterClassName(ADStrategy strategy) {
        String className = null;
        if (strategy != null) {
            String adapterClass = strategy.getAdapterClass();
            if (!TextUtils.isEmpty(adapterClass)) {

                try {
                    // Only checks that the class can be loaded. Any Throwable, including a linkage
                    // error, falls through to the built-in mapping below.
                    Class.forName(adapterClass);
                    className = adapterClass;
                    SigmobLog.i("find " + strategy.getName() + " adapter class name " + className);
                    return className;
                } catch (Throwable e) {
                    SigmobLog.e("getAdapterClsName error" + e.getMessage());
                }
            }


            // Fall back to the built-in adapter class for the channel
            String adapterPath = getClass().getName();
            String[] packageSplite = adapterPath.split("\\.");
            // The split needs at least three segments so that the first two form a package prefix
            // and a class name follows; with fewer segments className stays null.
            if (packageSplite.length > 2) {
                String packageName = packageSplite[0] + "." + packageSplite[1];
                String channelName = strategy.getName();
                switch (channelName) {
                    case "sigmob": {
                        // The sigmob adapter is referenced directly as a class instead of being
                        // built from a string.
                        className = SigmobSplashAdAdapter.class.getName();
                    }
                    break;
                    case "gdt": {
                        className = packageName + ".gdt.GDTSplashAdAdapter";
                    }
                    break;

                    case "toutiao": {
                        className = packageName + ".toutiao.TouTiaoSplashAdAdapter";

                    }
                    break;

                    case "kuaishou": {
                        className = packageName + ".kuaishou.KuaiShouSplashAdAdapter";
                    }
                }
                // An unknown channel logs null here, and loadWithStrategy then reports it as a
                // load failure.
                SigmobLog.i("find " + strategy.getName() + " adapter class name " + className);
            }
        }
        return className;
    }


    // Builds e.g. "[[a,b],[c],[d]]": the concurrently loaded channels first, then each backup channel
    private void updateStrategyNames() {
        try {
            StringBuilder vlist = new StringBuilder();
            List<ADStrategy> subList = strategies;
            // Only the first maxConcurrent strategies share the first group, and zero puts every
            // strategy there. For example, three strategies a, b, c with the default limit of 4
            // give "[[a,b,c]]".
            if (maxConcurrent != 0 && maxConcurrent < strategies.size()) {
                subList = strategies.subList(0, maxConcurrent);
            }

            vlist.append("[[");
            for (Iterator<ADStrategy> iterator = subList.iterator(); iterator.hasNext(); ) {
                ADStrategy strategy = iterator.next();
                vlist.append(strategy.getName());
                if (iterator.hasNext()) {
                    vlist.append(",");
                }

            }
            vlist.append("]");
            // Each strategy past the parallel group is written as its own single-item group, one
            // per backup.
            if (subList.size() < strategies.size()) {
                for (ADStrategy strategy : strategies.subList(subList.size(), strategies.size())) {
                    vlist.append(",");
                    vlist.append("[");
                    vlist.append(strategy.getName());
                    vlist.append("]");
                }
            }
            vlist.append("]");
            this.vlist = vlist.toString();
        } catch (Exception e) {
            // On any exception vlist is reset to empty, which makes getVlist try to rebuild it on
            // its next call.
            this.vlist = "";
        }
    }


    /**
     * Adds an invisible full-size RelativeLayout to the decor view. It holds a new ad area, which
     * replaces adViewGroup so adapters load into it, placed above a white bar 100dp high that
     * holds the icon and texts.
     */
    private void initViewGroup(Activity activity) {
        SigmobLog.i("initViewGroup:" + String.valueOf(activity.getClass().getSuperclass()));
        splashContainer = new RelativeLayout(activity);
        // Stays invisible until adapterDidReceiveSplashAdWithStrategy shows an ad, so the empty
        // frame does not cover the activity while loading.
        splashContainer.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView.addView(splashContainer, lp);
        RelativeLayout bottomLayout = new RelativeLayout(activity);
        bottomLayout.setId(SdkUtils.generateViewId());

        adViewGroup = new RelativeLayout(activity);
        adViewGroup.setId(SdkUtils.generateViewId());

        RelativeLayout.LayoutParams adLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The ad area ends where the bottom bar begins, so the ad never sits under the icon bar.
        adLayoutLP.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
        bottomLayout.setBackgroundColor(Color.WHITE);

        // 0: neither title nor description, 1: only one of them, 2: both
        layoutType = 2;
        if (TextUtils.isEmpty(request.getAppTitle()) && TextUtils.isEmpty(request.getAppDesc())) {
            layoutType = 0;
        } else if (!TextUtils.isEmpty(request.getAppTitle()) && !TextUtils.isEmpty(request.getAppDesc())) {

        } else {
            layoutType = 1;
        }
        RelativeLayout iconLayout = new RelativeLayout(activity);
        // addIcon must run before the titles' layout params below, because their BELOW and
        // RIGHT_OF rules use iconView's id.
        addIcon(iconLayout, layoutType);
        RelativeLayout titlesLayout = new RelativeLayout(activity);

        // The title view is added even when the title is empty; the description view is placed
        // below it either way.
        addTitleView(titlesLayout, request.getAppTitle());
        addDescriptionView(titlesLayout, request.getAppDesc());
        RelativeLayout.LayoutParams titlesLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams iconLayoutlp;
        // For types 0 and 1 the titles go under the icon with a 10dp bottom margin. For type 2
        // they sit right of the icon with a 10dp left margin, and the icon block is 55dp high.
        if (layoutType != 2) {
            iconLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titlesLayoutlp.bottomMargin = DisplayUtils.toPixelOffset(10, activity);
            titlesLayoutlp.addRule(RelativeLayout.BELOW, iconView.getId());
        } else {
            iconLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.toPixelSize(55, activity));
            titlesLayoutlp.leftMargin = DisplayUtils.toPixelOffset(10, activity);
            titlesLayoutlp.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
        }
        // The titles go inside iconLayout, not bottomLayout, because RelativeLayout rules can only
        // refer to sibling ids such as iconView's.
        iconLayout.addView(titlesLayout, titlesLayoutlp);

        RelativeLayout.LayoutParams bottomLayoutlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.toPixelSize(100, this.activity));
        bottomLayoutlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        iconLayoutlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomLayout.addView(iconLayout, iconLayoutlp);

        splashContainer.addView(adViewGroup, adLayoutLP);
        splashContainer.addView(bottomLayout, bottomLayoutlp);
    }

    /**
     * The icon is 60dp square when both texts are shown and 80dp otherwise. Type 1 centers it
     * horizontally with a 10dp top margin, type 0 centers it in the parent, and type 2 centers it
     * vertically so text can sit to its right.
     */
    private void addIcon(RelativeLayout layout, int type) {
        iconView = new ImageView(activity);
        iconView.setId(SdkUtils.generateViewId());
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable d = getAppIcon(activity);
        if (d != null) {
            iconView.setImageDrawable(d);
        }
        float dpSize = 60;
        if (type != 2) {
            dpSize = 80;
        }

        int W = DisplayUtils.toPixelSize(dpSize, activity);
        int H = DisplayUtils.toPixelSize(dpSize, activity);
        RelativeLayout.LayoutParams iconLayoutparams = new RelativeLayout.LayoutParams(W, H);
        switch (type) {
            case 1:
                iconLayoutparams.topMargin = DisplayUtils.toPixelOffset(10, activity);
                iconLayoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case 0:
                iconLayoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            default:
                iconLayoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
        layout.addView(iconView, iconLayoutparams);
    }

    /**
     * The title is a single line cut with an ellipsis after 10 ems, 30dp tall, with no font
     * padding, and pinned to the top of the titles layout; addDescriptionView must come after it
     * because it uses titleView's id.
     */
    private void addTitleView(RelativeLayout layout, String title) {
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setId(SdkUtils.generateViewId());
        titleView.setGravity(Gravity.TOP);
        titleView.setTextColor(Color.parseColor("#535353"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        titleView.setMaxEms(10);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setPadding(0, 0, 0, 0);
        titleView.setIncludeFontPadding(false);
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(titleView, titleViewParams);
    }


    /**
     * Loads the first length strategies in parallel. For example, with 6 strategies and a limit of
     * 4, indices 0 to 3 load and backupIndex becomes 4; with 2 strategies both load and no backup
     * remains. An empty list starts no load, so only the timeout can end the request.
     */
    private void loadAllStrategies(WindSplashAdRequest request) {
        final int length;
        if (maxConcurrent <= 0) {
            length = strategies.size();
        } else {
            length = Math.min(strategies.size(), maxConcurrent);
        }

        SigmobLog.d(String.format(" initializeADStrategyList  length %d, size %d, mMaxConcurrent %d", length, strategies.size(), maxConcurrent));

        // Strategies that arrive after the timeout closed the splash start no loads.
        if (adStatus == AdStatus.AdStatusClose) {
            return;
        }
        // backupIndex and the status are set before the loop because loadWithStrategy can call the
        // failure callback synchronously, and that callback reads backupIndex to start a backup.
        // With a, b, c, d, e and a limit of 2, if a fails at once, c starts and backupIndex
        // becomes 3 before the loop reaches b.
        backupIndex = length;
        adStatus = AdStatus.AdStatusLoading;

        for (int index = 0; index < length; index++) {
            ADStrategy strategy = strategies.get(index);
            loadWithStrategy(request, strategy);
        }
    }

    /**
     * Records a "request" point and then fetches strategies for the placement and user. An error
     * is mapped to a WindAdError and reported as a present failure. On success the method stores
     * the list and the concurrency limit, rebuilds vlist, chooses the container and starts the
     * loads.
     */
    private void requestStrategies(final WindSplashAdRequest request, int requestType) {
        PointEntityWindUtils.WindInit("request", this.request, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object extra) {
                if (extra instanceof PointEntityWind) {
                    PointEntityWind pointEntityWind = (PointEntityWind) extra;
                    pointEntityWind.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                }
            }
        });
        StrategyRequest.fetch(SDKConfig.sharedInstance().getStrategyUrl(), requestType, request.getPlacementId(), request.getUserId(), new StrategyRequest.Callback() {
            @Override
            public void onErrorResponse(final String placementId, int requestType, int errCode, String error) {
                SigmobLog.e("error_code  " + errCode + " msg: " + error);
                PointEntityWindUtils.WindError("request", WindSplashAD.this.request, null, errCode, error, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                    @Override
                    public void onAddExtra(Object extra) {
                        if (extra instanceof PointEntityWindError) {
                            PointEntityWindError pointEntity = (PointEntityWindError) extra;
                            pointEntity.setLoad_id(loadIds.get(placementId));
                            pointEntity.setPlatform("sigmob");
                        }
                    }
                });
                // Codes without a matching WindAdError fall back to ERROR_SIGMOB_STRATEGY_EMPTY,
                // with the raw code and text put into its message.
                WindAdError windAdError = WindAdError.getWindAdError(errCode);
                if (windAdError == null) {
                    windAdError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
                    windAdError.setMessage("error_code  " + errCode + " msg: " + error);
                }
                // Besides notifying the listener, reportPresentError removes the pending timeout
                // message so the failure is not reported again.
                reportPresentError(windAdError, WindSplashAD.this.request.getPlacementId());
            }

            @Override
            public void onSuccess(List<ADStrategy> strategies, StrategyConfig strategyConfig, final String placementId) {
                PointEntityWindUtils.WindInit("respond", WindSplashAD.this.request, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                    @Override
                    public void onAddExtra(Object o) {
                        if (o instanceof PointEntityWind) {
                            PointEntityWind pointEntity = (PointEntityWind) o;
                            pointEntity.setSub_category("1");
                            pointEntity.setLoad_id(loadIds.get(placementId));
                            pointEntity.setVlist(getVlist());
                        }
                    }
                });

                // Replaces the empty list made in the constructor; backupIndex and the failure
                // count are later compared with this list's size.
                WindSplashAD.this.strategies = strategies;

                // A value of zero or less from the server keeps the current limit, which is 4 by
                // default.
                if (strategyConfig.maxConcurrent > 0) {
                    maxConcurrent = strategyConfig.maxConcurrent;
                }
                // Rebuilt after maxConcurrent changes, because the grouping depends on the limit.
                updateStrategyNames();
                // With a title the SDK builds its own container. Otherwise ads load into the
                // caller's container, or into the decor view when none was given. A view without
                // an id gets one, so the adViewGroup handed to adapters always has an id.
                if (!TextUtils.isEmpty(WindSplashAD.this.request.getAppTitle())) {
                    initViewGroup(activity);
                } else {
                    if (adViewGroup == null) {
                        adViewGroup = (ViewGroup) WindSplashAD.this.activity.getWindow().getDecorView();
                        adViewGroup.setId(SdkUtils.generateViewId());
                    } else if (adViewGroup.getId() == View.NO_ID) {
                        adViewGroup.setId(SdkUtils.generateViewId());
                    }

                }


                // Runs after the container is chosen, because each load passes adViewGroup to its
                // adapter.
                loadAllStrategies(request);

            }
        });
    }

    /**
     * Every failure path ends in adapterDidFailToLoadSplashAdWithStrategy, which may start a
     * backup or report that all strategies failed. The failure paths are: no class name, a null
     * adapter, an adapter version below the channel's minimum, and any Throwable. The success path
     * returns after starting the adapter's load, whose result arrives later through the bridge.
     */
    private void loadWithStrategy(WindSplashAdRequest request, ADStrategy strategy) {
        try {

            SigmobLog.i("adapterInitAndLoad: " + strategy.getName());
            String clsName = resolveAdapterClassName(strategy);
            WindAdAdapterError error;
            if (TextUtils.isEmpty(clsName)) {
                error = new WindAdAdapterError(0, strategy.getName() + " can't get class String");
                PointEntityWindUtils.WindError("load", request, strategy, WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER.getErrorCode(), strategy.getName() + " can't get class String", null);
                adapterDidFailToLoadSplashAdWithStrategy(strategy, error);
                return;
            }

            WindSplashAdAdapter splashAdAdapter = createAdapter(strategy, clsName);
            if (splashAdAdapter != null) {

                // The adapter must meet the minimum version that SDKConfig requires for this
                // channel name; an older adapter counts as a load failure with
                // ERROR_SIGMOB_AD_ADAPTER_ERROR.
                if (splashAdAdapter.getAdapterVersion() >= SDKConfig.getRequireAdapterVersion(strategy.getName())) {
                    PointEntityWindUtils.WindTracking("load", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                        @Override
                        public void onAddExtra(Object o) {
                            if (o instanceof PointEntityWind) {
                                PointEntityWind pointEntity = (PointEntityWind) o;
                                pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                                pointEntity.setVlist(getVlist());
                            }

                        }
                    });

                    // The options map is made non-null, copied, given the app title, the
                    // description and the disable-hide flag, and set back on the shared request,
                    // so these keys also reach every later strategy's load. SPLASH_DISABLE_AD_HIDE
                    // is added only when the flag is true.
                    if (request.getOptions() == null) {
                        request.setOptions(new HashMap<String, Object>());
                    }
                    Map<String, Object> optionsMap = new HashMap(request.getOptions());
                    if (!TextUtils.isEmpty(request.getAppTitle())) {
                        optionsMap.put("APP_TITLE", request.getAppTitle());
                    }
                    if (!TextUtils.isEmpty(request.getAppDesc())) {
                        optionsMap.put("APP_DESC", request.getAppDesc());
                    }

                    if (request.isDisableAutoHideAd()) {
                        optionsMap.put("SPLASH_DISABLE_AD_HIDE", true);
                    }
                    request.setOptions(optionsMap);

                    // The adapter is registered with the lifecycle manager before loading; the
                    // constructor created the manager if it was missing.
                    WindAdLifecycleManager.getInstance().addLifecycleListener(splashAdAdapter);
                    // adViewGroup is the SDK ad area, the caller's container or the decor view, as
                    // chosen in onSuccess.
                    splashAdAdapter.load(activity, adViewGroup, request, strategy);

                    return;
                } else {
                    SigmobLog.e(strategy.getName() + " cls: " + strategy.getAdapterClass() + "adapter version is error!");

                    error = new WindAdAdapterError(WindAdError.ERROR_SIGMOB_AD_ADAPTER_ERROR.getErrorCode(), strategy.getName() + "-" + WindAdError.ERROR_SIGMOB_AD_ADAPTER_ERROR.getMessage());
                }


            } else {
                error = new WindAdAdapterError(0, strategy.getName() + " adAdapter is null");
            }

            adapterDidFailToLoadSplashAdWithStrategy(strategy, error);

        } catch (Throwable throwable) {
            SigmobLog.e(throwable.getMessage());
            adapterDidFailToLoadSplashAdWithStrategy(strategy, new WindAdAdapterError(0, strategy.getName() + " catch throwable " + throwable.getMessage()));
        }
    }

    /**
     * Returns early once a failure has been delivered. Otherwise it cancels the timeout and posts
     * the listener call to the main looper. presentFailed is set only if a listener exists, and
     * the container is hidden at once, without waiting for the posted call.
     */
    private void reportPresentError(final WindAdError error, final String placementId) {
        SigmobLog.e("onSplashError: " + error + " :placementId: " + placementId);
        if (presentFailed) {
            return;
        }
        timeoutHandler.removeMessages(1);
        timeoutHandler.post(new Runnable() {
            @Override
            public void run() {
                if (splashListener != null) {
                    presentFailed = true;
                    splashListener.onSplashAdFailToPresent(error, placementId);
                }
            }
        });
        hideContainer();
    }

    /**
     * Returns null while no strategies are known, and rebuilds the string lazily when the cache is
     * empty, for example after a build threw.
     */
    private String getVlist() {
        if (strategies.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(vlist)) {
            updateStrategyNames();
        }
        return vlist;
    }

    /**
     * The description is a grey single line of 13sp cut after 20 ems, placed below the title,
     * pinned to the bottom and centered horizontally; it needs titleView to exist already for its
     * id.
     */
    private void addDescriptionView(RelativeLayout layout, String description) {
        descriptionView = new TextView(activity);
        descriptionView.setText(description);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextColor(Color.parseColor("#aaaaaa"));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descriptionView.setMaxEms(20);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setSingleLine();
        RelativeLayout.LayoutParams descriptionViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        descriptionViewParams.addRule(RelativeLayout.BELOW, titleView.getId());
        descriptionViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        descriptionViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(descriptionView, descriptionViewParams);
    }

    /**
     * Wraps each recorded error in its own one-entry map keyed "channel-placement id" and
     * serializes the list; the order follows HashMap key order, so it is not the load order.
     */
    private String buildErrorSummary() {
        List<Map<String, WindAdAdapterError>> summaries = new ArrayList<>();

        for (String plcementId : adapterErrors.keySet()) {
            Map<String, WindAdAdapterError> error = new HashMap<>();
            error.put(plcementId, adapterErrors.get(plcementId));
            summaries.add(error);
        }

        return Serializer.serialize(summaries);

    }

    /**
     * Acts only on API 19 and above, where SYSTEM_UI_FLAG_IMMERSIVE exists. It replaces the
     * window's systemUiVisibility with hide-navigation plus immersive, and adds FLAG_FULLSCREEN to
     * hide the status bar.
     */
    private void setFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            params.systemUiVisibility = flags;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Does nothing when the caller disabled auto hide or when no SDK container was built; GONE
     * also takes the container out of layout, not only out of sight.
     */
    private void hideContainer() {
        if (!disableAutoHide && splashContainer != null) {
            splashContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies the listener first, then records a "click" point with the shared load id and vlist.
     */
    @Override
    public void adapterDidAdClickWithStrategy(ADStrategy strategy) {
        splashListener.onSplashAdClicked();

        PointEntityWindUtils.WindTracking("click", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });
    }

    /**
     * Notifies the listener, records "close", then hides the SDK container unless auto hide is
     * disabled.
     */
    @Override
    public void adapterDidCloseSplashAdWithStrategy(ADStrategy strategy) {
        splashListener.onSplashClosed();
        PointEntityWindUtils.WindTracking("close", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });
        hideContainer();
    }

    /**
     * Records a "load" error point for every failure, but changes state only while no ad is Ready
     * and the timeout has not closed the request. Example with strategies a, b, c and a limit of
     * 2: a fails, so 1 < 3 and c starts with backupIndex 3; b fails, so 2 < 3 but no backup is
     * left and the code waits for c; c fails, so 3 errors equal 3 strategies and no-ads is
     * reported.
     */
    @Override
    public void adapterDidFailToLoadSplashAdWithStrategy(ADStrategy strategy, WindAdAdapterError error) {
        SigmobLog.e("adapterDidFailToLoadSplashAdWithStrategy: strategy = [" + strategy.getName() + "], error = [" + error + "]");
        PointEntityWindUtils.WindError("load", request, strategy, error.getErrorCode(), error.getMessage(), new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });

        if (adStatus == AdStatus.AdStatusReady || adStatus == AdStatus.AdStatusClose) {
            SigmobLog.i("splash ad has ready or closed");
            return;
        }

        adapterErrors.put(strategy.getName() + "-" + strategy.getPlacement_id(), error);
        SigmobLog.i("loadErrorADStrategy: " + adapterErrors.size() + " backupIndex: " + backupIndex);
        // The request ends in failure only when the distinct failed strategies equal the strategy
        // count, so running loads are awaited even when no backup remains.
        if (adapterErrors.size() < strategies.size()) {
            // Start the next backup channel, if any is left
            if (backupIndex < strategies.size()) {
                ADStrategy nextStrategy = strategies.get(backupIndex);
                backupIndex++;

                loadWithStrategy(request, nextStrategy);
            }
        } else {
            WindAdError error1 = WindAdError.RTB_SIG_DSP_NO_ADS_ERROR;
            String err = buildErrorSummary();
            SigmobLog.e("adapterDidFailToLoadSplashAdWithStrategy: " + err);
            // The message carries the serialized per-strategy summary from buildErrorSummary.
            error1.setMessage(err);
            reportPresentError(error1, strategy.getPlacement_id());

        }
    }

    /**
     * A show failure is reported at once as no ads, with the adapter's code and message; no backup
     * is tried.
     */
    @Override
    public void adapterDidFailToShowSplashAdWithStrategy(ADStrategy strategy, WindAdAdapterError error) {
        WindAdError error1 = WindAdError.RTB_SIG_DSP_NO_ADS_ERROR;
        String err = String.format("{error_code: %s, message: %s}", error.getErrorCode(), error.getMessage());
        SigmobLog.e("adapterDidFailToShowSplashAdWithStrategy: " + err);
        error1.setMessage(err);
        reportPresentError(error1, strategy.getPlacement_id());
    }

    /**
     * Records "ready" for every ad received, but only the first one that arrives while Loading is
     * shown. The adapter is found again by resolving the strategy's class name; if it is not in
     * adapters, the receipt is treated as a load failure.
     */
    @Override
    public void adapterDidReceiveSplashAdWithStrategy(ADStrategy strategy) {

        SigmobLog.i("adapterDidReceiveSplashAdWithStrategy: adAdapter is " + strategy.getName());
        PointEntityWindUtils.WindTracking("ready", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });
        if (adStatus == AdStatus.AdStatusReady || adStatus == AdStatus.AdStatusClose) {
            SigmobLog.i("has send notify videoAd load success, don't do again");
            return;
        }


        if (adStatus == AdStatus.AdStatusLoading) {
            String clsName = resolveAdapterClassName(strategy);
            WindSplashAdAdapter splashAdAdapter = adapters.get(clsName);
            if (splashAdAdapter != null) {
                if (splashContainer != null) {
                    splashContainer.setVisibility(View.VISIBLE);
                }
                // Ready is set before show(), so any later receive or failure from another adapter
                // returns early.
                adStatus = AdStatus.AdStatusReady;
                splashAdAdapter.show(adViewGroup);
                // Pushing backupIndex to the end means no failure arriving after this can start
                // another backup.
                backupIndex = strategies.size();
                timeoutHandler.removeMessages(1);
                PointEntityWindUtils.WindTracking("sdkopen", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                    @Override
                    public void onAddExtra(Object o) {
                        if (o instanceof PointEntityWind) {
                            PointEntityWind pointEntity = (PointEntityWind) o;
                            pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                            pointEntity.setVlist(getVlist());
                        }
                    }
                });

            } else {
                adapterDidFailToLoadSplashAdWithStrategy(strategy, new WindAdAdapterError(0, strategy.getName() + " loaded adAdapter is null"));
            }


        } else {
            SigmobLog.i("not do videoAd load ad");
        }

    }

    /**
     * Only records a "skip" point; the listener is not notified and the container is not hidden
     * here.
     */
    @Override
    public void adapterDidSkipSplashAdWithStrategy(ADStrategy strategy) {

        PointEntityWindUtils.WindTracking("skip", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });
    }

    /**
     * Tells the listener the splash is on screen, then records a "start" point.
     */
    @Override
    public void adapterDidStartPlayingSplashAdWithStrategy(ADStrategy strategy) {
        splashListener.onSplashAdSuccessPresentScreen();

        PointEntityWindUtils.WindTracking("start", request, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object o) {
                if (o instanceof PointEntityWind) {
                    PointEntityWind pointEntity = (PointEntityWind) o;
                    pointEntity.setLoad_id(loadIds.get(WindSplashAD.this.request.getPlacementId()));
                    pointEntity.setVlist(getVlist());
                }
            }
        });
    }
}
