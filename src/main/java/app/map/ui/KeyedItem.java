/*
 * Wraps one MemberStatus2 value and hands it back unchanged as its Keyed key.
 */
package app.map.ui;

public final class KeyedItem implements Keyed {
    public final MemberStatus2 key;

    public KeyedItem(MemberStatus2 key) {
        this.key = key;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
