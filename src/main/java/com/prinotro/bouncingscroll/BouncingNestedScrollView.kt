/*
 * Lets a NestedScrollView pull its children past either end of the scroll range, then starts a
 * release animation on them when the finger lifts. The constructor installs a touch listener that
 * does all the work: it compares each move event with a stored anchor point, and at an edge it
 * shifts the children by half the distance instead of advancing the anchor. Private fields carry
 * the gesture state from one onTouch call to the next, and ACTION_UP clears them. The velocity
 * tracker is obtained on the first event of a gesture, fed on each move, passed to the animation
 * on release, and recycled on detach.
 */
package com.prinotro.bouncingscroll

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.widget.NestedScrollView

class BouncingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr),
    BounceBehaviour {

    /**
     * Anchor point for the current gesture. It follows the finger on ordinary moves but stays put
     * while the children are pulled past an edge, so the offset grows with the drag.
     */
    private var oldYMove = 0F
    private var oldXMove = 0F
    /**
     * True from the first event the listener sees until ACTION_UP. While it is false, the next
     * event becomes the new anchor.
     */
    private var isTrackingGesture = false
    private var isVerticalAxis = true
    var activateBounceAnim = true
    /**
     * Set from each child in turn during an edge pull, so it ends up holding the last child's
     * value. ACTION_UP sets it back to zero.
     */
    private var currentXTranslation = 0F
    private var currentYTranslation = 0F
    /**
     * Set once a move is handled as an edge pull. After that, the edge branches run even where the
     * view could scroll again, until ACTION_UP clears it.
     */
    private var isDraggingPastEdge = false
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Becomes true once any move in the gesture falls through to ordinary scrolling. It is passed
     * to the release animation.
     */
    private var isFreeScroll = false

    private var screenWidth = 0
    private var screenHeight = 0


    init {
        // Throws ClassCastException unless the view is created with an Activity context.
        val windowManager = (context as Activity).windowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        screenHeight = size.y
        configureScroll()

        // Turns off the platform edge glow, so the translation is the only overscroll feedback.
        overScrollMode = OVER_SCROLL_NEVER

        // Checked only once, at construction, and never checked again afterwards.
        if (canScrollHorizontally(1) || canScrollHorizontally(-1)) {
            isVerticalAxis = false
        }


    }

    // The pooled tracker goes back to the pool with the view; the next touch obtains a new one.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun configureScroll() {

        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                // Sent on every event, so that an ancestor does not take over the gesture.
                v!!.parent.requestDisallowInterceptTouchEvent(true)

                val location = intArrayOf(0, 0)
                v.getLocationOnScreen(location)
                // Only differences between these values are used, so the view's fixed screen
                // offset cancels out as long as the view stays in place.
                val y = location[1] + event.rawY
                val x = location[0] + event.rawX

                if (!isTrackingGesture) {
                    oldYMove = y
                    oldXMove = x
                    isTrackingGesture = true
                    if (mVelocityTracker == null) {
                        // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                        mVelocityTracker = VelocityTracker.obtain()
                    } else {
                        // Reset the velocity tracker back to its initial state.
                        mVelocityTracker?.clear()
                    }
                }
                // Positive when the finger has moved up or left since the anchor. For example, an
                // anchor at y 500 and a current y of 560 give moveY -60.
                val moveY = oldYMove - y
                val moveX = oldXMove - x

                if (event.action == MotionEvent.ACTION_MOVE) {

                    mVelocityTracker?.addMovement(event)
                    mVelocityTracker?.computeCurrentVelocity(1000)
                    if (!isVerticalAxis) {
                        // At the right end, or while already pulling, a leftward drag (moveX > 0)
                        // shifts the children left by half: moveX 80 gives translationX -40.
                        if ((!canScrollHorizontally(1)
                                    || isDraggingPastEdge) && moveX > 0 && oldXMove != x
                        ) {
                            for (i in 0 until childCount) {
                                val child = getChildAt(i)
                                child.translationX = moveX * .5f * -1
                                currentXTranslation = child.translationX
                            }
                            isDraggingPastEdge = true
                            // Returning before the anchor update keeps the anchor where the pull
                            // began, so the next move measures the total distance rather than one
                            // step.
                            return false
                        } else if ((!canScrollHorizontally(-1)
                                    || isDraggingPastEdge) && moveX < 0 && oldXMove != x
                        ) {
                            for (i in 0 until childCount) {
                                val child = getChildAt(i)
                                child.translationX = moveX * .5f * -1
                                currentXTranslation = child.translationX
                            }
                            isDraggingPastEdge = true
                            return false
                        }

                    } else {

                        // Once isDraggingPastEdge is set, the translation keeps tracking the
                        // finger even after moving back inside the scroll range.
                        if (!canScrollVertically(-1)
                            || isDraggingPastEdge
                        ) {
                            isTrackingGesture = true

                            // At the top, a downward drag moves the content down by half: moveY
                            // -60 gives translationY 30.
                            if (moveY < 0 && moveY != y) {

                                for (i in 0 until childCount) {
                                    val child = getChildAt(i)

                                    child.translationY = moveY * .5f * -1
                                    currentYTranslation = child.translationY

                                }
                                isDraggingPastEdge = true
                                return false

                            }


                        }
                        // At the bottom, an upward drag moves the content up by half: moveY 80
                        // gives translationY -40.
                        if (!canScrollVertically(1)
                            || isDraggingPastEdge
                        ) {
                            isTrackingGesture = true

                            if (y != oldYMove) {
                                if (moveY > 0) {

                                    for (i in 0 until childCount) {
                                        val child = getChildAt(i)
                                        child.translationY = moveY * .5f * -1;
                                        currentYTranslation = child.translationY
                                    }
                                    isDraggingPastEdge = true
                                    return false
                                }

                            }


                        }
                    }



                    // Reached only by moves that are not edge pulls. The anchor follows the finger
                    // here, so the next moveY covers just one event.
                    oldYMove = y
                    oldXMove = x
                    isFreeScroll=true
                }


                // Each child gets the release animation for the chosen axis, along with the
                // tracker that still holds this gesture's velocity.
                if (event.action == MotionEvent.ACTION_UP) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (isTrackingGesture && isVerticalAxis) child.translationYAnimation(
                            isFreeScroll,
                            activateBounceAnim,
                            mVelocityTracker
                        ) else if (isTrackingGesture && !isVerticalAxis) child.translationXAnimation(
                            isFreeScroll,
                            activateBounceAnim,
                            mVelocityTracker
                        )
                    }
                    if (isTrackingGesture) {
                        isTrackingGesture = false
                        oldYMove = 0F
                        oldXMove = 0F

                    }
                    currentYTranslation = 0F
                    currentXTranslation = 0F
                    isDraggingPastEdge = false
                    isFreeScroll = false



                }
                // Every path returns false, so NestedScrollView's own touch handling still
                // receives each event and scrolls as usual.
                return false
            }

        })


    }


}
