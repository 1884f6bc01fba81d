package oaid;

import com.github.gzuliyujiang.oaid.IGetter;

/**
 * Hands a provider's answer to its getter: kinds 0 (Honor) and 1 (Huawei) carry the id, 2 (Honor)
 * and 3 (Huawei) the exception.
 */
public final class OaidResultRunnable implements Runnable {
    public final IGetter callback;
    public final Object result;
    public final int kind;

    public OaidResultRunnable(IGetter callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind < 2) {
            callback.onOAIDGetComplete((String) result);
        } else {
            callback.onOAIDGetError((Exception) result);
        }
    }
}
