package com.prinotro.bouncingscroll

import android.view.VelocityTracker
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * The release half of the bounce: a view dragged past the scroll edge springs back to no
 * translation. The release velocity is used only when the gesture was all over-scroll; after a
 * free scroll it belongs to the normal fling.
 */
interface BounceBehaviour {

    fun View.translationYAnimation(
        isFreeScroll: Boolean,
        activateBounceAnim: Boolean,
        velocityTracker: VelocityTracker?
    ) {
        // Elvis binds after ?., so a null tracker gives zero velocity. After a free scroll the
        // spring starts at rest.
        springBack(DynamicAnimation.TRANSLATION_Y, translationY, activateBounceAnim,
            if (isFreeScroll) 0f else velocityTracker?.yVelocity ?: 0f)
    }

    fun View.translationXAnimation(
        isFreeScroll: Boolean,
        activateBounceAnim: Boolean,
        velocityTracker: VelocityTracker?
    ) {
        springBack(DynamicAnimation.TRANSLATION_X, translationX, activateBounceAnim,
            if (isFreeScroll) 0f else velocityTracker?.xVelocity ?: 0f)
    }

    private fun View.springBack(
        property: DynamicAnimation.ViewProperty,
        current: Float,
        activateBounceAnim: Boolean,
        velocity: Float
    ) {
        // Already at rest, so there is no animation and no snap.
        if (current == 0f) return
        // Bounce turned off: the view jumps straight to zero with no spring.
        if (!activateBounceAnim) {
            property.setValue(this, 0f)
            return
        }
        // Target 0f is the resting position for either axis.
        SpringAnimation(this, property, 0f).apply {
            spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_LOW
            setStartVelocity(velocity)
            start()
        }
    }
}
