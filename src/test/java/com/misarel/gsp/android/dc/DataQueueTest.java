/*
 * Robolectric tests that entries a DataQueue flushes to its file are read back, in order, by a new
 * queue on the same context. They also check that emptying a restarted queue and flushing it
 * leaves a later queue with no data.
 */
package com.misarel.gsp.android.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataQueueTest {

    @Test
    public void keepsItsEntriesAcrossARestart() {
        Context context = RuntimeEnvironment.getApplication();
        DataQueue queue = new DataQueue(context);
        queue.push("{\"event\":\"a\"}");
        queue.push("{\"event\":\"b\"}");
        // Sets the wall clock to elapsed realtime plus DcConst.PERSISTENT_INTERVAL plus one
        // millisecond before flushing, so the flush happens more than one interval later.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + DcConst.PERSISTENT_INTERVAL + 1);
        queue.flushToFile();

        List<DataQueue.Entry> read = new DataQueue(context).getSendData();
        assertEquals(2, read.size());
        assertEquals("{\"event\":\"a\"}", read.get(0).data);
        assertEquals("{\"event\":\"b\"}", read.get(1).data);
    }

    @Test
    public void anEmptiedQueueRemovesItsFile() {
        Context context = RuntimeEnvironment.getApplication();
        DataQueue queue = new DataQueue(context);
        queue.push("x");
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + DcConst.PERSISTENT_INTERVAL + 1);
        queue.flushToFile();
        DataQueue restarted = new DataQueue(context);
        // The index of the single entry read back is what delSendData takes to remove it.
        restarted.delSendData(restarted.getSendData().get(0).index);
        restarted.flushToFile();
        assertFalse(new DataQueue(context).hasData());
    }
}
