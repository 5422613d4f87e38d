// Stand-in for the BlurView library's BlurTarget: its children recorded into a RenderNode.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Build
import android.widget.FrameLayout

open class BlurTarget(context: Context) : FrameLayout(context) {
  companion object {
    // RenderNode and RenderEffect are both there from Android 12
    @JvmField var canUseHardwareRendering = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
  }

  @JvmField val renderNode = if (canUseHardwareRendering) RenderNode("BlurTarget") else null

  override fun dispatchDraw(canvas: Canvas) {
    if (renderNode == null || !canvas.isHardwareAccelerated) return super.dispatchDraw(canvas)
    renderNode.setPosition(0, 0, width, height)
    super.dispatchDraw(renderNode.beginRecording())
    renderNode.endRecording()
    canvas.drawRenderNode(renderNode)
  }
}
