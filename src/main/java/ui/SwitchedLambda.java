/*
 * Two-argument composable lambda (composer, change flags) whose body is chosen by kind. Kind 0
 * renders one lazy-layout item, first re-resolving its index from its key, and then registers a
 * remembered effect for it. Kind 1 runs a composable block with an item state holder. Any other
 * kind shows a context-menu popup built from derived menu data. In each branch the work is skipped
 * to the group end when shouldExecute refuses it, and it is wrapped in trace events only while
 * tracing is on.
 */
package ui;

import app.contextmenu.ContextMenuPopup;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lambdas.SwitchLambda;
import app.timer.CallbackReferenceAdapter;

import composable.ComposableBlock;

import composition.AnimatedOffset;
import composition.ComposeHost;
import composition.ComposerEmpty;
import composition.ComposerUtils;
import composition.Tracing;

import kotlin.jvm.functions.Function1;

import menu.Closeable2;
import menu.MenuContent;

import menusource.MenuDataSource;

public final class SwitchedLambda implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;

  public SwitchedLambda(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    switch (kind) {
      case 0 -> {
        var composer = (ComposeHost) o1;
        int changed = ((Number) o2).intValue();
        var item = (ItemContentFactory) first;
        var cachedItem = (MeasureHolder) second;

        // Bit 0 of changed is the first argument; the second is false only when the low two bits
        // equal 2. For example, 6 & 3 = 2 gives false, while 5 & 3 = 1 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                    "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)");
          }

          var itemsProvider = (BottomSheetValue) item.itemsProvider.invoke();
          var key = cachedItem.key;
          int itemIndex = cachedItem.index;
          // The cached index is kept only if it is in range and still maps to the same key.
          // Otherwise the key is looked up, so an item moved from index 3 to index 5 gets 5.
          if (itemIndex >= itemsProvider.getItemCount() || !itemsProvider.getKey(itemIndex).equals(key)) {
            itemIndex = itemsProvider.getIndex(key);
            // -1 means the key is gone, so the stale index stays in cachedItem.
            if (itemIndex != -1) {
              cachedItem.index = itemIndex;
            }
          }

          if (itemIndex != -1) {
            composer.startReplaceableGroup(-1664741271);

            ProjectItemState.renderItem(itemsProvider, item.state, itemIndex, cachedItem.key, composer, 0);

            composer.endGroup(false);
          } else {
            // The missing-key case emits an empty group under its own key, so neither outcome is
            // mistaken for the other's group.
            composer.startReplaceableGroup(-1664505826);

            composer.endGroup(false);
          }

          // The effect lambda is rebuilt when cachedItem changed or nothing was remembered yet;
          // otherwise the remembered one is reused.
          var invalid = composer.changed(cachedItem);
          Object value = composer.rememberedValue();
          if (invalid || value == ComposerEmpty.SENTINEL) {
            var obj = new SwitchLambda(cachedItem, 24);
            value = obj;

            composer.updateRememberedValue(obj);
          }

          var effect = (Function1) value;

          ComposerUtils.disposableEffect(key, effect, composer);
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      case 1 -> {
        var composer = (ComposeHost) o1;
        int changed = ((Number) o2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                    "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
          }
          ((ComposableBlock) first).invoke((ItemStateHolder) second, composer, 0);
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default -> {
        var composer = (ComposeHost) o1;
        int flags = ((Number) o2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventStart(
                    "androidx.compose.foundation.text.contextmenu.internal.OpenContextMenu.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:124)");
          }
          Object value;
          var data = (MenuDataSource) first;

          // A different MenuDataSource instance rebuilds the derived state, while the same
          // instance reuses the remembered one.
          var changed = composer.changedInstance(data);
          value = composer.rememberedValue();
          if (changed || value == ComposerEmpty.SENTINEL) {
            // The derived state reads data() through a callable reference to the data source.
            var derived = ComposerUtils.derivedState(new CallbackReferenceAdapter(0, data, MenuDataSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 2));

            composer.updateRememberedValue(derived);
            value = derived;
          }
          // The remembered value is read as an AnimatedOffset, and its value is the MenuContent
          // passed with second to the popup.
          ContextMenuPopup.show((Closeable2) second, (MenuContent) ((AnimatedOffset) value).getValue(), composer, 0);
          if (Tracing.isTraceInProgress()) {
            Tracing.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
