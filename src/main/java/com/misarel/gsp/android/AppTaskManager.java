package com.misarel.gsp.android;

import android.os.Build;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps at most one periodic task alive on a shared Timer, so it can be stopped and rebuilt.
 */
public class AppTaskManager {

    public interface TaskFactory {
        TimerTask createTask();
    }

    private TimerTask task;
    private Timer timer;
    private TaskFactory factory;
    private long start;
    private long period;
    private boolean executeOnCancel;

    /**
     * @param timer    the timer to des the period task
     * @param factory  the taskFactory use to create a task when schdule
     * @param start    the start time
     * @param period   the period
     * @param runTask5 need to run the task immediately when cancel
     */
    public AppTaskManager(Timer timer, TaskFactory factory, long start, long period, boolean runTask5) {
        this.timer = timer;
        this.factory = factory;
        this.start = start;
        this.period = period;
        this.executeOnCancel = runTask5;
    }

    /**
     * Does nothing while a task is live, so repeated calls never schedule it twice; a fresh task
     * is built each time because a cancelled TimerTask cannot be scheduled again.
     */
    public void schdule() {
        if (task == null) {
            task = factory.createTask();
            timer.schedule(task, start, period);
        }
    }

    public void cancel() {
        if (task != null) {
            // Runs one last time on the calling thread before cancelling, so work pending since
            // the last period is not dropped.
            if (executeOnCancel)
                task.run();
            task.cancel();
            task = null;
            // Drops cancelled tasks from the timer queue so they are not kept until their next due
            // time.
            timer.purge();
        }
    }

    public void addApplicationEventListener() {
        // Below API 14 no lifecycle tracker exists, so getInstance would yield null.
        if (Build.VERSION.SDK_INT < 14) return;
        // Stops the task when the app goes to the background and restarts it on return.
        ApplicationLifeCycle.getInstance().addApplicationEventListener(
                new ApplicationLifeCycle.ApplicationEventListener() {
                    @Override
                    public void onBackground() {
                        AppTaskManager.this.cancel();
                    }

                    @Override
                    public void onResume() {
                        AppTaskManager.this.schdule();
                    }
                });
    }

}
