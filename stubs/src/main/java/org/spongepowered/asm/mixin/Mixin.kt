// Stand-in for Mixin's annotations: they compile, and nothing applies them here.
package org.spongepowered.asm.mixin

import kotlin.reflect.KClass

annotation class Mixin(vararg val value: KClass<*>)
annotation class Unique
