package report

object ThreadUtils {
    // The app's own top-level packages (those under src/main/java).
    private val appPackages = listOf(
        "com.mileno.speedfast.", "adapter.", "anr.", "app.", "binding.", "core.", "crash.",
        "databinding.", "report.", "thread.", "util.", "viewmodel."
    )

    /** Whether the thread's stack holds a frame of the app's own classes. */
    @JvmStatic
    fun isRelevantThread(thread: Thread): Boolean =
        thread.stackTrace.any { frame -> appPackages.any { frame.className.startsWith(it) } }
}
