// Stand-in for Minecraft's Item and ItemStack.
package net.minecraft.world.item

data class Item(val descriptionId: String)

class ItemStack(val item: Item, var count: Int) {
    val isEmpty get() = count <= 0
    fun copy() = ItemStack(item, count)

    companion object {
        @JvmField val EMPTY = ItemStack(Item("block.minecraft.air"), 0)
        // Compares items only; Minecraft also compares data components.
        @JvmStatic fun isSameItemSameComponents(a: ItemStack, b: ItemStack) = a.item == b.item
    }
}
