/*
 * Registers a native view named LiquidGlass with Expo and copies each JavaScript prop onto a
 * LiquidGlassView field. Length-like props are multiplied by the display density first, and the
 * rest are assigned unchanged.
 */
package expo.modules.liquidglass

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.views.decorators.UseCSSProps

class LiquidGlassModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("LiquidGlass")

    View(LiquidGlassView::class) {
      UseCSSProps()

      Prop("targets") { view: LiquidGlassView, targets: List<Int> ->
        view.targets = targets
      }

      // Radii and refraction arrive in dp and are converted to pixels
      Prop("cornerRadius") { view: LiquidGlassView, radius: Float ->
        view.cornerRadius = radius * view.resources.displayMetrics.density
      }

      // Scaled like cornerRadius: at density 2.75, a blurRadius of 10 becomes 27.5 pixels.
      Prop("blurRadius") { view: LiquidGlassView, radius: Float ->
        view.blurRadius = radius * view.resources.displayMetrics.density
      }

      // Also multiplied by density, so 4 at density 2 is stored as 8.
      Prop("refraction") { view: LiquidGlassView, refraction: Float ->
        view.refraction = refraction * view.resources.displayMetrics.density
      }

      // Unlike the three props above, specular and tint are assigned without density scaling.
      Prop("specular") { view: LiquidGlassView, specular: Float ->
        view.specular = specular
      }

      Prop("tint") { view: LiquidGlassView, tint: Int ->
        view.tint = tint
      }

      Prop("backdropVersion") { view: LiquidGlassView, backdropVersion: Int ->
        view.backdropVersion = backdropVersion
      }
    }
  }
}
