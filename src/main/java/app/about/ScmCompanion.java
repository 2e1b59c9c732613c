/*
 * Gives an instance-level way to get the imported library's Scm serializer through its companion.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.Scm;

import kotlinx.serialization.KSerializer;

public final class ScmCompanion {
   public final KSerializer<Scm> serializer() {
      return Scm.Companion.serializer();
   }
}
