// Stand-in for Mixin's callback types.
package org.spongepowered.asm.mixin.injection.callback

/**
 * No cancel(), unlike Mixin.
 */
open class CallbackInfo
class CallbackInfoReturnable<R> : CallbackInfo() { var returnValue: R? = null }
