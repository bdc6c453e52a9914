/*
 * Deposits matching items from the player's main inventory into the open container when the
 * deposit-matching key is held and the left button double-clicks a non-empty slot. onMouseClicked
 * keeps the last clicked slot index and time between calls. A first click is consumed and only
 * records them. A second click on the same slot within 500 ms quick-moves each unlocked
 * main-inventory stack whose item and components match a container stack.
 */
package renvolia.mc.tweak

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ContainerInput
import net.minecraft.world.inventory.InventoryMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import org.slf4j.LoggerFactory
import renvolia.mc.KeyBindingHolder
import renvolia.mc.LockManager

class DepositMatchingDoubleClickTweak : MouseTweakModule {

    private val logger = LoggerFactory.getLogger("renvolia")

    private var lastClickedSlotIndex = -1
    private var lastClickTime = 0L

    override fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        if (slot == null || button != 0 || slot.item.isEmpty) return false
        if (!KeyBindingHolder.isDepositMatchingKeyHeld()) return false

        val client = Minecraft.getInstance()
        val player = client.player ?: return false
        val gameMode = client.gameMode ?: return false
        val handler = player.containerMenu
        val playerInventory = player.inventory

        // Skips the player's own inventory screen and any click made while the cursor holds a
        // stack.
        if (handler is InventoryMenu || !handler.carried.isEmpty) return false

        val currentTime = System.currentTimeMillis()
        // For example, clicks on slot 12 at 1000 and 1400 ms count as a double click, while 1000
        // and 1500 ms do not, since the gap must be under 500.
        val isDoubleClick = (slot.index == lastClickedSlotIndex) && (currentTime - lastClickTime < 500)
        lastClickedSlotIndex = slot.index
        lastClickTime = currentTime

        // The first click still returns true, so it is consumed even though nothing moves.
        if (!isDoubleClick) return true

        // Copies of the container-side stacks serve only as item types to match against.
        val containerStacks = handler.slots
            .asSequence()
            .filter { it.container != playerInventory && !it.item.isEmpty }
            .map { it.item.copy() }
            .toList()

        // With nothing in the container there is nothing to match, but the click stays consumed.
        if (containerStacks.isEmpty()) return true

        val lockedPlayerSlots = LockManager.getPlayerLockedSlots()

        // Only the main player inventory (slots 9..35) is deposited; the hotbar stays untouched.
        val slotsToMove = handler.slots.asSequence()
            .filter { it.container == playerInventory }
            .filter { it.containerSlot in 9..35 }
            .filterNot { it.containerSlot in lockedPlayerSlots }
            .filterNot { it.item.isEmpty }
            .filter { source -> containerStacks.any { ItemStack.isSameItemSameComponents(source.item, it) } }
            .map { it.index }
            .toList()

        for (slotIndex in slotsToMove) {
            // Each matching slot gets one quick move, in slot order.
            gameMode.handleContainerInput(
                handler.containerId,
                slotIndex,
                0,
                ContainerInput.QUICK_MOVE,
                player,
            )
        }

        logger.info("[RenvoLia] Deposited {} matching stacks into the open container.", slotsToMove.size)
        return true
    }

    override fun onMouseDragged(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ) {
        super.onMouseDragged(screen, slot, button, isShift)
    }

    override fun onMouseReleased(button: Int) {
        super.onMouseReleased(button)
    }
}
