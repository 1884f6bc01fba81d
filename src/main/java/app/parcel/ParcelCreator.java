/*
 * Rebuilds one of ten object types from an Android Parcel, choosing the type by the kind fixed
 * when the creator is built. createFromParcel and newArray switch on the same kind, so a creator's
 * single objects and arrays share one element type. Most cases first set field defaults, then
 * overwrite fields with values read one after another. That read order must match the order the
 * writer used. Kinds 3, 8 and every unlisted kind pass the parcel to the type's own Parcel
 * constructor. Kind 7 takes raw file descriptors out of two ParcelFileDescriptor records.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.magical.ViewParams;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.proguard.h0;
import com.tencent.mmkv.ParcelableMMKV;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.UUID;

import pub.devrel.easypermissions.AppSettingsDialog;

// Android Parcelable 创建者, 由 kind 选择要创建的类型
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Values 0 to 8 each select a type; any other value, negative ones included, falls to the
     * default branch in both methods and means AspectRatio.
     */
    public final int kind;

    /**
     * One creator instance serves a single kind for its whole life, since kind is final.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each Parcel read advances the parcel's position, so moving, adding or dropping any read
        // shifts every later field onto the wrong bytes.
        switch (this.kind) {
            case 0: {
                UserInfoBean b = new UserInfoBean(0);
                b.k = 0;
                b.l = false;
                b.m = "unknown";
                b.p = -1;
                b.q = -1;
                b.r = null;
                b.s = null;
                b.b = parcel.readInt();
                b.c = parcel.readString();
                b.d = parcel.readString();
                b.e = parcel.readLong();
                b.f = parcel.readLong();
                b.g = parcel.readLong();
                b.h = parcel.readLong();
                b.i = parcel.readLong();
                b.j = parcel.readString();
                b.k = parcel.readLong();
                // Only a byte equal to 1 counts as true here, while the LocalMedia case treats any
                // nonzero byte as true; a written byte of 2 gives false here but true there.
                b.l = parcel.readByte() == 1;
                b.m = parcel.readString();
                b.p = parcel.readInt();
                b.q = parcel.readInt();
                // Two h0.D calls run back to back, one each for r and s, and each consumes its own
                // part of the parcel, so their order must match the writer.
                b.r = h0.D(parcel);
                b.s = h0.D(parcel);
                // n and o come after r and s in the stream, not in field-name order, so the writer
                // must put them last.
                b.n = parcel.readString();
                b.o = parcel.readInt();
                return b;
            }
            case 1: {
                // D starts at -1 but is overwritten by the read further down, so the parcel value
                // is what the caller sees.
                LocalMedia p = new LocalMedia(0);
                p.D = -1;
                p.a = parcel.readLong();
                p.b = parcel.readString();
                p.c = parcel.readString();
                p.d = parcel.readString();
                p.e = parcel.readString();
                p.f = parcel.readString();
                p.g = parcel.readString();
                p.h = parcel.readString();
                p.i = parcel.readString();
                p.j = parcel.readLong();
                // Booleans in this case are single bytes where any nonzero value is true, for
                // example byte 2 reads as true.
                p.k = parcel.readByte() != 0;
                p.l = parcel.readByte() != 0;
                p.m = parcel.readInt();
                p.n = parcel.readInt();
                p.o = parcel.readString();
                p.p = parcel.readInt();
                p.q = parcel.readByte() != 0;
                p.r = parcel.readByte() != 0;
                p.s = parcel.readInt();
                p.t = parcel.readInt();
                p.u = parcel.readInt();
                p.v = parcel.readInt();
                p.w = parcel.readInt();
                p.x = parcel.readInt();
                // y is the only float in this sequence, so the writer must emit a float at exactly
                // this point or every later field is misread.
                p.y = parcel.readFloat();
                p.z = parcel.readLong();
                p.A = parcel.readByte() != 0;
                p.B = parcel.readString();
                p.C = parcel.readString();
                p.D = parcel.readLong();
                p.E = parcel.readLong();
                p.F = parcel.readString();
                p.G = parcel.readByte() != 0;
                p.H = parcel.readByte() != 0;
                p.I = parcel.readByte() != 0;
                return p;
            }
            case 2: {
                LocalMediaFolder folder = new LocalMediaFolder(0);
                folder.a = -1;
                folder.g = new ArrayList<>();
                folder.h = 1;
                folder.a = parcel.readLong();
                folder.b = parcel.readString();
                folder.c = parcel.readString();
                folder.d = parcel.readString();
                folder.e = parcel.readInt();
                folder.f = parcel.readByte() != 0;
                // The nested media list is read with LocalMedia's creator and replaces the empty
                // list set above; createTypedArrayList returns null when a null list was written,
                // so g can end up null despite the default.
                folder.g = parcel.createTypedArrayList(LocalMedia.CREATOR);
                folder.h = parcel.readInt();
                folder.i = parcel.readByte() != 0;
                return folder;
            }
            case 3:
                // PlugInBean reads its own fields, so its layout is defined by its Parcel
                // constructor.
                return new PlugInBean(parcel);
            case 4: {
                // Field a is never read from the parcel, so it always comes back as -1; l has no
                // default here and comes only from the parcel.
                StrategyBean strategy = new StrategyBean(0);
                strategy.a = -1;
                strategy.b = -1;
                strategy.c = true;
                strategy.d = true;
                strategy.e = true;
                strategy.f = true;
                strategy.g = false;
                strategy.h = true;
                strategy.i = true;
                strategy.j = true;
                strategy.k = true;
                strategy.m = 30000;
                strategy.n = StrategyBean.u;
                strategy.o = StrategyBean.v;
                strategy.r = 10;
                strategy.s = 300000;
                strategy.t = -1;
                // The reads are wrapped so that a failing read prints the stack trace and still
                // returns the bean. Fields read before the failure keep parcel values, and the
                // rest keep the defaults above. For example, if the read of p throws, b through o
                // already hold parcel data while m still holds 30000 and r still holds 10.
                try {
                    strategy.b = parcel.readLong();
                    strategy.c = parcel.readByte() == 1;
                    strategy.d = parcel.readByte() == 1;
                    strategy.e = parcel.readByte() == 1;
                    strategy.n = parcel.readString();
                    strategy.o = parcel.readString();
                    strategy.p = parcel.readString();
                    strategy.q = h0.D(parcel);
                    strategy.f = parcel.readByte() == 1;
                    strategy.g = parcel.readByte() == 1;
                    strategy.j = parcel.readByte() == 1;
                    strategy.k = parcel.readByte() == 1;
                    strategy.m = parcel.readLong();
                    strategy.h = parcel.readByte() == 1;
                    strategy.i = parcel.readByte() == 1;
                    strategy.l = parcel.readLong();
                    strategy.r = parcel.readInt();
                    strategy.s = parcel.readLong();
                    strategy.t = parcel.readLong();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return strategy;
            }
            case 5: {
                // c starts as a random UUID string but is overwritten by the parcel read below. a
                // and T are never read, so a stays -1 and T stays null in every bean built here.
                CrashDetailBean crash = new CrashDetailBean(0);
                crash.a = -1;
                crash.b = 0;
                crash.c = UUID.randomUUID().toString();
                crash.d = false;
                crash.e = "";
                crash.f = "";
                crash.g = "";
                crash.h = null;
                crash.i = null;
                crash.j = false;
                crash.k = false;
                crash.l = 0;
                crash.m = "";
                crash.n = "";
                crash.o = "";
                crash.p = "";
                crash.q = "";
                crash.r = -1;
                crash.s = null;
                crash.t = 0;
                crash.u = "";
                crash.v = "";
                crash.w = null;
                crash.x = null;
                crash.y = null;
                crash.z = null;
                crash.A = "";
                crash.B = "";
                crash.C = -1;
                crash.D = -1;
                crash.E = -1;
                crash.F = -1;
                crash.G = -1;
                crash.H = -1;
                crash.I = -1;
                crash.J = -1;
                crash.K = -1;
                crash.L = "";
                crash.M = "";
                crash.N = "";
                crash.O = "";
                crash.P = "";
                crash.Q = -1;
                crash.R = false;
                crash.S = null;
                crash.T = null;
                crash.U = -1;
                crash.V = -1;
                crash.W = null;
                crash.X = null;
                crash.Y = null;
                crash.Z = null;
                crash.a0 = null;
                crash.b = parcel.readInt();
                crash.c = parcel.readString();
                crash.d = parcel.readByte() == 1;
                crash.e = parcel.readString();
                crash.f = parcel.readString();
                crash.g = parcel.readString();
                crash.j = parcel.readByte() == 1;
                crash.k = parcel.readByte() == 1;
                crash.l = parcel.readInt();
                crash.m = parcel.readString();
                crash.n = parcel.readString();
                crash.o = parcel.readString();
                crash.p = parcel.readString();
                crash.q = parcel.readString();
                crash.r = parcel.readLong();
                crash.s = parcel.readString();
                crash.t = parcel.readInt();
                crash.u = parcel.readString();
                crash.v = parcel.readString();
                crash.w = parcel.readString();
                // z is filled through h0.D right after w, while x and y are read much later, so
                // the stream order differs from the field order.
                crash.z = h0.D(parcel);
                crash.A = parcel.readString();
                crash.B = parcel.readString();
                crash.C = parcel.readLong();
                crash.D = parcel.readLong();
                crash.E = parcel.readLong();
                crash.F = parcel.readLong();
                crash.G = parcel.readLong();
                crash.H = parcel.readLong();
                crash.L = parcel.readString();
                crash.M = parcel.readString();
                crash.N = parcel.readString();
                crash.O = parcel.readString();
                crash.P = parcel.readString();
                crash.Q = parcel.readLong();
                crash.R = parcel.readByte() == 1;
                crash.S = h0.D(parcel);
                // h and i use h0.n rather than h0.D, so the writer must use the matching helper
                // for these two fields or the stream misaligns.
                crash.h = h0.n(parcel);
                crash.i = h0.n(parcel);
                crash.U = parcel.readInt();
                crash.V = parcel.readInt();
                crash.W = h0.D(parcel);
                crash.X = h0.D(parcel);
                // createByteArray returns null when a null array was written, so Y and y may be
                // null.
                crash.Y = parcel.createByteArray();
                crash.y = parcel.createByteArray();
                crash.Z = parcel.readString();
                crash.a0 = parcel.readString();
                // x and the longs I, J, K are the final fields in the stream even though they sit
                // among earlier fields by name; new fields must be added after them on both sides.
                crash.x = parcel.readString();
                crash.I = parcel.readLong();
                crash.J = parcel.readLong();
                crash.K = parcel.readLong();
                return crash;
            }
            case 6: {
                // The four ints are read in a, b, c, d order with no defaults, so a short parcel
                // yields whatever the reads return.
                ViewParams params = new ViewParams(0);
                params.a = parcel.readInt();
                params.b = parcel.readInt();
                params.c = parcel.readInt();
                params.d = parcel.readInt();
                return params;
            }
            case 7: {
                // The layout is a string, two ParcelFileDescriptor records, then a string. All
                // four are read before the null check, so the parcel is fully consumed even when
                // null is returned.
                String str = parcel.readString();
                Parcelable.Creator<ParcelFileDescriptor> creator = ParcelFileDescriptor.CREATOR;
                ParcelFileDescriptor fd1 = creator.createFromParcel(parcel);
                ParcelFileDescriptor fd2 = creator.createFromParcel(parcel);
                String str2 = parcel.readString();
                // If either descriptor record is missing, the whole result is null and no
                // ParcelableMMKV is built.
                if (fd1 == null || fd2 == null) {
                    return null;
                }
                // detachFd hands over the raw descriptor number and the ParcelFileDescriptor gives
                // up ownership, so closing it later would not close the descriptor; the
                // ParcelableMMKV now holds both numbers.
                int fd1int = fd1.detachFd();
                int fd2int = fd2.detachFd();
                ParcelableMMKV mmkv = new ParcelableMMKV();
                mmkv.a = str;
                mmkv.b = fd1int;
                mmkv.c = fd2int;
                mmkv.d = str2;
                return mmkv;
            }
            case 8:
                // The dialog settings are read by AppSettingsDialog's own Parcel constructor,
                // which defines their order.
                return new AppSettingsDialog(parcel);
            default:
                // Any kind outside 0 to 8 lands here, so a mistyped kind silently reads an
                // AspectRatio instead of failing.
                return new AspectRatio(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new UserInfoBean[size];
            case 1: return new LocalMedia[size];
            case 2: return new LocalMediaFolder[size];
            case 3: return new PlugInBean[size];
            case 4: return new StrategyBean[size];
            case 5: return new CrashDetailBean[size];
            case 6: return new ViewParams[size];
            case 7: return new ParcelableMMKV[size];
            case 8: return new AppSettingsDialog[size];
            default: return new AspectRatio[size];
        }
    }
}
