/*
 * Gives static callers, Java included, whatever TowerApp.getInstance returns, typed as Context.
 */
package core

import android.content.Context
import com.mileno.speedfast.base.TowerApp

object ContextProvider {
    @JvmStatic
    fun getContext(): Context = TowerApp.getInstance()
}
