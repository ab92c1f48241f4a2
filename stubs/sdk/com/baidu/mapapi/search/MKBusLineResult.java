// Stand-in for the Baidu search SDK's MKBusLineResult; the stand-in search never produces one.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
