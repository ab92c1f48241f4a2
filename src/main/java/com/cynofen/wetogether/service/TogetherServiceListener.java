package com.cynofen.wetogether.service;

import b.b.a.d.f;
import b.b.a.d.j;
import b.b.a.s;

class TogetherServiceListener implements s {
   final TogetherService service;

   TogetherServiceListener(TogetherService service) {
      super();
      this.service = service;
   }

   @Override
   public void a(j packet) {
      // Only packets of type f reach the service; every other packet is dropped here.
      if (packet instanceof f)
         this.service.onMessage((f) packet);
   }
}
