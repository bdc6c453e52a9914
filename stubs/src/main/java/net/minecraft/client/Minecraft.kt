// Stand-in for Minecraft's client and KeyMapping; the host presses a mapping with press().
package net.minecraft.client

import com.mojang.blaze3d.platform.InputConstants
import com.mojang.blaze3d.platform.Window
import net.minecraft.client.gui.Gui
import net.minecraft.client.input.KeyEvent
import net.minecraft.client.multiplayer.MultiPlayerGameMode
import net.minecraft.client.player.LocalPlayer
import net.minecraft.resources.Identifier

class Minecraft {
    @JvmField var player: LocalPlayer? = null
    @JvmField var gameMode: MultiPlayerGameMode? = null
    @JvmField val gui = Gui()
    val window = Window()

    companion object {
        private val client = Minecraft()
        @JvmStatic fun getInstance() = client
    }
}

class KeyMapping(name: String, type: InputConstants.Type, private val key: Int, category: Category) {
    private var clicks = 0
    fun press() { clicks++ }
    fun consumeClick() = (clicks > 0).also { if (it) clicks-- }
    fun matches(event: KeyEvent) = event.key == key
    /**
     * Gives the raw key code, unlike Minecraft, whose saveString gives a name such as
     * key.keyboard.r.
     */
    fun saveString() = "$key"

    class Category(id: Identifier) {
        companion object { @JvmStatic fun register(id: Identifier) = Category(id) }
    }
}
