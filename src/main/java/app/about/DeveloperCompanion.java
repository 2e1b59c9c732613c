/*
 * Gives an instance-level way to get the imported library's Developer serializer by delegating to
 * that type's companion.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.Developer;

import kotlinx.serialization.KSerializer;

public final class DeveloperCompanion {
   public final KSerializer<Developer> serializer() {
      return Developer.Companion.serializer();
   }
}
