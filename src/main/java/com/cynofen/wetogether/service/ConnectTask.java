/*
 * Runs one login attempt on the scheduler thread: success marks the service connected and
 * schedules the first ping after 30 s, while failure closes any partial connection and retries
 * after 5 s.
 */
package com.cynofen.wetogether.service;

import com.cynofen.wetogether.common.Logger;

class ConnectTask implements Runnable {
	final TogetherService service;
	
	ConnectTask(TogetherService s) {
		service = s;
	}
	@Override
	public void run() {
		if (service.connect()) {
			service.status = TogetherService.STATUS_CONNECTED;
			service.schedulePing(30000L);
		} else {
			Logger.info(TogetherService.TAG,"连接失败，重新连接");
			// Status must leave connecting first, or scheduleLogin would refuse the retry.
			service.status = TogetherService.STATUS_RECONNECTING;
			service.closeConnection();
			service.scheduleLogin(5000L);
		}
	}
}
