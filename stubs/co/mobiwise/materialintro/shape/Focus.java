/* Stand-in for MaterialIntroView's focus size (co.mobiwise.materialintro, not served by the registries). */
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM
}
