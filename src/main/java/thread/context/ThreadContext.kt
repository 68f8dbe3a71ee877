/*
 * Saves and restores ThreadContextElement state around running a coroutine on a thread.
 * updateThreadContext first counts the elements with countAll. With no elements it returns the
 * noThreadElements marker; with exactly one element it updates that element directly; with several
 * it folds them with appendThreadElement into a ThreadState of elements and the values their
 * updates returned. restoreThreadContext must be given that returned state, and it undoes the
 * update from it.
 */
package thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

// Yields the element itself when the context holds exactly one thread context element, else their number.
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // Worked fold from 0: the first element returns itself; a second finds no Int, treats it
        // as 1 and gives 2; a third gives 3.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === noThreadElements -> return
        oldState is ThreadState -> {
            // Restored in reverse of the order updateThreadContext applied them, so nested state
            // unwinds last-in first-out.
            for (i in oldState.elements.indices.reversed()) {
                val element = oldState.elements[i] as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // oldState here is a single element's saved value, so the one element is found again
            // by folding the context.
            val result = context.fold(null, findThreadElement) as ThreadContextElement<Any?>
            result.restoreThreadContext(context, oldState)
        }
    }
}

@JvmField
val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { result, element ->
    result ?: element as? ThreadContextElement<*>
}

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, countAll)!!
}

@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) oldState = countThreadElements(context)
    if (oldState === 0) return noThreadElements
    if (oldState is Int) return context.fold(ThreadState(context, oldState), appendThreadElement)
    return (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
}

@JvmField
val appendThreadElement: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val value = element.updateThreadContext(state.context)
        state.values[state.index] = value
        state.elements[state.index++] = element
    }
    state
}
