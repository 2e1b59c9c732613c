package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.dashboard.k_2
import app.dashboard.l_2
import app.dashboard.m
import app.navbar.DestinationTitleListener
import x6.j0_2

/**
 * Результат DisposableEffect; действие при освобождении выбирается по [kind].
 * @param kind номер варианта очистки
 * @param owner объект, у которого выполняется очистка
 * @param value дополнительные данные очистки, смысл зависит от [kind]
 */
 class CleanupHandle(val kind: Int, val owner: Any?, val value: Any?) : DisposableEffectResult {
        override fun dispose() {
            // Any kind other than 0 or 1 takes the interaction branch.
            when (kind) {
                
                // Удаляет запись, третий элемент которой совпадает с ключом.
                0 -> {
                                    val tasks = (owner as SnackbarManager).hostState.tasks
                                    val key = value as String
                    
                    // Only the first matching entry is removed, and other entries with the same
                    // key stay; no match does nothing.
                    val task = tasks.firstOrNull { it.third == key }
                    if (task != null) {
                        tasks.remove(task)
                    }
                }
                
                // Снимает слушатель с контроллера навигации.
                1 -> {
                                    (owner as j0_2).j(value as DestinationTitleListener)
                }
                
                // Завершает начатое взаимодействие и сбрасывает его.
                else -> {
                                    val interactionState = owner as MutableState<m?>
                                    val interaction = interactionState.value
                                
                                // Without an interaction nothing happens. Otherwise the end event
                                // is built even when value is null, and the state is cleared
                                // either way.
                                if (interaction != null) {
                        val end = l_2(interaction)
                        (value as k_2?)?.b(end)
                        interactionState.value = null
                    }
                }
            }
        }
}
