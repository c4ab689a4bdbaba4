/*
 * Helpers that create a blank ARGB_8888 bitmap drawable of a given size, or a tinted wrapper
 * around an existing drawable.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

@SuppressWarnings("unused")
public class DrawableUtils {

    public static Drawable createBitmapDrawable(Context context, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable tintDrawable(Drawable origin, @ColorInt int color) {
        // mutate() gives the wrapper its own state, so setting the tint leaves other drawables
        // sharing that state unchanged.
        Drawable wrap = DrawableCompat.wrap(origin).mutate();
        DrawableCompat.setTint(wrap, color);

        return wrap;
    }
}
