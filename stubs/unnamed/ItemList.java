// Stand-in for the repeated items of a Google Mobile Ads program response.
package unnamed;

import java.util.ArrayList;

public final class ItemList extends ArrayList {
}
