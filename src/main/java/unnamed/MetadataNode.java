/*
 * put builds the trie by recursion and reuses nodes for shared prefixes, so emoji with the same
 * leading codepoints share one path.
 */
package unnamed;

import android.util.SparseArray;

/** A node of the emoji codepoint trie: children by codepoint, and the emoji that ends here. */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiMetadata data;

    public MetadataNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Puts the emoji under its codepoints from start to end, one level per codepoint. */
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        MetadataNode node = this.children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            this.children.put(codepoint, node);
        }
        // end is the index of the last codepoint. For two codepoints, put(m, 0, 1) makes the first
        // node, recurses with 1, 1 and stores m on the second; putting the same sequence again
        // overwrites data.
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
