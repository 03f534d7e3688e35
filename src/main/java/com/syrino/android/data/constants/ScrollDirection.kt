package com.syrino.android.data.constants

/** The directions a scroll gesture goes in. */
object ScrollDirection {
    const val LEFT = 0
    const val RIGHT = 1
    const val UP = 2
    const val DOWN = 3

    fun isHorizontal(direction: Int) = direction == LEFT || direction == RIGHT
}
