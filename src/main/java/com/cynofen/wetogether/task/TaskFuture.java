/*
 * FutureTask whose done hook reports the outcome to the owning BackgroundTask. A normal result
 * goes to finish and a cancellation to onCancelled. An exception from runInBackground is rethrown
 * inside a RuntimeException.
 */
package com.cynofen.wetogether.task;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture extends FutureTask {

        final BackgroundTask owner;

        TaskFuture(BackgroundTask owner, Callable callable) {
            super(callable);
            this.owner = owner;
        }

        @Override
        protected void done() {

            Object result = null;

            try {
                result = get();
            } catch (InterruptedException e) {
                // An interrupt is only logged; control falls through and finish receives null.
                Log.w("AsyncTask", e);
            } catch (ExecutionException e) {
                throw new RuntimeException("An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                // Cancellation skips finish, so the callback is never called and the status stays
                // RUNNING.
                TaskResult result1 =  new TaskResult(owner, result);
                result1.owner.onCancelled();
                return;
            } catch (Throwable t) {
                throw new RuntimeException("An error occured while executing doInBackground()",
                        t);
            }

            TaskResult taskResult = new TaskResult(owner, result);
            taskResult.owner.finish(taskResult.results[0]);
        }
    }
