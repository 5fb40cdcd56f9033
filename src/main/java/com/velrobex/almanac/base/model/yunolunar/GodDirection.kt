package com.velrobex.almanac.base.model.yunolunar

/**
 * Where one of the three lucky gods stands: [god] is one of the GOD_ constants, [compassDirection]
 * 0 north, 1 north-east, 2 east, 3 south-east, 4 south, 5 south-west, 6 west, 7 north-west.
 */
class GodDirection(val god: Int, val compassDirection: Int) {

    companion object {
        const val GOD_OF_WEALTH = 0
        const val GOD_OF_HAPPINESS = 1
        const val GOD_OF_PROSPERITY = 2

        /** God of wealth by day (or hour) stem: Jia Yi NE, Bing Ding SW, Wu Ji N, Geng Xin E, Ren Gui S. */
        @JvmField
        val WEALTH_BY_STEM = intArrayOf(1, 1, 5, 5, 0, 0, 2, 2, 4, 4)

        /** God of happiness by stem: Jia Ji NE, Yi Geng NW, Bing Xin SW, Ding Ren S, Wu Gui SE. */
        @JvmField
        val HAPPINESS_BY_STEM = intArrayOf(1, 7, 5, 4, 3, 1, 7, 5, 4, 3)

        /** God of fortune by stem: Jia Yi SE, Bing Ding E, Wu N, Ji S, Geng Xin SW, Ren NW, Gui W. */
        @JvmField
        val PROSPERITY_BY_STEM = intArrayOf(3, 3, 2, 2, 0, 4, 5, 5, 7, 6)
    }
}
