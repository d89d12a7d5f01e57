/*
 * Base for a channel's adapter factory. Each of the nine feature adapters is created on first
 * request by reflection from the class that the matching get...AdapterClass method returns, then
 * cached in a field and returned on later calls. Subclasses override those class methods to supply
 * channel-specific implementations; without an override the base feature class itself is
 * instantiated. The descriptive getters default to null or false, and only the class name and
 * channel name must be supplied.
 */
package com.misarel.hei.adapter;

import com.misarel.hei.adapter.function.AccountAdapterBase;
import com.misarel.hei.adapter.function.AnalyticAdapterBase;
import com.misarel.hei.adapter.function.BasicAdapterBase;
import com.misarel.hei.adapter.function.CommunityAdapterBase;
import com.misarel.hei.adapter.function.ExtraAdapterBase;
import com.misarel.hei.adapter.function.PayAdapterBase;
import com.misarel.hei.adapter.function.PushAdapterBase;
import com.misarel.hei.adapter.function.ShareAdapterBase;
import com.misarel.hei.adapter.function.UIAdapterBase;
import com.misarel.hei.android.utils.HeLog;

public abstract class ChannelAdapterBase implements IAdapterFactory {

    /**
     * Each adapter field stays null until its getter first succeeds; a failed creation leaves it
     * null, so the next call tries again.
     */
    private AccountAdapterBase accountAdapter;

    private BasicAdapterBase basicAdapter;

    private CommunityAdapterBase communityAdapter;

    private ExtraAdapterBase extraAdapter;

    private PayAdapterBase payAdapter;

    private UIAdapterBase uiAdapter;

    private PushAdapterBase pushAdapterBase;

    private ShareAdapterBase shareAdapter;

    private AnalyticAdapterBase analyticAdapter;


    /**
     * Abstract: each concrete channel supplies these two strings.
     */
    public abstract String getClassName();

    public abstract String getChannelName();

    /**
     * Default: no version is reported unless a subclass overrides this.
     */
    public String getSDKVersion() {
        return null;
    }

    /**
     * Login, payment and share type getters return null unless overridden; getPaymentConfig
     * likewise defaults to false.
     */
    public String getLoginTypes() {
        return null;
    }

    public String getPaymentTypes() {
        return null;
    }

    public String getShareTypes() {
        return null;
    }

    public boolean getPaymentConfig() {
        return false;
    }

    /**
     * Override point read by getAccountAdapter; the returned class needs an accessible no-argument
     * constructor and must be AccountAdapterBase or a subclass, or creation fails.
     */
    public Class<?> getAccountAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Account");
        return AccountAdapterBase.class;
    }

    public Class<?> getBasicAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Basic");
        return BasicAdapterBase.class;
    }

    public Class<?> getCommunityAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Community");
        return CommunityAdapterBase.class;
    }

    public Class<?> getExtraAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Extra");
        return ExtraAdapterBase.class;
    }

    public Class<?> getPayAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Pay");
        return PayAdapterBase.class;
    }

    public Class<?> getPushAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Push");
        return PushAdapterBase.class;
    }

    public Class<?> getUIAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> UI");
        return UIAdapterBase.class;
    }

    public Class<?> getShareAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Share");
        return ShareAdapterBase.class;
    }


    public Class<?> getAnalyticAdapterClass() {
        HeLog.i("ChannelAdapterBase, get super Adapter -> Share");
        return AnalyticAdapterBase.class;
    }

    @Override
    public AccountAdapterBase getAccountAdapter() {
        try {
            // The class comes from the overridable getAccountAdapterClass, so a subclass swaps the
            // implementation without touching this getter.
            if (accountAdapter == null) {
                Class<?> accountAdapterClass = getAccountAdapterClass();
                // newInstance throws for an abstract class or one without an accessible
                // no-argument constructor, and the cast throws for an unrelated class; all are
                // caught and printed, and null is returned.
                accountAdapter = (AccountAdapterBase) accountAdapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountAdapter;
    }

    @Override
    public BasicAdapterBase getBasicAdapter() {
        try {
            // Same lazy, cached creation as getAccountAdapter, using getBasicAdapterClass.
            if (basicAdapter == null) {
                Class<?> basicAdapterClass = getBasicAdapterClass();
                basicAdapter = (BasicAdapterBase) basicAdapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return basicAdapter;
    }

    @Override
    public CommunityAdapterBase getCommunityAdapter() {
        try {
            if (communityAdapter == null) {
                Class<?> communityAdapterClass = getCommunityAdapterClass();
                communityAdapter = (CommunityAdapterBase) communityAdapterClass
                        .newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return communityAdapter;
    }

    @Override
    public ExtraAdapterBase getExtraAdapter() {
        try {
            if (extraAdapter == null) {
                Class<?> extraAdapterClass = getExtraAdapterClass();
                extraAdapter = (ExtraAdapterBase) extraAdapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraAdapter;
    }

    @Override
    public PayAdapterBase getPayAdapter() {
        try {
            // Same lazy, cached creation, using getPayAdapterClass; failure returns null.
            if (payAdapter == null) {
                Class<?> payAdapterClass = getPayAdapterClass();
                payAdapter = (PayAdapterBase) payAdapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payAdapter;
    }

    @Override
    public UIAdapterBase getUIAdapter() {
        try {
            if (uiAdapter == null) {
                Class<?> uiAdapterClass = getUIAdapterClass();
                uiAdapter = (UIAdapterBase) uiAdapterClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uiAdapter;
    }

    @Override
    public PushAdapterBase getPushAdapter() {
        try {
            // Cached in pushAdapterBase and built from getPushAdapterClass like the other
            // adapters.
            if (pushAdapterBase == null) {
                Class<?> clazz = getPushAdapterClass();
                pushAdapterBase = (PushAdapterBase) clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushAdapterBase;
    }

    @Override
    public ShareAdapterBase getShareAdapter() {
        try {
            if (shareAdapter == null) {
                Class<?> clazz = getShareAdapterClass();
                shareAdapter = (ShareAdapterBase) clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareAdapter;
    }

    @Override
    public AnalyticAdapterBase getAnalyticAdapter() {
        try {
            // Last of the nine getters; on failure it also returns null and retries on the next
            // call.
            if (analyticAdapter == null) {
                Class<?> clazz = getAnalyticAdapterClass();
                analyticAdapter = (AnalyticAdapterBase) clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return analyticAdapter;
    }

}
