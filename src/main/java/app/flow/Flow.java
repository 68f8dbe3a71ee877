/*
 * Contract for a value source: collect hands values to the collector and returns a suspension
 * result.
 */
package app.flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Flow<T> {
   Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
