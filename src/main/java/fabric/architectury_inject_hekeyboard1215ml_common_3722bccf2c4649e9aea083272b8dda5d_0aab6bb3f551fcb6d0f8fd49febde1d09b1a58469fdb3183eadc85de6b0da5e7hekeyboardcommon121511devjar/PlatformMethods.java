/*
 * Reports which mod loader this build targets: getCurrentTarget always returns the fixed string
 * "fabric".
 */
package fabric.architectury_inject_hekeyboard1215ml_common_3722bccf2c4649e9aea083272b8dda5d_0aab6bb3f551fcb6d0f8fd49febde1d09b1a58469fdb3183eadc85de6b0da5e7hekeyboardcommon121511devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
