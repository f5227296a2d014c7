/*
 * Holds a response with an int code and a value whose result list carries entries with id, name,
 * menu and sub-menu names, time and image URL. The adapters read the names and image URL of each
 * entry. The getters return whatever was stored, which is null for a string that was never set.
 */
package com.elvatix.shougongzhezhi.bean;

import java.util.List;

public class ZheZhiListBean {

    private int code;
    private Value value;


    public int getCode() {
        return code;
    }

    public Value getValue() {
        return value;
    }

    public static class Value {

        /**
         * This field is package-private, unlike the other fields, so classes in the bean package
         * can reach it directly.
         */
        List<Result> result;

        public List<Result> getResult() {
            return result;
        }


        public static class Result {

            private int z_id;
            private String z_name;
            private String z_menuname;
            private String z_submenuname;
            private String z_time;
            private String z_img_url;

            public int getZ_id() {
                return z_id;
            }

            public String getZ_time() {
                return z_time;
            }

            public String getZ_name() {
                return z_name;
            }

            public String getZ_menuname() {
                return z_menuname;
            }

            public String getZ_img_url() {
                return z_img_url;
            }

            public String getZ_submenuname() {
                return z_submenuname;
            }
        }
    }
}
