package app.ui.shadow;

import F1.c_2;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
   public final Paint ambientPaint;
   public final Path shadowPath;
   public final Paint cornerPaint;
   public final int ambientColor;
   public final Paint edgePaint;
   public final Paint clearPaint;
   public final int penumbraColor;
   public final int umbraColor;
   public static final int[] startColors;
   public static final float[] startStops;
   public static final int[] endColors;
   public static final float[] endStops;

   public ShadowRenderer() {
      this.shadowPath = new Path();
      this.clearPaint = new Paint();
      this.ambientPaint = new Paint();
      // -16777216 is 0xFF000000, opaque black. Each colour passes it to c_2.d with 68, 20 or 0.
      this.ambientColor = c_2.d(-16777216, 68);
      this.penumbraColor = c_2.d(-16777216, 20);
      this.umbraColor = c_2.d(-16777216, 0);
      this.ambientPaint.setColor(this.ambientColor);
      this.clearPaint.setColor(0);
      // Flag 4 is Paint.DITHER_FLAG. The edge paint copies this paint, so its style is set first.
      this.cornerPaint = new Paint(4);
      this.cornerPaint.setStyle(Paint.Style.FILL);
      this.edgePaint = new Paint(this.cornerPaint);
   }

   static {
      startColors = new int[3];
      startStops = new float[]{0.0F, 0.5F, 1.0F};
      endColors = new int[4];
      // Colour arrays start zeroed. Stops pair with colours by index, so lengths match: 3 and 4.
      endStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   }
}
