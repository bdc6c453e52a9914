/*
 * With space held, a left click on a non-empty slot is used up, and a second click on the same
 * slot within 500 ms quick-moves every unlocked stack of that slot's inventory. An empty slot
 * passes to the game and does not count as a click.
 */
package renvolia.mc.tweak

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot
import org.lwjgl.glfw.GLFW
import renvolia.mc.MinecraftInputCompat

class LmbSpaceDoubleClickTweak : MouseTweakModule {

    private val doubleClick = DoubleClickDetector()

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || slot.item.isEmpty) return false
        if (!MinecraftInputCompat.isKeyDown(GLFW.GLFW_KEY_SPACE)) return false

        if (doubleClick.isDoubleClick(slot)) sendContainerInput(slotsOfSameInventory(slot), ContainerInput.QUICK_MOVE, 0)
        return true
    }
}
