/*
 * Describes a share-only channel: it supplies the basic and Android system share adapter classes,
 * and derives its names and share types from SdkConfigSystemShare.CHANNEL_NAME.
 */
package com.misarel.hei.channel;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.basic.BasicAdapterSystemShare;
import com.misarel.hei.basic.SdkConfigSystemShare;
import com.misarel.hei.share.ShareAdapterAndroidSystem;

public class ChannelAdapterSystemShare extends ChannelAdapterBase {

    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapterSystemShare.class;
    }

    @Override
    public String getChannelName() {
        // Lowercased form of CHANNEL_NAME, whereas getClassName and getShareTypes return it
        // unchanged, so "Abc" would give "abc" here only.
        return SdkConfigSystemShare.CHANNEL_NAME.toLowerCase();
    }

    @Override
    public String getClassName() {
        return SdkConfigSystemShare.CHANNEL_NAME;
    }

    @Override
    public String getSDKVersion() {
        return "unspecified";
    }

    @Override
    public String getShareTypes() {
        return SdkConfigSystemShare.CHANNEL_NAME;
    }

    @Override
    public Class<?> getShareAdapterClass() {
        return ShareAdapterAndroidSystem.class;
    }
}
