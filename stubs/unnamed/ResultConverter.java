// Stand-in for Google Play services' PendingResultUtil.ResultConverter (play-services-base): what a
// finished result gives its task.
package unnamed;

public interface ResultConverter {
    Object convert(Object result);
}
