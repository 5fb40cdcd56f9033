package com.velrobex.almanac.base.model.yunolunar

/**
 * Index arithmetic of the sexagenary cycle: stems 0 (Jia) to 9 (Gui), branches 0 (Zi) to 11
 * (Hai), pairs 0 (Jia-Zi) to 59 (Gui-Hai); pair n has stem n mod 10 and branch n mod 12.
 */
open class BaseYunoLunar {

    companion object {
        /** The pair of a stem and a branch of the same parity (Yang with Yang, Yin with Yin). */
        @JvmStatic
        fun getGanZhiIndexFromGanIndexZhiIndex(ganIndex: Int, zhiIndex: Int): Int =
            Math.floorMod(6 * ganIndex - 5 * zhiIndex, 60)

        @JvmStatic
        fun getGanIndexFromGanZhiIndex(ganZhiIndex: Int): Int = Math.floorMod(ganZhiIndex, 10)

        @JvmStatic
        fun getZhiIndexFromGanZhiIndex(ganZhiIndex: Int): Int = Math.floorMod(ganZhiIndex, 12)
    }
}
