package com.minelix.timeStar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no native PDF writer. This shadow gives each page a real canvas (with native
 * graphics) that draws into a page-sized bitmap, and writes a PDF holding one empty page of the
 * same size per finished page: the drawing itself is not written.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /** Kept so that the canvases whose native handles the pages use are never collected. */
    private static final List<Canvas> pageCanvases = new ArrayList<>();
    private static int[] startedPageSize;
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        pageCanvases.add(canvas);
        startedPageSize = new int[]{width, height};
        return canvas.getNativeCanvasWrapper();
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pageSizes.add(startedPageSize);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [");
        for (int i = 0; i < pageSizes.size(); i++) {
            pdf.append(i + 3).append(" 0 R ");
        }
        pdf.append("] /Count ").append(pageSizes.size()).append(">> endobj\n");
        for (int i = 0; i < pageSizes.size(); i++) {
            pdf.append(i + 3).append(" 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 ")
                    .append(pageSizes.get(i)[0]).append(' ').append(pageSizes.get(i)[1]).append("]>> endobj\n");
        }
        pdf.append("trailer <</Root 1 0 R>>\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {}
}
