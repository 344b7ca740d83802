package unnamed;

public interface ContinuationRunner {
    Object run(fs0 request, r20 callback);
}
