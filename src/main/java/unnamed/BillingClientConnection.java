/*
 * Connection state for an override service: its interface, a state code, and an abstract callback
 * for connection events.
 */
package unnamed;

/**
 * Play Billing's connection to the test companion's override service (ServiceConnectionHandler
 * kind 3): state 0 disconnected, 2 connected; connection events are reported by code.
 */
public abstract class BillingClientConnection {
    public OverrideServiceInterface overrideService;
    public int connectionState;

    public abstract void onConnectionEvent(int event);
}
