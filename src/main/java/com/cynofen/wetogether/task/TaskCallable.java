/*
 * Lowers the pool thread to background priority, runs the owning task's runInBackground with the
 * stored params, and returns the result to the future.
 */
package com.cynofen.wetogether.task;

class TaskCallable extends ParamsCallable {

        final BackgroundTask owner;

        TaskCallable(BackgroundTask owner) {
            this.owner = owner;
        }

        @Override
        public Object call() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            Object result = owner.runInBackground(params);

            return result;
        }

    }
