package unnamed;

import com.google.api.client.json.webtoken.JsonWebSignature$Header;
import com.google.api.client.json.webtoken.JsonWebToken$Payload;

/**
 * Carries a JWS header, payload, signature bytes and signed content bytes, adding nothing to
 * SignedTokenBase.
 */
public final class SignedWebToken extends SignedTokenBase {
    public SignedWebToken(JsonWebSignature$Header header, JsonWebToken$Payload payload, byte[] signatureBytes, byte[] signedContentBytes) {
        super(header, payload, signatureBytes, signedContentBytes);
    }
}
