package renvolia.fabric;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renvolia.mc.AutoReplacer;
import renvolia.mc.InventoryScanner;
import renvolia.mc.KeyBindingHolder;
import renvolia.mc.MinecraftScreenCompat;
import renvolia.mc.config.ConfigScreen;
import renvolia.mc.config.RenvoLiaConfig;

/**
 * Fabric mod entry point.
 */
public class RenvoLiaMod implements ClientModInitializer {

    private static final Logger LOGGER = LoggerFactory.getLogger("renvolia");

    /**
     * Created once when the class loads; all five mappings below are registered under this one
     * category.
     */
    public static final KeyMapping.Category SORT_CATEGORY = KeyMapping.Category.register(
            Identifier.parse("renvolia:sort")
    );

    /**
     * Read by the screen mixins through matches(event), which compares against the current binding
     * rather than the default key.
     */
    public static KeyMapping sortKey;
    public static KeyMapping lockKey;
    public static KeyMapping dropKey;
    public static KeyMapping blockContainerKey;
    public static KeyMapping depositMatchingKey;

    private boolean configComboWasDown = false;

    @Override
    public void onInitializeClient() {
        LOGGER.info("[RenvoLia] Initializing for Minecraft 26.2+!");

        sortKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.sort",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_R,
                SORT_CATEGORY
        ));

        lockKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.lock",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_LEFT_ALT,
                SORT_CATEGORY
        ));

        dropKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.drop",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_CAPS_LOCK,
                SORT_CATEGORY
        ));

        blockContainerKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.block_container",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_B,
                SORT_CATEGORY
        ));

        depositMatchingKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.renvolia.deposit_matching",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                SORT_CATEGORY
        ));

        // Direct GLFW polling of the bound key, falling back to the default key
        KeyBindingHolder.INSTANCE.setLockKeyHeldSupplier(() -> {
            // A handle of 0 means there is no window to poll yet, so the key is reported as not
            // held.
            long w = Minecraft.getInstance().getWindow().handle();
            if (w == 0) return false;
            try {
                // saveString gives the mapping's current key name, which is resolved back to a key
                // code so a rebinding is honoured; if any step throws, the catch polls the default
                // key instead.
                InputConstants.Key boundKey = InputConstants.getKey(lockKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable ignored) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS;
            }
        });

        // Same polling pattern for the batch-drop key, with Caps Lock as the fallback key.
        KeyBindingHolder.INSTANCE.setBatchDropKeyHeldSupplier(() -> {
            long w = Minecraft.getInstance().getWindow().handle();
            if (w == 0) return false;
            try {
                InputConstants.Key boundKey = InputConstants.getKey(dropKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable ignored) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_CAPS_LOCK) == GLFW.GLFW_PRESS;
            }
        });

        // Same polling pattern for the deposit-matching key, with V as the fallback key.
        KeyBindingHolder.INSTANCE.setDepositMatchingKeyHeldSupplier(() -> {
            long w = Minecraft.getInstance().getWindow().handle();
            if (w == 0) return false;
            try {
                InputConstants.Key boundKey = InputConstants.getKey(depositMatchingKey.saveString());
                return GLFW.glfwGetKey(w, boundKey.getValue()) == GLFW.GLFW_PRESS;
            } catch (Throwable ignored) {
                return GLFW.glfwGetKey(w, GLFW.GLFW_KEY_V) == GLFW.GLFW_PRESS;
            }
        });

        // Loaded before the tick handler is registered, so the saved settings are in place before
        // that handler first runs.
        RenvoLiaConfig.INSTANCE.load();

        ClientTickEvents.END_CLIENT_TICK.register(
                client -> {
                    while (sortKey.consumeClick()) InventoryScanner.requestSort();
                    // The while loop above has already turned every queued sort-key click into a
                    // request before this call.
                    InventoryScanner.tickSort();
                    AutoReplacer.tick();

                    // Z + I opens the config screen when no other screen is open
                    long w = client.getWindow().handle();
                    // Both keys must be down in the same poll, and a missing window counts as not
                    // pressed.
                    boolean comboDown = w != 0
                            && GLFW.glfwGetKey(w, GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS
                            && GLFW.glfwGetKey(w, GLFW.GLFW_KEY_I) == GLFW.GLFW_PRESS;
                    if (comboDown && !configComboWasDown && MinecraftScreenCompat.currentScreen(client) == null) {
                        MinecraftScreenCompat.setScreen(new ConfigScreen(null));
                    }
                    // Updated on every tick, whether or not a screen was opened.
                    configComboWasDown = comboDown;
                }
        );
    }
}
