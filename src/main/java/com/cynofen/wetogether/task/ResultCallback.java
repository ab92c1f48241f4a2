package com.cynofen.wetogether.task;

/**
 * Called from finish on the pool thread, not the main thread; cancelled tasks never call it.
 */
public interface ResultCallback {
	public void onResult(Object result);
}
