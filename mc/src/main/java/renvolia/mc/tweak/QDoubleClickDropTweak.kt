/*
 * With the batch-drop key held, left clicks on non-empty slots are used up, and a second click on
 * the same slot within 500 ms throws every unlocked stack of the same item and components in that
 * slot's inventory, the clicked one included.
 */
package renvolia.mc.tweak

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import renvolia.mc.KeyBindingHolder

class QDoubleClickDropTweak : MouseTweakModule {

    private val doubleClick = DoubleClickDetector()

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || slot.item.isEmpty) return false
        if (!KeyBindingHolder.isBatchDropKeyHeld()) return false

        if (!doubleClick.isDoubleClick(slot)) return true

        val matching = slotsOfSameInventory(slot).filter { ItemStack.isSameItemSameComponents(it.item, slot.item) }
        // Button 1 throws the whole stack.
        sendContainerInput(matching, ContainerInput.THROW, 1)
        return true
    }
}
