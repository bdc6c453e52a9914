// Stand-in for Minecraft's container screens; nothing is drawn.
package net.minecraft.client.gui.screens.inventory

import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.world.inventory.AbstractContainerMenu

open class AbstractContainerScreen<T : AbstractContainerMenu>(val menu: T, title: Component) : Screen(title)

class CreativeModeInventoryScreen
