// Stand-in for Minecraft's input events.
package net.minecraft.client.input

/**
 * Lacks the scancode and modifiers Minecraft's KeyEvent carries.
 */
@JvmRecord data class KeyEvent(val key: Int)
@JvmRecord data class MouseButtonInfo(val button: Int)
@JvmRecord data class MouseButtonEvent(val x: Double, val y: Double, val buttonInfo: MouseButtonInfo)
