/* Stand-in for MaterialIntroView's focus gravity (co.mobiwise.materialintro, not served by the registries). */
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
