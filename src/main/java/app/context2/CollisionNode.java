/*
 * Trie node for several entries whose keys share one hash, kept in parallel keys and values
 * arrays. Keys match by identity (==), not equals. put returns a new node: a different hash moves
 * this node and a new leaf under a BitmapNode, a known key gets its value replaced, and any other
 * key is appended; size is the entry count.
 */
package app.context2;

import java.util.Arrays;

public final class CollisionNode implements TrieNode {
    public final Object[] keys;
    public final Object[] values;

    public CollisionNode(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public TrieNode put(Object key, int hash, int shift, Object value) {
        int indexOf;
        Object[] keys = this.keys;
        // All keys share one hash, so the first key's hash stands for the node; keys must be
        // non-empty.
        int hashCode = keys[0].hashCode();
        if (hashCode != hash) {
            return BitmapNode.merge(new LeafNode(key, value), hash, this, hashCode, shift);
        }
        int i = 0;
        while (true) {
            if (i >= keys.length) {
                indexOf = -1;
                break;
            }
            if (keys[i] == key) {
                indexOf = i;
                break;
            }
            i++;
        }
        Object[] values = this.values;
        // Known key: copies of both arrays with that slot replaced, length unchanged.
        if (indexOf != -1) {
            Object[] newKeys = Arrays.copyOf(keys, keys.length);
            Object[] newValues = Arrays.copyOf(values, keys.length);
            newKeys[indexOf] = key;
            newValues[indexOf] = value;
            return new CollisionNode(newKeys, newValues);
        }
        // New key with the same hash: both arrays grow by one and the entry goes last.
        Object[] newKeys = Arrays.copyOf(keys, keys.length + 1);
        Object[] newValues = Arrays.copyOf(values, keys.length + 1);
        int length = keys.length;
        newKeys[length] = key;
        newValues[length] = value;
        return new CollisionNode(newKeys, newValues);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CollisionLeaf(");
        int i = 0;
        while (true) {
            Object[] values = this.values;
            if (i >= values.length) {
                sb.append(")");
                return sb.toString();
            }
            sb.append("(key=");
            sb.append(this.keys[i]);
            sb.append(" value=");
            sb.append(values[i]);
            sb.append(") ");
            i++;
        }
    }

    @Override
    public Object get(int hash, int shift, Object key) {
        // Linear identity scan; hash and shift are not read, and a missing key gives null.
        int i = 0;
        while (true) {
            Object[] keys = this.keys;
            if (i >= keys.length) {
                return null;
            }
            if (keys[i] == key) {
                return this.values[i];
            }
            i++;
        }
    }

    @Override
    public int size() {
        return this.values.length;
    }
}
