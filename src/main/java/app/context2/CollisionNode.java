package app.context2;

import java.util.Arrays;

/**
 * Holds keys that share one full hash; keys are compared by identity, not equals.
 */
public final class CollisionNode implements TrieNode {
    public final Object[] keys;
    public final Object[] values;

    public CollisionNode(Object[] objArr, Object[] objArr2) {
        this.keys = objArr;
        this.values = objArr2;
    }

    @Override
    public TrieNode put(Object obj, int i, int i2, Object obj2) {
        int indexOf;
        Object[] objArr = this.keys;
        // All keys share the first key's hash; a different hash splits into a BitmapNode at this
        // shift.
        int hashCode = objArr[0].hashCode();
        if (hashCode != i) {
            return BitmapNode.merge(new LeafNode(obj, obj2), i, this, hashCode, i2);
        }
        int i3 = 0;
        while (true) {
            if (i3 >= objArr.length) {
                indexOf = -1;
                break;
            }
            if (objArr[i3] == obj) {
                indexOf = i3;
                break;
            }
            i3++;
        }
        Object[] objArr2 = this.values;
        // An existing key has its value replaced in copied arrays, and this node stays unchanged.
        if (indexOf != -1) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
            Object[] copyOf2 = Arrays.copyOf(objArr2, objArr.length);
            copyOf[indexOf] = obj;
            copyOf2[indexOf] = obj2;
            return new CollisionNode(copyOf, copyOf2);
        }
        // A new key is appended at the end, growing both arrays by one.
        Object[] copyOf3 = Arrays.copyOf(objArr, objArr.length + 1);
        Object[] copyOf4 = Arrays.copyOf(objArr2, objArr.length + 1);
        int length = objArr.length;
        copyOf3[length] = obj;
        copyOf4[length] = obj2;
        return new CollisionNode(copyOf3, copyOf4);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CollisionLeaf(");
        int i = 0;
        while (true) {
            Object[] objArr = this.values;
            if (i >= objArr.length) {
                sb.append(")");
                return sb.toString();
            }
            sb.append("(key=");
            sb.append(this.keys[i]);
            sb.append(" value=");
            sb.append(objArr[i]);
            sb.append(") ");
            i++;
        }
    }

    @Override
    public Object get(int i, int i2, Object obj) {
        int i3 = 0;
        while (true) {
            Object[] objArr = this.keys;
            if (i3 >= objArr.length) {
                return null;
            }
            if (objArr[i3] == obj) {
                return this.values[i3];
            }
            i3++;
        }
    }

    @Override
    public int size() {
        return this.values.length;
    }
}
