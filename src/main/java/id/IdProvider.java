package id;

/**
 * A vendor's advertising-id provider, as CrashReportUtils.detectRom picks one by device brand.
 */
public interface IdProvider {
}
