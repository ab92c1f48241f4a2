/*
 * Lifecycle of a BackgroundTask, moved forward only by execute and finish.
 */
package com.cynofen.wetogether.task;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
