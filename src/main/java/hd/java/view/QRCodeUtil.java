/*
 * Turns a text into a QR code bitmap in three steps. zxing encodes the content into a BitMatrix of
 * modules, each module becomes a black or white pixel in a row-major int array, and that array is
 * copied into a bitmap. There is one static method and no shared state.
 */
package hd.java.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码：draws a QR code of a text (a share link) with zxing.
 */
public class QRCodeUtil {

    /**
     * A size x size px black-on-white QR code of content.
     */
    public static Bitmap createQRCode(String content, int size) throws WriterException {
        // EnumMap keyed by hint type; zxing reads these options during encoding.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Sets UTF-8 so that non-ASCII text is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level M restores roughly 15% damaged codewords, a middle ground between density and
        // robustness.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // Shrinks the quiet zone around the code to one module, leaving more of the size for the
        // code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        // Throws WriterException when the content cannot be encoded.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Uses the matrix's own dimensions rather than size, because the matrix may be larger than
        // requested when the code needs more modules than size allows.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 200, module (x 5, y 2) goes to 2 × 200 + 5 = 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, which is enough for pure black
        // and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // Stride equals width because the array has no row padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
