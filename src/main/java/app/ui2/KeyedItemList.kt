package app.ui2

import androidx.compose.runtime.mutableStateListOf

class KeyedItemList {
  val items = mutableStateListOf<SnackbarItem>()

  // Replaces the item with the same id in place, or appends a new one.
  fun upsert(value: SnackbarItem) {
    val list = items
    val i = list.indexOfFirst { it.snapshotId == value.snapshotId }
    // An equal item is left as is. Insert-then-remove replaces it at index i, keeping one entry
    // per snapshotId.
    if (i > -1 && list[i] != value) {
      list.add(i, value)
      list.removeAt(i + 1)
    } else if (i == -1) {
      list.add(value)
    }
  }
}
