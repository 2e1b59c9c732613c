/*
 * Gives an instance-level way to get the imported library's Organization serializer by delegating
 * to that type's companion object.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.Organization;

import kotlinx.serialization.KSerializer;

public final class OrganizationCompanion {
   public final KSerializer<Organization> serializer() {
      return Organization.Companion.serializer();
   }
}
