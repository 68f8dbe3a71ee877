/*
 * Receiver of flow values; emit takes one value and may suspend.
 */
package app.flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
	Object emit(T val, Continuation<? super Unit> continuation);
}
