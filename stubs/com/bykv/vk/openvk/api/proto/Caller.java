// Stand-in for the Pangle mediation SDK's bridge (com.bykv, not served): a call back into the SDK by code.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int code, ValueSet values, Class<T> type);
}
