/*
 * Opens the partners screen and checks the grid built from the server. It holds three category
 * headers and eight adapter items, with each header spanning both columns so that two logos share
 * a row beneath it. A logo's bitmap must match partner_3.png from the server's files, and a tap
 * must start an ACTION_VIEW intent for the partner's website. The row helpers come from
 * AgendaTest, and native graphics mode gives real decoded pixels.
 */
package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import standin.server.Server;

/** The partners grid by category from the server; a logo opens the partner's website. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartnersTest extends AppTest {

    @Test
    public void partnersByCategoryOpenTheirWebsite() {
        MainActivity main = logIn("kofi@example.com", "participant123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_partners, 0);
        idleUntil("the partners screen", () -> main.findViewById(R.id.partners_recycler) != null);
        RecyclerView grid = main.findViewById(R.id.partners_recycler);
        // The wait is for three entries from AgendaTest.rows, which the next line checks as the
        // three category names.
        idleUntil("the partners", () -> AgendaTest.rows(grid).size() == 3);

        // Organisers (2 logos), Sponsors (2), Media partners (1): each header spans the two columns.
        assertEquals(Arrays.asList("Organisers", "Sponsors", "Media partners"), AgendaTest.rows(grid));
        // 8 items are 3 headers plus 2 + 2 + 1 logos, at positions 0 header, 1-2 logos, 3 header,
        // 4-5 logos, 6 header and 7 logo.
        assertEquals(8, grid.getAdapter().getItemCount());
        View sponsor = AgendaTest.row(grid, 4);
        View header = AgendaTest.row(grid, 3);
        assertEquals("Sponsors", texts(header).get(0));
        // The sponsor logo starts right under its header and level with position 5, so the header
        // fills a whole row and the two logos sit side by side.
        assertEquals(header.getBottom(), sponsor.getTop());
        assertEquals(sponsor.getTop(), AgendaTest.row(grid, 5).getTop());

        // The logo is the server's image.
        ImageView logo = sponsor.findViewById(R.id.partner_image);
        idleUntil("the logo", () -> logo.getDrawable() instanceof BitmapDrawable);
        Bitmap served = BitmapFactory.decodeStream(Server.class.getResourceAsStream("/standin/server/data/files/partner_3.png"));
        Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // The shown bitmap is sampled at its centre rather than at (32, 32), so the check does not
        // rely on its size matching the file.
        assertEquals(served.getPixel(32, 32), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Tapping it opens Savanna Bank's website.
        sponsor.performClick();
        // The intent is read from the application's shadow rather than the activity's, and it must
        // open the partner's address.
        Intent open = shadowOf((Application) app()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://bank.example.com", open.getDataString());
    }
}
