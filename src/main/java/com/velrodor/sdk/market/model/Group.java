/*
 * Group with an int id and a list of GroupItem entries that starts null; GroupItem declares no
 * fields.
 */
package com.velrodor.sdk.market.model;

import java.util.List;

public class Group {

    public int groupId = 0;

    public List<GroupItem> items = null;

    public Group() {
    }

    public static final class GroupItem {

        public GroupItem() {
        }
    }
}
