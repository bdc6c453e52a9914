// Stand-in for Minecraft's Gui and GuiGraphicsExtractor; nothing is drawn.
package net.minecraft.client.gui

import net.minecraft.client.gui.screens.Screen

class Gui {
    private var current: Screen? = null
    fun screen() = current
    fun setScreen(screen: Screen?) {
        // Fixed 320x240; Minecraft uses the window size.
        screen?.init(320, 240)
        current = screen
    }
}

class GuiGraphicsExtractor {
    fun fill(x0: Int, y0: Int, x1: Int, y1: Int, color: Int) {}
}
