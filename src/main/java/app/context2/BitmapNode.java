/*
 * Branch of a persistent hash trie: each set bit of bitmap marks one occupied 5-bit hash slot, and
 * children holds only those slots, in slot order. put leaves this node's arrays unchanged; it
 * copies them and returns a new node along the changed path, and size keeps the entry count below
 * the branch.
 */
package app.context2;

import java.util.Arrays;

public final class BitmapNode implements TrieNode {
    public final int bitmap;
    public final TrieNode[] children;
    public final int size;

    public BitmapNode(int bitmap, TrieNode[] children, int size) {
        this.bitmap = bitmap;
        this.children = children;
        this.size = size;
    }

    /**
     * Builds a branch for two nodes whose hashes differ, starting at shift.
     */
    public static BitmapNode merge(LeafNode leafNode, int leafHash, TrieNode existingNode, int existingHash, int shift) {
        TrieNode[] children;
        // Each level consumes 5 hash bits: hash 71 gives slot 7 at shift 0 and slot 2 at shift 5.
        int leafSlot = (leafHash >>> shift) & 31;
        int leafBit = 1 << leafSlot;
        int existingSlot = (existingHash >>> shift) & 31;
        int existingBit = 1 << existingSlot;
        // Same slot at this level: recurse one level deeper and wrap the result as the only child.
        // Since the hashes differ, some 5-bit group between shifts 0 and 30 splits them.
        if (leafBit == existingBit) {
            BitmapNode merge = merge(leafNode, leafHash, existingNode, existingHash, shift + 5);
            return new BitmapNode(leafBit, new TrieNode[]{merge}, merge.size);
        }
        // Lower slot first, so the bit-count indexing in put and get finds each child.
        if (leafSlot <= existingSlot) {
            children = new TrieNode[]{leafNode, existingNode};
        } else {
            children = new TrieNode[]{existingNode, leafNode};
        }
        return new BitmapNode(existingBit | leafBit, children, existingNode.size() + leafNode.size());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CompressedIndex(");
        sb.append("bitmap=" + Integer.toBinaryString(this.bitmap) + " ");
        for (TrieNode trieNode : this.children) {
            sb.append(trieNode);
            sb.append(" ");
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public TrieNode put(Object key, int hash, int shift, Object value) {
        int bit = 1 << ((hash >>> shift) & 31);
        int bitmap = this.bitmap;
        // Set bits below bit give the child index: bitmap 0b10110 and slot 4 give bitCount(0b0110)
        // = 2.
        int bitCount = Integer.bitCount((bit - 1) & bitmap);
        int size = this.size;
        TrieNode[] children = this.children;
        // Occupied slot: the child absorbs the entry, and size moves by the child's size change, 1
        // for a new key and 0 for a replaced one.
        if ((bitmap & bit) != 0) {
            TrieNode[] newChildren = Arrays.copyOf(children, children.length);
            newChildren[bitCount] = children[bitCount].put(key, hash, shift + 5, value);
            return new BitmapNode(bitmap, newChildren, (newChildren[bitCount].size() + size) - children[bitCount].size());
        }
        // Free slot: a new leaf goes in at the index, shifting later children one place right.
        TrieNode[] newChildren = new TrieNode[children.length + 1];
        System.arraycopy(children, 0, newChildren, 0, bitCount);
        newChildren[bitCount] = new LeafNode(key, value);
        System.arraycopy(children, bitCount, newChildren, bitCount + 1, children.length - bitCount);
        return new BitmapNode(bitmap | bit, newChildren, size + 1);
    }

    @Override
    public Object get(int hash, int shift, Object key) {
        int bit = 1 << ((hash >>> shift) & 31);
        int bitmap = this.bitmap;
        if ((bitmap & bit) == 0) {
            return null;
        }
        return this.children[Integer.bitCount((bit - 1) & bitmap)].get(hash, shift + 5, key);
    }

    @Override
    public int size() {
        return this.size;
    }
}
