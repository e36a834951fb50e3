package com.seldaza.new_car_mod_addon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldaza.new_car_mod_addon.data.ModInfo;
import com.seldaza.new_car_mod_addon.data.source.ModsRepository;

/**
 * Shows one mod of the catalog, found by the id in its intent.
 */
public class ModActivity extends AppCompatActivity {

    public static final String EXTRA_MOD_ID = "mod_id";

    private ModInfo mod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getItemById reads the list that getItems builds.
        ModsRepository.getItems();
        mod = ModsRepository.getItemById(getIntent().getStringExtra(EXTRA_MOD_ID));
        // An id from an earlier process or from before a rebuild matches nothing.
        if (mod == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_mod);
        setTitle(mod.getName());
        ((ImageView) findViewById(R.id.mod_cover)).setImageResource(mod.getImages()[0]);
        ((ImageView) findViewById(R.id.mod_icon)).setImageResource(mod.getIconId());
        ((TextView) findViewById(R.id.mod_rating)).setText(
                getString(R.string.mod_rating, mod.getRating()));
        ((TextView) findViewById(R.id.mod_game)).setText(mod.getGameName());
        ((TextView) findViewById(R.id.mod_category)).setText(mod.getCategory());
        ((TextView) findViewById(R.id.mod_description)).setText(mod.getDescriptionId());

        LinearLayout screenshots = findViewById(R.id.mod_screenshots);
        for (int screenshotId : mod.getScreenshots()) {
            ImageView screenshot = new ImageView(this);
            screenshot.setImageResource(screenshotId);
            screenshot.setAdjustViewBounds(true);
            screenshots.addView(screenshot, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
