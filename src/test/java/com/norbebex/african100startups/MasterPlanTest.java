/*
 * Opens the master plan from the drawer and checks that the zoomable BigImageView ends with a
 * single child, an ImageView holding a bitmap that matches the server's masterplan.jpg in width
 * and in one sampled pixel. Native graphics mode gives real bitmap decoding and real pixels, which
 * that comparison needs.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;

import com.github.piasy.biv.view.BigImageView;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import standin.server.Server;

/** The master plan, the server's image in the zoomable view. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasterPlanTest extends AppTest {

    @Test
    public void masterPlanShowsTheServersImage() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_master_plan, 0);
        // The screen's views exist only after the menu action has been processed, so the image
        // view is looked up once it is there.
        idleUntil("the master plan screen", () -> main.findViewById(R.id.mBigImage) != null);
        BigImageView plan = main.findViewById(R.id.mBigImage);
        ImageView image = (ImageView) plan.getChildAt(0);
        idleUntil("the master plan image", () -> image.getDrawable() instanceof BitmapDrawable);
        // The progress pie is gone once the image is in.
        assertEquals(1, plan.getChildCount());
        assertTrue(plan.isShown());

        Bitmap served = BitmapFactory.decodeStream(Server.class.getResourceAsStream("/standin/server/data/files/masterplan.jpg"));
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(served.getWidth(), shown.getWidth());
        // Equal width plus the same pixel at (32, 32) ties the shown bitmap to the served file.
        assertEquals(served.getPixel(32, 32), shown.getPixel(32, 32));
    }
}
