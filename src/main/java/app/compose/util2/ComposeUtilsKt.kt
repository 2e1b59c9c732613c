/*
 * Compose and plain Kotlin helpers: one group installs a navigation back-stack entry as the
 * view-model, lifecycle and saved-state owner and then opens a saveable-state scope keyed by a
 * view model fetched from that entry, while others animate a map button bar, run suspend blocks
 * only while the lifecycle is started, and supply a text context menu toolbar that reads the
 * latest layout coordinates of its box. The rest are stateless helpers for radix checks,
 * null-aware comparison, character matching and title-casing, reading length-prefixed int arrays,
 * and rewriting captured type projections.
 */
package app.compose.util2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.d1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import app.navigation4.ActionHandler
import ui.search.PanelContent
import com.google.maps.android.compose.MapProperties
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kq.n_2
import app.types.abbreviation.i0_2
import app.types.abbreviation.s0_2
import app.types.abbreviation.t0_2
import app.types.abbreviation.w0_2
import app.types.abbreviation.x_2
import descriptors2.y0_2
import app.contextmenu.f_2
import x3.e_2
import x3.o_2
import x6.y_2

const val ZERO_VALUE = 0

/**
 * Density and font scale come from the context's resources, and the same font scale also selects
 * the converter, so the result follows the current configuration.
 */
fun createDensity(context: Context): e_2 {
    val systemDensity = context.resources.configuration.fontScale
    return e_2(
        context.resources.displayMetrics.density,
        systemDensity,
        // Falls back to a linear converter when no non-linear one exists for this scale
        y3.b_2.a(systemDensity) ?: o_2(systemDensity)
    )
}

@Composable
fun ProvideNavOwners(
    navBackStackEntry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // One entry fills all three owner locals, so view models, lifecycle-aware effects and saved
    // state inside content are scoped to that back-stack entry.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides navBackStackEntry,
        androidx.lifecycle.compose.LocalLifecycleOwner provides navBackStackEntry,
        LocalSavedStateRegistryOwner provides navBackStackEntry
    ) {
        // This must run inside the provider above, because SaveableStateProvider reads
        // LocalViewModelStoreOwner to find the entry's store.
        SaveableStateProvider(saveableStateHolder, content)
    }
}

@Composable
fun MapFloatingButtonBar(
    modifier: Modifier,
    visible: Boolean = true,
    mapProperties: MapProperties,
    showClear: Boolean,
    onClick: (() -> Unit)? = null,
    onLongClick: () -> Unit
) {
    // The offset lambdas return the full height, so the bar slides up from one bar-height below on
    // enter and back down on exit while fading.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.then(ZIndexElement()),
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        PanelContent(onClick = onClick, onLongClick = onLongClick, properties = mapProperties, showClear = showClear)
    }
}

@Composable
fun NavigationActionEffect(
    actionHandler: ActionHandler, vararg keys: Any?,
    block: suspend ActionHandler.() -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The running effect calls the latest block without restarting; only the lifecycle owner, the
    // handler or the keys restart it.
    val currentBlock by rememberUpdatedState(block)

    LaunchedEffect(lifecycleOwner, actionHandler, *keys) {
        // The block starts each time the lifecycle reaches STARTED and is cancelled when it drops
        // below, so it may run many times.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            currentBlock(actionHandler)
        }
    }
}

@Composable
fun ProvideTextContextMenuToolbar(modifier: Modifier, action: @Composable () -> Unit) {
    ProvidePlatformTextContextMenuToolbar(modifier, action)
}

@Composable
internal fun ProvidePlatformTextContextMenuToolbar(
    modifier: Modifier,
    action: @Composable () -> Unit
) {
    // Null until the box is first laid out; the toolbar reads it through the lambda, so it sees
    // the newest coordinates.
    val state = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val textToolbar = rememberTextContextMenuToolbar({ state.value })
    CompositionLocalProvider(y0.f_2.b provides textToolbar) {
        // Each global positioning pass stores the box's coordinates in the shared state.
        Box(modifier.onGloballyPositioned { state.value = it }) {
            action()
        }
    }
}

@Composable
fun SaveableStateProvider(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
    // This factory can build only y6.a_2, giving it a SavedStateHandle taken from the creation
    // extras.
    val initializer: CreationExtras.() -> y6.a_2 = { y6.a_2(createSavedStateHandle()) }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(y6.a_2::class, initializer)
    }.build()
    val viewModel = viewModel(
        y6.a_2::class,
        owner,
        factory = factory,
        extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    // Reassigned on every composition with a value built from the current holder.
    viewModel.f = x7.f_2(saveableStateHolder)
    // The key comes from the view model, which outlives recompositions, so content keeps its saved
    // state under one key.
    saveableStateHolder.SaveableStateProvider(viewModel.d, content)
}

inline fun checkRadix(radix: Int) {
    // Values 1 or 37, for example, throw IllegalArgumentException.
    require(radix in (2..36)) { "radix $radix was not in valid range ${2..36}" }
}

internal fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    // Identical references, both nulls included, give 0; null sorts first, so
    // compareNullable(null, 5) is -1.
    return if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else a.compareTo(b)
}

internal fun captureProjection(typeProjection: s0_2, typeParameter: y0_2?): s0_2 {
    // No parameter or an INVARIANT projection is returned unchanged.
    if (typeParameter == null || typeProjection.a() == lq.f1_2.INVARIANT) {
        return typeProjection
    }
    // When the parameter's z() equals the projection's a(), only the projection's b() is kept,
    // wrapped in t0_2.
    if (typeParameter.z() == typeProjection.a()) {
        if (typeProjection.c()) {
            // Star projections get a lazily computed type
            return t0_2(x_2(n_2.e) { typeProjection.b() })
        }
        return t0_2(typeProjection.b())
    }
    return t0_2(yp.a_2(typeProjection, yp.c_2(typeProjection), false, i0_2.f))
}

/**
 * Each access builds a new ActionHandler; nothing is cached.
 */
val d1_2.lifecycleScope: ActionHandler
    get() = ActionHandler(this)

internal fun equalsIgnoreCaseChar(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
    if (char1 == char2) return true
    if (!ignoreCase) return false
    val uppercase1 = char1.uppercaseChar()
    val uppercase2 = char2.uppercaseChar()
    // Exact equality has already returned; 'a' and 'A' match through the upper-case forms, and the
    // lower-case check also catches pairs whose upper-case forms differ.
    return uppercase1 == uppercase2 || uppercase1.lowercaseChar() == uppercase2.lowercaseChar()
}

fun j1_2.getDefaultViewModel(): x6.x_2 {
    val provider = io.sentry.okhttp.i_2(this, y_2.a, CreationExtras.Empty)
    val modelClass = x6.x_2::class
    // Local and anonymous classes have no qualified name, so they throw.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The key joins the ViewModelProvider DefaultKey prefix with the qualified name, and the
    // result is cast to x6.x_2.
    return provider.c(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as x6.x_2
}

val vo.e_2.isSpecialClassifier: Boolean
    get() {
        if (xp.e_2.l(this)) {
            val specialItems = so.d_2.a
            val fqName = bq.f_2.f(this)
            // A null name gives null, which matches only if the set holds null.
            if (fqName?.e() in specialItems) return true
        }
        return false
    }

internal inline fun Char.isWhitespaceOrSpace(): Boolean {
    // Uniting both checks also counts U+00A0, a space character that Character.isWhitespace
    // rejects.
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

@Composable
internal fun rememberTextContextMenuToolbar(
    content: () -> LayoutCoordinates?
): f_2 {
    val view = LocalView.current
    // Rebuilt only when the view changes; content is captured once, so a later lambda is ignored,
    // while values it reads stay current.
    val textContextMenu = remember(view) {
        f_2(view, null, content)
    }
    DisposableEffect(textContextMenu) {
        onDispose { }
    }
    return textContextMenu
}

@Throws(IOException::class)
fun InputStream.readIntArray(): qp.a_2 {
    val stream = DataInputStream(this)
    // The first big-endian int is the count; zero or a negative count yields an empty array, and a
    // truncated stream throws EOFException.
    val size = stream.readInt()

    return qp.a_2(*(1..size).map { stream.readInt() }.toIntArray())
}

/**
 * Title-cases a character. When the upper-case form has several characters, its first
 * character stays upper case and the rest is lower-cased, except for '\u0149'.
 */
internal fun Char.capitalizeChar(): String {
    val s = this.toString()
    val uppercase = s.uppercase(Locale.ROOT)
    return if (uppercase.length > 1) {
        if (this == '\u0149') {
            // Special case - keep as is
            uppercase
        } else {
            // For 'ß' the upper case is "SS", which becomes "Ss".
            uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
        }
    } else Character.toTitleCase(this).toString()
}

internal fun toClassId(shortName: up.e_2): up.c_2 {
    val modifiedShortName: String = shortName.b()
    return up.c_2(up.d_2(modifiedShortName, up.c_2.c.a, shortName))
}

internal fun w0_2.approximateCapturedTypes(): w0_2
        = when (this) {
    is lq.s_2 -> {
        lq.s_2(
            b,
            c.zip(b).map { captureProjection(it.first, it.second) }.toTypedArray(),
            true
        )
    }
    else -> yp.d_2(this)
}
