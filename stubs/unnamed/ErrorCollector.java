// Stand-in for the Facebook SDK's holder of the errors of parallel requests (an Exception[], one slot
// per request).
package unnamed;

public final class ErrorCollector {
    public Object errors;

    public ErrorCollector(Object errors) {
        this.errors = errors;
    }
}
