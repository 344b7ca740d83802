/*
 * A Tink MAC key record for AES-CMAC. It stores the parameters, the secret key bytes, the output
 * prefix and an optional id requirement, and its getters return them exactly as given.
 */
package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.MacParameters;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

public final class AesCmacKeyHolder extends MacKeyBase {
   public final Bytes outputPrefix;
   public final AesCmacParameters parameters;
   /**
    * Null when the key has no id requirement; getIdRequirementOrNull returns it as is.
    */
   public final Integer idRequirement;
   public final SecretBytes keyBytes;

   public AesCmacKeyHolder(AesCmacParameters parameters, SecretBytes keyBytes, Bytes outputPrefix, Integer idRequirement) {
      // The constructor arguments are stored as passed; nothing checks that the prefix fits the
      // parameters or the id.
      this.parameters = parameters;
      this.keyBytes = keyBytes;
      this.outputPrefix = outputPrefix;
      this.idRequirement = idRequirement;
   }

   @Override
   public final Bytes getOutputPrefix() {
      return this.outputPrefix;
   }

   @Override
   public final MacParameters getParameters() {
      return this.parameters;
   }

   @Override
   public final Integer getIdRequirementOrNull() {
      return this.idRequirement;
   }
}
