/*
 * Turns one server ad-config entry into the mutable record that gates shows for one event id. The
 * constructor copies the server fields and fills in defaults for missing ones. showTimes starts at
 * 0 and is left to callers to raise. The no-argument constructor leaves every field at its
 * default, so a record read back from the cache depends on Gson filling them.
 */
package app.adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * The ad config of one event id, as the server gives it, plus the shows counted since the config
 * was loaded. AdManager hands the same object to every listener of a show, so the counter the gate
 * reads is the one the close handlers write.
 */
public final class AdCounter {
    public AdTypeEnum adType;
    public boolean enabled;
    public boolean forNonPromotionUser;
    // Which of the two ads of a dual splash / dual interstitial may show, for all users and for
    // non-promotion users; a missing flag means off.
    public boolean firstEnabledAll;
    public boolean secondEnabledAll;
    public boolean firstEnabledNonPromotion;
    public boolean secondEnabledNonPromotion;
    // 0 or less means no limit
    public int maxShowTimes;
    /**
     * Neither constructor sets this, so it starts at 0; because one shared object is handed
     * around, later increments are seen by whoever reads it.
     */
    public int showTimes;
    public String promotionSlotId;
    public String normalSlotId;

    /**
     * For Gson, when the config is read back from the cache.
     */
    public AdCounter() {
    }

    public AdCounter(GetAdConfigApi.GetAdConfigBean.DataDTO data) {
        // Enum.valueOf throws IllegalArgumentException when the server sends a type name the enum
        // lacks, so the whole entry fails to build.
        adType = AdTypeEnum.valueOf(data.getType());
        enabled = data.getEnabled();
        forNonPromotionUser = data.getNonPromotionEnabled();
        firstEnabledAll = Boolean.TRUE.equals(data.getFirstEnabled());
        secondEnabledAll = Boolean.TRUE.equals(data.getSecondEnabled());
        firstEnabledNonPromotion = Boolean.TRUE.equals(data.getFirstNonPromotionEnabled());
        secondEnabledNonPromotion = Boolean.TRUE.equals(data.getSecondNonPromotionEnabled());
        // A null count becomes 0, which counts as no limit.
        maxShowTimes = data.getMaxShowNum() != null ? data.getMaxShowNum() : 0;
        promotionSlotId = data.getAdSlotIdAtt();
        normalSlotId = data.getAdSlotId();
    }
}
