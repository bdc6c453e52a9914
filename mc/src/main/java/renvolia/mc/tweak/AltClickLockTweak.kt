/*
 * Toggles a slot's lock on a left click while the lock key is held, keying player-inventory slots
 * by inventory index and other slots by menu index under the open menu's id; returning true keeps
 * the game from acting on the click.
 */
package renvolia.mc.tweak

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot
import renvolia.mc.KeyBindingHolder
import renvolia.mc.LockManager

class AltClickLockTweak : MouseTweakModule {

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || !KeyBindingHolder.isLockKeyHeld()) return false
        val player = Minecraft.getInstance().player ?: return false

        if (slot.container == player.inventory) {
            LockManager.togglePlayerSlot(slot.containerSlot)
        } else {
            LockManager.toggleContainerSlot(player.containerMenu.containerId, slot.index)
        }
        return true
    }
}
