// Stand-in for the Umeng one-tap sign-in SDK (not served): the result JSON of its listeners.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class UMTokenRet {
    private String code;
    private String token;

    /** Throws JSONException when s is not a JSON object. */
    public static UMTokenRet fromJson(String s) throws JSONException {
        JSONObject json = new JSONObject(s);
        UMTokenRet ret = new UMTokenRet();
        // Only code and token are kept; the SDK's result also has msg and other fields.
        ret.code = json.optString("code", null);
        ret.token = json.optString("token", null);
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
