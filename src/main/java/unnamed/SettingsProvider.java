/*
 * Narrows SourceProvider with a get method that returns the app package info.
 */
package unnamed;

/**
 * A provider of the ads client's app info.
 */
public interface SettingsProvider extends SourceProvider {
    AppPackageInfo get();
}
