/*
 * Holds the app's fixed catalogue of mod entries in one static list that is built on first demand.
 * getItems fills the list through initItems when it is null or empty. initItems calls one addItem
 * overload per entry, and Java picks the overload by how many screenshot ids follow the eight
 * fixed arguments. Each overload packs the cover into a one-element array and the screenshots into
 * an array of matching size, then appends a ModInfo with a fresh random id. getItemById reads the
 * list directly, so getItems must have run before it.
 */
package com.seldaza.new_car_mod_addon.data.source;

import com.seldaza.new_car_mod_addon.R;
import com.seldaza.new_car_mod_addon.data.ModInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ModsRepository {

    /**
     * Shared by every caller and null until getItems first runs. It is built once and then reused,
     * so ids stay the same while the class stays loaded, but a new process builds it again with
     * different ids.
     */
    private static List<ModInfo> items;

    /**
     * Returns the live list itself, not a copy, so a caller that adds or removes entries changes
     * what every other caller sees.
     */
    public static List<ModInfo> getItems() {
        // An emptied list is treated like a missing one. It is rebuilt from scratch with all
        // fifteen entries and new random ids, so ids handed out earlier no longer match anything.
        if (items == null || items.isEmpty()) {
            initItems();
        }
        return items;
    }

    /**
     * Returns the first entry whose id equals the given one. It returns null for a null or empty
     * id, or when nothing matches.
     */
    public static ModInfo getItemById(String id) {
        if (id == null || id.isEmpty()) return null;
        // Scans items directly without calling getItems, so it depends on the list having been
        // built already. Ids come from random UUIDs, so more than one match is not expected.
        for (ModInfo item : items) {
            if (item.getId().equals(id)) return item;
        }
        return null;
    }

    /**
     * Adds the fifteen entries in a fixed order, and getItems returns them in that same order.
     */
    private static void initItems() {
        // The list has to be replaced before any addItem call, because every overload appends to
        // this field.
        items = new ArrayList<>();

        // Arguments run: display name, cover drawable, icon drawable, rating, description string
        // resource, download path, game name, category, then the screenshot drawables. Four
        // screenshots here select the four-screenshot overload. Every entry passes its first
        // screenshot as the cover, the same icon, and a rating of 5.
        addItem(
                "Aston Martin Car Addon",
                R.drawable.item_1_1,
                R.drawable.etc,
                5,
                R.string.text_description_1,
                "https://files.carmods.example/modpe-v2/car/Minecraft%20Style%20Aston%20Martin%20One%5Baddon%5D.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_1_1, R.drawable.item_1_2, R.drawable.item_1_3, R.drawable.item_1_4
        );

        // Five screenshots, so the five-screenshot overload is used.
        addItem(
                "BMW 135i Addon",
                R.drawable.item_2_1,
                R.drawable.etc,
                5,
                R.string.text_description_2,
                "https://files.carmods.example/modpe-v2/car/BMW%20135i%20Addon%20by%20Team%20Bright%20Pixels.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_2_1, R.drawable.item_2_2, R.drawable.item_2_3, R.drawable.item_2_4,R.drawable.item_2_5
        );

        // Three screenshots route to the three-screenshot overload.
        addItem(
                "Camaro ZL1 Addon",
                R.drawable.item_3_1,
                R.drawable.etc,
                5,
                R.string.text_description_3,
                "https://files.carmods.example/modpe-v2/car/Chevy%20Camaro%20Addon%28yellow%29.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_3_1, R.drawable.item_3_2, R.drawable.item_3_3
        );

        addItem(
                "Chrysler Voyager Addon",
                R.drawable.item_4_1,
                R.drawable.etc,
                5,
                R.string.text_description_4,
                "https://files.carmods.example/modpe-v2/car/chrysler-voyager-addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_4_1, R.drawable.item_4_2, R.drawable.item_4_3
        );

        // Six screenshots route to the six-screenshot overload.
        addItem(
                "Elegant Bus Addon",
                R.drawable.item_5_1,
                R.drawable.etc,
                5,
                R.string.text_description_5,
                "https://files.carmods.example/modpe-v2/car/Elegant%20Bus%20v2.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_5_1, R.drawable.item_5_2, R.drawable.item_5_3, R.drawable.item_5_4,R.drawable.item_5_5, R.drawable.item_5_6
        );

        addItem(
                "Lamborghini Gallardo Addon",
                R.drawable.item_6_1,
                R.drawable.etc,
                5,
                R.string.text_description_6,
                "https://files.carmods.example/modpe-v2/car/Lamborghini%20Gallardo%20Mod%20by%20Morgan.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_6_1, R.drawable.item_6_2, R.drawable.item_6_3,R.drawable.item_6_4
        );

        addItem(
                "Lamborghini Murcielago Addon",
                R.drawable.item_7_1,
                R.drawable.etc,
                5,
                R.string.text_description_7,
                "https://files.carmods.example/modpe-v2/car/lamborghini-murcielago-addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_7_1, R.drawable.item_7_2, R.drawable.item_7_3
        );

        addItem(
                "Lightning Mcqueen Addon",
                R.drawable.item_8_1,
                R.drawable.etc,
                5,
                R.string.text_description_8,
                "https://files.carmods.example/modpe-v2/car/Lightning%20Mcqueen%20Addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_8_1, R.drawable.item_8_2, R.drawable.item_8_3, R.drawable.item_8_4
        );

        addItem(
                "MotorCraft",
                R.drawable.item_9_1,
                R.drawable.etc,
                5,
                R.string.text_description_9,
                "https://files.carmods.example/modpe-v2/car/MotorCraft%20v4.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_9_1, R.drawable.item_9_2, R.drawable.item_9_3, R.drawable.item_9_4
        );

        // Eight screenshots, the most any overload accepts. An entry with two, seven or more than
        // eight screenshots would not compile, since no overload takes that count.
        addItem(
                "Pagani Zonda Car Addon",
                R.drawable.item_10_1,
                R.drawable.etc,
                5,
                R.string.text_description_10,
                "https://files.carmods.example/modpe-v2/car/Minecraft%20Style%20Pagani%20Zonda.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_10_1, R.drawable.item_10_2, R.drawable.item_10_3, R.drawable.item_10_4, R.drawable.item_10_5, R.drawable.item_10_6, R.drawable.item_10_7, R.drawable.item_10_8
        );

        addItem(
                "Patriot Addon",
                R.drawable.item_11_1,
                R.drawable.etc,
                5,
                R.string.text_description_11,
                "https://files.carmods.example/modpe-v2/car/Patriot%20Addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_11_1, R.drawable.item_11_2, R.drawable.item_11_3, R.drawable.item_11_4
        );

        addItem(
                "SCG 300s Car Addon",
                R.drawable.item_12_1,
                R.drawable.etc,
                5,
                R.string.text_description_12,
                "https://files.carmods.example/modpe-v2/car/Minecraft%20Style%20Scg%20300s%20car.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_12_1, R.drawable.item_12_2, R.drawable.item_12_3
        );

        addItem(
                "Sofa Car Addon",
                R.drawable.item_13_1,
                R.drawable.etc,
                5,
                R.string.text_description_13,
                "https://files.carmods.example/modpe-v2/car/Sofa%20Car%20Addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_13_1, R.drawable.item_13_2, R.drawable.item_13_3, R.drawable.item_13_4
        );

        addItem(
                "Vauxhall Carlton Mod",
                R.drawable.item_14_1,
                R.drawable.etc,
                5,
                R.string.text_description_14,
                "https://files.carmods.example/modpe-v2/car/carlton_pack.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_14_1, R.drawable.item_14_2, R.drawable.item_14_3
        );

        addItem(
                "Volkswagen Beetle Addon",
                R.drawable.item_15_1,
                R.drawable.etc,
                5,
                R.string.text_description_15,
                "https://files.carmods.example/modpe-v2/car/vw-beetle-addon.mcaddon",
                "Minecraft",
                "Mods & Addons",
                R.drawable.item_15_1, R.drawable.item_15_2, R.drawable.item_15_3
        );

    }


    /**
     * Builds an entry with a single screenshot. Like every overload, it wraps the cover id in a
     * one-element array, uses a random UUID string as the id, and appends to items, so items must
     * already be non-null.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        int[] itemScreenshots = new int[1];
        itemScreenshots[0] = imageScreenId;

        // ModInfo takes the id first, then the parameters in their declared order, with arrays in
        // place of the single cover and screenshot ids.
        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }


    /**
     * Four-screenshot variant; otherwise identical to the single-screenshot overload.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId1,
            int imageScreenId2,
            int imageScreenId3,
            int imageScreenId4
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        // The array size equals the parameter count, so the screenshots keep the order in which
        // they were passed.
        int[] itemScreenshots = new int[4];
        itemScreenshots[0] = imageScreenId1;
        itemScreenshots[1] = imageScreenId2;
        itemScreenshots[2] = imageScreenId3;
        itemScreenshots[3] = imageScreenId4;

        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }

    /**
     * Three-screenshot variant, built the same way.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId1,
            int imageScreenId2,
            int imageScreenId3
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        int[] itemScreenshots = new int[3];
        itemScreenshots[0] = imageScreenId1;
        itemScreenshots[1] = imageScreenId2;
        itemScreenshots[2] = imageScreenId3;

        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }

    /**
     * Eight-screenshot variant, the largest overload.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId1,
            int imageScreenId2,
            int imageScreenId3,
            int imageScreenId4,
            int imageScreenId5,
            int imageScreenId6,
            int imageScreenId7,
            int imageScreenId8
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        int[] itemScreenshots = new int[8];
        itemScreenshots[0] = imageScreenId1;
        itemScreenshots[1] = imageScreenId2;
        itemScreenshots[2] = imageScreenId3;
        itemScreenshots[3] = imageScreenId4;
        itemScreenshots[4] = imageScreenId5;
        itemScreenshots[5] = imageScreenId6;
        itemScreenshots[6] = imageScreenId7;
        itemScreenshots[7] = imageScreenId8;

        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }

    /**
     * Six-screenshot variant, built the same way.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId1,
            int imageScreenId2,
            int imageScreenId3,
            int imageScreenId4,
            int imageScreenId5,
            int imageScreenId6
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        int[] itemScreenshots = new int[6];

        itemScreenshots[0] = imageScreenId1;
        itemScreenshots[1] = imageScreenId2;
        itemScreenshots[2] = imageScreenId3;
        itemScreenshots[3] = imageScreenId4;
        itemScreenshots[4] = imageScreenId5;
        itemScreenshots[5] = imageScreenId6;

        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }


    /**
     * Five-screenshot variant, built the same way.
     */
    private static void addItem(
            String name,
            int imageId,
            int iconId,
            int rating,
            int descriptionId,
            String pathToData,
            String gameName,
            String category,
            int imageScreenId1,
            int imageScreenId2,
            int imageScreenId3,
            int imageScreenId4,
            int imageScreenId5
    ) {
        int[] itemImages = new int[1];
        itemImages[0] = imageId;

        int[] itemScreenshots = new int[5];

        itemScreenshots[0] = imageScreenId1;
        itemScreenshots[1] = imageScreenId2;
        itemScreenshots[2] = imageScreenId3;
        itemScreenshots[3] = imageScreenId4;
        itemScreenshots[4] = imageScreenId5;

        items.add(new ModInfo(
                UUID.randomUUID().toString(),
                name,
                itemImages,
                iconId,
                rating,
                descriptionId,
                pathToData,
                gameName,
                category,
                itemScreenshots
        ));
    }
}
