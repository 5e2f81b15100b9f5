/*
 * Holds the payout choices two levels down, under list and then account_info: a list of bank
 * cards, one Alipay object, two WeChat account objects, the withdrawable amount and the
 * authorizeBtn text. Every value in the leaf objects is a String except the per-card check flag,
 * so amounts must be parsed before any sum or comparison. Each setter stores the given object or
 * list itself, and any part stays null until set, so readers check each level before use.
 */
package commission.java.entity;

import java.util.List;

/**
 * Answer of commission/user_withdrawals: the payout accounts (bank cards, Alipay, WeChat) and the
 * amount that can be withdrawn. check is kept by the app.
 */
public class WithDrawalsEntity {

    /**
     * Null until setList is called, so getList() can return null and every path below it starts
     * from that check.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private AccountInfoBean account_info;

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        /**
         * Bank cards come as a list, while each of the other three channels is a single object; a
         * channel that is not set stays null rather than empty.
         */
        public static class AccountInfoBean {
            private List<BankListBean> bank_list;
            /**
             * Kept as text; to compare it with an entered amount, parse both first, for example
             * with new BigDecimal("100.50"), since new BigDecimal on an empty string or on null
             * throws.
             */
            private String withdrawals_money;
            private AlipayBean alipay;
            private HandWxBean hand_wx;
            private String authorizeBtn;
            private SelfWxBean self_wx;

            public List<BankListBean> getBank_list() {
                return bank_list;
            }

            public void setBank_list(List<BankListBean> bank_list) {
                // The given list is stored as is, so a caller that changes it afterwards also
                // changes what getBank_list returns.
                this.bank_list = bank_list;
            }

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public void setWithdrawals_money(String withdrawals_money) {
                this.withdrawals_money = withdrawals_money;
            }

            public AlipayBean getAlipay() {
                return alipay;
            }

            public void setAlipay(AlipayBean alipay) {
                this.alipay = alipay;
            }

            public HandWxBean getHand_wx() {
                return hand_wx;
            }

            public void setHand_wx(HandWxBean hand_wx) {
                this.hand_wx = hand_wx;
            }

            public String getAuthorizeBtn() {
                return authorizeBtn;
            }

            public void setAuthorizeBtn(String authorizeBtn) {
                this.authorizeBtn = authorizeBtn;
            }

            public SelfWxBean getSelf_wx() {
                return self_wx;
            }

            public void setSelf_wx(SelfWxBean self_wx) {
                this.self_wx = self_wx;
            }

            /**
             * One bank card; ids here are strings, unlike the int ids of AccountEntity's banks, so
             * matching the two needs a conversion such as String.valueOf(id).
             */
            public static class BankListBean {
                private String title;
                private String img;
                /**
                 * A primitive boolean, so each card reads false until setCheck(true) is called;
                 * nothing here keeps only one card checked, so a caller that wants a single choice
                 * clears the others itself.
                 */
                private boolean check;
                private String id;
                private String truename;
                private String account;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }
            }

            /**
             * AlipayBean, HandWxBean and SelfWxBean carry the same three strings, truename,
             * account and id, declared in different orders; the order has no effect, as each field
             * is read through its own getter.
             */
            public static class AlipayBean {
                private String truename;
                private String account;
                private String id;

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * A separate type from SelfWxBean despite the shared field names, so an object of one
             * cannot be passed where the other is expected.
             */
            public static class HandWxBean {
                private String account;
                private String truename;
                private String id;

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class SelfWxBean {
                private String id;
                private String truename;
                private String account;

                public String getId() {
                    return id;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }
            }
        }
    }
}
