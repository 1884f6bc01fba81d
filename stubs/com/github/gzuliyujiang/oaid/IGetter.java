// Stand-in for the OAID library (com.github.gzuliyujiang.oaid, not served): what a provider hands its answer to.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
