// Stand-in for Minecraft's Button and its builder; nothing is drawn.
package net.minecraft.client.gui.components

import net.minecraft.network.chat.Component

class Button(var message: Component, private val action: OnPress) {
    fun interface OnPress { fun onPress(button: Button) }
    fun onPress() = action.onPress(this)
    /**
     * Ignores bounds, unlike Minecraft.
     */
    fun bounds(x: Int, y: Int, width: Int, height: Int) = this
    fun build() = this

    companion object { @JvmStatic fun builder(message: Component, onPress: OnPress) = Button(message, onPress) }
}
