/*
 * Keeps slot locks in two sets: player-inventory slots by inventory index, which hold in any menu,
 * and other slots by menu index under each menu's container id; isLocked picks the set by the
 * slot's container.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.world.inventory.Slot

object LockManager {
    // Player slots by container slot; other slots by menu index, per containerId
    private val playerLockedSlots = mutableSetOf<Int>()
    private val containerLockedSlots = mutableMapOf<Int, MutableSet<Int>>()

    @JvmStatic
    fun getPlayerLockedSlots(): Set<Int> = playerLockedSlots

    @JvmStatic
    fun getContainerLockedSlots(containerId: Int): Set<Int> = containerLockedSlots[containerId].orEmpty()

    fun togglePlayerSlot(containerSlot: Int) = toggle(playerLockedSlots, containerSlot)

    fun toggleContainerSlot(containerId: Int, slotIndex: Int) =
        toggle(containerLockedSlots.getOrPut(containerId) { mutableSetOf() }, slotIndex)

    /**
     * Returns true when the slot ends locked: a present slot is removed and gives false, and a new
     * one is added.
     */
    private fun toggle(slots: MutableSet<Int>, slot: Int) = !slots.remove(slot) && slots.add(slot)

    fun isLocked(slot: Slot): Boolean {
        val player = Minecraft.getInstance().player ?: return false
        return if (slot.container == player.inventory) slot.containerSlot in playerLockedSlots
        else slot.index in getContainerLockedSlots(player.containerMenu.containerId)
    }
}
