/*
 * Sends one ping and schedules PingTimeoutTask 5 s later to check for the reply. The collector,
 * matched on the ping's packet ID, is created before sending so that a reply arriving at once is
 * still captured.
 */
package com.cynofen.wetogether.service;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.filter.PacketIDFilter;

import java.util.concurrent.TimeUnit;

class KeepAliveTask implements Runnable {
	final TogetherService service;
	
	KeepAliveTask(TogetherService s) {
		this.service = s;
	}
	
	@Override
	public void run() {
		//保持心跳机制
		PingPacket ping = new PingPacket();
		PacketIDFilter filter = new PacketIDFilter(ping.getPacketID());
		PacketCollector pingCollector = service.connection.createPacketCollector(filter);

		service.connection.sendPacket(ping);

		TogetherService.scheduler.schedule(new PingTimeoutTask(this,pingCollector), 5000L, TimeUnit.MILLISECONDS);
	}
}
