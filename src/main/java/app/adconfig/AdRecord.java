/*
 * Builds the spacing rule for one ad type from the server entry. The constructor fills only the
 * interval fields; showCount and lastShowTime start at 0 for callers to advance.
 */
package app.adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * The show interval of one ad type and the shows of that type so far. The gap before the next show
 * is min(showCount, maxStepCount) * stepInterval + baseInterval seconds after lastShowTime.
 */
public final class AdRecord {
    public AdTypeEnum adType;
    public int showCount;
    public int maxStepCount;
    public int stepInterval;
    public int baseInterval;
    // epoch milliseconds, 0 before the first show
    public long lastShowTime;

    /**
     * For Gson, when the config is read back from the cache.
     */
    public AdRecord() {
    }

    /**
     * The server gives one interval (intervalTime, seconds): it is the base gap and is added once
     * more per show, for up to num shows.
     */
    public AdRecord(GetAdConfigApi.GetAdConfigBean.DataDTO data) {
        adType = AdTypeEnum.valueOf(data.getType());
        int interval = data.getIntervalTime() != null ? data.getIntervalTime() : 0;
        baseInterval = interval;
        stepInterval = interval;
        // For example, intervalTime 10 and num 3 give a 10 s gap after 0 shows, 20 s after 1, 30 s
        // after 2 and 40 s once 3 or more are counted; null values become 0.
        maxStepCount = data.getNum() != null ? data.getNum() : 0;
    }
}
