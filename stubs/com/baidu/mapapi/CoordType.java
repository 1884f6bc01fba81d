// Stand-in for the map SDK (not served): the coordinate systems the map can take its coordinates in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
