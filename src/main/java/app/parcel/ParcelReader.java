/*
 * Reads and writes key-tagged sections of an Android Parcel, where each section starts with a size
 * int and a key int. A reader covers the byte range from startPosition to endPosition. seek walks
 * that range one header at a time, moving readPosition to the end of each entry. startSection
 * writes headers on output and fills in the size of the section it closes. copy makes a nested
 * reader that shares the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import u.e_2;

public final class ParcelReader extends ParcelReaderBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int readPosition;
    public final String indent;

    /**
     * Maps each started section key to the parcel offset of that section's size int.
     */
    public final SparseIntArray markOffsets = new SparseIntArray();
    /**
     * -1 means no section has been started yet, so the first startSection has no size to fill in.
     */
    public int lastMarkKey = -1;
    /**
     * -1 until a header is read; as text "-1" sorts before any non-negative key, so it never ends
     * a seek early.
     */
    public int currentKey = -1;

    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e_2(0), new e_2(0), new e_2(0));
    }

    public ParcelReader(Parcel parcel, int startPosition, int endPosition, String indent,
                        e_2 prop1, e_2 prop2, e_2 prop3) {
        super(prop1, prop2, prop3);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelReader copy() {
        Parcel p = parcel;
        int pos = p.dataPosition();
        // After a seek, readPosition marks the end of the current entry, so the child stops there;
        // if nothing was sought yet, the child keeps the whole range.
        int end = (readPosition == startPosition) ? endPosition : readPosition;
        String indent2 = indent + "  ";
        return new ParcelReader(p, pos, end, indent2, readCache, writeCache, classCache);
    }

    // Entries start with a (size, key) header; skip entries until the key is reached or passed.
    @Override
    public final boolean seek(int key) {
        while (readPosition < endPosition) {
            int k = currentKey;
            if (k == key) return true;
            // Keys are ordered by their decimal text, not their numeric value: at currentKey 9,
            // seeking 10 returns false because "9" sorts after "10", while at 10, seeking 9 keeps
            // skipping.
            if (String.valueOf(k).compareTo(String.valueOf(key)) > 0) return false;
            int pos = readPosition;
            parcel.setDataPosition(pos);
            int ext = parcel.readInt();
            int key2 = parcel.readInt();
            currentKey = key2;
            // ext spans the whole entry including its header, as startSection writes it, so adding
            // it lands on the next header.
            readPosition += ext;
        }
        return currentKey == key;
    }

    @Override
    public final void startSection(int key) {
        // Fill in the previous section: overwrite its placeholder size with the distance from its
        // header to here, then return to the write position.
        if (lastMarkKey >= 0) {
            int offset = markOffsets.get(lastMarkKey);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(offset);
            int diff = pos - offset;
            parcel.writeInt(diff);
            parcel.setDataPosition(pos);
        }
        lastMarkKey = key;
        // The 0 written next is a placeholder size that the following startSection replaces.
        markOffsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
