/*
 * Checks for a ping's reply 5 s after sending; nextResult waits at most 1 ms, so it in effect
 * reads what the collector already holds. No reply closes the connection and starts a fresh login
 * at once; a reply schedules the next ping in 30 s.
 */
package com.cynofen.wetogether.service;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.packet.Packet;

import com.cynofen.wetogether.common.Logger;

class PingTimeoutTask implements Runnable {
	private final PacketCollector collector;
	final KeepAliveTask task;
	PingTimeoutTask(KeepAliveTask task, PacketCollector collector) {
		this.task = task;
		this.collector = collector;
	}
	
	@Override
	public void run() {
		Packet result = collector.nextResult(1L);
		// Cancelled in both cases so the collector stops gathering packets for this ping.
		collector.cancel();
		// no reply to the ping: treat the connection as lost
		if (result == null) {
			// Reset so the new reconnect cycle gets its full ten attempts in scheduleLogin.
			task.service.retryCount = 0;
			Logger.info(TogetherService.TAG, "与服务器断开，重新连接");
			task.service.status = TogetherService.STATUS_RECONNECTING;
			task.service.closeConnection();
			task.service.scheduleLogin(0);
		} else {
			task.service.schedulePing(30000L);
			Logger.info(TogetherService.TAG,"与服务器保持着连接 ....");
		}
	}
}
