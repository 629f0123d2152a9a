package valterix.notifikz.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import valterix.notifikz.GlobalApplication;

public class IconConverter {

    /**
     * Draws the icon at its own size into a new bitmap, which a view can take as its background.
     */
    public static Drawable toBackground(Drawable icon) {
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(GlobalApplication.getInstance().getResources(), bitmap);
    }
}
