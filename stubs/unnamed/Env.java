// Stand-in for Google Mobile Ads' environment: its config reader gives each flag's default.
package unnamed;

public final class Env {
    public static final Env instance = new Env();

    public final FlagReader config = new FlagReader();
}
