// Stand-in for Google Mobile Ads' report repository: its collector and clock.
package unnamed;

public final class ReportRepository {
    public final Collector collector;
    public final Clock clock;

    public ReportRepository(Collector collector, Clock clock) {
        this.collector = collector;
        this.clock = clock;
    }
}
