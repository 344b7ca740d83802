/*
 * Defines another generated message registered with GeneratedMessageBase through its default
 * instance, whose dynamicMethod supplies schema info, new instances, a builder and the default
 * instance.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageBase {
  private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

  // Field names are read reflectively by the message schema.
  private int zzd;
  private Object zzf;
  private int zzg;
  private int zzh;
  private int zzi;
  private int zze = 0;

  static {
    registerDefaultInstance(
        ProtoSettings.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(
      int method) {
    // The case index is the method code minus one, so code 1 selects case 0; code 2, codes from 7
    // up and codes below 1 have no case and end in throw null.
    int methodIndex = method - 1;
    switch (methodIndex) {
      case 0:
        return (byte) 1;
      case 2: {
        // Besides strings, the array carries two EnumVerifier.ANY entries and five message
        // classes, handed to RawMessageInfo with the default instance.
        Object[] objects = {"", "", "", "", "", EnumVerifier.ANY, "", EnumVerifier.ANY,
            TextSettings.class, CallRecordSettings.class, AlternateSettings.class,
            SecondaryOptions.class, AuxiliaryOptions.class};
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3:
        return new ProtoSettings();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }
}
