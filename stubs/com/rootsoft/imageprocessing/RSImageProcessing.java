// Stand-in for the B4A library RSImageProcessing (not served by any registry): skew and recycle,
// through android.graphics.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RSImageProcessing {
    public Bitmap skewBitmap(Bitmap bitmap, float kx, float ky) {
        Matrix matrix = new Matrix();
        matrix.postSkew(kx, ky);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }
}
