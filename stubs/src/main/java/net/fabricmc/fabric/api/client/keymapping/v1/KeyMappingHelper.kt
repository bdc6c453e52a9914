// Stand-in for Fabric API's KeyMappingHelper: registering hands the mapping back.
package net.fabricmc.fabric.api.client.keymapping.v1

import net.minecraft.client.KeyMapping

object KeyMappingHelper {
    @JvmStatic fun registerKeyMapping(mapping: KeyMapping) = mapping
}
