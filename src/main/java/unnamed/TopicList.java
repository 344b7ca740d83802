package unnamed;

import java.util.ArrayList;

/**
 * The Topics API's topic list (androidx.privacysandbox.ads): the topics a response holds.
 */
public final class TopicList extends ArrayList {
}
