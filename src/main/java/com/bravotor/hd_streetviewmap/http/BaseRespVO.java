/*
 * Generic response wrapper: code and msg carry the outcome, and data carries the typed payload.
 */
package com.bravotor.hd_streetviewmap.http;

import lombok.Data;

@Data
public class BaseRespVO<T> {
    private String msg;
    private Integer code;
    private T data;

    public boolean canEqual(Object o) {
        return o instanceof BaseRespVO;
    }
}
