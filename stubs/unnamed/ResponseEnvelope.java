// Stand-in for Google Mobile Ads' signed program envelope (a protobuf-lite message whose schema is not in
// this copy, so what it carries stays in unknown fields): its result and its items.
package unnamed;

import java.util.List;

public final class ResponseEnvelope extends GeneratedMessageBase {
    public static final ResponseEnvelope DEFAULT = new ResponseEnvelope();

    static {
        registerDefaultInstance(ResponseEnvelope.class, DEFAULT);
    }

    public final Result result = new Result();
    public final ItemList items = new ItemList();

    public static ResponseEnvelope parse(ByteSequence data, ExtensionLookup registry) {
        return (ResponseEnvelope) parseFrom(DEFAULT, data, registry);
    }

    public Result getResult() {
        return this.result;
    }

    public List getItems() {
        return this.items;
    }

    public static final class Result {
        public String account;
        public Integer status;
        public ProtoDataMessage innerInfo = ProtoDataMessage.getDefaultInstance();
        public Timestamp timestamp = Timestamp.DEFAULT;

        public boolean hasAccount() {
            return this.account != null;
        }

        public boolean hasStatus() {
            return this.status != null;
        }

        public ProtoDataMessage getInnerInfo() {
            return this.innerInfo;
        }

        public Timestamp getTimestamp() {
            return this.timestamp;
        }
    }
}
