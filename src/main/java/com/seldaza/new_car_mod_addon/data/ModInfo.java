/*
 * Holds one catalog entry in final fields: text values plus resource ids for the images, icon,
 * description and screenshots. It has plain getters and does not check any constructor argument.
 */
package com.seldaza.new_car_mod_addon.data;

/**
 * One mod of the catalog, as ModsRepository builds it. The id is the only key it is found by.
 */
public class ModInfo {

    private final String id;
    private final String name;
    /**
     * These are drawable ids, and ModActivity shows the first one as the cover.
     */
    private final int[] images;
    private final int iconId;
    /**
     * ModActivity fills this number into the mod_rating string.
     */
    private final int rating;
    private final int descriptionId;
    /**
     * This is the download URL, and its last path segment becomes the file name in Downloads.
     */
    private final String pathToData;
    private final String gameName;
    private final String category;
    private final int[] screenshots;

    public ModInfo(String id, String name, int[] images, int iconId, int rating, int descriptionId,
                   String pathToData, String gameName, String category, int[] screenshots) {
        this.id = id;
        this.name = name;
        // The arrays are stored and later returned as the same objects, so a change made through a
        // getter shows up in the mod.
        this.images = images;
        this.iconId = iconId;
        this.rating = rating;
        this.descriptionId = descriptionId;
        this.pathToData = pathToData;
        this.gameName = gameName;
        this.category = category;
        this.screenshots = screenshots;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int[] getImages() {
        return images;
    }

    public int getIconId() {
        return iconId;
    }

    public int getRating() {
        return rating;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public String getPathToData() {
        return pathToData;
    }

    public String getGameName() {
        return gameName;
    }

    public String getCategory() {
        return category;
    }

    public int[] getScreenshots() {
        return screenshots;
    }
}
