/*
 * Drives a floating action button's shadow through the platform's view elevation.
 * onElevationsChanged installs a StateListAnimator that gives each drawable state its own
 * elevation and translationZ, then refreshes padding when shouldAddPadding allows. getPadding
 * works out that padding from compat padding and the accessibility bounds check. getElevation
 * reads the view directly, and the ripple, rotation, drawable-state and jump hooks do nothing
 * here.
 */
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
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class LollipopFabImpl extends FloatingActionButtonImpl {

    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        // Read from the view, so this is whatever value the running state animator last applied.
        return view.getElevation();
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // A StateListAnimator uses the first state set that matches. The pressed,
        // hovered-and-focused, focused and hovered sets must therefore be added before the plain
        // enabled set and the empty set, or those broader sets would match first.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(
                PRESSED_ENABLED_STATE_SET, createShadowAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                HOVERED_FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                HOVERED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        // This is the enabled but idle state. Elevation jumps to its resting value, and
        // translationZ then settles to 0 over 100 ms.
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));
        // On API 24 and below, an extra 100 ms step animates translationZ to its current value.
        // This holds the lift for that time before the drop to 0.
        if (Build.VERSION.SDK_INT <= 24) {
            animators.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                            .setDuration(100));
        }
        animators.add(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));
        // playSequentially runs the steps in list order: elevation first, then the optional hold,
        // then translationZ to 0.
        set.playSequentially(animators.toArray(new Animator[0]));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(ENABLED_STATE_SET, set);
        // The empty state set is the disabled button, so elevation and translationZ both go to 0.
        stateListAnimator.addState(
                EMPTY_STATE_SET, createShadowAnimator(0.0f, 0.0f));
        view.setStateListAnimator(stateListAnimator);
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onCompatShadowChanged() {
        // A change to the compat shadow affects only padding, so padding is recomputed and nothing
        // else.
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] fromState) {
        // no-op
    }

    @Override
    public void setRippleColor(ColorStateList backgroundTint) {
    }



    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public boolean shouldAddPadding() {
        // True with compat padding, or when the bounds need no expanding.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    /**
     * Three cases. With compat padding, super computes the padding. When the bounds need no expanding,
     * every side gets minus half the size. Otherwise every side is zero.
     */
    @Override
    public void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // For a size dimension of 56 this gives (0 - 56) / 2 = -28 on each side. Integer
            // division truncates toward zero, so 55 gives -27.
            int minPadding = (0 - view.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Elevation jumps with 0 ms while translationZ animates over 100 ms. Both use the interpolator.
     */
    public final Animator createShadowAnimator(float elevation, float translationZ) {
        // The two animators start together. The elevation is already set while translationZ is
        // still moving toward its target.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }


    @Override
    public void jumpDrawableToCurrentState() {
    }
}
