// Stand-in for Minecraft's Identifier.
package net.minecraft.resources

data class Identifier(val id: String) {
    /**
     * Unchecked; Minecraft rejects invalid ids.
     */
    companion object { @JvmStatic fun parse(id: String) = Identifier(id) }
}
