/*
 * Renders one of five Compose content blocks picked by the integer kind, reading captured data
 * from ctx and the caller's argument from p1. Kinds 0, 2 and 3 read only ctx. Kind 1 takes p1 as a
 * ColumnScope and ctx as a BottomSheetNavigator, derives a retained back stack entry with
 * produceState and hands everything to w_2.l. Any other kind treats p1 as a loading flag and ctx
 * as a Uri. Each branch casts without checks, so a wrong type throws ClassCastException.
 */
package app.ui2

import app.feature.ActionLambda
import addtask.view.AddTaskState
import addtask.ProjectPicker
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import borders.borderStroke
import app.lambdas.ActionDispatcher2
import callbacks.CaptureLambda
import callbacks.StateCallbackLambda
import k7.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.sourcepicker.TaskNoteState
import app.lambdas.DispatchingLambda
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.ThemeDefaults
import theme.ThumbnailShape
import app.promo.HsSingleLineText
import app.promo.Image
import uicomponents.closeButton

/**
 * Объединённое составное содержимое; вариант выбирается по [kind].
 * @param kind номер варианта содержимого
 * @param ctx захваченное значение, смысл зависит от варианта
 */
 class ContentLambda(val kind: Int, val ctx: Any?) : @Composable (Any?) -> Unit {
        @Composable
        override fun invoke(p1: Any?) {
            // Every kind other than 0 to 3 falls to the thumbnail branch, so kind 4 and kind -1
            // both render a thumbnail.
            when (kind) {
                
                // Текст сообщения внутри кнопки диалога прогресса.
                0 -> {
                                    // ctx must be a String here, or the cast throws.
                                    val message = ctx as String
                    HsSingleLineText(
                        text = message,
                        style = LocalTypography.current.h4,
                    )
                }
                
                // Содержимое нижнего листа навигатора.
                1 -> {
                                    val columnScope = p1 as ColumnScope
                    val navigator = ctx as BottomSheetNavigator
                    // The holder is remembered, so w_2.l receives the same instance on every
                    // recomposition while this content stays composed.
                    val saveableStateHolder = rememberSaveableStateHolder()
                                    
                                    // Пока навигатор не подключён, используются пустые потоки.
                    val transitionsInProgress =
                        (if (navigator.d.value) navigator.b().f else MutableStateFlow(emptySet())).collectAsState()
                    // backStack is not collected here; it only keys produceState, whose producer
                    // restarts when a different flow instance is passed.
                    val backStack = if (navigator.d.value) navigator.b().e else MutableStateFlow(emptyList())
                                    
                                    // produceState starts at null and holds the last value its
                                    // producer publishes; keying the producer on navigator keeps
                                    // one producer object across recompositions.
                                    val retainedEntry = produceState<NavBackStackEntry?>(
                        null,
                        backStack,
                        remember(navigator) { DispatchingLambda(7, navigator, null) }
                            as suspend ProduceStateScope<NavBackStackEntry?>.() -> Unit,
                    )
                    
                                    // The effect and back handler exist only while an entry is
                                    // retained; when the value returns to null both leave
                                    // composition, which cancels the effect and unregisters the
                                    // handler.
                                    if (retainedEntry.value != null) {
                                        // Keyed on the entry itself, so a new entry cancels the
                                        // running coroutine and starts a fresh one.
                                        LaunchedEffect(
                            retainedEntry.value,
                            remember(navigator) { CaptureLambda(6, navigator, null) }
                                as suspend CoroutineScope.() -> Unit,
                        )
                                        // Keyed on the State holder rather than its value, so one
                                        // callback object is kept while the entry changes.
                                        BackHandler(
                            onBack = remember(navigator, retainedEntry) { ActionLambda(6, navigator, retainedEntry) }
                                as () -> Unit,
                        )
                                    }
                                    
                                    w_2.l(
                        columnScope,
                        retainedEntry.value,
                        navigator.c,
                        saveableStateHolder,
                        remember(transitionsInProgress, navigator) {
                            // Both callbacks are remembered on the collected transitions state and
                            // navigator, so w_2.l gets stable callback identities until either key
                            // changes.
                            StateCallbackLambda(14, navigator, transitionsInProgress)
                        } as (NavBackStackEntry) -> Unit,
                        remember(transitionsInProgress, navigator) {
                            ActionDispatcher2(8, navigator, transitionsInProgress)
                        } as (NavBackStackEntry) -> Unit,
                    )
                }
                
                // Поле выбора проекта на экране добавления задачи.
                2 -> {
                    // ctx must be an AddTaskState; its project and change callback go straight to
                    // the full-width picker.
                    val state = ctx as AddTaskState
                                    ProjectPicker(Modifier.fillMaxWidth(), state.project, state.onProjectChanged)
                }
                
                // Кнопка в заголовке экрана заметки к задаче.
                3 -> {
                                    closeButton((ctx as TaskNoteState).onCloseClicked)
                }
                
                // Миниатюра изображения: индикатор загрузки либо само изображение.
                else -> {
                                    // p1 must be a non-null Boolean; null or any other type
                                    // throws.
                                    val isLoading = p1 as Boolean
                                    if (isLoading) {
                        val stroke = borderStroke(LocalPalette.current.muted, ThemeDefaults.ThumbnailBorderWidth)
                        // While loading, the box fills the available space, is outlined in the
                        // thumbnail shape and centres a 24 dp spinner with a 2 dp stroke.
                        Box(
                            modifier = Modifier.border(stroke, ThumbnailShape).fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                        }
                    } else {
                        // ctx is cast to Uri only when not loading, so a non-Uri ctx passes
                        // unnoticed until loading ends.
                        Image(ctx as Uri, Modifier.size(ThemeDefaults.SourceRowIconSize), null, "image_thumbnail", 0f)
                    }
                }
            }
        }
 }
