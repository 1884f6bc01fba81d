package oaid;

import android.content.Context;
import android.os.Handler;

/**
 * A vendor's OAID provider (Huawei in MultiActionTask kind 2, Honor in AsyncWorkTask kind 1):
 * the context its identifier client is asked with and the handler its answer is posted to.
 */
public final class OaidProvider {
    public Context context;
    public Handler handler;
}
