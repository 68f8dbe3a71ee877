/*
 * Collector whose emit never returns; each call throws a NullPointerException.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyCollector implements FlowCollector<Object> {
   @Override
   public Object emit(Object obj, Continuation<? super Unit> c) {
      throw null;
   }
}
