package crash

import java.util.concurrent.ConcurrentHashMap

/** Remembers which checks failed, so that they stay quiet afterwards. */
object CrashShield {
    private val failed = ConcurrentHashMap.newKeySet<Any>()

    @JvmStatic
    fun isCrashing(o: Any): Boolean = o in failed

    @JvmStatic
    fun handleThrowable(t: Throwable, o: Any) {
        failed.add(o)
    }
}
