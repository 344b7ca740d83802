/*
 * Result of a topics request: the given topic list plus an encrypted-topic list that this
 * constructor always sets empty.
 */
package unnamed;

import j$.util.Objects;

import kotlin.collections.EmptyList;

import java.util.HashSet;
import java.util.List;

public final class GetTopicsResponse {
  public final List topics;
  public final List encryptedTopics;

  public GetTopicsResponse(TopicList list)
  {
    topics = list;
    encryptedTopics = EmptyList.INSTANCE;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) return true;

    if (!(obj instanceof GetTopicsResponse)) return false;

    // Lists of different length are never equal, even when they hold the same distinct topics.
    if (topics.size() != ((GetTopicsResponse)obj).topics.size() ||
        encryptedTopics.size() !=
        ((GetTopicsResponse)obj).encryptedTopics.size()) return false;

    // Beyond the size check, order is ignored: lists with equal sizes and the same distinct
    // elements compare equal.
    if (!new HashSet(topics).equals(new HashSet(((GetTopicsResponse)obj).topics)))
    { return false; }

    if (new HashSet(encryptedTopics).equals(new HashSet(((GetTopicsResponse)obj).encryptedTopics)))
    {       return true;     }

    return false;
  }

  @Override
  public final int hashCode() { return Objects.hash(new Object[] {topics, encryptedTopics}); }

  @Override
  public final String toString()
  { return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics; }
}
