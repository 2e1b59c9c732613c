package stubs.libnorsarix;

import com.obleza.norsarix.jni.DataSourceImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for a list that libnorsarix keeps behind a screen's DataSourceImpl: what each row stands
 * for (a store id, group row or not), its cells (columns 0, 1...) and its flags (the negative
 * columns the app's adapters read). {@link #show} puts a fresh set of rows into the data source;
 * positions the app passes back refer to the rows shown.
 */
final class Listing {
    static final class Row {
        final boolean group;
        final int id;
        final String[] cells;
        final Map<Integer, String> flags = new LinkedHashMap<>();

        Row(boolean group, int id, String... cells) {
            this.group = group;
            this.id = id;
            this.cells = cells;
        }

        Row flag(int column, String value) {
            flags.put(column, value);
            return this;
        }
    }

    final DataSourceImpl source;
    private List<Row> rows = new ArrayList<>();

    Listing(String... headers) {
        source = ShadowDataSourceImpl.create(headers);
    }

    void show(List<Row> rows) {
        this.rows = rows;
        ShadowDataSourceImpl s = ShadowDataSourceImpl.of(source);
        s.clear();
        for (Row r : rows) {
            if (r.group) s.addGroupRow(r.cells);
            else s.addRow(r.cells);
            for (Map.Entry<Integer, String> f : r.flags.entrySet()) s.flag(f.getKey(), f.getValue());
        }
    }

    List<Row> rows() {
        return rows;
    }

    Row at(int position) {
        return position < 0 || position >= rows.size() ? null : rows.get(position);
    }
}
