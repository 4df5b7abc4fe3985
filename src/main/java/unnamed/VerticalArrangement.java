/*
 * Strategy that arranges sizes vertically, with a default spacing of zero.
 */
package unnamed;

public interface VerticalArrangement {
    void arrange(LayoutDensity layoutDensity, int i, int[] iArr, int[] iArr2);

    default float getSpacing() {
        return 0.0f;
    }
}
