/*
 * Defines a generated protocol-buffer-style message with a header and two byte-sequence fields,
 * tied to GeneratedMessageBase through a default instance that the static block registers when the
 * class loads. Both parse methods and dynamicMethod start from that default instance.
 * dynamicMethod answers the base class's requests for schema info, new instances, a builder, the
 * default instance and one shared parser.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzige;

public final class ProtoMessage extends GeneratedMessageBase {
  /**
   * Created lazily in dynamicMethod; volatile so the unlocked first read in the double-checked
   * locking sees a fully built parser.
   */
  private static volatile MessageParser PARSER;
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

  // Field names are read reflectively by the message schema.
  private int zza;
  private MessageHeader zzb;
  private ByteSequence zzc = ByteSequence.EMPTY;
  /**
   * Starts as the same EMPTY sequence as zzc, so both getters return EMPTY until the fields are
   * filled.
   */
  private ByteSequence zzd = zzc;

  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage parseFrom(
      ByteInput input,
      ExtensionLookup extensionRegistry) {
    return (ProtoMessage) GeneratedMessageBase.parseMessage(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ProtoMessage parseFromBytes(
      byte[] data,
      ExtensionLookup extensionRegistry)
      throws zzige {
    // Parses the whole array, then checkInitialized runs on the result before it is cast and
    // returned.
    GeneratedMessageBase message = GeneratedMessageBase.parsePartial(
        DEFAULT_INSTANCE, data, data.length, extensionRegistry);
    GeneratedMessageBase.checkInitialized(message);
    return (ProtoMessage) message;
  }

  public final ByteSequence getUnknownFields() {
    return zzd;
  }

  @Override
  public final Object dynamicMethod(
      int method, GeneratedMessageBase instance) {
    // The method code is mapped to an ordinal first; ordinal 1 and any ordinal without a case
    // reach throw null, which throws a NullPointerException.
    int methodIndex = MethodKinds.ordinalOf(method);
    switch (methodIndex) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = {"", "", "", ""};
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3:
        return new ProtoMessage();
      case 4:
        return new MessageBuilder(
            DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        MessageParser parser = PARSER;
        // The class lock is taken only while PARSER is still null, and the field is read again
        // inside it, so only one parser is created and stored.
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new MessageParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw null;
  }

  public final MessageHeader getHeader() {
    MessageHeader header = this.zzb;
    // An unset header yields the shared default header rather than null.
    return header == null ? MessageHeader.getDefaultInstance() : header;
  }

  public final ByteSequence getDefaultUnknownFields() {
    return zzc;
  }
}
