/*
 * Analytics event whose properties come from its optional details: one "type" entry when details
 * is set.
 */
package app.analytics3;

import app.analytics2.Param;

import java.util.ArrayList;

import app.coroutines.util.t_2;

public final class TypedEvent extends BaseEvent2 {
  public Details details;

  public TypedEvent(String str, String str2) {
    super(str, str2);
  }

  @Override
  public final ArrayList createProperties() {
    Details details = this.details;
    // details is a public field that may never be assigned, and then the event reports an empty
    // property list.
    if (details != null) {
      String type = details.type;
      return t_2.L(new Param[] {new EventProperty(
        "type", (Object) type)});
    }
    return new ArrayList();
  }
}
