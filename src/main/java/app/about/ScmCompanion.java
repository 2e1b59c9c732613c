package app.about;

import com.mikepenz.aboutlibraries.entity.Scm$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared Scm serializer instead of building a new one.
 */
public final class ScmCompanion {
   public final KSerializer<Scm> serializer() {
      return Scm$$serializer.INSTANCE;
   }
}
