// Stand-in for an R8-merged GMS Parcelable.Creator: kind 18 reads app.parcel.StringPairParcelable,
// kind 19 app.parcel.NamedCountParcelable, both as safe parcels (field 1 a string, field 2 a
// string or an int).
package android.support.v4.os;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.NamedCountParcelable;
import app.parcel.StringPairParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class c_2 implements Parcelable.Creator {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (field == 2 && kind == 18) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (field == 2) {
                count = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return kind == 18 ? new StringPairParcelable(first, second) : new NamedCountParcelable(first, count);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 18 ? new StringPairParcelable[size] : new NamedCountParcelable[size];
    }
}
