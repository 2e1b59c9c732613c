package app.context2;

import java.util.Arrays;

/**
 * Branch with up to 32 children; bit n of bitmap marks slot n, and children are packed in bit
 * order.
 */
public final class BitmapNode implements TrieNode {
    public final int bitmap;
    public final TrieNode[] children;
    public final int size;

    public BitmapNode(int i, TrieNode[] trieNodeArr, int i2) {
        this.bitmap = i;
        this.children = trieNodeArr;
        this.size = i2;
    }

    /**
     * Builds a branch for two nodes whose hashes differ, starting at shift i3.
     */
    public static BitmapNode merge(LeafNode leafNode, int i, TrieNode existingNode, int i2, int i3) {
        TrieNode[] trieNodeArr;
        int i4 = (i >>> i3) & 31;
        int i5 = 1 << i4;
        int i6 = (i2 >>> i3) & 31;
        int i7 = 1 << i6;
        // Both land in the same 5-bit slot, so nest one level deeper until the slots differ.
        if (i5 == i7) {
            BitmapNode merge = merge(leafNode, i, existingNode, i2, i3 + 5);
            return new BitmapNode(i5, new TrieNode[]{merge}, merge.size);
        }
        // The lower slot goes first, keeping children in bitmap order.
        if (i4 <= i6) {
            trieNodeArr = new TrieNode[]{leafNode, existingNode};
        } else {
            trieNodeArr = new TrieNode[]{existingNode, leafNode};
        }
        return new BitmapNode(i7 | i5, trieNodeArr, existingNode.size() + leafNode.size());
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
    public TrieNode put(Object obj, int i, int i2, Object obj2) {
        int i3 = 1 << ((i >>> i2) & 31);
        int i4 = this.bitmap;
        // Child index is the number of set bits below the slot; bitmap 0b1011 with slot 3 gives
        // index 2.
        int bitCount = Integer.bitCount((i3 - 1) & i4);
        int i5 = this.size;
        TrieNode[] trieNodeArr = this.children;
        if ((i4 & i3) != 0) {
            TrieNode[] copyOf = Arrays.copyOf(trieNodeArr, trieNodeArr.length);
            copyOf[bitCount] = trieNodeArr[bitCount].put(obj, i, i2 + 5, obj2);
            // Size changes by the child's size change, which is 0 when a value is replaced.
            return new BitmapNode(i4, copyOf, (copyOf[bitCount].size() + i5) - trieNodeArr[bitCount].size());
        }
        TrieNode[] trieNodeArr2 = new TrieNode[trieNodeArr.length + 1];
        System.arraycopy(trieNodeArr, 0, trieNodeArr2, 0, bitCount);
        trieNodeArr2[bitCount] = new LeafNode(obj, obj2);
        System.arraycopy(trieNodeArr, bitCount, trieNodeArr2, bitCount + 1, trieNodeArr.length - bitCount);
        return new BitmapNode(i4 | i3, trieNodeArr2, i5 + 1);
    }

    @Override
    public Object get(int i, int i2, Object obj) {
        int i3 = 1 << ((i >>> i2) & 31);
        int i4 = this.bitmap;
        if ((i4 & i3) == 0) {
            return null;
        }
        return this.children[Integer.bitCount((i3 - 1) & i4)].get(i, i2 + 5, obj);
    }

    @Override
    public int size() {
        return this.size;
    }
}
