/*
 * Builds the data for an expandable navigation list as a map from group title to child labels. A
 * LinkedHashMap keeps groups in insertion order: Home, Edit, Backgrounds and Stickers, Color
 * Efects, My Folder. Only Edit and Backgrounds and Stickers have children; the other three groups
 * get empty lists. Each call builds a new map.
 */
package com.quasaria.friendship.Photoeditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        // The declared HashMap type holds a LinkedHashMap, so iterating the result keeps the
        // insertion order used below.
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();

        List<String> cricket = new ArrayList<String>();

        List<String> football = new ArrayList<String>();

        List<String> basketball = new ArrayList<String>();

        List<String> select = new ArrayList<String>();
        select.add("Crop");
        select.add("Cut");
        select.add("Erase");

        List<String> selectpaste = new ArrayList<String>();
        selectpaste.add("Backgrounds");
        selectpaste.add("Stickers");


        expandableListDetail.put("Home", cricket);
        expandableListDetail.put("Edit", select);
        expandableListDetail.put("Backgrounds and Stickers", selectpaste);
        expandableListDetail.put("Color Efects", football);
        expandableListDetail.put("My Folder", basketball);
        return expandableListDetail;
    }
}
