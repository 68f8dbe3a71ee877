package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the button's shadow through platform elevation and translationZ animators.
 */
public class PreLollipopFabImpl extends d_2 {

    public PreLollipopFabImpl(FloatingActionButton view, z5.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // StateListAnimator applies the first state that matches, so the order of these addState
        // calls sets priority.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(
                d_2.y, createShadowAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                d_2.z,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d_2.A,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d_2.B,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));
        // On API 24 and below, a 100 ms step first animates translationZ to its current value. The
        // drop to 0 runs only after that.
        if (Build.VERSION.SDK_INT <= 24) {
            animators.add(
                    ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, s.getTranslationZ())
                            .setDuration(100));
        }
        animators.add(
                ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));
        // Plays in sequence: elevation is set at once, then the translationZ steps run one after
        // another.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(d_2.x);
        stateListAnimator.addState(d_2.C, set);
        // The last state gives zero elevation and zero translationZ.
        stateListAnimator.addState(
                d_2.D, createShadowAnimator(0.0f, 0.0f));
        s.setStateListAnimator(stateListAnimator);
        if (o()) {
            s();
        }
    }

    @Override
    public void h() {
        s();
    }

    @Override
    public void i(int[] fromState) {
        // no-op
    }

    @Override
    public void n(ColorStateList backgroundTint) {
    }



    @Override
    public void r() {
    }

    @Override
    public boolean o() {
        // True when b_2's this$0.z is set, or when q() is false.
        return ((FloatingActionButton.b_2) t).this$0.z || !q();
    }

    /**
     * Three cases. When z is set, super computes the padding. When q() is false, every side gets
     * minus half the size. Otherwise every side is zero.
     */
    @Override
    public void d(Rect rect) {
        if (((FloatingActionButton.b_2) t).this$0.z) {
            super.d(rect);
        } else if (!q()) {
            // Negative half-size. For example, a size of 56 gives -28 on each side.
            int minPadding = (0 - s.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Elevation jumps with 0 ms while translationZ animates over 100 ms. Both use interpolator x.
     */
    public final Animator createShadowAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(d_2.x);
        return set;
    }


    @Override
    public void g() {
    }
}
