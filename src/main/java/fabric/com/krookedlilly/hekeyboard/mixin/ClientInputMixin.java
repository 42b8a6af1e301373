/*
 * Replaces the boolean result of method_20622 on class_744 with one derived from the key-press
 * record, but only while analog movement is enabled and an input service exists.
 */
package fabric.com.krookedlilly.hekeyboard.mixin;

import fabric.com.krookedlilly.hekeyboard.HEKeyboardCore;
import fabric.com.krookedlilly.hekeyboard.config.HEKeyboardConfig;

import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_744.class)
public abstract class ClientInputMixin {
    /**
     * Decides forward movement from the held forward/backward keys instead of
     * the analog impulse magnitude.
     */
    @Inject(method = "method_20622()Z", at = @At("HEAD"), cancellable = true)
    private void hekeyboard$forwardImpulseFromKeyPresses(CallbackInfoReturnable<Boolean> cir) {
        if (!HEKeyboardConfig.enableAnalogMovement()) {
            return;
        }
        // With no input service, the original computation runs unchanged, the same condition
        // KeyboardInputMixin checks before touching the move vector.
        if (HEKeyboardCore.input() == null) {
            return;
        }
        class_744 self = (class_744) (Object) this;
        // True only when comp_3159 is set and comp_3160 is not, so holding both gives false;
        // setting the return value also cancels the original method body.
        cir.setReturnValue(self.field_54155.comp_3159() && !self.field_54155.comp_3160());
    }
}
