package com.kunminx.linkage.bean;

import java.util.ArrayList;

// Stand-in for linkage-recyclerview's BaseGroupedItem: one row of the grouped list, either a group
// header or an item carrying its info.
public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public boolean isHeader;
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.info = info;
    }

    // A label (id, title, check) or a group's whole label list, filed under its group name.
    public static class ItemInfo {
        private final String title;
        private final String group;
        public int id;
        public boolean check;
        public ArrayList<ItemInfo> labelList;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public ItemInfo(int id, String title, String group) {
            this(title, group);
            this.id = id;
        }

        public ItemInfo(ArrayList<ItemInfo> labelList, String title, String group) {
            this(title, group);
            this.labelList = labelList;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
