/* Stand-in for the Baidu map SDK (no renderer, no native code): keeps the state the screens set. */
package com.baidu.mapapi.bikenavi.model;

public enum RouteGuideKind {
    NONE, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT
}
