package unnamed;

/**
 * The source a data block of the ads media stack came from.
 */
public class SourceSpec {
}
