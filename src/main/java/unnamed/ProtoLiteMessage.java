/*
 * Protobuf-lite message with four repeated fields and one optional boolean, whose presence is
 * tracked in bitField0. The runtime drives it through dynamicMethod, which returns schema info, a
 * new instance, a builder, the default instance or the parser, depending on the code it receives.
 * A single default instance is created and registered when the class loads.
 */
package unnamed;

import java.util.List;

public final class ProtoLiteMessage
  extends GeneratedMessageBase
{
  private static final ProtoLiteMessage DEFAULT_INSTANCE;
  private int bitField0;
  private ProtobufList firstList;
  private ProtobufList secondList;
  private ProtobufList thirdList;
  private ProtobufList fourthList;
  private boolean enabled;
  private static volatile MessageParser PARSER;
  
  public static ProtoLiteMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Registering makes the default instance reachable from the class for the protobuf runtime.
   */
  static
  {
    ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
  }
  
  public ProtoLiteMessage()
  {
    // All four lists start as the shared empty list, so a new message allocates none.
    ProtobufList emptyList = ProtoArrayList.EMPTY;
    this.firstList = emptyList;
    this.secondList = emptyList;
    this.thirdList = emptyList;
    this.fourthList = emptyList;
  }
  
  @Override
  public final Object dynamicMethod(int method)
  {
    // Codes are shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new message, 5 a
    // builder, 6 the default instance and 7 the parser; 2 and any other code reach the throw.
    int index = method - 1;
    if (index == 0) {
      return Byte.valueOf((byte)1);
    }
    if (index == 2)
    {
      Object[] objects = { "", "", NestedMessageA.class, "", NestedMessageB.class, "", NestedMessageC.class, "", "", NestedMessageA.class };
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    if (index == 3) {
      return new ProtoLiteMessage();
    }
    if (index == 4) {
      return new MessageBuilder(DEFAULT_INSTANCE);
    }
    if (index == 5) {
      return DEFAULT_INSTANCE;
    }
    if (index == 6)
    {
      MessageParser parser = PARSER;
      // Double-checked locking: the volatile field is read once without a lock and again under the
      // class lock, so at most one parser is created.
      if (parser == null)
      {
        synchronized (ProtoLiteMessage.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new MessageParserImpl(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    // throw null raises a NullPointerException for unhandled codes.
    throw null;
  }
  
  public final List getFirstList()
  {
    return this.firstList;
  }
  
  public final List getSecondList()
  {
    return this.secondList;
  }
  
  public final List getThirdList()
  {
    return this.thirdList;
  }
  
  public final boolean hasEnabled()
  {
    // Bit 0 records whether enabled was set, separately from its value.
    return (this.bitField0 & 1) != 0;
  }
  
  public final boolean isEnabled()
  {
    return this.enabled;
  }
  
  public final ProtobufList getFourthList()
  {
    return this.fourthList;
  }
}
