/*
 * Tracks a multi-pointer transform gesture from awaited pointer events: each event updates a
 * position tracker for the first pointer, then yields a zoom ratio, a weighted rotation and a
 * centroid pan. Until their accumulated motion passes the touch slop nothing is reported;
 * afterwards each non-trivial change goes to onGesture and matching changes have a() called on
 * them. The loop keeps awaiting events while no change reports b() and at least one has d set.
 * velocityTracker is called with a zero velocity before the loop and, when flingEnabled is true,
 * again with the tracked velocity at the end.
 */
package app.ui

suspend fun flingContinuation(
    scope: t2.g0_2,
    velocityTracker: (x3.r_2, a0.b0_2) -> Unit,
    settings: a0.b0_2,
    flingEnabled: () -> Boolean,
    onGesture: fo.o_2
) {
    val touchSlop = scope.c().f()

    // Only the pointer with this id feeds trackerRef; once it is absent from an event, c() is
    // called on the tracker instead.
    val firstId = (e0.t2_2.c(scope, 2) as t2.t_2).a

    var zoom = 1.0f
    var lastMoveEvent_WeightedSum = 0f
    var lastMoveEvent_clampCenter = 0L
    var passedTouchSlop = false
    var moving = false

    velocityTracker(x3.r_2(0L), settings)
    val trackerRef = u2.e_2()

    var moveEvent = n7.a_2.p(scope) as t2.l_2
    while (true) {
        @Suppress("UNCHECKED_CAST")
        val changes = moveEvent.a as List<t2.t_2>
        val anyDidMoved = changes.any { it.b() }
        val firstSurvivingPointer = changes.firstOrNull { t2.s_2.d(it.a, firstId) }

        // There may be no pointer left if being canceled
        if (firstSurvivingPointer != null) {
            trackerRef.a(firstSurvivingPointer.b, firstSurvivingPointer.c)
        } else {
            trackerRef.c()
        }

        if (!anyDidMoved) {
            val currentSize = e0.u2_2.f(moveEvent, true)
            val previousSize = e0.u2_2.f(moveEvent, false)
            // Ratio of current to previous spread, e.g. 120 over 100 gives 1.2; a zero size on
            // either side yields 1 so nothing divides by zero.
            val zoomChange = if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize

            val pressedPointers = changes.count { it.h && it.d }

            val rotationChange = if (pressedPointers < 2) {
                0.0f
            } else {
                val center = e0.u2_2.e(moveEvent, true)
                val firstCurrentPosition = e0.u2_2.e(moveEvent, false)
                var totalRotation = 0.0f
                var movedPointers = 0.0f

                for (change in changes) {
                    if (change.d && change.h) {
                        val currentPosition = change.c
                        val firstPreviousPosition = g2.b_2.h(change.g, firstCurrentPosition)
                        val currentFirst = g2.b_2.h(currentPosition, center)
                        val angleFirst = e0.u2_2.a(firstPreviousPosition)
                        var angle = e0.u2_2.a(currentFirst) - angleFirst
                        val weight = g2.b_2.d(g2.b_2.i(currentFirst, firstPreviousPosition)) / 2.0f
                        // Keep the angle difference within [-180, 180]
                        if (angle > 180.0f) {
                            angle -= 360.0f
                        } else if (angle < -180.0f) {
                            angle += 360.0f
                        }
                        totalRotation = angle * weight + totalRotation
                        movedPointers += weight
                    }
                }

                // Weighted mean angle: pointers at 10° with weight 2 and 20° with weight 1 give
                // (20 + 20) / 3, about 13.3°.
                if (movedPointers == 0.0f) 0.0f else totalRotation / movedPointers
            }

            val finalCentroid = if (flingEnabled()) {
                val startCentroid = e0.u2_2.e(moveEvent, true)

                // 9205357640488583168L is the packed unspecified offset
                if (g2.b_2.c(startCentroid, 9205357640488583168L)) {
                    0L
                } else {
                    g2.b_2.h(startCentroid, e0.u2_2.e(moveEvent, false))
                }
            } else {
                0L
            }

            if (!passedTouchSlop) {
                zoom *= zoomChange
                lastMoveEvent_WeightedSum += rotationChange
                lastMoveEvent_clampCenter = g2.b_2.i(lastMoveEvent_clampCenter, finalCentroid)
                val centroidSize = e0.u2_2.f(moveEvent, false)
                // All three measures are in pixels so they compare against touchSlop: zoom 1.1 on
                // size 200 gives 20, and 5° of rotation on size 200 gives about 17.5.
                val zoomMotion = Math.abs(1 - zoom) * centroidSize
                val rotationMotion = Math.abs(3.1415927f * lastMoveEvent_WeightedSum * centroidSize / 180.0f)
                val panMotion = g2.b_2.d(lastMoveEvent_clampCenter)
                if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                    // If rotation stayed under the slop when it was passed, moving stays true and
                    // rotation is reported as 0 for the rest of the gesture.
                    moving = rotationMotion < touchSlop
                    passedTouchSlop = true
                }
            }

            if (passedTouchSlop) {
                val centroid = e0.u2_2.e(moveEvent, false)
                val effectiveRotation = if (moving) 0.0f else rotationChange

                if (
                    effectiveRotation != 0.0f ||
                    zoomChange != 1.0f ||
                    !g2.b_2.c(finalCentroid, 0L)
                ) {
                    onGesture.a(
                        g2.b_2(centroid),
                        g2.b_2(finalCentroid),
                        zoomChange,
                        effectiveRotation
                    )
                }

                for (change in changes) {
                    // a() runs only for changes whose t2.s_2.g offset is non-zero, and only while
                    // fling is enabled or this event changed the zoom.
                    if (!g2.b_2.c(t2.s_2.g(change, false), 0L) && (flingEnabled() || zoomChange != 1.0f)) {
                        change.a()
                    }
                }
            }
        }

        if (!anyDidMoved && changes.any { it.d }) {
            moveEvent = n7.a_2.p(scope) as t2.l_2
            continue
        }
        break
    }

    if (flingEnabled()) {
        val velocity = trackerRef.b(q7.h_2.e(Float.MAX_VALUE, Float.MAX_VALUE))
        velocityTracker(x3.r_2(velocity), settings)
    }
}
