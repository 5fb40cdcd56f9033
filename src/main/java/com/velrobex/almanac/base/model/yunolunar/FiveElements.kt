package com.velrobex.almanac.base.model.yunolunar

/**
 * The elements of a stem-branch pair. Elements are numbered 0 Metal, 1 Wood, 2 Water, 3 Fire,
 * 4 Earth.
 */
class FiveElements(val ganZhiIndex: Int) {

    /** Element of the pair's heavenly stem. */
    val ganElement: Int = GAN_ELEMENTS[BaseYunoLunar.getGanIndexFromGanZhiIndex(ganZhiIndex)]

    /** Element of the pair's earthly branch. */
    val zhiElement: Int = ZHI_ELEMENTS[BaseYunoLunar.getZhiIndexFromGanZhiIndex(ganZhiIndex)]

    companion object {
        const val METAL = 0
        const val WOOD = 1
        const val WATER = 2
        const val FIRE = 3
        const val EARTH = 4

        /** Jia Yi wood, Bing Ding fire, Wu Ji earth, Geng Xin metal, Ren Gui water. */
        private val GAN_ELEMENTS = intArrayOf(WOOD, WOOD, FIRE, FIRE, EARTH, EARTH, METAL, METAL, WATER, WATER)

        /** Zi water, Chou earth, Yin Mao wood, Chen earth, Si Wu fire, Wei earth, Shen You metal, Xu earth, Hai water. */
        private val ZHI_ELEMENTS = intArrayOf(
            WATER, EARTH, WOOD, WOOD, EARTH, FIRE, FIRE, EARTH, METAL, METAL, EARTH, WATER,
        )
    }
}
