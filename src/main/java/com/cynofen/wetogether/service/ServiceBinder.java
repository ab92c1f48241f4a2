/*
 * Binder that wraps one TogetherService; whoever holds this binder gets that same instance back
 * from getService.
 */
package com.cynofen.wetogether.service;

import android.os.Binder;

public class ServiceBinder extends Binder {
   final TogetherService service;

   public ServiceBinder(TogetherService service) {
      super();
      this.service = service;
   }

   public TogetherService getService() {
      return this.service;
   }
}
