/*
 * Callable that carries the execute arguments; BackgroundTask.execute sets them before submission
 * and call reads them.
 */
package com.cynofen.wetogether.task;

import java.util.concurrent.Callable;

abstract class ParamsCallable implements Callable{
    Object[] params;
}
