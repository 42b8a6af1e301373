/*
 * Makes itself the Mixin service and a Java agent transformer, so net.minecraft classes are
 * rewritten as they load. It then starts the mod once and runs one input tick on stub classes,
 * giving the move vector and forward impulse as text.
 */
package net.fabricmc.loader;

import fabric.com.krookedlilly.hekeyboard.HEKeyboardCore;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/** Stand-in for Fabric Loader and the game: applies the mixins, starts the mod, ticks the input. */
public class Knot extends MixinServiceAbstract
        implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    record Key(String name) implements IPropertyKey {}

    public static void start() {
        if (transformer != null) return;
        System.setProperty("mixin.service", Knot.class.getName());
        System.setProperty("jna.library.path", ".");
        MixinBootstrap.init();
        Mixins.addConfiguration("hekeyboard.mixins.json");
        MixinEnvironment.getCurrentEnvironment().setSide(Side.CLIENT);
        ByteBuddyAgent.install().addTransformer(new Knot());
        new HEKeyboardCore().onInitializeClient();
    }

    /** One tick holding the keys among W, A, S, D: answers the move vector (x y) and forward impulse. */
    public static String tick(String keys) {
        start();
        class_743 input = new class_743();
        input.field_54155 = new class_10185(keys.contains("W"), keys.contains("S"), keys.contains("A"), keys.contains("D"));
        input.method_3129();
        return input.method_3128().field_1343 + " " + input.method_3128().field_1342 + " " + input.method_20622();
    }

    public static void main(String[] args) {
        System.out.println(tick(String.join(" ", args)));
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        String className = String.valueOf(name).replace('/', '.');
        return className.startsWith("net.minecraft.") ? transformer.transformClassBytes(className, className, bytes) : null;
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        phaseConsumer.accept(Phase.DEFAULT);
    }

    public String getName() { return "Knot"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("Knot"); }
    public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }

    public ClassNode getClassNode(String name, boolean run, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
}
