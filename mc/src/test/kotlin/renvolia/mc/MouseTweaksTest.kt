/*
 * Drives the mouse tweaks through MouseTweaksHandler on a one-row chest: hold replaces the held
 * keys with one GLFW code, click sends left clicks to a slot and returns the last result, and drag
 * sends a shifted drag. Menu slots 0-8 are the chest, and slots 9 on are the player's.
 */
package renvolia.mc

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.ChestMenu
import net.minecraft.world.inventory.ContainerInput
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MouseTweaksTest {

    private fun hold(glfwKey: Int) = Minecraft.getInstance().window.heldKeys.run { clear(); add(glfwKey) }

    private fun AbstractContainerScreen<ChestMenu>.click(slot: Int, times: Int = 1, isShift: Boolean = false) =
        (1..times).map { MouseTweaksHandler.onMouseClicked(this, menu.slots[slot], 0, isShift) }.last()

    private fun AbstractContainerScreen<ChestMenu>.drag(slot: Int) = MouseTweaksHandler.onMouseDragged(this, menu.slots[slot], 0, true)

    @Test
    fun `V and a double click deposit matching stacks`() {
        val screen = openChest("a:1", "a:3 b:2")
        hold(86)
        screen.click(0, 2)
        // The main inventory's a:3 goes to the first empty chest slot; b:2, another item, stays.
        assertEquals("a:1 a:3 - - - b:2 - -", screen.menu.describe())
    }

    @Test
    fun `shift and a drag quick-move each slot passed over until release`() {
        val screen = openChest("", "a:1 b:1 c:1")
        screen.click(9, isShift = true)
        screen.drag(9)
        screen.drag(10)
        MouseTweaksHandler.onMouseReleased(0)
        screen.drag(11)
        // Slot 9 was the pressed slot and is skipped, b:1 moves to the chest, and after release
        // c:1 stays.
        assertEquals("b:1 - - - a:1 - c:1 -", screen.menu.describe())
    }

    @Test
    fun `shift and a double click quick-move every stack of the first click's item`() {
        val screen = openChest("", "b:1 a:1 a:2")
        screen.click(10, isShift = true)
        // The handler passes the first click on, so the test makes the game's quick move of a:1
        // itself.
        Minecraft.getInstance().run { gameMode!!.handleContainerInput(1, 10, 0, ContainerInput.QUICK_MOVE, player!!) }
        screen.click(10, isShift = true)
        assertEquals("a:1 a:2 - - b:1 - - -", screen.menu.describe())
    }

    @Test
    fun `space and a double click, not a single click or an empty slot, quick-move the inventory`() {
        val screen = openChest("a:1 b:2 - c:1", "d:1")
        hold(32)
        screen.click(3)
        screen.click(2, 2)
        // A single click, and a double click on empty slot 2, move nothing.
        assertEquals("a:1 b:2 - c:1 d:1 - - -", screen.menu.describe())
        screen.click(0, 2)
        assertEquals("- - - - d:1 a:1 b:2 c:1", screen.menu.describe())
    }

    @Test
    fun `caps lock and a double click throw every stack of the item`() {
        val screen = openChest("", "a:1 b:1 a:5")
        hold(280)
        screen.click(9)
        assertEquals("- - - - a:1 b:1 a:5 -", screen.menu.describe())
        screen.click(9)
        // The first click only arms the double click; the second throws a:1 and a:5 but not b:1.
        assertEquals("- - - - - b:1 - -", screen.menu.describe())
    }

    @Test
    fun `alt and a click toggle a lock, and locked slots stay`() {
        val screen = openChest("x:1", "a:1 b:1")
        hold(342)
        assertTrue(screen.click(9) && screen.click(0))
        assertEquals(setOf(0), LockManager.getContainerLockedSlots(1))
        hold(32)
        screen.click(10, 2)
        // Player slot 9 is locked and keeps a:1, so only b:1 moves, to chest slot 1 after x:1.
        assertEquals("x:1 b:1 - - a:1 - - -", screen.menu.describe())
        hold(342)
        screen.click(9)
        screen.click(0)
        assertEquals(emptySet<Int>(), LockManager.getPlayerLockedSlots() + LockManager.getContainerLockedSlots(1))
    }
}
