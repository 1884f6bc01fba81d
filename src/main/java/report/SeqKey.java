package report;

/**
 * The key of a sequence report: the app id it belongs to.
 */
public final class SeqKey {
    public final String appId;

    public SeqKey(String appId) {
        this.appId = appId;
    }
}
