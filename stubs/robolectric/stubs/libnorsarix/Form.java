package stubs.libnorsarix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for libnorsarix's native form controller behind shared/BaseFieldFragment: the fields a
 * screen's native peer (AddTaskFragment's, ProjectFragment's, CreateOrgFragment's...) puts in it,
 * their values as the user sets them, and what saving (or deleting) does on the {@link Server}
 * store. Types are the ones BaseFieldFragment lays out: 1 text, 2 multi-line text, 5 date and
 * time, 6 choice, 7 duration.
 */
public abstract class Form {
    public static final int TEXT = 1, TEXT_MULTI = 2, DATETIME = 5, SPINNER = 6, DURATION = 7;

    public static final class Field {
        public final String name, label;
        public final int type;
        public final boolean required;
        public String value = "", placeholder = "";
        /** Choices: stored value to label, in order. */
        public final LinkedHashMap<String, String> options = new LinkedHashMap<>();

        Field(String name, int type, String label, boolean required) {
            this.name = name;
            this.type = type;
            this.label = label;
            this.required = required;
        }

        public boolean isValid() {
            return !required || !value.trim().isEmpty();
        }
    }

    public final List<Field> fields = new ArrayList<>();
    /** The screen's title. */
    public String title = "";

    public Field add(String name, int type, String label, boolean required) {
        Field f = new Field(name, type, label, required);
        fields.add(f);
        return f;
    }

    public String value(String name) {
        for (Field f : fields) {
            if (f.name.equals(name)) return f.value.trim();
        }
        return null;
    }

    public boolean isValid() {
        for (Field f : fields) {
            if (!f.isValid()) return false;
        }
        return true;
    }

    /** What getFieldData hands the app for the field. */
    public Map<String, String> data(int i) {
        Field f = fields.get(i);
        Map<String, String> data = new HashMap<>();
        data.put("name", f.name);
        data.put("label", f.label);
        data.put("value", f.value);
        data.put("placeholder", f.placeholder);
        data.put("required", Boolean.toString(f.required));
        data.put("enabled", "true");
        data.put("valid", Boolean.toString(f.isValid()));
        data.put("updating", "false");
        return data;
    }

    /** Saves the values; null when the server took them, else its answer. */
    public abstract String save();

    public boolean deletable() {
        return false;
    }

    /** Deletes what the form edits; null when done, else the server's answer. */
    public String delete() {
        return "This cannot be deleted.";
    }
}
