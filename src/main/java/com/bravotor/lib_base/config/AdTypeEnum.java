/*
 * Seven ad formats; because the constant names are the wire values, renaming one changes what the
 * server config matches.
 */
package com.bravotor.lib_base.config;

/**
 * 广告类型; the names match the type field of the server's ad config.
 */
public enum AdTypeEnum {
    banner,
    infoFlow,
    interaction,
    multipleInteraction,
    multipleSplash,
    reward,
    splash
}
