/*
 * Returns a blur target's render node when the shared hardware-rendering flag is set, otherwise
 * null.
 */
package eightbitlab.com.blurview;

import android.graphics.RenderNode;

public final class TargetNodes {

    private TargetNodes() {
        // Not instantiable
    }

    public static RenderNode of(BlurTarget target) {
        if (BlurTarget.canUseHardwareRendering) {
            return target.renderNode;

        } else {
            // Callers must handle null in the non-hardware case.
            return null;
        }
    }
}
