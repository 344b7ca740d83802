// Stand-in for the Facebook SDK's AppEvent: one logged app event, by name.
package unnamed;

public final class ProviderTemplate {
    public final String name;

    public ProviderTemplate(String name) {
        this.name = name;
    }
}
