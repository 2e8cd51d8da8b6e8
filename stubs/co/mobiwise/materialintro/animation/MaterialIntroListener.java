/* Stand-in for MaterialIntroView's listener (co.mobiwise.materialintro, not served by the registries). */
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
