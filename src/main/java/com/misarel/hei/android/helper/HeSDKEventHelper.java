/*
 * On each activity creation, counts whole days from the first recorded launch day to today. On day
 * 1, 2, 3 or 7 it logs a matching retention event through HeSDKAnalyticHelper, at most once for
 * each day.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;

import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HeSDKEventHelper {
    private static final String TAG = "[HeSDKEventHelper] ";

    private static HeSDKEventHelper instance ;

    private HeSDKEventHelper(){}

    public static HeSDKEventHelper getInstance(){
        if (instance == null){
            instance = new HeSDKEventHelper();
        }
        return instance;
    }
    //统计加载次数
    public void onKeepEvent(Activity activity){
        // Reads 0 when no baseline has been stored yet.
        long lastLaunchTime = HeSharedPreferences.getLong(activity, "he_keepevent_time");
        Calendar calendar = Calendar.getInstance();
//当前时刻的年份
        int year = calendar.get(Calendar.YEAR);
//获取月份，从0开始的
        int month = calendar.get(Calendar.MONTH) + 1;
//获取日（天）
        int day = calendar.get(Calendar.DATE);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Formatting only year, month and day and parsing back drops the time of day, giving
            // today's local midnight.
            Date date = format.parse(year  + "-" + month + "-" + day);
//获取指定日期转换成秒
            Calendar calendarNow = Calendar.getInstance();
            calendarNow.setTime(date);
            // Kept in seconds so the 86400-second day divisor below applies.
            long tmpNow = calendarNow.getTimeInMillis()/1000;
            HeLog.d("lastLaunchTime： " + lastLaunchTime );
            HeLog.d("当前时间： " + year + month + day +"   millis: "+ tmpNow );
            if (lastLaunchTime ==0){
                // The baseline is written only once. The local lastLaunchTime is still 0, so on
                // this first run sub equals tmpNow, lands far past day 7, and no event fires.
                HeSharedPreferences.put(activity,"he_keepevent_time",tmpNow);
            }


            // Example: baseline B, launch two midnights later gives tmpNow = B + 172800, and
            // 172800 / 86400 = 2 sends Day2. Days 4 to 6 and 8 onward only log.
            long sub = tmpNow - lastLaunchTime ;
            if (sub/86400 == 1 ){//第一天
                onEventUpdate(activity,"Day1",tmpNow);
            }else if (sub/86400 == 2 ){// 第二天
                onEventUpdate(activity,"Day2",tmpNow);
            }else if (sub/86400 == 3 ){// 第三天
                onEventUpdate(activity,"Day3",tmpNow);
            }else if (sub/86400 == 7 ){// 第七天
                onEventUpdate(activity,"Day7",tmpNow);
            }else {
                HeLog.d(TAG + "当前不在上报时机内"+ sub/86400);
            }

        } catch (Exception e) {
            // A parse failure is only printed, so that launch sends no event.
            e.printStackTrace();
        }

    }
    /**
     * The preference key is today's midnight in seconds. Once set, further launches the same day
     * skip the event. The payload is null and the channel list has a single fixed entry.
     */
    private void onEventUpdate(Activity activity ,String event_name ,long tmpNow){
        String[] channels = new String[1];
        channels[0] ="firebase";
        if (!HeSharedPreferences.getBoolean(activity,""+tmpNow)){
            HeSDKAnalyticHelper.getInstance().logEvent(activity,channels,event_name,null);
            HeSharedPreferences.put(activity,""+tmpNow,true);
        }
    }
}
