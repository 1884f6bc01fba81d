/*
 * Tests whether a suggestion response carries the same name as a reference suggestion held in obj.
 */
package app.util;

import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {

    public final int kind;
    public final Object obj;

    /**
     * obj must be a suggestion response, because test casts it on every call.
     */
    public MatchPredicate(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    /**
     * Matches suggestions by name, and a null name on arg throws.
     */
    @Override
    public final boolean test(Object arg) {
        switch (this.kind) {
            // A null name on obj does not throw; equals simply returns false, so nothing matches.
            default:return ((BaiduMapSuggestionApi.BaiduMapSuggestionRespVO) arg).getName().equals(((BaiduMapSuggestionApi.BaiduMapSuggestionRespVO) this.obj).getName());
        }
    }

}
