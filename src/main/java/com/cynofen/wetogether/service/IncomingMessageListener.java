package com.cynofen.wetogether.service;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

/**
 * Smack listener that hands each incoming Message to TogetherService.onMessage on Smack's delivery
 * thread, not the main thread.
 */
class IncomingMessageListener implements PacketListener {
   final TogetherService service;

   IncomingMessageListener(TogetherService service) {
      super();
      this.service = service;
   }

   @Override
   public void processPacket(Packet packet) {
      // Only Message packets reach the service; every other packet is dropped here.
      if (packet instanceof Message)
         this.service.onMessage((Message) packet);
   }
}
