/*
 * Buffers outgoing records in memory in arrival order and mirrors them to one file in the app's
 * files directory, so unsent records survive a restart. Callers push records, take a batch with
 * getSendData, and after a successful send call delSendData with the batch's last index; entries
 * stay queued until then. flushToFile takes a snapshot under the lock and writes it outside the
 * lock, and the constructor reloads the file one line per record.
 */
package com.misarel.gsp.android.dc;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DataQueue {

	private static final String LOG_TAG = "DataQueue";

	private static long getCurrentTimeMillis() {
		// Time since boot rather than wall-clock time; it feeds the age test in flushToFile.
		return SystemClock.elapsedRealtime();
	}

	private LinkedList<Entry> queue = new LinkedList<Entry>();
	private boolean queueChanged = false;
	private int maxIndex = 0;
	private boolean fileExists = false;
	private String filePath;
	
	public DataQueue(Context context) {
		try {
			long time = System.currentTimeMillis();
			filePath = context.getFilesDir() + "/" + DcConst.DC_FILENAME;
			readFromFile(filePath, queue);
			time = System.currentTimeMillis() - time;
			Log.i(LOG_TAG, "加载上次未发送数据耗时:" + time + ",记录数量" + queue.size());
		} catch (Exception e) {
			Log.e(LOG_TAG, e.toString());
		}
	}

	public static class Entry {
		public long time;
		public int index;
		public String data;

		public Entry(int index, long time, String data) {
			this.time = time;
			this.index = index;
			this.data = data;
		}
	}

	Entry createEntry(String data) {
		// Indexes rise by one per entry for this instance; records reloaded from the file get new
		// indexes and the current time.
		return new Entry(maxIndex++, getCurrentTimeMillis(), data);
	}

	public synchronized void push(String data) {
		Entry entry = createEntry(data);
		queue.add(entry);
		// The queue is capped at DcConst.MAX_QUEUE_LENGTH (1024), so pushing a 1025th record drops
		// the oldest one.
		while (queue.size() > DcConst.MAX_QUEUE_LENGTH) {
			Log.d(LOG_TAG, "缓存日志太多, size:" + queue.size() + ",删除部分日志日志.....");
			Entry e = queue.poll();
		}
		queueChanged = true;
	}

	public synchronized void delSendData(int index) {
		// If index is the last one assigned, the whole queue is cleared. Otherwise entries are
		// removed from the head while their index is at most index: with queued indexes 3 to 7 and
		// maxIndex 8, a call with 5 removes 3, 4 and 5.
		if (index != maxIndex - 1) {
			while (true) {
				Entry e = queue.peek();
				if (e == null)
					break;
				if (e.index > index)
					break;
				queue.poll();
			}
		} else {
			queue.clear();
		}
		queueChanged = true;
	}


	public void flushToFile() {
    	List<Entry> msgs;
		synchronized(this){
			long startTime = getQueueStartTime();
			if (startTime == 0) {
				if (fileExists) {
					new File(filePath).delete();
					fileExists = false;
				}
				return;
			}
			// Writes only when something changed and the oldest entry is older than
			// PERSISTENT_INTERVAL (5000 ms); an empty queue deletes the file instead.
			if (!queueChanged
					|| getCurrentTimeMillis() <= startTime
							+ DcConst.PERSISTENT_INTERVAL)
				return;
			queueChanged = false;
			msgs = new ArrayList<Entry>(queue);
		}
		writeToFile(filePath, msgs);
	}

	public synchronized List<Entry> getSendData() {
		int length = 0;
		List<Entry> msgs = new ArrayList<Entry>(DcConst.LIMITED_POST_COUNT);
		for (Entry entry : queue) {
			msgs.add(entry);
			// The +1 counts one separator per record. The loop stops after the record that reaches
			// 40 KiB or after 10 records, so a single oversize record is still returned, alone.
			length += entry.data.length() + 1;
			if (length >= DcConst.LIMITED_POST_LENGTH
					|| msgs.size() == DcConst.LIMITED_POST_COUNT)
				break;
		}
		return msgs;

	}

	public synchronized boolean hasData() {
		return queue.size() > 0;
	}

	private long getQueueStartTime() {
		Entry entry = queue.peek();
		if (entry != null) {
			return entry.time;
		} else {
			return 0L;
		}
	}

	private void readFromFile(String filePath, Queue<Entry> queue) {
		BufferedReader br = null;
		try {
			File file = new File(filePath);
			if (!file.exists())
				return;
			br = new BufferedReader(new FileReader(file));
			String data;
			while ((data = br.readLine()) != null) {
				queue.add(createEntry(data));
			}
		} catch (IOException e) {
			Log.e(LOG_TAG, "读取本地缓存文件失败", e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					// do nothing
				}
			}
		}
		fileExists = true;
	}

	private void writeToFile(String filePath, List<Entry> msgs) {
		long time = System.currentTimeMillis();
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(new File(filePath)));
            for(Entry e : msgs) {
                writer.write(e.data);
                writer.write('\n');
            }
			writer.flush();
			time = System.currentTimeMillis() - time;
			Log.i(LOG_TAG, "数据写到本时间:"+time+",记录条数:"+msgs.size());
			fileExists = true;
		} catch (IOException e) {
			Log.e(LOG_TAG, "同步内存数据到本地失败", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
