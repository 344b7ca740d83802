package unnamed;

public final class FieldSizeCalculator
{
  public final EntryCodec fieldCodec;

  public FieldSizeCalculator(WireFieldType keyType, WireFieldType valueType, ValueCodec valueWrapperCodec)
  {
    fieldCodec = new EntryCodec(keyType, valueType, valueWrapperCodec, 8, false);
  }

  public static int computeFieldSize(EntryCodec codec, Object key, Object value)
  {
    WireFieldType keyType = (WireFieldType) codec.keyType;
    int defaultSize = ProtoConstants.defaultSize;
    int valueSize = 1;
    int keyTagSize = CodedOutput.computeTagSize(1);
    GroupWireFieldType groupType = WireFieldType.GROUP;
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
        keySize = CodedOutput.computeVarint64Size((Long) key);
        break;
      case 3:
        keySize = CodedOutput.computeVarint64Size((Long) key);
        break;
      case 4:
        keySize = CodedOutput.computeInt32Size(((Integer) key).intValue());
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
        if (key instanceof ByteSequence)
        {
          length = ((ByteSequence) key).size();
          lengthSize = CodedOutput.computeVarint32Size(length);
          keySize = length + lengthSize;
          break;
        }
        keySize = CodedOutput.computeStringSize((String) key);
        break;
      case 9:
        keySize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
        break;
      case 10:
        length = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
        lengthSize = CodedOutput.computeVarint32Size(length);
        keySize = length + lengthSize;
        break;
      case 11:
        if (key instanceof ByteSequence)
        {
          length = ((ByteSequence) key).size();
          lengthSize = CodedOutput.computeVarint32Size(length);
          keySize = length + lengthSize;
          break;
        }
        length = ((byte[]) key).length;
        lengthSize = CodedOutput.computeVarint32Size(length);
        keySize = length + lengthSize;
        break;
      case 12:
        keySize = CodedOutput.computeVarint32Size((Integer) key);
        break;
      case 13:
        keySize = CodedOutput.computeInt32Size(((Integer) key).intValue());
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
        keySize = CodedOutput.computeVarint32Size(intValue >> 31 ^ intValue << 1);
        break;
      }
      case 17:
      {
        // ZigZag encoding
        long longValue = (Long) key;
        keySize = CodedOutput.computeVarint64Size(longValue >> 63 ^ longValue << 1);
        break;
      }
      default:
        Logs.failUnreachable("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    int keyTotal = keySize + keyTagSize;
    WireFieldType valueType = (WireFieldType) codec.valueType;
    int valueTagSize = CodedOutput.computeTagSize(2);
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
        valueSize = CodedOutput.computeVarint64Size((Long) value);
        break;
      case 3:
        valueSize = CodedOutput.computeVarint64Size((Long) value);
        break;
      case 4:
        valueSize = CodedOutput.computeInt32Size(((Integer) value).intValue());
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
        break;
      case 8:
        if (value instanceof ByteSequence)
        {
          valueLength = ((ByteSequence) value).size();
          valueLengthSize = CodedOutput.computeVarint32Size(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueSize = CodedOutput.computeStringSize((String) value);
        break;
      case 9:
        valueSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
        break;
      case 10:
        valueLength = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
        valueLengthSize = CodedOutput.computeVarint32Size(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 11:
        if (value instanceof ByteSequence)
        {
          valueLength = ((ByteSequence) value).size();
          valueLengthSize = CodedOutput.computeVarint32Size(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueLength = ((byte[]) value).length;
        valueLengthSize = CodedOutput.computeVarint32Size(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 12:
        valueSize = CodedOutput.computeVarint32Size((Integer) value);
        break;
      case 13:
        valueSize = CodedOutput.computeInt32Size(((Integer) value).intValue());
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
        valueSize = CodedOutput.computeVarint32Size(intValue >> 31 ^ intValue << 1);
        break;
      }
      case 17:
      {
        long longValue = (Long) value;
        valueSize = CodedOutput.computeVarint64Size(longValue >> 63 ^ longValue << 1);
        break;
      }
      default:
        Logs.failUnreachable("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    return valueSize + valueTagSize + keyTotal;
  }
}
