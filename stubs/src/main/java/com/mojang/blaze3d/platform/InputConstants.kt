// Stand-in for Minecraft's InputConstants and Window: no native window (handle 0); the host holds keys.
package com.mojang.blaze3d.platform

class Window {
    val heldKeys = mutableSetOf<Int>()
    fun handle() = 0L
}

object InputConstants {
    enum class Type { KEYSYM }
    class Key(val value: Int)
    /**
     * Parses digits; Minecraft parses key names.
     */
    @JvmStatic fun getKey(name: String) = Key(name.toInt())
    @JvmStatic fun isKeyDown(window: Window, key: Int) = key in window.heldKeys
}
