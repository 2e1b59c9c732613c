/*
 * Trie leaf for one entry; put returns a new node and leaves this one unchanged.
 */
package app.context2;

public final class LeafNode implements TrieNode {
    public final Object key;
    public final Object value;

    public LeafNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("Leaf(key=%s value=%s)", this.key, this.value);
    }

    @Override
    public TrieNode put(Object key, int hash, int shift, Object value) {
        int hashCode = this.key.hashCode();
        // Different hash: both leaves go into a new branch starting at this shift.
        if (hashCode != hash) {
            return BitmapNode.merge(new LeafNode(key, value), hash, this, hashCode, shift);
        }
        // Identity match replaces the value; a distinct key with the same hash becomes a second
        // CollisionNode entry, existing entry first.
        if (this.key == key) {
            return new LeafNode(key, value);
        }
        return new CollisionNode(new Object[]{this.key, key}, new Object[]{this.value, value});
    }

    @Override
    public Object get(int hash, int shift, Object key) {
        if (this.key == key) {
            return this.value;
        }
        return null;
    }

    @Override
    public int size() {
        return 1;
    }
}
