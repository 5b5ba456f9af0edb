/*
 * Runs queued Runnables one at a time on AsyncTask's thread pool. The head of taskList stays in
 * the list while it runs; whoever finishes it must call onPostExecute to drop it and start the
 * next, or the queue stalls.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class SyncTasksUtil {

    private         List<Runnable> taskList;
    private static  SyncTasksUtil  instance;
    private         boolean        isRunning;

    private SyncTasksUtil() {
        taskList = new ArrayList<>();
    }

    public static SyncTasksUtil getInstance() {
        if (instance == null) {
            instance = new SyncTasksUtil();
        }
        return instance;
    }

    public synchronized void addNewRunnable(Runnable runnable) {
        taskList.add(runnable);
        executeRunnable();
    }

    private synchronized void executeRunnable() {
        if (taskList.size() > 0 && !isRunning) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(taskList.get(0));
            isRunning = true;
        }
    }

    /**
     * Call exactly once per started task: with an empty list, remove(0) throws.
     */
    public synchronized void onPostExecute() {
        taskList.remove(0);
        isRunning = false;
        executeRunnable();
    }
}
