// Stand-in for Google Mobile Ads' program envelope check: whether a fetched envelope is valid.
package unnamed;

public interface EnvelopeValidator {
    boolean isValid(ResponseEnvelope envelope);
}
