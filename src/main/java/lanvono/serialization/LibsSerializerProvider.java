/*
 * Returns the kotlinx.serialization serializer of the AboutLibraries Libs model, taken from its
 * companion on every call.
 */
package lanvono.serialization;

import com.mikepenz.aboutlibraries.Libs;

import kotlinx.serialization.KSerializer;

public final class LibsSerializerProvider {
    public final KSerializer<Libs> serializer() {
        return Libs.Companion.serializer();
    }
}
