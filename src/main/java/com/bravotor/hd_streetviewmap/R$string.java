package com.bravotor.hd_streetviewmap;

public final class R$string {
    public static int app_name = 0x7f11001d;
    /**
     * Each http_ message is a separate string. getString with an ID that is not in the resources
     * throws Resources.NotFoundException.
     */
    public static int http_data_explain_error = 0x7f11003b;
    public static int http_network_error = 0x7f11003c;
    public static int http_request_cancel = 0x7f11003d;
    public static int http_response_error = 0x7f11003e;
    public static int http_server_error = 0x7f11003f;
    public static int http_server_out_time = 0x7f110040;
    public static int http_token_error = 0x7f110041;
    public static int http_unknown_error = 0x7f110042;
    public static int searchPlaceholder = 0x7f11012c;

    private R$string() {
    }
}
