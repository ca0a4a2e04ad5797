/*
 * Turns the stored picture and large icon into a platform big-picture style during
 * NotificationBuilder.build2. From API 31 the picture is passed as a platform Icon. On older
 * versions only a bitmap-type picture is used, and an adaptive bitmap is first redrawn as a
 * shadowed circle cut from its center. showLargeIcon decides whether the expanded large icon is
 * touched at all.
 */
package app.notification.compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconSources;

import com.google.android.gms.internal.ads.sd;

public final class NotificationBigPictureStyle extends NotificationStyle {
    public IconCompat bigPicture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void buildStyle(sd builder) {
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(((Notification.Builder) builder.c));
        bigPictureStyle = bigPictureStyle.setBigContentTitle(null);
        IconCompat iconCompat = this.bigPicture;
        Context context = (Context) builder.b;
        if (iconCompat != null) {
            // Below API 31, a picture whose getType is not 1 is skipped, which leaves the style
            // with no picture.
            if (Build.VERSION.SDK_INT >= 31) {
                InitLoadLambda.setBigPicture(bigPictureStyle, iconCompat.toIcon(context));
            } else if (iconCompat.getType() == 1) {
                IconCompat picture = this.bigPicture;
                int type = picture.mType;
                Bitmap bitmap;
                // Type -1 uses getBitmap's result only when it is a Bitmap; anything else yields a
                // null picture.
                if (type == -1) {
                    Object source = picture.getBitmap();
                    bitmap = source instanceof Bitmap ? (Bitmap) source : null;
                } else if (type == 1) {
                    bitmap = picture.getBitmap();
                } else {
                    // Any type other than -1, 1 or 5 throws, so an unexpected icon fails the whole
                    // build.
                    if (type != 5) {
                        throw new IllegalStateException("called getBitmap() on " + picture);
                    }
                    // Adaptive bitmap: draw the source cut to a circle with a shadow around it
                    Bitmap source = (Bitmap) IconSources.source(picture);
                    // The output side is two thirds of the shorter source side. A 300x240 source
                    // gives 160, center 80, radius about 73.3, blur about 1.67 and a downward
                    // shadow offset of about 3.33.
                    int size = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(3);
                    float sizeF = size;
                    float center = 0.5F * sizeF;
                    float radius = 0.9166667F * center;
                    float blur = 0.010416667F * sizeF;
                    // The first two circles only cast shadows, one offset downward and one
                    // centered, before the picture circle is drawn on top.
                    paint.setColor(0);
                    paint.setShadowLayer(blur, 0.0F, sizeF * 0.020833334F, 1023410176);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.clearShadowLayer();
                    paint.setColor(-16777216);
                    Shader.TileMode mode;
                    Shader shader = new BitmapShader(source, mode = Shader.TileMode.CLAMP, mode);
                    Matrix matrix = new Matrix();
                    // Shifts the source so its middle lands on the output's middle: for 300x240
                    // and size 160 the shift is -70, -40. CLAMP fills any area beyond the source
                    // edges.
                    matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                    shader.setLocalMatrix(matrix);
                    paint.setShader(shader);
                    canvas.drawCircle(center, center, radius, paint);
                    // Detaches the bitmap from the canvas once drawing is done.
                    canvas.setBitmap(null);
                }
                bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
            }
        }
        if (this.showLargeIcon) {
            IconCompat iconCompat2 = this.largeIcon;
            // With showLargeIcon set, a null largeIcon passes null and clears the expanded large
            // icon. When showLargeIcon is unset, the style's large icon is left alone.
            if (iconCompat2 == null) {
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                RouteUiState.setBigLargeIcon(bigPictureStyle, iconCompat2.toIcon(context));
            }
        }
        // On API 31 and above, the picture is not shown in collapsed form and its content
        // description is reset to null.
        if (Build.VERSION.SDK_INT >= 31) {
            InitLoadLambda.showBigPictureWhenCollapsed(bigPictureStyle, false);
            InitLoadLambda.setContentDescription(bigPictureStyle, null);
        }
    }

    @Override
    public final String getTemplateName() {
        // build2 writes this name into the notification extras under the compat template key.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    // A style holds nothing to refresh.
    @Override
    public void refresh() {
    }
}
