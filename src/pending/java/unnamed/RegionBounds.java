package unnamed;

public final class RegionBounds {
    public int x;
    public int y;
    public int width;
    public int height;
    public ViewHolder2 source;

    public RegionBounds() {}
}
