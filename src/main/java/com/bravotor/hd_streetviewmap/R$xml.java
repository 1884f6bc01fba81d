package com.bravotor.hd_streetviewmap;

public final class R$xml {
    /**
     * Read through Resources.getXml; each ID names one XML file.
     */
    public static int backup_rules = 0x7f140000;
    public static int data_extraction_rules = 0x7f140002;
    public static int network_security_config = 0x7f140005;

    private R$xml() {
    }
}
