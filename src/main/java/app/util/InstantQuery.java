/*
 * Turns any temporal value into an Instant through Instant.from, which throws DateTimeException
 * when it cannot.
 */
package app.util;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class InstantQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor accessor) {
        return Instant.from(accessor);
    }
}
