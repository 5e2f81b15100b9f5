/*
 * Maps the sign-in answer through list and signIn to a SignInBean holding remind, info and a
 * ruleList of day entries. Each RuleListBean gives a date, its score and an is_sign flag, all as
 * strings.
 */
package com.module.SignIn.entity;

import java.util.List;

/**
 * Answer of integral/sign: the sign-in state and the rule of the days.
 */
public class WyqHomeEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null if the answer has no signIn object.
         */
        private SignInBean signIn;

        public SignInBean getSignIn() {
            return signIn;
        }

        public void setSignIn(SignInBean signIn) {
            this.signIn = signIn;
        }

        public static class SignInBean {
            /**
             * remind and info are plain text, stored unchanged.
             */
            private String remind;
            /**
             * Null when absent. The order is whatever the server sent, since nothing here sorts by
             * date.
             */
            private List<RuleListBean> ruleList;
            private String info;

            public String getRemind() {
                return remind;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public List<RuleListBean> getRuleList() {
                return ruleList;
            }

            public void setRuleList(List<RuleListBean> ruleList) {
                this.ruleList = ruleList;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public static class RuleListBean {
                /**
                 * A flag kept as text, so tests must compare strings rather than booleans.
                 */
                private String is_sign;
                private String score;
                /**
                 * date is not parsed, so two entries with the same text are kept as two entries.
                 */
                private String date;

                public String getIs_sign() {
                    return is_sign;
                }

                public void setIs_sign(String is_sign) {
                    this.is_sign = is_sign;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }
    }
}
