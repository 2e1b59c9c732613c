package stubs.libnorsarix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands for libnorsarix's native side of shared/BaseFieldFragment, for whichever screen made the
 * form: the subclass's shadow puts its {@link Form} in {@link #form}; the natives read its fields,
 * write the user's values into it, keep the fragment's isValid/deletable/title current, and save
 * or delete through it, answering with commitSuccess/deleteSuccess or an error alert.
 */
@Implements(className = "com.obleza.norsarix.shared.BaseFieldFragment", isInAndroidSdk = false)
public class ShadowBaseFieldFragment extends ShadowSharedFragment {
    protected Form form;

    /** Shows the form's state on the fragment; the subclass's shadow calls it once the form is filled. */
    protected void formChanged() {
        ((ObservableBoolean) UpCall.field(realFragment, "isValid")).set(form.isValid());
        ((ObservableBoolean) UpCall.field(realFragment, "deletable")).set(form.deletable());
        ((ObservableBoolean) UpCall.field(realFragment, "modifiable")).set(true);
        @SuppressWarnings("unchecked")
        ObservableField<String> title = (ObservableField<String>) UpCall.field(realFragment, "title");
        title.set(form.title);
    }

    @Implementation
    protected int getFieldCount() {
        return form == null ? 0 : form.fields.size();
    }

    @Implementation
    protected int getFieldType(int i) {
        return form.fields.get(i).type;
    }

    @Implementation
    protected Map<String, String> getFieldData(int i) {
        return form.data(i);
    }

    @Implementation
    protected LinkedHashMap<String, String> getFieldOptions(int i) {
        return new LinkedHashMap<>(form.fields.get(i).options);
    }

    @Implementation
    protected void setFieldValueAt(String value, int index) {
        if (form == null || index < 0 || index >= form.fields.size()) return;
        Form.Field f = form.fields.get(index);
        boolean wasValid = f.isValid();
        f.value = value == null ? "" : value;
        ((ObservableBoolean) UpCall.field(realFragment, "isValid")).set(form.isValid());
        if (wasValid != f.isValid()) UpCall.call(realFragment, "fieldInvalid", index);
    }

    @Implementation
    protected void doSave() {
        if (form == null) return;
        if (!form.isValid()) {
            for (Form.Field f : form.fields) {
                if (!f.isValid()) {
                    UpCall.call(realFragment, "error", form.title, f.label + " is required.", null, false);
                    return;
                }
            }
        }
        ObservableBoolean updating = (ObservableBoolean) UpCall.field(realFragment, "isUpdating");
        updating.set(true);
        String refused = form.save();
        updating.set(false);
        if (refused != null) {
            UpCall.call(realFragment, "error", form.title, refused, null, false);
            return;
        }
        Timer.changed();
        UpCall.call(realFragment, "commitSuccess");
    }

    @Implementation
    protected void doDelete() {
        if (form == null) return;
        String refused = form.delete();
        if (refused != null) {
            UpCall.call(realFragment, "error", form.title, refused, null, false);
            return;
        }
        Timer.changed();
        UpCall.call(realFragment, "deleteSuccess");
    }
}
