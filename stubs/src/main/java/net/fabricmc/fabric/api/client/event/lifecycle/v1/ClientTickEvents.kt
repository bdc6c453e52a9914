// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.client.Minecraft

object ClientTickEvents {
    /**
     * Fired only by the host, unlike Fabric's every-tick event.
     */
    @JvmField val END_CLIENT_TICK = Event<EndTick>()
    fun interface EndTick { fun onEndTick(client: Minecraft) }
}
