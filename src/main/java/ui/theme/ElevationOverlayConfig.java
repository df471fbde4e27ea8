package ui.theme;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

public final class ElevationOverlayConfig {

  /**
   * 8 * 0.637 is about 5.096, which rounds to 5.
   */
  public static final int ELEVATION_DP = (int) Math.round(8 * 0.63700001);

  /** True if elevation overlay is enabled. */
  public final boolean elevationOverlayEnabled;

  /** The color used to draw the elevation overlay. */
  public final int elevationOverlayColor;

  /** The color of the accent to apply to the overlay. */
  public final int elevationOverlayAccentColor;

  /** The surface color. */
  public final int surfaceColor;

  /** System display density. */
  public final float density;

  /**
   * All values are read once here. A later theme or density change needs a new instance.
   */
  public ElevationOverlayConfig(Context context) {
    this.elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.elevationOverlayAccentColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    // Pixels per dp: with a density of 2.0, 5 dp becomes 10 px.
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
