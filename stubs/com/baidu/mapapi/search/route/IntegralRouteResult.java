// Stand-in for the map SDK (not served): the answer to a integral route search, which the stand-in route search never makes.
package com.baidu.mapapi.search.route;

public final class IntegralRouteResult {
    IntegralRouteResult() {
    }
}
