/*
 * Tests the sort on a one-row chest with blocked menu classes, locked slots and a loaded cursor,
 * and the config screen's round trip through the properties file. openChest builds a fresh player
 * and chest menu for each test.
 */
package renvolia.mc

import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.multiplayer.MultiPlayerGameMode
import net.minecraft.client.player.LocalPlayer
import net.minecraft.network.chat.Component
import net.minecraft.world.SimpleContainer
import net.minecraft.world.inventory.ChestMenu
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import renvolia.mc.config.ConfigScreen
import renvolia.mc.config.RenvoLiaConfig

/** A new player with a one-row chest open; [chest] and [main] (from slot 9) hold stacks such as "a:2", or "-" for none. */
fun openChest(chest: String, main: String = ""): AbstractContainerScreen<ChestMenu> {
    val player = LocalPlayer()
    Minecraft.getInstance().apply { this.player = player; gameMode = MultiPlayerGameMode(); window.heldKeys.clear() }
    // The tests lock chest slots under container id 1, the id given here.
    val menu = ChestMenu(1, player.inventory, SimpleContainer(9), 1)
    player.containerMenu = menu
    ((chest.split(" ") + List(9) { "-" }).take(9) + main.split(" ")).forEachIndexed { i, s ->
        if (':' in s) menu.slots[i].item = ItemStack(Item(s.substringBefore(':')), s.substringAfter(':').toInt())
    }
    return AbstractContainerScreen(menu, Component.translatable("container.chest"))
}

/** Chest slots 0-3, then main inventory slots 9-12. */
fun ChestMenu.describe() = (0..3).plus(9..12).joinToString(" ") { slots[it].item.run { if (isEmpty) "-" else "${item.descriptionId}:$count" } }

class InventoryScannerTest {

    private fun sort() {
        InventoryScanner.requestSort()
        InventoryScanner.tickSort()
    }

    @Test
    fun `a chest sorts, and stays as it is once its type is blocked`() {
        val menu = openChest("b:1 - a:2 b:5", "c:1").menu
        sort()
        // The chest sorts [b:1, -, a:2, b:5] to a:2 b:1 b:5, while c:1 in main slot 9 stays, as
        // only non-player slots take part.
        assertEquals("a:2 b:1 b:5 - c:1 - - -", menu.describe())
        // True means ChestMenu is now blocked; the toggle also saves the config file, which is
        // removed again below.
        assertTrue(RenvoLiaConfig.toggleBlockedContainer("ChestMenu"))
        val blocked = openChest("b:1 a:2").menu
        sort()
        // The blocked menu class skips the sort, so b:1 stays ahead of a:2.
        assertEquals("b:1 a:2 - - - - - -", blocked.describe())
        assertFalse(RenvoLiaConfig.toggleBlockedContainer("ChestMenu"))
        File("config").deleteRecursively()
        sort()
        assertEquals("a:2 b:1 - - - - - -", blocked.describe())
    }

    @Test
    fun `locked slots stay, and nothing moves with a stack on the cursor`() {
        val menu = openChest("c:1 b:1 a:1").menu
        LockManager.toggleContainerSlot(1, 0)
        sort()
        LockManager.toggleContainerSlot(1, 0)
        // Locked chest slot 0 keeps c:1 while slots 1 and 2 swap; the lock is lifted first so
        // later tests start unlocked.
        assertEquals("c:1 a:1 b:1 - - - - -", menu.describe())
        menu.carried = ItemStack(Item("x"), 1)
        sort()
        assertEquals("c:1 a:1 b:1 - - - - -", menu.describe())
    }

    @Test
    fun `the screen flips the option, Done saves and returns, and the config loads`() {
        val parent = Screen(Component.translatable("menu.options"))
        MinecraftScreenCompat.setScreen(ConfigScreen(parent))
        val (toggle, done) = MinecraftScreenCompat.currentScreen()!!.renderables.map { it as Button }
        // The option starts false, so one press turns it on and relabels the button.
        toggle.onPress()
        assertEquals(Component.translatable("renvolia.config.sort_creative", Component.translatable("options.on")), toggle.message)
        RenvoLiaConfig.blockedContainers += "ChestMenu"
        done.onPress()
        assertSame(parent, MinecraftScreenCompat.currentScreen())
        // Resetting memory first means the asserts below can only pass if load read the file Done
        // wrote.
        RenvoLiaConfig.sortCreativeInventory = false
        RenvoLiaConfig.blockedContainers.clear()
        RenvoLiaConfig.load()
        File("config").deleteRecursively()
        assertTrue(RenvoLiaConfig.sortCreativeInventory)
        assertEquals(setOf("ChestMenu"), RenvoLiaConfig.blockedContainers)
        RenvoLiaConfig.blockedContainers.clear()
    }
}
