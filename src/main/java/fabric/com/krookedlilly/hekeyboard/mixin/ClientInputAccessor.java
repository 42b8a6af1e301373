package fabric.com.krookedlilly.hekeyboard.mixin;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private movement state of {@link class_744}
 * the keyboard polling mixin needs.
 */
@Mixin(class_744.class)
public interface ClientInputAccessor {
    /**
     * The field names must match the mapped names for class_744, or the mixin fails to apply.
     */
    @Accessor("field_54155")
    class_10185 hekeyboard$getKeyPresses();

    @Accessor("field_55868")
    class_241 hekeyboard$getMoveVector();

    /**
     * Shares its field with the getter above; this setter writes the movement vector back.
     */
    @Accessor("field_55868")
    void hekeyboard$setMoveVector(class_241 moveVector);
}
