/*
 * Sorts one menu when asked: requestSort only sets a flag, and the next tickSort uses it up. In
 * the inventory menu it sorts main slots 9 to 35, elsewhere every non-player slot unless the
 * menu's class is blocked, skipping locked slots, ordering stacks by item description id and
 * moving each into place with pickup clicks.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.InventoryMenu
import net.minecraft.world.item.ItemStack
import renvolia.mc.config.RenvoLiaConfig

object InventoryScanner {
    private var sortRequested = false

    @JvmStatic
    fun requestSort() {
        sortRequested = true
    }

    @JvmStatic
    fun tickSort() {
        if (!sortRequested) return
        sortRequested = false

        val client = Minecraft.getInstance()
        val player = client.player ?: return
        val gameMode = client.gameMode ?: return
        val handler = player.containerMenu
        if (!handler.carried.isEmpty) return

        val slots = if (handler is InventoryMenu) {
            // The hotbar stays as it is.
            handler.slots.filter { it.container == player.inventory && it.containerSlot in 9..35 }
        } else {
            if (handler.javaClass.simpleName in RenvoLiaConfig.blockedContainers) return
            handler.slots.filter { it.container != player.inventory }
        }.filterNot { LockManager.isLocked(it) }

        val sorted = slots.map { it.item }.filterNot { it.isEmpty }.sortedBy { it.item.descriptionId }

        val click = { i: Int ->
            gameMode.handleContainerInput(handler.containerId, slots[i].index, 0, ContainerInput.PICKUP, player)
        }
        // Each stack in turn is picked up from where it lies now and put down in its place.
        sorted.forEachIndexed { target, wanted ->
            val source = (target until slots.size).firstOrNull {
                ItemStack.isSameItemSameComponents(slots[it].item, wanted)
            } ?: return
            if (source == target) return@forEachIndexed
            click(source)
            click(target)
            // A third click is needed when the target held a stack: with [b:1, -, a:2], placing
            // a:2 in slot 0 leaves b:1 on the cursor, which goes back into slot 2.
            if (!handler.carried.isEmpty) click(source)
        }
    }
}
