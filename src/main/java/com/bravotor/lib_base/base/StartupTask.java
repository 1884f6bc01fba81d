/*
 * Runs one startup job chosen by kind. Kind 0 sends the first-start report once, then clears the
 * first-start flag and the launching state. Any other kind closes all MongoFactory connections.
 */
package com.bravotor.lib_base.base;

import cn.hutool.db.nosql.mongo.MongoFactory;

import com.bravotor.lib_base.config.ReportEventTypeEnum;
import com.bravotor.lib_base.data.net.api.PostAppMatrixReportApi;

import app.ads.StorageHolder;
import util.LaunchState;

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {

        if (this.kind == 0) {
            // report the first start of the app only once
            if (StorageHolder.storage.getBoolean("KEY_BASE_FIRST_START", true)) {
                PostAppMatrixReportApi.sendAppMatrixReport("AppStart_First", ReportEventTypeEnum.commom, "",
                        "首次启动应用");
            }
            // Stored as false on every kind 0 run, so every later start skips the report.
            StorageHolder.storage.putBoolean("KEY_BASE_FIRST_START", false);
            // The launching state is cleared whether or not the report was sent.
            LaunchState.INSTANCE.launching = false;
        } else {
            MongoFactory.closeAll();
        }
    }
}
