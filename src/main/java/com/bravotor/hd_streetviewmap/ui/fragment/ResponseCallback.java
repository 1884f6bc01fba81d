/*
 * Callback that receives one response wrapper; the geocode and route-planning handlers implement
 * it.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import com.bravotor.hd_streetviewmap.http.BaseRespVO;

public interface ResponseCallback {

    void onResponse(BaseRespVO resp);
}
