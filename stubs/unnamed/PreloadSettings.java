// Stand-in for Google Mobile Ads' preload settings, the settings a preload listener is made with.
package unnamed;

public interface PreloadSettings {
}
