// Stand-in for the OAID library (com.github.gzuliyujiang.oaid, not served): why a device identifier could not be had.
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
