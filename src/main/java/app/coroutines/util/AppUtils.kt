/*
 * Gathers unrelated helpers: small list builders, a packed Long format with a unit tag in bits 32
 * to 39 and float bits in the low 32 bits, file and URI copying for temporary files, a recursive
 * JSON-to-collections reader, and the Compose views of a schedule details screen. The screen
 * renders down one chain: ScheduleDetailsScreen reads the view model state, ScreenContent lays out
 * title and body, DetailsView picks a field group by schedule type, and each group emits
 * DetailsItem rows that draw through ListItem. Packed values must pass checkSpecified or
 * checkSameUnit before their float halves are combined, and packFloatBits joins them back.
 */
package app.coroutines.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler as ActivityPredictiveBackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.view.l_2
import app.collections.MutableListBuffer
import app.graphics.AvatarColors
import app.http.HeaderPair
import app.net.HeaderSet
import app.reflect.annotations.AnnotationEntry
import app.reflect.annotations.AnnotationSet
import app.reflect.names.QualifiedName
import app.reports2.ReportMember
import app.schedules.ScheduleIcon
import scheduledetails.ScheduleDetailsState
import scheduledetails.ScheduleDetailsViewModel
import app.schedules.details.ScheduleTypeUi
import app.text.HexDigits
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.ui.DayTime
import app.ui.HsSeparator
import app.ui.HsText
import app.ui.HsTextBlock
import app.ui.ScheduledRange
import app.ui.avatar.MemberAvatarWithOnlineBadge
import app.ui.toolbar.ScreenTitle
import app.ui2.AlertDialogState
import app.ui2.UiEffects
import app.unit.TypeSpecified
import app.unit.UnitChecks
import app.unit.UnitType
import codec.JsonReader
import codec.JsonToken
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.obleza.Norsarix.R
import io.sentry.android.core.s0_2
import io.sentry.e2_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.Flow

/**
 * Returns -1 for an empty list, so callers looping up to this index run zero times.
 */
fun lastIndex(list: List<Any?>): Int = list.size - 1

/**
 * Packs the value, narrowed to Float, under the fixed tag 0x1_0000_0000L in the upper bits.
 */
fun packDouble(value: Double): Long = packFloatBits(
    0x1_0000_0000L,
    value.toFloat()
)

fun packInt(value: Int): Long = packFloatBits(
    0x1_0000_0000L,
    value.toFloat()
)

/**
 * Returns the first name in the cache directory that this call newly creates, or null when there
 * is no cache directory.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The process id and thread id in the prefix keep concurrent callers from competing for the
    // same names.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // createNewFile returns false when the name already exists, so up to 100 suffixes are tried;
    // if all 100 exist or fail with IOException, the loop ends and null is returned.
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
        }
    }
    return null
}

/**
 * Delegates to the set's own find; findAnnotation below does the same lookup by linear scan.
 */
fun AnnotationSet.hasAnnotation(fqName: QualifiedName): Boolean = find(fqName) != null

/**
 * Requires both values to carry the same specified unit, then keeps start's unit byte and
 * interpolates only the float halves.
 */
fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
    checkSameUnit(start, stop)
    return packFloatBits(
        0xFF_0000_0000L and start,
        lerp(TypeSpecified.valueOf(start), TypeSpecified.valueOf(stop), fraction)
    )
}

fun singletonListOf(element: Any?): List<Any?> = listOf(element)

/**
 * A non-empty vararg is wrapped with asList, which is backed by the argument array rather than
 * copied.
 */
fun listOfArgs(vararg elements: Any?): List<Any?> =
    if (elements.isNotEmpty()) elements.asList() else emptyList<Any>()

fun listOfNullable(element: Any?): List<Any?> =
    if (element != null) singletonListOf(element) else emptyList<Any>()

/**
 * Maps the whole content behind the URI read-only; a mapped buffer stays readable after its
 * channel and descriptor are closed by the use blocks.
 */
internal fun mapUriReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    try {
        // openFileDescriptor may return null, which skips the block and falls through to return
        // null, the same result as an IOException.
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { fd ->
            val fileDescriptor = fd.fileDescriptor
            return c_2.u(
                FileInputStream(fileDescriptor),
                fileDescriptor
            ).use { inputStream ->
                val channel = inputStream.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (ignored: IOException) {
    }
    return null
}

/**
 * NaN or an alpha of 1 or more returns the color unchanged; otherwise the alpha is scaled, so a
 * color at alpha 0.8 with alpha 0.5 comes out at 0.4.
 */
fun multiplyAlpha(color: Long, alpha: Float): Long =
    if (alpha.isNaN() || alpha >= 1.0f) color else AvatarColors.copyWithAlpha(
        color,
        AvatarColors.alpha(color) * alpha
    )

/**
 * Always returns a new ArrayList that copies the arguments, so later changes to the array do not
 * reach it.
 */
fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Zero and one element lists are replaced by fresh empty or singleton lists; larger lists are
 * returned as the same instance.
 */
fun simplifyList(list: List<Any?>): List<Any?> = when (list.size) {
    0 -> emptyList<Any>()
    1 -> singletonListOf(list[0])
    else -> list
}

// Stores the raw float bits in the low 32 bits, next to the unit bits
fun packFloatBits(bits: Long, value: Float): Long =
    bits or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Reads one value and everything nested in it, recursing for arrays and objects, so the reader
 * ends just past that value.
 */
fun readJsonValue(reader: JsonReader): Any? {
    val token = reader.peek()
    return when (token) {
        JsonToken.BEGIN_ARRAY -> reader.beginArray()
            .let {
                val list = ArrayList<Any?>()
                while (reader.hasNext()) {
                    list.add(readJsonValue(reader))
                }
                reader.endArray()
                list
            }
        JsonToken.BEGIN_OBJECT -> reader.beginObject()
            .let {
                // LinkedHashMap keeps the keys in document order; a repeated key keeps the last
                // value read but its first position.
                val map = LinkedHashMap<String, Any?>()
                while (reader.hasNext()) {
                    map[reader.nextName()] = readJsonValue(reader)
                }
                reader.endObject()
                map
            }
        JsonToken.STRING -> reader.nextString()
        // Numbers are tried as Int, then Long, then Double, then nextNumber; the first call that
        // does not throw decides the returned type.
        JsonToken.NUMBER, JsonToken.LONG -> try {
            reader.nextInt()
        } catch (e: Exception) {
            try {
                reader.nextLong()
            } catch (e2: Exception) {
                try {
                    reader.nextDouble()
                } catch (e3: Exception) {
                    reader.nextNumber()
                }
            }
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> reader.nextNull().let { null }
        else -> throw IllegalStateException("unknown token $token")
    }
}

fun throwCountOverflow(): Nothing = ArithmeticException("Count overflow has happened.").let { throw it }

fun throwIndexOverflow(): Nothing =
    ArithmeticException("Index overflow has happened.").let { throw it }


/**
 * Only a ResultFailure rethrows, with its stored exception; any other value, null included,
 * returns normally.
 */
fun throwOnFailure(result: Any?) {
    if (result is ResultFailure) throw result.exception
}


/** Converts this [Drawable] into a [Bitmap].
 *
 * A [BitmapDrawable] whose bitmap already has the intrinsic size returns that bitmap itself;
 * otherwise a new bitmap is created.
 */
fun Drawable.drawableToBitmap(): Bitmap {
    // Intrinsic sizes must be positive for either branch, since scaling or creating a bitmap with
    // zero or negative dimensions throws.
    val width = intrinsicWidth
    val height = intrinsicHeight

    return if (this is BitmapDrawable) {
        val bitmap = bitmap ?: throw IllegalArgumentException("bitmap is null")

        if (width != bitmap.width || height != bitmap.height) {
            bitmap.scale(width, height)
        } else {
            bitmap
        }
    } else {
        // The bounds are saved as plain ints before setBounds runs, so the values to restore are
        // not those being overwritten.
        val oldBounds = bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom

        // Drawing at bounds 0, 0, width, height fills the new bitmap exactly; the original bounds
        // are put back afterward so the drawable's other users see no change.
        createBitmap(width, height).applyCanvas {
            setBounds(0, 0, width, height)
            draw(this)
        }.also {
            // Restore original bounds
            setBounds(oldLeft, oldTop, oldRight, oldBottom)
        }
    }
}


/**
 * Each pair is passed as name then value, in list order.
 */
internal fun buildFromPairs(pairs: List<HeaderPair>): HeaderSet =
    e2_2(1).let { e2Builder ->
        pairs.forEach { pair -> e2Builder.a(pair.name, pair.value) }
        return@let e2Builder.c()
    }


@Composable
internal fun DetailsItem(
    title: String,
    values: List<String>,
    hideDivider: Boolean,
) {
    // The divider sits above the row and is indented from the start by spacingLarge, so it
    // separates this row from the one before it.
    if (!hideDivider) {
        Divider(
            thickness = Dimens.dividerThickness,
            startIndent = Dimens.spacingLarge,
        )
    }
    ListItem(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.spacingLarge,
                vertical = Dimens.spacingMedium,
            ),
        title,
        values,
    )
}

@Composable
internal fun DetailsView(modifier: Modifier, state: ScheduleDetailsState) {
    // SHIFT shows shift fields, HOLIDAY and TIME_OFF show paid time, and every other type draws
    // nothing.
    when (state.scheduleType) {
        ScheduleTypeUi.SHIFT -> {
            OptionalShiftFields(modifier, state)
        }

        ScheduleTypeUi.HOLIDAY, ScheduleTypeUi.TIME_OFF -> {
            OptionalTimeOffFields(modifier, state)
        }

        else -> {
        }
    }
}

@Composable
fun DrawAlertDialog(state: AlertDialogState?) {
    // A null state shows no dialog, so clearing the state removes it on the next composition.
    if (state != null) {
        UiEffects.AlertDialog(
            state = state,
            positiveButtonText = stringResource(R.string.common_button_ok_text),
        )
    }
}

/**
 * Title is at the start and values at the end; e.g. values ["Mon 3", "09:00"] draw as two texts
 * with one separator between them.
 */
@Composable
fun ListItem(
    modifier: Modifier,
    title: String,
    values: List<String>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HsText(
            text = title,
            style = NorsarixTheme.typography.label,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            values.forEachIndexed { index, value ->
                if (index > 0) {
                    HsSeparator(
                        size = 6,
                        paddingValues = PaddingValues(horizontal = Dimens.spacingSmall),
                    )
                }
                HsText(
                    text = value,
                    style = NorsarixTheme.typography.regular,
                )
            }
        }
    }
}

@Composable
fun MemberInfoView(modifier: Modifier, member: ReportMember) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The online badge is always shown, since isOnline is passed as true.
        MemberAvatarWithOnlineBadge(
            member = member,
            isOnline = true,
        )
        HsTextBlock(
            text = member.name,
            modifier = Modifier.padding(start = Dimens.spacingSmall),
            style = NorsarixTheme.typography.regular,
        )
    }
}

@Composable
fun OptionalShiftFields(modifier: Modifier, state: ScheduleDetailsState) {
    Column(
        modifier = modifier,
    ) {
        // Only the first row actually shown skips its divider; e.g. with minHours null and
        // timeWorked set, timeWorked has none and startedAt gets one.
        var shouldHideDivider = true
        state.minHours?.let { minHours ->
            DetailsItem(
                title = stringResource(R.string.schedule_details_screen_min_hrs_title),
                values = listOf(minHours),
                hideDivider = true,
            )
            shouldHideDivider = false
        }
        state.timeWorked?.let { timeWorked ->
            DetailsItem(
                title = stringResource(R.string.schedule_details_screen_time_worked_title),
                values = listOf(timeWorked),
                hideDivider = shouldHideDivider,
            )
            shouldHideDivider = false
        }
        state.startedAt?.let { startedAt ->
            DetailsItem(
                title = stringResource(R.string.schedule_details_screen_start_title),
                values = listOf(startedAt.date, startedAt.time),
                hideDivider = shouldHideDivider,
            )
            shouldHideDivider = false
        }
        // stoppedAt is the last row, so the flag is not updated after it.
        state.stoppedAt?.let { stoppedAt ->
            DetailsItem(
                title = stringResource(R.string.schedule_details_screen_stop_title),
                values = listOf(stoppedAt.date, stoppedAt.time),
                hideDivider = shouldHideDivider,
            )
        }
    }
}

@Composable
fun OptionalTimeOffFields(modifier: Modifier, state: ScheduleDetailsState) {
    Column(
        modifier = modifier,
    ) {
        // A null timePaid leaves the column empty.
        state.timePaid?.let { timePaid ->
            DetailsItem(
                title = stringResource(R.string.schedule_details_screen_paid_time_title),
                values = listOf(timePaid),
                hideDivider = true,
            )
        }
    }
}

@Composable
internal fun PredictiveBackHandler(
    enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
) {
    ActivityPredictiveBackHandler(enabled, onBack)
}

@Composable
fun ScheduleDetailsScreen(
    modifier: Modifier,
    viewModel: ScheduleDetailsViewModel,
) {
    // The state is read during composition, so a new value from the state holder recomposes the
    // content.
    val state = l_2.U(viewModel.stateHolder).value
    ScreenContent(modifier, state)
    // onScreenAppear is launched once for this screen rather than on each recomposition.
    UiEffects.LaunchedEffectOnce(viewModel::onScreenAppear)
}

@Composable
fun ScheduledInfo(
    modifier: Modifier,
    start: DayTime,
    stop: DayTime,
    title: String,
) {
    ScheduledRange(
        modifier = modifier,
        startDayTime = start,
        stopDayTime = stop,
        title = title,
    )
}

@Composable
fun ScreenContent(modifier: Modifier, state: ScheduleDetailsState) {
    Column(modifier = modifier.fillMaxSize()) {
        ScreenTitle(title = state.title)
        // weight(1f) gives the body all height left below the title.
        f_2.b(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                DetailsView(Modifier, state)
            }
        }
    }
}

@Composable
fun TitleView(modifier: Modifier, title: String, icon: ScheduleIcon) {
    // The icon is pinned to the start; the title starts spacingSmall after the icon's end, and
    // both are centred vertically in the parent.
    ConstraintLayout(modifier = modifier) {
        val (iconRef, titleRef) = createRefs()
        icon.Content(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
        )
        HsTextBlock(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(iconRef.end, margin = Dimens.spacingSmall)
                centerVerticallyTo(parent)
            },
            style = NorsarixTheme.typography.regular,
        )
    }
}


fun arrayListOfAll(vararg elements: Any?): ArrayList<Any?> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * The list must be sorted ascending; compareValues orders null before any value. Returns a
 * matching index, or -(insertion point + 1). E.g. searching 4 in [1, 3, 5]: mid 1 (3 < 4) sets low
 * 2; mid 2 (5 > 4) sets high 1; the loop ends and returns -3.
 */
infix fun <T : Comparable<T>> ArrayList<T?>.binarySearch(element: T?): Int {
    val toIndex = this.size
    val listSize = this.size
    if (0 > toIndex) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
    }
    if (toIndex > listSize) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($listSize).")
    }
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        // The unsigned shift halves the sum correctly even when low + high passes Int.MAX_VALUE.
        val mid =
            (low + high).ushr(1) // safe from overflows
        val midVal = this[mid]
        val cmp = compareValues(midVal, element)
        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1) // key not found
}

/**
 * Marks this buffer read-only and returns it, or the shared empty buffer if nothing was appended.
 */
fun MutableListBuffer.finishOrEmpty(): MutableListBuffer {
    ensureMutable()
    readOnly = true
    return if (length > 0) this else MutableListBuffer.EMPTY
}

internal fun createBuilder(): MutableListBuffer = MutableListBuffer(10)

/**
 * Returns the first entry in iteration order whose fqName matches, or null.
 */
fun AnnotationSet.findAnnotation(fqName: QualifiedName): AnnotationEntry? {
    for (annotation in this) {
        if (annotation.fqName == fqName) return annotation
    }
    return null
}

/**
 * Zero in bits 32 to 39 means no unit was set.
 */
fun checkSpecified(value: Long) {
    if (value and 0xFF_0000_0000L == 0L) {
        UnitChecks.fail("Cannot perform operation for Unspecified type.")
    }
}

/**
 * Both values must be specified before their unit types are compared, so the unspecified case
 * fails with its own message.
 */
fun checkSameUnit(a: Long, b: Long) {
    if (a and 0xFF_0000_0000L == 0L || b and 0xFF_0000_0000L == 0L) {
        UnitChecks.fail("Cannot perform operation for Unspecified type.")
    }
    if (!UnitType.same(TypeSpecified.typeOf(a), TypeSpecified.typeOf(b))) {
        UnitChecks.fail(
            "Cannot perform operation for ${UnitType.describe(TypeSpecified.typeOf(a))} and ${
                UnitType.describe(TypeSpecified.typeOf(b))
            }"
        )
    }
}

/**
 * An index outside the string throws an index error before the hyphen test.
 */
fun checkHyphenAt(index: Int, value: String) {
    if (value[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
    }
}

/**
 * Null is ignored and IOException is swallowed; other exceptions still propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * The resource stream is closed whether the copy succeeds, fails or throws; a missing resource id
 * throws before the copy starts.
 */
fun copyToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(id)
        return copyToFile(stream, file)
    } finally {
        closeQuietly(stream)
    }
}

fun copyToFile(stream: InputStream, file: File): Boolean {
    // Disk writes are allowed on this thread for the copy, and the returned old policy is restored
    // in finally.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        // The file is opened without append, so existing contents are replaced.
        output = d_2.y(file, FileOutputStream(file, false), false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            // End of stream is the only success path; a partial copy that hits IOException returns
            // false.
            if (read == -1) {
                return true
            }
            output.write(buffer, 0, read)
        }
    } catch (e: IOException) {
        s0_2.c("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(policy)
    }
}

fun createFailure(exception: Throwable): ResultFailure = ResultFailure(exception)

/**
 * Writes the bytes of [value] from [startIndex] until [endIndex] (counted from the most
 * significant byte) as two hex digits each into [hexBytes], starting at [offset].
 */
fun writeBytesFromLong(
    value: Long,
    hexBytes: ByteArray,
    offset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    var j = offset
    for (i in 7 - startIndex downTo 8 - endIndex) {
        val octet = ((value shr (i shl 3)) and 0xFFL).toInt() // modular truncation
        val digits = HexDigits.byteToDigits[octet]
        // Each table entry holds two characters, the first in bits 8 to 15 and the second in the
        // low byte.
        hexBytes[j++] = (digits shr 8).toByte()
        hexBytes[j++] = digits.toByte()
    }
}

/**
 * An empty collection gives 0..-1, an empty range.
 */
fun indicesOf(collection: Collection<Any?>): IntRange = 0..collection.size - 1
