package com.cynofen.wetogether.service;

import b.b.a.q;

import java.util.concurrent.TimeUnit;

/**
 * Sends one ping and checks for its reply 5 s later.
 */
class KeepAliveTask implements Runnable {
	final TogetherService service;
	
	KeepAliveTask(TogetherService s) {
		this.service = s;
	}
	
	@Override
	public void run() {
		//保持心跳机制
		b.b.b.d.a.a_2 ping = new b.b.b.d.a.a_2();
		// The collector is made before the ping goes out so a fast reply is not missed.
		b.b.a.c.b_2 filter = new b.b.a.c.b_2(ping.j());
		q pingCollector = service.connection.a(filter);

		service.connection.a(ping);

		TogetherService.scheduler.schedule(new PingTimeoutTask(this,pingCollector), 5000L, TimeUnit.MILLISECONDS);
	}
}
