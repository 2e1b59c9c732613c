package app.storage

import android.content.Context
import android.content.SharedPreferences

public class LocalPrefs(
  context: Context,
) {

  val prefs: SharedPreferences

  init {
    // ✅ 명시적 파일 지정: 항상 동일하게 생성됨
    prefs = context.getSharedPreferences(
      "hs_prefs.db", // 파일명 고정
      Context.MODE_PRIVATE
    )
  }

  /** 저장 메서드 */
  fun saveString(key: String, value: String?) {
    // apply() writes to disk in the background; a null value removes the key.
    prefs.edit()
      .putString(key, value)
      .apply()
  }
}
