/*
 * Names threads "AsyncTask #1", "AsyncTask #2" and so on. BackgroundTask holds one static factory,
 * so the count runs across all tasks.
 */
package com.cynofen.wetogether.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class TaskThreadFactory implements ThreadFactory {

    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AsyncTask #" + counter.getAndIncrement());
        return thread;
    }

}
