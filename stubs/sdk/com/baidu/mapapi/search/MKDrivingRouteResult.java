// Stand-in for the Baidu search SDK's driving route result; the stand-in result has one plan.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKRoutePlan plan) {
		this.plan = plan;
	}

	public MKRoutePlan getPlan(int index) {
		return plan;
	}
}
