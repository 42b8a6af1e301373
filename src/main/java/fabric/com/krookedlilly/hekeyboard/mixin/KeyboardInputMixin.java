/*
 * Runs at the end of method_3129 on class_743 and, when analog movement is enabled, overwrites the
 * move vector with one built from analog key depths. The four keys' values come from the
 * AnalogInputService and are gated by the configured actuation threshold. A gated-out key falls
 * back to its digital key-press flag as 0 or 1. The axes are written back through
 * ClientInputAccessor, scaled to unit length when their magnitude exceeds 1.
 */
package fabric.com.krookedlilly.hekeyboard.mixin;

import fabric.com.krookedlilly.hekeyboard.HEKeyboardCore;
import fabric.com.krookedlilly.hekeyboard.analog.AnalogInputService;
import fabric.com.krookedlilly.hekeyboard.config.HEKeyboardConfig;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class KeyboardInputMixin {
    /**
     * USB HID keyboard usage IDs for W, A, S and D, the keys passed to getAnalog.
     */
    private static final int HID_W = 0x1A;
    private static final int HID_A = 0x04;
    private static final int HID_S = 0x16;
    private static final int HID_D = 0x07;

    @Inject(method = "method_3129()V", at = @At("TAIL"))
    private void hekeyboard$applyAnalogMovement(CallbackInfo ci) {
        if (!HEKeyboardConfig.enableAnalogMovement()) {
            return;
        }
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1755 != null || !minecraft.method_1569()) {
            return;
        }

        AnalogInputService input = HEKeyboardCore.input();
        if (input == null) {
            return;
        }

        float threshold = (float) HEKeyboardConfig.actuationThreshold();
        float w = gate(input.getAnalog(HID_W), threshold);
        float a = gate(input.getAnalog(HID_A), threshold);
        float s = gate(input.getAnalog(HID_S), threshold);
        float d = gate(input.getAnalog(HID_D), threshold);
        // If no key reaches the threshold, the vector from the original tick stays in place, so
        // digital-only input behaves as before.
        if (w == 0f && a == 0f && s == 0f && d == 0f) {
            return;
        }

        ClientInputAccessor accessor = (ClientInputAccessor) this;
        class_10185 keyPresses = accessor.hekeyboard$getKeyPresses();
        // Analog depth takes precedence, e.g. W at 0.6 gives forward 0.6 even while comp_3159 is
        // set.
        float forward = w != 0f ? w : keyPresses.comp_3159() ? 1f : 0f;
        float backward = s != 0f ? s : keyPresses.comp_3160() ? 1f : 0f;
        float left = a != 0f ? a : keyPresses.comp_3161() ? 1f : 0f;
        float right = d != 0f ? d : keyPresses.comp_3162() ? 1f : 0f;

        float forwardAxis = forward - backward;
        float leftAxis = left - right;
        float magSq = forwardAxis * forwardAxis + leftAxis * leftAxis;

        class_241 result;
        // Caps diagonals: forward 1 and left 1 give magSq 2 and mag about 1.414, so each axis
        // becomes about 0.707; partial presses under length 1 keep their magnitude.
        if (magSq > 1f) {
            float mag = (float) Math.sqrt(magSq);
            result = new class_241(leftAxis / mag, forwardAxis / mag);
        } else {
            result = new class_241(leftAxis, forwardAxis);
        }
        accessor.hekeyboard$setMoveVector(result);
    }

    /**
     * Values strictly below the threshold become 0; a value equal to it passes through.
     */
    private static float gate(float value, float threshold) {
        return value < threshold ? 0f : value;
    }
}
