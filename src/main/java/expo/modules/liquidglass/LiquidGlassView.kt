/*
 * Draws a rounded glass panel that shows the BlurTarget views whose ids are in targets. It
 * re-records each target's RenderNode into its own node, offset to line up with the glass, then
 * blurs it and, from Android 13, bends and lights it with the LENS shader, and finally paints the
 * tint over it. Every prop is an observable delegate that calls invalidate, so any change leads to
 * onDraw, which looks up the targets again and builds the effect from the current values. On a
 * canvas without hardware acceleration, or when no target node is found, only the tint is drawn.
 */
package expo.modules.liquidglass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.RuntimeShader
import android.graphics.Shader
import android.os.Build
import android.view.View
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.TargetNodes
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView
import kotlin.properties.Delegates

// Bends the backdrop inward within `refraction` px of the rounded edge and lights that band.
private const val LENS = """
uniform shader backdrop;
uniform float2 size;
uniform float radius;
uniform float refraction;
uniform float specular;
half4 main(float2 p) {
  float2 q = abs(p - size / 2) - size / 2 + radius;
  float edge = 1 - smoothstep(0, max(refraction, 1), radius - length(max(q, 0)) - min(max(q.x, q.y), 0));
  half4 c = backdrop.eval(p - normalize(p - size / 2 + 0.001) * edge * refraction);
  return half4(c.rgb + half(specular * edge * edge) * c.a, c.a);
}
"""

/** Glass over the BlurTarget backdrops named in targets: their content blurred, bent and tinted. */
class LiquidGlassView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  var targets by redraw(emptyList<Int>())
  var cornerRadius by redraw(0f)
  var blurRadius by redraw(0f)
  var refraction by redraw(0f)
  var specular by redraw(0f)
  var tint by redraw(0)
  /**
   * Nothing in drawing reads this; assigning it only calls invalidate, which makes onDraw
   * re-record the backdrops.
   */
  var backdropVersion by redraw(0)

  /**
   * Touched only inside the branch that has backdrops, so the node is created on the first draw
   * that finds one.
   */
  private val glass by lazy { RenderNode("LiquidGlass") }
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  init {
    // A FrameLayout skips onDraw by default, and without this call neither the glass nor the tint
    // would ever be drawn.
    setWillNotDraw(false)
  }

  /**
   * The callback ignores old and new values, so even assigning an equal value triggers a redraw.
   */
  private fun <T> redraw(initial: T) = Delegates.observable(initial) { _, _, _ -> invalidate() }

  override fun onDraw(canvas: Canvas) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    // Each backdrop's node, offset by where its target sits relative to the glass
    val backdrops = if (!canvas.isHardwareAccelerated) emptyList() else targets.mapNotNull { id ->
      val target = rootView.findViewById<View>(id) as? BlurTarget ?: return@mapNotNull null
      val from = IntArray(2).also { target.getLocationInWindow(it) }
      // Example: a target at window (100, 300) and the glass at (100, 250) give the offset (0,
      // 50), so that target's content is drawn 50 px lower inside the glass. Targets without a
      // node are skipped.
      TargetNodes.of(target)?.let { Triple(it, (from[0] - at[0]).toFloat(), (from[1] - at[1]).toFloat()) }
    }
    if (backdrops.isNotEmpty()) {
      glass.setPosition(0, 0, width, height)
      glass.setOutline(Outline().apply { setRoundRect(0, 0, width, height, cornerRadius) })
      glass.setClipToOutline(true)
      // A null effect, which happens below Android 13 when blurRadius is 0 or less, clears any
      // earlier effect.
      glass.setRenderEffect(effect())
      val recording = glass.beginRecording()
      for ((node, dx, dy) in backdrops) {
        recording.translate(dx, dy)
        recording.drawRenderNode(node)
        // Undoing the shift puts the origin back at the glass corner, so each backdrop's offset is
        // applied on its own and not added to the one before.
        recording.translate(-dx, -dy)
      }
      glass.endRecording()
      canvas.drawRenderNode(glass)
    }
    paint.color = tint
    // Drawn after the glass, so the tint covers it, and it is drawn alone when there are no
    // backdrops; a tint with alpha 0 leaves the glass uncovered.
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
  }

  // The blur, then (where AGSL exists) the lens over it
  private fun effect(): RenderEffect? {
    val blur = if (blurRadius > 0) RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP) else null
    // RuntimeShader (AGSL) only exists from Android 13, so older devices get at most the blur.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return blur
    val shader = RuntimeShader(LENS).apply {
      setFloatUniform("size", width.toFloat(), height.toFloat())
      setFloatUniform("radius", cornerRadius)
      setFloatUniform("refraction", refraction)
      setFloatUniform("specular", specular)
    }
    val lens = RenderEffect.createRuntimeShaderEffect(shader, "backdrop")
    // createChainEffect(outer, inner) applies inner first, so the lens bends the blurred image and
    // not the sharp one.
    return if (blur == null) lens else RenderEffect.createChainEffect(lens, blur)
  }
}
