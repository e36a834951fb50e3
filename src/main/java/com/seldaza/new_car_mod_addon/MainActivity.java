/*
 * Shows every mod from ModsRepository.getItems() by name in a list that fills the screen; tapping
 * a row starts ModActivity with that mod's id.
 */
package com.seldaza.new_car_mod_addon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldaza.new_car_mod_addon.data.ModInfo;
import com.seldaza.new_car_mod_addon.data.source.ModsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: lists the catalog by name, in catalog order. A tap opens that mod's screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<ModInfo> items = ModsRepository.getItems();
        // Names are added in the same order as items, so a row's position is also its index in
        // items.
        List<String> names = new ArrayList<>();
        for (ModInfo item : items) {
            names.add(item.getName());
        }

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The id is passed on, not the position, so ModActivity looks the mod up again and can
        // tell when it no longer exists.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, ModActivity.class)
                        .putExtra(ModActivity.EXTRA_MOD_ID, items.get(position).getId())));
        setContentView(list);
    }
}
