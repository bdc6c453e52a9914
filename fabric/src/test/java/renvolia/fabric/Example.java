/*
 * Drives the mod by hand on the stub game: start installs a fresh player and game mode and fills
 * main slots from item:count strings, tick runs each end-of-tick handler once, and mainInventory
 * lists slots 9 to 35. main prints the inventory before and after pressing the sort key and
 * ticking once.
 */
package renvolia.fabric;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Fabric's and Minecraft's part, not shipped: sorts a main inventory of the stacks named (item:count ...). */
public class Example {

    static Inventory start(String... stacks) {
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        client.gameMode = new MultiPlayerGameMode();
        for (int i = 0; i < stacks.length; i++) {
            String[] stack = stacks[i].split(":");
            // String i goes to slot 9 + i, so the first string lands in slot 9; more than 27
            // strings run past the 36-slot inventory.
            client.player.getInventory().setItem(9 + i, new ItemStack(new Item(stack[0]), Integer.parseInt(stack[1])));
        }
        return client.player.getInventory();
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.getHandlers().forEach(handler -> handler.onEndTick(Minecraft.getInstance()));
    }

    static String mainInventory(Inventory inventory) {
        String out = "";
        for (int slot = 9; slot < 36; slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) out += " " + slot + "=" + stack.getItem().getDescriptionId() + ":" + stack.getCount();
        }
        return out.trim();
    }

    public static void main(String[] args) {
        Inventory inventory = start(args);
        new RenvoLiaMod().onInitializeClient();
        System.out.println("before: " + mainInventory(inventory));
        // press() only counts a click; nothing happens until tick() runs the handlers.
        RenvoLiaMod.sortKey.press();
        tick();
        System.out.println("after:  " + mainInventory(inventory));
    }
}
