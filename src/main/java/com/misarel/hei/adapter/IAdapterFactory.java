/*
 * Contract for obtaining a channel's nine feature adapters (account, basic, community, extra, pay,
 * UI, push, share, analytic); ChannelAdapterBase implements each getter by creating and caching
 * the adapter on first call, returning null when creation fails.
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

public interface IAdapterFactory {

	AccountAdapterBase getAccountAdapter();

	BasicAdapterBase getBasicAdapter();

	CommunityAdapterBase getCommunityAdapter();

	ExtraAdapterBase getExtraAdapter();

	PayAdapterBase getPayAdapter();

	UIAdapterBase getUIAdapter();

    PushAdapterBase getPushAdapter();

    ShareAdapterBase getShareAdapter();

    AnalyticAdapterBase getAnalyticAdapter();

}
