/*
 * Consumer that flattens suggestion objects into two parallel lists of names and addresses.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class SuggestionCollector implements Consumer {

    public final int mode;

    public final ArrayList names;

    public final ArrayList addresses;

    /**
     * Both lists come from the caller and are appended in place, so after n items names.get(i) and
     * addresses.get(i) describe the same suggestion.
     */
    public SuggestionCollector(ArrayList names, ArrayList addresses, int mode) {
        this.mode = mode;
        this.names = names;
        this.addresses = addresses;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ArrayList addressList = this.addresses;
        ArrayList nameList = this.names;
        int mode = this.mode;
        // The raw Consumer accepts any object; anything that is not a BaiduMapSuggestionRespVO
        // throws ClassCastException here.
        BaiduMapSuggestionRespVO baiduMapSuggestionRespVO = (BaiduMapSuggestionRespVO) obj;
        // Both modes append the same fields, so mode does not change the result.
        switch (mode) {
            case 0: {
                nameList.add(baiduMapSuggestionRespVO.getName());
                addressList.add(baiduMapSuggestionRespVO.getAddress());
                break;
            }
            default: {
                nameList.add(baiduMapSuggestionRespVO.getName());
                addressList.add(baiduMapSuggestionRespVO.getAddress());
                break;
            }
        }
    }
}
