/*
 * Stand-in for the PDFView of barteksc's android-pdf-viewer (served by no registry): the view that the itinerary
 * layout holds and its binding names. It draws the file's pages one under another with the platform PdfRenderer;
 * only what the project's compiled code calls is here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
  public PDFView(Context context, AttributeSet set) {
    super(context, set);
  }

  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  /** The stream is copied to a file in the cache folder, which is then drawn as fromFile draws it. */
  public Configurator fromStream(InputStream stream) {
    File file = new File(getContext().getCacheDir(), "pdfview-stream.pdf");
    try (InputStream in = stream; FileOutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      Log.e("PDFView", "Cannot read the stream", e);
    }
    return new Configurator(file);
  }

  public class Configurator {
    private final File file;

    Configurator(File file) {
      this.file = file;
    }

    public void load() {
      removeAllViews();
      LinearLayout pages = new LinearLayout(getContext());
      pages.setOrientation(LinearLayout.VERTICAL);
      try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
           PdfRenderer renderer = new PdfRenderer(descriptor)) {
        for (int i = 0; i < renderer.getPageCount(); i++) {
          try (PdfRenderer.Page page = renderer.openPage(i)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image);
          }
        }
      } catch (IOException e) {
        Log.e("PDFView", "Cannot load " + file, e);
      }
      ScrollView scroll = new ScrollView(getContext());
      scroll.addView(pages);
      addView(scroll);
    }
  }
}
