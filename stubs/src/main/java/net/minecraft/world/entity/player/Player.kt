// Stand-in for Minecraft's Player and Inventory (36 stacks: hotbar 0-8, main 9-35).
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.SimpleContainer
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.InventoryMenu

/**
 * Only 36 stacks; the game's Inventory adds armor and offhand.
 */
class Inventory : SimpleContainer(36) {
    var selectedSlot = 0
}

open class Player {
    val inventory = Inventory()
    @JvmField val inventoryMenu = InventoryMenu(inventory)
    @JvmField var containerMenu: AbstractContainerMenu = inventoryMenu
    var isCreative = false
    fun sendSystemMessage(message: Component) = println(message)
}
