// Stand-in for Fabric API's Event: keeps its handlers for the host to run.
package net.fabricmc.fabric.api.event

class Event<T> {
    val handlers = mutableListOf<T>()
    fun register(handler: T) { handlers += handler }
}
