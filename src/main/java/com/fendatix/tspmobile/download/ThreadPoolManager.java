/*
 * Owns one ThreadPoolExecutor that is built on first use and rebuilt whenever it has been shut
 * down or terminated; submit, execute and remove all go through ensureExecutor first. The lock is
 * the class object, so every instance shares it.
 */
package com.fendatix.tspmobile.download;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private int maxSize;
    private int coreSize;

    public ThreadPoolManager(int maxSize, int coreSize) {
        this.maxSize = maxSize;
        this.coreSize = coreSize;
    }

    ThreadPoolExecutor executor;


    public void ensureExecutor() {

        if(executor==null||executor.isShutdown()||executor.isTerminated()){
            synchronized (ThreadPoolManager.class){
                if(executor==null||executor.isShutdown()||executor.isTerminated()){
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
                    ThreadFactory factory = Executors.defaultThreadFactory();
                    ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
                    // With an unbounded queue the pool never grows past coreSize, so maxSize and
                    // the zero keep-alive have no effect. A coreSize above maxSize makes this
                    // constructor throw IllegalArgumentException.
                    executor = new ThreadPoolExecutor(coreSize,
                            maxSize,
                            0, unit,
                            queue,
                            factory,
                            policy);
                }
            }
        }

    }

    public Future submit(Runnable runnable) {
        ensureExecutor();
        return executor.submit(runnable);
    }

    public void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }


    /**
     * Only finds tasks queued through execute; submit queues a FutureTask wrapping the runnable,
     * so the original is not in the queue.
     */
    public void remove(Runnable runnable) {
        ensureExecutor();
        executor.remove(runnable);
    }
}
