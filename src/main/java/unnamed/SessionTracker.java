/*
 * The static volatile fields make one current session and one app id visible across threads.
 */
package unnamed;

/**
 * The Facebook SDK's activity session tracker: the current session and the app it is tracked for.
 */
public final class SessionTracker {
    public static volatile SessionRecord currentSession;
    public static volatile String appId;
}
