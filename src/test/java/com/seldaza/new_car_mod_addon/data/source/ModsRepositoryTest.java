/*
 * Plain JUnit tests of ModsRepository's static catalog: its order, unique ids, screenshots,
 * rebuild after clearing, and lookup by id.
 */
package com.seldaza.new_car_mod_addon.data.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.seldaza.new_car_mod_addon.R;
import com.seldaza.new_car_mod_addon.data.ModInfo;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModsRepositoryTest {

    @Test
    public void getItemsBuildsTheCatalogInOrderWithItsScreenshots() {
        List<ModInfo> items = ModsRepository.getItems();
        String[] names = {"Aston Martin Car Addon", "BMW 135i Addon", "Camaro ZL1 Addon",
                "Chrysler Voyager Addon", "Elegant Bus Addon", "Lamborghini Gallardo Addon",
                "Lamborghini Murcielago Addon", "Lightning Mcqueen Addon", "MotorCraft",
                "Pagani Zonda Car Addon", "Patriot Addon", "SCG 300s Car Addon", "Sofa Car Addon",
                "Vauxhall Carlton Mod", "Volkswagen Beetle Addon"};
        // Collecting the ids in a set proves they are distinct: 15 entries give 15 ids.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], items.get(i).getName());
            ids.add(items.get(i).getId());
        }
        assertEquals(15, items.size());
        assertEquals(15, ids.size());
        // Index 9 holds the drawables numbered 10 and index 1 those numbered 2, so resource
        // numbers run one ahead of list positions.
        assertArrayEquals(new int[] {R.drawable.item_10_1, R.drawable.item_10_2,
                R.drawable.item_10_3, R.drawable.item_10_4, R.drawable.item_10_5,
                R.drawable.item_10_6, R.drawable.item_10_7, R.drawable.item_10_8},
                items.get(9).getScreenshots());
        assertArrayEquals(new int[] {R.drawable.item_2_1, R.drawable.item_2_2,
                R.drawable.item_2_3, R.drawable.item_2_4, R.drawable.item_2_5},
                items.get(1).getScreenshots());
    }

    @Test
    public void clearedCatalogIsBuiltAgainWithNewIds() {
        List<ModInfo> items = ModsRepository.getItems();
        String oldId = items.get(0).getId();
        // Clearing the list that getItems returned empties the catalog itself, so the next call
        // builds it again.
        items.clear();
        List<ModInfo> rebuilt = ModsRepository.getItems();
        assertEquals(15, rebuilt.size());
        // Rebuilt entries get fresh ids, so an old id, such as one kept in an intent, finds
        // nothing.
        assertNotEquals(oldId, rebuilt.get(0).getId());
        assertNull(ModsRepository.getItemById(oldId));
    }

    @Test
    public void getItemByIdFindsAModOrGivesNull() {
        ModInfo patriot = ModsRepository.getItems().get(10);
        // The lookup returns the very object from the list, not a copy.
        assertSame(patriot, ModsRepository.getItemById(patriot.getId()));
        // A null, empty or unknown id gives null rather than throwing.
        assertNull(ModsRepository.getItemById(null));
        assertNull(ModsRepository.getItemById(""));
        assertNull(ModsRepository.getItemById("unknown"));
    }
}
