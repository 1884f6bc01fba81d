package report;

import misc.MultiProvider;

/**
 * One sequence report: its type ("NP" normal, "EX" after a failure), time, key, sequence and device
 * info.
 */
public final class SeqReport {
    public final String type;
    public final long time;
    public final SeqKey key;
    public final short seq;
    public final MultiProvider deviceInfo;

    private SeqReport(String type, long time, SeqKey key, short seq, MultiProvider deviceInfo) {
        this.type = type;
        this.time = time;
        this.key = key;
        this.seq = seq;
        this.deviceInfo = deviceInfo;
    }

    public static SeqReport create(String type, long time, SeqKey key, short seq, MultiProvider deviceInfo) {
        return new SeqReport(type, time, key, seq, deviceInfo);
    }
}
