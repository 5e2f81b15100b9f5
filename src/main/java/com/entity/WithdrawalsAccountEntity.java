package com.entity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The banks offered for a new payout account (the server sends each bank as {id, title}).
 */
public class WithdrawalsAccountEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private final List<String> bank_list = new ArrayList<>();
            private final List<String> bank_ids = new ArrayList<>();

            /** The bank names, in the server's order. */
            public List<String> getBank_list() {
                return bank_list;
            }

            /** The id of each bank, beside its name. */
            public List<String> getBank_ids() {
                return bank_ids;
            }

            /** The server's banks, each {id, title}. */
            public void setBank_list(List<JSONObject> banks) {
                for (JSONObject bank : banks) {
                    bank_list.add(bank.getString("title"));
                    bank_ids.add(bank.getString("id"));
                }
            }
        }
    }
}
