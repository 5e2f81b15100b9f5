/*
 * Holds the shop's product groups as nested plain objects: the outer object wraps a ListBean,
 * whose group_list holds one GroupListBean per group with its title, id and a check flag. Getters
 * and setters only read and store.
 */
package com.entity;

import java.util.List;

/**
 * Answer of merchants_goods/goods_group_list: the shop's product groups. check is kept by the app.
 */
public class ProductManageGroupSettingEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {
            private String title;
            private String group_id;
            /**
             * False until setCheck is called; a false flag is indistinguishable from an unset one.
             */
            private boolean check;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
