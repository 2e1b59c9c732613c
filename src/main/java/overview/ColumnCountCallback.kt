package overview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Invokes its input when requested.
 *
 * The injected [columnCount] integer is passed as is.
 */
internal class ColumnCountCallback(
    private val columnCount: Int,
    private val onSizeUpdated: (Int) -> Unit
) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Runs each time the effect starts.
        onSizeUpdated(columnCount)
        // There is nothing to undo, so the last reported count stays in place after dispose.
        return disposableEffectScope.onDispose { }
    }
}
