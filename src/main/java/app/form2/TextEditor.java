/*
 * Subtype of NumberEditor with no members of its own, so it inherits getOffset.
 */
package app.form2;

public interface TextEditor extends NumberEditor {
}
