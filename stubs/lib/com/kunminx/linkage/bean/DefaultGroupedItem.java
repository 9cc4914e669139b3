package com.kunminx.linkage.bean;

// Stand-in for linkage-recyclerview's DefaultGroupedItem: an item row with a plain title and group.
public class DefaultGroupedItem extends BaseGroupedItem<DefaultGroupedItem.ItemInfo> {

    public DefaultGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        public ItemInfo(String title, String group) {
            super(title, group);
        }
    }
}
