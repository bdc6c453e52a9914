/*
 * Checks the mod through Example's helpers: the sort key reorders only main slots on the next
 * tick, and a held stack of one that runs out is refilled, but not from a locked slot.
 */
package renvolia.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import renvolia.mc.LockManager;

class RenvoLiaModTest {

    @BeforeAll
    static void initialize() {
        new RenvoLiaMod().onInitializeClient();
    }

    @Test
    void theSortKeySortsTheMainInventoryOnTheNextTick() {
        Inventory inventory = Example.start("stone:3", "dirt:64", "stone:40");
        inventory.setItem(0, new ItemStack(new Item("apple"), 1));
        RenvoLiaMod.sortKey.press();
        Example.tick();
        // Sorting by item name puts dirt first, and the stable sort keeps stone:3 ahead of
        // stone:40; the apple in hotbar slot 0 stays.
        assertEquals("9=dirt:64 10=stone:3 11=stone:40", Example.mainInventory(inventory));
        assertEquals(1, inventory.getItem(0).getCount());
    }

    @Test
    void aUsedUpStackIsRefilledButNotFromALockedSlotNorAfterSwitchingToAnEmptySlot() {
        Inventory inventory = Example.start("torch:9", "torch:1");
        inventory.setItem(0, new ItemStack(new Item("torch"), 1));
        // With slot 9 locked, the refill must take the single torch from slot 10, leaving slot 9's
        // nine torches.
        LockManager.INSTANCE.togglePlayerSlot(9);
        Example.tick();
        inventory.getItem(0).setCount(0);
        Example.tick();
        LockManager.INSTANCE.togglePlayerSlot(9);
        assertEquals(1, inventory.getItem(0).getCount());
        Example.tick();
        inventory.setSelectedSlot(1);
        Example.tick();
        inventory.setItem(1, inventory.getItem(9).copy());
        Example.tick();
        inventory.setItem(1, ItemStack.EMPTY);
        Example.tick();
        assertEquals("9=torch:9", Example.mainInventory(inventory));
    }
}
