package app.context2;

/**
 * Persistent hash trie node: put returns a new node and never mutates this one.
 */
public interface TrieNode {
    Object get(int i, int i2, Object obj);

    TrieNode put(Object obj, int i, int i2, Object obj2);

    int size();
}
