/*
 * Implements VersionedParcel on an android.os.Parcel, passing value reads and writes straight
 * through and framing each field for lookup by id. When writing, setOutputField opens a field with
 * an int size placeholder followed by the field id. closeField, which the next setOutputField also
 * calls, goes back and patches that size. When reading, readField walks these headers from
 * position, skipping by each stored size, until the wanted field is current. createSubParcel
 * starts a nested instance at the current data position that shares the three caches.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWriter extends VersionedParcel {
    public final Parcel parcel;
    public final int startOffset;
    /**
     * readField stops walking headers once position reaches this limit.
     */
    public final int dataEnd;
    public final String prefix;
    /**
     * Maps each written field id to the offset of its size slot, which closeField patches.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field is open, so closeField does nothing.
     */
    public int currentFieldId = -1;
    /**
     * Offset of the next header to read.
     */
    public int position = 0;
    public int currentField = -1;

    public ParcelWriter(Parcel parcel, int offset, int end, String prefix,
                        ArrayMap<String, Method> readers,
                        ArrayMap<String, Method> writers,
                        ArrayMap<String, Class> classes) {
        super(readers, writers, classes);
        this.parcel = parcel;
        this.startOffset = offset;
        this.dataEnd = end;
        this.position = this.startOffset;
        this.prefix = prefix;
    }

    public ParcelWriter(android.os.Parcel parcel) {
        // Starts at the parcel's current position, ends at its data size, and uses an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true; writeBoolean writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // -1, written for null, reads back as null.
        if (length < 0) {
            return null;
        } else {
            byte[] bb = new byte[length];
            // Parcel.writeByteArray also stores its own length, which this call reads and checks
            // against the array size.
            parcel.readByteArray(bb);
            return bb;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val){
        TextUtils.writeToParcel(val,this.parcel,0);
    }

    @Override
    public void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable val) {
        this.parcel.writeParcelable(val, 0);
    }

    @Override
    public void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public boolean readField(int fieldId) {
        // Each header is a size then an id; the size covers the header and the body, so adding it
        // reaches the next header.
        while (this.position < this.dataEnd) {
            if (this.currentField == fieldId) {
                return true;
            } else if (String.valueOf(this.currentField).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // After the header is read, the parcel stays just past it, where that field's
                // value starts if it matches.
                this.parcel.setDataPosition(this.position);
                int size = this.parcel.readInt();
                this.currentField = this.parcel.readInt();
                this.position += size;
            }
        }

        return this.currentField == fieldId;
    }

    @Override
    public void closeField() {
        // Example: a field opened at offset 100 holding one int ends at 112, so 12 is written at
        // 100 and the position returns to 112.
        if (this.currentFieldId >= 0) {
            int offset = this.offsets.get(this.currentFieldId);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(pos - offset);
            this.parcel.setDataPosition(pos);
        }

    }

    @Override
    public VersionedParcel createSubParcel() {
        int dataSize = this.parcel.dataPosition();
        int n = this.position;
        // If no header has been walked yet, the child keeps this instance's end; otherwise it ends
        // at the next header offset.
        if (n == this.startOffset) {
            n = this.dataEnd;
        }

        // Each nesting level adds two spaces to the prefix; the caches are shared by reference.
        return new ParcelWriter(this.parcel, dataSize, n, this.prefix + "  ", this.mReadCache, this.mWriteCache,
                this.mParcelizerCache);
    }

    @Override
    public void setOutputField(int fieldId) {
        this.closeField();
        this.currentFieldId = fieldId;
        this.offsets.put(this.currentFieldId, this.parcel.dataPosition());
        // Size placeholder, later replaced by closeField.
        this.writeInt(0);
        this.writeInt(this.currentFieldId);
    }


    @Override
    public void writeByteArray(byte[] val, int offset, int len) {
        if (val != null) {
            parcel.writeInt(len);
            parcel.writeByteArray(val, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    public void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    public void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    public void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }
}
