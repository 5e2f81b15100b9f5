/*
 * Holds chat user data as nested plain objects: the outer object wraps a ListBean, whose
 * rong_cloud list holds one RongCloudBean per user with an id, a name and an avatar address, all
 * as text.
 */
package com.entity;

import java.util.List;

/**
 * Answer of message/rong_cloud: names and avatars of chat users.
 */
public class RongYunEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<RongCloudBean> rong_cloud;

        public List<RongCloudBean> getRong_cloud() {
            return rong_cloud;
        }

        public void setRong_cloud(List<RongCloudBean> rong_cloud) {
            this.rong_cloud = rong_cloud;
        }

        public static class RongCloudBean {
            /**
             * Kept as text; it is compared or looked up only by code outside this class.
             */
            private String id;
            private String name;
            private String headimgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }
    }
}
