/*
 * save writes the four fields as one JSON object into the app's files directory. JSONObject.put
 * removes a key whose value is null, so a null reason, stack or type leaves that key out.
 */
package report

import core.ContextProvider
import org.json.JSONObject
import java.io.File

/** A not-responding report, saved as files/anr/<time>.json. */
class ErrorReport(val reason: String?, val stack: String?, val type: String?) {
    fun save() {
        val time = System.currentTimeMillis()
        val json = JSONObject()
            .put("time", time)
            .put("reason", reason)
            .put("stack", stack)
            .put("type", type)
        val dir = File(ContextProvider.getContext().filesDir, "anr")
        dir.mkdirs()
        File(dir, "$time.json").writeText(json.toString())
    }
}
