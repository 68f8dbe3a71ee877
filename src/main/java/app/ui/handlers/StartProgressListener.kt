package app.ui.handlers

import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import com.mileno.speedfast.base.TowerApp
import com.mileno.speedfast.ui.StartActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ad.AdPool

class StartProgressListener(val activity: StartActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.progressBar.progress = animation.animatedValue as Float
        val adItems = AdPool.startCache
        // Checked on every animation frame. The first frame that finds a cached start ad stops this
        // animator, so only one ShowStartAdCoroutine is launched.
        if (adItems.isNotEmpty() && TowerApp.getInstance().inForeground) {
            activity.cancelProgressAnimator()
            val scope = activity.lifecycleScope
            scope.launch(Dispatchers.Main) {
                ShowStartAdCoroutine(activity).run()
            }
        }
        // Exact float comparison. It fires only when the animator's value is exactly 100f, as with
        // an end value of 100f.
        if (100f == (animation.animatedValue as Float)) {
            activity.initialized.value = true
        }
    }
}
