/*
 * Reads and replaces the client's open screen across differing Minecraft APIs. currentScreen calls
 * the gui accessor and, only if that call throws, reads the first Screen-typed field declared on
 * Minecraft through reflection. setScreen prefers a public one-argument setScreen method on
 * Minecraft taking a Screen, and otherwise looks for such a method on the gui object.
 */
package renvolia.mc

import java.lang.reflect.Field
import java.lang.reflect.Method
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen

object MinecraftScreenCompat {
    @JvmStatic
    fun currentScreen(client: Minecraft = Minecraft.getInstance()): Screen? {
        val guiScreen = runCatching {
            client.gui.screen()
        }
        // A successful call that yields null is returned as null; only a thrown call reaches the
        // field lookup.
        if (guiScreen.isSuccess) {
            return guiScreen.getOrNull()
        }
        // Reflective fallback when the gui accessor is unavailable
        return getMinecraftScreenField()?.get(client) as? Screen
    }

    @JvmStatic
    fun setScreen(screen: Screen?) {
        val client = Minecraft.getInstance()
        val minecraftSetScreen = getMinecraftSetScreenMethod()
        if (minecraftSetScreen != null) {
            minecraftSetScreen.invoke(client, screen)
            return
        }

        val gui = client.gui
        // If neither Minecraft nor its gui offers a matching method, the request is silently
        // dropped.
        val setScreen = gui.javaClass.methods.firstOrNull { method ->
            method.name == "setScreen" &&
                method.parameterCount == 1 &&
                Screen::class.java.isAssignableFrom(method.parameterTypes[0])
        } ?: return
        setScreen.invoke(gui, screen)
    }

    /**
     * Takes whichever Screen-typed field declaredFields lists first and makes it accessible; any
     * reflection failure yields null.
     */
    private fun getMinecraftScreenField(): Field? {
        return runCatching {
            Minecraft::class.java.declaredFields.firstOrNull { field ->
                Screen::class.java.isAssignableFrom(field.type)
            }?.apply { isAccessible = true }
        }.getOrNull()
    }

    private fun getMinecraftSetScreenMethod(): Method? {
        return runCatching {
            Minecraft::class.java.methods.firstOrNull { method ->
                method.name == "setScreen" &&
                    method.parameterCount == 1 &&
                    Screen::class.java.isAssignableFrom(method.parameterTypes[0])
            }
        }.getOrNull()
    }
}
