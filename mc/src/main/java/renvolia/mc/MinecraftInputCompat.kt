/*
 * Tells whether a GLFW key is held in the client's window.
 */
package renvolia.mc

import com.mojang.blaze3d.platform.InputConstants
import net.minecraft.client.Minecraft

object MinecraftInputCompat {
    fun isKeyDown(glfwKey: Int): Boolean = InputConstants.isKeyDown(Minecraft.getInstance().window, glfwKey)
}
