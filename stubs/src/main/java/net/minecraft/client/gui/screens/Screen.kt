// Stand-in for Minecraft's Screen: keeps its widgets; nothing is drawn.
package net.minecraft.client.gui.screens

import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

open class Screen(val title: Component) {
    var width = 0
    var height = 0
    val renderables = mutableListOf<Any>()

    fun init(width: Int, height: Int) {
        this.width = width
        this.height = height
        renderables.clear()
        init()
    }

    protected open fun init() {}
    protected fun <T : Any> addRenderableWidget(widget: T) = widget.also { renderables += it }
    open fun onClose() = Minecraft.getInstance().gui.setScreen(null)
}
