/*
 * A shift-left double click quick-moves every unlocked stack in the clicked slot's inventory that
 * matches the first click's item. The first click goes to the game and only stores a copy of the
 * stack, because the game then moves it away; the second click on the same slot within 500 ms uses
 * that copy.
 */
package renvolia.mc.tweak

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

class LmbShiftDoubleClickTweak : MouseTweakModule {

    private val doubleClick = DoubleClickDetector()
    private var lastClickedStack = ItemStack.EMPTY

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || !isShift) return false

        if (!doubleClick.isDoubleClick(slot)) {
            // The first click goes through to the game, which moves the stack away: remember its item.
            lastClickedStack = slot.item.copy()
            return false
        }
        if (lastClickedStack.isEmpty) return false

        val matching = slotsOfSameInventory(slot).filter { ItemStack.isSameItemSameComponents(it.item, lastClickedStack) }
        sendContainerInput(matching, ContainerInput.QUICK_MOVE, 0)
        return true
    }
}
