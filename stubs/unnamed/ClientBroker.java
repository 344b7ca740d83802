// Stand-in for Google Play services' Api.AnyClient (play-services-base): a connected API client that an
// API call runs on.
package unnamed;

public interface ClientBroker {
}
