// Stand-in for the Pangle mediation SDK's bridge (com.bykv, not served): keyed values passed with a call.
package com.bykv.vk.openvk.api.proto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueSet {
    private final Map<Integer, Object> values;

    public ValueSet(Map<Integer, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
