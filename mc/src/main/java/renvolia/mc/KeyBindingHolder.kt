package renvolia.mc

object KeyBindingHolder {
    var lockKeyHeldSupplier: (() -> Boolean)? = null
    var batchDropKeyHeldSupplier: (() -> Boolean)? = null
    var depositMatchingKeyHeldSupplier: (() -> Boolean)? = null

    // Fallback arguments are raw GLFW key codes
    fun isLockKeyHeld(): Boolean = lockKeyHeldSupplier?.invoke() ?: checkFallback(342)
    fun isBatchDropKeyHeld(): Boolean = batchDropKeyHeldSupplier?.invoke() ?: checkFallback(280)
    fun isDepositMatchingKeyHeld(): Boolean = depositMatchingKeyHeldSupplier?.invoke() ?: checkFallback(86)

    private fun checkFallback(fallbackGlfwKey: Int): Boolean {
        return MinecraftInputCompat.isKeyDown(fallbackGlfwKey)
    }
}
