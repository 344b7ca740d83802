// Stand-in for a measurement flag's source: reads the flag's current value.
package unnamed;

public interface FlagSource {
    Object read();
}
