package app.context2;

public final class LeafNode implements TrieNode {
    public final Object key;
    public final Object value;

    public LeafNode(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public String toString() {
        return String.format("Leaf(key=%s value=%s)", this.key, this.value);
    }

    @Override
    public TrieNode put(Object obj, int i, int i2, Object obj2) {
        Object obj3 = this.key;
        int hashCode = obj3.hashCode();
        // A different hash turns into a branch holding both leaves.
        if (hashCode != i) {
            return BitmapNode.merge(new LeafNode(obj, obj2), i, this, hashCode, i2);
        }
        // The same key by identity replaces the value; an equal hash with a different key becomes
        // a CollisionNode.
        if (obj3 == obj) {
            return new LeafNode(obj, obj2);
        }
        return new CollisionNode(new Object[]{obj3, obj}, new Object[]{this.value, obj2});
    }

    @Override
    public Object get(int i, int i2, Object obj) {
        // Identity match only; hash and shift are unused here.
        if (this.key == obj) {
            return this.value;
        }
        return null;
    }

    @Override
    public int size() {
        return 1;
    }
}
