// Stand-in for Mixin's Invoker annotation.
package org.spongepowered.asm.mixin.gen

annotation class Invoker(val value: String)
