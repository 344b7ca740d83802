// Stand-in for the Google Identity API's sign-in client (play-services-auth): the API object whose calls
// its callbacks answer.
package unnamed;

public class SignInApi {
}
