/*
 * Makes each executor thread named "keep alive" and a daemon, so these threads alone don't keep
 * the process from exiting.
 */
package com.cynofen.wetogether.service;

import java.util.concurrent.ThreadFactory;

class KeepAliveThreadFactory implements ThreadFactory {
   KeepAliveThreadFactory(TogetherService service) {
      super();
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "keep alive");
      thread.setDaemon(true);
      return thread;
   }
}
