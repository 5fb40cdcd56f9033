// Copies of library internals (Guava Preconditions, Compose material Divider/icons, kotlinx.coroutines
// symbols, YouTube player and animator helpers, measurement flags) that the shrinker had merged into
// CalendarDataHelpers.kt. No app caller uses them; the served libraries provide them (the search icon is
// Icons.Filled.Search). This file stays out of the build.
package com.velrobex.yunocalendar.data.localdata

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.activity.q_2
import androidx.compose.ui.platform.i2_2
import e1.q0_2
import i1.n_2
import l0.k4_2
import l0.l0_2
import l0.l4
import l0.m0_2
import l0.m4_2
import m0.o_2
import nd.s9_2
import o0.g0_2
import o0.i_2
import app.measurement.b0_2
import app.measurement.e0_2
import xx.v_2
import y.g2_2
        @JvmField
        val INSTANCE = CalendarDataHelpers()
        @JvmField
        val SHARED = CalendarDataHelpers()
        @JvmField
        val NO_DECISION = v_2("NO_DECISION")
        @JvmField
        val RETRY_ATOMIC = v_2("RETRY_ATOMIC")
        @JvmField
        var cachedSearchIcon: i1.c_2? = null
        @JvmStatic
        fun describeRange(i2: Int, i3: Int, str: String?): String {
            return when {
                i2 < 0 -> cd.c_2.o("%s (%s) must not be negative", str, i2)
                i3 < 0 -> throw IllegalArgumentException(q_2.a("negative size: ", i3))
                else -> cd.c_2.o("%s (%s) must not be greater than size (%s)", str, i2, i3)
            }
        }

        @JvmStatic
        fun checkArgument(`object`: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(`object`.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    if (index < 0) {
                        cd.c_2.o("%s (%s) must not be negative", "index", index)
                    } else if (size < 0) {
                        throw IllegalArgumentException(q_2.a("negative size: ", size))
                    } else {
                        cd.c_2.o(
                            "%s (%s) must be less than size (%s)",
                            "index",
                            index,
                            size
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?, str: String?) {
            if (arg == null) {
                throw NullPointerException(str.toString())
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(describeRange(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Requires 0 <= start <= end <= size. Start is reported before end, and the ordering
            // message appears only when both lie within 0..size.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    when {
                        start < 0 || start > size -> describeRange(start, size, "start index")
                        end < 0 || end > size -> describeRange(end, size, "end index")
                        else -> cd.c_2.o(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    }
                )
            }
        }

            // The icon is built on the first call and kept in cachedSearchIcon, which later calls
            // return.
            val existing = cachedSearchIcon
            if (existing != null) return existing
            val builder = i1.c_2.a_2("Filled.Search")
            val vectorConstant = n_2.a
            val fill = q0_2(e1.v_2.b)
            val path = i1.d_2()
            path.i(15.5f, 14.0f)
            path.f(-0.79f)
            path.h(-0.28f, -0.27f)
            path.c(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.c(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.j(3.0f, 5.91f, 3.0f, 9.5f)
            path.j(5.91f, 16.0f, 9.5f, 16.0f)
            path.d(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.h(0.27f, 0.28f)
            path.m(0.79f)
            path.h(5.0f, 4.99f)
            path.g(20.49f, 19.0f)
            path.h(-4.99f, -5.0f)
            path.b()
            path.i(9.5f, 14.0f)
            path.c(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.j(7.01f, 5.0f, 9.5f, 5.0f)
            path.j(14.0f, 7.01f, 14.0f, 9.5f)
            path.j(11.99f, 14.0f, 9.5f, 14.0f)
            path.b()
            i1.c_2.a_2.c(builder, path.a, fill)
            return builder.d().also { cachedSearchIcon = it }
        }
        //YouTubePlayer
        @JvmStatic
        fun wk.e_2.loadOrCueVideo(
            lifecycle: Boolean,
            videoId: String,
            startSeconds: Float
        ) = if (lifecycle) e(startSeconds, videoId) else c(startSeconds, videoId)

        @JvmStatic
        fun playTogetherWithMaxDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
            // The total is the latest end time: a 200ms animator with a 100ms delay and a 250ms
            // one without a delay give 300.
            val size = animators.size
            var totalDuration = 0L
            for (index in 0 until size) {
                val animator = animators[index]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // Empty animator that makes the set last as long as its longest child
            val placeholder: Animator = ValueAnimator.ofInt(0, 0)
            placeholder.duration = totalDuration
            // The placeholder goes at the front of the caller's list, which is changed in place.
            // An empty list still gets a zero-length placeholder.
            animators.add(0, placeholder)
            set.playTogether(animators)
        }

            val modifier = z0.f_2.a_2.a
            return z0.e_2.a(modifier, i2_2.a_5, m4_2(currentTabPosition))

    // Draws a full-width box of the given thickness and color; the flags follow the composer's restart convention
    fun divider(
        thickness: Float,
        changed: Int,
        defaults: Int,
        color: Long,
        composer: i_2,
        modifier: z0.f_2
    ) {
        var currentThickness = thickness
        var currentColor = color
        val restartComposer = composer.h(1454716052)
        // The defaults bits are 1 for modifier, 2 for thickness and 4 for color. A set bit means
        // the caller left that argument out.
        val modifierIsDefault = defaults and 1
        var dirty: Int
        var currentModifier: z0.f_2
        // dirty keeps a 3-bit slot per argument: modifier 0xe, thickness 0x70 and color 0x380. A
        // slot already filled in changed is kept as given.
        if (modifierIsDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 0xe) == 0) {
            currentModifier = modifier
            dirty = (if (restartComposer.J(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        val thicknessIsDefault = defaults and 2
        if (thicknessIsDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.b(currentThickness)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            val colorFlag = if ((defaults and 4) == 0 && restartComposer.e(currentColor)) 256 else 128
            dirty = dirty or colorFlag
        }
        // 146 is 2 | 16 | 128, the low value each slot can take above. The body is skipped only on
        // this match.
        if ((dirty and 0x2db) == 146 && restartComposer.i()) {
            restartComposer.D()
        } else {
            restartComposer.x0()
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.D()
            } else {
                // Defaults are filled in only here, so the restart scope below captures resolved
                // values rather than the arguments passed in.
                if (modifierIsDefault != 0) {
                    currentModifier = z0.f_2.a_2.a
                }
                if (thicknessIsDefault != 0) {
                    currentThickness = o_2.a
                }
                if ((defaults and 4) != 0) {
                    val composerConstant = g0_2.a_5
                    val colors = restartComposer.l(m0_2.a_5) as l0_2
                    val defaultThickness = o_2.a
                    currentColor = m0_2.c(colors, 20)
                }
            }
            restartComposer.V()
            val composerConstant = g0_2.a_5
            y.k_2.a(f.e_2.t(g2_2.i(g2_2.h(currentModifier), currentThickness), currentColor), restartComposer, 0)
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Captures the resolved modifier, thickness and color together with the original
            // changed and defaults flags for a later re-run.
            scope.d = l4(this, currentModifier, currentThickness, currentColor, changed, defaults)
        }
    }

    override fun zza_2(): Any {
        val list = e0_2.a
        return s9_2.b.zza().zzn()
    }
