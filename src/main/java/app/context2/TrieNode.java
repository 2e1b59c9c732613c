/*
 * Persistent trie node contract: put returns the updated node, size counts entries.
 */
package app.context2;

public interface TrieNode {
    Object get(int hash, int shift, Object key);

    TrieNode put(Object key, int hash, int shift, Object value);

    int size();
}
