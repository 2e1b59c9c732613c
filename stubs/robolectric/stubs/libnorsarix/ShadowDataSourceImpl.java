package stubs.libnorsarix;

import com.obleza.norsarix.jni.DataSourceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.jni.DataSourceImpl: a table of
 * string cells with column headers and group rows, which the native list sources (projects, tasks,
 * task details) fill from {@link Server}. Build one with {@link #create}.
 */
@Implements(DataSourceImpl.class)
public class ShadowDataSourceImpl {
    private final List<String> headers = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    private final Set<Integer> groupRows = new HashSet<>();
    /** Per row, the flag columns (negative indexes) that the list adapters read. */
    private final Map<Integer, Map<Integer, String>> flags = new HashMap<>();

    /** A data source with these column headers and no rows yet. */
    public static DataSourceImpl create(String... headers) {
        DataSourceImpl source = new DataSourceImpl();
        ShadowDataSourceImpl shadow = Shadow.extract(source);
        for (String h : headers) shadow.headers.add(h);
        return source;
    }

    public static ShadowDataSourceImpl of(DataSourceImpl source) {
        return Shadow.extract(source);
    }

    public ShadowDataSourceImpl addRow(String... cells) {
        rows.add(cells);
        return this;
    }

    public ShadowDataSourceImpl addGroupRow(String... cells) {
        groupRows.add(rows.size());
        rows.add(cells);
        return this;
    }

    /** Sets a flag column (negative index) of the row added last. */
    public ShadowDataSourceImpl flag(int column, String value) {
        flags.computeIfAbsent(rows.size() - 1, r -> new HashMap<>()).put(column, value);
        return this;
    }

    public void clear() {
        flags.clear();
        rows.clear();
        groupRows.clear();
    }

    @Implementation
    protected int numberOfColumns() {
        return headers.size();
    }

    @Implementation
    protected int numberOfRows() {
        return rows.size();
    }

    @Implementation
    protected String valueForColumnHeader(int index) {
        return index < headers.size() ? headers.get(index) : null;
    }

    @Implementation
    protected String valueForColumnAndRow(int col, int row) {
        if (col < 0) return flags.getOrDefault(row, Collections.emptyMap()).get(col);
        String[] cells = rows.get(row);
        return col < cells.length ? cells[col] : null;
    }

    @Implementation
    protected boolean isGroupRow(int row) {
        return groupRows.contains(row);
    }
}
