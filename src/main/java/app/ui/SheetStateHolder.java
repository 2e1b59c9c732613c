/*
 * StringRegistry backed by an EventSink. add inserts a string only when the sink does not already
 * contain it, so repeated adds keep one copy, and remove deletes it. showWarningText is a
 * remembered ComputedState built from a LambdaDispatcher with this holder and 2.
 */
package app.ui;

import app.lambdas.LambdaDispatcher;
import app.runtime.ComposerUtils;
import app.runtime.ComputedState;
import app.snapshot.EventSink;

public final class SheetStateHolder implements StringRegistry {

   public final EventSink source = new EventSink();

   public final ComputedState showWarningText = ComposerUtils.remember(new LambdaDispatcher(this, 2));

   @Override
   public void add(String text) {
      EventSink pubSub = this.source;
      if(!pubSub.contains(text)) {
         pubSub.add(text);
      }
      
   }
   
   @Override
   public void remove(String text) {
      EventSink pubSub = this.source;
      pubSub.remove(text);
      
   }
}
