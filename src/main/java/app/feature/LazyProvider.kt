// Serializer constructors below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feature

import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import app.compose.PackedLong
import app.graphics.argbColor
import app.inject.EmptyInjector
import app.inject2.Injector
import app.join.InternalJoinOrg
import app.payload.Payload
import app.random.RandomSource
import app.sheet.SheetStateHolder
import ui.shimmer.ShimmerDefaults
import app.sqlite.SessionReflection
import app.theme.Gradient
import app.theme.GradientSystem
import com.norsarix.feature.signin.api.SignInNavArgument
import com.obleza.android.projects.api.ProjectListRoot
import com.obleza.android.report.weekly.all.api.WeeklyReportRoot
import com.obleza.developer.sitemap.api.SiteMapRoot
import com.obleza.feature.more.licenses.api.LicensesRoot
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElementSerializer
import java.lang.reflect.Method

/**
 * Returns a value chosen by kind on each invoke, with nothing cached, so kinds that construct
 * objects, such as 5, 8 and 13, yield a new instance per call. Kinds 1, 10 and 18 yield Unit or
 * null, and any kind outside 0 to 19 yields ShimmerDefaults.
 */
class LazyProvider(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // ObjectSerializer takes the serial name, the object instance and its class annotations;
        // here each name is the object's fully qualified class name and the annotation array is
        // empty.
        0 -> ObjectSerializer("com.obleza.android.projects.api.ProjectListRoot", ProjectListRoot, arrayOf())
        1 -> Unit
        2 -> ObjectSerializer(
            "com.obleza.zenvilio.join.api.JoinOrganizationUiModule.InternalJoinOrg",
            InternalJoinOrg,
            arrayOf(),
        )
        // Reflective access to InputMethodManager's served-view fields.
        3 -> try {
            // Each field is looked up on InputMethodManager and made accessible; if any of the
            // three names is absent, NoSuchFieldException sends the result to EmptyInjector, while
            // any other exception propagates.
            val mServedView = InputMethodManager::class.java.getDeclaredField("mServedView").apply { isAccessible = true }
            val mNextServedView = InputMethodManager::class.java.getDeclaredField("mNextServedView").apply { isAccessible = true }
            val mH = InputMethodManager::class.java.getDeclaredField("mH").apply { isAccessible = true }
            // Arguments go in as mH, mServedView, mNextServedView, not in lookup order.
            Injector(mH, mServedView, mNextServedView)
        } catch (e: NoSuchFieldException) {
            EmptyInjector
        }
        4 -> "DEFAULT_TEST_TAG"
        // GradientSystem receives seven start-and-end colour pairs by position, so reordering them
        // changes which slot each pair fills.
        5 -> GradientSystem(
            Gradient(argbColor(4294208277L), argbColor(4293336399L)),
            Gradient(argbColor(4293885221L), argbColor(4293336399L)),
            Gradient(argbColor(4294941215L), argbColor(4294208277L)),
            Gradient(argbColor(4294916666L), argbColor(4291633184L)),
            Gradient(argbColor(4294932778L), argbColor(4294921009L)),
            Gradient(argbColor(4281892607L), argbColor(4280828415L)),
            Gradient(argbColor(2571637699L), argbColor(4280484093L)),
        )
        // Serializer for a list of Long values.
        6 -> ArrayListSerializer(LongSerializer)
        // If nextInt returns values from 0 up to but not including its bound, the result spans
        // 65536 to 2147483647, since 2147418112 + 65536 is exactly one past Int.MAX_VALUE.
        7 -> RandomSource.Default.nextInt(2147418112) + 65536
        8 -> SheetStateHolder()
        9 -> JsonElementSerializer.c()
        10 -> null
        11 -> PolymorphicSerializer(Payload::class, arrayOf())
        12 -> ObjectSerializer("com.obleza.android.report.weekly.all.api.WeeklyReportRoot", WeeklyReportRoot, arrayOf())
        // The handler is bound to the main looper, so anything posted to it runs on the main
        // thread.
        13 -> Handler(Looper.getMainLooper())
        14 -> ObjectSerializer("com.obleza.developer.sitemap.api.SiteMapRoot", SiteMapRoot, arrayOf())
        15 -> PackedLong(0L)
        16 -> ObjectSerializer("com.obleza.feature.more.licenses.api.LicensesRoot", LicensesRoot, arrayOf())
        17 -> ObjectSerializer("com.norsarix.feature.signin.api.SignInNavArgument", SignInNavArgument, arrayOf())
        18 -> null
        // beginTransaction on the type returned by the session getter.
        19 -> try {
            (SessionReflection.sessionGetter.value as Method?)?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java,
            )
        } catch (e: Throwable) {
            // Any Throwable in the lookup yields null, such as a failed cast or a
            // NoSuchMethodException when the returned type lacks that four-parameter
            // beginTransaction; a null getter value yields null through the safe calls without
            // throwing.
            null
        }
        else -> ShimmerDefaults
    }
}
