package unnamed;

/**
 * The sign-in helper a SignInSession is provided with (ComponentHolder type 16); a provided
 * dependency whose members nothing reads.
 */
public final class GoogleSignInHelper {
}
