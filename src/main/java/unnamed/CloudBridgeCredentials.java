/*
 * Holds a dataset id, a bridge URL and an access key as an immutable value, with equality, hashing
 * and a readable string built from all three fields.
 */
package unnamed;

public final class CloudBridgeCredentials {
    public final String datasetId;
    public final String cloudBridgeUrl;
    public final String accessKey;

    public CloudBridgeCredentials(String datasetId, String cloudBridgeUrl, String accessKey) {
        this.datasetId = datasetId;
        this.cloudBridgeUrl = cloudBridgeUrl;
        this.accessKey = accessKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudBridgeCredentials)) {
            return false;
        }
        CloudBridgeCredentials o = (CloudBridgeCredentials) other;
        // Each field is dereferenced directly, so a null field on this side throws
        // NullPointerException.
        return datasetId.equals(o.datasetId) &&
                cloudBridgeUrl.equals(o.cloudBridgeUrl) &&
                accessKey.equals(o.accessKey);
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so credentials that are equal by equals also hash alike;
        // the mixing itself is done by FormatUtils.combineHash.
        return accessKey.hashCode() + FormatUtils.combineHash(datasetId.hashCode() * 31, 31, cloudBridgeUrl);
    }


    @Override
    public final String toString() {
        // Every field appears in the output, the access key included.
        StringBuilder sb = new StringBuilder("CloudBridgeCredentials(datasetID=");
        sb.append(datasetId);
        sb.append(", cloudBridgeURL=");
        sb.append(cloudBridgeUrl);
        sb.append(", accessKey=");
        sb.append(accessKey);
        sb.append(')');
        return sb.toString();
    }
}
