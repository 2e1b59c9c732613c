/*
 * Reads and writes Boolean, Int and Long keys in the SharedPreferences taken from a
 * TaggedDelegate. Each observe method wraps a change listener in a callbackFlow and shares it as a
 * StateFlow in the delegate's scope. The setters commit with apply, whose change notifications
 * reach those listeners.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.core.AppCoroutineScope
import app.coroutine.TaggedDelegate
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

public class SettingsStore(
  context: Context,
  applCoroutineScope: AppCoroutineScope,
) {

  val store = TaggedDelegate(context, applCoroutineScope.scope)

  fun observeBoolean(
    key: String,
  ): StateFlow<Boolean> {

    // The StateFlow starts from the value stored when this method is called, or false if the key
    // is absent. The listener stays registered until 5000 ms after the last subscriber leaves.
    val prefs = store.prefs

    // 해당 키가 바뀔 때마다 새 값을 내보내고, 구독이 끝나면 리스너를 해제한다
    return callbackFlow<Boolean> {
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
          // The listener fires for every key in the file, so only changes to this key are sent.
          // trySend does not suspend inside the callback.
          trySend(prefs.getBoolean(key, false))
        }
      }
      prefs.registerOnSharedPreferenceChangeListener(listener)
      // awaitClose keeps the flow open until collection stops, then removes the listener.
      awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.stateIn(
      store.scope,
      SharingStarted.WhileSubscribed(5000),
      if (prefs.contains(key)) prefs.getBoolean(key, false) else false,
    )
  }

  fun observeInt(
    key: String,
  ): StateFlow<Int> {

    val prefs = store.prefs

    // This works like observeBoolean, with 0 as the default when the key is absent.
    return callbackFlow<Int> {
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
          trySend(prefs.getInt(key, 0))
        }
      }
      prefs.registerOnSharedPreferenceChangeListener(listener)
      awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.stateIn(
      store.scope,
      SharingStarted.WhileSubscribed(5000),
      if (prefs.contains(key)) prefs.getInt(key, 0) else 0,
    )
  }

  fun getInt2(
    key: String,
  ): Int {

    // Reads the value once without observing it; an absent key gives 0.
    return store.prefs.getInt(key, 0)
  }

  fun observeLong(
    key: String,
  ): StateFlow<Long> {

    val prefs = store.prefs

    return callbackFlow<Long> {
      val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
          trySend(prefs.getLong(key, 0L))
        }
      }
      prefs.registerOnSharedPreferenceChangeListener(listener)
      awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.stateIn(
      store.scope,
      SharingStarted.WhileSubscribed(5000),
      if (prefs.contains(key)) prefs.getLong(key, 0L) else 0L,
    )
  }

  fun setTrue(key: String) {
    val editor = store.prefs.edit()
    editor.putBoolean(key, true)
    editor.apply()
  }

  fun setInt(
    key: String,
    value: Int?,
  ) {
    val editor = store.prefs.edit()
    // value must be non-null; a null throws NullPointerException before anything is written.
    editor.putInt(key, value!!)
    editor.apply()
  }

  fun setLong(
    key: String,
    value: Long?,
  ) {
    val editor = store.prefs.edit()
    // The same non-null rule applies as in setInt.
    editor.putLong(key, value!!)
    editor.apply()
  }
}
