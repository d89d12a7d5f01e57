/*
 * Runs one placement's ad lifecycle: it fetches a strategy list from the strategy service, creates
 * or reuses one adapter per adapter class, loads up to maxConcurrent strategies at once, and falls
 * back to the remaining strategies in list order as loads fail. Adapters report back through the
 * bridge listener methods implemented here, which update the shared state (adStatus, readyList,
 * readyTime, failureMap, backupIndex, loadId) and post results to the load and show listeners on
 * the main-looper handler. A whole-load timeout and a per-strategy timeout, both handler messages,
 * end loads that never answer. The expected order is loadAd, then showAd once the load listener
 * reports success, with destory clearing handlers and listeners at the end.
 */
package com.selmetix.windad.base;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowInsets;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.services.AdEventService;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.SdkEnvironment;
import com.selmetix.sdk.common.util.JsonUtil;
import com.selmetix.sdk.common.network.StrategySettings;
import com.selmetix.sdk.common.network.StrategyRequest;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.common.models.AdStatus;
import com.selmetix.sdk.common.mta.PointEntityCommon;
import com.selmetix.sdk.common.mta.PointEntityWind;
import com.selmetix.sdk.common.mta.PointEntityWindError;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdError;
import com.selmetix.windad.WindAdLifecycleManager;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.common.PointEntityWindUtils;
import com.selmetix.windad.rewardedVideo.WindRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 级联序列：
 *
 * request strategy -> init -> load ad-> present Ad -> close Ad/can't present Ad -> destroy/retry
 */
public class WindAdRequestController implements WindVideoAdBridge.WindVideoAdBridgeLoadListener, WindVideoAdBridge.WindVideoAdBridgeShowListener {
    /**
     * Copied from the request at construction and passed to every load listener callback, so all
     * of this controller's notifications name the same placement.
     */
    private final String placementId;
    //Ad config
    List<ADStrategy> strategies;
    /**
     * Adapter class names from proxy.getAdapterClsName whose adapter reported a successful load in
     * the current load. Entries are per class, not per strategy, so two strategies sharing an
     * adapter class share one entry; resetReadyState empties it.
     */
    List<String> readyList;
    /**
     * Millisecond timestamp of the last successful strategy response, or 0 when there is no usable
     * strategy cache; judgeWhetherExcuteLoadRequest reuses the strategies while readyTime plus the
     * configured expiry is still in the future.
     */
    long readyTime;
    //max concurrent request ad count. 并发多策略
    private int maxConcurrent = 4;
    // retry index for strategies
    private int backupIndex = 0;
    //AD Request listener
    private WindAdRequestLoadLister loadListener;
    //AD play listener
    private WindAdRequestShowLister showListener;
    //AD bridge listener
    private WindVideoAdBridge.WindVideoAdBridgeInitListener initListener;
    /**
     * Supplies the adapter class name for a strategy and takes strategies whose adapter is missing
     * or not yet initialized.
     */
    private WindAdRequestProxy proxy;
    // adn adapter map
    private Map<String, WindVideoAdAdapter> adapterMap;
    //Ad Load obj
    WindAdRequest adRequest;
    /**
     * Ad Status
     */
    public AdStatus adStatus = AdStatus.AdStatusNone;

    /**
     * Bound to the main looper, so both timeouts and every posted listener callback run on the
     * main thread whatever thread the adapter called back on.
     */
    private Handler handler;
    /**
     * Whole-load timeout, queued once per loadAd with SDKConfig.loadAdTimeout as delay; it only
     * acts if the controller is still loading when it fires.
     */
    private final int MSG_LOAD_TIMEOUT = 1000;
    /**
     * Per-strategy timeout; msg.obj carries the ADStrategy so removeMessages(MSG_ADAPTER_TIMEOUT,
     * strategy) cancels just that strategy's timer, while removeMessages without an object cancels
     * all of them.
     */
    private final int MSG_ADAPTER_TIMEOUT = 2000;
    /**
     * Per-strategy timeout in ms, 15 * 1000 = 15000 by default; a nonzero loadTimeoutSeconds from
     * the strategy settings replaces it, for example 8 becomes 8000.
     */
    private long loadTimeoutMillis = 15 * 1000;
    /**
     * Taken from the "ad_scene" entry of showAd's extra map and attached to the "start" tracking
     * point.
     */
    private String adScene;



    //load 调用次数
    private int loadCount = 0;
    //策略禁用次数
    private int gdprFilterCount;
    //策略正在加载次数
    private int loadingFilterCount;
    //策略播放中次数
    private int playingFilterCount;
    //策略忽略次数
    private int intervalFilterCount;
    //策略未配置初始化次数
    private int initFilterCount;
    //本次load id
    String loadId;
    //最近一次load时间
    long lastLoadTime;

    /**
     * Failed strategies of the current load, keyed "name-placementId". A second failure of the
     * same strategy overwrites its entry, so the size counts distinct failed strategies and
     * reaching strategies.size() means every strategy has failed.
     */
    Map<String, WindAdAdapterError> failureMap;

    /**
     * Cached bracketed summary of strategy names for tracking; an empty string means it must be
     * rebuilt.
     */
    private String cachedStrategyNames = "";

    /**
     * Outcome of judgeWhetherExcuteLoadRequest; loadAd maps each value to either a real load or a
     * refused call with its own counter.
     */
    public enum WindFilter {
        //继续执行
        WindFilterKeepGoing,
        //正在加载中
        WindFilterLoadingBreak,
        //播放中
        WindFilterPlayBreak,
        //load interval time
        WindFilterLoadInterval,
        // 预加载时间内缓存可用
        WindFilterReadyLoadInterval
    }

    /**
     * init controller
     */
    public WindAdRequestController(WindAdRequest adRequest, WindAdRequestProxy proxy, WindVideoAdBridge.WindVideoAdBridgeInitListener initListener, WindAdRequestLoadLister loadListener, WindAdRequestShowLister showListener) {
        super();

        this.loadListener = loadListener;
        this.showListener = showListener;
        this.initListener = initListener;
        this.strategies = new ArrayList<>();
        this.readyList = new ArrayList<>();
        this.adapterMap = new HashMap<>(1);

        this.proxy = proxy;
        this.cachedStrategyNames = "";
        this.failureMap = new HashMap<>();

        this.adRequest = adRequest;
        this.placementId = adRequest.getPlacementId();
        // Gives tracking points an id before the first load; loadAd replaces it on every real
        // load.
        this.loadId = UUID.randomUUID().toString();

        this.readyTime = 0;
        this.lastLoadTime = 0;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_LOAD_TIMEOUT:
                        // The status check makes a late timeout harmless: once a success, failure
                        // or reset has moved adStatus off Loading, the timeout neither reports nor
                        // notifies.
                        if (adStatus == AdStatus.AdStatusLoading) {
                            SigmobLog.e("loadAd Timeout load id " + loadId);
                            readyTime = 0;
                            reportWindError("timeout", null, WindAdError.ERROR_SIGMOB_AD_TIME_OUT.getErrorCode(), WindAdError.ERROR_SIGMOB_AD_TIME_OUT.getMessage());

                            // Resets adStatus to None, so an adapter success arriving after the
                            // timeout fails the Loading check and is not reported as a load
                            // success.
                            resetReadyState();
                            if (WindAdRequestController.this.loadListener != null) {
                                WindAdRequestController.this.loadListener.onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_AD_TIME_OUT, placementId);
                            }
                        }
                        break;
                    case MSG_ADAPTER_TIMEOUT:
                        try {
                            // Only messages queued by adapterLoad carry a strategy in obj;
                            // anything else is ignored.
                            if (msg.obj instanceof ADStrategy) {
                                ADStrategy strategy = (ADStrategy) msg.obj;
                                SigmobLog.e(String.format("loadAd strategy name %s, placementId %s Timeout load id %s", strategy.getName(), strategy.getPlacement_id(), loadId));
                                String message = String.format("loadAd strategy name %s, placementId %s Timeout", strategy.getName(), strategy.getPlacement_id());
                                WindAdAdapterError error = new WindAdAdapterError(WindAdError.ERROR_SIGMOB_AD_TIME_OUT.getErrorCode(), message);
                                // Routes the timeout through the normal failure path, so it counts
                                // in failureMap, starts the next backup strategy and can end the
                                // whole load as failed.
                                adapterDidFailToLoadRewardVideoAdWithStrategy(strategy, error);
                            }
                        } catch (Throwable e) {
                            SigmobLog.e("loadAd strategy name" + e.getMessage());
                        }
                        break;
                }
            }
        };
    }


    /**
     * Builds a summary whose first group holds the concurrent strategies and whose backups follow
     * one per group. With strategies A..F and maxConcurrent 4, mainStrategy is A..D and the result
     * is "[[A,B,C,D],[E],[F]]"; with maxConcurrent 0, or not below the list size, every name lands
     * in the first group, e.g. "[[A,B]]". Any exception leaves an empty string, which
     * getStrategyNamesSummary treats as "rebuild next time".
     */
    private void buildStrategyNameSummary() {
        try {
            StringBuilder sb = new StringBuilder();
            List<ADStrategy> mainStrategy = strategies;
            if (maxConcurrent != 0 && maxConcurrent < strategies.size()) {
                mainStrategy = strategies.subList(0, maxConcurrent);
            }
            sb.append("[[");
            for (Iterator<ADStrategy> it = mainStrategy.iterator(); it.hasNext(); ) {
                ADStrategy ad = it.next();
                sb.append(ad.getName());
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append("]");

            if (mainStrategy.size() < strategies.size()) {
                List<ADStrategy> backupStrategy = strategies.subList(mainStrategy.size(), strategies.size());
                for (ADStrategy strategy : backupStrategy) {
                    sb.append(",");
                    sb.append("[");
                    sb.append(strategy.getName());
                    sb.append("]");
                }
            }
            sb.append("]");
            this.cachedStrategyNames = sb.toString();
        } catch (Exception e) {
            this.cachedStrategyNames = "";
        }
    }


    /**
     * Logs a "request" point, then asks the strategy service for this placement's strategies;
     * success replaces the list and starts loading, error ends the load with a failure
     * notification.
     */
    private void requestStrategies() {


        PointEntityWindUtils.WindInit("request", adRequest, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {
                if (pointEntityCommon instanceof PointEntityWind) {
                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                }
            }
        });

        String url = SDKConfig.sharedInstance().getStrategyUrl();
        StrategyRequest.request(url, adRequest.getAdType(), this.placementId, adRequest.getUserId(), new StrategyRequest.Listener() {
            @Override
            public void onErrorResponse(String requestId, int network_code, int error_code, String msg) {
                // Leaves the Loading state before notifying, so a later timeout or adapter
                // callback for this load does nothing.
                resetReadyState();
                SigmobLog.e("error_code  " + error_code + " msg: " + msg);
                readyTime = 0;
                reportWindError("request", null, error_code, msg);
                // Codes the SDK does not know fall back to STRATEGY_EMPTY, with the raw code and
                // message kept in its text.
                WindAdError adError = WindAdError.getWindAdError(error_code);
                if (adError == null) {
                    adError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
                    adError.setMessage("error_code  " + error_code + " msg: " + msg);
                }


                // The "respond" point carries sub_category "0" for a failed strategy response; the
                // success path below uses "1".
                PointEntityWindUtils.WindInit("respond", adRequest, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                    @Override
                    public void onAddExtra(Object pointEntityCommon) {

                        if (pointEntityCommon instanceof PointEntityCommon) {
                            ((PointEntityWind) pointEntityCommon).setSub_category("0");
                            ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                        }
                    }
                });

                resetAndNotifyLoadFail(adError);
            }

            @Override
            public void onSuccess(List<ADStrategy> adStrategies, StrategySettings strategySettings, String requestId) {

                // The service's list replaces the old one rather than being merged with it.
                strategies = adStrategies;
                readyTime = System.currentTimeMillis();
                // Only a positive value overrides, so 0 or a negative value keeps the previous
                // limit (4 at first).
                if (strategySettings.maxConcurrent > 0) {
                    maxConcurrent = strategySettings.maxConcurrent;
                }

                // Rebuilt here because both the strategy list and maxConcurrent may just have
                // changed, which would leave the cached summary describing the old list.
                buildStrategyNameSummary();

                if (strategySettings.loadTimeoutSeconds != 0) {
                    loadTimeoutMillis = strategySettings.loadTimeoutSeconds * 1000;
                }


                // loadAdsConcurrently creates adapters as it goes, so the check below finds
                // adapters that exist in adapterMap for these strategies, not adapters that hold a
                // loaded ad.
                loadAdsConcurrently();

                List<WindVideoAdAdapter> adapters = getReadyAdapter();
                // When no strategy got an adapter at all, the load fails at once instead of
                // waiting for the timeout.
                if (adapters.isEmpty()) {
                    resetReadyState();
                    resetAndNotifyLoadFail(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER);
                }

                PointEntityWindUtils.WindInit("respond", adRequest, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                    @Override
                    public void onAddExtra(Object pointEntityCommon) {

                        if (pointEntityCommon instanceof PointEntityWind) {
                            ((PointEntityWind) pointEntityCommon).setSub_category("1");
                            ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                            ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                        }
                    }
                });

            }
        });

    }

    /**
     * Zeroes readyTime so the next load requests strategies again, and removes the whole-load
     * timeout so the listener is not told of a failure twice; the notification itself is posted to
     * the main thread.
     */
    private void resetAndNotifyLoadFail(WindAdError error) {
        readyTime = 0;
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onVideoAdLoadFail(error, placementId);
                }
            }
        });
    }

    /**
     * Turns failureMap into a list of one-entry maps (key "name-placementId", value the adapter
     * error) serialized by JsonUtil; entries follow HashMap iteration order, not the order in
     * which strategies failed.
     */
    private String buildFailureMessage() {
        List<Map<String, WindAdAdapterError>> debugMessages = new ArrayList<>();
        Set<String> keys = failureMap.keySet();
        for (String key : keys) {
            Map<String, WindAdAdapterError> item = new HashMap<>();
            item.put(key, failureMap.get(key));
            debugMessages.add(item);
        }
        return JsonUtil.toJson(debugMessages);
    }

    /**
     * Commits an error point for the given category and strategy (null for placement-wide errors),
     * tagged with the current load id and strategy summary.
     */
    private void reportWindError(String Sig_Category, ADStrategy strategy, int error_code, String error_mg) {
        PointEntityWindUtils.WindError(Sig_Category, adRequest, strategy, error_code, error_mg, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {
                if (pointEntityCommon instanceof PointEntityWindError) {
                    ((PointEntityWindError) pointEntityCommon).setLoad_id(loadId);
                    ((PointEntityWindError) pointEntityCommon).setVlist(getStrategyNamesSummary());
                }
            }
        });
    }

    /**
     * Starts the first strategy not yet tried. With 6 strategies and maxConcurrent 4,
     * loadAdsConcurrently leaves backupIndex at 4; the first failure loads strategies[4] and moves
     * it to 5, the second loads strategies[5] and moves it to 6, and later failures start nothing.
     * A success sets backupIndex to the list size, which also stops backups.
     */
    private void loadNextBackupAdapter() {
        if (backupIndex < strategies.size()) {
            ADStrategy strategy = strategies.get(backupIndex);

            SigmobLog.d(" internalLoadAd backupIndex " + backupIndex + " name " + strategy.getName());

            // Advancing before the load means each backup is tried at most once per load, even if
            // adapterLoad fails synchronously and re-enters this method.
            backupIndex++;
            adapterLoad(strategy);
        }
    }

    /**
     * notify VideoAd Load Success
     */
    private void notifyLoadSuccess() {
        // Posting runs the listener on the main looper; the null check inside the runnable reads
        // the field at run time, so a destory between post and run suppresses the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onVideoAdLoadSuccess(placementId);
                }

            }
        });
        SigmobLog.i("notify VideoAd Load Success");

    }

    /**
     * notify VideoAdDidClose
     */
    private void notifyRewardClosed(WindRewardInfo rewardInfo) {
        // Posted like the other notifications; the listener receives the reward info built from
        // the closing strategy.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onVideoAdClosed(rewardInfo, placementId);
                }
            }
        });

    }

    /**
     * notify play start
     */
    private void notifyPlayStart() {
        // Posted to the main thread and dropped if the show listener has been cleared by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onVideoAdPlayStart(placementId);
                }

            }
        });

    }

    /**
     * notify play end
     */
    private void notifyPlayEnd() {
        // Posted to the main thread and dropped if the show listener has been cleared by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onVideoAdPlayEnd(placementId);
                }


            }
        });

    }

    /**
     * notify play error
     */
    private void notifyPlayError(WindAdError windAdError) {
        // Posted to the main thread; used both for play failures reported by adapters and for
        // showAd finding nothing to present.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onVideoAdPlayError(windAdError, placementId);
                }
            }
        });

    }


    /**
     * Returns null while there are no strategies, otherwise the cached summary, rebuilding it
     * lazily when the cache is empty.
     */
    protected String getStrategyNamesSummary() {
        if (strategies.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(cachedStrategyNames)) {
            buildStrategyNameSummary();
        }
        return cachedStrategyNames;
    }

    /***************************
     *      adDelegate Start
     **************************/

    /**
     * ad click event
     *
     * @param strategy ad strategy
     */
    @Override
    public void adapterDidAdClickWithStrategy(final ADStrategy strategy) {
        // The Click status makes judgeWhetherExcuteLoadRequest refuse new loads with
        // WindFilterPlayBreak until the ad closes.
        AdEventService.getInstance().postEvent("click", loadId);
        adStatus = AdStatus.AdStatusClick;
        PointEntityWindUtils.WindTracking("click", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {

                if (pointEntityCommon instanceof PointEntityWind) {
                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                    ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    // Reports the strategy's sig placement id rather than this controller's
                    // placementId.
                    showListener.onVideoAdClicked(strategy.getSig_placement_id());
                }

            }
        });
        SigmobLog.i("adapterDidAdClickWithStrategy() called with: strategy = [" + strategy + "]");

    }

    /**
     * ad close event
     *
     * @param strategy ad strategy
     * @param played   whether the reward is granted
     */
    @Override
    public void adapterDidCloseRewardVideoAdWithStrategy(ADStrategy strategy, boolean played) {
        // Clearing lastLoadTime lifts the load-interval filter and clearing readyTime forces a
        // fresh strategy request; resetReadyState below then moves adStatus from Close to None.
        // Traced through judgeWhetherExcuteLoadRequest, a load right after close sees 0 + period <
        // now, status None and 0 + expiry < now, and gets WindFilterKeepGoing.
        AdEventService.getInstance().postEvent("close", loadId);
        lastLoadTime = 0;
        adStatus = AdStatus.AdStatusClose;
        readyTime = 0;
        // A "reward" point is committed only when the adapter reports the reward as granted; the
        // "close" point is always committed.
        if (played) {
            PointEntityWindUtils.WindTracking("reward", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                @Override
                public void onAddExtra(Object pointEntityCommon) {
                    if (pointEntityCommon instanceof PointEntityWind) {
                        ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                        ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                    }
                }
            });
        }


        PointEntityWindUtils.WindTracking("close", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {

                if (pointEntityCommon instanceof PointEntityWind) {
                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                    ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                }
            }
        });

        resetReadyState();
        // The reward info combines the request's ad type, the strategy's sig placement id and the
        // played flag.
        WindRewardInfo rewardInfo = new WindRewardInfo(adRequest.getAdType(), strategy.getSig_placement_id(), played);
        notifyRewardClosed(rewardInfo);


    }


    /**
     * ad load error
     *
     * @param strategy1 ad strategy
     * @param error     error code
     */
    @Override
    public void adapterDidFailToLoadRewardVideoAdWithStrategy(ADStrategy strategy1, WindAdAdapterError error) {
        // Maps the adapter's strategy object back to the instance in this list by placement id, so
        // failureMap and the timer removal below use the same object that adapterLoad queued with
        // the timeout message.
        ADStrategy strategy = getStrategy(strategy1);
        SigmobLog.e("adapterDidFailToLoadRewardVideoAdWithStrategy() called with: strategy = [" + strategy.getName() + "], error = [" + error + "]");
        reportWindError("load", strategy, error.getErrorCode(), error.getMessage());
        // Cancels only this strategy's timeout; other in-flight strategies keep their timers.
        handler.removeMessages(MSG_ADAPTER_TIMEOUT, strategy);

        String failuerkey = strategy.getName() + "-" + strategy.getPlacement_id();
        failureMap.put(failuerkey, error);

        // Starts the next backup before deciding whether the whole load has failed.
        loadNextBackupAdapter();


        // The load fails as a whole only when every strategy has an entry in failureMap, for
        // example 3 of 3, and only while still Loading, so failures arriving after a success or
        // timeout notify nobody.
        if (strategy == null || failureMap.keySet().size() == strategies.size()) {
            if (adStatus == AdStatus.AdStatusLoading) {
                readyTime = 0;
                reportWindError("notready", strategy, error.getErrorCode(), error.getMessage());
                resetReadyState();
                handler.removeMessages(MSG_ADAPTER_TIMEOUT);
                handler.removeMessages(MSG_LOAD_TIMEOUT);
                WindAdError windAdError = null;
                // The adapter's own error code is translated to a public error only when the list
                // holds a single strategy with exactly this name; in every other case the generic
                // request error is reported.
                if (strategy.getName().equals("sigmob") && strategies.size() == 1) {
                    windAdError = WindAdError.getWindAdError(error.getErrorCode());
                } else {
                    windAdError = WindAdError.ERROR_SIGMOB_REQUEST;
                }
                // Codes with no matching WindAdError fall back to the no-ads error.
                if (windAdError == null) {
                    windAdError = WindAdError.RTB_SIG_DSP_NO_ADS_ERROR;
                }
                // The message lists every strategy's failure; the map is cleared right after so
                // the next load starts with no failures.
                windAdError.setMessage(buildFailureMessage());
                failureMap.clear();
                resetAndNotifyLoadFail(windAdError);
            }
        }


    }

    /**
     * notify ad play error
     *
     * @param strategy ad strategy
     * @param error    error code
     */
    @Override
    public void adapterDidFailToPlayingRewardVideoAdWithStrategy(ADStrategy strategy, WindAdAdapterError error) {
        // Leaves the Playing state so new loads are allowed again, then reports the error with a
        // JSON map of strategy name to adapter error as its message.
        try {
            resetReadyState();
            WindAdError windAdError = WindAdError.ERROR_SIGMOB_AD_PLAY;
            Map<String, WindAdAdapterError> errorMessages = new HashMap<>();
            errorMessages.put(strategy.getName(), error);
            windAdError.setMessage(JsonUtil.toJson(errorMessages));


            reportWindError("start", strategy, error.getErrorCode(), error.getMessage());

            notifyPlayError(windAdError);
        } catch (Exception exception) {
            WindAdError windAdError = WindAdError.ERROR_SIGMOB_AD_PLAY;
            windAdError.setMessage(exception.getMessage());
            notifyPlayError(windAdError);
            exception.printStackTrace();
        }

    }

    /**
     * ad load success
     *
     * @param ads ad strategy
     */
    @Override
    public void adapterDidLoadAdSuccessRewardVideoAd(ADStrategy ads) {
        ADStrategy strategy = getStrategy(ads);
        // Cancels only this strategy's timeout; the status branch below cancels the rest once the
        // load is settled.
        handler.removeMessages(MSG_ADAPTER_TIMEOUT, strategy);
        PointEntityWindUtils.WindTracking("ready", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {
                if (pointEntityCommon instanceof PointEntityWind) {
                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                    ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                }
            }
        });

        strategy.setReady();
        String clsName = proxy.getAdapterClsName(strategy);
        // 更新可以用 backupIndex
        backupIndex = strategies.size();
        // The contains check keeps each adapter class name at most once in readyList.
        if (!readyList.contains(clsName)) {
            readyList.add(clsName);
        }
        SigmobLog.d("adapterDidLoadAdSuccessRewardVideoAd() called with: strategy = [" + strategy + "]");
        // Only the first success of a load notifies: it moves Loading to Ready and cancels all
        // remaining timeouts, while later successes from concurrent strategies only add to
        // readyList.
        if (adStatus == AdStatus.AdStatusReady) {
            SigmobLog.d("has send notify videoAd load success, don't do again");
        } else if (adStatus == AdStatus.AdStatusLoading) {
            adStatus = AdStatus.AdStatusReady;
            handler.removeMessages(MSG_ADAPTER_TIMEOUT);
            handler.removeMessages(MSG_LOAD_TIMEOUT);
            notifyLoadSuccess();
        } else {
            SigmobLog.d("not do videoAd load ad");
        }

    }

    /**
     * ad has play complete
     *
     * @param strategy ad strategy
     */
    @Override
    public void adapterDidPlayCompleteRewardVideoAdWithStrategy(final ADStrategy strategy) {
    }

    /**
     * ad has play end
     *
     * @param strategy ad strategy
     */
    @Override
    public void adapterDidPlayEndRewardVideoAdWithStrategy(final ADStrategy strategy) {
        // Forwarded to the show listener with no state change.
        notifyPlayEnd();
    }


    /**
     * video preload fail
     */
    @Override
    public void adapterDidRreLoadFailRewardVideoAdWithStrategy(final ADStrategy strategy) {
        // Preload results are forwarded only while loading; once the load has succeeded, failed or
        // been reset they are logged and dropped.
        if (adStatus != AdStatus.AdStatusLoading) {
            SigmobLog.d("not do videoAd load ad");
        } else {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // A throwing listener is caught and logged so the exception does not escape
                    // into the handler's message loop.
                    try {

                        if (loadListener != null) {
                            loadListener.onVideoAdPreLoadFail(strategy.getSig_placement_id());
                        }

                    } catch (Throwable throwable) {
                        SigmobLog.e(throwable.getMessage());
                    }
                }
            });
        }
    }

    /**
     * video preload success
     */
    @Override
    public void adapterDidRreLoadSuccessRewardVideoAdWithStrategy(final ADStrategy strategy) {

        // Same rule as the preload failure: forwarded only while adStatus is Loading.
        if (adStatus != AdStatus.AdStatusLoading) {
            SigmobLog.d("not do videoAd load ad");
        } else {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    try {

                        if (loadListener != null) {
                            loadListener.onVideoAdPreLoadSuccess(strategy.getSig_placement_id());
                        }

                    } catch (Throwable throwable) {
                        SigmobLog.e(throwable.getMessage());
                    }
                }
            });
        }
    }

    /**
     * ad start play
     *
     * @param strategy ad strategy
     */
    @Override
    public void adapterDidStartPlayingRewardVideoAdWithStrategy(ADStrategy strategy) {
        // Maps the adapter's object to this list's instance and clears its ready mark, since the
        // ad is now being played.
        strategy = getStrategy(strategy);
        AdEventService.getInstance().postEvent("start", loadId);
        strategy.resetReady();
        // 1-based position of the strategy in the list, sent as sub_category; the third strategy
        // gives "3", and one not found gives -1 + 1 = 0.
        final int index = strategies.indexOf(strategy) + 1;
        PointEntityWindUtils.WindTracking("start", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
            @Override
            public void onAddExtra(Object pointEntityCommon) {

                if (pointEntityCommon instanceof PointEntityWind) {
                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                    ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                    ((PointEntityWind) pointEntityCommon).setAd_scene(adScene);
                    ((PointEntityWind) pointEntityCommon).setSub_category(String.valueOf(index));
                }
            }
        });

        SigmobLog.d("adapterDidStartPlayingRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "] " + index);
        notifyPlayStart();

    }


    /***************************
     * load Ad logic
     **************************/

    /**
     * load ads by user start
     */
    public void loadAd() {
        // Refusals before a real load (SDK not initialized, GDPR denied, filter refusal) each bump
        // loadCount and one filter counter; the next real load reports these totals and zeroes
        // them.
        if (!WindAds.isInited) {
            SigmobLog.e("WindAds not initialize");
            initFilterCount++;
            loadCount++;

            PointEntityWindError pointEntityWindError = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_NOT_INIT.getErrorCode(), "WindVideoAdRequest can't is null");
            pointEntityWindError.setAdtype(String.valueOf(1));
            pointEntityWindError.commit();
            resetAndNotifyLoadFail(WindAdError.ERROR_SIGMOB_NOT_INIT);
        } else if (!SdkEnvironment.isGdprAllowed()) {
            SigmobLog.e(WindAdError.ERROR_SIGMOB_GDPR_DENIED.toString());
            PointEntityWindUtils.WindError("load", adRequest, null, WindAdError.ERROR_SIGMOB_GDPR_DENIED.getErrorCode(), WindAdError.ERROR_SIGMOB_GDPR_DENIED.getMessage(), null);
            resetAndNotifyLoadFail(WindAdError.ERROR_SIGMOB_GDPR_DENIED);
            gdprFilterCount++;
            loadCount++;

        } else {
            WindFilter filter = judgeWhetherExcuteLoadRequest();

            switch (filter) {
                // KeepGoing requests fresh strategies, while ReadyLoadInterval reuses the cached
                // list because it is still within its expiry.
                case WindFilterKeepGoing:
                    SigmobLog.i("WindFilterKeepGoing");
                    loadAd(false);
                    break;

                case WindFilterReadyLoadInterval:
                    SigmobLog.i("WindFilterReadyLoadInterval");
                    loadAd(true);
                    break;
                // A refused call during play is counted and reported to the load listener as a
                // playing failure.
                case WindFilterPlayBreak:
                    loadCount++;
                    playingFilterCount++;
                    SigmobLog.e("WindFilterPlayBreak " + adRequest.getPlacementId());

                    notifyLoadFail(WindAdError.ERROR_AD_LOAD_FAIL_PLAYING);
                    break;

                // No listener callback here: the load already in flight will report its own
                // result.
                case WindFilterLoadingBreak:
                    loadCount++;
                    loadingFilterCount++;
                    SigmobLog.e("WindFilterLoadingBreak " + adRequest.getPlacementId());
                    break;
                case WindFilterLoadInterval:
                    loadCount++;
                    intervalFilterCount++;
                    SigmobLog.e("WindFilterLoadInterval " + adRequest.getPlacementId());

                    notifyLoadFail(WindAdError.ERROR_AD_LOAD_FAIL_INTERVAL);
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Unlike resetAndNotifyLoadFail, this leaves readyTime and the pending timeout alone, because
     * a refused call must not disturb a load that may still be running.
     */
    private void notifyLoadFail(final WindAdError error) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadListener != null) {
                        loadListener.onVideoAdLoadFail(error, placementId);
                    }
                }
            });
        }
    }

    /**
     * Loads again a placement whose ready ad no adapter holds any more, such as one that expired.
     */
    public void autoload() {
        // Starts a fresh strategy request whenever no adapter reports a ready ad, without going
        // through the filter checks that loadAd() applies.
        if (!isReady()) {
            loadAd(false);
        }
    }

    /**
     * judge whether Excute the load request
     */
    public WindFilter judgeWhetherExcuteLoadRequest() {
        // Checks run in a fixed order: load interval, then play/click/close, then loading, then
        // cached strategies. With a 2000 ms period, lastLoadTime 10000 and now 11500, 12000 >
        // 11500 gives LoadInterval even if an ad is ready; times are System.currentTimeMillis
        // milliseconds.
        WindFilter filter = WindFilter.WindFilterKeepGoing;
        if (lastLoadTime + SDKConfig.sharedInstance().getLoadPeriodTime() > System.currentTimeMillis()) {
            SigmobLog.e("load interval Time error");
            filter = WindFilter.WindFilterLoadInterval;
        } else if (adStatus == AdStatus.AdStatusClick || adStatus == AdStatus.AdStatusClose || adStatus == AdStatus.AdStatusPlaying) {
            filter = WindFilter.WindFilterPlayBreak;
        } else if (adStatus == AdStatus.AdStatusLoading) {
            filter = WindFilter.WindFilterLoadingBreak;
        } else if (readyTime + SDKConfig.sharedInstance().getLoadExpired() > System.currentTimeMillis()) {
            SigmobLog.e("Ad is Ready,you can play it directly. ");
            filter = WindFilter.WindFilterReadyLoadInterval;
        }

        return filter;
    }


    /**
     * user setting strategy load logic
     */
    public void loadAd(final boolean useLastStrategies) {

        // Clears the previous load's ready state and failures so they cannot leak into this load.
        resetReadyState();
        failureMap.clear();
        // Stamped here so judgeWhetherExcuteLoadRequest can refuse calls within the load period.
        lastLoadTime = System.currentTimeMillis();


        // A new id per load ties together every tracking point and event of this attempt.
        loadId = UUID.randomUUID().toString();
        AdEventService.getInstance().postEvent("load", loadId);

        adStatus = AdStatus.AdStatusLoading;
        // The whole-load timeout uses SDKConfig.loadAdTimeout, separate from the per-strategy
        // loadTimeoutMillis armed in adapterLoad.
        long diff = SDKConfig.sharedInstance().loadAdTimeout();

        Message msg = new Message();
        msg.what = MSG_LOAD_TIMEOUT;
        handler.sendMessageDelayed(msg, diff);
        // Called synchronously on the caller's thread, unlike the other load callbacks, which are
        // posted.
        loadListener.onVideoAdLoadStart(placementId);

        PointEntityWind pointEntityWind = PointEntityWind.WindTracking("request", this.adRequest.getPlacementId(), String.valueOf(this.adRequest.getAdType()));
        // Counts the refused calls plus this one: two refused calls before this load give "3".
        pointEntityWind.setLoad_count(String.valueOf(loadCount + 1));
        pointEntityWind.setLoading_filters(String.valueOf(loadingFilterCount));
        pointEntityWind.setGdpr_filters(String.valueOf(gdprFilterCount));
        pointEntityWind.setPlaying_filters(String.valueOf(playingFilterCount));
        pointEntityWind.setInterval_filters(String.valueOf(intervalFilterCount));
        pointEntityWind.setLoad_id(loadId);
        pointEntityWind.setInit_filters(String.valueOf(initFilterCount));
        pointEntityWind.commit();


        // Counters are zeroed only after they have been committed with this load's request point.
        loadCount = 0;
        loadingFilterCount = 0;
        gdprFilterCount = 0;
        playingFilterCount = 0;
        intervalFilterCount = 0;
        initFilterCount = 0;

        // A fresh load drops the old strategies and readyTime before requesting new ones; a reuse
        // load starts loading from the existing list at once.
        if (!useLastStrategies) {
            SigmobLog.i("load ad not use lastStrargy " + "loadId " + loadId);
            this.strategies.clear();
            this.readyTime = 0;
            requestStrategies();
        } else {
            SigmobLog.i("load ad use lastStrargy " + "loadId " + loadId);

            loadAdsConcurrently();

        }

    }

    /**
     * load Ad the strategy by set concurrent
     */
    protected void loadAdsConcurrently() {
        // A limit of 0 or below means no limit. With 6 strategies and maxConcurrent 4, len is 4;
        // with 2 strategies it is 2; with maxConcurrent 0 it is 6.
        int len = maxConcurrent <= 0 ? strategies.size() : Math.min(strategies.size(), maxConcurrent);

        SigmobLog.d(String.format(" internalLoadAd  length %d, size %d, mMaxConcurrent %d", len, strategies.size(), maxConcurrent));


        // Set before the loop so a failure reported during the loop starts the strategy after the
        // concurrent group.
        backupIndex = len;
        for (int index = 0; index < len; index++) {
            ADStrategy strategy = strategies.get(index);
            SigmobLog.d(" internalLoadAd index " + index + " name " + strategy.getName());
            // Makes sure the adapter exists, creating it if needed; adapterLoad looks it up again,
            // so the return value is not kept.
            getAdapterWithADStrategy(strategy);
            // A true result means this strategy already holds a ready, unexpired ad, so no further
            // strategies are started.
            if (adapterLoad(strategy))

                break;
        }
    }


    /**
     * destory logic
     */
    public void destory() {
        // A null token removes every pending message and runnable, so neither timeout nor any
        // queued notification fires after this.
        handler.removeCallbacksAndMessages(null);
        adapterMap.clear();
        loadListener = null;
        proxy = null;
        showListener = null;
        initListener = null;
        adapterMap = null;
    }

    /**
     * finalize logic
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Logs the request's load id and placement id when the controller is garbage-collected.
        SigmobLog.w("lid " + adRequest.getLoadId() + " pid " + adRequest.getPlacementId() + "finalize");
    }


    /**
     * gt adStatus
     *
     * @return adStatus
     */
    public AdStatus getAdStatus() {
        return adStatus;
    }

    /**
     * Looks the adapter up by class name and creates it on a miss; returns null when the proxy
     * gives no class name or creation fails.
     */
    public WindVideoAdAdapter getAdapterWithADStrategy(ADStrategy strategy) {
        WindVideoAdAdapter adapter = null;
        String clsName = proxy.getAdapterClsName(strategy);
        if (!TextUtils.isEmpty(clsName)) {
            adapter = getAdapterWithClsName(clsName);
            if (adapter == null) {
                adapter = initializeChannelAdapter(strategy);
            }
        }
        return adapter;
    }


    public WindVideoAdAdapter getAdapterWithClsName(String clsName) {

        return adapterMap.get(clsName);
    }


    /**
     * Returns adapters that exist for the strategies, not adapters holding a loaded ad; strategies
     * sharing an adapter class add the same adapter more than once.
     */
    public List<WindVideoAdAdapter> getReadyAdapter() {
        List<WindVideoAdAdapter> results = new ArrayList<>();


        for (ADStrategy strategy : strategies) {
            WindVideoAdAdapter adapter = getAdapterWithClsName(proxy.getAdapterClsName(strategy));
            if (adapter != null) {
                results.add(adapter);
            }
        }

        return results;
    }


    /**
     * Callback for getReadyAdapter(lister); either method is called synchronously before that call
     * returns.
     */
    interface onFindReadyAdapterLister {
        void onSuccess(WindVideoAdAdapter v, ADStrategy strategy);

        void onFailed(String msg);
    }


    /**
     * Fails with READY_EMPTY unless adStatus is Ready, STRATEGY_EMPTY when there are no
     * strategies, and READY_EMPTY when readyList is empty. Otherwise it walks strategies in list
     * order and hands over the first one that is unexpired, whose class is in readyList and whose
     * adapter reports isReady, committing an "askad" point for each strategy visited.
     */
    public void getReadyAdapter(onFindReadyAdapterLister lister) {

        if (adStatus != AdStatus.AdStatusReady) {
            SigmobLog.e("adStatus not ready " + " is " + adStatus);
            if (lister != null) {
                lister.onFailed("READY_EMPTY");
            }
            return;
        }


        if (strategies.isEmpty()) {
            SigmobLog.e("strategies is empty");
            if (lister != null) {
                lister.onFailed("STRATEGY_EMPTY");
            }
            return;
        }


        if (readyList.isEmpty()) {
            SigmobLog.e("readyList is empty");
            if (lister != null) {
                lister.onFailed("READY_EMPTY");
            }
            return;
        }


        WindVideoAdAdapter adapter = null;

        for (final ADStrategy strategy : strategies) {
            String clsName = proxy.getAdapterClsName(strategy);

            if (!TextUtils.isEmpty(clsName)) {
                if (!strategy.isExpired() && readyList.contains(clsName)) {
                    adapter = getAdapterWithClsName(clsName);
                    if (adapter != null && adapter.isReady(strategy)) {
                        SigmobLog.i("getReadyAdapter isReady true " + strategy.getAdapterClass() + "load Id " + loadId);
                    } else {
                        SigmobLog.i("getReadyAdapter isReady false " + strategy.getAdapterClass() + "load Id " + loadId);
                        adapter = null;
                    }
                }

            }
            // Copies for the tracking callback, which needs effectively final values.
            final WindVideoAdAdapter temp = adapter;
            final boolean expired = strategy.isExpired();
            PointEntityWindUtils.WindTracking("askad", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                @Override
                public void onAddExtra(Object pointEntityCommon) {
                    if (pointEntityCommon instanceof PointEntityWind) {
                        ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                        // sub_category "1" means this strategy's adapter was chosen as ready, "0"
                        // that it was not; the options carry the expired flag as "1" or "0".
                        if (temp != null) {
                            ((PointEntityWind) pointEntityCommon).setSub_category("1");
                        } else {
                            ((PointEntityWind) pointEntityCommon).setSub_category("0");
                        }

                        final HashMap<String, String> expiredMap = new HashMap<>();
                        expiredMap.put("expired", expired ? "1" : "0");
                        ((PointEntityWind) pointEntityCommon).setOptions(expiredMap);
                        ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());

                    }
                }
            });

            // The first qualifying strategy wins and ends the search, after an "sdkopen" point is
            // committed.
            if (temp != null) {
                if (lister != null) {

                    PointEntityWindUtils.WindTracking("sdkopen", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                        @Override
                        public void onAddExtra(Object pointEntityCommon) {
                            if (pointEntityCommon instanceof PointEntityWind) {
                                ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                                ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());

                            }
                        }
                    });

                    lister.onSuccess(temp, strategy);
                    return;
                }
            }


        }

        // Reached when no strategy qualified.
        if (lister != null) {
            lister.onFailed("READY_EMPTY");
        }

    }


    /**
     * reset ad ready state
     */
    protected void resetReadyState() {
        // Clears the status, readyList and every strategy's ready mark; it leaves timers,
        // readyTime and failureMap untouched.
        adStatus = AdStatus.AdStatusNone;
        readyList.clear();
        for (final ADStrategy strategy : strategies) {
            strategy.resetReady();
        }
    }


    /**
     * init ad
     */
    public WindVideoAdAdapter initializeChannelAdapter(ADStrategy strategy) {
        // A cached adapter is reset and reused. Otherwise the class is loaded by reflection, wired
        // to a new bridge (init listener, the strategy's options, this controller as load and show
        // listener), initialized with the app context, registered for lifecycle events and cached
        // under its class name. Any throwable, such as a class that cannot be found or
        // instantiated, is logged and null is returned.
        String clsName = proxy.getAdapterClsName(strategy);
        WindVideoAdAdapter adapter = this.adapterMap.get(clsName);
        if (adapter != null) {
            adapter.reset();
            SigmobLog.d("find already initialize Adapter: " + strategy.getName());
        } else {
            try {
                Class adapterCls = Class.forName(clsName);


                // Only classes whose direct superclass is WindVideoAdAdapter are created; a class
                // two levels below it leaves adapter null.
                if (adapterCls.getSuperclass() == WindVideoAdAdapter.class) {

                    PointEntityWindUtils.WindTracking("init", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                        @Override
                        public void onAddExtra(Object pointEntityCommon) {

                            if (pointEntityCommon instanceof PointEntityWind) {
                                ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                                ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                            }
                        }
                    });


                    WindVideoAdBridge bridge = WindVideoAdBridge.Bridge();
                    bridge.setAdBridgeInitListener(this.initListener);
                    bridge.setOptions(strategy.getOptions());
                    bridge.setAdBridgeLoadListener(this);
                    bridge.setAdBridgeShowListener(this);

                    // newInstance needs an accessible no-argument constructor.
                    adapter = (WindVideoAdAdapter) adapterCls.newInstance();
                    SigmobLog.e("initializeChannelAdapter " + adapter + " id " + placementId);
                    adapter.initWithWADVideoAdConnector(bridge);
                    adapter.initializeSdk(WindAds.sharedAds().getContext(), strategy);

                    if (WindAdLifecycleManager.getInstance() != null) {
                        WindAdLifecycleManager.getInstance().addLifecycleListener(adapter);
                    }
                    adapterMap.put(clsName, adapter);
                    SigmobLog.i("initializeSdk: " + strategy.getName() + " cls: " + clsName + "success");
                }


            } catch (Throwable throwable) {
                SigmobLog.e("can't init adapter", throwable);
            }
        }
        return adapter;
    }

    /**
     * load ad
     *
     * @return true if has cache
     */
    public boolean adapterLoad(ADStrategy strategy) {
        // Returns true only when the strategy already holds a ready, unexpired ad, which also
        // stops backups. Otherwise it arms the strategy's timeout, then fails the strategy on a
        // too-old adapter version, loads it after a 100 ms delay when the adapter is initialized,
        // or queues it with the proxy to wait for initialization.
        WindVideoAdAdapter adapter = getAdapterWithADStrategy(strategy);

        boolean returnNow = false;
        if (adapter != null) {
            if (strategy.getReadyTime() != 0 && !strategy.isExpired() && adapter.isReady(strategy)) {
                backupIndex = this.strategies.size();
                SigmobLog.d(strategy.getName() + " cls: " + strategy.getAdapterClass() + " ready");
                returnNow = true;
            } else {
                // Removing any existing timer first keeps a single timeout per strategy when the
                // same strategy is loaded again.
                handler.removeMessages(MSG_ADAPTER_TIMEOUT, strategy);
                Message msg = new Message();
                msg.what = MSG_ADAPTER_TIMEOUT;
                msg.obj = strategy;
                handler.sendMessageDelayed(msg, loadTimeoutMillis);

                try {
                    // 实际请求前，才判断 version 是否可用
                    if (adapter.getAdapterVersion() < SDKConfig.getRequireAdapterVersion(strategy.getName())) {
                        SigmobLog.e(strategy.getName() + " cls: " + strategy.getAdapterClass() + "adapter version is error!");
                        adapterDidFailToLoadRewardVideoAdWithStrategy(strategy, new WindAdAdapterError(WindAdError.ERROR_SIGMOB_AD_ADAPTER_ERROR.getErrorCode(), strategy.getName() + "-" + WindAdError.ERROR_SIGMOB_AD_ADAPTER_ERROR.getMessage()));
                    } else if (adapter.isInit()) {
                        // adapter 初始化完成才可以加载
                        PointEntityWindUtils.WindTracking("load", adRequest, strategy, new PointEntityWindUtils.OnPointEntityExtraInfo() {
                            @Override
                            public void onAddExtra(Object pointEntityCommon) {

                                if (pointEntityCommon instanceof PointEntityWind) {
                                    ((PointEntityWind) pointEntityCommon).setLoad_id(loadId);
                                    ((PointEntityWind) pointEntityCommon).setVlist(getStrategyNamesSummary());
                                }
                            }
                        });


                        // The request carries the current loadId so the adapter's load is tied to
                        // this attempt.
                        this.adRequest.setLoadId(this.loadId);
                        // The delayed runnable runs on the main looper, so adapter.loadAd is
                        // always called on the main thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadAd(adRequest, strategy);
                            }
                        }, 100);
                    } else {
                        // adapter 还没初始化完成，加入等待队列，待初始化完成后再加载
                        proxy.addLoadAdQueueWaitAdapterInitComplete(strategy, this);
                        SigmobLog.e(strategy.getName() + " cls: " + strategy.getAdapterClass() + "is not have init success!");
                    }
                } catch (Throwable throwable) {
                    // Any exception from the version check or the load setup fails the strategy
                    // with error code 0.
                    adapterDidFailToLoadRewardVideoAdWithStrategy(strategy, new WindAdAdapterError(0, throwable.getMessage()));
                }
            }
        } else {
            // 未找到 adapter，加入等待队列，待初始化完成后再加载
            proxy.addLoadAdQueueWaitAdapterInitComplete(strategy, this);

            SigmobLog.e(strategy.getName() + " cls: " + strategy.getAdapterClass() + " can't find adapter !");
        }

        return returnNow;
    }

    /**
     * show ad
     *
     * @param activity activity to present the ad in
     * @param extra    extra options, may carry the ad scene
     */
    public void showAd(Activity activity, final HashMap<String, String> extra) {
        // Registers every cached adapter for lifecycle events and, on API 23 and above where
        // getRootWindowInsets exists, stores the activity's window insets before choosing an
        // adapter.
        if (activity != null) {
            for (final String key : adapterMap.keySet()) {
                final WindVideoAdAdapter adapter = adapterMap.get(key);
                WindAdLifecycleManager.getInstance().addLifecycleListener(adapter);
            }

            if (Build.VERSION.SDK_INT >= 23) {
                Window window = activity.getWindow();
                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                // Insets are null while the decor view is not attached, and the stored value is
                // then left unchanged.
                if (windowInsets != null) {
                    SdkEnvironment.getInstance().setWindowInsets(windowInsets);
                }
            }

        }


        final WindAdRequestController requestController = this;


        this.getReadyAdapter(new onFindReadyAdapterLister() {

            @Override
            public void onSuccess(WindVideoAdAdapter adapter, ADStrategy strategy) {


                if (adapter != null) {
                    // Clearing the ready state means isReady reports false and the same ad cannot
                    // be chosen again; Playing makes new loads get WindFilterPlayBreak until the
                    // ad closes.
                    resetReadyState();
                    adStatus = AdStatus.AdStatusPlaying;

                    adRequest.setLoadId(loadId);
                    strategy.setSig_load_id(loadId);
                    // The extra map's "ad_scene" value is kept for the start tracking point, and
                    // the whole map is merged into the strategy's options.
                    if (extra != null) {
                        adScene = extra.get("ad_scene");
                        strategy.addOptions(extra);
                    } else {
                        adScene = ((String) null);
                    }

                    WindVideoAdBridge bridge = WindVideoAdBridge.Bridge();
                    bridge.setAdBridgeInitListener(initListener);
                    bridge.setAdBridgeLoadListener(requestController);
                    bridge.setAdBridgeShowListener(requestController);
                    adapter.presentVideoAd(activity, strategy);

                } else {

                    reportWindError("play", null, WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY.getErrorCode(), WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY.getMessage());
                    notifyPlayError(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER);
                }

            }

            @Override
            public void onFailed(String msg) {
                // READY_EMPTY covers both "status not Ready" and "nothing qualified", while
                // STRATEGY_EMPTY and any other reason map to their own play errors.
                switch (msg) {
                    case "STRATEGY_EMPTY":
                        notifyPlayError(WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY);
                        reportWindError("play", null, WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY.getErrorCode(), WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY.getMessage());

                        break;
                    case "READY_EMPTY":
                        notifyPlayError(WindAdError.ERROR_SIGMOB_NOT_READY);
                        reportWindError("play", null, WindAdError.ERROR_SIGMOB_NOT_READY.getErrorCode(), WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                        break;
                    default:
                        notifyPlayError(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER);
                        reportWindError("play", null, WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER.getErrorCode(), msg);
                        break;
                }
            }
        });

    }


    public List<ADStrategy> getStrategies() {
        return strategies;
    }


    /**
     * Returns the first list entry whose placement id matches ignoring case, or the argument
     * itself when none matches.
     */
    public ADStrategy getStrategy(final ADStrategy strategy) {
        for (final ADStrategy tmp : this.strategies) {
            if (tmp.getPlacement_id().equalsIgnoreCase(strategy.getPlacement_id())) {
                return tmp;
            }
        }
        return strategy;
    }

    public List<String> getReadyList() {
        return readyList;
    }

    /**
     * True when some strategy's adapter class is in readyList and that adapter reports isReady for
     * it; any exception during the check counts as not ready.
     */
    public boolean isReady() {
        try {
            for (final ADStrategy tmp : this.strategies) {
                String clsName = proxy.getAdapterClsName(tmp);
                if (readyList == null || TextUtils.isEmpty(clsName)) {
                    continue;
                }
                if (readyList.contains(clsName)) {
                    //check ready
                    WindVideoAdAdapter adapter = this.getAdapterWithADStrategy(tmp);
                    if (adapter != null && adapter.isReady(tmp)) {
                        SigmobLog.i("isReady true " + tmp.getAdapterClass() + "load Id " + loadId);
                        return true;
                    }


                }
            }
        } catch (Throwable throwable) {
            // any failure counts as not ready
        }
        return false;
    }


    /**
     * Receives load progress for this controller's placement; the preload callbacks carry the
     * strategy's sig placement id.
     */
    public interface WindAdRequestLoadLister {

        void onVideoAdLoadSuccess(String placementId);

        void onVideoAdLoadFail(WindAdError error, String placementId);

        void onVideoAdLoadStart(String placementId);

        void onVideoAdPreLoadSuccess(String placementId);

        void onVideoAdPreLoadFail(String placementId);

    }

    /**
     * Implemented by the controller's owner; addLoadAdQueueWaitAdapterInitComplete receives the
     * strategy and this controller when an adapter is missing or not yet initialized.
     */
    public interface WindAdRequestProxy {
        int getLoadReadyCount();

        String getAdapterClsName(ADStrategy strategy);

        void addLoadAdQueueWaitAdapterInitComplete(ADStrategy strategy, WindAdRequestController controller);
    }

    /**
     * Receives play events; the clicked callback gets the strategy's sig placement id, while the
     * others get this controller's placementId.
     */
    public interface WindAdRequestShowLister {
        /**
         * 广告开始播放
         */
        void onVideoAdPlayStart(String placementId);

        /**
         * 广告播放完成
         */
        void onVideoAdPlayComplete(String placementId);

        /**
         * 广告播放异常
         *
         * @param error 广告错误原因
         */
        void onVideoAdPlayError(WindAdError error, String placementId);

        /**
         * 广告播放结束
         */
        void onVideoAdPlayEnd(String placementId);

        /**
         * 广告点击
         */
        void onVideoAdClicked(String placementId);

        /**
         * 广告关闭
         */
        void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId);
    }
}
