package cn.hutool.core.bean;

/**
 * What VipAgreeAgreementDialog acts on when its agreement is accepted: a the VIP item, b the
 * VipPayActivity.
 */
public final class c {
    public final Object a;
    public final Object b;

    public c(Object b, Object a) {
        this.b = b;
        this.a = a;
    }
}
