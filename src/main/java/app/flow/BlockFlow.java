/*
 * Flow whose collection runs one stored function with the collector and continuation, returning
 * that function's result directly, so a suspension marker passes through to the caller.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockFlow<T> extends AbstractFlow<T> {
   public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;
   public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      // The raw cast only widens the wildcard types; the same function object is kept.
      this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
   }

   @Override
   public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> cont) {
      return block.invoke(collector, cont);
   }
}
