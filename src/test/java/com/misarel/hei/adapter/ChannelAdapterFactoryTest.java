/*
 * Robolectric tests of channel setup from the test application's configuration: which adapters the
 * factory creates and under which names, and the channel list, ad network and channel name the
 * builder reads.
 */
package com.misarel.hei.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.basic.BasicAdapterSystemShare;
import com.misarel.hei.channel.ChannelAdapter4399;
import com.misarel.hei.share.ShareAdapterAndroidSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterFactoryTest {

    @Test
    public void theConfiguredChannelsAreCreatedOnceAndFoundByBothNames() {
        ChannelAdapterFactory factory = ChannelAdapterFactory.getInstance();
        factory.initChannelAdapters(RuntimeEnvironment.getApplication());
        ChannelAdapterBase m4399 = factory.getChannelAdapter("4399");
        // Initialising a second time must leave the adapter fetched before it in place. The
        // assertSame checks below prove that.
        factory.initChannelAdapters(RuntimeEnvironment.getApplication());

        assertTrue(m4399 instanceof ChannelAdapter4399);
        // The 4399 adapter must be found under both its short name and its channel name, and the
        // share adapter under two spellings of its name.
        assertSame(m4399, factory.getChannelAdapter("m4399_online"));
        assertSame(m4399, factory.getChannelAdapter("4399"));
        ChannelAdapterBase share = factory.getChannelAdapter("SystemShare");
        assertSame(share, factory.getChannelAdapter("systemshare"));
        assertTrue(share.getBasicAdapter() instanceof BasicAdapterSystemShare);
        assertTrue(share.getShareAdapter() instanceof ShareAdapterAndroidSystem);
        // A name with no configured channel gives null rather than a new adapter.
        assertNull(factory.getChannelAdapter("WeChatFriends"));
    }

    @Test
    public void theBuilderReadsTheChannelListAndAdNetworkFromTheConfig() {
        HeSDKBuilder builder = HeSDKBuilder.getInstance();
        builder.create(RuntimeEnvironment.getApplication());
        // The expected values are those in the test application's configuration, with the
        // libraries in the order configured.
        assertArrayEquals(new String[]{"4399", "SystemShare"}, builder.getSdkLibs());
        assertEquals("Sigmob", builder.getAdvert());
        assertEquals("m4399_online", builder.getChannelName());
    }
}
