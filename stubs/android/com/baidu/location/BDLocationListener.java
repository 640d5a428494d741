/* Stand-in for the Baidu location SDK: no GPS; a plain value holder and an idle client. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
