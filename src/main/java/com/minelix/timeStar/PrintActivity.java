/*
 * Shows a PDF from the DCIM directory in a swipeable viewer, alongside a print button and a banner
 * ad. Tapping the toolbar title, the image or the GoBack menu item starts Main3Activity. After
 * every global layout pass, the viewer's height is recomputed to fill the gap between the button's
 * bottom and the ad's top, and the button's corners are rounded. The load and page-change
 * callbacks exist for the viewer's listener interfaces and do nothing.
 */
package com.minelix.timeStar;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class PrintActivity extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener
{
    TextView toolbar_title ;
    ImageView imv;
    WebView wv;
    PDFView viewer;
    Button btn;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print);

        Toolbar toolbar = findViewById(R.id.printer);
        setSupportActionBar(toolbar);
        // Clears the default action bar title; the toolbar_title view shown instead also works as
        // a home link.
        getSupportActionBar().setTitle("");

        toolbar_title = findViewById(R.id.toolbar_title_print);
        imv = findViewById(R.id.imv_print);

        toolbar_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {GoHome();}
        });

        imv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {GoHome();}
        });

        viewer = findViewById(R.id.pdfView);
        adView = findViewById(R.id.adMobBanner);
        btn = findViewById(R.id.btn_print);

        // Places the printer icon at the start of the button; the zeros mean no drawable on the
        // top, end or bottom.
        btn.setCompoundDrawablesWithIntrinsicBounds( R.drawable.printer_32_white, 0, 0, 0);

        // Resolves to DCIM/MyData/Rechnung.pdf on shared external storage. If the file is absent,
        // the viewer is left empty and no message is shown.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/Rechnung.pdf");

        if (file.exists()==true)
        {
            // Opens at page index 0 with swipe paging on, and registers this activity for load and
            // page-change events.
            viewer.fromFile(file).defaultPage(0)
                    .enableSwipe(true).onLoad(this)
                    .onPageChange(this)
                    .load();
        }

        // ------------------Layout anpassen
        ViewTreeObserver vto = viewer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                //--------------------------------------
                int[] loc_btn = new int[2];
                int[] loc_adView = new int[2];

                btn.getLocationOnScreen(loc_btn);

                // Screen y of the button's bottom edge: for example, a top at 300 px with a height
                // of 120 px gives 420.
                int Bottom = loc_btn[1] + btn.getHeight();

                adView.getLocationOnScreen(loc_adView);

                int Top = loc_adView[1];
                // Gap between the button and the ad. With the ad top at 1800 and Bottom at 420,
                // Diff is 1380, and the viewer is then set to 1370 px, leaving a 10 px margin.
                int Diff = Top - Bottom;

                // Stretch the PDF view to fill the space between the button and the ad banner
                ViewGroup.LayoutParams layoutParams = viewer.getLayoutParams();
                layoutParams.height = Diff - 10;
                viewer.setLayoutParams(layoutParams);

                GradientDrawable drawable =(GradientDrawable) btn.getBackground();
                // Integer division: a 121 px tall button gets radius 60, giving rounded ends. The
                // cast requires the button background to be a GradientDrawable.
                drawable.setCornerRadius(btn.getHeight()/2);
                //-----------------------------------------------------------------

            }
        });   //------------------

    }

    //------- Options Menu ---------------
    @Override
    public boolean onOptionsItemSelected( MenuItem item)
    {
        // Only GoBack is handled here; every other item goes to the default handling.
        if (item.getItemId() != R.id.GoBack)
        {
            return super.onOptionsItemSelected(item);
        }
        GoHome();
        return true;
    }

    public void GoHome()
    {
        Intent home = new Intent(PrintActivity.this, Main3Activity.class);
        startActivity(home);
    }

    @Override
    public void loadComplete(int nbPages) {}

    @Override
    public void onPageChanged(int page, int pageCount) {}

}
