/*
 * Serves two roles, chosen by variant. Variant 0 is a lazily created process-wide instance built
 * from the application context; it holds a HashSet and a selection helper picked by SDK level.
 * Variant 1 is a per-selection value holding a start-handle flag, a ProjectItemState and a
 * SelectionInfo. computeCrossed and the custom toString apply only to variant 1.
 */
package app.selection;

import android.content.Context;
import android.os.Build;

import app.compose.lambdas.CrossedStatus;
import app.compose.lambdas.ProjectItemState;
import app.compose.lambdas.SelectionInfo;
import app.lambdas.WrapperAdapter;
import app.util.SelectionRepository;

import java.util.HashSet;

public final class SingleSelectionLayout {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile SingleSelectionLayout instance;

    // 0 for the context-based shared instance, 1 for a selection layout
    public final int variant;
    public final Object handle;
    public final Object info;
    public boolean isStartHandle;

    public static SingleSelectionLayout getInstance(final Context context) {
        if (instance == null) {
            synchronized(SingleSelectionLayout.class) {
                if (instance == null) {
                    // The application context is passed rather than the caller's context.
                    instance = new SingleSelectionLayout(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public SingleSelectionLayout(final Context context) {
        variant = 0;
        info = new HashSet<>();
        SelectionRepository repository = new SelectionRepository(new WrapperAdapter(context));
        SelectionListener listener = new SelectionListener( this);

        // On API 24 (N) and later ModernSelectionHelper is used; earlier versions get
        // LegacySelectionHelper, which also receives the context.
        handle = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? new ModernSelectionHelper(repository, listener)
                : new LegacySelectionHelper(context, repository, listener);
    }

    public SingleSelectionLayout(boolean isStartHandle, ProjectItemState handle, SelectionInfo info) {
        variant = 1;
        this.isStartHandle = isStartHandle;
        this.handle = handle;
        this.info = info;
    }

    /**
     * Only meaningful for variant 1; on variant 0 the cast of the HashSet throws
     * ClassCastException. For example, start 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED,
     * and equal values give COLLAPSED.
     */
    public CrossedStatus computeCrossed() {
        SelectionInfo selectionInfo = (SelectionInfo) info;
        int start = selectionInfo.start;
        int end = selectionInfo.end;
        if (start < end) return CrossedStatus.NOT_CROSSED;
        else if (start > end) return CrossedStatus.CROSSED;
        else return CrossedStatus.COLLAPSED;
    }

    @Override
    public String toString() {
        // Variant 0 falls back to Object.toString.
        if (variant == 1) {
            return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + computeCrossed() + ", info=\n\t" + (SelectionInfo) info + ')';
        }
        return super.toString();
    }
}
