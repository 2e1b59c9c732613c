/*
 * Returns the one shared kotlinx.serialization serializer instance used to encode and decode
 * FormFieldValue.
 */
package app.form2;

import com.obleza.android.service.data.form.Form$Field$Value$$serializer;

import kotlinx.serialization.KSerializer;

public final class FormFieldValueCompanion {
    public final KSerializer<FormFieldValue> serializer() {
        return Form$Field$Value$$serializer.INSTANCE;
    }
}
