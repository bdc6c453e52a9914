// Stand-in for Minecraft's Component: keeps a translation key and its arguments.
package net.minecraft.network.chat

data class Component(val key: String, val args: List<Any>) {
    companion object { @JvmStatic fun translatable(key: String, vararg args: Any) = Component(key, args.toList()) }
}
