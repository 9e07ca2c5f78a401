/*
 * Runs load callbacks one at a time in priority order. enqueue, on a pool thread, draws a unique
 * numeric key, stores the listener under it and puts a LoadTask into the shared queue.
 * processQueue starts a loop that takes the head task, calls its listener with that key, then
 * drops both the task and the listener. Nothing is called back until processQueue has been
 * started, and clear drops pending tasks and listeners together.
 */
package com.velrodor.ctptrade.callback;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 按优先级排队,依次执行加载任务的回调。
 */

public class BlockingLoader {
    /**
     * Ordered by LoadTask.compareTo, smallest order first.
     */
    public static PriorityBlockingQueue<LoadTask> queue;
    /**
     * This is only the initial size; PriorityBlockingQueue grows as needed, so put never blocks.
     */
    public static int capacity = 10;
    //存放该任务的回调
    public static HashMap<String, BlockLoadListener> callbacks;
    public static String TAG = "BlockIngUtils";

    static {
        queue = new PriorityBlockingQueue<>(capacity);

    }

    static {
        callbacks = new HashMap<>();
    }

    static ExecutorService executor = Executors.newCachedThreadPool();

    private static final AtomicLong lastCallbackKey = new AtomicLong();

    /**
     * Keys rise strictly because each is max(now, prev + 1), with a compare-and-set retry. Two
     * calls in millisecond 1000 get 1000 and 1001, and LoadTask can parse each as a long.
     */
    private static String nextCallbackKey() {
        long now = System.currentTimeMillis();
        long prev;
        long next;
        do {
            prev = lastCallbackKey.get();
            next = Math.max(now, prev + 1);
        } while (!lastCallbackKey.compareAndSet(prev, next));
        return String.valueOf(next);
    }

    public static void load(String key, BlockLoadListener callback) {
        enqueue(key, false, callback);
    }

    public static void processQueue() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // The class lock makes peek, callback and removal one step, and it also
                        // spans the one-second sleep, so at most one task runs per second. A
                        // second processQueue call adds another loop that takes turns on this
                        // lock.
                        synchronized (BlockingLoader.class) {
                            LoadTask task = queue.peek();
                            if (task != null) {
                                if (getCallback(task.getKey()) != null) {
                                    getCallback(task.getKey()).onLoaded(task.getKey());
                                    Log.d("BlockIngUtils", "正在执行队列----" + task.getName() + "---" + "优先级:" + task.priority + "---剩余队列:" + queue.size());
                                }

                                queue.remove(task);
                                if (getCallback(task.getKey()) != null) {
                                    synchronized (callbacks) {
                                        callbacks.remove(task.getKey());
                                    }
                                }
                                Thread.sleep(1000);
                            }


                        }

                    } catch (InterruptedException e) {
                        Log.e(TAG, e.toString());
                    }


                }

            }
        });

    }

    public static void enqueue(final String key, final boolean priority, final BlockLoadListener callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // The key is drawn when the pool thread runs, not when enqueue is called, so
                // normal tasks are ordered by that run time.
                String callbackKey = nextCallbackKey();
                synchronized (callbacks) {
                    callbacks.put(callbackKey, callback);
                }
                queue.put(new LoadTask(callbackKey, priority, key));
                Log.d("BlockIngUtils", "加载----" + key);
            }
        });
    }

    public static BlockLoadListener getCallback(String key) {
        synchronized (callbacks) {
            return callbacks.get(key);
        }
    }


    public static void clear() {
        queue.clear();
        synchronized (callbacks) {
            callbacks.clear();
        }
    }


    public interface BlockLoadListener {
        void onLoaded(String key);
    }

    /**
     * Adds no methods; it is another name for BlockLoadListener.
     */
    public interface Callback extends BlockLoadListener {
    }

    public static void load(String key, boolean priority, BlockLoadListener callback) {
        enqueue(key, priority, callback);
    }
}
