// Stand-in for EasyHttp (com.hjq.http, not served): the API of a file download.
package com.hjq.http.config.impl;

import com.hjq.http.config.IRequestApi;

public final class EasyDownloadApi implements IRequestApi {
    @Override
    public String getApi() {
        return "";
    }
}
