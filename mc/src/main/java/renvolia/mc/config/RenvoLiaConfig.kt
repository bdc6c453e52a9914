/*
 * Holds the settings and persists them as properties in config/renvolia.properties; load
 * overwrites them from that file when it exists, save writes all three, and toggling a blocked
 * container saves at once.
 */
package renvolia.mc.config

import java.io.File
import java.util.Properties

object RenvoLiaConfig {
    private val file = File("config/renvolia.properties")

    var sortCreativeInventory = false
    var lockOverlayColorArgb = 0x80FF0000.toInt()
    val blockedContainers = mutableSetOf<String>()

    fun toggleBlockedContainer(className: String): Boolean {
        // True when the name ends blocked: a new name is added, and a present one is removed.
        val added = blockedContainers.add(className) || !blockedContainers.remove(className)
        save()
        return added
    }

    fun load() {
        if (!file.exists()) return
        val properties = Properties().apply { file.reader().use(::load) }
        sortCreativeInventory = properties.getProperty("sortCreativeInventory").toBoolean()
        lockOverlayColorArgb = Integer.parseUnsignedInt(properties.getProperty("lockOverlayColorArgb"), 16)
        blockedContainers.clear()
        // An empty saved list splits into one empty string, which the filter drops, so an empty
        // set round-trips.
        properties.getProperty("blockedContainers").split(',').filterTo(blockedContainers) { it.isNotEmpty() }
    }

    fun save() {
        file.parentFile.mkdirs()
        val properties = Properties().apply {
            setProperty("sortCreativeInventory", sortCreativeInventory.toString())
            setProperty("lockOverlayColorArgb", Integer.toHexString(lockOverlayColorArgb))
            setProperty("blockedContainers", blockedContainers.joinToString(","))
        }
        file.writer().use { properties.store(it, null) }
    }
}
