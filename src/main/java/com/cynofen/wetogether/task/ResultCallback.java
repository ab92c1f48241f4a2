/*
 * Receives a task's result. BackgroundTask holds it as a raw type, so T is not checked.
 */
package com.cynofen.wetogether.task;

public interface ResultCallback<T> {
	public void onResult(T result);
}
