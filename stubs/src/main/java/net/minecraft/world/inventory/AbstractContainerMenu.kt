// Stand-in for Minecraft's menus and slots: the menu's own slots, then main inventory 9-35, then hotbar 0-8.
package net.minecraft.world.inventory

import net.minecraft.world.Container
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack

enum class ContainerInput { PICKUP, QUICK_MOVE, THROW }

class Slot(@JvmField val container: Container, val containerSlot: Int, @JvmField val index: Int) {
    /**
     * x and y stay 0; Minecraft's constructor sets both.
     */
    @JvmField val x = 0
    @JvmField val y = 0
    var item: ItemStack
        get() = container.getItem(containerSlot)
        set(value) = container.setItem(containerSlot, value)
}

abstract class AbstractContainerMenu(@JvmField val containerId: Int, container: Container, size: Int, inventory: Inventory) {
    val slots = mutableListOf<Slot>()
    var carried = ItemStack.EMPTY

    init {
        for (i in 0 until size) addSlot(container, i)
        for (i in 9..35) addSlot(inventory, i)
        for (i in 0..8) addSlot(inventory, i)
    }

    private fun addSlot(container: Container, slot: Int) { slots += Slot(container, slot, slots.size) }
}

/**
 * Nine plain slots replace Minecraft's crafting and armor slots; no offhand slot follows.
 */
class InventoryMenu(inventory: Inventory) : AbstractContainerMenu(0, SimpleContainer(9), 9, inventory)

class ChestMenu(containerId: Int, inventory: Inventory, chest: Container, rows: Int) :
    AbstractContainerMenu(containerId, chest, rows * 9, inventory)
