/*
 * Params value holding note text and an attachment list. Equality, hash and text form are all
 * built from both fields.
 */
package app.tasknote;

import java.util.ArrayList;

public final class NoteParams {
  public final ArrayList attachments;
  public final String text;

  public NoteParams(String text, ArrayList attachments) {
    this.text = text;
    this.attachments = attachments;
  }

  @Override
  public final boolean equals(Object other) {
    // Equal when it is the same object, or another NoteParams whose text and attachments both
    // match; list equality compares the elements in order.
    return this != other 
      ? (other instanceof NoteParams 
        && this.text.equals(((NoteParams) other).text)) 
        && this.attachments.equals(((NoteParams) other).attachments) 
      : true;
   
  }

  @Override
  public final int hashCode() {
    // The hash is 31 * text hash + attachments hash, and both fields must be non-null.
    return this.attachments.hashCode() + (this.text.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "Params(text=" + this.text 
      + ", attachments=" + this.attachments + ")";
   
  }
}
