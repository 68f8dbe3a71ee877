/*
 * Writes each animated Float value into a progress view on the activity it was built with:
 * connectProgress on MainActivity or the circular progressBar on StartActivity.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.mileno.speedfast.ui.MainActivity
import com.mileno.speedfast.ui.StartActivity

// MainActivity 와 StartActivity 의 진행률 애니메이션을 kind 로 구분해서 처리.
class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * kind is fixed by the constructor that was called: 0 for MainActivity and 1 for
     * StartActivity. target is cast back to that activity type on every frame.
     */
    val kind: Int
    val target: Any

    constructor(activity: MainActivity) {
        kind = 0
        target = activity
    }
    constructor(activity: StartActivity) {
        kind = 1
        target = activity
    }

    /**
     * animatedValue must be a Float, so this listener only fits a float-valued animator.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val value = animation.animatedValue as Float
                activity.binding.connectProgress.progress = value
            }
            else -> {
                val activity = target as StartActivity
                val progressBar: CircularProgressBar = activity.binding.progressBar
                progressBar.progress = animation.animatedValue as Float
            }
        }
    }
}
