// Stand-in for a value of the measurement rule interpreter (Firebase Analytics' server-side tagging
// rules): UNDEFINED is the value of nothing.
package unnamed;

public interface Value {
    Value UNDEFINED = new Value() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
