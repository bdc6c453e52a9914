// Stand-in for Mixin's Inject and At annotations.
package org.spongepowered.asm.mixin.injection

annotation class Inject(val method: String, val at: At, val cancellable: Boolean = false)
annotation class At(val value: String)
