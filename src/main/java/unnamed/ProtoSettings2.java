/*
 * Message type with one shared default instance, registered at class load, whose dynamicMethod
 * answers numbered operations with a marker byte, schema info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessageBase {
  private static final ProtoSettings2 DEFAULT_INSTANCE;
  private int bitField;
  private PrimarySettings nestedOne;
  private SecondarySettings nestedTwo;

  static {
    ProtoSettings2 builder;
    builder = new ProtoSettings2();
    DEFAULT_INSTANCE = builder;
    registerDefaultInstance(ProtoSettings2.class, builder);
  }

  @Override

  public final Object dynamicMethod(int operation) {
    // Shifted by one: operation 4 hits case 3 and builds a new instance, while unmatched
    // operations throw NullPointerException.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object objects[] = {"", "", ""};
        ProtoSettings2 instance = DEFAULT_INSTANCE;
        return new RawMessageInfo(instance, "", objects);
      case 3:
        return new ProtoSettings2();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }
}
