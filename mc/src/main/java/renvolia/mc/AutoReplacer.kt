/*
 * Refills the held hotbar slot: each tick remembers the selected slot and a copy of its stack, and
 * when that same slot goes from one item to empty, with the inventory menu open and an empty
 * cursor, it moves the first unlocked matching main-inventory stack there by two pickup clicks.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.InventoryMenu
import net.minecraft.world.item.ItemStack

object AutoReplacer {
    private var lastSelectedSlot = -1
    private var lastStack = ItemStack.EMPTY

    @JvmStatic
    fun tick() {
        val client = Minecraft.getInstance()
        val player = client.player ?: return
        val inventory = player.inventory
        val selected = inventory.selectedSlot
        val previous = lastStack
        val sameSlot = selected == lastSelectedSlot
        lastSelectedSlot = selected
        lastStack = inventory.getItem(selected).copy()

        if (!sameSlot || previous.count != 1 || !lastStack.isEmpty) return
        val gameMode = client.gameMode ?: return
        val handler = player.containerMenu
        if (handler !is InventoryMenu || !handler.carried.isEmpty) return

        val source = handler.slots.firstOrNull {
            it.container == inventory && it.containerSlot in 9..35 && !LockManager.isLocked(it) &&
                ItemStack.isSameItemSameComponents(it.item, previous)
        } ?: return
        gameMode.handleContainerInput(handler.containerId, source.index, 0, ContainerInput.PICKUP, player)
        // Hotbar slot n is menu index 36 + n in the inventory menu, so slot 0 is index 36.
        gameMode.handleContainerInput(handler.containerId, 36 + selected, 0, ContainerInput.PICKUP, player)
    }
}
