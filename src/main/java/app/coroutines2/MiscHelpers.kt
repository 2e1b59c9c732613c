/*
 * Standalone helpers with no shared state. They log through a measurement logger, name numeric
 * source and stage codes, and add rectangles, rounded rectangles and other paths to an Android
 * path. They also classify states 1 to 4, multiply with an overflow check, join strings and
 * register navigation destinations. The path helpers reuse RectF and radii buffers stored on the
 * PathShape, so each call overwrites what the previous call left there.
 */
package app.coroutines2

import android.graphics.Path
import android.graphics.RectF
import android.os.Parcel
import app.callbacks.FeatureModule
import app.callbacks.NavHandler
import app.callbacks.ScheduleRouteProvider
import app.coroutines.SuspendTask
import app.geometry.RectValue
import app.geometry.RoundRectValue
import app.graphics.AvatarColors
import app.graphics.PathDirection
import app.graphics.PathShape
import app.graphics.PathUtils
import app.launch.CoroutineLauncher
import app.launch.IllegalFieldException
import app.navigation3.NavGraphScope
import app.reflect.FunctionRef
import app.resources.StringResources
import app.results.MutableResult
import app.results.ResultHandle
import app.results.ResultSource
import app.support.Modifier2
import app.timesheets.compose.DragState
import app.timesheets.compose.ScopeHolder
import app.values.HashableValue
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.ArrayList
import java.util.List as JavaList

/**
 * Differs from logInfo only in calling zze() rather than zzb() on the zzaV() result.
 */
fun logError(logger: zzic, message: String) {
	logger.zzaV().zze().zza(message)
}

fun hasCapability(source: ResultSource): Boolean {
	return source.hasCapability(7)
}

/**
 * Codes 1 to 5 map to names; any other code, including 0, yields the text "null" rather than a
 * null reference.
 */
fun dataSourceName(source: Int): String {
	return when (source) {
		1 -> "LOCAL"
		2 -> "REMOTE"
		3 -> "DATA_DISK_CACHE"
		4 -> "RESOURCE_DISK_CACHE"
		5 -> "MEMORY_CACHE"
		else -> "null"
	}
}

/**
 * Codes 1 to 6 map to names; anything else returns the text "null".
 */
fun stageName(stage: Int): String {
	return when (stage) {
		1 -> "INITIALIZE"
		2 -> "RESOURCE_CACHE"
		3 -> "DATA_CACHE"
		4 -> "SOURCE"
		5 -> "ENCODE"
		6 -> "FINISHED"
		else -> "null"
	}
}

suspend fun runInScope(scope: ScopeHolder, block: Function2<Any?, Any?, Any?>) {
	val dispatcher = DispatcherKind.Default
	CoroutineLauncher.runScoped(SuspendTask(scope, block, null))
}

fun dispatchDrag(dragState: DragState, amount: Float = 1.0f, packedOffset: Long = 0L) {
	val dragDelta = g2.b_2(packedOffset)
	dragState.controller.onDrag.invoke(amount, dragDelta, 0.0f)
}

/**
 * Differs from addScreenDestination only in the registering type and in passing true rather than
 * false as the last argument.
 */
fun addDialogDestination(
	featureModule: FeatureModule,
	modifier: Modifier2,
	navHandler: NavHandler,
	builder: NavGraphScope,
	navController: ec.d_2
) {
	featureModule.register(builder, modifier, navHandler, navController, true)
}

fun addScreenDestination(
	scheduleRouteProvider: ScheduleRouteProvider,
	modifier: Modifier2,
	navHandler: NavHandler,
	builder: NavGraphScope,
	navController: ec.d_2
) {
	scheduleRouteProvider.register(builder, modifier, navHandler, navController, false)
}

/**
 * Only a PathShape can be appended, because its androidPath is needed; null or any other type
 * throws UnsupportedOperationException. The offset is 0,0, since fromBits(0) is +0f.
 */
fun addPath(path: PathShape, other: PathShape?) {
	val androidPath: Path = path.androidPath
	if (other is PathShape) {
		androidPath.addPath(other.androidPath, Float.fromBits(0), Float.fromBits(0))
	} else {
		throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
	}
}

/**
 * NaN coordinates go to PathUtils.reportError, and the rectangle is still added unless that call
 * throws. The rectangle is always wound counter-clockwise.
 */
fun addRectangle(path: PathShape, rect: RectValue) {
	val direction: PathDirection = PathDirection.CounterClockwise
	val left: Float = rect.left
	val bottom: Float = rect.bottom
	val right: Float = rect.right
	val top: Float = rect.top
	if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
		PathUtils.reportError("Invalid rectangle, make sure no value is NaN")
	}
	if (path.rectF == null) {
		path.rectF = RectF()
	}
	val rectF = path.rectF!!
	rectF.set(left, top, right, bottom)
	val androidPath = path.androidPath
	val rectForPath = path.rectF!!
	androidPath.addRect(rectForPath, PathUtils.toAndroid(direction))
}

fun addRoundRect(path: PathShape, roundRect: RoundRectValue) {
	val direction: PathDirection = PathDirection.CounterClockwise
	if (path.rectF == null) {
		path.rectF = RectF()
	}
	val rectF = path.rectF!!
	val bottomLeft = roundRect.bottomLeftRadius
	val bottomRight = roundRect.bottomRightRadius
	val topRight = roundRect.topRightRadius
	val topLeft = roundRect.topLeftRadius

	val left = roundRect.left
	val top = roundRect.top
	val right = roundRect.right
	val bottom = roundRect.bottom
	rectF.set(left, top, right, bottom)

	if (path.radii == null) {
		path.radii = FloatArray(8)
	}
	// Each corner radius packs x in the high 32 bits and y in the low 32 bits
	val radii = path.radii!!
	// Android addRoundRect reads x,y pairs in the order top-left, top-right, bottom-right,
	// bottom-left. For example, topLeft = (bits(4f) shl 32) or bits(2f) gives radii[0] = 4f and
	// radii[1] = 2f.
	radii[0] = Float.fromBits((topLeft shr 32).toInt())
	radii[1] = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())

	radii[2] = Float.fromBits((topRight shr 32).toInt())
	radii[3] = Float.fromBits((topRight and 0xFFFFFFFFL).toInt())

	radii[4] = Float.fromBits((bottomRight shr 32).toInt())
	radii[5] = Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())

	radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
	radii[7] = Float.fromBits((bottomLeft and 0xFFFFFFFFL).toInt())

	val androidPath = path.androidPath
	val rectForPath = path.rectF!!
	val radiiForPath = path.radii!!
	androidPath.addRoundRect(rectForPath, radiiForPath, PathUtils.toAndroid(direction))
}

/**
 * Throws ClassCastException if the handle is not a MutableResult.
 */
fun resetState(handle: ResultHandle) {
	(handle as MutableResult).reset(false)
}

/**
 * States 1 and 2 give false and 3 and 4 give true; any other value throws NullPointerException.
 */
fun isSpecialState(state: Int): Boolean {
	if (state != 1 && state != 2) {
		if (state != 3) {
			if (state != 4) {
				throw NullPointerException() as Throwable
			}
			return true
		} else {
			return true
		}
	} else {
		return false
	}
}

/**
 * The opposite of isSpecialState over 1 to 4: 1 and 2 give true, 3 and 4 give false, and other
 * values also throw NullPointerException.
 */
fun isActiveState(state: Int): Boolean {
	if (state != 1 && state != 2) {
		if (state != 3) {
			if (state != 4) {
				throw NullPointerException() as Throwable
			}
			return false
		} else {
			return false
		}
	} else {
		return true
	}
}

/**
 * States 1 and 3 give true and 2 and 4 give false; any other value throws NullPointerException.
 */
fun isOtherState(state: Int): Boolean {
	if (state != 1) {
		if (state != 2) {
			if (state != 3) {
				if (state != 4) {
					throw NullPointerException() as Throwable
				}
				return false
			} else {
				return true
			}
		} else {
			return false
		}
	} else {
		return true
	}
}

fun computeTaggedSize(tag: Int, length: Int, extra: Int): Int {
	return zzlm.zzz(tag) + length + extra
}

/**
 * Int arithmetic wraps silently on overflow; for example, hash 1, offset 30 and multiplier 31 give
 * 961.
 */
fun combineHash(hashable: HashableValue, offset: Int, multiplier: Int): Int {
	return (hashable.hashCode() + offset) * multiplier
}

// Multiplies by 64, throwing ArithmeticException on overflow
fun multiplyChecked(value: Long): Long {
	// One of value and its complement is negative and has no leading zeros, so these two counts
	// add up to the length of the sign-bit run. The constants then add 57 for 64L and 0 for -65L.
	val leadingZeros = value.countLeadingZeroBits()
	val withInverse = (value.inv()).countLeadingZeroBits() + leadingZeros
	val withFactor = 64L.countLeadingZeroBits() + withInverse
	val total = (-65L).countLeadingZeroBits() + withFactor
	// Above 65 the sign run is at least 9 bits, so the multiplication cannot overflow. A total of
	// 64 or 65 is checked by division, and below 64 the call always throws. Example: 1 gives 120,
	// 2^56 gives 64 and passes, and 2^57 gives 63 and throws.
	if (total <= 65) {
		if (total >= 64) {
			val product = value * 64L
			if (value == 0L || product / value == 64L) {
				return product
			}
		}
		throw ArithmeticException()
	}
	return value * 64L
}

/**
 * The parcel is recycled after the read, so the caller must not touch it afterwards.
 */
fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
	val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
	parcel.recycle()
	return wrapper
}

/**
 * Attaches an AtProtobuf property that carries the tag to the descriptor before building it.
 */
fun protoField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
	return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * Uses the same Z(key) then r(flag) order as formatWithIndex, but returns a new
 * IllegalFieldException instead of throwing it.
 */
fun createCollector(composer: n1.u_2, key: Int, flag: Boolean): IllegalFieldException {
	composer.Z(key)
	composer.r(flag)
	return IllegalFieldException()
}

/**
 * args[index] throws IndexOutOfBoundsException when the index is out of range.
 */
fun getFunctionArgument(operation: zzbk, count: Int, args: JavaList<Any?>, index: Int): Any? {
	zzh.zza(operation.name, count, args)
	return args[index]
}

/**
 * Mutates the caller's builder, which keeps the appended text; on an empty builder, label "n=" and
 * value 3 return "n=3".
 */
fun appendLabelAndValue(value: Int, label: String, builder: StringBuilder): String {
	builder.append(label)
	builder.append(value)
	return builder.toString()
}

fun concat3(first: String, second: String, third: String): String {
	val sb = StringBuilder(first)
	sb.append(second)
	sb.append(third)
	return sb.toString()
}

/**
 * The list is appended through its toString, so a list of a and b followed by suffix ";" adds "[a,
 * b];".
 */
fun appendListAndSuffix(suffix: String, builder: StringBuilder, list: ArrayList<*>): String {
	builder.append(list)
	builder.append(suffix)
	return builder.toString()
}

/**
 * Leaves the caller's builder unchanged; prefix "x" and a builder holding "yz" give "xyz".
 */
fun concatPrefixed(builder: StringBuilder, prefix: String): String {
	return StringBuilder(prefix).append(builder as Any?).toString()
}

fun appendFlagAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
	builder.append(flag)
	builder.append(ch)
	return builder.toString()
}

/**
 * The resource lookup runs between composer.Z(key) and composer.r(flag), and it uses
 * lookupComposer, which may differ from composer.
 */
fun formatWithIndex(composer: n1.u_2, key: Int, resId: Int, lookupComposer: n1.u_2, flag: Boolean): String {
	composer.Z(key)
	val text: String = StringResources.get(lookupComposer, resId)
	composer.r(flag)
	return text
}

/**
 * Returns the builder itself rather than a String, so the caller can keep appending.
 */
fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
	val sb = StringBuilder(first)
	sb.append(second)
	sb.append(third)
	sb.append(fourth)
	sb.append(fifth)
	return sb
}

fun functionReference(
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	factory: kotlin.jvm.internal.k0_2
): FunctionRef {
	return factory.e(kotlin.jvm.internal.w_2(owner, name, signature, flags))
}

/**
 * OverscrollConfig.toString uses this to write its glowColor text before the next field label.
 */
fun appendOffset(value: Long, separator: String, builder: StringBuilder) {
	builder.append(AvatarColors.describe(value) as Any?)
	builder.append(separator)
}

/**
 * Differs from logError only in calling zzb() instead of zze().
 */
fun logInfo(logger: zzic, message: String) {
	logger.zzaV().zzb().zza(message)
}
