// Stand-in for the Pangle ad SDK (not served): a location handed to the SDK (the app hands none).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
