package unnamed;

import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.json.webtoken.JsonWebToken;

/**
 * Carries a JWS header, payload, signature bytes and signed content bytes, adding nothing to
 * JsonWebSignature.
 */
public final class SignedWebToken extends JsonWebSignature {
    public SignedWebToken(JsonWebSignature.Header header, JsonWebToken.Payload payload, byte[] signatureBytes, byte[] signedContentBytes) {
        super(header, payload, signatureBytes, signedContentBytes);
    }
}
