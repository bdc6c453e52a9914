/*
 * Fans mouse events from container screens out to a fixed list of tweak modules. A click goes to
 * each module in list order until one reports it handled the click. Drags and releases reach every
 * module, whatever they do.
 */
package renvolia.mc

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot
import renvolia.mc.tweak.AltClickLockTweak
import renvolia.mc.tweak.DepositMatchingDoubleClickTweak
import renvolia.mc.tweak.LmbShiftDoubleClickTweak
import renvolia.mc.tweak.LmbShiftDragTweak
import renvolia.mc.tweak.LmbSpaceDoubleClickTweak
import renvolia.mc.tweak.MouseTweakModule
import renvolia.mc.tweak.QDoubleClickDropTweak

object MouseTweaksHandler {
    /**
     * List order is click priority: the deposit-matching tweak sees a click first and the
     * Alt-click lock sees it last.
     */
    private val tweaks: List<MouseTweakModule> = listOf(
        DepositMatchingDoubleClickTweak(),
        LmbShiftDragTweak(),
        LmbShiftDoubleClickTweak(),
        LmbSpaceDoubleClickTweak(),
        QDoubleClickDropTweak(),
        AltClickLockTweak(),
    )

    @JvmStatic
    fun onMouseClicked(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ): Boolean {
        for (tweak in tweaks) {
            // Returning true keeps later tweaks from seeing this click and is passed back to the
            // caller.
            if (tweak.onMouseClicked(screen, slot, button, isShift)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun onMouseDragged(
        screen: AbstractContainerScreen<*>,
        slot: Slot?,
        button: Int,
        isShift: Boolean,
    ) {
        for (tweak in tweaks) {
            tweak.onMouseDragged(screen, slot, button, isShift)
        }
    }

    @JvmStatic
    fun onMouseReleased(button: Int) {
        for (tweak in tweaks) {
            tweak.onMouseReleased(button)
        }
    }
}
