/*
 * Gives an instance-level way to get the imported library's Library serializer by delegating to
 * that type's companion.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlinx.serialization.KSerializer;

public final class LibraryCompanion {
   public final KSerializer<Library> serializer() {
      return Library.Companion.serializer();
   }
}
