/*
 * run passes TimeCounter as the flow builder's block, maps the flow through TimeStringFlow and
 * moves that upstream work to IO. It collects on the caller's dispatcher, which is Main when
 * launched from HomeStateObserver.
 */
package app.ui.handlers

import app.melterix.TimeCounter
import app.melterix.TimeStringFlow
import com.mileno.speedfast.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// 연결 시간 문자열 흐름을 IO 에서 만들고 화면에 표시.
class StartTimeCoroutine(val activity: MainActivity) {
    suspend fun run() {
        val flow = TimeCounter()
        val collector = kotlinx.coroutines.flow.flow(flow)
        val block = TimeStringFlow(collector)
            .flowOn(Dispatchers.IO)
        block.collect(StartTimeCollector(activity))
    }
}
