/*
 * Computes how many bytes a protobuf map entry takes on the wire: the key as field 1 and the value
 * as field 2, each a tag followed by its payload. computeFieldSize reads the key and value field
 * types from an EntryCodec and sizes each side with a switch over WireFormat.FieldType ordinals,
 * which follow the enum order DOUBLE, FLOAT, INT64 and so on up to SINT64. The constructor wraps
 * the given key type, value type and value default into the EntryCodec held in fieldCodec.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public final class FieldSizeCalculator
{
  public final EntryCodec fieldCodec;

  public FieldSizeCalculator(WireFormat.FieldType keyType, WireFormat.FieldType valueType, PreferencesProto.Value valueWrapperCodec)
  {
    fieldCodec = new EntryCodec(keyType, valueType, valueWrapperCodec, 8, false);
  }

  /**
   * Returns key tag plus key payload plus value tag plus value payload; key and value must be the
   * boxed Java types their field types expect, or the casts throw ClassCastException.
   */
  public static int computeFieldSize(EntryCodec codec, Object key, Object value)
  {
    WireFormat.FieldType keyType = (WireFormat.FieldType) codec.keyType;
    int defaultSize = CodedOutputStream.DEFAULT_BUFFER_SIZE;
    int valueSize = 1;
    // Field number 1 fits in one tag byte with any wire type, so keyTagSize starts at 1.
    int keyTagSize = CodedOutputStream.computeTagSize(1);
    WireFormat.FieldType groupType = WireFormat.FieldType.GROUP;
    // Groups are written with a start and an end tag
    if (keyType == groupType)
    {
      keyTagSize *= 2;
    }
    int keySize;
    int length;
    int lengthSize;
    switch (keyType.ordinal())
    {
      case 0:
        ((Double) key).getClass();
        keySize = 8;
        break;
      case 1:
        ((Float) key).getClass();
        keySize = 4;
        break;
      case 2:
        // INT64 and UINT64 are both varints of the raw 64-bit value, taking 1 to 10 bytes.
        keySize = CodedOutputStream.computeUInt64SizeNoTag((Long) key);
        break;
      case 3:
        keySize = CodedOutputStream.computeUInt64SizeNoTag((Long) key);
        break;
      case 4:
        // computeInt32SizeNoTag spends 10 bytes on a negative value because it is sign-extended to
        // 64 bits.
        keySize = CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
        break;
      case 5:
        ((Long) key).getClass();
        keySize = 8;
        break;
      case 6:
        ((Integer) key).getClass();
        keySize = 4;
        break;
      case 7:
        ((Boolean) key).getClass();
        keySize = 1;
        break;
      case 8:
        // STRING accepts a ByteString as already encoded bytes, sized as a length varint plus the
        // bytes; a String is UTF-8 encoded and sized the same way.
        if (key instanceof ByteString)
        {
          length = ((ByteString) key).size();
          lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
          keySize = length + lengthSize;
          break;
        }
        keySize = CodedOutputStream.computeStringSizeNoTag((String) key);
        break;
      case 9:
        // GROUP has no length prefix; its end marker is counted by the doubled tag above.
        keySize = ((MessageLite) key).getSerializedSize();
        break;
      case 10:
        // MESSAGE is length-delimited: for example, a 200-byte message needs a 2-byte length
        // varint, giving 202.
        length = ((MessageLite) key).getSerializedSize();
        lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
        keySize = length + lengthSize;
        break;
      case 11:
        if (key instanceof ByteString)
        {
          length = ((ByteString) key).size();
          lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
          keySize = length + lengthSize;
          break;
        }
        // BYTES accepts a ByteString or a raw byte array; any other type throws
        // ClassCastException.
        length = ((byte[]) key).length;
        lengthSize = CodedOutputStream.computeUInt32SizeNoTag(length);
        keySize = length + lengthSize;
        break;
      case 12:
        keySize = CodedOutputStream.computeUInt32SizeNoTag((Integer) key);
        break;
      case 13:
        // ENUM values are sized as int32 varints of their number.
        keySize = CodedOutputStream.computeInt32SizeNoTag(((Integer) key).intValue());
        break;
      case 14:
        ((Integer) key).getClass();
        keySize = 4;
        break;
      case 15:
        ((Long) key).getClass();
        keySize = 8;
        break;
      case 16:
      {
        // ZigZag encoding
        int intValue = (Integer) key;
        // Example: -1 maps to 1 and 1 maps to 2, so small negative numbers take one byte instead
        // of ten.
        keySize = CodedOutputStream.computeUInt32SizeNoTag(intValue >> 31 ^ intValue << 1);
        break;
      }
      case 17:
      {
        // ZigZag encoding
        long longValue = (Long) key;
        keySize = CodedOutputStream.computeUInt64SizeNoTag(longValue >> 63 ^ longValue << 1);
        break;
      }
      default:
        // No case reaches this for the 18 field types; if failUnreachable returns, the whole size
        // comes back as 0.
        Logs.failUnreachable("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    int keyTotal = keySize + keyTagSize;
    WireFormat.FieldType valueType = (WireFormat.FieldType) codec.valueType;
    // The value uses field number 2, which also fits in a single tag byte.
    int valueTagSize = CodedOutputStream.computeTagSize(2);
    if (valueType == groupType)
    {
      valueTagSize *= 2;
    }
    int valueLength;
    int valueLengthSize;
    switch (valueType.ordinal())
    {
      case 0:
        ((Double) value).getClass();
        valueSize = 8;
        break;
      case 1:
        ((Float) value).getClass();
        valueSize = 4;
        break;
      case 2:
        valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long) value);
        break;
      case 3:
        valueSize = CodedOutputStream.computeUInt64SizeNoTag((Long) value);
        break;
      case 4:
        valueSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 5:
        ((Long) value).getClass();
        valueSize = 8;
        break;
      case 6:
        ((Integer) value).getClass();
        valueSize = 4;
        break;
      case 7:
        ((Boolean) value).getClass();
        // BOOL keeps the initial valueSize of 1, so no assignment is needed.
        break;
      case 8:
        if (value instanceof ByteString)
        {
          valueLength = ((ByteString) value).size();
          valueLengthSize = CodedOutputStream.computeUInt32SizeNoTag(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueSize = CodedOutputStream.computeStringSizeNoTag((String) value);
        break;
      case 9:
        valueSize = ((MessageLite) value).getSerializedSize();
        break;
      case 10:
        valueLength = ((MessageLite) value).getSerializedSize();
        valueLengthSize = CodedOutputStream.computeUInt32SizeNoTag(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 11:
        if (value instanceof ByteString)
        {
          valueLength = ((ByteString) value).size();
          valueLengthSize = CodedOutputStream.computeUInt32SizeNoTag(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueLength = ((byte[]) value).length;
        valueLengthSize = CodedOutputStream.computeUInt32SizeNoTag(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 12:
        valueSize = CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
        break;
      case 13:
        valueSize = CodedOutputStream.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 14:
        ((Integer) value).getClass();
        valueSize = 4;
        break;
      case 15:
        ((Long) value).getClass();
        valueSize = 8;
        break;
      case 16:
      {
        int intValue = (Integer) value;
        valueSize = CodedOutputStream.computeUInt32SizeNoTag(intValue >> 31 ^ intValue << 1);
        break;
      }
      case 17:
      {
        long longValue = (Long) value;
        valueSize = CodedOutputStream.computeUInt64SizeNoTag(longValue >> 63 ^ longValue << 1);
        break;
      }
      default:
        Logs.failUnreachable("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    // Example: an int32 key 5 with a string value "ab" gives 1+1 for the key and 1+3 for the
    // value, 6 bytes in total.
    return valueSize + valueTagSize + keyTotal;
  }
}
