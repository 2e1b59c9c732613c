/*
 * Gives an instance-level way to get the imported library's Funding serializer by delegating to
 * that type's companion.
 */
package app.about;

import com.mikepenz.aboutlibraries.entity.Funding;

import kotlinx.serialization.KSerializer;

public final class FundingCompanion {
   public final KSerializer<Funding> serializer() {
      return Funding.Companion.serializer();
   }
}
