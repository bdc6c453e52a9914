/*
 * Hooks container screens for key input, mouse input and slot drawing. The sort key asks
 * InventoryScanner for a sort, limited to once per 500 ms for each screen instance. The
 * block-container key toggles the open menu's class name in the config and reports the result in
 * chat. Both keys are consumed. Mouse clicks and drags look up the slot under the cursor and read
 * the shift state, then pass them to MouseTweaksHandler; only a click can stop vanilla handling.
 * After each slot is drawn, a coloured 16×16 overlay is filled over it when LockManager lists the
 * slot as locked.
 */
package renvolia.fabric.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import renvolia.fabric.RenvoLiaMod;
import renvolia.mc.InventoryScanner;
import renvolia.mc.LockManager;
import renvolia.mc.MouseTweaksHandler;
import renvolia.mc.config.RenvoLiaConfig;

/**
 * Injects into AbstractContainerScreen to:
 * - Route sort key to InventoryScanner
 * - Toggle blocking of the current container type
 * - Forward mouse clicks, drags and releases to MouseTweaksHandler
 * - Render locked slot overlays
 */
@Mixin(AbstractContainerScreen.class)
public class HandledScreenMixin {

    @Unique
    private static final Logger LOGGER = LoggerFactory.getLogger("RenvoLia");

    /**
     * Milliseconds since the epoch of the last accepted sort on this screen instance. It starts at
     * 0, so the first press on a newly opened screen always passes.
     */
    @Unique
    private long renvoLia$lastSortTime = 0;

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        if (RenvoLiaMod.sortKey.matches(event)) {
            long now = System.currentTimeMillis();
            // The gap must be strictly greater than 500. With a sort accepted at t=1000, a press
            // at 1300 is ignored, a press at exactly 1500 is ignored, and a press at 1501 sorts.
            if (now - renvoLia$lastSortTime > 500) {
                renvoLia$lastSortTime = now;
                InventoryScanner.requestSort();
            }
            // Set to true even when the press was debounced, so the key is consumed and vanilla
            // keyPressed never sees it.
            cir.setReturnValue(true);
        } else if (RenvoLiaMod.blockContainerKey.matches(event)) {
            renvoLia$toggleCurrentContainerBlock();
            cir.setReturnValue(true);
        }
    }

    @Unique
    private void renvoLia$toggleCurrentContainerBlock() {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        AbstractContainerMenu handler = client.player.containerMenu;
        // Blocking is refused for the player's own inventory menu, as well as when there is no
        // menu.
        if (handler == null || handler instanceof InventoryMenu) {
            client.player.sendSystemMessage(Component.translatable("message.renvolia.block_container.inventory_not_allowed"));
            return;
        }

        // The simple class name is the config key, so every container whose menu has this class is
        // blocked or unblocked together.
        String className = handler.getClass().getSimpleName();
        // Returns true when the name was added to the blocked set and false when it was removed,
        // which chooses the chat message below.
        boolean added = RenvoLiaConfig.INSTANCE.toggleBlockedContainer(className);
        Component message = added
                ? Component.translatable("message.renvolia.block_container.blocked", className)
                : Component.translatable("message.renvolia.block_container.unblocked", className);
        client.player.sendSystemMessage(message);
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object is needed because the mixin class does not extend the target at
        // compile time; at runtime this is the screen.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;

        Slot slot = ((HandledScreenAccessor) screen).invokeGetSlotAt(event.x(), event.y());
        int button = event.buttonInfo().button();
        // Shift is read straight from GLFW, and either shift key counts.
        boolean isShift = renvoLia$isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT)
                || renvoLia$isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);

        // Vanilla click handling is cancelled, with true returned, only when the handler asks for
        // it; otherwise vanilla handling runs as usual.
        boolean cancel = MouseTweaksHandler.onMouseClicked(screen, slot, button, isShift);
        if (cancel) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Not cancellable: the handler only observes drags, and vanilla drag handling always runs
     * afterwards.
     */
    @Inject(method = "mouseDragged", at = @At("HEAD"))
    private void onMouseDragged(MouseButtonEvent event, double deltaX, double deltaY, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) (Object) this;
        Slot slot = ((HandledScreenAccessor) screen).invokeGetSlotAt(event.x(), event.y());
        int button = event.buttonInfo().button();
        boolean isShift = renvoLia$isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT)
                || renvoLia$isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
        MouseTweaksHandler.onMouseDragged(screen, slot, button, isShift);
    }

    @Unique
    private boolean renvoLia$isKeyDown(int key) {
        long window = Minecraft.getInstance().getWindow().handle();
        // A missing window (handle 0) counts as not pressed.
        return window != 0 && GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
    }

    /**
     * Only the button is forwarded, and vanilla release handling still runs.
     */
    @Inject(method = "mouseReleased", at = @At("HEAD"))
    private void onMouseReleased(MouseButtonEvent event, CallbackInfoReturnable<Boolean> cir) {
        MouseTweaksHandler.onMouseReleased(event.buttonInfo().button());
    }

    /**
     * At TAIL, so the overlay is drawn after the vanilla slot contents and therefore on top of
     * them.
     */
    @Inject(method = "extractSlot", at = @At("TAIL"))
    private void onExtractSlot(GuiGraphicsExtractor graphics, Slot slot, int x, int y, CallbackInfo ci) {
        if (slot == null) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        boolean isLocked = false;
        // Comparing by identity with the player's inventory marks player slots even inside a
        // container screen, so they use the player lock set.
        if (slot.container == client.player.getInventory()) {
            // Player slots are keyed by their index within the player inventory.
            isLocked = LockManager.getPlayerLockedSlots().contains(slot.getContainerSlot());
        } else {
            // Container locks are looked up by the open menu's containerId, so each menu has its
            // own set of locks.
            AbstractContainerMenu handler = client.player.containerMenu;
            if (handler != null) {
                // Container slots are keyed by their menu slot index.
                isLocked = LockManager.getContainerLockedSlots(handler.containerId).contains(slot.index);
            }
        }

        if (isLocked) {
            // Covers the 16×16 area that starts at the slot's x and y, using the ARGB colour from
            // the config.
            graphics.fill(
                slot.x, slot.y,
                slot.x + 16, slot.y + 16,
                RenvoLiaConfig.INSTANCE.getLockOverlayColorArgb()
            );
        }
    }
}
