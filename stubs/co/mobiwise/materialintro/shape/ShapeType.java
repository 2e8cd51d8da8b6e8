/* Stand-in for MaterialIntroView's focus shape (co.mobiwise.materialintro, not served by the registries). */
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    RECTANGLE
}
