/*
 * Gives an instance-level way to get the imported library's License serializer by delegating to
 * that type's companion.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.License;

import kotlinx.serialization.KSerializer;

public final class LicenseCompanion {
   public final KSerializer<License> serializer() {
      return License.Companion.serializer();
   }
}
