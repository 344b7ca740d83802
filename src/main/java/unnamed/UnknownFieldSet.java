/*
 * Keeps protobuf fields the reader did not recognise, as parallel tag and value arrays filled in
 * the order they were added. Each tag packs a field number in its upper bits and a wire type in
 * its low three bits; the wire type decides the value's class and how it is sized and written.
 * Only mutable sets accept new fields. getSerializedSize caches its total on the first successful
 * call, and writeTo emits the fields in the same order and layout.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzha;

import java.util.Arrays;

public final class UnknownFieldSet {

  /**
   * Number of slots in use; both arrays may be longer, and only the first count entries matter.
   */
  public int count;
  public int[] tags;
  public Object[] values;
  /**
   * When false, addField refuses new fields.
   */
  public boolean mutable;
  /**
   * -1 means not yet computed; once set, getSerializedSize returns it without recounting.
   */
  public int memoizedSize;
  /**
   * A shared, immutable empty set with zero-length arrays.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.memoizedSize = -1;
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

    /**
     * Grows both arrays to half again the count, but never below minCapacity or 8. For example,
     * count 8 at length 8 needing 9 gives 12, and count 2 at length 2 needing 3 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        if (minCapacity > this.tags.length) {
            int newCapacity = this.count + this.count / 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(this.tags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

  /**
   * Mutable, with room for eight fields before any growth.
   */
  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && (obj instanceof UnknownFieldSet)) {
      UnknownFieldSet other = (UnknownFieldSet) obj;
      if (this.count == other.count) {
        for (int i = 0; i < this.count; i++) {
          if (this.tags[i] != other.tags[i]) {
            return false;
          }
        }
        for (int i = 0; i < this.count; i++) {
          if (!this.values[i].equals(other.values[i])) {
            return false;
          }
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines count, tags and values into one hash. An empty set gives (527 × 31 + 17) × 31 + 17
    // = 506991.
    int countHash = (this.count + 527) * 31;
    int valuesHash = 17;
    int tagsHash = 17;
    for (int i = 0; i < this.count; i++) {
      tagsHash = (tagsHash * 31) + this.tags[i];
    }
    int hash = (countHash + tagsHash) * 31;
    for (int i = 0; i < this.count; i++) {
      valuesHash = (valuesHash * 31) + this.values[i].hashCode();
    }
    return hash + valuesHash;
  }

  /**
   * Appends at index count after making room; an immutable set goes to Errors.unsupportedOperation
   * instead.
   */
  public final void addField(int tag, Object value) {
    if (this.mutable) {
      ensureCapacity(this.count + 1);
      int[] iArr = this.tags;
      int i2 = this.count;
      iArr[i2] = tag;
      this.values[i2] = value;
      this.count = i2 + 1;
      return;
    }
    Errors.unsupportedOperation();
  }

  /**
   * Adds up, for each field, the tag size plus the value's size under its wire type. Type 0 uses
   * the value's varint size, types 1 and 5 take 8 and 4 bytes, type 2 adds a length prefix and the
   * bytes, and type 3 counts two tags around the nested set. Any other type reports an error and
   * returns 0 without caching it.
   */
  public final int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1) {
      return i;
    }
    int size = 0;
    for (int i3 = 0; i3 < this.count; i3++) {
      int tag = this.tags[i3];
      // For example, tag 13 gives field 1 (13 >>> 3) with wire type 5 (13 & 7).
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      if (wireType != 0) {
        if (wireType == 1) {
          ((Long) this.values[i3]).getClass();
          size += OutputEncoder.uint32Size(fieldNumber << 3) + 8;
        } else if (wireType == 2) {
          ByteSequence message = (ByteSequence) this.values[i3];
          int tagSize = OutputEncoder.uint32Size(fieldNumber << 3);
          int length = message.size();
          // A 10-byte value costs the tag size, the size of the length 10 written as a varint, and
          // the 10 bytes.
          size = OutputEncoder.uint32Size(length) + length + tagSize + size;
        } else if (wireType == 3) {
          // A group is framed by a start tag and an end tag
          int tagSize = OutputEncoder.uint32Size(fieldNumber << 3);
          size = ((UnknownFieldSet) this.values[i3]).getSerializedSize() + tagSize + tagSize + size;
        } else if (wireType != 5) {
          DebugLogger.report(new zzha());
          return 0;
        } else {
          ((Integer) this.values[i3]).getClass();
          size += OutputEncoder.uint32Size(fieldNumber << 3) + 4;
        }
      } else {
        long longValue = ((Long) this.values[i3]).longValue();
        size = OutputEncoder.uint64Size(longValue) + OutputEncoder.uint32Size(fieldNumber << 3) + size;
      }
    }
    // Cached only after every field was sized, so the early error return leaves the cache unset.
    this.memoizedSize = size;
    return size;
  }

  public final void writeTo(OutputEncoder protoWriter) {
    // An empty set writes nothing at all.
    if (this.count == 0) {
      return;
    }
    for (int i = 0; i < this.count; i++) {
      int tag = this.tags[i];
      Object obj = this.values[i];
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      if (wireType != 0) {
        if (wireType == 1) {
          protoWriter.writeFixed64(fieldNumber, ((Long) obj).longValue());
        } else if (wireType == 2) {
          ByteSequence message = (ByteSequence) obj;
          // The tag is built here by hand: field 1 gives (1 << 3) | 2 = 10, followed by the length
          // and then the bytes.
          protoWriter.writeVarint32((fieldNumber << 3) | 2);
          protoWriter.writeVarint32(message.size());
          message.writeTo(protoWriter);
        } else if (wireType == 3) {
          // The nested set is written between a start tag (3) and an end tag (4) for the same
          // field, through the same writer.
          protoWriter.writeTag(fieldNumber, 3);
          ((UnknownFieldSet) obj).writeTo(protoWriter);
          protoWriter.writeTag(fieldNumber, 4);
        } else if (wireType != 5) {
          // Stops at the first unsupported wire type; fields before it have already been written.
          Errors.raise(new zzha());
          return;
        } else {
          protoWriter.writeFixed32(fieldNumber, ((Integer) obj).intValue());
        }
      } else {
        protoWriter.writeUInt64(fieldNumber, ((Long) obj).longValue());
      }
    }
  }
}
