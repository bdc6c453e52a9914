package renvolia.mc.tweak

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.Slot
import renvolia.mc.LockManager

interface MouseTweakModule {
    /** True when the click is used up. */
    fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean

    /**
     * Drag and release do nothing by default, so tweaks that only handle clicks need not override
     * them.
     */
    fun onMouseDragged(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ) {
    }

    fun onMouseReleased(button: Int) {
    }
}

/** A second click on the same slot within 500 ms, as in DepositMatchingDoubleClickTweak. */
internal class DoubleClickDetector {
    /**
     * -1 matches no slot index, so the first click is never a double click.
     */
    private var lastClickedSlotIndex = -1
    private var lastClickTime = 0L

    fun isDoubleClick(slot: Slot): Boolean {
        val currentTime = System.currentTimeMillis()
        // Each call records this click, so three quick clicks on one slot give false, true, true.
        val isDoubleClick = (slot.index == lastClickedSlotIndex) && (currentTime - lastClickTime < 500)
        lastClickedSlotIndex = slot.index
        lastClickTime = currentTime
        return isDoubleClick
    }
}

/** The open menu's slots in the same inventory as [slot]. */
internal fun slotsOfSameInventory(slot: Slot): List<Slot> =
    Minecraft.getInstance().player?.containerMenu?.slots.orEmpty().filter { it.container == slot.container }

/** Sends [input] for each of [slots] that holds a stack and is not locked. */
internal fun sendContainerInput(slots: List<Slot>, input: ContainerInput, button: Int) {
    val client = Minecraft.getInstance()
    val player = client.player ?: return
    val gameMode = client.gameMode ?: return
    // Empty and locked slots are skipped here, so callers can pass a whole inventory. The
    // containerId comes from the menu open now.
    for (slot in slots.filterNot { it.item.isEmpty || LockManager.isLocked(it) }) {
        gameMode.handleContainerInput(player.containerMenu.containerId, slot.index, button, input, player)
    }
}
