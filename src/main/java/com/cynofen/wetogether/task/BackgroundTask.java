/*
 * Base for one-shot background jobs run on a shared thread pool. execute moves the task from
 * PENDING to RUNNING, runs onPreExecute on the caller's thread, stores the params and submits the
 * future. A pool thread runs runInBackground, and TaskFuture.done then calls finish, which
 * notifies the callback, calls deliverResult and marks the task FINISHED. Both the callback and
 * deliverResult run on the thread that completes the future, not the main thread.
 */
package com.cynofen.wetogether.task;

import com.cynofen.wetogether.api.ServerApi;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask {

    /**
     * volatile so that FINISHED, set on a pool thread, is seen by a later execute on another
     * thread.
     */
    private volatile TaskStatus status = TaskStatus.PENDING;

    private final ParamsCallable worker = new TaskCallable(this);

    private final FutureTask future = new TaskFuture(this, worker);

    private static ServerApi api;
    
    protected ResultCallback callback;

    // A cancelled task hands null to the callback and to deliverResult
    void finish(Object result) {
        if (isCancelled()) result = null;
        if (callback != null){
        	callback.onResult(result);
        }
        deliverResult(result);
        status = TaskStatus.FINISHED;
    }

    /**
     * One ServerApi is shared by every task and created on first use under the class lock.
     */
    public static synchronized ServerApi getApi(){
        if(api == null){
            api = new ServerApi();
        }
        return api;
    }
    
    protected abstract Object runInBackground(Object... params);
    
    
    public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

    
    protected void deliverResult(Object result){};
    
    protected void onPreExecute() {};

    protected void onCancelled(){}

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public final BackgroundTask execute(Object... params) {

        // A task object runs once; a second execute throws whether the first run is still going or
        // done.
        switch (status){
        	case PENDING:
        		break;
        	case RUNNING:
        		throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
        	case FINISHED:
        		throw new IllegalStateException("Cannot execute task:"
                               + " the task has already been executed "
                               + "(a task can be executed only once)");
        }

        status = TaskStatus.RUNNING;

        onPreExecute();
        worker.params = params;

        executor.execute(future);

        return this;
    }

    // ============================================================================================
	// Thread Pool Executor
	// ============================================================================================
	private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);

	private static final ThreadFactory threadFactory = new TaskThreadFactory();

	/**
	 * Five core threads come first, then up to 10 queued jobs, then extra threads up to 128 that
	 * end after 1 s idle. For example, 20 long jobs submitted together give 5 running, 10 queued
	 * and 5 more threads.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);
    
}
