/*
 * Maps this channel to its pay, UI, basic and account adapter classes and reports fixed strings
 * for its channel name, class name and SDK version through ChannelAdapterBase overrides.
 */
package com.misarel.hei.channel;

import com.misarel.hei.account.AccountAdapter4399;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.basic.BasicAdapter4399;
import com.misarel.hei.pay.PayAdapter4399;
import com.misarel.hei.ui.UIAdapter4399;

public class ChannelAdapter4399 extends ChannelAdapterBase {
    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapter4399.class;
    }

    @Override
    public Class<?> getUIAdapterClass() {
        return UIAdapter4399.class;
    }

    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapter4399.class;
    }

    @Override
    public Class<?> getAccountAdapterClass() {
        return AccountAdapter4399.class;
    }

    /**
     * The channel sells the products of the shipped payment config.
     */
    @Override
    public boolean getPaymentConfig() {
        return true;
    }

    @Override
    public String getChannelName() {
        return "m4399_online";
    }

    @Override
    public String getClassName() {
        return "4399";
    }

    @Override
    public String getSDKVersion() {
        // Hard-coded literal equal to SDK_VERSION in the union module's BuildConfig, not read from
        // it, so an upgrade has to change both.
        return "1.0.8";
    }
}
