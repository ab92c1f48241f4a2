/*
 * Pairs a task with a results array; TaskFuture wraps a single result and reads it back at index
 * 0.
 */
package com.cynofen.wetogether.task;

class TaskResult {

        final BackgroundTask owner;

        final Object[] results;

        TaskResult(BackgroundTask owner, Object... results) {
            this.owner = owner;
            this.results = results;
        }

    }
