package net.minecraft;

/** Stand-in for Minecraft's PlayerInput: forward, backward, left, right. */
public record class_10185(boolean comp_3159, boolean comp_3160, boolean comp_3161, boolean comp_3162) {
}
