// Stand-in for the Google Identity API's client (play-services-auth): bound to the sign-in service.
package unnamed;

public class SignInServiceClient extends ServiceClient {
}
