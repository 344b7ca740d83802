// Stand-in for a Firebase component that may be missing (firebase-common, asked for as a Deferred).
package unnamed;

public interface OptionalComponent {
}
