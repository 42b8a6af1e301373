package net.minecraft;

/** Stand-in for Minecraft's KeyboardInput; its tick keeps the vector. */
public class class_743 extends class_744 {
    public void method_3129() {
    }
}
