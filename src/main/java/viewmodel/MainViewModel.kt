/*
 * Exposes LiveData for the main screen and implements ShadowsocksConnection.Callback for
 * connectionService. Setting value on MutableLiveData must happen on the main thread, so these
 * callbacks need to arrive there.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.mileno.speedfast.bean.UiState
import com.mileno.speedfast.ui.MainActivity

/** The main screen's state, and the callback of its link to the VPN service. */
class MainViewModel : ViewModel(), ShadowsocksConnection.Callback {
    @JvmField
    val uiState = MutableLiveData<Int>()
    // Upload and download bytes per second.
    @JvmField
    val statusData = MutableLiveData<Long>()
    @JvmField
    val infoData = MutableLiveData<Long>()
    @JvmField
    val showResult = MutableLiveData<Boolean>()
    @JvmField
    val adEvent = MutableLiveData<Boolean>()
    @JvmField
    val homeAdRefresh = MutableLiveData<Boolean>()
    @JvmField
    val connectionService = ShadowsocksConnection()

    /**
     * Only the shared MainActivity.connectionState changes here; uiState is set solely in
     * onServiceConnected.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        MainActivity.connectionState = state
    }

    override fun trafficUpdated(txRate: Long, rxRate: Long) {
        // statusData gets the transmit rate and infoData the receive rate.
        statusData.value = txRate
        infoData.value = rxRate
    }

    override fun onServiceConnected(state: BaseService.State) {
        MainActivity.connectionState = state
        // Any state other than Connected, connecting ones included, maps to NO_CONNECT.
        uiState.value = if (state == BaseService.State.Connected) UiState.CONNECTED.state else UiState.NO_CONNECT.state
    }
}
