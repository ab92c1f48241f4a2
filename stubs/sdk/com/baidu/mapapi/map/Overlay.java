// Stand-in for the Baidu map SDK's overlay base type, so that the map's overlay list takes every kind.
package com.baidu.mapapi.map;

public class Overlay {
}
