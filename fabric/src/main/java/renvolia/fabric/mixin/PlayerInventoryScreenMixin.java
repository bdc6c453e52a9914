/*
 * Handles the sort key in the creative inventory screen. When the player is in creative mode and
 * creative sorting is turned off in the config, the key is reported as unhandled. Otherwise it
 * uses the same strictly-over-500 ms debounce as container screens and consumes the key.
 */
package renvolia.fabric.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import renvolia.fabric.RenvoLiaMod;
import renvolia.mc.InventoryScanner;
import renvolia.mc.config.RenvoLiaConfig;

/**
 * Mixin for CreativeModeInventoryScreen to respect the sortCreativeInventory config.
 */
@Mixin(CreativeModeInventoryScreen.class)
public class PlayerInventoryScreenMixin {

    @Unique
    private long renvoLia$lastSortTime = 0;

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void renvoLia$onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        // Any other key goes on to vanilla handling untouched.
        if (!RenvoLiaMod.sortKey.matches(event)) return;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null && player.isCreative() && !RenvoLiaConfig.INSTANCE.getSortCreativeInventory()) {
            // Setting a return value cancels the vanilla method, so the key neither sorts nor
            // reaches the screen, and false reports the key as unhandled.
            cir.setReturnValue(false);
            return;
        }

        long now = System.currentTimeMillis();
        if (now - renvoLia$lastSortTime > 500) {
            renvoLia$lastSortTime = now;
            InventoryScanner.requestSort();
        }
        // Consumed even when debounced, as in container screens.
        cir.setReturnValue(true);
    }
}
