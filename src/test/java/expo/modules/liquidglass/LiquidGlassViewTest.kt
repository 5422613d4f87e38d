/*
 * Renders LiquidGlassView for real, through RenderNode and HardwareRenderer. A 40×40 glass is
 * placed over a BlurTarget of the same size with a red child. Props are set through the host the
 * way the JS side sets them. The pixel at the centre then shows whether the target's red shows
 * through under the blue tint, and that only the tint remains without hardware rendering.
 */
package expo.modules.liquidglass

import android.graphics.*
import android.media.ImageReader
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.FrameLayout
import eightbitlab.com.blurview.BlurTarget
import expo.modules.host
import expo.modules.startMainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class LiquidGlassViewTest {
  private val activity = startMainActivity().get()
  private val glass = activity.host.createView("LiquidGlass", activity) as LiquidGlassView
  private val root = FrameLayout(activity).apply {
    // Id 7 is the id that targets names, and the red child gives the backdrop a colour to find in
    // the glass.
    addView(BlurTarget(activity).apply { id = 7; addView(View(activity).apply { setBackgroundColor(Color.RED) }) }, 40, 40)
    addView(glass, 40, 40)
    activity.setContentView(this)
  }

  init {
    // The tint 0x400000FF is blue at an alpha of 0x40, about 25 %.
    val props = mapOf("targets" to listOf(7), "cornerRadius" to 12f, "specular" to 0.5f, "tint" to 0x400000FF)
    props.forEach { (name, value) -> activity.host.setProp(glass, "LiquidGlass", name, value) }
    // Idling the main looper runs the layout and invalidations that the props and setContentView
    // queued.
    shadowOf(getMainLooper()).idle()
  }

  // The view's centre pixel, drawn on a hardware-accelerated canvas
  private fun pixel(view: View): Int {
    val node = RenderNode("test").apply { setPosition(0, 0, view.width, view.height) }
    view.draw(node.beginRecording())
    node.endRecording()
    val reader = ImageReader.newInstance(view.width, view.height, PixelFormat.RGBA_8888, 1)
    // syncAndDraw renders the recorded node into the ImageReader's surface, so the pixels come
    // from the hardware path and not from a software canvas.
    HardwareRenderer().apply { setSurface(reader.surface); setContentRoot(node) }.createRenderRequest().syncAndDraw()
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsFromBuffer(reader.acquireNextImage().planes[0].buffer)
    // The centre lies far from the 24 px corners, so rounding does not affect the sampled pixel.
    return bitmap.getPixel(view.width / 2, view.height / 2)
  }

  @Test
  fun propsArriveScaledAndGlassShowsTheTarget() {
    assertEquals(24f, glass.cornerRadius)
    assertEquals(0.5f, glass.specular)
    // Drawing root first makes the BlurTarget record its children into its node, which the glass
    // then replays. Without this step that node would be empty.
    pixel(root)
    val through = pixel(glass)
    // Red above 0x80 means the target shows through, and blue above 0 means the tint is on top of
    // it.
    assertTrue(Color.red(through) > 0x80 && Color.blue(through) > 0)
  }

  @Test
  fun withoutHardwareRenderingOnlyTheTintIsDrawn() {
    pixel(root)
    BlurTarget.canUseHardwareRendering = false
    try {
      assertEquals(0x400000FF, pixel(glass))
    } finally {
      // The flag is a static field shared by every test in the JVM, so it is restored even when
      // the assertion fails.
      BlurTarget.canUseHardwareRendering = true
    }
  }
}
