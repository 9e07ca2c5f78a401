/*
 * Infos declares no fields; its nested Info type holds five strings that all start null.
 */
package com.velrodor.sdk.market.model;

public final class Infos {

    public Infos() {
    }

    public static final class Info {

        public String name;

        public String code;

        public String category;

        public String sector;

        public String note;

        public Info() {
        }
    }
}
