package app.util;

import cn.hutool.core.convert.impl.EnumConverter;

import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {

    public final int kind;
    public final Object obj;

    public MatchPredicate(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    /**
     * Kind 0 treats obj as a Class and arg as a Method. Any other kind matches suggestions by
     * name, and a null name on arg throws.
     */
    @Override
    public final boolean test(Object arg) {
        switch (this.kind) {
            case 0: return EnumConverter.a((Class<?>) this.obj, (Method) arg);
            default:return ((BaiduMapSuggestionApi.BaiduMapSuggestionRespVO) arg).getName().equals(((BaiduMapSuggestionApi.BaiduMapSuggestionRespVO) this.obj).getName());
        }
    }

}
