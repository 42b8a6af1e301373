/*
 * Forward impulse here is the move vector's y above 1e-5.
 */
package net.minecraft;

/** Stand-in for Minecraft's ClientInput. */
public class class_744 {
    public class_10185 field_54155;
    protected class_241 field_55868 = new class_241(0f, 0f);

    public class_241 method_3128() {
        return field_55868;
    }

    public boolean method_20622() {
        return field_55868.field_1342 > 1.0E-5F;
    }
}
