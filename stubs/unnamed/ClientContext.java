// Stand-in for Google Mobile Ads' client context: its flag reader gives each flag's default.
package unnamed;

public final class ClientContext {
    public static final ClientContext INSTANCE = new ClientContext();

    public final FlagReader flags = new FlagReader();
}
