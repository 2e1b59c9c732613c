/*
 * Stateless params value: every instance equals every other, all share one fixed hash, and each
 * prints dirName task_note_attach.
 */
package app.tasknote;

public final class AttachParams {
  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof AttachParams;
  }

  @Override
  public final int hashCode() {
    return -1559086216;
  }

  @Override
  public final String toString() {
    return "Params(dirName=task_note_attach)";
  }
}
