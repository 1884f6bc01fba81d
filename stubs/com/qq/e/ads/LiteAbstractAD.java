// Stand-in for the GDT ad SDK (com.qq.e, not served): an ad that stays usable until destroyed.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    protected boolean destroyed;

    public boolean isValid() {
        return !destroyed;
    }
}
