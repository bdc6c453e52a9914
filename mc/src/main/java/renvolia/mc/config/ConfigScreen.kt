/*
 * Settings screen with two buttons: one flips the creative-sort option and relabels itself with on
 * or off, and Done closes; closing saves the config and returns to the parent screen.
 */
package renvolia.mc.config

import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import renvolia.mc.MinecraftScreenCompat

class ConfigScreen(private val parent: Screen?) : Screen(Component.translatable("renvolia.config.title")) {

    override fun init() {
        addRenderableWidget(Button.builder(sortCreativeLabel()) { button ->
            RenvoLiaConfig.sortCreativeInventory = !RenvoLiaConfig.sortCreativeInventory
            // The label is rebuilt here because the message was fixed when the button was built.
            button.message = sortCreativeLabel()
        }.bounds(width / 2 - 100, height / 4, 200, 20).build())
        addRenderableWidget(Button.builder(Component.translatable("gui.done")) { onClose() }
            .bounds(width / 2 - 100, height / 4 + 24, 200, 20).build())
    }

    private fun sortCreativeLabel() = Component.translatable(
        "renvolia.config.sort_creative",
        Component.translatable(if (RenvoLiaConfig.sortCreativeInventory) "options.on" else "options.off"),
    )

    override fun onClose() {
        RenvoLiaConfig.save()
        MinecraftScreenCompat.setScreen(parent)
    }
}
