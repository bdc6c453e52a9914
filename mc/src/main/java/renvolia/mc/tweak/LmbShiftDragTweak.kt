/*
 * A shift-left drag quick-moves each non-empty slot the mouse passes over, once per drag: the
 * press starts the drag and marks its own slot as visited, since the game moves that one, and
 * releasing the left button ends it.
 */
package renvolia.mc.tweak

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot

class LmbShiftDragTweak : MouseTweakModule {

    private var dragging = false
    private val visitedSlotIndices = mutableSetOf<Int>()

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || !isShift) return false
        // The game's own shift-click moves the pressed slot.
        dragging = true
        visitedSlotIndices.apply { clear(); add(slot.index) }
        return false
    }

    override fun onMouseDragged(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ) {
        if (!dragging || !isShift || slot == null || slot.item.isEmpty) return
        // add is false for a slot already visited, so going back over it does nothing.
        if (visitedSlotIndices.add(slot.index)) {
            sendContainerInput(listOf(slot), ContainerInput.QUICK_MOVE, 0)
        }
    }

    override fun onMouseReleased(button: Int) {
        if (button == 0) dragging = false
    }
}
