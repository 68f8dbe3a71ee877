package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A flow whose collect hands the collector to collectSafely.
 */
public abstract class AbstractFlow<T> implements Flow<T> {
   @Override
   public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> cont) {
      return collectSafely(collector, cont);
   }

   public abstract Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> cont);
}
