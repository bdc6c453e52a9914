/*
 * Answers whether the lock, batch-drop and deposit-matching keys are held, using a supplier set
 * from outside when present, else a fixed GLFW key.
 */
package renvolia.mc

import org.lwjgl.glfw.GLFW

object KeyBindingHolder {
    var lockKeyHeldSupplier: (() -> Boolean)? = null
    var batchDropKeyHeldSupplier: (() -> Boolean)? = null
    var depositMatchingKeyHeldSupplier: (() -> Boolean)? = null

    /**
     * A false from a set supplier is final; the fixed key is checked only while the supplier is
     * null.
     */
    fun isLockKeyHeld(): Boolean = lockKeyHeldSupplier?.invoke() ?: checkFallback(GLFW.GLFW_KEY_LEFT_ALT)
    fun isBatchDropKeyHeld(): Boolean = batchDropKeyHeldSupplier?.invoke() ?: checkFallback(GLFW.GLFW_KEY_CAPS_LOCK)
    fun isDepositMatchingKeyHeld(): Boolean = depositMatchingKeyHeldSupplier?.invoke() ?: checkFallback(GLFW.GLFW_KEY_V)

    private fun checkFallback(fallbackGlfwKey: Int): Boolean {
        return MinecraftInputCompat.isKeyDown(fallbackGlfwKey)
    }
}
