// Stand-in for Minecraft's Container and SimpleContainer.
package net.minecraft.world

import net.minecraft.world.item.ItemStack

interface Container {
    fun getItem(slot: Int): ItemStack
    fun setItem(slot: Int, stack: ItemStack)
}

open class SimpleContainer(size: Int) : Container {
    private val items = Array(size) { ItemStack.EMPTY }
    override fun getItem(slot: Int) = items[slot]
    /**
     * Stores the stack without the game's stack-size limit.
     */
    override fun setItem(slot: Int, stack: ItemStack) { items[slot] = stack }
}
