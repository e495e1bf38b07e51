// Stand-in for the PDF viewer library (a renderer, not served here): it reads the file and counts its pages, draws none.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
