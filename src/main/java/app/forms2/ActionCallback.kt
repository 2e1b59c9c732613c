/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 adds a picked option to
 * a multi-option field's selection and then notifies an optional listener. Any other kind fills
 * the Glance action builder passed in with a callback entry. The three untyped constructor slots
 * are cast differently in each branch, so callers must pass the types that branch expects or
 * invoke throws ClassCastException. Both branches return the same shared unit value.
 */
package app.forms2

import android.os.Bundle
import android.os.Parcel

import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver

import java.util.Collections

import app.form2.FieldOption
import app.form2.FormField2
import app.form2.MultiOptionEditor

import n1.e3_2

class ActionCallback(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val unit = qn.n0_2.a
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                // Appends the chosen option to the current selection.
                val field: FormField2 = first as MultiOptionEditor
                val onChange = second as fo.m?
                val selectedState = third as e3_2
                val option = o as FieldOption
                // The selection is read from the state holder and turned into a list by Z0. The
                // option is then appended with no check for duplicates.
                val values = rn.r_2.Z0(selectedState.getValue() as ar.b_2<*>)
                values.add(option)
                // The field is updated before the listener runs, so onChange sees the field
                // already holding the new values.
                field.updateValue(values)
                if (onChange != null) {
                    onChange.invoke(field, values)
                }
                return unit
            }
            else -> {
                // Stores the callback key, id and serialized parameters in the action proto.
                val actionKey = first as String
                val callbackClass = second as y5.j_2
                val parameters = third as x5.f_2
                val builder: androidx.glance.appwidget.protobuf.z_2 = o as a6.a_2
                ActionCallbackBroadcastReceiver.a
                val callbackBuilder: androidx.glance.appwidget.protobuf.z_2 = a6.k_2.u()
                callbackBuilder.c()
                a6.k_2.n(callbackBuilder.d as a6.k_2, actionKey)
                val callbackId = callbackClass.a
                callbackBuilder.c()
                a6.k_2.o(callbackBuilder.d as a6.k_2, callbackId)
                // Each parameter becomes a pair of the key's name string (key.a) and its raw
                // value, in the map's iteration order.
                val parameterMap = Collections.unmodifiableMap(parameters.a)
                val pairs = ArrayList<qn.p_2>(parameterMap.size)
                for (entry in parameterMap.entries) {
                    val key = entry.key as x5.c_2
                    val value = entry.value
                    val keyName = key.a
                    pairs.add(qn.p_2(keyName, value))
                }
                val pairArray = pairs.toTypedArray()
                val bundle: Bundle = qa.d_2.c(*pairArray)
                // The parameter bundle is nested under the fixed key
                // ActionCallbackBroadcastReceiver:parameters, so any reader must unwrap that same
                // key.
                val wrapper: Bundle = qa.d_2.c(qn.p_2("ActionCallbackBroadcastReceiver:parameters", bundle))
                // The wrapper is marshalled to bytes through a Parcel, which is recycled right
                // after marshall and must not be touched afterwards. The byte string then spans
                // offset 0 to bytes.size.
                val parcel = Parcel.obtain()
                wrapper.writeToParcel(parcel, 0)
                val bytes = parcel.marshall()
                parcel.recycle()
                val byteString: androidx.glance.appwidget.protobuf.i_2 =
                    androidx.glance.appwidget.protobuf.j_2.c(0, bytes.size, bytes)
                callbackBuilder.c()
                a6.k_2.p(callbackBuilder.d as a6.k_2, byteString)
                // The built callback is attached to the argument builder. This branch reports its
                // result only by changing that builder.
                val callback = callbackBuilder.a() as a6.k_2
                builder.c()
                a6.n_2.r(builder.d as a6.n_2, callback)
                return unit
            }
        }
    }
}
