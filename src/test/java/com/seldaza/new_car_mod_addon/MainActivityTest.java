/*
 * Robolectric tests of the list screen and of how ModActivity is reached from it; openMod is
 * shared with DownloadTest.
 */
package com.seldaza.new_car_mod_addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaza.new_car_mod_addon.data.source.ModsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ListView listOf(MainActivity main) {
        // MainActivity sets the ListView itself as its content, so the list is the first child of
        // the content frame.
        return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps row {@code position} of the list and starts the ModActivity that the tap asks for. */
    static ModActivity openMod(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null view is enough to run the click listener; the position is passed as both position
        // and id.
        listOf(main).performItemClick(null, position, position);
        // Robolectric records the intent instead of starting the activity, so the test builds
        // ModActivity from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModActivity.class, intent).setup().get();
    }

    @Test
    public void launchListsTheCatalogNamesInOrder() {
        ListView list = listOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(15, list.getAdapter().getCount());
        // Each row shows the name at the same index of the catalog.
        for (int i = 0; i < 15; i++) {
            assertEquals(ModsRepository.getItems().get(i).getName(), list.getAdapter().getItem(i));
        }
        assertEquals("Aston Martin Car Addon", list.getAdapter().getItem(0));
        assertEquals("Volkswagen Beetle Addon", list.getAdapter().getItem(14));
    }

    @Test
    public void tappingARowOpensThatMod() {
        // Row 9 is the tenth mod, so its resources carry the number 10, as in text_description_10.
        ModActivity mod = openMod(9);
        assertEquals("Pagani Zonda Car Addon", mod.getTitle().toString());
        assertEquals(mod.getString(R.string.text_description_10),
                ((TextView) mod.findViewById(R.id.mod_description)).getText().toString());
        assertEquals(8, ((LinearLayout) mod.findViewById(R.id.mod_screenshots)).getChildCount());
    }

    @Test
    public void modActivityWithAnUnknownIdFinishes() {
        Intent intent = new Intent().putExtra(ModActivity.EXTRA_MOD_ID, "from-an-earlier-process");
        intent.setClassName("com.seldaza.new_car_mod_addon", ModActivity.class.getName());
        // Only create() runs, because onCreate finishes before any layout or receiver is set up.
        assertTrue(Robolectric.buildActivity(ModActivity.class, intent).create().get()
                .isFinishing());
    }
}
