package com.dallara.hpm.hypertalk_meeting_android.web.rtc.peer.android;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One thread that runs the queued tasks of a NBMWebRTCPeer in order. A task executed from that thread
 * itself runs at once. Tasks handed over before requestStart() or after requestStop() are dropped.
 */
public class LooperExecutor extends Thread implements Executor {
    private static final String TAG = "LooperExecutor";
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private volatile boolean running = false;

    public LooperExecutor() {
        setDaemon(true);
    }

    public synchronized void requestStart() {
        if (running) {
            return;
        }
        running = true;
        start();
    }

    public synchronized void requestStop() {
        if (!running) {
            return;
        }
        running = false;
        tasks.add(() -> { });
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        while (running || !tasks.isEmpty()) {
            try {
                tasks.take().run();
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                Log.e(TAG, "Task failed: " + e);
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        if (!running) {
            Log.w(TAG, "Running looper executor without calling requestStart()");
            return;
        }
        if (Thread.currentThread() == this) {
            command.run();
        } else {
            tasks.add(command);
        }
    }
}
