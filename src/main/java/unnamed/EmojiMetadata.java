/*
 * Points at one emoji by its index in a repo's metadata and reads the emoji's table and codepoints
 * straight from the shared buffer.
 */
package unnamed;

/** One emoji of a metadata repo (VariantHolder kind 12): the item at its index in the metadata list. */
public final class EmojiMetadata {
    public final VariantHolder repo;
    public final int index;

    public EmojiMetadata(VariantHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item table of this emoji (list field 6, element index). */
    public MetadataList metadataItem() {
        // repo.first must hold the list. Each 4-byte slot of vector 6 holds an offset relative to
        // the slot itself; for example, index 2 reads the slot at start + 8 and adds its value.
        MetadataList list = (MetadataList) this.repo.first;
        int element = list.vector(6) + this.index * 4;
        return new MetadataList(list.buffer, element + list.buffer.getInt(element));
    }

    /** The codepoint at position i of the emoji's sequence (item field 16). */
    public int codepointAt(int i) {
        MetadataList item = metadataItem();
        // Codepoints are 4-byte ints stored back to back, so position i sits at the vector start
        // plus 4 * i.
        return item.buffer.getInt(item.vector(16) + i * 4);
    }
}
