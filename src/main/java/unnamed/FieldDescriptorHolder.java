package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

public final class FieldDescriptorHolder extends DescriptorBase {
   public final Bytes defaultValue;
   public final AesCmacParameters containingType;
   public final Integer number;
   public final SecretBytes fieldType;

   public FieldDescriptorHolder(AesCmacParameters containingType, SecretBytes fieldType, Bytes defaultValue, Integer number) {
      this.containingType = containingType;
      this.fieldType = fieldType;
      this.defaultValue = defaultValue;
      this.number = number;
   }

   @Override
   public final Bytes getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final MacParameters getContainingType() {
      return this.containingType;
   }

   @Override
   public final Integer getNumber() {
      return this.number;
   }
}
