// Stand-in for the Google Mobile Ads item that change listeners are told was added, updated or removed.
package unnamed;

public class FlagTreeItem {
}
