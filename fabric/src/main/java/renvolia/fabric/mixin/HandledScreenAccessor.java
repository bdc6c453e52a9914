/*
 * Mixin invoker that lets the container-screen mixin find the slot under a mouse position, by
 * casting the screen to this interface.
 */
package renvolia.fabric.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor to expose the protected {@code AbstractContainerScreen.getHoveredSlot} method.
 */
@Mixin(AbstractContainerScreen.class)
public interface HandledScreenAccessor {

    /**
     * Bound to the target's getHoveredSlot method even though this method has a different name.
     */
    @Invoker("getHoveredSlot")
    Slot invokeGetSlotAt(double mouseX, double mouseY);
}
