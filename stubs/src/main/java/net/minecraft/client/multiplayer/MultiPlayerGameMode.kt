// Stand-in for Minecraft's MultiPlayerGameMode: applies container input to the open menu at once.
package net.minecraft.client.multiplayer

import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.item.ItemStack

class MultiPlayerGameMode {
    fun handleContainerInput(containerId: Int, slotIndex: Int, button: Int, input: ContainerInput, player: Player) {
        val menu = player.containerMenu
        val slot = menu.slots[slotIndex]
        when (input) {
            // Swaps slot and cursor outright, where the game merges matching stacks.
            ContainerInput.PICKUP -> menu.carried = slot.item.also { slot.item = menu.carried }
            ContainerInput.QUICK_MOVE -> menu.slots.firstOrNull { it.container != slot.container && it.item.isEmpty }
                ?.let { it.item = slot.item; slot.item = ItemStack.EMPTY }
            ContainerInput.THROW -> slot.item = ItemStack.EMPTY
        }
    }
}
